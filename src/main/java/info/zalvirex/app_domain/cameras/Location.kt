/*
 * Gson-mapped, Serializable location record whose location_types entries are themselves Location
 * objects, so a location can hold a tree of sub-locations.
 */
package info.zalvirex.app_domain.cameras

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * subLocations stays null when the JSON has no location_types field.
 */
data class Location(@SerializedName("id_location") val locationId: Int,
                    @SerializedName("name_location") val locationName: String,
                    @SerializedName("use_as_name_suggestion") val useNameSuggestion: Boolean,
                    @SerializedName("location_types") val subLocations: List<Location>? = null
) : Serializable
