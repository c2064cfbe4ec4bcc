/*
 * Binds one item and its click listener to a row view.
 */
package soft.eac.listdelegate

import android.view.View

interface IListItemView<D> {
    fun bind(item: D, onClickListener: View.OnClickListener)
}
