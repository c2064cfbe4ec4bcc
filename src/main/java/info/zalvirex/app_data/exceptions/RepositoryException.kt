/*
 * Exception raised for repository failures. It either carries a server error body (BaseResponse)
 * with its code and an HTTP status, or just a message and cause like a plain Exception.
 */
package info.zalvirex.app_data.exceptions

import info.zalvirex.app_data.repositories.BaseResponse

class RepositoryException: Exception {
    var code: Int = 0
    private var errorModel: BaseResponse? = null
    private var httpCode: Int = 400

    /**
     * Prefers the error text from the server body, then falls back to the exception's own message.
     */
    val errorMessageOrNull: String?
        get() = errorModel?.error
            ?: this.localizedMessage
            ?: this.message

    constructor(errorResponse: BaseResponse) : super(errorResponse.error) {
        this.errorModel = errorResponse
        code = errorResponse.code
    }

    constructor(errorResponse: BaseResponse?, httpCode: Int) : super(errorResponse?.error) {
        this.errorModel = errorResponse
        // A null body leaves code at 0, the same value the message-only constructors keep.
        code = errorResponse?.code ?: 0
        this.httpCode = httpCode
    }

    constructor(message: String?) : super(message)

    constructor(message: String?, cause: Throwable?) : super(message, cause)

    constructor(message: String?, cause: Throwable?, enableSuppression: Boolean,
                writableStackTrace: Boolean) : super(message, cause, enableSuppression, writableStackTrace)

    constructor(cause: Throwable) : super(cause)

}
