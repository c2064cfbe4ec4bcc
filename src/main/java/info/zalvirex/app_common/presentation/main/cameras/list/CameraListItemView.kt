/*
 * Binds one camera list row from a CameraItem: title, favorite star, archive chip and preview
 * status, with image loading and status display left to the base class. Listeners must be assigned
 * before bind, because bind reads them while wiring the row.
 */
package info.zalvirex.app_common.presentation.main.cameras.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

import info.zalvirex.app_common.R
import info.zalvirex.app_common.app.GlideRequests
import info.zalvirex.app_common.databinding.ListItemViewCameraBinding
import info.zalvirex.app_common.domain.models.data.CameraItem
import info.zalvirex.app_common.presentation.common.ABaseImageViewWithLoadImage
import info.zalvirex.app_common.presentation.main.cameras.CameraItemPreview
import info.zalvirex.app_domain.billing.ArchiveStatus
import info.zalvirex.app_domain.billing.interactor.GetArchiveBillingStatusUseCase
import info.zalvirex.app_domain.cameras.Camera

import javax.inject.Inject

import soft.eac.listdelegate.IListItemView

class CameraListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    glideRequests: GlideRequests? = null
) : ABaseImageViewWithLoadImage(
    ListItemViewCameraBinding::class.java, context, attrs, defStyleAttr, glideRequests
), IListItemView<CameraItem> {

    private val binding: ListItemViewCameraBinding
        get() = getViewBinding()

    /**
     * Must be injected before bind runs, since the archive chip uses it whenever the item carries
     * billing data.
     */
    @Inject
    lateinit var getArchiveBillingStatusUseCase: GetArchiveBillingStatusUseCase

    private var currentItem: CameraItem? = null
    private var selectedTitle = false

    var favoriteListener: ((Boolean) -> Unit)? = null
    var chipClickListener: ((String) -> Unit)? = null

    val isFavorite: Boolean
        get() = binding.favoritesView.isFavorite
    fun setFavorite(value: Boolean) {
        binding.favoritesView.isFavorite = value
    }

    override fun bind(item: CameraItem, onClickListener: View.OnClickListener) {
        currentItem = item
        val camera = item.camera
        with(binding.tvTitle) {
            text = camera?.name ?: context.getString(R.string.camera)
            // Rows are rebound, so the title's selected state is reset on each bind, and tapping
            // the container toggles it.
            isSelected = false
            binding.llTitleContainer.setOnClickListener {
                isSelected = !isSelected
                selectedTitle = isSelected
            }
        }

        with(binding.favoritesView) {
            // A null camera shows the star as inactive.
            isFavorite = camera != null && camera.isFavorite
            // The star appears only if favoriteListener was set before this bind.
            visibility = if (favoriteListener != null) View.VISIBLE else View.GONE
            onFavoriteChanged = favoriteListener
        }

        // Copies the item's billing onto the camera so the chip check below sees it.
        camera?.cameraBilling = item.billing
        with(binding.chipArchive) {
            setOnClickListener {
                camera?.id?.let { chipClickListener?.invoke(it)}
            }
            // With billing, the chip is enabled only when the use case reports ENABLED; otherwise
            // it follows hasArchive, and a null camera leaves it disabled.
            isEnabled = if (camera?.cameraBilling != null) {
                getArchiveBillingStatusUseCase(camera) == ArchiveStatus.ENABLED
            } else {
                camera?.hasArchive == true
            }
        }

        camera?.let {
            // Billing info takes precedence over the camera's own status
            val status = if (item.billing != null) {
                getCameraBillingStatusUseCase.invoke(it.apply { cameraBilling = item.billing })
            } else {
                // Without billing, status is read as an ordinal of Camera.Status and must lie
                // within its range.
                Camera.Status.values()[it.status]
            }
            // Preview and status reach the base class only when a camera exists.
            super.bind(it.preview, status)
        }
    }

    override fun provideLoading(): ProgressBar? = null
    override fun providePreview(): CameraItemPreview = binding.cameraItemPreview
}
