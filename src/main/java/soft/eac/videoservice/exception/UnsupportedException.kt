package soft.eac.videoservice.exception

/**
 * Exception thrown when a requested operation or feature is not supported.
 *
 * This exception is typically thrown to indicate that certain functionality
 * is not available or supported by the current implementation.
 *
 * @param message Detailed error message explaining what is not supported
 */
class UnsupportedException(message: String) : Exception(message)
