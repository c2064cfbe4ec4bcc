/*
 * Gson request body for a remaining-payment query; tariffId and camId may be null.
 */
package info.zalvirex.app_domain.billing

import com.google.gson.annotations.SerializedName

data class RemainPayRequest(

    @SerializedName("date")
    var date: String,

    @SerializedName("id_tariff")
    var tariffId: Int?,

    @SerializedName("id_camera_vc")
    var camId: Int?
)
