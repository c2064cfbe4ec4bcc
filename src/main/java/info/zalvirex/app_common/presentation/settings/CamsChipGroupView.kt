/*
 * Shows a horizontally scrolling group of choice chips, one per camera, and keeps the isSelected
 * flags of the camera list in step with the chip the user picks. Callers assign cams and call
 * addCamera for each camera, because addCamera only builds the chip. show then sets visibility and
 * scrolls to the checked chip. A click or a remove goes through updateAfterSelecting, which
 * rewrites isSelected on the shared list and reports the new camera through onChangeCamera. Chips
 * are matched to cameras by the longId stored in each chip's tag.
 */
package info.zalvirex.app_common.presentation.settings

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView

import com.google.android.material.chip.Chip

import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.ViewCamsChipGroupBinding
import info.zalvirex.app_domain.cameras.Camera

import soft.eac.appmvptemplate.views.ABaseView

class CamsChipGroupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ABaseView(ViewCamsChipGroupBinding::class.java, context, attrs, defStyle) {
    private val binding: ViewCamsChipGroupBinding
        get() = viewBinding as ViewCamsChipGroupBinding

    init {
        // Only the first checked id is used, and an empty checkedIds list is ignored.
        binding.chipGroup.setOnCheckedStateChangeListener { group, checkedIds ->
            if (checkedIds.size < 1) return@setOnCheckedStateChangeListener
            val chip = group.findViewById<Chip>(checkedIds[0])
            binding.hsvCams.smoothScrollTo(chip)
        }
    }

    internal val selectedCamera: Camera?
        get() = cams?.firstOrNull { it.isSelected }
    /**
     * The caller owns this list; remove and updateAfterSelecting change its entries and isSelected
     * flags in place.
     */
    internal var cams: MutableList<Camera>? = null
    internal var onChangeCamera: ((Camera?) -> Unit)? = null

    fun show() {
        // A null list counts as 2, so the row stays visible; only 0 or 1 cameras hide it. The
        // scroll is posted so that it runs after layout has placed the chips.
        val chipCount = cams?.size ?: 2
        binding.hsvCams.visibility = if (chipCount > 1) VISIBLE else GONE
        post { scrollToSelected() }
    }

    fun addCamera(camera: Camera) {
        val chip =
            LayoutInflater.from(context).inflate(R.layout.view_chip_choice, null) as Chip
        chip.text = camera.name?.replace("\n", " ")
        chip.isChecked = camera.isSelected
        chip.tag = camera.longId
        // Clicking the chip that is already selected returns early, so onChangeCamera fires only
        // when the selection changes.
        chip.setOnClickListener { view ->
            val selectedCamId = view.tag.toString().toLong()
            selectedCamera?.let {
                if (it.longId == selectedCamId) return@setOnClickListener
            }
            cams?.let { updateAfterSelecting(it, selectedCamId) }
        }
        binding.chipGroup.addView(chip)
    }

    fun update(camera: Camera) {
        cams?.let {
            // The list entry is matched by id, while chips below are matched by the longId in
            // their tag.
            val oldCamIndex = it.indexOfFirst { cam -> cam.id == camera.id }
            if (oldCamIndex >= 0) it[oldCamIndex] = camera
        }
        binding.chipGroup.run {
            val childrenCount = this.childCount
            for (i in 0 until childrenCount) {
                val chip = this.getChildAt(i) as Chip
                if (camera.longId == chip.tag.toString().toLong()) {
                    chip.text = camera.name?.replace("\n", " ")
                    chip.isSelected = camera.isSelected
                }
            }
        }
    }

    fun remove(cam: Camera) {
        val camId = cam.longId
        if (camId <= 0) return
        val cams = cams ?: return
        val camIndex = cams.indexOfFirst { it.longId == camId }
        // Picks a neighbour to select. With longIds [10, 20, 30], removing 20 selects 30, removing
        // 30 selects 20, and removing a lone camera gives null. An id that is not in the list
        // gives index -1, which picks the first camera.
        val camIdToSelect = when {
            camIndex < cams.lastIndex -> cams[camIndex + 1].longId
            camIndex > 0 -> cams[camIndex - 1].longId
            else -> null
        }
        cams.removeAll { it.longId == camId }
        // The neighbour chip is checked before the removed chip is taken out of the group.
        binding.chipGroup.findViewWithTag<Chip?>(camIdToSelect)?.let {
            binding.chipGroup.check(it.id)
        }
        binding.chipGroup.findViewWithTag<View>(camId)
            ?.let { binding.chipGroup.removeView(it) }
        updateAfterSelecting(cams, camIdToSelect)
    }

    fun clear() {
        binding.chipGroup.removeAllViews()
        cams = null
    }

    private fun scrollToSelected() {
        binding.chipGroup.findViewById<Chip>(binding.chipGroup.checkedChipId)
            ?.let {
                val offset = (it.left - it.paddingLeft)
                binding.hsvCams.smoothScrollTo(offset, 0)
            }
    }

    private fun HorizontalScrollView.smoothScrollTo(chip: Chip) {
        val srcRect = Rect()
        chip.getGlobalVisibleRect(srcRect)
        // Scrolls only when the chip's visible rectangle touches the right or left bound of the
        // scroll view; otherwise the position stays as it is.
        val offset = when {
            srcRect.right == this.right -> {
                chip.right + chip.paddingRight - this.right
            }
            srcRect.left == this.left -> {
                chip.left - chip.paddingLeft
            }
            else -> null
        } ?: return

        this.smoothScrollTo(offset, 0)
    }

    /**
     * Clears every flag first so that at most one camera is selected. An id that matches no camera
     * leaves none selected and sends no callback.
     */
    private fun updateAfterSelecting(cams: List<Camera>, selectedCamId: Long?) {
        cams.forEach { it.isSelected = false }
        if (selectedCamId != null) {
            cams.firstOrNull { it.longId == selectedCamId }?.let {
                it.isSelected = true
                onChangeCamera?.invoke(it)
            }
        } else {
            onChangeCamera?.invoke(null)
        }
    }
}
