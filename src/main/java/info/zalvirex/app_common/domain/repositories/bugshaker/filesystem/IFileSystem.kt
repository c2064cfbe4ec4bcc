package info.zalvirex.app_common.domain.repositories.bugshaker.filesystem

import java.io.File

/**
 * Files the app hands on to the user or to support.
 */
interface IFileSystem {

    /**
     * Writes the app's current log to a file for a bug report; null when it could not be written.
     */
    fun getLogDump(): File?
}
