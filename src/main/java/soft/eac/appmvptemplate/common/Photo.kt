/*
 * Gets an image from the gallery picker or the camera, decodes it into an Image and, when the
 * Config names a cache file, writes it to that file. Each public entry point registers a result
 * listener on the provider, keyed by a random request id, and then launches an intent. The
 * listener hands the returned Uri or file path to the readImage overloads, which request storage
 * permission and decode inside a Single. Every failure or denial ends in backAction(null). The
 * object's context and applicationId must be set before a Config with a file name is built or a
 * capture starts, and a main-thread Handler delivers permission results.
 */
package soft.eac.appmvptemplate.common

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.core.content.FileProvider
import io.reactivex.rxjava3.core.Single
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Random
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic
import kotlin.math.max
import kotlin.math.min
import soft.eac.appmvptemplate.common.rx.standardIO

object Photo {

    fun fromGallery(provider: IPermissionAndResultProvider, backAction: (image: Image?) -> Unit) {
        // The default Builder names the file with a random UUID, so this config always has a
        // cacheFile and the picked image is also written to disk.
        Photo.fromGallery(provider, Config.Builder.getDefault().build(), backAction)
    }

    fun fromGallery(provider: IPermissionAndResultProvider, photoConfig: Config, backAction: (image: Image?) -> Unit) {
        // The id is in 0 until Short.MAX_VALUE, which keeps it within the range the platform
        // accepts for request codes. The listener recognises its own result only by this value.
        val requestId = Random().nextInt(Short.MAX_VALUE.toInt())
        provider.addListener(object : IOnActivityResultListener {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
                // Returning true claims the result for this listener, and false leaves it for
                // other listeners registered on the same provider. A RESULT_CANCELED result is
                // claimed but calls backAction not at all, so the caller gets no callback when the
                // user backs out.
                return if (requestCode == requestId) {
                    if (resultCode == Activity.RESULT_OK) {
                        if (data != null) {
                            if (data.data != null) {
                                val uri = data.data as Uri
                                val ctx = context
                                if (ctx != null) {
                                    val contentResolver = ctx.contentResolver
                                    // A stream is tried first because content Uris often have no
                                    // file path. If opening it fails, the DATA column path from
                                    // getRealPath is the fallback.
                                    val stream = uri.openInputStream(contentResolver)
                                    if (stream != null) {
                                        Photo.readImage(provider, photoConfig, stream, backAction)
                                    } else {
                                        val imagePath = uri.getRealPath(contentResolver)
                                        if (imagePath != null) {
                                            Photo.readImage(provider, photoConfig, imagePath, backAction)
                                        } else {
                                            backAction(null)
                                        }
                                    }
                                } else {
                                    // Photo.context must be assigned before the picker returns.
                                    // Otherwise this throws from inside the result callback
                                    // instead of reporting null.
                                    throw  IllegalStateException("Context undefined")
                                }
                            } else {
                                backAction(null)
                            }
                        } else {
                            backAction(null)
                        }
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                    } else {
                        backAction(null)
                    }
                    true
                } else {
                    false
                }
            }
        })
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        // If the provider cannot start the activity, the caller is answered at once with null. The
        // listener registered above then never sees a matching result.
        if (!provider.runActivityForResult(intent, requestId)) {
            backAction(null)
        }
    }

    fun fromCamera(provider: IPermissionAndResultProvider, backAction: (image: Image?) -> Unit) {
        Photo.fromCamera(provider, Config.Builder.getDefault().build(), backAction)
    }

    /**
     * The camera writes straight into a file. When the Config has no cacheFile, a temporary file
     * in the external files directory is used instead, and the picture is read back from there on
     * RESULT_OK.
     */
    fun fromCamera(provider: IPermissionAndResultProvider, photoConfig: Config, backAction: (image: Image?) -> Unit) {
        val ctx = context
        if (ctx != null) {
            val applicationId = photoConfig.applicationId
            // FileProvider needs an authority string, built below as the applicationId plus
            // ".provider". A null applicationId is therefore rejected before any permission
            // prompt.
            if (applicationId != null) {
                Photo.checkPermissions(provider, arrayOf(Manifest.permission.CAMERA)) {
                    if (it) {
                        val isTempUri = AtomicBoolean()
                        // A Config built by the default Builder always has a cacheFile, so
                        // getTempFile is used only for configs built with a null file name.
                        val file = photoConfig.cacheFile ?: getTempFile(ctx).apply { isTempUri.set(true) }
                        val uri = Uri.fromFile(file)
                        val cameraUri = FileProvider.getUriForFile(ctx, "$applicationId.provider", file)
                        val requestId = Random().nextInt(Short.MAX_VALUE.toInt())
                        provider.addListener(object : IOnActivityResultListener {
                            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
                                return if (requestCode == requestId) {
                                    if (resultCode == Activity.RESULT_OK) {
                                        // The camera's returned Intent is ignored. The picture is
                                        // expected in the file passed as EXTRA_OUTPUT, so its path
                                        // is taken from the file Uri instead.
                                        val absolutePath = uri.encodedPath
                                        if (absolutePath != null) {
                                            Photo.readImage(provider, photoConfig, absolutePath, backAction)
                                        } else {
                                            backAction(null)
                                        }
                                    } else if (resultCode == Activity.RESULT_CANCELED) {
                                    } else {
                                        backAction(null)
                                    }
                                    true
                                } else {
                                    false
                                }
                            }
                        })
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                        // As in fromGallery, a false result from runActivityForResult reports null
                        // immediately.
                        if (!provider.runActivityForResult(intent, requestId)) {
                            backAction(null)
                        }
                    } else {
                        backAction(null)
                    }
                }
            } else {
                throw IllegalStateException("ApplicationId undefined")
            }
        } else {
            throw IllegalStateException("Context undefined")
        }
    }

///////////////////Extensions

    private val projection = arrayOf(MediaStore.Images.ImageColumns.DATA)

    /**
     * The query has no selection and only the DATA column, and it may return null, for example
     * when the resolver has no provider for the Uri.
     */
    private fun Uri.query(contentResolver: ContentResolver): Cursor? {
        return contentResolver.query(this, projection, null, null, null)
    }

    /**
     * Every Throwable is swallowed and turned into null, which sends fromGallery to its path-based
     * fallback.
     */
    internal fun Uri.openInputStream(contentResolver: ContentResolver): InputStream? {
        return try {
            contentResolver.openInputStream(this)
        } catch (th: Throwable) {
            th.printStackTrace()
            null
        }
    }

    /**
     * The path comes from the first row's DATA column when that column exists. An empty cursor, a
     * missing column or a null cursor falls back to the Uri's own path component, so the result is
     * null only when both are absent.
     */
    internal fun Uri.getRealPath(contentResolver: ContentResolver): String? {
        val result = this.query(contentResolver)?.use {
            if (!it.moveToFirst()) return@use null
            val columnIndex = it.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            if (columnIndex > -1) it.getString(columnIndex) else null
        }
        return result ?: path
    }

///////////////////Read Base

    private fun readImage(
            provider: IPermissionAndResultProvider,
            photoConfig: Config,
            imagePath: String,
            backAction: (image: Image?) -> Unit
    ) {
        // The READ_EXTERNAL_STORAGE check happens before the file is opened. The stream overload
        // then makes its own permission request.
        Photo.checkPermissions(provider, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (it) {
                val file = File(imagePath)
                Photo.readImage(provider, photoConfig, file.inputStream(), backAction)
            } else {
                backAction(null)
            }
        }
    }

    private fun readImage(
            provider: IPermissionAndResultProvider,
            photoConfig: Config,
            streamImage: InputStream,
            backAction: (image: Image?) -> Unit
    ) {
        Photo.checkPermissions(provider, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (it) {
                // The Single runs the synchronous decode below and emits its result. An exception
                // thrown in readImage, such as the IOException for an unusable cache folder, is
                // routed by Single.create to the error branch, which reports null.
                val single = Single.create<Image> {
                    readImage(photoConfig, streamImage) { image ->
                        it.onSuccess(image!!)
                    }
                }
                // The success path forwards the decoded Image and the error path forwards null.
                // The threads these run on are decided by standardIO.
                single.standardIO({
                    backAction(it)
                }, {
                    backAction(null)
                })
            } else {
                backAction(null)
            }
        }
    }

    /**
     * There are four outcomes, depending on whether a cacheFile is set and whether isOnlyBitmap is
     * true. In bitmap-only mode the Image carries no bytes. Otherwise the whole stream is read
     * into memory and kept with the bitmap. The image is saved only after decoding succeeds.
     */
    internal fun readImage(photoConfig: Config, inputStream: InputStream, backAction: (image: Image?) -> Unit) {
        var image: Image? = null
        val file = photoConfig.cacheFile
        if (file == null) {
            val bitmap: Bitmap?
            if (photoConfig.isOnlyBitmap) {
                bitmap = readBitmap(photoConfig, inputStream)
                if (bitmap != null) {
                    image = Image(null, null, bitmap)
                }
            } else {
                val bytes = inputStream.readBytes()
                image = readImage(photoConfig, bytes)
            }
        } else {
            val folderFile = file.parentFile
            // The parent folder must exist or be creatable before any decoding happens. mkdirs
            // creates the whole chain, for example both a and b in <external>/a/b/name.jpg.
            if (folderFile != null && (folderFile.exists() || folderFile.mkdirs())) {
                val bitmap: Bitmap?
                if (photoConfig.isOnlyBitmap) {
                    bitmap = readBitmap(photoConfig, inputStream)
                    if (bitmap != null) {
                        // Only this branch sets path to the cache file. In the byte branch the
                        // path comes from photoConfig.cacheFile inside the decoders.
                        image = Image(file.absolutePath, null, bitmap)
                    }
                } else {

                    val bytes = inputStream.readBytes()
                    image = readImage(photoConfig, bytes)
                }
            } else {
                throw IOException(folderFile.toString())
            }
        }
        if (file != null && image != null) {
            // This runs after the Image is built, so a bitmap-only Image is encoded again with the
            // config's format and quality. An Image with bytes is written unchanged.
            saveTo(photoConfig, file, image)
        }
        backAction(image)
    }

    /**
     * With compression on, the whole stream is read into bytes so the decode can size-check and
     * downsample. Without it, the stream is decoded directly at full size. Any error gives null.
     */
    private fun readBitmap(photoConfig: Config, inputStream: InputStream): Bitmap? {
        return try {
            if (photoConfig.isCompress) {
                val image = compressedImage(photoConfig, inputStream)
                image?.bitmap
            } else {
                BitmapFactory.decodeStream(inputStream)
            }
        } catch (th: Throwable) {
            th.printStackTrace()
            null
        }
    }

    /**
     * Without compression the original bytes are kept next to the decoded bitmap, so saveTo writes
     * the exact source file. The compressed Image has no bytes, so saving re-encodes it.
     */
    private fun readImage(photoConfig: Config, bytes: ByteArray): Image? {
        return try {
            if (photoConfig.isCompress) {
                compressedImage(photoConfig, bytes)
            } else {
                Image(photoConfig.cacheFile?.absolutePath,
                        bytes,
                        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                )
            }
        } catch (th: Throwable) {
            th.printStackTrace()
            null
        }
    }

///////////////////Request Permissions

    private fun checkPermissions(
            provider: IOnRequestPermissionsResultProvider,
            permissions: Array<String>,
            backAction: (isGVR: Boolean) -> Unit
    ) {
        // Each request gets its own random id. The listener claims only a matching requestCode and
        // answers on the main thread through the shared handler.
        val requestId = Random().nextInt(Short.MAX_VALUE.toInt())
        provider.addListener(object : IOnRequestPermissionsResultListener {
            override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
                return if (requestCode == requestId) {
                    handler.post {
                        // The callback gets true only when the provider's checkPermissions returns
                        // exactly 1.0f for the grant results.
                        backAction(provider.checkPermissions(grantResults) == 1.0f)
                    }
                    true
                } else {
                    false
                }
            }
        })
        provider.runRequestPermissions(permissions, requestId)
    }

///////////////////Read Compressed

    private fun compressedImage(photoConfig: Config, inputStream: InputStream) = compressedImage(photoConfig, inputStream.readBytes())

    /**
     * Downsampling applies only when the encoded size is over maxFileSize. With the default 5 MB,
     * a 6 MB JPEG is first measured, then decoded with a sample size and inPreferredConfig. A 3 MB
     * one is decoded at full size with default options, so inPreferredConfig is not applied to it.
     */
    private fun compressedImage(photoConfig: Config, bytes: ByteArray): Image? {
        return try {
            val image: Image?
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = photoConfig.maxFileSize < bytes.size

            if (options.inJustDecodeBounds) {
                val maxImageSide = photoConfig.maxImageSide
                // With inJustDecodeBounds set, this call returns no bitmap and only fills outWidth
                // and outHeight, which the sample size is computed from.
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                options.inJustDecodeBounds = false
                options.inSampleSize = Photo.calculateInSampleSize(options, maxImageSide, maxImageSide)
                options.inPreferredConfig = photoConfig.inPreferredConfig
            }
            // The same options object is reused with inJustDecodeBounds cleared, so this call
            // yields the pixels at the computed sample size.
            val bitmap: Bitmap? = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
            // A null from the decoder means the bytes could not be decoded as an image. It becomes
            // a null Image rather than an exception.
            image = if (bitmap == null) {
                null
            } else {
                Image(photoConfig.cacheFile?.absolutePath, null, bitmap)
            }
            image
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

///////////////////Utils

    private fun bytes(photoConfig: Config, bitmap: Bitmap?) = bitmap?.let {
        ByteArrayOutputStream().let {
            // The quality argument comes from Config and is clamped to 10..100 by the Builder. The
            // PNG encoder ignores quality.
            bitmap.compress(photoConfig.format, photoConfig.quality, it)
            val imageBytes = it.toByteArray()
            // The bitmap is left intact after encoding, so the Image that supplied it can still
            // be drawn.
            imageBytes
        }
    }

    private fun saveTo(photoConfig: Config, file: File, image: Image) {
        // An existing file is left alone unless isRewrite is set. If neither bytes nor a bitmap
        // are available, nothing is written.
        if (!file.exists() || photoConfig.isRewrite) {
            val bytes = image.bytes ?: Photo.bytes(photoConfig, image.bitmap)
            if (bytes != null)
                file.writeBytes(bytes)
        }
    }

    /**
     * The sample size doubles until both halved sides fit, so the result is always a power of two
     * and at least 1. For a 6000x4500 image with a 4000 limit, one doubling gives 3000x2250, which
     * fits, so the result is 2.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        var scaleInSample: Int
        var scaleHeight = options.outHeight.toDouble()
        var scaleWidth = options.outWidth.toDouble()

        scaleInSample = 1
        while (scaleHeight > reqHeight || scaleWidth > reqWidth) {
            scaleInSample *= 2
            scaleHeight /= 2
            scaleWidth /= 2
        }

        return scaleInSample
    }

    //Classes

    data class Image(
            val path: String?,
            val bytes: ByteArray?,
            internal var bitmap: Bitmap?
    ) {
        /**
         * A stored bitmap is returned as is. Otherwise the bytes are decoded again on every call
         * and the result is not cached, and null comes back when both are null.
         */
        fun getBitmap() = bitmap ?: bytes?.let { BitmapFactory.decodeByteArray(bytes, 0, bytes.size) }
    }

    /**
     * Instances come from Builder.build, which fixes cacheFile from the folders, file name and
     * format extension. isRewrite and applicationId stay mutable after building.
     */
    data class Config(
            val cacheFile: File? = null,
            var isRewrite: Boolean,
            val isCompress: Boolean,
            val maxFileSize: Long,
            val maxImageSide: Int,
            val quality: Int,
            val format: Bitmap.CompressFormat,
            val inPreferredConfig: Bitmap.Config,
            val isOnlyBitmap: Boolean,
            val isOnlyPath: Boolean,
            var applicationId: String? = null
    ) {
        /**
         * A null fileName yields a Config without a cacheFile, so nothing is saved to disk and the
         * camera path uses a temporary file.
         */
        class Builder(var fileName: String? = null) {

            private var isRewrite = false
            private var folders: List<String>? = null

            private var format = Bitmap.CompressFormat.JPEG
            private var isCompress = true
            private var maxFileSize = 5L * 1024L * 1024L //5MB
            private var maxImageSide = 4000
            private var quality = 90
            private var inPreferredConfig = Bitmap.Config.RGB_565
            private var isOnlyBitmap = true
            private var isOnlyPath = false
            /**
             * This copies Photo.applicationId when the Builder is created, so a later assignment
             * to Photo.applicationId does not reach builders that already exist.
             */
            private var applicationId: String? = Photo.applicationId

            fun setRewrite(value: Boolean): Builder {
                isRewrite = value
                return this
            }

            fun setFolder(value: String?): Builder {
                // Passing null clears any folders set earlier, so the file goes directly into the
                // external files directory.
                folders = if (value != null) listOf(value) else null
                return this
            }

            fun setFolders(value: List<String>): Builder {
                folders = value
                return this
            }

            fun setFileName(value: String): Builder {
                this.fileName = value
                return this
            }

            fun setFormat(value: Bitmap.CompressFormat): Builder {
                format = value
                return this
            }

            fun setCompress(value: Boolean): Builder {
                isCompress = value
                return this
            }

            fun setMaxFileSize(value: Long): Builder {
                maxFileSize = value
                return this
            }

            fun setMaxImageSide(value: Int): Builder {
                maxImageSide = value
                return this
            }

            fun setQuality(value: Int): Builder {
                // Out-of-range values are clamped rather than rejected: 5 becomes 10 and 150
                // becomes 100.
                quality = min(max(10, value), 100)
                return this
            }

            fun setPreferred(value: Bitmap.Config): Builder {
                inPreferredConfig = value
                return this
            }

            fun setOnlyBitmap(value: Boolean): Builder {
                isOnlyBitmap = value
                return this
            }

            fun setOnlyPath(value: Boolean): Builder {
                isOnlyPath = value
                return this
            }

            fun setApplicationId(value: String?): Builder {
                this.applicationId = value
                return this
            }

            /**
             * For example, folders a and b, file name "x" and PNG format give <external files
             * dir>/a/b/x.png. Building with a file name requires Photo.context to be set.
             */
            fun build() = Config(
                    fileName?.let { File(getExternalDir() + separator() + fileName + "." + this.extension) },
                    isRewrite,
                    isCompress,
                    maxFileSize,
                    maxImageSide,
                    quality,
                    format,
                    inPreferredConfig,
                    isOnlyBitmap,
                    isOnlyPath,
                    applicationId
            )

            private fun getExternalDir(): String {
                val ctx = context
                if (ctx != null) {
                    // If the external files directory is unavailable, the prefix is empty, so the
                    // path starts at the separator, for example /a/b/x.jpg.
                    return StringBuilder(ctx.getExternalFilesDir(null)?.absolutePath ?: "").apply {
                        folders?.forEach {
                            this.append(separator() + it)
                        }
                    }.toString()
                } else {
                    throw IllegalStateException("Context undefined")
                }
            }

            private val extension: String
                get() {
                    // Compression formats other than these three get the extension "image".
                    return when (format) {
                        Bitmap.CompressFormat.JPEG -> "jpg"
                        Bitmap.CompressFormat.PNG -> "png"
                        Bitmap.CompressFormat.WEBP -> "webp"
                        else -> "image"
                    }
                }

            private fun separator(): Char {
                return File.separatorChar
            }

            companion object {
                @JvmStatic
                fun getDefault(): Builder {
                    // A fresh UUID per call gives each default config its own file name, so
                    // default saves do not overwrite one another.
                    return Builder(UUID.randomUUID().toString())
                }
            }


        }

    }

    /**
     * These must be assigned before use. A null context makes fromGallery, fromCamera and
     * Builder.build with a file name throw IllegalStateException, and a null applicationId makes
     * fromCamera throw.
     */
    var applicationId: String? = null
    var context: Context? = null

    //Handler

    internal val handler by lazy { Handler(Looper.getMainLooper()) }

    //Utils

    internal fun getTempFile(context: Context): File {
        // The temporary file has no extension. Its name is a random UUID in the external files
        // directory, or in an empty-string parent when that directory is unavailable.
        val cacheDir = context.getExternalFilesDir(null)?.absolutePath.orEmpty()
        val uuid = UUID.randomUUID().toString()
        return File(cacheDir, uuid)
    }

}
