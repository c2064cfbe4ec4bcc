/*
 * Delete-confirmation view that disables both of its buttons for five seconds each time it is
 * attached to a window. During that time the close button shows a seconds countdown; afterwards
 * both buttons are re-enabled and the close label is restored. Listeners assigned to the two
 * properties go straight to the buttons. Detaching cancels the timer, and a later attach starts a
 * new countdown.
 */
package info.zalvirex.app_common.presentation.main.other.billing_management

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.ViewCameraDeleteBinding
import soft.eac.appmvptemplate.views.ABaseView

class CameraDeleteDialog @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : ABaseView(ViewCameraDeleteBinding::class.java, context, attrs, defStyleAttr) {

    /**
     * The setter wires the listener to the button immediately, so it can be assigned before or
     * after attach.
     */
    var deleteClickListener: View.OnClickListener? = null
        set(value) {
            field = value
            binding.btnDeleteCamera.setOnClickListener(value)
        }

    var closeClickListener: View.OnClickListener? = null
        set(value) {
            field = value
            binding.btnClose.setOnClickListener(value)
        }

    private val binding: ViewCameraDeleteBinding
        get() = viewBinding as ViewCameraDeleteBinding

    /**
     * Kept so onDetachedFromWindow can cancel it; otherwise ticks would keep writing to the
     * buttons of a detached view.
     */
    private var timer: CountDownTimer? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        timer = startCountDownTimer()
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        super.onDetachedFromWindow()
    }

    private fun startCountDownTimer(): CountDownTimer {
        binding.btnDeleteCamera.isEnabled = false
        binding.btnClose.isEnabled = false
        return object : CountDownTimer(TIMER_INIT_SECS_MILLIS, TIMER_ONE_SEC_MILLIS) {

            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the remaining time, so 1 is added: 4300 ms left shows
                // "5", and 300 ms left shows "1".
                binding.btnClose.text = ((millisUntilFinished / TIMER_ONE_SEC_MILLIS) + TIMER_ONE_SEC).toString()
            }

            override fun onFinish() {
                binding.btnDeleteCamera.isEnabled = true
                binding.btnClose.setText(R.string.action_close)
                binding.btnClose.isEnabled = true
            }

        }.start()
    }

    companion object {
        /**
         * The buttons stay locked for 5000 ms, with a tick every 1000 ms.
         */
        private const val TIMER_INIT_SECS_MILLIS = 5000L
        private const val TIMER_ONE_SEC = 1
        private const val TIMER_ONE_SEC_MILLIS = 1000L
    }

}
