/*
 * List row view that inflates the billing help info layout through ABaseView. Its bind ignores
 * both the item and the click listener, so the row shows only the layout's fixed content and sets
 * no click handling.
 */
package info.zalvirex.app_common.presentation.main.other.billing_management

import android.content.Context
import android.util.AttributeSet
import android.view.View
import info.zalvirex.app_common.databinding.ListItemViewBillingHelpInfoBinding
import info.zalvirex.app_domain.billing.CameraBilling
import soft.eac.appmvptemplate.views.ABaseView
import soft.eac.listdelegate.IListItemView

class BillingHelpInfoListItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) :
        ABaseView(ListItemViewBillingHelpInfoBinding::class.java, context, attrs, defStyleAttr), IListItemView<CameraBilling> {

    override fun bind(item: CameraBilling, onClickListener: View.OnClickListener) {

    }
}
