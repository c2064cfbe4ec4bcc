/*
 * Callback for passing an activity's result codes and returned intent onward.
 */
package info.zalvirex.pay

import android.content.Intent

fun interface IOnActivityResultListener {
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?)
}
