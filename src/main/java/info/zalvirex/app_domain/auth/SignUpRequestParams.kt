/*
 * Serializable sign-up payload with JSON keys fixed by @SerializedName; every property has a
 * default, so an empty constructor call is valid.
 */
package info.zalvirex.app_domain.auth

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * platformId is an Int here, unlike the String used in the sign-in payload, so the two serialize
 * differently.
 */
data class SignUpRequestParams(
    @SerializedName("phone") var phone: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("password") var password: String? = null,
    @SerializedName("confirmation_code") var confirmationCode: String? = null,
    @SerializedName("account_type") var typeAccount: Int = TypeAccount.Home.type,
    @SerializedName("id_device") var deviceId: String? = null,
    @SerializedName("operator_short_name") var domain: String = "linkvideo",
    @SerializedName("guid_town") var guidTown: String? = null,
    @SerializedName("town_name") var townName: String? = null,
    @SerializedName("town_type") var townType: String? = null,
    @SerializedName("id_platform") var platformId: Int = 2,
) : Serializable {
    /**
     * The account_type field stores the enum's Int code rather than the enum, defaulting to Home's
     * 1.
     */
    enum class TypeAccount(
        val type: Int
    ) {
        Home(1),
        Business(2)
    }
}
