/*
 * Request body for adding a camera, turned into JSON by Gson. Every field is optional, and Gson
 * reads the private properties by reflection under their SerializedName keys.
 */
package info.zalvirex.app_data.repositories.rest.models.cameras

import com.google.gson.annotations.SerializedName

data class AddCameraRequest(
    @SerializedName("serial_number")
    private val serialNumber: String? = null,
    @SerializedName("short_name")
    private val shortName: String? = null,
    @SerializedName("timezone")
    private val timezone: Long? = null,
    @SerializedName("promocode")
    private val promoCode: String? = null
)
