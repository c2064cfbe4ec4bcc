/*
 * Adapts the Retrofit service from getApi() to the IUserRestApi contract. Rx streams and typed
 * results are passed straight through, while raw JsonObject responses are unpacked here into plain
 * values. The service itself is supplied by the base class through the rest client.
 */
package info.zalvirex.app_common.domain.repositories.user.rest

import info.zalvirex.app_data.repositories.rest.api.IUserRestApi
import info.zalvirex.app_domain.user.ExternalAccessToken
import info.zalvirex.app_domain.user.LogoutResponse
import info.zalvirex.app_domain.user.User
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import soft.eac.appmvptemplate.common.net.ABaseRestApi
import soft.eac.appmvptemplate.common.net.IRestClient

class UserRestApi(restClient: IRestClient) :
    ABaseRestApi<IUserRestService>(restClient), IUserRestApi {

    /**
     * Field names read from the JSON bodies the service returns.
     */
    companion object {
        const val AVAILABLE = "available"
        const val OFFER_URL = "offer_url"
    }

    override fun getCurrentUserFromServer(): Maybe<User> {
        return getApi().getCurrentUserFromServer()
    }

    override suspend fun getDefaultOfferUrl(operatorShortName: String): String {
        return getApi().getDefaultOfferUrl(operatorShortName)[OFFER_URL].asString
    }

    override fun logout(): Observable<LogoutResponse> {
        return getApi().logout()
    }

    override suspend fun isBillPayAvailable(): Boolean {
        // toString() renders a JSON string "1" with its quotes, so only a numeric 1 matches and
        // yields true.
        return getApi().getBillPayAvailable()[AVAILABLE].toString() == "1"
    }

    override suspend fun loadUrls(): HashMap<String, String> {
        val result = getApi().loadUrls()
        val hashMap = hashMapOf<String, String>()

        val keys = result.keySet().iterator()
        while (keys.hasNext()) {
            val key = keys.next()

            // Each value must be a primitive, e.g. {"a":"x"} gives a→x; a nested object throws.
            hashMap[key] = result[key].asString
        }

        return hashMap
    }

    override suspend fun getExternalAccessTokens(): List<ExternalAccessToken> {
        return getApi().getExternalAccessTokens()
    }

    override suspend fun updateExternalAccessToken(accessTokenId: Long): ExternalAccessToken {
        return getApi().updateExternalAccessToken(accessTokenId)
    }
}
