/*
 * Gson-mapped reply to a token refresh, reading the token from the JSON field new_token.
 */
package info.zalvirex.app_common.domain.models.data

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponse(
    @SerializedName("new_token") var token: String? = null,
    val code: Int = 0,
    val error: String? = null
)
