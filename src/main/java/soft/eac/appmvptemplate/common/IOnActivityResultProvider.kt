/*
 * Registry of activity-result listeners that also launches an activity for a result under a
 * request code; adding, removing and launching each report a Boolean.
 */
package soft.eac.appmvptemplate.common

import android.content.Intent

interface IOnActivityResultProvider {

    fun addListener(listener: IOnActivityResultListener): Boolean

    fun removeListener(listener: IOnActivityResultListener): Boolean

    fun getOnActivityResultListeners(): List<IOnActivityResultListener>

    fun clearOnActivityResultListeners()

    fun runActivityForResult(intent: Intent, requestCode: Int): Boolean
}
