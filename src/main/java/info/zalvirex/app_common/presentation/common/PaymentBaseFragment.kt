/*
 * Base for payment screens that implements the IPayment dialogs and gives subclasses an e-mail
 * dialog for sending a check and an anchored tooltip. The e-mail dialog and the tooltip are each
 * kept in a field, so at most one of each is open. The dialog field is cleared by the dialog's
 * dismiss listener, and an open tooltip is closed before a new one replaces it.
 */
package info.zalvirex.app_common.presentation.common

import android.graphics.Color
import android.util.Patterns
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBinding
import com.github.florent37.viewtooltip.ViewTooltip
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment
import info.zalvirex.app_common.presentation.main.payment.IPayment
import info.zalvirex.app_common.presentation.main.payment.InputEmailView
import info.zalvirex.app_domain.payment.CardPayItem
import soft.eac.appmvptemplate.common.Tools
import soft.eac.listdelegate.AListAdapter

abstract class PaymentBaseFragment(viewBinding: Class<out ViewBinding>) : ABaseFragment(viewBinding),
    IPayment {

    /**
     * Must be assigned by a subclass before the first read; a lateinit read before that throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var adapterCards: AListAdapter<CardPayItem, AListAdapter.DefaultViewHolder<CardPayItem>>

    /**
     * Non-null only while the e-mail dialog is open; it blocks new e-mail dialogs and is reset by
     * the dismiss listener.
     */
    private var dialog: AlertDialog? = null
    private var viewTooltip: ViewTooltip? = null
    protected var cardListExpanded = false

    override fun showStatusPaymentDialog(@StringRes messageId: Int, onDismiss: () -> Unit) {
        val message = getString(messageId)
        showStatusPaymentDialog(message, onDismiss)
    }

    /**
     * onDismiss runs on any dismissal; this dialog is not kept in dialog, so the single-dialog
     * guard does not cover it.
     */
    override fun showStatusPaymentDialog(message: String, onDismiss: () -> Unit) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(message)
            .setOnDismissListener { onDismiss() }
            .show()
    }

    protected fun internalShowInputEmailDialog(email: String?, callback: (String) -> Unit) {
        // Does nothing when the fragment has no activity, or when an e-mail dialog is already
        // shown.
        val context = this@PaymentBaseFragment.activity ?: return
        if (dialog != null) {
            return
        }
        // Declared before the view because the button-enabling callback exists only after
        // createView; until then the safe call drops any change.
        var emailValidListener: ((Boolean) -> Unit)? = null
        val inputEmailView = InputEmailView(context).apply {
            // The primary button is enabled only while the entered e-mail is valid
            onEmailChangedListener = {
                emailValidListener?.invoke(Patterns.EMAIL_ADDRESS.matcher(this@apply.email).matches())
            }
        }
        val builder = SimpleAlertDialogView.Companion.Builder(
            context = context,
            title = getString(R.string.send_check_to_email),
            onDismissListener = {
                this@PaymentBaseFragment.dialog = null
            }
        )
            .setDescription(getString(R.string.send_check_to_email_description))
            .setView(inputEmailView)
            .setPrimaryButton(getString(R.string.payment_btn_send_check_text)) {
                callback(inputEmailView.email)
                // Dismissing runs the dismiss listener, which clears the field so the dialog can
                // be opened again.
                this@PaymentBaseFragment.dialog?.dismiss()
            }
        emailValidListener = builder
            .createView()
            .primaryBtnEnablingListener

        this.dialog = builder
            .create().also {
                it.show()
            }

        // Prefilled only after the validity callback is wired and the dialog is shown; a null
        // email becomes an empty field.
        inputEmailView.email = if (email != null) email else ""
    }

    protected fun showTooltip(view: View) {
        // Closes any earlier tooltip so only the newest one stays on screen.
        viewTooltip?.close()
        // 16 dp is converted to pixels for the current density and used on all four sides; the
        // tooltip hides after 7000 ms or on tap.
        val tooltipFieldPadding = Tools.dp2px(16f, requireContext()).toInt()
        val autoHideTime = 7000L
        this.viewTooltip = ViewTooltip
            .on(this@PaymentBaseFragment, view)
            .autoHide(true, autoHideTime)
            .clickToHide(true)
            .align(ViewTooltip.ALIGN.CENTER)
            .position(ViewTooltip.Position.BOTTOM)
            .padding(
                tooltipFieldPadding,
                tooltipFieldPadding, tooltipFieldPadding, tooltipFieldPadding
            )
            .text(resources.getString(R.string.balance_card_autopay_tooltip))
            .textColor(Color.WHITE)
            .color(
                ResourcesCompat.getColor(
                    resources, R.color.colorPrimary, null
                )
            )
            .arrowWidth(20)
            .arrowHeight(20)
            .distanceWithView(Tools.dp2px(8.0f, requireContext()).toInt())
        viewTooltip?.show()
    }

    protected abstract fun rotateCardArrow(expand: Boolean)
}
