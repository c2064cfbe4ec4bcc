// Stand-in for Google Pay (com.google.android.gms.wallet): a local billing stand-in, not the real
// library.
package com.google.android.gms.wallet

import org.json.JSONObject

/**
 * A readiness request parsed from its JSON form; malformed JSON throws.
 */
class IsReadyToPayRequest private constructor(internal val json: JSONObject) {
    companion object {
        @JvmStatic
        fun fromJson(json: String): IsReadyToPayRequest = IsReadyToPayRequest(JSONObject(json))
    }
}
