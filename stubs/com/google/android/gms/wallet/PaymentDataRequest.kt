// Stand-in for Google Pay (com.google.android.gms.wallet): a local billing stand-in, not the real
// library.
package com.google.android.gms.wallet

import org.json.JSONObject

/**
 * A payment request parsed from its JSON form; malformed JSON throws.
 */
class PaymentDataRequest private constructor(internal val json: JSONObject) {
    companion object {
        @JvmStatic
        fun fromJson(json: String): PaymentDataRequest = PaymentDataRequest(JSONObject(json))
    }
}
