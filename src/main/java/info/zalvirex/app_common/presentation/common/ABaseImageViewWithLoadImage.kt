/*
 * Base camera-preview view that shows a status and, when given a Glide request manager, loads the
 * preview image with a progress bar shown while it loads. While attached to a window it runs
 * setImage again every five minutes with the last URL and the preview's current status. Subclasses
 * supply the preview and the optional progress bar, and injection fills in the billing use case.
 */
package info.zalvirex.app_common.presentation.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ProgressBar

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import info.zalvirex.app_common.app.CommonApp
import info.zalvirex.app_common.app.GlideRequests
import info.zalvirex.app_common.presentation.main.cameras.CameraItemPreview
import info.zalvirex.app_domain.billing.interactor.GetCameraBillingStatusUseCase
import info.zalvirex.app_domain.cameras.Camera.Status

import javax.inject.Inject

import soft.eac.appmvptemplate.views.ABaseView

abstract class ABaseImageViewWithLoadImage @JvmOverloads constructor(
    viewBinding: Class<out ViewBinding>,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val glideRequests: GlideRequests? = null
) : ABaseView(viewBinding, context, attrs, defStyleAttr) {

    @Inject
    lateinit var getCameraBillingStatusUseCase: GetCameraBillingStatusUseCase

    private var imageUrl: String? = null

    /**
     * The runnable posts itself again after each run, so the refresh repeats every 300000 ms until
     * cancel removes it.
     */
    private val updateRunnable by lazy {
        object : Runnable {
            override fun run() {
                // A null current status falls back to ERROR, so the refresh shows the error state
                // instead of loading.
                setImage(imageUrl, providePreview().currentStatus ?: Status.ERROR)
                handler.postDelayed(this, 1000 * 60 * 5)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Refreshing is tied to the window: it is scheduled on attach and removed on detach, so a
        // detached view posts no work.
        schedule()
    }

    override fun onDetachedFromWindow() {
        cancel()
        super.onDetachedFromWindow()
    }

    override fun inject() {
        CommonApp.instance.androidInjector().inject(this)
    }

    fun bind(previewUrl: String?, status: Status) {
        setImage(previewUrl, status)
    }

    fun setImage(imageUrl: String?, status: Status) {
        this.imageUrl = imageUrl

        // An ON status with no URL cannot load anything, so it becomes ERROR. For example, (null,
        // ON) and ("", ON) both give ERROR, while ("", OFF) stays OFF.
        val newStatus = if (imageUrl.isNullOrEmpty() && status == Status.ON) Status.ERROR else status
        providePreview().setStatus(newStatus)

        // Without GlideRequests only the status is shown, with no image load and no progress bar.
        glideRequests?.let {
            if (newStatus == Status.ON) {
                provideLoading()?.isVisible = true
                // imageUrl!! holds here because newStatus is ON only when the URL is not empty.
                providePreview().loadPreview(
                        previewUrl = imageUrl!!,
                        glideRequests = it,
                        listener = object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                            ): Boolean {
                                provideLoading()?.isVisible = false
                                // Returning false lets Glide go on with its default handling of
                                // the failure or the loaded image.
                                return false
                            }

                            override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                            ): Boolean {
                                provideLoading()?.isVisible = false
                                return false
                            }
                        }
                )
            }
        }
    }

    private fun cancel() {
        handler.removeCallbacks(updateRunnable)
    }

    private fun schedule() {
        // Removing any pending run first keeps repeated attaches from posting the runnable twice.
        cancel()
        //5 минут
        handler.postDelayed(updateRunnable, 1000 * 60 * 5)
    }

    /**
     * May return null, in which case the loading indicator is skipped.
     */
    abstract fun provideLoading(): ProgressBar?

    abstract fun providePreview(): CameraItemPreview
}
