/*
 * Callback for a back press that answers with a Boolean.
 */
package soft.eac.appmvptemplate.common

interface IOnBackPressedListener {

    fun onBackPressed() : Boolean
}
