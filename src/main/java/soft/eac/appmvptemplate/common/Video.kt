/*
 * Obtains a video either by picking one from the gallery or by recording one with the camera, and
 * hands the caller a Data holding a local file. Each entry point registers an activity-result
 * listener keyed by a random request code, then launches an intent. The listener turns the
 * returned Uri into a path or stream, asks for READ_EXTERNAL_STORAGE, and copies the content into
 * the Config's cache file inside a Single run through standardIO. Permission answers reach
 * callbacks through the main-looper handler. The context must be set before use, and recording
 * also needs an application id.
 */
package soft.eac.appmvptemplate.common

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.core.content.FileProvider
import io.reactivex.rxjava3.core.Single
import soft.eac.appmvptemplate.common.rx.standardIO
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.Random
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

object Video {

    /**
     * Needed by both entry points and by Config.Builder.build whenever a file name is set, so it
     * must be assigned before a default config is built.
     */
    var context: Context? = null

    /**
     * Read only when a Builder is constructed, so changing it later leaves existing Builders with
     * the old value.
     */
    var applicationId: String? = null

    /**
     * Only the DATA column is requested, since getRealPath needs nothing but the file-system path.
     */
    private val projection = arrayOf(
        MediaStore.Video.Media.DATA
    )

    /**
     * The default config names the file with a random UUID plus ".mp4" under the external files
     * directory, with rewriting off.
     */
    fun fromGallery(provider: IPermissionAndResultProvider, callback: (Data?) -> Unit) {
        fromGallery(provider, Config.Builder.getDefault().build(), callback)
    }

    fun fromGallery(provider: IPermissionAndResultProvider, config: Config, callback: (Data?) -> Unit) {
        // The code is drawn from 0 up to, but not including, Short.MAX_VALUE. Listeners return
        // false for any other code, so results meant for other listeners pass through.
        val resultId = Random().nextInt(Short.MAX_VALUE.toInt())

        provider.addListener(object : IOnActivityResultListener {
            override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): Boolean {
                if (requestCode == resultId) {
                    if (resultCode == Activity.RESULT_OK && intent != null) {
                        val uri = intent.data

                        if (uri != null) {
                            context?.let {
                                // The media-store path is tried first. The stream from the content
                                // resolver is used only when no path can be resolved.
                                val filePath = getRealPath(uri, it.contentResolver)

                                if (filePath != null) {
                                    readVideo(provider, config, filePath, callback)
                                    return true
                                }

                                it.contentResolver.openInputStream(uri)?.let { stream ->
                                    readVideo(provider, config, stream, callback)
                                    return true
                                }
                            } ?: kotlin.run { throw IllegalStateException("Context undefined") }

                            // This is reached only when neither the media store lookup nor the Uri
                            // itself yields a path or a stream.
                            callback(null)
                        } else {
                            callback(null)
                        }
                    } else if (resultCode != Activity.RESULT_CANCELED) {
                        callback(null)
                    }

                    // Returning true for every result carrying this code marks it handled, even
                    // when the outcome was a failure.
                    return true
                }

                return false
            }
        })

        val intent = Intent(Intent.ACTION_PICK).apply {
            type = "video/*"
        }

        // If the provider cannot start the picker, null is reported at once.
        if (!provider.runActivityForResult(intent, resultId)) {
            callback(null)
        }
    }

    fun fromCamera(
        provider: IPermissionAndResultProvider,
        callback: (Data?) -> Unit
    ) {
        fromCamera(provider, Config.Builder.getDefault().build(), callback)
    }

    fun fromCamera(
        provider: IPermissionAndResultProvider,
        config: Config,
        callback: (Data?) -> Unit
    ) {
        // Both values are checked before anything is launched, so a missing one throws here rather
        // than inside a later callback.
        context?.let { context ->
            config.applicationId?.let { applicationId ->
                checkPermissions(provider, arrayOf(android.Manifest.permission.CAMERA)) {
                    if (it) {
                        val atomicBoolean = AtomicBoolean()

                        // Without a configured file, for example from a Builder with no file name,
                        // the recording goes to a UUID-named temp file.
                        val cacheFile = config.cacheFile ?: kotlin.run {
                            atomicBoolean.set(true)
                            getTempFile(context)
                        }

                        // The file Uri is kept only for its path. The camera app receives the
                        // FileProvider Uri, whose authority is the application id plus
                        // ".provider", for example "com.x" gives "com.x.provider".
                        val originUri = Uri.fromFile(cacheFile)

                        val fileUri = FileProvider.getUriForFile(context, "$applicationId.provider", cacheFile)

                        val resultId = Random().nextInt(Short.MAX_VALUE.toInt())

                        provider.addListener(object : IOnActivityResultListener {
                            override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): Boolean {
                                if (requestCode == resultId) {
                                    if (resultCode == Activity.RESULT_OK) {
                                        // The camera has already written the file, so the copy
                                        // keeps isRewrite false. The file then exists, readVideo
                                        // skips copying and just wraps it in Data. Setting
                                        // cacheFile in the copy also covers the temp-file case.
                                        originUri.encodedPath?.let { path ->
                                            readVideo(provider, config.copy(cacheFile = cacheFile, isRewrite = false), path, callback)
                                        } ?: callback(null)
                                    } else if (resultCode != Activity.RESULT_CANCELED) {
                                        callback(null)
                                    }

                                    return true
                                }

                                return false
                            }
                        })

                        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)

                        if (!provider.runActivityForResult(intent, resultId)) {
                            callback(null)
                        }
                    } else {
                        callback(null)
                    }
                }

                return
            } ?: throw IllegalStateException("ApplicationId undefined")
        } ?: throw IllegalStateException("Context undefined")
    }

    /**
     * If the external files directory is unavailable, the parent is "" and the UUID name stands
     * alone as a relative path.
     */
    internal fun getTempFile(context: Context): File =
        File(context.getExternalFilesDir(null)?.absolutePath ?: "", UUID.randomUUID().toString())

    private fun query(uri: Uri, contentResolver: ContentResolver) =
        contentResolver.query(uri, projection, null, null, null)

    internal fun getRealPath(uri: Uri, contentResolver: ContentResolver) : String? {
        val cursor = query(uri, contentResolver)

        // An empty cursor, a missing column or a null value gives null, and the elvis then falls
        // back to the Uri's own path unless it is a content Uri, as it does when the query returns
        // no cursor.
        return cursor?.use {
            // A cursor with no rows yields null, which lets the Uri fallback below apply.
            if (!cursor.moveToFirst()) return@use null

            // MediaStore's image and video DATA constants share the same column name. An index of
            // -1 means the provider does not expose that column.
            cursor.getColumnIndex(MediaStore.Images.Media.DATA).let { column_index ->
                if (column_index > -1) cursor.getString(column_index) else null
            }
        }
            ?: uri.takeIf { it.scheme != ContentResolver.SCHEME_CONTENT }?.path
    }

    /**
     * The stream overload asks for the same permission again before copying, so this path goes
     * through two requests.
     */
    private fun readVideo(provider: IPermissionAndResultProvider, config: Config, path: String, callback: (Data?) -> Unit) {
        checkPermissions(provider, arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (it) {
                readVideo(provider, config, FileInputStream(File(path)), callback)
            } else {
                callback(null)
            }
        }
    }

    private fun readVideo(
        provider: IPermissionAndResultProvider,
        config: Config,
        stream: InputStream,
        callback: (Data?) -> Unit
    ) {
        checkPermissions(
            provider,
            arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        ) {
            if (it) {
                // The copy runs synchronously inside the Single. An IOException from readVideo,
                // such as a missing cache file, becomes an error, and the second lambda then
                // reports null.
                Single.create<Data> { emitter ->
                    readVideo(config, stream) {
                        emitter.onSuccess(it)
                    }
                }.standardIO({
                    callback(it)
                }) {
                    callback(null)
                }
            } else {
                callback(null)
            }
        }
    }

    /**
     * An existing cache file is kept as it is unless the rewrite flag is set; otherwise the stream
     * is copied into it.
     */
    @Throws(IOException::class)
    internal fun readVideo(config: Config, stream: InputStream, callback: (Data) -> Unit) {
        (config.cacheFile ?: throw IOException("File not found")).let {
            if (!it.exists() || config.isRewrite) {
                it.outputStream().use { out ->
                    stream.copyTo(out)
                }
            }

            // Data always receives the config's cache file, whether it was just written or left as
            // it was.
            callback(Data(it))
        }
    }

    // Requests the permissions and reports on the main thread whether all of them were granted
    private fun checkPermissions(
        provider: IOnRequestPermissionsResultProvider,
        permissions: Array<String>,
        callback: (Boolean) -> Unit
    ) {
        val requestId = Random().nextInt(Short.MAX_VALUE.toInt())

        provider.addListener(object : IOnRequestPermissionsResultListener {
            override fun onRequestPermissionsResult(
                requestCode: Int,
                permissions: Array<out String>,
                grantResults: IntArray
            ): Boolean {
                // Only the request with this listener's own code is consumed. Others return false.
                if (requestCode == requestId) {
                    handler.post {
                        // Only a value of exactly 1.0f from the provider counts as granted.
                        callback(provider.checkPermissions(grantResults) == 1.0f)
                    }

                    return true
                }

                return false
            }
        })

        // The listener is registered before the request is made, so the result cannot arrive while
        // no listener exists.
        provider.runRequestPermissions(permissions, requestId)
    }

    data class Data(
        val file: File?
    )

    /**
     * With no cacheFile, the stream-copying readVideo throws, so callers need a file name or the
     * camera's temp file.
     */
    data class Config(
        val cacheFile: File? = null,
        var isRewrite: Boolean,
        var applicationId: String? = null
    ) {
        /**
        Builds a [Config] from the given parameters
        @property isRewrite Rewrite flag passed on to the config
        @property fileName File name; if it is not defined, a temp file is used
        @property folders Sub-folders of the external files directory the file is placed in
         */
        class Builder {
            private var isRewrite = false

            private var folders: List<String>? = null

            private var applicationId: String? = null

            /**
             * When this is null, build produces a Config without a cache file.
             */
            var fileName: String?

            @JvmOverloads
            constructor(fileName: String? = null) {
                this.fileName = fileName
                // The application id is captured once, here. setApplicationId can override it
                // afterwards.
                this.applicationId = Video.applicationId
            }

            fun setRewrite(value: Boolean) = apply {
                isRewrite = value
            }

            fun setFolder(value: String?) = apply {
                // Passing null clears any folders set earlier.
                folders = value?.let { listOf(it) }
            }

            fun setFolders(value: List<String>) = apply {
                folders = value
            }

            fun setFileName(value: String) = apply {
                this.fileName = value
            }

            fun setApplicationId(value: String?) = apply {
                this.applicationId = value
            }

            /**
             * For example, fileName "clip", folders ["a","b"] and external dir "/ext" give
             * "/ext/a/b/clip.mp4". The directories themselves are not created here.
             */
            fun build() = Config(
                fileName?.let { File(getExternalDir() + separator() + fileName + "." + getExtension()) },
                isRewrite,
                applicationId)

            /**
             * Throws when Video.context is unset. A missing external files dir makes the path
             * begin directly with the separator and folder names.
             */
            private fun getExternalDir() = StringBuilder(
                (context ?: throw IllegalStateException("Context undefined")).getExternalFilesDir(null)?.absolutePath ?: ""
            ).apply {
                folders?.forEach {
                    append(separator() + it)
                }
            }.toString()

            private fun separator() = File.separatorChar

            private fun getExtension() = "mp4"

            companion object {
                /**
                 * Each call gets a fresh UUID name, so default configs never share a file name.
                 * Building one still requires the context.
                 */
                @JvmStatic
                fun getDefault() : Builder = Builder(UUID.randomUUID().toString())
            }
        }
    }

    /**
     * Created on first use. Posting to it moves permission results onto the main thread, whatever
     * thread delivered them.
     */
    internal val handler by lazy {
        Handler(Looper.getMainLooper())
    }
}
