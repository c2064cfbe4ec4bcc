/*
 * Callback for an activity result that answers with a Boolean.
 */
package soft.eac.appmvptemplate.common

import android.content.Intent

interface IOnActivityResultListener {

    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) : Boolean
}
