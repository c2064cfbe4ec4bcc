/*
 * Runs a suspending block and retries any Exception after a delay that grows by multiplier until
 * it reaches maxDelay; the first success returns at once.
 */
package info.zalvirex.app_data.extensions

import kotlinx.coroutines.delay

private const val DEFAULT_RETRY_COUNT = 10
private const val INIT_TRY = 1

/**
 * повтор запроса с нарастающей задержкой.
 */
suspend fun <T> withRetry(
    numberOfRetries: Int = DEFAULT_RETRY_COUNT,
    initDelay: Long = 100,
    maxDelay: Long = 1000,
    multiplier: Int = 2,
    onError: ((Exception) -> Unit)? = null,
    block: suspend () -> T
): T {
    var currentTry = INIT_TRY
    var currentDelay = initDelay
    // Up to numberOfRetries caught attempts run, then one final uncaught call, so the defaults
    // give 11 calls with waits of 100, 200, 400, 800, 1000, 1000… ms.
    repeat(numberOfRetries) {
        try {
            return block()
        } catch (e: Exception) {
            println("Error on $currentTry try...")
            e.printStackTrace()
            // onError only sees the last caught failure; an exception from the final call goes to
            // the caller.
            if (currentTry == numberOfRetries) {
                onError?.invoke(e)
            }
        }
        currentTry++
        delay(currentDelay)
        currentDelay = (currentDelay * multiplier).coerceAtMost(maxDelay)
    }
    return block() // last attempt
}
