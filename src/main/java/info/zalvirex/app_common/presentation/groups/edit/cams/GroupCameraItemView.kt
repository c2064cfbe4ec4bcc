/*
 * One list row showing a camera's name, a membership checkbox and a drag handle, with views taken
 * from ViewGroupCameraItemBinding via ABaseView. bind fills the row and hands the handle's long
 * press to the given listener. onChangeChecked holds the checkbox listener and installs it
 * whenever it is assigned.
 */
package info.zalvirex.app_common.presentation.groups.edit.cams

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton

import info.zalvirex.app_common.databinding.ViewGroupCameraItemBinding
import info.zalvirex.app_domain.cameras.Camera

import soft.eac.appmvptemplate.views.ABaseView
import soft.eac.listdelegate.IListItemView

class GroupCameraItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ABaseView(ViewGroupCameraItemBinding::class.java, context, attrs, defStyleAttr),
    IListItemView<Camera> {

    private val binding: ViewGroupCameraItemBinding
        get() = viewBinding as ViewGroupCameraItemBinding


    override fun bind(item: Camera, onClickListener: View.OnClickListener): Unit =
        with(binding) {

            tvCameraName.text = item.name

            cbCameraInGroup.apply {
                // Detached first so that setting isChecked for a reused row does not fire the old
                // listener and change the previous camera.
                setOnCheckedChangeListener(null)
                isChecked = item.isSelected
                // Puts back whatever listener onChangeChecked holds; the adapter then replaces it
                // with one for this item.
                setOnCheckedChangeListener(onChangeChecked)
            }

            ivDrag.setOnLongClickListener {
                onClickListener.onClick(it)
                // Returning true consumes the long press, so no click follows it.
                true
            }
        }

    var onChangeChecked: CompoundButton.OnCheckedChangeListener? = null
        set(value) {
            field = value
            binding.cbCameraInGroup.setOnCheckedChangeListener(value)
        }
}
