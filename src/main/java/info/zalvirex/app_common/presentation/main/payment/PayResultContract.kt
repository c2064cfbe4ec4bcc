/*
 * Launches the payment WebView with the page address as intent data, and turns its result into the
 * redirect address string.
 */
package info.zalvirex.app_common.presentation.main.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the bank's payment page for the given address and gives back the address the page
 * redirected to (it holds the order id that PaymentUtils.getStatusByUrl checks), or null when the
 * page was closed before the redirect.
 */
class PayResultContract : ActivityResultContract<Uri, String?>() {

    override fun createIntent(context: Context, input: Uri): Intent =
        Intent(context, PayWebViewActivity::class.java).setData(input)

    /**
     * Any code other than RESULT_OK gives null, including the back button's RESULT_CANCELED.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): String? =
        if (resultCode == Activity.RESULT_OK) intent?.dataString else null
}
