/*
 * OkHttp interceptor that passes two messages to the logger function: one before the request goes
 * on, one after its answer or failure. Failures are logged and rethrown, so the call's outcome
 * never changes.
 */
package info.zalvirex.app_common.domain.repositories.common

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Writes each request and its answer to the given logger: method, URL and body of the request,
 * then code, URL, time taken and body of the response. Bodies are copied, so the call itself is
 * left as it was; a response body is shown up to MAX_BODY_BYTES.
 */
class LoggerInterceptor(private val logger: (String) -> Unit) : Interceptor {

    companion object {
        /**
         * 64 KiB, i.e. 65536 bytes; a longer body is cut only in the log.
         */
        private const val MAX_BODY_BYTES = 64L * 1024
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBody = request.body
        val requestText = StringBuilder("--> ${request.method} ${request.url}")
        // A one-shot or duplex body can be read only once, so it is not logged.
        if (requestBody != null && !requestBody.isOneShot() && !requestBody.isDuplex()) {
            val buffer = Buffer()
            // writeTo produces the body's bytes into a memory buffer, so the body is written
            // twice: here and when sent. The text is decoded as UTF-8.
            requestBody.writeTo(buffer)
            requestText.append('\n').append(buffer.readUtf8())
        }
        logger(requestText.toString())

        val startNs = System.nanoTime()
        // The measured time covers everything after this interceptor, including the network.
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            logger("<-- HTTP FAILED ${request.url}: $e")
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)

        // response.request.url names the request that gave this answer, which can differ from the
        // one sent if a redirect was followed.
        val responseText = StringBuilder("<-- ${response.code} ${response.request.url} (${tookMs}ms)")
        if (response.body != null) {
            // peekBody copies up to the limit into a separate body, leaving the original stream
            // for the caller.
            responseText.append('\n').append(response.peekBody(MAX_BODY_BYTES).string())
        }
        logger(responseText.toString())
        return response
    }
}
