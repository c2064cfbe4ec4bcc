/*
 * Implements the sign-in screen: it looks up the layout's widgets, forwards every user edit, focus
 * change and click to SignInPresenter, and applies the presenter's decisions back through the
 * ISignInView methods. Login, phone, password, domain and terms changes each go to their own
 * presenter method. The presenter answers by calling enableBtnSignIn, the error methods or
 * showAuthLogin, which switches between the login field and the phone picker. Demo launch and
 * operator sign-in leave this fragment and go to the fragment above its NavHostFragment, which
 * must implement IAuthView. The lateinit views are required, while the nullable ones are reached
 * only through safe calls.
 */
package info.zalvirex.app_common.presentation.auth.sign_in

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController

import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.textfield.TextInputLayout

import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.auth.root.IAuthView
import info.zalvirex.app_common.presentation.common.CallSupportView
import info.zalvirex.app_common.presentation.common.LayoutUtils
import info.zalvirex.app_common.presentation.common.PhonePickerView
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_domain.auth.SignInRequestParams

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SignInFragment : ABaseFragment(R.layout.fragment_auth_sign_in), ISignInView {

    /**
     * Filled by dependency injection and handed to Moxy through providePresenter, so injection
     * must happen before Moxy asks for it or the lateinit read throws.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: SignInPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    private var callSupportView: CallSupportView? = null

    /**
     * Assigned in initViews; touching these three before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tilLogin: TextInputLayout
    private lateinit var tilPassword: TextInputLayout
    private lateinit var btnSignIn: Button

    private var llTerms: LinearLayout? = null
    private var tvTermsAndAgreement: TextView? = null
    private var scTerms: MaterialSwitch? = null

    private var tilDomain: TextInputLayout? = null

    private var ppvNumber: PhonePickerView? = null

    private var btnSignUp: Button? = null
    private var btnDemoMode: Button? = null
    private var tvErrorValidLogin: TextView? = null
    private var btnRememberPassword: Button? = null
    private var btnLoginAuth: Button? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sends a statistics event with a fixed label each time the view is created.
        StatHelper.send(
            "\u0410\u0432\u0442\u043e\u0440\u0438\u0437\u0430\u0446\u0438\u044f. \u0424\u043e\u0440\u043c\u0430"
        )
    }

    override fun initViews(view: View) {

        // Toolbar
        view.findViewById<Toolbar>(R.id.toolbar).apply {
            // Ties the toolbar's title and up button to this fragment's NavController.
            setupWithNavController(findNavController())
        }

        ppvNumber = view.findViewById(R.id.ppvNumber)

        setLoadingView(view.findViewById(R.id.flLoader))

        tilLogin = view.findViewById(R.id.tilLogin)
        tilPassword = view.findViewById(R.id.tilPassword)
        btnSignIn = view.findViewById(R.id.btnSignIn)

        tilDomain = view.findViewById(R.id.tilDomain)

        // Terms of service
        llTerms = view.findViewById(R.id.llTerms)
        tvTermsAndAgreement = view.findViewById(R.id.tvTermsAndAgreement)
        scTerms = view.findViewById(R.id.scTerms)

        btnSignUp = view.findViewById(R.id.btnSignUp)

        btnDemoMode = view.findViewById(R.id.btnDemoMode)

        tvErrorValidLogin = view.findViewById(R.id.tvErrorValidLogin)

        btnRememberPassword = view.findViewById(R.id.btnRememberPassword)

        btnLoginAuth = view.findViewById(R.id.btnLoginAuth)

        /* ------------------ User Data Input + Validation ------------------ */

        ppvNumber?.setFocusChangeListener { fullNumber, hasFocus, countryNameCode ->
            run {
                // Focus and text listeners share one presenter method; the last argument is true
                // for focus events and false for text edits, and the second carries hasFocus or
                // fromUser respectively.
                presenter.onPhoneChanged(fullNumber, hasFocus, countryNameCode, true)
            }
        }
        ppvNumber?.setTextChangeListener { fullNumber, fromUser, countryNameCode ->
            run {
                presenter.onPhoneChanged(fullNumber, fromUser, countryNameCode, false)
            }
        }

        // Shown only when the enableSupportData resource is true; a click reaches the presenter
        // only after setSupportData has set PHONE params, since null params never match.
        callSupportView = view.findViewById<CallSupportView>(R.id.callSupportView)?.apply {
            visibility = if (resources.getBoolean(R.bool.enableSupportData)) View.VISIBLE else View.GONE
            setOnClickListener {
                if (params?.type == CallSupportView.Type.PHONE) {
                    presenter.onCallingSupportClicked()
                }
            }
        }

        // The button starts disabled, and only the presenter's enableBtnSignIn calls turn it on.
        enableBtnSignIn(false)

        // Terms of service
        scTerms?.apply {
            // Reports the switch's starting state before the listener exists, so the presenter
            // knows it without a user toggle.
            presenter.onAgreeToTermsChanged(isChecked, true) // init
            setOnCheckedChangeListener { _, isChecked -> presenter.onAgreeToTermsChanged(isChecked, true) }
        }

        with(tilLogin.editText) {
            this?.apply {
                // Fires on both gaining and losing focus, sending the current text with true;
                // edits below send it with false.
                onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
                    presenter.onLoginChanged(this.text.toString(), true)
                }
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        presenter.onLoginChanged(this@apply.text.toString(), false)
                    }
                })
            }
        }
        with(tilPassword.editText) {
            this?.apply {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Password and domain edits always pass true, unlike login edits.
                        presenter.onPasswordChanged(s.toString(), true)
                    }
                })
            }
        }
        btnSignIn.apply {
            setOnClickListener { presenter.onSignInClicked() }
        }

        tilDomain?.apply {
            with(editText) {
                this?.apply {
                    addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        }

                        override fun afterTextChanged(s: Editable?) {
                            presenter.onDomainChanged(s.toString(), true)
                        }
                    })
                }
            }
        }

        // Tapping anywhere on the row flips the switch, which fires its listener and so reaches
        // the presenter.
        llTerms?.setOnClickListener { scTerms?.apply { isChecked = !isChecked } }
        tvTermsAndAgreement?.apply {
            // Turns the terms string inside the text view into a link that calls
            // onTermServiceClicked.
            LayoutUtils.makeLinks(
                this,
                Pair(
                    resources.getString(R.string.signup_policy_agree_services),
                    View.OnClickListener { presenter.onTermServiceClicked() }
                )
            )
        }

        btnSignUp?.apply {
            setOnClickListener { presenter.onSignUpClicked() }
        }

        btnDemoMode?.apply {
            setOnClickListener {
                ((requireParentFragment() as NavHostFragment).requireParentFragment() as IAuthView).launchDemo()
            }
        }

        btnRememberPassword?.apply {
            setOnClickListener { presenter.onRememberPasswordClicked() }
        }

        btnLoginAuth?.apply {
            // Reports whether the phone picker is visible; a missing picker counts as not visible.
            setOnClickListener { presenter.isChangeAuth(ppvNumber?.isVisible ?: false) }
        }
    }

    /**
     * Covers four buttons only; the login/phone toggle and the input fields stay as they are.
     */
    override fun enableUi(enable: Boolean) {
        btnSignIn.isEnabled = enable
        btnSignUp?.isEnabled = enable
        btnDemoMode?.isEnabled = enable
        btnRememberPassword?.isEnabled = enable
    }

    override fun doHideKeyboard() {
        hideKeyboard()
    }

    override fun hideRestorePasswordFunc(value: Boolean) {
        btnRememberPassword?.apply {
            // true hides the restore-password button, false shows it.
            visibility = if (value) View.GONE else View.VISIBLE
        }
    }

    override fun signInWithOperator(requestParams: SignInRequestParams) {
        ((requireParentFragment() as NavHostFragment).requireParentFragment() as IAuthView).signInWithOperator(requestParams)
    }

    override fun launchRememberPassword(signInRequestParams: SignInRequestParams, liveTimeCode: Long) {
        // Passes the request params and code lifetime as navigation arguments to the restore
        // screen.
        findNavController().navigate(
            SignInFragmentDirections.actionSignInFragmentToRestorePasswordFragment(
                params = signInRequestParams,
                liveTimeCode = liveTimeCode
            )
        )
    }

    override fun launchSignUp() {
        findNavController().navigate(R.id.action_signInFragment_to_signUpFragment)
    }

    override fun setSupportData(type: CallSupportView.Type, data: String) {
        callSupportView?.params = CallSupportView.Params(type, data)
    }

    override fun enableBtnSignIn(enable: Boolean) {
        btnSignIn.isEnabled = enable
    }

    override fun showErrorValidLogin(errorMessageId: Int?, enable: Boolean) {
        // Visibility follows enable, while a null id clears the text.
        tvErrorValidLogin?.visibility = if (enable) View.VISIBLE else View.GONE
        tvErrorValidLogin?.text = errorMessageId?.let { getString(it) }
    }

    override fun showErrorValidPassword(errorMessageId: Int?, enable: Boolean) {
        // A null id removes the field's error.
        tilPassword.error = errorMessageId?.let { getString(it) }
    }

    /**
     * true shows the login field and hides the phone picker, and false does the reverse; the
     * button is labelled with the mode not currently shown.
     */
    override fun showAuthLogin(enable: Boolean) {
        tilLogin.isVisible = enable
        // Clearing the text runs the text watchers, so the presenter receives the empty values.
        tilLogin.editText?.text?.clear()
        ppvNumber?.isVisible = !enable
        btnLoginAuth?.text = when (enable) {
            true -> getString(R.string.sign_in_number)
            false -> getString(R.string.sign_in_login)
        }
        ppvNumber?.text = null
        tilPassword.editText?.text?.clear()

        // Called without arguments, so they take the defaults declared in ISignInView.
        showErrorValidLogin()
        showErrorValidPassword()
    }
}
