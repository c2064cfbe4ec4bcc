/*
 * Describes the navigation action from the detail screen to the status screen. The outer class
 * cannot be constructed, so the companion factory is the only way to get the action. Each time
 * arguments is read, a fresh Bundle is built holding status, filePath and fileUri, and null values
 * are written under their keys as well.
 */
package info.zalvirex.app_common.presentation.main.payment.check.detail

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import info.zalvirex.app_common.R
import java.io.Serializable

class PaymentCheckDetailFragmentDirections private constructor() {
    private data class ActionPaymentCheckDetailFragmentToStatusCheckFragment(
        val status: Int,
        val filePath: String? = null,
        val fileUri: Uri? = null
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_paymentCheckDetailFragment_to_statusCheckFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("status", this.status)
                result.putString("filePath", this.filePath)
                // Uri implements Parcelable, so the first branch is taken. If it matched neither
                // interface, the fileUri key would be left out without any error.
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                    result.putParcelable("fileUri", this.fileUri as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    result.putSerializable("fileUri", this.fileUri as Serializable?)
                }
                return result
            }
    }

    companion object {
        fun actionPaymentCheckDetailFragmentToStatusCheckFragment(
            status: Int,
            filePath: String? = null,
            fileUri: Uri? = null
        ): NavDirections =
            ActionPaymentCheckDetailFragmentToStatusCheckFragment(status, filePath, fileUri)
    }
}
