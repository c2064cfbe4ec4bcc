/*
 * Reduces TextWatcher to one optional callback that receives the whole text as a String after each
 * change; a null Editable or an unset callback does nothing.
 */
package soft.eac.appmvptemplate.common

import android.text.Editable
import android.text.TextWatcher

open class ATextWatcher(
    var onChanged: ((newText: String) -> Unit)? = null
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        s?.toString()?.let {
            onChanged?.invoke(it)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
