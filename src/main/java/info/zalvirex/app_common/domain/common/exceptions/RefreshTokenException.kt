/*
 * Exception for a failed token refresh that carries the server's answer code, so callers can tell
 * a refusal from no answer.
 */
package info.zalvirex.app_common.domain.common.exceptions

/**
 * The token could not be refreshed. serverCode is the code the server answered with (see
 * BaseResponse), or NO_SERVER_CODE when no answer with a code came back.
 */
class RefreshTokenException(
    val serverCode: Int,
    message: String?,
    cause: Throwable? = null
) : Exception(message, cause) {

    companion object {
        /**
         * RefreshTokenAPI also uses this value when the server's code is 0.
         */
        const val NO_SERVER_CODE = -1
    }
}
