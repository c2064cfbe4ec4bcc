/*
 * Gson-serialized payment request: money, phone and return URL are required and auto-pay consent
 * has no default, while email, camera id, binding id and the auto-pay flag have defaults.
 */
package info.zalvirex.app_domain.billing

import com.google.gson.annotations.SerializedName

data class PayBilling(
    @SerializedName("money")
    val money: Float,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("id_camera_vc")
    val cameraVcId: Int? = null,
    @SerializedName("autopay_agree")
    val isAutoPayAgree: Boolean,
    @SerializedName("is_autopay")
    val isAutoPay: Boolean = false,
    @SerializedName("return_url")
    val returnUrl: String,
    @SerializedName("id_binding")
    val bindingId: String? = null
)
