/*
 * Base for camera order forms. On construction it shows or prefills the phone field depending on
 * demo mode. It then watches every EditText in the form and, after a pause in typing, runs the
 * subclass's statistics runnable. Subclasses supply the phone field, the Order mapping and the
 * runnable.
 */
package info.zalvirex.app_common.presentation.main.cameras.list.order

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText

import androidx.viewbinding.ViewBinding

import com.google.android.material.textfield.TextInputLayout

import info.zalvirex.app_common.app.CommonApp
import info.zalvirex.app_domain.feedback.Order
import info.zalvirex.app_domain.user.IUserRepository

import javax.inject.Inject

import soft.eac.appmvptemplate.views.ABaseView
import soft.eac.videoservice.common.childViews

abstract class BaseCamOrderView @JvmOverloads constructor(viewBinding: Class<out ViewBinding>,
                                context: Context,
                                attrs: AttributeSet? = null,
                                defStyleAttr: Int = 0)
    : ABaseView(viewBinding, context, attrs, defStyleAttr) {

    companion object {
        /**
         * Debounce delay in milliseconds before the statistics runnable runs.
         */
        private const val TEXT_CHANGED_DELAY = 1000L
    }

    /**
     * Read by changeForDemoMode during init, so injection has to be done before that point.
     */
    @Inject
    lateinit var userRepository: IUserRepository

    abstract var order: Order?

    abstract val orderChangedStatRunnable: Runnable

    protected var phoneNumber: String?
        get() = providePhoneField().editText?.text.toString()
        set(value) {
            providePhoneField().editText?.apply {
                // A null or empty value clears the text instead of writing it.
                if (value.isNullOrEmpty()) text.clear()
                else setText(value)
            }
        }

    init {
        // The phone is prefilled before any watcher exists, so the text set here schedules no
        // statistics event.
        changeForDemoMode()
        startStatistic()
    }

    override fun inject() {
        CommonApp.instance.androidInjector().inject(this)
    }

    // Sends order statistics once the user has stopped typing for a while
    private fun startStatistic() {
        // The runnable is read only inside afterTextChanged, after subclass properties are
        // initialised, not during this base init.
        childViews(this, EditText::class.java).forEach {
            it.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Cancelling the pending run restarts the delay on each edit, so edits at 0 ms
                    // and 400 ms give a single run at 1400 ms.
                    handler?.removeCallbacks(orderChangedStatRunnable)
                    postDelayed(orderChangedStatRunnable, TEXT_CHANGED_DELAY)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }

    private fun changeForDemoMode() {
        val phone = userRepository.getCurrentUser()?.login
        val isDemoActive = userRepository.isDemoModeEnabled()
        // In demo mode the phone field is shown empty for the user to fill; otherwise it is hidden
        // and holds the current user's login.
        providePhoneField().visibility = if (isDemoActive) VISIBLE else GONE
        if (!isDemoActive) {
            phoneNumber = phone
        }
    }

    abstract fun providePhoneField(): TextInputLayout
}
