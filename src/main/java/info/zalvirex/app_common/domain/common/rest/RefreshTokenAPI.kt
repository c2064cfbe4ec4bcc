/*
 * Runs the token refresh as a blocking POST and turns every outcome into either a non-empty token
 * or a RefreshTokenException. The answer is read from the body on success and from the error body
 * otherwise, both through the same Gson. This lets the server's refusal code and message reach the
 * caller.
 */
package info.zalvirex.app_common.domain.common.rest

import com.google.gson.Gson
import com.google.gson.JsonParseException
import info.zalvirex.app_common.domain.common.exceptions.RefreshTokenException
import info.zalvirex.app_common.domain.models.data.RefreshTokenResponse
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Refreshes the token with its own Retrofit on the given client, which must not carry the header
 * interceptor (the interceptor is what calls this).
 */
class RefreshTokenAPI(client: OkHttpClient, url: String, private val gson: Gson) : IRefreshTokenAPI {

    interface Service {
        @POST("auth/refresh/token")
        fun refreshToken(@Body body: HashMap<String, String>): Call<RefreshTokenResponse>
    }

    private val service: Service = Retrofit.Builder()
        .baseUrl(url)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(Service::class.java)

    /**
     * A network failure or an unreadable answer is reported as RefreshTokenException too, so the
     * caller always gets either a token or that exception.
     */
    override fun getNewToken(body: HashMap<String, String>): String {
        val response = try {
            // execute() blocks the calling thread until the server answers or the call fails.
            service.refreshToken(body).execute()
        } catch (e: Exception) {
            // No answer, or an answer that is not a token response.
            throw RefreshTokenException(RefreshTokenException.NO_SERVER_CODE, e.message, e)
        }

        val result = if (response.isSuccessful) {
            response.body()
        } else {
            // On an HTTP error the body is parsed here; text that is not valid JSON leaves result
            // null.
            response.errorBody()?.string()?.let { parse(it) }
        }

        val token = result?.token
        // Success needs all four: HTTP 2xx, a body, code 0 and a non-empty token. For example,
        // HTTP 200 with code 0 and an empty token falls through and throws.
        if (response.isSuccessful && result != null && result.code == 0 && !token.isNullOrEmpty()) {
            return token
        }
        // A code of 0 or no code becomes NO_SERVER_CODE. HTTP 401 with {"code": 12, "error":
        // "expired"} throws code 12 with "expired". HTTP 502 with an HTML body throws -1 with
        // "Token refresh failed: HTTP 502".
        throw RefreshTokenException(
            result?.code?.takeIf { it != 0 } ?: RefreshTokenException.NO_SERVER_CODE,
            result?.error ?: "Token refresh failed: HTTP ${response.code()}"
        )
    }

    /**
     * Only Gson parse errors are caught and read as no answer.
     */
    private fun parse(json: String): RefreshTokenResponse? = try {
        gson.fromJson(json, RefreshTokenResponse::class.java)
    } catch (e: JsonParseException) {
        null
    }
}
