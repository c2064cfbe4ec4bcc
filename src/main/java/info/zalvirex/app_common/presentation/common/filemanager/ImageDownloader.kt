/*
 * Writes a bitmap as a JPEG into shared picture storage and later opens a saved image in an
 * external viewer, choosing between two storage schemes by SDK level. Above API 28, saving and
 * lookup both go through MediaStore: saveImage inserts a row under the Pictures folder plus the
 * app folder name, and openNewMethod searches the whole images collection by display name. At API
 * 28 and below, both use a real directory built by initScreenshotFolder, so saveImage and showFile
 * must be given the same dirName for the file to be found. showFile builds the viewing intent once
 * and passes it as a callback to whichever lookup path runs.
 */
package info.zalvirex.app_common.presentation.common.filemanager

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.ActivityNotFoundException
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

import androidx.core.content.FileProvider

import info.zalvirex.app_data.logging.Log

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Сохраняем изображения и показываем их из устройства.
 */
class ImageDownloader {

    /**
     * Сохраняет Файл в папку.
     *
     * @param resolver для работы с содержимым.
     * @param bitmap для записи.
     * @param dirName куда сохранить файл.
     * @param fileName имя файла.
     * @return Удалось сохранить или нет.
     */
    suspend fun saveImage(
        resolver: ContentResolver,
        bitmap: Bitmap,
        dirName: String,
        fileName: String
    ): Boolean {
        return withContext(Dispatchers.IO) {
            // On API 29 and above, MediaStore places the file by RELATIVE_PATH, so dirName is
            // ignored here. The row is inserted first, and the output stream is opened on its
            // content URI.
            val os: OutputStream? = if (android.os.Build.VERSION.SDK_INT > 28) {
                val dir: String = Environment.DIRECTORY_PICTURES + File.separator + getAppFolderName()
                val contentValues = ContentValues()
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, dir)
                val imageUri =
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                // If the insert fails or no stream can be opened, the method returns false before
                // anything is written.
                if (imageUri == null) return@withContext false
                resolver.openOutputStream(imageUri) ?: return@withContext false
            } else {
                // Creates the app folder and the dirName subfolder if they are missing, then opens
                // a stream on the file itself.
                val imagesDir: File? = initScreenshotFolder(dirName)
                val file = File(imagesDir, fileName)
                FileOutputStream(file)
            }
            // use closes the stream after compression, even when compress throws. Quality 90 is on
            // the 0 to 100 scale.
            os.use { outputStream ->
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    90,
                    outputStream
                )
            }
            // True means a stream was obtained and compression ran without throwing.
            return@withContext true
        }
    }

    /**
     * Просмотреть файл на устройстве.
     *
     * @param context для действия просмотра.
     * @param fileName имя файла.
     * @param dirName папка где искать.
     * @param errorAction действие при ошибке.
     */
    fun showFile(context: Context, fileName: String, dirName: String?, errorAction: (e: Exception, path: String?) -> Unit) {
        // Both lookup paths end by calling this callback with the found URI or null. The grant
        // flags let the viewer app open a content URI it has no access of its own to.
        val action: (fileUri: Uri?) -> Unit = { uri ->
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, "image/jpg")
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // Only a missing viewer app is reported through errorAction, along with the URI
                // path, which is null when there is no URI. Any other exception from startActivity
                // reaches the caller.
                errorAction.invoke(e, uri?.path)
            }
        }
        if (android.os.Build.VERSION.SDK_INT > 28) {
            openNewMethod(context, fileName, action)
        } else {
            openOlderMethod(context, fileName, dirName, action)
        }
    }

    private fun openOlderMethod(context: Context, fileName: String, dirName: String?, function: (fileUri: Uri?) -> Unit) {
        val imagesDir: File? = initScreenshotFolder(dirName)
        val file = File(imagesDir, fileName)
        var fileUri: Uri? = null
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            fileUri = FileProvider.getUriForFile(
                context,
                context.packageName + ".provider",
                file
            )
        } else {
            fileUri = Uri.parse("file://" + file.absolutePath)
        }

        function.invoke(fileUri)
    }

    /**
     * Используется Scoped Storage.
     * получаем через MediaStore все изображения, пробегаемся по ним,
     * сравниваем имя каждого файла с искомым
     */
    private fun openNewMethod(context: Context, fileName: String, function: (fileUri: Uri?) -> Unit) {
        // Queries all images on the external volume, oldest first. There is no selection, so name
        // matching is done in the loop below.
        val cursor = context.contentResolver.query(
            collection,
            projection,
            null,
            null,
            sortOrder
        )
        // If the query returns a null cursor, the callback is never called and nothing opens.
        cursor?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID)
            val nameColumn =
                cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME)

            while (cursor.moveToNext()) {
                // Colons become underscores on both sides, so a requested "scan 10:15.jpg" matches
                // a stored "scan 10_15.jpg". Because the test is contains, a stored "copy_scan
                // 10_15.jpg" matches too.
                val nameScreenshot = cursor.getString(nameColumn)
                    .replace(":", "_")
                if (nameScreenshot.contains(fileName.replace(":", "_"))) {
                    val id = cursor.getLong(idColumn)
                    val uri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        id
                    )
                    function.invoke(uri)
                    // The first match wins, which is the oldest image whose name contains the
                    // requested one.
                    return
                }
            }
            // When nothing matches, the callback still runs with null, so the viewer intent is
            // tried without data.
            function.invoke(null)
        }
    }

    // создаем папку в директории приложения, или возвращаем уже существующую папку
    private fun initScreenshotFolder(screenshotFolderName: String?): File? {
        var isScreenshotRootFolderExist = true
        // mkdir creates only one level, so the root folder under external storage has to exist
        // before the subfolder step.
        val screenshotRootFolder = File(
            Environment.getExternalStorageDirectory()
                .toString() + File.separator + getAppFolderName()
        )
        if (!screenshotRootFolder.exists()) {
            isScreenshotRootFolderExist = screenshotRootFolder.mkdir()
        }
        var isScreenshotFolderExist = isScreenshotRootFolderExist
        val screenshotFolder = File(screenshotRootFolder.absolutePath + File.separator + screenshotFolderName)
        if (!screenshotFolder.exists()) {
            isScreenshotFolderExist = screenshotFolder.mkdir()
        }
        // A null result means one of the two folders could not be created; the failure is logged.
        return if (!isScreenshotFolderExist) {
            Log.e(
                javaClass.simpleName,
                "Error when create folder " + screenshotFolder.absolutePath
            )
            null
        } else {
            screenshotFolder
        }
    }

    /**
     * Имя папки приложения.
     */
    private fun getAppFolderName(): String {
        // Saves on both API ranges and the old lookup path all use this name, so they must agree
        // on it.
        return "Good Line"
    }

    companion object {

        /**
         * Коллекция изображений на внешнем хранилище.
         */
        private val collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)

        /**
         * Колонки, запрашиваемые из коллекции.
         */
        private val projection = arrayOf(
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.DISPLAY_NAME
        )

        /**
         * Ascending order makes the search in openNewMethod stop at the earliest added match.
         */
        private const val sortOrder = "${MediaStore.Images.ImageColumns.DATE_ADDED} ASC"
    }
}
