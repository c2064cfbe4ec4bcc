/*
 * Holds a pair of string values that Gson maps from the active_value and disabled_value keys.
 */
package info.zalvirex.app_domain.cameras.configuration

import com.google.gson.annotations.SerializedName

data class Switch(
    @SerializedName("active_value")
    val activeValue: String,
    @SerializedName("disabled_value")
    val disabledValue: String
)
