/*
 * Registry of back-press listeners that can be added, removed, listed and cleared.
 */
package soft.eac.appmvptemplate.common

interface IOnBackPressedProvider {

    fun addListener(listener: IOnBackPressedListener) : Boolean

    fun removeListener(listener: IOnBackPressedListener): Boolean

    fun getOnBackPressedListeners(): List<IOnBackPressedListener>

    fun clearOnBackPressedListeners()
}
