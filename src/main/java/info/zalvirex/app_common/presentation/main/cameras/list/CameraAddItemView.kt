/*
 * Shows the add-camera row. Its three buttons forward taps to the EmptyCameraClickListener it is
 * given. bind does nothing because the row shows no item data.
 */
package info.zalvirex.app_common.presentation.main.cameras.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import info.zalvirex.app_common.R
import info.zalvirex.app_common.domain.models.data.CameraItem
import soft.eac.appmvptemplate.views.ABaseView
import soft.eac.listdelegate.IListItemView

class CameraAddItemView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView(R.layout.camera_add_item_view, context, attrs, defStyleAttr),
    IListItemView<CameraItem> {

    // Buttons are looked up when the listener is assigned, and any button that is not found is
    // skipped. Assigning null only clears the field; click handlers set earlier stay on the
    // buttons.
    var emptyCameraListener: CameraListAdapter.EmptyCameraClickListener? = null

        set(value) {
            field = value

            if (value != null) {
                findViewById<Button>(R.id.btnConnectCamera)?.setOnClickListener { value.onConnectCameraClicked() }
                findViewById<Button>(R.id.btnHasCamera)?.setOnClickListener { value.onHasCamera() }
                findViewById<Button>(R.id.btnWantCamera)?.setOnClickListener { value.onWantCamera() }
            }
        }

    override fun bind(item: CameraItem, onClickListener: View.OnClickListener) { }
}
