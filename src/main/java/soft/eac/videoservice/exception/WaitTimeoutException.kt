package soft.eac.videoservice.exception

/**
 * Exception thrown when a wait operation times out.
 *
 * This exception is thrown when an operation that was expected to complete
 * within a specific time period takes longer than the configured timeout.
 *
 * @param message Detailed error message describing the timeout situation
 */
class WaitTimeoutException(message: String) : Exception(message)
