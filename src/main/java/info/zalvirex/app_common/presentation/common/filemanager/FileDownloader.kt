/*
 * Starts an ACTION_VIEW intent for a url so another app opens it; nothing here tracks the
 * download.
 */
package info.zalvirex.app_common.presentation.common.filemanager

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Hands file downloads to another app.
 */
object FileDownloader {

    /**
     * Opens the url in the app that handles it (usually the browser), which then downloads the
     * file; throws ActivityNotFoundException when no app handles it.
     */
    fun downloadFromBrowser(context: Context, url: String) {
        // Uri.parse does not validate, so a malformed url still reaches startActivity.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
