/*
 * Support contact details read from JSON, with a check for whether any messenger contact is
 * present.
 */
package info.zalvirex.app_domain.feedback

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields from the support_ keys; every parameter has a default, so an absent key leaves
 * that field null.
 */
data class SupportDetails(
    @SerializedName("support_phone") val phoneNumber: String? = null,
    @SerializedName("support_email") val email: String? = null,
    @SerializedName("support_whatsapp") val whatsappNumber: String? = null,
    @SerializedName("support_viber") val viberNumber: String? = null,
    @SerializedName("support_instagram") val instagramLogin: String? = null,
    @SerializedName("support_telegram") val telegramLogin: String? = null
){
    /**
     * Phone and email are not counted; a whitespace-only value counts as absent.
     */
    fun hasMessenger() : Boolean {
        return !whatsappNumber.isNullOrBlank() ||
                !viberNumber.isNullOrBlank() ||
                !instagramLogin.isNullOrBlank() ||
                !telegramLogin.isNullOrBlank()
    }
}
