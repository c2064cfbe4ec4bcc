/*
 * JSON body with a camera's serial number, short name and timezone. Gson reads the private fields
 * by reflection, and timezone here is an Int.
 */
package info.zalvirex.app_data.repositories.rest.models.cameras

import com.google.gson.annotations.SerializedName

data class CameraRequest(
    @SerializedName("serial_number")
    private val serialNumber: String? = null,
    @SerializedName("short_name")
    private val shortName: String? = null,
    @SerializedName("timezone")
    private val timezone: Int? = null
)
