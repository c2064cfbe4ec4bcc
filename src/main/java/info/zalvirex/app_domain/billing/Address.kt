/*
 * Billing address of a house, keyed by its required house id; Gson fills the other fields from
 * JSON and leaves missing ones null.
 */
package info.zalvirex.app_domain.billing

import com.google.gson.annotations.SerializedName

data class Address(
	@SerializedName("id_house")
	val houseId: Int,

	@SerializedName("town_name")
	val townName: String? = null,

	@SerializedName("address")
	val address: String? = null,

	@SerializedName("flat")
	val flat: String? = null,

	@SerializedName("id_abon")
	val subId: String? = null,

	@SerializedName("dog_num")
	val dogNumber: String? = null
)
