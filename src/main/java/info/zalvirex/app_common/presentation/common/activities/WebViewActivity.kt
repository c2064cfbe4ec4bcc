/*
 * Loads the intent's data URI into a WebView and hides the progress bar once a page finishes. The
 * client set here keeps link navigation inside the activity.
 */
package info.zalvirex.app_common.presentation.common.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import info.zalvirex.app_common.databinding.ActivityWebViewBinding

/**
 * Shows a page inside the app; links on it open in the same WebView. The loader is shown until
 * the first page has loaded.
 */
class WebViewActivity : AppCompatActivity() {

    companion object {
        fun show(context: Context, uri: Uri) {
            // The URI goes in as the intent data, which onCreate reads back.
            context.startActivity(Intent(context, WebViewActivity::class.java).setData(uri))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Runs for every finished page; once hidden, the loader is never shown again.
                binding.pbLoading.visibility = View.GONE
            }
        }
        // Without a data URI nothing loads and the loader stays visible.
        intent.data?.let { binding.webView.loadUrl(it.toString()) }
    }
}
