/*
 * Card payment step of the add-camera flow. It renders what CardPresenter pushes through ICardView
 * and sends clicks, the receipt e-mail and the payment outcome back to it. The injected presenter
 * is handed to Moxy through providePresenter and gets the serial number from the navigation args
 * once the view exists. A payment URL is opened through payLauncher, whose result goes back to the
 * presenter. The final outcome goes to the AddCameraFlowFragment two parents up.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.card

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs

import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentCardBinding
import info.zalvirex.app_common.presentation.common.SimpleAlertDialogView
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment
import info.zalvirex.app_common.presentation.main.cameras.add_camera.AddCameraFlowFragment
import info.zalvirex.app_common.presentation.main.cameras.add_camera.AddCameraResult
import info.zalvirex.app_common.presentation.main.payment.InputEmailView
import info.zalvirex.app_common.presentation.main.payment.PayResultContract
import info.zalvirex.app_domain.billing.PayBillingResult

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CardFragment : ABaseFragment(FragmentCardBinding::class.java), ICardView {
    @InjectPresenter
    @Inject
    lateinit var presenter: CardPresenter

    private var dialog: AlertDialog? = null

    /**
     * Registered at construction, since the Activity Result API rejects registration after the
     * fragment has started.
     */
    private val payLauncher: ActivityResultLauncher<Uri> = registerForActivityResult(PayResultContract()) { success ->
        presenter.onSuccessPay(success)
    }

    private val args: CardFragmentArgs by navArgs()

    @ProvidePresenter
    fun providePresenter(): CardPresenter = presenter

    private val binding get() = getViewBinding() as FragmentCardBinding

    override fun initViews(view: View) {
        setLoadingView(binding.pbDescription)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.onViewCreated(args.serialNumber)
        // A missing tag counts as ADD_CARD. Otherwise the stored ordinal is read back, so 0 gives
        // NEXT and 1 gives ADD_CARD.
        binding.btnNext.setOnClickListener {
            // The button tag holds the ordinal of the current CardButtonState
            presenter.onNextClicked(
                CardButtonState.values()[it.tag?.toString()?.toInt() ?: CardButtonState.ADD_CARD.ordinal]
            )
        }
    }

    override fun setDescription(description: String) {
        with(binding.tvDescription) {
            text = description
            // Blank text hides the view entirely (GONE), so it takes no space.
            isVisible = !description.isNullOrBlank()
        }
    }

    override fun setButtonState(state: CardButtonState) {
        with(binding.btnNext) {
            // This ordinal is what the click listener in onViewCreated decodes.
            tag = state.ordinal
            setText(
                when (state) {
                    CardButtonState.NEXT -> R.string.add_camera_btn_next
                    CardButtonState.ADD_CARD -> R.string.payment_method_card_link
                }
            )
        }
    }

    override fun showPayLoadingProgress(show: Boolean) {
        binding.pbLoadingPay.isVisible = show
    }

    override fun showInputEmailDialog(email: String?) {
        val ctx = context
        // Only one dialog can be open at a time. The dialog field is cleared only by the dismiss
        // listener, so repeat calls while it is showing do nothing. Without a context nothing is
        // shown.
        if (ctx != null && dialog == null) {
            // Assigned once the dialog view is built; enables the primary button for a valid e-mail
            var primaryEnablingListener: ((Boolean) -> Unit)? = null
            val inputEmailView = InputEmailView(ctx)
            // Every edit re-checks the text against Android's e-mail pattern and enables the
            // primary button only for a match.
            inputEmailView.onEmailChangedListener = {
                primaryEnablingListener?.invoke(Patterns.EMAIL_ADDRESS.matcher(inputEmailView.email).matches())
            }
            val builder = SimpleAlertDialogView.Companion.Builder(
                ctx,
                getString(R.string.send_check_to_email),
                DialogInterface.OnDismissListener { dialog = null }
            )
                .setDescription(getString(R.string.send_check_to_email_description))
                .setView(inputEmailView)
                .setPrimaryButton(getString(R.string.send_check_to_email)) {
                    presenter.onEmailEntered(inputEmailView.email)
                    // Dismissing also fires the dismiss listener, which resets dialog to null.
                    dialog?.dismiss()
                }
            // Taken before the e-mail is prefilled below, so edits from then on can toggle the
            // button.
            primaryEnablingListener = builder.createView().primaryBtnEnablingListener
            dialog = builder
                .create()
                .apply { show() }
            inputEmailView.email = email.orEmpty()
        }
    }

    override fun onPayInquiring(data: PayBillingResult) {
        // Without a URL nothing is launched, and the presenter hears nothing back.
        data.url?.let { payLauncher.launch(Uri.parse(it)) }
    }

    /**
     * Expects the fragment two levels up to be AddCameraFlowFragment; any other nesting throws.
     * true maps to CARD_SUCCESS and false to CARD_FAILURE.
     */
    override fun finishWithResult(isSuccessPay: Boolean) {
        (requireParentFragment().requireParentFragment() as AddCameraFlowFragment).finishWithResult(
            when {
                isSuccessPay -> AddCameraResult.CARD_SUCCESS
                else -> AddCameraResult.CARD_FAILURE
            }
        )
    }
}
