/*
 * Request body carrying the old and new passwords under snake_case JSON names; both default to
 * empty strings.
 */
package info.zalvirex.app_domain.auth

import com.google.gson.annotations.SerializedName

data class ChangePassword(
        @SerializedName("old_password") var oldPassword: String = "",
        @SerializedName("new_password") var newPassword: String = ""
)
