/*
 * Runs the sign-up confirmation screen, where the user enters a code, watches a countdown until it
 * expires and can then ask for a new one. onCreate passes the navigation arguments to the
 * presenter. onViewCreated routes text, button and terms events to presenter calls. The presenter
 * drives the screen back through the ISignUpConfirmationView methods, such as startTimer,
 * setModeRetry and the launch methods. isModeRetrySms is shared by setModeRetry and onResume so
 * the button state survives a return to the screen, and a single CountDownTimer is replaced on
 * each start and cancelled in onDestroyView.
 */
package info.zalvirex.app_common.presentation.auth.sign_up.confirmation

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentAuthSignUpConfirmationBinding
import info.zalvirex.app_common.presentation.auth.root.IAuthView
import info.zalvirex.app_common.presentation.common.CallSupportView
import info.zalvirex.app_common.presentation.common.LayoutUtils
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SignUpConfirmationFragment : ABaseFragment(
    FragmentAuthSignUpConfirmationBinding::class.java
), ISignUpConfirmationView {

    /**
     * Must be set before onCreate writes the navigation arguments into it. providePresenter hands
     * this same injected instance to Moxy.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: SignUpConfirmationPresenter

    @ProvidePresenter
    fun providePresenter(): SignUpConfirmationPresenter = presenter

    private val binding get() = viewBinding as FragmentAuthSignUpConfirmationBinding

    private var countDownTimer: CountDownTimer? = null

    private val args: SignUpConfirmationFragmentArgs by navArgs()

    /**
     * Records which of the two buttons is showing so onResume can reapply it.
     */
    private var isModeRetrySms: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set here, before initViews reads signUpRequestParams to choose the toolbar title.
        presenter.signUpRequestParams = args.params
        presenter.aliveTimeSms = args.liveTimeCode
    }

    /**
     * A null or blank value clears the text. Otherwise the value fills the format string: "123" in
     * "Code sent to %s" gives "Code sent to 123".
     */
    override fun showTitleInfo(titleRes: Int, value: String?) = with(binding) {
        tvTitleInfo.text = value?.takeIf { it.isNotBlank() }?.let {
            String.format(getString(titleRes), it)
        }.orEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shown only when the enableSupportData resource flag is true.
        binding.callSupportView.visibility =
            if (binding.callSupportView.resources.getBoolean(R.bool.enableSupportData)) View.VISIBLE else View.GONE
        binding.tilCode.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Sends the whole current text on every edit, including deletions.
                presenter.onCodeChanged(s.toString())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.btnConfirm.setOnClickListener {
            // Passes the enableGLAccountBinding resource flag on each click, so the presenter is
            // told whether the GL account step applies.
            presenter.onCodeConfirmClicked(resources.getBoolean(R.bool.enableGLAccountBinding))
        }
        binding.btnGetNewSms.setOnClickListener {
            presenter.sendRetry()
        }
        // With hasDoubleTerms the user must accept the terms switch. Tapping anywhere on the row
        // toggles it, and each change reaches the presenter.
        if (resources.getBoolean(R.bool.hasDoubleTerms)) {
            binding.llTerms.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    binding.scTerms.isChecked = binding.scTerms.isChecked.not()
                }
            }
            with(LayoutUtils) {
                binding.tvTermsAndAgreement.makeLinks(
                    resources.getString(R.string.signup_policy_agree_services) to View.OnClickListener {
                        presenter.termServiceClicked()
                    }
                )
            }
            binding.scTerms.setOnCheckedChangeListener { _, value ->
                presenter.onAgreeToTermsChanged(value)
            }
        } else {
            // Without the terms row nothing else can set this flag, so acceptance is assumed.
            presenter.isTermsAccepted = true
        }
    }

    override fun initViews(view: View) = with(binding) {
        toolbar.setupWithNavController(findNavController())
        // A null or empty phone selects the email title, and any phone selects the phone title.
        val readableLogin = presenter.signUpRequestParams?.phone
            .takeIf { it.isNullOrEmpty().not() }
        toolbar.title = when {
            readableLogin.isNullOrEmpty() ->
                getString(R.string.title_screen_auth_sign_up_confirm_email)
            else -> getString(R.string.title_screen_auth_sign_up_confirm_phone)
        }
        setLoadingView(flLoader)
    }

    override fun enableBtnConfirm(enable: Boolean) {
        binding.btnConfirm.isEnabled = enable
    }

    override fun enableBtnNewCodeSms(enable: Boolean) {
        binding.btnGetNewSms.isEnabled = enable
    }

    override fun onResume() {
        super.onResume()
        // Restores the saved mode, which also recomputes whether confirm is enabled from the code
        // typed so far.
        setModeRetry(isModeRetrySms)
        binding.tilCode.requestFocus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops further ticks from writing to the binding once the view is gone.
        countDownTimer?.cancel()
    }

    /**
     * value is in seconds, so 90 gives a 90000 ms countdown ticking once per second.
     */
    override fun startTimer(value: Long) {
        with(binding.progressBarCircle) {
            // Starts the bar at 300, on the same whole-seconds scale that onTick writes.
            progress = SMS_TIMEOUT_SLOT.toFloat()
        }

        binding.flTimerContainer.visibility = View.VISIBLE
        val timerIntervalUntilFinish = value * 1000
        // Any running countdown is stopped first so only one timer updates the views.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(timerIntervalUntilFinish, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // For 90500 ms left, minutes is 1 and seconds is 30, so the text is "1:30". For
                // 45000 ms, minutes is 0 and the text is "45".
                val minutes = millisUntilFinished / MINUTES_IN_MILLIS
                val seconds =
                    (millisUntilFinished % MINUTES_IN_MILLIS / SECONDS_IN_MILLIS).toInt().toLong()
                val timerFormatted =
                    if (minutes > 0) {
                        hmsTimeFormatter(millisUntilFinished)
                    } else {
                        String.format("%d", seconds)
                    }
                with(binding) {
                    // At zero the timer is hidden and the expired title is shown. Switching to
                    // retry mode is left to onFinish.
                    if (minutes == 0L && seconds == 0L) {
                        tvSmsTimeoutTitle.text =
                            getString(R.string.auth_sms_code_time_timeout_expired)
                        tvSmsTimeout.text = ""
                        flTimerContainer.visibility = View.GONE
                    } else {
                        tvSmsTimeout.text = timerFormatted
                        // Progress is measured in whole seconds left
                        progressBarCircle.progress = (millisUntilFinished / SECONDS_IN_MILLIS)
                            .toFloat()
                        tvSmsTimeoutTitle.text =
                            getString(R.string.auth_sms_code_time_timeout_expiration_time)
                        flTimerContainer.visibility = View.VISIBLE
                    }
                }
            }

            override fun onFinish() {
                // When the countdown ends, the confirm button is swapped for the new-code button.
                setModeRetry(true)
            }
        }.start()
    }

    // Formats the remaining time as m:ss
    internal fun hmsTimeFormatter(milliSeconds: Long): String = String.format(
        "%d:%02d",
        TimeUnit.MILLISECONDS.toMinutes(milliSeconds) -
                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliSeconds)),

        TimeUnit.MILLISECONDS.toSeconds(milliSeconds) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSeconds))
    )

    override fun refreshTimer(codeTimeLive: Long) {
        // Restarting cancels the current countdown inside startTimer.
        startTimer(codeTimeLive)
    }

    /**
     * true shows only the new-code button. false shows only the confirm button.
     */
    override fun setModeRetry(value: Boolean) {
        isModeRetrySms = value
        with(binding) {
            btnGetNewSms.visibility =
                if (value) {
                    View.VISIBLE
                } else View.GONE

            btnConfirm.visibility = if (value) View.GONE else View.VISIBLE
            btnConfirm.isEnabled = value.not()
        }
        // Replaces the enablement set just above. Leaving retry mode enables confirm only once the
        // code has CODE_LENGTH characters, so "12" leaves it disabled.
        if (isModeRetrySms == false) {
            binding.btnConfirm.isEnabled = isValidate()
        }
    }

    /**
     * Not cancelable, so it closes only through one of the two buttons, each running its own
     * action.
     */
    override fun showGLAccountDialog(positiveAction: () -> Unit, negativeAction: () -> Unit) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(getString(R.string.addresses_gl_are_you_gl_sub))
            .setPositiveButton(R.string.yes) { _, _ ->
                positiveAction.invoke()
            }.setNegativeButton(R.string.no) { _, _ ->
                negativeAction.invoke()
            }
            .setCancelable(false)
            .show()
    }

    override fun launchGLAddressListScreen() {
        findNavController().navigate(
            R.id.action_signUpConfirmationFragment_to_GLAddressesFragment
        )
    }

    override fun launchMainScreen() {
        // Requires this fragment to sit in a NavHostFragment whose parent implements IAuthView.
        // requireParentFragment throws IllegalStateException when there is no parent, and a wrong
        // type throws ClassCastException.
        val authView = ((this.requireParentFragment() as NavHostFragment)
            .requireParentFragment() as IAuthView)
        authView.launchMainScreen()
    }

    override fun setSupportData(type: CallSupportView.Type, data: String) {
        binding.callSupportView.params =
            CallSupportView.Params(
                type,
                data
            )
    }

    /**
     * True only for exactly 4 characters. A missing edit text gives false.
     */
    private fun isValidate(): Boolean = binding.tilCode.editText?.text?.length == CODE_LENGTH

    companion object {

        /**
         * Divisors used by onTick to split the remaining milliseconds into minutes and seconds.
         */
        private const val MINUTES_IN_MILLIS = 60000
        private const val SECONDS_IN_MILLIS = 1000
        private const val SMS_TIMEOUT_SLOT = 300

        private const val CODE_LENGTH = 4
    }
}
