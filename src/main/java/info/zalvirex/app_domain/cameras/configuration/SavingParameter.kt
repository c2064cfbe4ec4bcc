/*
 * Id/value pair built by Parameter.savingParameter, serialized as id_parameter and value.
 */
package info.zalvirex.app_domain.cameras.configuration

import com.google.gson.annotations.SerializedName

data class SavingParameter(
    @SerializedName("id_parameter") val id: Int,
    @SerializedName("value") val value: String
)
