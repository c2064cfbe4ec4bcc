// Stand-in for Google Pay (com.google.android.gms.wallet): a local billing stand-in, not the real
// library.
package com.google.android.gms.wallet

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task

/**
 * Turns the outcome of a payment task into an activity result for the given request code.
 */
object AutoResolveHelper {

    const val RESULT_ERROR = 1

    private const val EXTRA_STATUS_CODE = "com.google.android.gms.wallet.AutoResolveHelper.statusCode"
    private const val EXTRA_STATUS_MESSAGE = "com.google.android.gms.wallet.AutoResolveHelper.statusMessage"

    /**
     * When the task completes, the activity's onActivityResult gets RESULT_OK with the payment
     * data, RESULT_CANCELED for a cancelled task, or RESULT_ERROR with the failure's status.
     */
    @JvmStatic
    fun <T> resolveTask(task: Task<T>, activity: Activity, requestCode: Int) {
        task.addOnCompleteListener { completed ->
            val data = Intent()
            val resultCode = when {
                completed.isCanceled -> Activity.RESULT_CANCELED
                completed.isSuccessful -> {
                    (completed.result as? PaymentData)?.let { data.putExtra(PaymentData.EXTRA_PAYMENT_DATA, it.toJson()) }
                    Activity.RESULT_OK
                }
                else -> {
                    val status = (completed.exception as? ApiException)?.status
                        ?: Status(CommonStatusCodes.INTERNAL_ERROR, completed.exception?.message)
                    data.putExtra(EXTRA_STATUS_CODE, status.statusCode)
                    data.putExtra(EXTRA_STATUS_MESSAGE, status.statusMessage)
                    RESULT_ERROR
                }
            }
            deliverResult(activity, requestCode, resultCode, data)
        }
    }

    /**
     * The status of a RESULT_ERROR intent, or null when the intent carries none.
     */
    @JvmStatic
    fun getStatusFromIntent(data: Intent?): Status? {
        if (data == null || !data.hasExtra(EXTRA_STATUS_CODE)) return null
        return Status(data.getIntExtra(EXTRA_STATUS_CODE, CommonStatusCodes.INTERNAL_ERROR), data.getStringExtra(EXTRA_STATUS_MESSAGE))
    }

    private fun deliverResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent) {
        // This stub calls the activity's onActivityResult directly by reflection and never starts
        // a resolution. The library first opens the resolution screen when the failure's status
        // carries one, and otherwise hands the result back through the activity's normal result
        // delivery.
        val onActivityResult = Activity::class.java.getDeclaredMethod(
            "onActivityResult", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Intent::class.java
        )
        onActivityResult.isAccessible = true
        onActivityResult.invoke(activity, requestCode, resultCode, data)
    }
}
