/*
 * Shows one camera in a list as a preview image with a loading indicator. bind hands the camera's
 * preview URL and status to the image-loading base class. The two provide methods return the
 * preview and progress widgets from ViewLiveCamItemListBinding.
 */
package info.zalvirex.app_common.presentation.main.cameras.detail.live

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import info.zalvirex.app_common.app.GlideRequests
import info.zalvirex.app_common.databinding.ViewLiveCamItemListBinding
import info.zalvirex.app_common.presentation.common.ABaseImageViewWithLoadImage
import info.zalvirex.app_common.presentation.main.cameras.CameraItemPreview
import info.zalvirex.app_domain.cameras.Camera
import soft.eac.listdelegate.IListItemView

class LiveCameraListItemView @JvmOverloads constructor(
    context: Context,
    glideRequests: GlideRequests? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseImageViewWithLoadImage(
    ViewLiveCamItemListBinding::class.java,
    context,
    attrs,
    defStyleAttr,
    glideRequests
), IListItemView<Camera> {
    /**
     * Casts viewBinding, on each access, to the binding class given to the superclass constructor
     * above.
     */
    private val binding: ViewLiveCamItemListBinding
        get() = viewBinding as ViewLiveCamItemListBinding

    override fun bind(item: Camera, onClickListener: View.OnClickListener) {
        // onClickListener is not used. With billing data the status comes from
        // getCameraBillingStatusUseCase; otherwise item.status is an index into Camera.Status, so
        // 0 picks the first constant and an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        super.bind(item.previewUrl, if (item.cameraBilling != null) getCameraBillingStatusUseCase.invoke(item) else Camera.Status.values().get(item.status))
    }

    override fun providePreview(): CameraItemPreview {
        return binding.cameraItemPreview
    }

    override fun provideLoading(): ProgressBar {
        return binding.pbLoading
    }
}
