package info.zalvirex.app_common.domain.common.rest

import info.zalvirex.app_common.domain.common.exceptions.RefreshTokenException

/**
 * Exchanges the current token for a new one. Called synchronously from the HTTP interceptor.
 */
interface IRefreshTokenAPI {

    /**
     * @param body request fields, the old token under "token"
     * @return the new token
     * @throws RefreshTokenException when the server refused or could not be reached
     */
    @Throws(RefreshTokenException::class)
    fun getNewToken(body: HashMap<String, String>): String
}
