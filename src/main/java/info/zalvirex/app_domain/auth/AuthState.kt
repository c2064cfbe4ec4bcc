/*
 * Gson-mapped auth response. Because every parameter has a default, a no-argument constructor
 * exists, and absent JSON fields keep these defaults.
 */
package info.zalvirex.app_domain.auth

import com.google.gson.annotations.SerializedName

data class AuthState(
        @SerializedName("code")
        var code: Int? = 0,
        @SerializedName("message")
        var message: String? = null,
        @SerializedName("block_interval") //оставшееся время до разблока
        var blockInterval: Int? = null,
        @SerializedName("lifetime")
        var lifetime: Long? = 0
)
