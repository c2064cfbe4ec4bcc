/*
 * Callback for a permission request result that answers with a Boolean.
 */
package soft.eac.appmvptemplate.common

interface IOnRequestPermissionsResultListener {

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean
}
