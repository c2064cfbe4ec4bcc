/*
 * Shows either a camera's preview image or a status panel with an icon, a title, an optional
 * description and an action button, depending on the camera status. loadPreview fetches the image
 * through Glide into a CustomTarget, keeps the loaded drawable, and re-applies the current status
 * once it arrives. setStatus maps each status to resources and button wiring, then hands them to
 * changeStatus, which updates the visibilities. The pay, choose-tariff and fix listeners must be
 * set before setStatus, because setStatus attaches whichever listener is stored at that moment.
 */
package info.zalvirex.app_common.presentation.main.cameras.players

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import info.zalvirex.app_common.R
import info.zalvirex.app_common.app.GlideRequests
import info.zalvirex.app_common.databinding.ViewPlayerPreviewBinding
import info.zalvirex.app_common.presentation.main.cameras.IPreview
import info.zalvirex.app_domain.cameras.Camera
import soft.eac.appmvptemplate.views.ABaseView

class CameraPlayerPreview : ABaseView, IPreview {

    /**
     * Last image Glide delivered, or null while a new load is in flight; it is shown only when the
     * status is ON.
     */
    private var previewDrawableRes: Drawable? = null
    private var previewTarget: CustomTarget<Drawable>? = null
    var currentStatus: Camera.Status? = null
        private set

    private var onButtonFixClickListener: OnClickListener? = null
    private var onButtonPayClickListener: OnClickListener? = null
    private var onButtonChooseTariffClickListener: OnClickListener? = null

    private val binding: ViewPlayerPreviewBinding
        get() = viewBinding as ViewPlayerPreviewBinding

    /**
     * The fix button is visible only while both this flag and hasFixButton are true, so each
     * setter checks the other's current value.
     */
    var enableLiveFixDialog: Boolean = false
        set(value) {
            binding.btnFix.visibility = if (hasFixButton && value) View.VISIBLE else View.GONE
            field = value
        }

    /**
     * Reset to false at the start of every setStatus and set back to true only by statuses that
     * offer an action.
     */
    private var hasFixButton: Boolean = false
        set(value) {
            binding.btnFix.visibility = if (value && enableLiveFixDialog) View.VISIBLE else View.GONE
            field = value
        }

    constructor(context: Context) : super(ViewPlayerPreviewBinding::class.java, context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : super(
        ViewPlayerPreviewBinding::class.java,
        context,
        attrs,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        ViewPlayerPreviewBinding::class.java,
        context,
        attrs,
        defStyleAttr
    )

    override fun loadPreview(previewUrl: String, glideRequests: GlideRequests, listener: RequestListener<Drawable>?) {
        // Cancels the previous request and drops its drawable, so an older image cannot replace a
        // newer one or be shown under ON before the new load finishes.
        previewTarget?.let { glideRequests.clear(it) }
        previewDrawableRes = null
        // The time-stamped signature gives each call a new Glide cache key, so the same URL is
        // fetched again instead of coming from the cache.
        previewTarget = glideRequests
            .load(previewUrl)
            .signature(ObjectKey("$previewUrl${System.currentTimeMillis()}"))
            .centerCrop()
            .listener(listener)
            .into(object : CustomTarget<Drawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {}
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    previewDrawableRes = resource
                    // If the status is already ON, changeStatus returns early, but setStatus still
                    // puts the new image in place and shows cvPreview.
                    currentStatus?.let { setStatus(it) }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // A failed load switches to ERROR only while ON; any other status keeps its
                    // own panel.
                    if (currentStatus == Camera.Status.ON) {
                        setStatus(Camera.Status.ERROR)
                    }
                }
            })
    }

    override fun setStatus(status: Camera.Status) {
        hasFixButton = false
        // Each branch below assigns all three values or returns, which is what lets these vals be
        // declared without an initializer.
        @DrawableRes
        val drawRes: Int
        @StringRes
        val titleRes: Int
        @StringRes
        val descriptionRes: Int?
        when (status) {
            Camera.Status.ON -> {
                // Passing no resources hides the whole status container; the preview card appears
                // only once a drawable exists.
                changeStatus(status)
                previewDrawableRes?.let {
                    binding.ivPreviewImage.setImageDrawable(it)
                    binding.cvPreview.visibility = View.VISIBLE
                }
                return
            }
            Camera.Status.OFF -> {
                drawRes = R.drawable.ic_cam_warning
                titleRes = R.string.live_status_title_cam_disabled
                descriptionRes = null
            }
            Camera.Status.PENDING -> {
                drawRes = R.drawable.ic_cam_pending
                titleRes = R.string.live_status_title_cam_pending
                descriptionRes = R.string.live_status_description_cam_pending
            }
            Camera.Status.NO_PAYMENT -> {
                drawRes = R.drawable.ic_cam_piggy_bank
                titleRes = R.string.live_status_title_no_pay
                descriptionRes = R.string.live_status_description_no_pay
                binding.btnFix.text = context.getString(R.string.action_pay)
                binding.btnFix.setOnClickListener(onButtonPayClickListener)
                hasFixButton = true
            }
            Camera.Status.NO_TRIAL -> {
                drawRes = R.drawable.ic_cam_piggy_bank
                titleRes = R.string.live_status_title_no_trial
                descriptionRes = R.string.live_status_description_no_trial
                binding.btnFix.text = context.getString(R.string.action_choose_tariff)
                binding.btnFix.setOnClickListener(onButtonChooseTariffClickListener)
                hasFixButton = true
            }
            Camera.Status.ERROR -> {
                drawRes = R.drawable.ic_cam_connection_warning
                titleRes = R.string.live_status_title_no_stream
                descriptionRes = R.string.live_status_description_no_stream
                binding.btnFix.setOnClickListener(onButtonFixClickListener)
                hasFixButton = true
            }
            else -> {
                drawRes = R.drawable.ic_cam_connection_warning
                titleRes = R.string.live_status_title_no_stream
                descriptionRes = R.string.live_status_description_no_stream
            }
        }
        changeStatus(status, drawRes, titleRes, descriptionRes)
    }

    fun setOnFixButtonClickListener(listener: OnClickListener) {
        onButtonFixClickListener = listener
    }

    fun setOnPayButtonClickListener(listener: OnClickListener) {
        onButtonPayClickListener = listener
    }

    fun setOnChooseTariffButtonClickListener(listener: OnClickListener) {
        onButtonChooseTariffClickListener = listener
    }

    /**
     * Returns without any change when status equals currentStatus, so repeating a status does not
     * redraw the panel. The container is hidden only when all three resources are null, which only
     * the ON call does; otherwise each child is shown exactly when its resource was given.
     */
    private fun changeStatus(
        status: Camera.Status,
        @DrawableRes drawableRes: Int? = null,
        @StringRes titleRes: Int? = null,
        @StringRes descriptionRes: Int? = null
    ) {
        if (status == currentStatus) return
        currentStatus = status
        binding.cvPreview.visibility = View.GONE
        binding.flStatusContainer.visibility =
            if (drawableRes == null && titleRes == null && descriptionRes == null) View.GONE else View.VISIBLE

        drawableRes?.let {
            binding.ivStatus.setImageResource(it)
        }
        binding.ivStatus.visibility = if (drawableRes != null) View.VISIBLE else View.GONE

        titleRes?.let {
            binding.tvStatusTitle.setText(it)
        }
        binding.tvStatusTitle.visibility = if (titleRes != null) View.VISIBLE else View.GONE

        descriptionRes?.let {
            binding.tvStatusDescription.setText(it)
        }
        binding.tvStatusDescription.visibility = if (descriptionRes != null) View.VISIBLE else View.GONE
    }
}
