/*
 * Numeric bounds for a range parameter; Parameter checks values inclusively against minValue and
 * maxValue.
 */
package info.zalvirex.app_domain.cameras.configuration

import com.google.gson.annotations.SerializedName

data class Range(
    @SerializedName("min_value") val minValue: Float,
    @SerializedName("max_value") val maxValue: Float,
    @SerializedName("step") val step: Float
)
