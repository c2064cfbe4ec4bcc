/*
 * Serializes optional shipping address constraints and writes each key only when its value is
 * present.
 */
package info.zalvirex.pay.data

import com.neovisionaries.i18n.CountryCode
import org.json.JSONArray
import org.json.JSONObject

class ShippingAddressParameters(
    val allowedCountryCodes: List<String>? = null,
    val phoneNumberRequired: Boolean? = null
) : Json() {

    override fun json(): JSONObject {
        return JSONObject().also { json ->
            if (!allowedCountryCodes.isNullOrEmpty()) {
                val codes = JSONArray()
                for (countryCode in allowedCountryCodes) {
                    // Each entry must be an exact CountryCode constant name, or valueOf throws
                    // IllegalArgumentException; the value written is that constant's alpha-2 code.
                    val code = CountryCode.valueOf(countryCode).alpha2
                    codes.put(code)
                }
                json.put("allowedCountryCodes", codes)
            }
            phoneNumberRequired?.also {
                json.put("phoneNumberRequired", it)
            }
        }
    }
}
