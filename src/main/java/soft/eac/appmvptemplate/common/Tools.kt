/*
 * Singleton of Android helpers: loading images into views with Glide, dialing a number, masking
 * text, formatting phone numbers, picking a plural word form, converting dp, opening links and
 * maps, and getting a picture from the gallery or camera. The image path begins in fromGallery or
 * fromCamera. Each registers a one-shot listener on the provider under a random request code, then
 * starts an activity. The listener asks for storage permission, reads the image off the main
 * thread, and decodes and optionally downsamples it through Config. If a cache file is configured
 * it saves the result there, then hands it to the callback. appContext is shared state and must be
 * assigned before any of the image-picking or Config code runs.
 */
package soft.eac.appmvptemplate.common

import android.Manifest
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import io.reactivex.rxjava3.core.Single
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.Random
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import soft.eac.appmvptemplate.common.rx.standardIO

object Tools {

    /**
     * Read by Config.Builder, getTempFile and the picking code; touching it before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var appContext: Context

    fun loadImage(context: Context, target: ImageView, url: String?, placeholder: Int = 0) {
        // The safe call yields null for a null url and true for an empty one, so both return
        // before Glide is touched.
        if (url?.isEmpty() != false) return
        Glide.with(context)
            .load(url)
            .apply {
                if (placeholder != 0)
                    placeholder(placeholder).error(placeholder)
            }
            .into(target)
    }

    /**
     * Same as loadImage but crops to a circle; a zero placeholder means no placeholder or error
     * drawable is set.
     */
    fun loadCircleImage(context: Context, target: ImageView, url: String?, placeholder: Int = 0) {
        if (url?.isEmpty() != false) return
        Glide.with(context).load(url)
            .apply {
                if (placeholder != 0)
                    placeholder(placeholder).error(placeholder)
            }
            .circleCrop()
            .into(target)
    }

    /**
     * Returns true once a call intent was started or a permission request is pending. Returns
     * false when the number has no digits or startActivity throws, for example a SecurityException
     * without CALL_PHONE.
     */
    @Suppress("DEPRECATION")
    fun call(context: Context, phone: String, provider: IOnRequestPermissionsResultProvider? = null, requestId: Int = 9999): Boolean {
        if (provider != null) {
            val permissions = arrayOf(Manifest.permission.CALL_PHONE)
            val r = provider.checkPermissions(permissions)
            // The code treats exactly 1f from the provider as granted; any other value leads to a
            // permission request.
            if (r != 1f) {
                // The listener removes itself on its own request code and retries without a
                // provider, so the retry dials directly instead of asking again.
                provider.addListener(object : IOnRequestPermissionsResultListener {
                    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
                        if (requestCode != requestId) return false
                        provider.removeListener(this)
                        val r = provider.checkPermissions(grantResults)
                        if (r == 1f) {
                            call(context, phone)
                        }
                        return true
                    }
                })
                provider.runRequestPermissions(permissions, requestId)
                // True here only means the request was sent; the actual call, if granted, happens
                // later inside the listener.
                return true
            }
        }

        // Strips everything but digits, e.g. "8 (916) 123-45-67" becomes "89161234567". Eleven or
        // more digits keep only the last ten with a +7 prefix, giving "+79161234567". Shorter
        // numbers are dialed as they are.
        var number = phone.replace("[^\\d]+".toRegex(), "")
        if (number.length >= 11) {
            number = "+7" + number.substring(number.length - 10)
        }

        var result = false

        if (number.isNotEmpty()) {
            try {
                val intentCall = Intent()
                intentCall.action = Intent.ACTION_CALL
                intentCall.data = Uri.parse("tel:" + number)
                context.startActivity(intentCall)
                result = true
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return result
    }

    /**
     * Walks the mask left to right, copying literal characters and replacing each character found
     * in replacement with the next character of text. For example, mask "+7 (***) *** ****" with
     * text "9161234567" and replacement "*" gives "+7 (916) 123 4567".
     */
    @Suppress("SimplifyBooleanWithConstants")
    fun applyMask(
        mask: String,
        text: String,
        replacement: String,
        showMask: Boolean = false,
        completeMask: Boolean = false,
        showAllMask: Boolean = false
    ): String {

        // An empty mask, text or replacement returns text unchanged, so the loop below can assume
        // at least one input character.
        if (mask.isEmpty() || text.isEmpty() || replacement.isEmpty()) return text

        val patternString = StringBuilder("")
        var isEscaped = false
        var i = 0
        val patternLength = mask.length
        var valueIndex = 0
        val valueLength = text.length
        while (i < patternLength) {

            val patternChar = mask[i]
            val nextIndex = ++i


            // Once text is used up the output stops before the next literal, so "916" under the
            // phone mask yields "+7 (916". With completeMask the literals keep going until the
            // next placeholder, yielding "+7 (916) ".
            if (valueIndex == valueLength && !completeMask) break

            // A backslash makes the following mask character literal even when it appears in
            // replacement; the backslash itself is never output.
            if (isEscaped) {
                patternString.append(patternChar)
                isEscaped = false
                continue
            }
            isEscaped = patternChar == '\\'

            if (isEscaped) continue

            // With showAllMask every mask character, placeholders included, is copied and no text
            // is consumed, so the result is the mask minus its escapes.
            if (replacement.indexOf(patternChar) == -1 || showAllMask) {
                patternString.append(patternChar)
                continue
            }

            if ((valueIndex == valueLength) && completeMask) break

            if (showMask && text.length < valueIndex + 1) {
                break
            }

            val charAt = text[valueIndex]
            patternString.append(charAt)
            valueIndex = valueIndex + 1

            // Stops after filling a placeholder that was the last mask character.
            if (nextIndex >= patternLength) break

        }

        return patternString.toString()
    }

    private val phoneFormat by lazy { "[^\\d]+".toRegex() }
    /**
     * Keeps the last ten digits when there are eleven or more, then applies the +7 mask. Shorter
     * input is masked only as far as it goes, e.g. "12345" gives "+7 (123) 45".
     */
    fun maskedPhone(phone: String): String {

        var res = phone.replace(phoneFormat, "")
        if (res.length >= 11) {
            res = res.substring(res.length - 10)
        }
        res = applyMask("+7 (***) *** ****", res, "*")
        return res
    }

    /**
     * Null views are ignored. Hiding uses GONE, so the view also gives up its layout space.
     */
    fun visible(view: View?, state: Boolean) {
        view ?: return
        view.visibility = if (state) View.VISIBLE else View.GONE
    }


    /**
     * Picks a word form by the number's last digits: forms[0] for 1, 21 or 101; forms[1] for 2–4,
     * 22 or 34; forms[2] for 0, 5–20 and any value ending in 11–19, such as 112. Negative values
     * use their absolute value, and forms needs at least three entries.
     */
    @JvmStatic
    fun morph(value: Int, forms: Array<String>): String =
        when (abs(value) % 100) {
            in 11..19 -> forms[2]
            else -> when (abs(value) % 10) {
                in 2..4 -> forms[1]
                1 -> forms[0]
                else -> forms[2]
            }
        }

    /**
     * Scales by the display density, e.g. 16dp on a density of 2.0 gives 32px.
     */
    fun dp2px(dp: Float, context: Context): Float {
        val metrics = context.resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
    }

    /**
     * Any failure to start the view intent, including having no app to handle the URI, is printed
     * and reported as false.
     */
    fun openUrl(context: Context, url: String): Boolean {

        return try {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            context.startActivity(i)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    }

    /**
     * Returns false if no activity takes the intent, e.g. when the targeted maps app is not
     * installed.
     */
    fun openLocation(context: Context, lat: Double, lng: Double, isYandex: Boolean = false): Boolean {
        return try {
            val mapsIntent = Intent(Intent.ACTION_VIEW)
            // The yandexmaps URI puts longitude first in pt, while the navigation URI below takes
            // latitude first.
            val url = if (isYandex) {
                Uri.parse("yandexmaps://maps.yandex.ru/?pt=$lng,$lat&z=15&l=map")
            } else {
                // Pinning the package means only that app can receive the intent; otherwise
                // startActivity throws and false is returned.
                mapsIntent.setPackage("com.google.android.apps.maps")
                Uri.parse("google.navigation:q=$lat,$lng")
            }
            mapsIntent.data = url
            context.startActivity(mapsIntent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    }

    /**
     * Settings for reading a picked image. cacheFile, when set, is where the result is written.
     * The compression fields drive downsampling in compressedImage, and applicationId forms the
     * FileProvider authority in fromCamera.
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
        val applicationId: String
    ) {

        /**
         * Collects settings and resolves the cache file path only in build, so setters may be
         * called in any order.
         */
        class Builder(val applicationId: String, var fileName: String? = null) {
            private var isRewrite: Boolean = false
            private var folders: List<String>? = null
            private var format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
            private var isCompress: Boolean = false
            /**
             * Five MiB, 5 × 1,048,576 = 5,242,880 bytes; larger inputs are downsampled when
             * compression is on.
             */
            private var maxFileSize: Long = (5L shl 20)
            private var maxImageSide: Int = 4000
            private var quality: Int = 90
            private var inPreferredConfig: Bitmap.Config = Bitmap.Config.RGB_565
            private var isOnlyBitmap: Boolean = true
            private var isOnlyPath = false

            fun setRewrite(isRewrite: Boolean) = apply { this.isRewrite = isRewrite }

            fun setFolder(folder: String?) = apply {
                this.folders = if (folder == null) null else listOf(folder)
            }

            fun setFolders(folders: List<String>) = apply { this.folders = folders }

            // Renamed on the JVM so it does not clash with the property setter
            @JvmName("setFileName_2")
            fun setFileName(fileName: String) = apply { this.fileName = fileName }

            fun setFormat(format: Bitmap.CompressFormat) = apply { this.format = format }

            fun setCompress(compress: Boolean) = apply { this.isCompress = compress }

            fun setMaxFileSize(maxFileSize: Long) = apply { this.maxFileSize = maxFileSize }

            fun setMaxImageSide(maxImageSide: Int) = apply { this.maxImageSide = maxImageSide }

            /**
             * Clamped to 10..100, so setQuality(5) stores 10 and setQuality(150) stores 100.
             */
            fun setQuality(quality: Int) = apply { this.quality = Math.min(Math.max(10, quality), 100) }

            fun setPreferred(preferredConfig: Bitmap.Config) = apply { this.inPreferredConfig = preferredConfig }

            fun setOnlyBitmap(onlyBitmap: Boolean) = apply { this.isOnlyBitmap = onlyBitmap }

            fun setOnlyPath(onlyPath: Boolean) = apply { this.isOnlyPath = onlyPath }

            fun build(): Config {

                // No file name means no cache file. With folders ["img", "u"], name "avatar" and
                // PNG, the path is the external files dir plus "/img/u/avatar.png".
                val cache = if (fileName == null) null else File(externalDir + separator + fileName + "." + extension)
                return Config(cache, isRewrite, isCompress, maxFileSize, maxImageSide, quality, format, inPreferredConfig, isOnlyBitmap, isOnlyPath, applicationId)
            }

            private val externalDir: String
                get() {
                    // If external storage is unavailable the base is an empty string, so the path
                    // starts directly at the separator.
                    val builder = StringBuilder(appContext.getExternalFilesDir(null)?.absolutePath ?: "")

                    folders?.forEach { folder ->
                        builder.append(separator + folder)
                    }
                    return builder.toString()
                }

            /**
             * Any format constant not listed, such as the newer lossy or lossless WebP values,
             * gets the extension "image".
             */
            private val extension: String
                get() = when (format) {
                    Bitmap.CompressFormat.JPEG -> "jpg"
                    Bitmap.CompressFormat.PNG -> "png"
                    Bitmap.CompressFormat.WEBP -> "webp"
                    else -> "image"
                }

            private val separator: Char
                get() = File.separatorChar

            /**
             * Uses the package name as applicationId, so the FileProvider authority becomes the
             * package name plus ".provider".
             */
            companion object {
                @JvmStatic
                fun getDefault() = Builder(appContext.packageName)
            }
        }
    }

    /**
     * Uses default settings: no cache file, no compression and bitmap-only output.
     */
    fun fromGallery(provider: IPermissionAndResultProvider, callback: (Image?) -> Unit) {
        fromGallery(provider, Config.Builder.getDefault().build(), callback)
    }

    /**
     * The callback gets null on failure. It is never called when the user cancels the picker.
     */
    fun fromGallery(provider: IPermissionAndResultProvider, config: Config, callback: (Image?) -> Unit) {

        // Codes fall in 0..32766, which keeps them inside the range activity request codes allow.
        val requestID = Random().nextInt(0x7FFF)

        provider.addListener(object : IOnActivityResultListener {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
                // Foreign request codes return false and leave this listener registered for its
                // own result.
                if (requestCode != requestID) return false
                provider.removeListener(this)
                if (resultCode == RESULT_OK && data != null) {
                    val uri = data.data

                    if (uri != null) {
                        val contentResolver = appContext.contentResolver
                        // An input stream from the content resolver is tried first. A file path
                        // from the media store is the fallback, because some URIs cannot be opened
                        // directly.
                        val inputStream = openInputStream(uri, contentResolver)
                        if (inputStream != null) {
                            readImage(provider, config, inputStream, callback)
                            return true
                        } else {
                            val path = contentResolver.getRealPath(uri)
                            if (path != null) {
                                readImage(provider, config, path, callback)
                                return true
                            }
                        }
                    }
                    // Reached when the result carries no URI or neither a stream nor a path could
                    // be obtained.
                    callback(null)
                } else {
                    // A cancelled pick is silent; any other non-OK result reports null.
                    if (resultCode != RESULT_CANCELED) {
                        callback(null)
                    }
                }
                return true
            }
        })

        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"

        // If the provider could not start the picker, the caller is told at once.
        if (!provider.runActivityForResult(intent, requestID))
            callback(null)
    }

    fun fromCamera(provider: IPermissionAndResultProvider, callback: (Image?) -> Unit) {
        fromCamera(provider, Config.Builder.getDefault().build(), callback)
    }

    fun fromCamera(provider: IPermissionAndResultProvider, config: Config, callback: (Image?) -> Unit) {

        // Camera permission is requested first; a denial ends with callback(null).
        checkPermissions(provider, arrayOf(Manifest.permission.CAMERA)) { r ->
            if (r) {
                val flagDel = AtomicBoolean()
                // Without a configured cache file, the photo goes to a UUID-named file in the
                // external files dir.
                var file = config.cacheFile?.let { it } ?: run {
                    flagDel.set(true)
                    getTempFile()
                }

                val cameraFile = Uri.fromFile(file)
                // The camera app receives a content URI from FileProvider, which needs a provider
                // declared under applicationId plus ".provider". The file URI above is kept only
                // to read the path back afterwards.
                val uri = FileProvider.getUriForFile(appContext, config.applicationId + ".provider", file!!)

                val requestID = Random().nextInt(0x7FFF)

                val listener = object : IOnActivityResultListener {
                    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
                        if (requestCode != requestID) return false
                        provider.removeListener(this)
                        if (resultCode == RESULT_OK) {
                            // The photo is read back from the same file the camera wrote to.
                            val path = cameraFile.encodedPath
                            if (path != null) {
                                readImage(provider, config, path, callback)
                            } else {
                                callback(null)
                            }
                        } else {
                            if (resultCode != RESULT_CANCELED) {
                                callback(null)
                            }
                        }
                        return true
                    }
                }

                // The listener is added before the activity starts, so the result cannot arrive
                // with no listener in place.
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)

                provider.addListener(listener)
                if (!provider.runActivityForResult(intent, requestID))
                    callback(null)

            } else {
                callback(null)
            }
        }
    }

    private fun getTempFile(): File =
        File(appContext.getExternalFilesDir(null)?.absolutePath ?: "", UUID.randomUUID().toString())

    @Suppress("DEPRECATION")
    private const val projection = MediaStore.Images.Media.DATA

    private fun openInputStream(uri: Uri, resolver: ContentResolver): InputStream? =
        try {
            resolver.openInputStream(uri)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }

    /**
     * Queries the media store DATA column and uses the first row. If the query returns null, has
     * no rows or lacks the column, it falls back to the URI's own path component.
     */
    private fun ContentResolver.getRealPath(fileUri: Uri): String? {
        var path: String? = null

        query(fileUri, arrayOf(projection), null, null, null)?.let {
            it.use { cursor ->
                if (!cursor.moveToFirst()) return@use
                val columnIndex = cursor.getColumnIndex(projection)
                path = if (columnIndex > -1) cursor.getString(columnIndex) else null
            }
        }
        if (path == null) {
            path = fileUri.path

        }
        return path
    }



    /**
     * Result handed to callers. A bitmap-only result has bytes null, and path is the cache file
     * path or null.
     */
    data class Image(val path: String?, val bytes: ByteArray?, internal var bitmap: Bitmap?) {

        /**
         * Decodes bytes again on every call when no bitmap is held; the decoded bitmap is not
         * stored.
         */
        fun getBitmap(): Bitmap? {
            var out = bitmap

            if (out == null) {
                out = bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            }
            return out
        }
    }


    /**
     * One-shot permission request under a random code; the callback receives true only when the
     * provider returns exactly 1f for the grant results.
     */
    private fun checkPermissions(provider: IOnRequestPermissionsResultProvider, permissions: Array<String>, callback: (Boolean) -> Unit) {
        val requestID = Random().nextInt(0x7FFF)

        provider.addListener(object : IOnRequestPermissionsResultListener {
            override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
                if (requestCode != requestID) return false
                provider.removeListener(this)
                val r = provider.checkPermissions(grantResults)
                callback(r == 1f)
                return true
            }
        })

        provider.runRequestPermissions(permissions, requestID)
    }

    /**
     * Doubles the sample size until both sides fit. For example, 8000x6000 with a limit of 4000
     * goes 8000→4000 and 6000→3000 and returns 2. A side exactly equal to the limit already fits.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // Raw height and width of image
        var height = options.outHeight.toDouble()
        var width = options.outWidth.toDouble()
        var i = 1

        while (height > reqHeight || width > reqWidth) {

            i *= 2
            height /= 2.0
            width /= 2.0
        }

        return i
    }

    /**
     * Recycles the bitmap after compressing it, so callers must pass a bitmap they no longer need.
     */
    private fun encodeBitmap(config: Config, bitmap: Bitmap?): ByteArray? {

        if (bitmap == null) return null

        val bytes = ByteArrayOutputStream()
        bitmap.compress(config.format, config.quality, bytes)
        val bitmapdata = bytes.toByteArray()
        bitmap.recycle()
        return bitmapdata
    }

    @Throws(IOException::class)
    private fun saveTo(config: Config, file: File, data: Image) {

        // An existing file is kept unless isRewrite is set.
        if (!file.exists() || config.isRewrite) {
            // Raw bytes are written as they are. Otherwise a copy of the bitmap is encoded,
            // because encodeBitmap recycles its input and the Image's own bitmap must stay usable.
            val pathPhoto = data.bytes ?: encodeBitmap(config, data.bitmap?.let { it.copy(it.config, false) })
            if (pathPhoto != null) {
                file.writeBytes(pathPhoto)
            }
        }
    }

    private fun compressedImage(config: Config, stream: InputStream): Image? =
        compressedImage(config, stream.readBytes())

    /**
     * Reads bounds only when the data exceeds maxFileSize, then decodes with a power-of-two sample
     * size and the preferred pixel config. Smaller data is decoded at full size with default
     * options. The result carries the bitmap but no bytes.
     */
    private fun compressedImage(config: Config, readBytes: ByteArray): Image? {
        try {
            var outBitmap: Bitmap? = null

            val options = BitmapFactory.Options()

            options.inJustDecodeBounds = readBytes.size > config.maxFileSize

            if (options.inJustDecodeBounds) {
                val maxSide = config.maxImageSide
                BitmapFactory.decodeByteArray(readBytes, 0, readBytes.size, options)
                options.inSampleSize = calculateInSampleSize(options, maxSide, maxSide)
                options.inJustDecodeBounds = false
                options.inPreferredConfig = config.inPreferredConfig
            }

            // In the small-file branch options are untouched, so inPreferredConfig applies only to
            // downsampled images.
            outBitmap = BitmapFactory.decodeByteArray(readBytes, 0, readBytes.size, options)


            return outBitmap?.let { Image(config.cacheFile?.absolutePath, null, bitmap = it) }

        } catch (e: Throwable) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Without compression the Image keeps both the raw bytes and a full decode of them; any decode
     * error returns null.
     */
    private fun readImage(config: Config, readBytes: ByteArray): Image? {
        try {
            return if (config.isCompress) compressedImage(config, readBytes) else {
                val out = Image(config.cacheFile?.absolutePath, readBytes, BitmapFactory.decodeByteArray(readBytes, 0, readBytes.size))
                out
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * With compression the whole stream is read into memory first; otherwise it is decoded
     * straight from the stream.
     */
    private fun readBitmap(config: Config, stream: InputStream): Bitmap? {
        var out: Bitmap? = null
        try {
            if (config.isCompress) {
                val image = compressedImage(config, stream)
                out = image?.bitmap
            } else {
                out = BitmapFactory.decodeStream(stream)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return out
    }

    /**
     * Decodes per the config and, if a cache file is set, makes sure its directory exists,
     * throwing IOException otherwise. It saves the result there and then calls the callback
     * synchronously on the current thread.
     */
    @Throws(IOException::class)
    private fun readImage(config: Config, stream: InputStream, callback: (Image?) -> Unit) {

        var data: Image? = null

        val file = config.cacheFile

        if (file == null) {

            // isOnlyBitmap yields an Image with no bytes; otherwise the bytes are kept as well
            // when compression is off.
            if (config.isOnlyBitmap) {
                val bitmap = readBitmap(config, stream)
                data = bitmap?.let { Image(null, null, bitmap) }
            } else {
                val bytes = stream.readBytes()
                data = readImage(config, bytes)
            }

        } else {
            val dir = file.parentFile
            if (dir == null || (!dir.exists() && !dir.mkdirs())) {
                throw IOException("$dir")
            }


            if (config.isOnlyBitmap) {
                val bitmap = readBitmap(config, stream)
                data = bitmap?.let { Image(file.absolutePath, null, bitmap) }
            } else {
                val bytes = stream.readBytes()
                data = readImage(config, bytes)
            }

        }

        if (file != null && data != null) {
            saveTo(config, file, data)
        }

        callback(data)
    }

    /**
     * Turns a file path into a stream once storage permission is granted, then goes on through the
     * stream overload.
     */
    private fun readImage(provider: IPermissionAndResultProvider, config: Config, path: String, callback: (Image?) -> Unit) {
        checkPermissions(provider, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)) { r ->
            if (r) {
                val file = File(path)
                val fis = FileInputStream(file)
                readImage(provider, config, fis, callback)
            } else {
                callback(null)
            }
        }
    }

    /**
     * Reads and decodes on the IO scheduler through standardIO. A null image makes the non-null
     * assertion throw inside create, which ends in the onError handler and callback(null).
     */
    private fun readImage(provider: IPermissionAndResultProvider, config: Config, stream: InputStream, callback: (Image?) -> Unit) {
        checkPermissions(provider, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)) { r ->
            if (r) {

                Single.create<Image> { emitter ->
                    readImage(config, stream) { image ->
                        emitter.onSuccess(image!!)
                    }
                }.standardIO(onSuccess = {
                    callback(it)
                }, onError = {
                    it.printStackTrace()
                    callback(null)
                })

            } else {
                callback(null)
            }
        }
    }
}
