/*
 * Serializable parameter group with an id, a name and model ids, mapped by Gson.
 */
package info.zalvirex.app_domain.cameras.configuration

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParametersGroup(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("model_ids") val modelIds: List<Long> = emptyList()
) : Serializable
