/*
 * Shows one camera tile as either a preview image or a status title. loadPreview fetches the image
 * through Glide into a custom target that stores the drawable and re-applies the last status.
 * setStatus hides both views, then reveals the image for ON or a title for any other status.
 * Because of this, the drawable and the status can arrive in either order.
 */
package info.zalvirex.app_common.presentation.main.cameras

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.animation.AlphaAnimation
import android.widget.ImageView

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey

import info.zalvirex.app_common.R
import info.zalvirex.app_common.app.GlideRequests
import info.zalvirex.app_common.databinding.ViewCameraItemPreviewBinding
import info.zalvirex.app_domain.cameras.Camera

import soft.eac.appmvptemplate.views.ABaseView
import soft.eac.videoservice.common.childViews

class CameraItemPreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView(
    ViewCameraItemPreviewBinding::class.java,
    context,
    attrs,
    defStyleAttr
), IPreview {

    /**
     * Holds the image from the current load. It is reset at each new load and placed into the
     * switcher when the status is ON.
     */
    private var previewDrawableRes: Drawable? = null
    /**
     * Keeps the running request so the next loadPreview can clear it before starting another.
     */
    private var previewTarget: CustomTarget<Drawable?>? = null
    var currentStatus: Camera.Status? = null
        private set

    private val binding: ViewCameraItemPreviewBinding
        get() = viewBinding as ViewCameraItemPreviewBinding

    init {
        with(binding.vsPreview) {
            // Each newly shown child fades in over 200 ms.
            inAnimation = AlphaAnimation(0f, 1f).apply { duration = 200 }
        }
    }

    override fun loadPreview(
        previewUrl: String,
        glideRequests: GlideRequests,
        listener: RequestListener<Drawable>?
    ) {
        // Every image child and the old target are cleared first, so a late result from an earlier
        // URL cannot land in this tile.
        binding.vsPreview.childViews(ImageView::class.java).forEach {
            glideRequests.clear(it)
            it.setImageDrawable(null)
        }
        previewTarget?.let { glideRequests.clear(it) }
        previewDrawableRes = null
        previewTarget = glideRequests
            .load(previewUrl)
            // Time-based signature bypasses the cached preview
            .signature(ObjectKey(previewUrl + System.currentTimeMillis()))
            .centerCrop()
            .listener(listener)
            .into(object : CustomTarget<Drawable?>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    // Re-applying the stored status shows the new image at once if the camera is
                    // ON. If no status has been set yet, the drawable waits for setStatus.
                    previewDrawableRes = resource
                    currentStatus?.let { setStatus(it) }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // Only a failure while ON becomes ERROR, which falls to the no-stream title.
                    // Other statuses keep their text.
                    if (currentStatus == Camera.Status.ON)
                        setStatus(Camera.Status.ERROR)
                }
            })
    }

    override fun setStatus(status: Camera.Status) {
        currentStatus = status
        // Hiding both views first leaves exactly one of them visible after each call.
        hideAll()
        with(binding) {
            when (status) {
                Camera.Status.OFF -> {
                    tvStatusTitle.setText(R.string.live_status_title_cam_disabled)
                }

                Camera.Status.ON -> {
                    (vsPreview.nextView as ImageView).apply {
                        setImageDrawable(previewDrawableRes)
                    }
                    vsPreview.showNext()
                    vsPreview.isVisible = true
                    return
                }
                Camera.Status.PENDING -> {
                    tvStatusTitle.setText(R.string.live_status_title_cam_pending)
                }

                Camera.Status.NO_PAYMENT -> tvStatusTitle.setText(R.string.item_status_title_no_pay)
                Camera.Status.NO_TRIAL -> tvStatusTitle.setText(R.string.item_status_title_no_trial)
                else -> {
                    tvStatusTitle.setText(R.string.item_status_title_no_stream)
                }
            }
            tvStatusTitle.isVisible = true
        }
    }

    private fun hideAll() {
        with(binding) {
            vsPreview.isGone = true
            tvStatusTitle.isGone = true
        }
    }
}
