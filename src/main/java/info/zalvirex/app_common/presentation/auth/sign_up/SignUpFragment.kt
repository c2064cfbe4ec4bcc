/*
 * Drives the sign-up form as the passive view of SignUpPresenter. Every edit, tap and switch
 * change goes to the presenter, and the presenter answers through the ISignUpView overrides: it
 * enables the button and city field, shows validation errors, fills the password fields, opens the
 * city picker or moves to confirmation. initViews looks up the widgets and onViewCreated then
 * wires their listeners, so the lookups must come first. A phone-field icon shows a tooltip that
 * closes itself, and the dialog field tracks one open city picker at a time.
 */
package info.zalvirex.app_common.presentation.auth.sign_up

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController

import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.textfield.TextInputLayout
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation

import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.auth.sign_up.city.CityListView
import info.zalvirex.app_common.presentation.common.LayoutUtils
import info.zalvirex.app_common.presentation.common.PhonePickerView
import info.zalvirex.app_common.presentation.common.SimpleAlertDialogView
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_domain.auth.City
import info.zalvirex.app_domain.auth.SignUpRequestParams

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SignUpFragment : ABaseFragment(R.layout.fragment_auth_sign_up), ISignUpView {

    /**
     * Filled by dependency injection. providePresenter hands this same instance to Moxy, and the
     * binder then writes the instance Moxy returns back into this field.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: SignUpPresenter

    /**
     * Non-null only while a city picker is open. showCityDialogPicker reads it to refuse a second
     * dialog.
     */
    private var dialog: AlertDialog? = null
    /**
     * These widgets are assigned in initViews. onViewCreated and the view callbacks read them, so
     * they throw if used before initViews runs.
     */
    private lateinit var tvErrorValidLogin: TextView
    private lateinit var tilCity: TextInputLayout
    private lateinit var tilPassword: TextInputLayout
    private lateinit var tilPasswordConfirm: TextInputLayout
    private lateinit var scTerms: MaterialSwitch
    private lateinit var llTerms: LinearLayout
    private lateinit var tvTermsAndAgreement: TextView
    private lateinit var btnSignUp: Button
    private lateinit var ppvNumber: PhonePickerView

    override fun initViews(view: View) {
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setupWithNavController(findNavController())
        // loadingView is inherited from ABaseFragment and is set here to the flLoader view.
        loadingView = view.findViewById(R.id.flLoader)
        llTerms = view.findViewById(R.id.llTerms)
        scTerms = view.findViewById(R.id.scTerms)
        ppvNumber = view.findViewById(R.id.ppvNumber)
        tvTermsAndAgreement = view.findViewById(R.id.tvTermsAndAgreement)
        btnSignUp = view.findViewById(R.id.btnSignUp)
        tilPassword = view.findViewById(R.id.tilPassword)
        tilPasswordConfirm = view.findViewById(R.id.tilPasswordConfirm)
        tilCity = view.findViewById(R.id.tilCity)
        tvErrorValidLogin = view.findViewById(R.id.tvErrorValidLogin)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sends a statistics event with a fixed label each time this view is created.
        StatHelper.send("Регистрация. Форма")

        // With hasDoubleTerms false, the user accepts the terms through the switch. With it true,
        // the row is hidden and agreement is set true on the presenter directly, since there is no
        // switch to flip.
        if (!resources.getBoolean(R.bool.hasDoubleTerms)) {
            // Tapping anywhere on the row flips the switch, which fires the listener below. The
            // presenter therefore sees row taps and switch taps alike.
            llTerms.setOnClickListener { scTerms.isChecked = !scTerms.isChecked }
            scTerms.setOnCheckedChangeListener { _, checked ->
                presenter.onAgreeToTermsChanged(checked)
            }
            // Turns the service-terms phrase inside the agreement text into a clickable link that
            // reports to the presenter.
            LayoutUtils.makeLinks(
                tvTermsAndAgreement,
                resources.getString(R.string.signup_policy_agree_services) to View.OnClickListener {
                    presenter.termServiceClicked()
                }
            )
        } else {
            llTerms.visibility = View.GONE
            presenter.agreeToTerms = true
        }

        ppvNumber.onEndIconClickListener = View.OnClickListener {
            // Each tap builds a fresh balloon and replaces the stored one, so hideToolTip
            // dismisses only the latest.
            toolTipPhone = createTip()
            showTip()
        }

        // The third argument is ignored. The presenter gets the text and whether the number is
        // complete for the chosen country.
        ppvNumber.setTextChangeListener { text, isCountryPhoneFull, _ ->
            presenter.onLoginChanged(text, isCountryPhoneFull)
        }

        btnSignUp.setOnClickListener {
            presenter.signUp()
        }

        // Only afterTextChanged does anything here, and it also fires when setPassword writes text
        // in code.
        tilPassword.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                presenter.onPasswordChanged(s.toString())
            }
        })

        // Same pattern as the password field, routed to onPasswordRepeatChanged;
        // setPasswordConfirm also triggers it.
        tilPasswordConfirm.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                presenter.onPasswordRepeatChanged(s.toString())
            }
        })

        // A click on the city input goes to the presenter rather than opening a picker here.
        tilCity.editText?.setOnClickListener {
            presenter.onCityChoiceClicked()
        }
    }

    private var toolTipPhone: Balloon? = null

    fun hideToolTip() {
        toolTipPhone?.dismiss()
    }

    override fun enableBtnSignUp(enable: Boolean) {
        btnSignUp.isEnabled = enable
    }

    override fun enableCityField(enable: Boolean) {
        tilCity.isEnabled = enable
    }

    override fun showCityDialogPicker(cities: List<City>, onDataClickListener: (City) -> Unit) {
        // Prevents stacking dialogs on repeated clicks by returning silently while one is open.
        if (dialog != null) return

        val context = requireContext()
        val view = CityListView(context).setCities(cities)
        val builder = SimpleAlertDialogView.Companion.Builder(
            context,
            getString(R.string.title_select_town)
        ) {
            // This callback given to the dialog builder clears dialog, which lets a later call
            // open a new picker.
            dialog = null
        }
            .setView(view)
            .setPrimaryButton(getString(R.string.action_continue)) {
                // Continue does nothing until a city is selected. Once one is, the callback runs
                // first and then the dialog is dismissed.
                val city = view.getSelectedCity()
                if (city != null) {
                    onDataClickListener.invoke(city)
                    dialog?.dismiss()
                }
            }
        // dialog is assigned as the dialog is shown, so the guard above applies from here on.
        dialog = builder.create().also { it.show() }
    }

    override fun showChosenCity(city: City) {
        tilCity.editText?.setText(city.fullName)
    }

    /**
     * Passes the request params and liveTimeCode on as navigation arguments to the confirmation
     * screen.
     */
    override fun launchConfirmationSignUp(signUpRequestParams: SignUpRequestParams, liveTimeCode: Long) {
        findNavController().navigate(
            SignUpFragmentDirections.actionSignUpFragmentToSignUpConfirmationFragment(
                signUpRequestParams,
                liveTimeCode
            )
        )
    }

    /**
     * setText triggers the watcher added in onViewCreated, so the presenter receives this value
     * again. The selection puts the cursor after the last character, for example at 8 for an
     * 8-character value.
     */
    override fun setPassword(value: String) {
        tilPassword.editText?.setText(value)
        tilPassword.editText?.setSelection(value.length)
    }

    override fun setPasswordConfirm(value: String) {
        tilPasswordConfirm.editText?.setText(value)
        tilPasswordConfirm.editText?.setSelection(value.length)
    }

    /**
     * Visibility follows enable and the text follows errorMessageId separately. For example,
     * enable true with a null id shows an empty line.
     */
    override fun showErrorValidLogin(errorMessageId: Int?, enable: Boolean) {
        tvErrorValidLogin.visibility = if (enable) View.VISIBLE else View.GONE
        tvErrorValidLogin.text = if (errorMessageId != null) getString(errorMessageId) else null
    }

    /**
     * The field error is set or cleared by errorMessageId alone; a null id removes it.
     */
    override fun showErrorValidPassword(errorMessageId: Int?, enable: Boolean) {
        tilPassword.error = if (errorMessageId != null) getString(errorMessageId) else null
    }

    override fun showErrorValidPasswordConfirm(errorMessageId: Int?, enable: Boolean) {
        tilPasswordConfirm.error = if (errorMessageId != null) getString(errorMessageId) else null
    }

    // provide the presenter itself
    @ProvidePresenter
    fun providePresenter() = presenter

    /**
     * Builds the phone tooltip with its arrow on top near the right end (0.9 of the width) and a
     * primary-colour background. It fades in and out and closes itself after 5000 ms.
     */
    private fun createTip(): Balloon {
        val context = requireContext()
        val builder = Balloon.Builder(context)
        return builder
            .setArrowSize(14)
            .setHeight(82)
            .setPaddingLeft(8)
            .setPaddingRight(8)
            .setPaddingTop(4)
            .setPaddingBottom(4)
            .setArrowOrientation(ArrowOrientation.TOP)
            .setArrowPosition(0.9f)
            .setTextSize(12f)
            .setCornerRadius(4f)
            .setText(getString(R.string.phone_number_needed_for_communication))
            .setTextColorResource(android.R.color.white)
            .setBackgroundColor(ResourcesCompat.getColor(resources, R.color.colorPrimary, null))
            .setBalloonAnimation(BalloonAnimation.FADE)
            .setLifecycleOwner(builder.lifecycleOwner)
            .setAutoDismissDuration(5000)
            .build()
    }

    /**
     * Anchors the balloon below the phone picker, and tapping the balloon closes it early. Does
     * nothing if no balloon has been built yet.
     */
    private fun showTip() {
        toolTipPhone?.setOnBalloonClickListener {
            hideToolTip()
        }
        toolTipPhone?.showAlignBottom(ppvNumber)
    }
}
