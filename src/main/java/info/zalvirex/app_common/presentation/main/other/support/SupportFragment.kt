/*
 * Shows the support contacts and a logo, acting as the ISupportView that SupportPresenter drives.
 * The presenter is injected and handed to Moxy through providePresenter. Its calls then fill three
 * text rows, toggle the loading spinners and start a Glide load into the logo view. The logo's own
 * spinner is hidden once that request ends.
 */
package info.zalvirex.app_common.presentation.main.other.support

import android.graphics.drawable.Drawable
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

import info.zalvirex.app_common.databinding.FragmentSupportBinding
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SupportFragment : ABaseFragment(FragmentSupportBinding::class.java), ISupportView {

    /**
     * Must be injected before Moxy calls providePresenter, or reading the lateinit throws.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: SupportPresenter

    @ProvidePresenter
    fun providePresenter(): SupportPresenter = presenter

    private val binding: FragmentSupportBinding
        get() = viewBinding as FragmentSupportBinding

    override fun showLoadingProgress(show: Boolean) {
        binding.pbLoadingSupportInfo.isVisible = show
    }

    override fun setData(phone: String?, email: String?, address: String?) {
        setData(phone, binding.tvSupportPhone)
        setData(email, binding.tvSupportEmail)
        setData(address, binding.tvSupportAddress)
    }

    override fun loadImage(url: String) {
        // Clears any earlier request on ivLogo so that a late result cannot overwrite the new one.
        Glide.with(this).clear(binding.ivLogo)
        showImageLoadingProgress(true)
        Glide
            .with(this)
            .load(url)
            .doOnImageLoaded {
                showImageLoadingProgress(false)
                false
            }
            .into(binding.ivLogo)
    }

    // Hides the whole row when there is nothing to show
    private fun setData(text: String?, view: TextView) {
        // Each TextView must sit directly in a LinearLayout, or this cast throws
        // ClassCastException.
        with((view.parent as LinearLayout)) { isVisible = !text.isNullOrBlank() }
        view.text = text
    }

    private fun showImageLoadingProgress(show: Boolean) {
        binding.pbLoadingLogo.isVisible = show
    }

    // Runs the callback when the image has either loaded or failed
    private fun RequestBuilder<Drawable>.doOnImageLoaded(function: () -> Boolean): RequestBuilder<Drawable> =
        listener(SupportFragmentDoOnImageLoaded(function))
}
