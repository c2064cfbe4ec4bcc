/*
 * Runs the restore-password screen as the view half of a Moxy presenter pair. In onCreate it
 * copies the navigation arguments into the presenter. Edits to the code field and both password
 * fields, and taps on the confirm button, go straight to the presenter. The presenter answers
 * through the overridden view methods: it toggles sections, rewrites fields, starts the code
 * timer, reports failure or opens the main screen. startTimer and onDestroyView share one
 * countDownTimer, and the timer runs out by calling failureRestorePassword.
 */
package info.zalvirex.app_common.presentation.auth.restore_password

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentRememberPasswordBinding
import info.zalvirex.app_common.presentation.auth.root.IAuthView
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class RestorePasswordFragment: ABaseFragment(FragmentRememberPasswordBinding::class.java), IRestorePasswordView{

    /**
     * Read lazily from the fragment arguments; onCreate is its first use, so missing or null
     * arguments fail when the screen is created.
     */
    private val args: RestorePasswordFragmentArgs by navArgs()

    /**
     * Filled by injection and also marked for Moxy; providePresenter hands this same instance to
     * Moxy, so it must be injected before Moxy asks for it, since reading an unset lateinit
     * throws.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: RestorePasswordPresenter

    @ProvidePresenter
    fun providePresenter(): RestorePasswordPresenter = presenter

    private fun getBinding() = viewBinding as FragmentRememberPasswordBinding

    override fun enableBtnConfirm(enable: Boolean) {
        getBinding().btnConfirmRestorePass.isEnabled = enable
    }

    override fun showPasswordInputs(value: Boolean) {
        getBinding().llNewPasswordRestorePass.visibility = if (value) View.VISIBLE else View.GONE
    }

    override fun showCodeTimer(value: Boolean) {
        getBinding().llCountDownTimerContainerRestorePass.visibility = if (value) View.VISIBLE else View.GONE
    }

    /**
     * When shown with a null messageId the text is emptied, and otherwise it gets a "* " prefix;
     * when hidden, the old text stays in place.
     */
    override fun showPasswordInformation(value: Boolean, messageId: Int?) {
        getBinding().tvInformationText.visibility = if (value) View.VISIBLE else View.GONE
        if(value) {
            getBinding().tvInformationText.text = if(messageId != null) "* " + getString(messageId) else ""
        }
    }

    /**
     * setText fires the password watcher, so the presenter receives this value again through
     * onPasswordChange; setSelection then puts the cursor at the end.
     */
    override fun setNewPassword(value: String) {
        getBinding().tilNewPassword.editText?.apply {
            setText(value)
            setSelection(value.count())
        }
    }

    override fun setNewPasswordRepeat(value: String) {
        getBinding().tilNewPasswordRepeat.editText?.apply {
            setText(value)
            setSelection(value.count())
        }
    }

    /**
     * Only one timer is kept; startTimer replaces it and onDestroyView cancels it.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideKeyboard()
        // Set on every creation, before any view callback, so the presenter has the request params
        // and code lifetime from the navigation arguments.
        presenter.signInRequestParams = args.params
        presenter.aliveTimeSms = args.liveTimeCode
    }


    override fun initViews(view: View) {
        setLoadingView(getBinding().flLoader)
        getBinding().toolbar.setupWithNavController(findNavController())

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().apply {
            // Each watcher sends the field's whole text after every change, not just the edited
            // part.
            tilCodeRestorePass.editText?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    presenter.onCodeChanged(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            tilNewPassword.editText?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    presenter.onPasswordChange(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            tilNewPasswordRepeat.editText?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    presenter.onPasswordRepeatChange(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            btnConfirmRestorePass.setOnClickListener {
                presenter.onCodeConfirmClicked()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        getBinding().tilCodeRestorePass.requestFocus()
    }

    /**
     * onTick and onFinish touch the binding and navigation, so a running timer must not outlive
     * the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
    }

    /**
     * value is in seconds and the timer ticks once a second; each tick sets the progress to the
     * remaining seconds. For example, with value 90 the first tick near 90000 ms shows "1:30", and
     * at 45000 ms it shows "45".
     */
    override fun startTimer(value: Long) {
        getBinding().apply {
            progressBarCircleRestorePass.progress = TIMER_MAX_VALUE.toFloat()
            flTimerContainerRestorePass.visibility = View.VISIBLE

            // Cancelling first keeps a repeated call from leaving two timers writing to the same
            // views.
            countDownTimer?.cancel()
            countDownTimer = object : CountDownTimer(value * 1000, 1_000) {
                override fun onTick(millisUnFinished: Long) {
                    val minutes = millisUnFinished / 1000 / 60
                    val seconds: Int = (millisUnFinished % (1000 * 60) / 1000).toInt()
                    val timeLeftFormatted: String = if (minutes > 0) {
                        hmsTimeFormatter(millisUnFinished)
                    } else {
                        String.format("%d", seconds)
                    }
                    // Below 1000 ms both parts round down to 0, so the last tick shows the expired
                    // title and hides the timer instead of showing "0"; onFinish then follows.
                    if(minutes == 0L && seconds == 0){
                        tvSmsTimeoutTitleRestorePass.text = getString(R.string.auth_sms_code_time_timeout_expired)
                        tvSmsTimeoutRestorePass.text = ""
                        flTimerContainerRestorePass.visibility = View.GONE
                        return
                    }
                    tvSmsTimeoutRestorePass.text = timeLeftFormatted
                    progressBarCircleRestorePass.progress = (millisUnFinished / 1000).toFloat()
                    tvSmsTimeoutTitleRestorePass.text = getString(R.string.auth_sms_code_time_timeout_expiration_time)
                    flTimerContainerRestorePass.visibility = View.VISIBLE
                }

                override fun onFinish() {
                    failureRestorePassword()
                }
            }.start()
        }
    }

    /**
     * Reached from the timer's onFinish and from the presenter; it leaves the screen through
     * navigateUp.
     */
    override fun failureRestorePassword() {
        toast(R.string.password_time_ended)
        findNavController().navigateUp()
    }

    /**
     * Gives minutes within the hour and seconds within the minute, dropping hours: 3725000 ms
     * gives 62 − 60 = 2 minutes and 3725 − 3720 = 5 seconds, so "2:05". It is only used when at
     * least one minute is left.
     */
    private fun hmsTimeFormatter(milliSeconds: Long): String {
        return java.lang.String.format("%d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(milliSeconds) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(milliSeconds)),
            TimeUnit.MILLISECONDS.toSeconds(milliSeconds) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(milliSeconds)))
    }

    override fun showTitleInfo() {
        getBinding().tvTitleInfoRestorePass.text = getString(R.string.password_code_sended)
    }

    companion object{
        /**
         * Starting progress value written by startTimer before the first tick.
         */
        private const val TIMER_MAX_VALUE = 300
    }

    /**
     * Expects this fragment to sit in a NavHostFragment whose parent implements IAuthView; any
     * other nesting throws a ClassCastException.
     */
    override fun launchMainScreen() {
        (requireParentFragment() as NavHostFragment).requireParentFragment().let {
            (it as IAuthView).launchMainScreen()
        }
    }
}
