/*
 * Shows a fixed demo-mode info row in the camera list, inflated from its layout, and sends taps on
 * its four buttons to a DemoModeInfoClickListener. The row shows no data from the item it is bound
 * to.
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

class CameraDemoModeInfoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView(
    R.layout.camera_demo_mode_info_item_view,
    context,
    attrs,
    defStyleAttr
), IListItemView<CameraItem> {

    /**
     * Click handlers are attached only inside the setter. Setting null leaves any handlers from an
     * earlier non-null listener in place. Buttons missing from the layout are skipped through the
     * safe calls.
     */
    var demoModeInfoListener: CameraListAdapter.DemoModeInfoClickListener? = null
        set(value) {
            field = value
            if (value != null) {
                findViewById<Button>(R.id.btnBuyCamera)?.setOnClickListener {
                    value.onBuyCameraClicked()
                }

                findViewById<Button>(R.id.btnConnectCamera)?.setOnClickListener {
                    value.onConnectCameraClicked()
                }

                findViewById<Button>(R.id.btnDemoModeLogout)?.setOnClickListener {
                    value.onDemoModeLogoutClicked()
                }

                findViewById<Button>(R.id.btnOpenSite)?.setOnClickListener {
                    value.onOpenSiteBtnClicked()
                }
            }
        }

    /**
     * This ignores both the item and the click listener, so every demo-mode row looks the same and
     * only responds through demoModeInfoListener.
     */
    override fun bind(item: CameraItem, onClickListener: View.OnClickListener) {

    }
}
