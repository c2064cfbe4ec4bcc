/*
 * Banner with a name, a url and a mutable redirect link, read from JSON by Gson.
 */
package info.zalvirex.app_domain.banners

import com.google.gson.annotations.SerializedName

class Banner(
	@field:SerializedName("name") val name: String,
	@field:SerializedName("url") val url: String,
	@field:SerializedName("redirect_link") var redirectLink: String
)
