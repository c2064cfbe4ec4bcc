/*
 * Serializable sign-in payload whose JSON keys are fixed by @SerializedName, so renaming a
 * property keeps the wire format unchanged.
 */
package info.zalvirex.app_domain.auth

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only login and password must be given; platformId defaults to the string "2", and the rest
 * default to null.
 */
data class SignInRequestParams(
    @SerializedName("login") var login: String,
    @SerializedName("password") var password: String,
    @SerializedName("confirmation_code") var confirmationCode: String? = null,
    @SerializedName("operator_short_name") var operatorShortName: String? = null,
    @SerializedName("id_device") var deviceId: String? = null,
    @SerializedName("id_platform") var platformId: String = "2",
) : Serializable
