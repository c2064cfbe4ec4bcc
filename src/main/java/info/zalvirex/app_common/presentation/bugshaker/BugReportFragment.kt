/*
 * Shows a bug-report form whose name, message and phone inputs pass each change to
 * BugReportPresenter. The send button asks that presenter to submit the report with the logs path
 * from the navigation arguments. The presenter answers through the IBugReportView methods here: it
 * fills the fields with a saved draft, toggles the send button and, on success, shows a thank-you
 * toast and pops back.
 */
package info.zalvirex.app_common.presentation.bugshaker

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController

import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentBugReportBinding
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class BugReportFragment : ABaseFragment(
    FragmentBugReportBinding::class.java
), IBugReportView {

    /**
     * Dagger fills this field, and providePresenter hands that same instance to Moxy, so the
     * presenter's dependencies come from injection.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: BugReportPresenter

    @ProvidePresenter
    fun providePresenter(): BugReportPresenter = presenter

    private val args by navArgs<BugReportFragmentArgs>()
    private val binding get() = viewBinding as FragmentBugReportBinding

    override fun initViews(view: View) {
        with(binding) {
            toolbar.title = toolbar.title
            toolbar.setupWithNavController(findNavController())

            // Each watcher reports the full text after every edit; trimming and validation happen
            // in the presenter.
            with(etName) {
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        presenter.onNameChanged(s.toString())
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                })
            }
            with(etMessage) {
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        presenter.onMessageChanged(s.toString())
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                })
            }
            with(ppvNumber) {
                // The phone number and country code reach the presenter only through this
                // callback.
                setFocusChangeListener { number, _, countryCode ->
                    presenter.onPhoneChanged(number, countryCode)
                }
            }

            btnSend.setOnClickListener {
                // logsPath may be null, in which case the presenter sends the report without a log
                // file.
                presenter.sendBugReport(args.logsPath)
            }
        }
    }

    /**
     * setText fires the name watcher above, so a restored draft goes back through onNameChanged
     * and refreshes the send button state.
     */
    override fun setName(value: String?) {
        binding.etName.setText(value)
    }

    override fun setPhone(phoneNumber: String?, countryCode: String?) {
        with(binding.ppvNumber) {
            fullNumber = phoneNumber
            // A null country code leaves whatever code the widget already holds.
            countryCode?.let {
                this.countryCode = it
            }
        }
    }

    override fun setMessage(value: String?) {
        binding.etMessage.setText(value)
    }

    override fun setSendButtonEnabled(enable: Boolean) {
        binding.btnSend.isEnabled = enable
    }

    override fun onSuccess() {
        toast(getString(R.string.thanks_for_feedback))
        findNavController().popBackStack()
    }
}
