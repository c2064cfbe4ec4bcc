/*
 * Shows the amount and date of one payment check and lets the user send it to an email address or
 * open it for download. The fragment forwards each UI event to the presenter, and the presenter
 * drives the screen back through the view methods below. The check comes from the navigation
 * arguments and is handed to the presenter in onCreate, before any view setup. Sending or
 * downloading either opens an external viewer or navigates to the status screen with a numeric
 * status.
 */
package info.zalvirex.app_common.presentation.main.payment.check.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentPaymentCheckDetailBinding
import info.zalvirex.app_common.presentation.common.formatSumWithoutZero
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment
import info.zalvirex.app_domain.billing.PaymentCheck
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class PaymentCheckDetailFragment :
    ABaseFragment(FragmentPaymentCheckDetailBinding::class.java),
    IPaymentCheckDetailView {

    /**
     * The same presenter field is both injected and registered with Moxy, and providePresenter
     * returns that injected instance to Moxy.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: PaymentCheckDetailPresenter

    @ProvidePresenter
    fun providePresenter(): PaymentCheckDetailPresenter {
        return presenter
    }

    private val args: PaymentCheckDetailFragmentArgs by navArgs()

    private val binding get() = viewBinding as FragmentPaymentCheckDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter must already be injected here, because reading an unset lateinit property
        // throws UninitializedPropertyAccessException.
        presenter.paymentCheck = args.paymentCheck
    }

    override fun initViews(view: View) {
        binding.toolbar.setupWithNavController(findNavController())
        loadingView = binding.flLoader

        // The setText call in showUserEmail also fires this watcher, so the presenter hears about
        // a prefilled email as well as a typed one.
        binding.tilEmail.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.onEmailChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.btnSendCheck.setOnClickListener { presenter.onSendClicked() }
        binding.flDownloadPaymentCheck.setOnClickListener { presenter.onDownloadClicked() }
    }

    override fun showUserEmail(email: String) {
        // An empty email leaves the field as it is and only changes the help text to a prompt.
        if (email.isEmpty()) {
            binding.tvHelpEmail.text = getString(R.string.enter_email)
        } else {
            binding.tilEmail.editText?.apply {
                setText(email)
                setSelection(email.length)
            }
            binding.tvHelpEmail.setText(R.string.payment_check_email_main)
        }
    }

    override fun showPaymentCheckInfo(paymentCheck: PaymentCheck?) {
        // For a null check the method returns early, so the amount and date keep their previous
        // text.
        paymentCheck ?: return
        binding.tvBalance.text = getString(
            R.string.sumWithRubleSymbol,
            paymentCheck.money.formatSumWithoutZero()
        )
        // The pattern gives the day without padding, the full month name in the device locale and
        // a 24-hour time.
        binding.tvDate.text =
            SimpleDateFormat("d MMMM yyyy HH:mm", Locale.getDefault()).format(paymentCheck.date)
    }

    override fun enableSendBtn(enable: Boolean) {
        binding.btnSendCheck.isEnabled = enable
    }

    override fun showSendEmailLoadingProgress(show: Boolean) {
        // While a send is in progress, the label is cleared so that only the loader shows over the
        // button.
        binding.btnSendCheck.text = if (show) "" else getString(R.string.send_check_to_email)
        binding.flLoaderSendCheck.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Disabled widgets are drawn at half opacity. The send button also needs a valid email, so
     * enable=true with hasValidEmail=false still leaves it disabled.
     */
    override fun enableUi(enable: Boolean, hasValidEmail: Boolean) {
        val alpha = if (enable) 1f else 0.5f
        binding.tvBalance.alpha = alpha
        binding.tvDate.alpha = alpha
        binding.tilEmail.alpha = alpha
        binding.flDownloadPaymentCheck.alpha = alpha
        enableSendBtn(enable && hasValidEmail)
        binding.tilEmail.isEnabled = enable
        binding.flDownloadPaymentCheck.isEnabled = enable
    }

    override fun launchCheckDownload(url: String) {
        // ACTION_VIEW passes the URL to whichever app handles it, and FLAG_ACTIVITY_NEW_TASK
        // starts that app in a separate task.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    /**
     * Only status is passed, so filePath and fileUri keep their null defaults.
     */
    override fun launchStatusSendingCheckScreen(status: Int) {
        findNavController().navigate(
            PaymentCheckDetailFragmentDirections
                .actionPaymentCheckDetailFragmentToStatusCheckFragment(status)
        )
    }

}
