/*
 * A compound view that wraps one text field for an email address and inflates it through
 * ViewInputEmailBinding. The email property reads and writes the field's text. A text watcher
 * feeds every edit back through that setter, which calls onEmailChangedListener, and the Done key
 * clears focus.
 */
package info.zalvirex.app_common.presentation.main.payment

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import info.zalvirex.app_common.databinding.ViewInputEmailBinding
import soft.eac.appmvptemplate.views.ABaseView

class InputEmailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ABaseView(ViewInputEmailBinding::class.java, context, attrs, defStyleAttr) {

    /**
     * Called from the email setter after each change, with no argument; read email to get the new
     * value.
     */
    var onEmailChangedListener: (() -> Unit)? = null

    var email: String
        get() = binding.etParam.text.toString()
        set(value) {
            // Only touch the field when the text really differs, so the watcher doesn't loop
            if (email != value) binding.etParam.setText(value)

            // Runs on every set, even when the text already matched. Typing 'a' triggers
            // afterTextChanged, which sets 'a', skips setText and arrives here. A programmatic set
            // of a new value arrives here twice: once through the watcher inside setText and once
            // after it.
            onEmailChangedListener?.invoke()
        }

    /**
     * The cast holds because the constructor hands ViewInputEmailBinding's class to ABaseView.
     */
    private val binding: ViewInputEmailBinding
        get() = viewBinding as ViewInputEmailBinding

    init {
        binding.etParam.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Routes user edits through the setter so the listener fires. The equality
                    // check there stops this from calling setText again.
                    email = s.toString()
                }
            })

            // Returning false leaves the Done action unconsumed, so the field's default
            // editor-action handling still runs after focus is cleared.
            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    clearFocus()
                }
                return@setOnEditorActionListener false
            }
        }
    }

}
