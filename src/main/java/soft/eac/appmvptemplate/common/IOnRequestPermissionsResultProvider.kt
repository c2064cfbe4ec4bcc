/*
 * Registry of permission-result listeners that also starts a permission request under a request
 * code. The two checkPermissions overloads each return a Float, one computed from permission names
 * and the other from the grant results an answer delivers.
 */
package soft.eac.appmvptemplate.common

interface IOnRequestPermissionsResultProvider {

    fun addListener(listener: IOnRequestPermissionsResultListener): Boolean

    fun removeListener(listener: IOnRequestPermissionsResultListener): Boolean

    fun getOnRequestPermissionsResultListeners(): List<IOnRequestPermissionsResultListener>

    fun clearOnRequestPermissionsResultListeners()

    fun runRequestPermissions(permissions: Array<String>, requestCode: Int): Boolean

    fun checkPermissions(permissions: Array<String>): Float

    fun checkPermissions(grantResults: IntArray): Float
}
