/*
 * Request body carrying the internet account id to bind, sent as id_account_internet.
 */
package info.zalvirex.app_domain.billing

import com.google.gson.annotations.SerializedName

data class BindingRequest(
	@SerializedName("id_account_internet")
	val accountId: Int
)
