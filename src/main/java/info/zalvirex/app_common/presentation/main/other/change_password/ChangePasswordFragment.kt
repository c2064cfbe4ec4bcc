/*
 * Shows the change-password form and forwards every edit of its three fields and each submit tap
 * to ChangePasswordPresenter. The presenter validates the input and calls back through the
 * IChangePasswordView methods below. Those callbacks toggle the submit button, show or hide the
 * validation message, write trimmed text back into the new-password fields and leave the screen
 * after a successful change. initViews wires all listeners once the view exists.
 */
package info.zalvirex.app_common.presentation.main.other.change_password

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import info.zalvirex.app_common.databinding.FragmentChangePasswordBinding
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ChangePasswordFragment : ABaseFragment(
    FragmentChangePasswordBinding::class.java
), IChangePasswordView {

    @Inject
    @InjectPresenter
    lateinit var presenter: ChangePasswordPresenter

    /**
     * Gives Moxy the injected presenter instead of a new one, so the instance built with
     * authRepository drives this view.
     */
    @ProvidePresenter
    fun providePresenter(): ChangePasswordPresenter = presenter

    /**
     * Casts the base class's viewBinding on every access, which is why initViews reads it into a
     * local once.
     */
    private val binding: FragmentChangePasswordBinding
        get() = viewBinding as FragmentChangePasswordBinding

    override fun initViews(view: View) {
        val binding = binding

        binding.toolbar.setupWithNavController(findNavController())

        setLoadingView(binding.pbLoading)

        // Each watcher sends the field's full text after every change, so the presenter
        // revalidates on each keystroke.
        binding.tilOldPasswordChange.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                presenter.onOldPasswordChange(s.toString())
            }
        })

        binding.tilNewPasswordChange.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                presenter.onNewPasswordChange(s.toString())
            }
        })

        binding.tilNewPasswordRepeatChange.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                presenter.onNewPasswordRepeatChange(s.toString())
            }
        })

        binding.btnConfirmChange.setOnClickListener { presenter.onSubmitClick() }

        // Starts with the progress indicator hidden; pbLoading was registered through
        // setLoadingView above.
        showLoadingProgress(false)
    }

    override fun enableSubmitButton(value: Boolean) {
        binding.btnConfirmChange.isEnabled = value
    }

    /**
     * Hiding leaves the old text in place. Showing with a null id displays an empty line, and any
     * other message gets a "* " prefix.
     */
    override fun showPasswordInformation(value: Boolean, messageId: Int?) {
        binding.tvInformationText.isVisible = value

        if (value) {
            val messageStr = if (messageId != null) "* ${getString(messageId)}" else ""
            binding.tvInformationText.text = messageStr
        }
    }

    override fun onChangePasswordSuccess() {
        findNavController().popBackStack()
    }

    /**
     * setText fires the watcher again, so the presenter receives the trimmed value a second time;
     * it already equals its trimmed form, so no further write-back occurs. The cursor is then
     * moved to the end.
     */
    override fun setNewPassword(value: String) {
        binding.tilNewPasswordChange.editText?.apply {
            setText(value)
            setSelection(value.length)
        }
    }

    override fun setNewPasswordRepeat(value: String) {
        binding.tilNewPasswordRepeatChange.editText?.apply {
            setText(value)
            setSelection(value.length)
        }
    }
}
