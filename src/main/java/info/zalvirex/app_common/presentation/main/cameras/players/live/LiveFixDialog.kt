/*
 * Builds the body of the live player's connection-help dialog from its layout, and the caller
 * wires the reconnect and close actions after construction. For non-PTZ cameras the init block
 * removes the reconnect button and shows the shorter advice text instead.
 */
package info.zalvirex.app_common.presentation.main.cameras.players.live

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.ViewLiveFixBinding

import soft.eac.appmvptemplate.views.ABaseView

/**
 * Body of the "how to restore the connection" dialog of the live player. The reconnect button
 * (it leads to the camera settings) is offered only when [isPtz] is set, i.e. for the Wi-Fi
 * cameras whose connection the app can set up again; the others get only the advice.
 */
@SuppressLint("ViewConstructor")
class LiveFixDialog(
    context: Context,
    isPtz: Boolean
) : ABaseView(ViewLiveFixBinding::class.java, context) {

    private val binding: ViewLiveFixBinding
        get() = viewBinding as ViewLiveFixBinding

    init {
        if (!isPtz) {
            binding.btnReconnect.visibility = View.GONE
            binding.tvAdviceDescription.setText(R.string.live_fix_advice_no_reconnect)
        }
    }

    /**
     * Each call replaces the earlier listener, so only the last action given runs.
     */
    fun onReconnectClickListener(action: () -> Unit) =
        binding.btnReconnect.setOnClickListener { action.invoke() }

    fun onCloseClickListener(action: () -> Unit) =
        binding.btnClose.setOnClickListener { action.invoke() }
}
