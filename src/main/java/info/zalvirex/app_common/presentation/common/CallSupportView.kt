/*
 * Custom view showing one support contact, phone or email, and opening the dialer or a mail app
 * when tapped. Assigning params fills the title and value text and hides the whole row when there
 * is no value. A tap first calls any listener given through setOnClickListener and then starts an
 * intent matching the contact type. The email intent adds the current user's login, the app
 * version and the device model, read from the injected user repository.
 */
package info.zalvirex.app_common.presentation.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.View

import info.zalvirex.app_common.R
import info.zalvirex.app_common.app.CommonApp
import info.zalvirex.app_common.databinding.ViewCallSupportBinding
import info.zalvirex.app_domain.user.IUserRepository

import javax.inject.Inject

import soft.eac.appmvptemplate.views.ABaseView

class CallSupportView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView(ViewCallSupportBinding::class.java, context, attrs, defStyleAttr) {

    enum class Type {
        PHONE,
        EMAIL
    }

    @Inject
    lateinit var userRepository: IUserRepository

    /**
     * data is var, but changing it on an assigned Params does not refresh the view; only assigning
     * params runs the setter.
     */
    data class Params(val type: Type, var data: String?)

    var clickListener: View.OnClickListener? = null
    /**
     * Assigning null leaves the previous texts in place but hides the row; the backing field is
     * stored after the UI is updated.
     */
    var params: Params? = null
        set(value) {
            with(binding) {
                value?.run {
                    tvSupportTitle.text = when (type) {
                        Type.PHONE -> resources.getString(R.string.emergency_phone)
                        Type.EMAIL -> resources.getString(R.string.emergency_email)
                    }
                    tvSupportData.text = data.orEmpty()
                }
                llCallSupport.visibility = if (value?.data.isNullOrBlank()) GONE else VISIBLE
            }
            field = value
        }

    private val binding: ViewCallSupportBinding
        get() = viewBinding as ViewCallSupportBinding

    init {

        // создание обработчика нажатия для связи с тех поддержкой
        binding.llCallSupport.setOnClickListener {
            clickListener?.onClick(it)
            params?.let { (type, data) ->
                if (!data.isNullOrBlank()) {
                    when (type) {
                        Type.PHONE -> startCalling(data)
                        Type.EMAIL -> startEmail(data)
                    }
                }
            }
        }
    }

    override fun inject() {
        CommonApp.instance.androidInjector().inject(this)
    }

    /**
     * The listener is stored rather than set on this view, so it runs only from the inner row's
     * tap, before the contact intent starts.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
    }

    // запуск звонка
    private fun startCalling(phone: String) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
        // call.
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    private fun startEmail(email: String) {
        val intent = buildEmail(email)
        // The email intent is started only when some app can handle it.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    /**
     * userRepository is filled by inject(), which uses the application's Android injector; it must
     * be set before an email tap.
     */
    private fun buildEmail(email: String): Intent {
        val login: String? = userRepository.getCurrentUser()?.login
        return Intent(Intent.ACTION_SENDTO).apply {
            // SENDTO with a mailto: URI limits the choice to email apps; the recipient goes in
            // EXTRA_EMAIL as an array.
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            putExtra(
                Intent.EXTRA_SUBJECT,
                resources.getString(R.string.email_subject_with_login, resources.getString(R.string.app_name), login)
            )
            putExtra(
                Intent.EXTRA_TEXT, resources.getString(
                    R.string.email_text,
                    login,
                    CommonApp.instance.versionName,
                    Build.MODEL
                )
            )
        }
    }
}
