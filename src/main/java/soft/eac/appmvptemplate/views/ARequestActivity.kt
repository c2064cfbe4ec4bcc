/*
 * Routes activity results, permission results and back presses from the activity to listeners
 * registered through three provider interfaces. Each kind keeps its own list, locked by
 * synchronizing on that list, and adding a listener that is already present returns false. On a
 * result callback the listeners are asked in order; the first that returns true is removed and
 * ends dispatch, otherwise the superclass handles it. runRequestPermissions either asks the system
 * or posts an all-granted result through the same onRequestPermissionsResult path. Back presses
 * stop at the first listener returning true, which stays registered.
 */
package soft.eac.appmvptemplate.views

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import soft.eac.appmvptemplate.common.IOnActivityResultListener
import soft.eac.appmvptemplate.common.IOnBackPressedListener
import soft.eac.appmvptemplate.common.IOnBackPressedProvider
import soft.eac.appmvptemplate.common.IOnRequestPermissionsResultListener
import soft.eac.appmvptemplate.common.IPermissionAndResultProvider

abstract class ARequestActivity : ABaseActivity, IPermissionAndResultProvider, IOnBackPressedProvider {

    private val resultListeners = ArrayList<IOnActivityResultListener>()
    private val permissionListeners = ArrayList<IOnRequestPermissionsResultListener>()
    private val backPressedListeners = ArrayList<IOnBackPressedListener>()
    /**
     * Created lazily and bound to the main looper; onPermissions uses it to post synthetic results
     * to the UI thread.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmOverloads
    constructor(@LayoutRes layoutId: Int = 0, @IdRes containerId: Int = 0) : super(layoutId, containerId)

    @JvmOverloads
    constructor(viewBinding: Class<*>, @IdRes containerId: Int = 0) : super(viewBinding, containerId)

    /**
     * Returns false instead of throwing when the launch fails, for example when no activity
     * matches the intent.
     */
    override fun runActivityForResult(intent: Intent, requestCode: Int): Boolean =
        try {
            startActivityForResult(intent, requestCode)
            true
        } catch (ex: Throwable) {
            ex.printStackTrace()
            false
        }

    /**
     * Returns a copy taken under the lock, so callers can iterate while listeners are added or
     * removed.
     */
    override fun getOnActivityResultListeners(): List<IOnActivityResultListener> =
        synchronized(resultListeners) {
            ArrayList(resultListeners)
        }

    override fun addListener(l: IOnActivityResultListener): Boolean =
        synchronized(resultListeners) {
            if (!resultListeners.contains(l)) resultListeners.add(l) else false
        }

    override fun removeListener(l: IOnActivityResultListener): Boolean =
        synchronized(resultListeners) {
            resultListeners.remove(l)
        }

    override fun clearOnActivityResultListeners() =
        synchronized(resultListeners) {
            resultListeners.clear()
        }

    /**
     * Fraction of entries equal to PERMISSION_GRANTED, from 0 to 1: for three results with two
     * granted it returns 2/3, about 0.667. An empty array gives 0.
     */
    override fun checkPermissions(permissions: IntArray): Float =
        if (permissions.isEmpty()) 0f
        else {
            var sum = 0f
            permissions.forEach { permission ->
                if (permission == PackageManager.PERMISSION_GRANTED) {
                    sum++
                }
            }
            sum / permissions.size
        }

    /**
     * Same fraction, but checks each permission name against this process; only a result of
     * exactly 1 means every permission is held.
     */
    override fun checkPermissions(permissions: Array<String>): Float =
        if (permissions.isEmpty()) 0f
        else {
            var sum = 0f
            permissions.forEach { permission ->
                if (checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                    sum++
                }
            }
            sum / permissions.size
        }

    /**
     * True means a system request was started and the answer comes later. False means the
     * all-granted result was posted instead, because every permission is already held or because
     * the device is below API 23, where runtime requests don't exist.
     */
    override fun runRequestPermissions(permissions: Array<String>, requestCode: Int): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkPermissions(permissions) == 1f) {
                onPermissions(permissions, requestCode)
                false
            } else {
                requestPermissions(permissions, requestCode)
                true
            }
        } else {
            onPermissions(permissions, requestCode)
            false
        }

    // reports all permissions as granted without asking the system
    private fun onPermissions(permissions: Array<String>, requestCode: Int) {
        // Posting delays the callback until after the current call returns, so code following
        // runRequestPermissions runs before listeners see the result.
        handler.post {
            val grantResults = IntArray(permissions.size)
            for (i in 0 until grantResults.size) {
                grantResults[i] = PackageManager.PERMISSION_GRANTED
            }
            onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun getOnRequestPermissionsResultListeners(): List<IOnRequestPermissionsResultListener> =
        ArrayList(permissionListeners)

    override fun addListener(l: IOnRequestPermissionsResultListener): Boolean =
        synchronized(permissionListeners) {
            if (!permissionListeners.contains(l)) permissionListeners.add(l) else false
        }

    override fun removeListener(l: IOnRequestPermissionsResultListener): Boolean =
        synchronized(permissionListeners) {
            permissionListeners.remove(l)
        }

    override fun clearOnRequestPermissionsResultListeners() =
        synchronized(permissionListeners) {
            permissionListeners.clear()
        }

    override fun getOnBackPressedListeners(): List<IOnBackPressedListener> =
        ArrayList(backPressedListeners)

    override fun addListener(l: IOnBackPressedListener): Boolean =
        synchronized(backPressedListeners) {
            if (!backPressedListeners.contains(l)) backPressedListeners.add(l) else false
        }

    override fun removeListener(l: IOnBackPressedListener): Boolean =
        synchronized(backPressedListeners) {
            backPressedListeners.remove(l)
        }

    override fun clearOnBackPressedListeners() =
        synchronized(backPressedListeners) {
            backPressedListeners.clear()
        }

    /**
     * A listener returning true is treated as the owner of this result: it is removed, and the
     * superclass is not called.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        synchronized(resultListeners) {
            val iterator = resultListeners.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().onActivityResult(requestCode, resultCode, data)) {
                    iterator.remove()
                    return
                }
            }
        }
        // Reached only when no listener claimed the result.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        synchronized(permissionListeners) {
            val iterator = permissionListeners.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                    iterator.remove()
                    return
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Listeners that consume the back press stay registered; if none does, the default back
     * behaviour runs.
     */
    override fun onBackPressed() {
        synchronized(backPressedListeners) {
            backPressedListeners.forEach {
                if (it.onBackPressed()) {
                    return
                }
            }
        }
        super.onBackPressed()
    }

}
