/*
 * Named bundle of parameters returned per camera and group by the configuration repository.
 */
package info.zalvirex.app_domain.cameras.configuration

import com.google.gson.annotations.SerializedName

data class Subgroup(
    @SerializedName("id_subgroup") val id: Int,
    @SerializedName("subgroup_name") val name: String? = null,
    @SerializedName("parameters") val parameters: List<Parameter>
)
