/*
 * Holds one external access token from JSON; Gson accepts either the plain key or its
 * new_-prefixed alternate for each field.
 */
package info.zalvirex.app_domain.user

import com.google.gson.annotations.SerializedName

data class ExternalAccessToken(
    @SerializedName("id_token", alternate = ["new_id_token"])
    val id: Long,
    @SerializedName("name", alternate = ["new_name"])
    val name: String,
    @SerializedName("token", alternate = ["new_token"])
    val token: String
)
