/*
 * Hosts the payment page and watches it for the redirect address, checking both the start address
 * and every link the page follows. The result is preset to cancelled, so only a matching address
 * turns it into RESULT_OK with that address as data.
 */
package info.zalvirex.app_common.presentation.main.payment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Payment page for PayResultContract: shows the page in a WebView and, once the page goes to
 * PaymentUtils.REDIRECT_URL, finishes with that address as the result data. Back closes it with
 * RESULT_CANCELED.
 */
class PayWebViewActivity : Activity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // Returning true keeps the WebView from loading the redirect page, since the activity
            // finishes instead.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                finishIfRedirected(request.url)
        }
        setContentView(webView)
        setResult(RESULT_CANCELED)
        val url = intent.data ?: return finish()
        if (!finishIfRedirected(url)) webView.loadUrl(url.toString())
    }

    private fun finishIfRedirected(url: Uri): Boolean {
        // This is a prefix match, so the redirect address still counts when a path or query
        // follows it.
        if (!url.toString().startsWith(PaymentUtils.REDIRECT_URL)) return false
        setResult(RESULT_OK, Intent().setData(url))
        finish()
        return true
    }
}
