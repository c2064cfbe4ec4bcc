/*
 * Models a server error body as a numeric code with an optional message, parsed by Gson from a
 * Retrofit error body. A code of 0 means no error, and the companion constants name known nonzero
 * codes.
 */
package info.zalvirex.app_data.repositories

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import retrofit2.Response

data class BaseResponse(
    val code: Int = 0,
    val error: String? = null
) {

    fun hasError(): Boolean = code != 0

    companion object {

        const val WRONG_LOGIN_PASSWORD = 1
        const val NEED_LOGOUT = 2
        const val NO_TOKEN = 3
        const val OLD_TOKEN = 4

        const val NEED_REFRESH_TOKEN = 6

        const val WRONG_SMS_CODE = 15
        const val USER_REGISTERED_ALREADY = 20
        const val UNREGISTERED_USER = 14

        fun fromResponse(response: Response<*>?, gson: Gson? = null): BaseResponse? {
            // A null response or a missing error body returns null; a new Gson is created only
            // when none is passed.
            response?.errorBody()?.string()?.let { jsonResponse ->
                return fromJson(jsonResponse, gson ?: Gson())
            }
            return null
        }

        fun fromJson(json: String, gson: Gson): BaseResponse? = try {
            // Malformed JSON gives null instead of throwing.
            gson.fromJson(json, BaseResponse::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
    }
}
