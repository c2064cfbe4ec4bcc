/*
 * Renders one external access token as a list row. The label is built from the token's name, and
 * the token text sits in an input field that copies it to the clipboard when tapped. A
 * create-new-token link passes the row's token to createNewTokenListener.
 */
package info.zalvirex.app_common.presentation.main.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.View
import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.ListItemTokenBinding
import info.zalvirex.app_domain.user.ExternalAccessToken
import soft.eac.appmvptemplate.views.ABaseView
import soft.eac.listdelegate.IListItemView

class TokenListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView(ListItemTokenBinding::class.java, context, attrs, defStyleAttr), IListItemView<ExternalAccessToken> {
    /**
     * Must be assigned before the link is tapped, because invoking an unset lateinit property
     * throws UninitializedPropertyAccessException.
     */
    lateinit var createNewTokenListener: (ExternalAccessToken) -> Unit

    private val binding get() = viewBinding as ListItemTokenBinding

    override fun bind(item: ExternalAccessToken, onClickListener: View.OnClickListener) {
        with(binding) {
            tvToken.text = context.getString(R.string.token_for, item.name)
            // If the input layout has no EditText, the token is neither shown nor copyable.
            tilToken.editText?.apply {
                setText(item.token)
                setOnClickListener {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("text", item.token))
                    toast(R.string.copy_to_clipboard)
                }
            }
            // Each bind replaces the previous listeners, so a reused row always acts on its
            // current item.
            tvCreateNewToken.setOnClickListener { createNewTokenListener(item) }
        }
    }
}
