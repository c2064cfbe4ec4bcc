/*
 * Produces the log attachment for bug reports by running logcat once and copying its output into a
 * fixed cache file. The file is overwritten every time, so a returned File holds only the latest
 * dump. Any failure is logged and gives null.
 */
package info.zalvirex.app_common.domain.repositories.bugshaker.filesystem

import info.zalvirex.app_common.app.CommonApp
import info.zalvirex.app_data.logging.Log
import java.io.File

/**
 * Keeps the log dump in the app's cache folder; each dump replaces the previous one.
 */
class FileSystem : IFileSystem {

    companion object {
        private const val TAG = "FileSystem"
        private const val LOGS_DIR = "logs"
        private const val LOG_DUMP_FILE = "log_dump.txt"
    }

    /**
     * Dumps this process's logcat buffer (an app may read only its own lines) into the file.
     */
    override fun getLogDump(): File? = try {
        // mkdirs does nothing when the folder already exists.
        val dir = File(CommonApp.instance.cacheDir, LOGS_DIR).apply { mkdirs() }
        val file = File(dir, LOG_DUMP_FILE)
        // -d prints the buffer and exits instead of streaming; -v time puts the date and time on
        // each line.
        val process = Runtime.getRuntime().exec(arrayOf("logcat", "-d", "-v", "time"))
        // The output is drained before waitFor, so logcat cannot stall on a full pipe.
        process.inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
        // A non-zero exit status gives null even though the file was written.
        if (process.waitFor() == 0) file else null
    } catch (e: Exception) {
        Log.e(TAG, "Error when dumping the log", e)
        null
    }
}
