/*
 * Empty-state view for the camera list. bind wires its three buttons to an
 * EmptyCameraClickListener and finds the CallSupportView, showing it only when the
 * enableSupportData boolean resource is true. supportParams only passes through to that view, so
 * bind has to run before it.
 */
package info.zalvirex.app_common.presentation.main.cameras.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button

import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.common.CallSupportView
import info.zalvirex.app_common.presentation.common.list.IEmptyView

import soft.eac.appmvptemplate.views.ABaseView

class CameraListEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView(
    R.layout.camera_list_empty_view,
    context,
    attrs,
    defStyleAttr
), IEmptyView {

    /**
     * This stays null until bind runs. If the layout has no callSupportView, it also stays null
     * after bind.
     */
    private var callSupportView: CallSupportView? = null

    /**
     * Before bind, a write here is dropped and a read returns null.
     */
    var supportParams: CallSupportView.Params?
        get() = callSupportView?.params
        set(value) {
            callSupportView?.params = value
        }

    /**
     * Calling bind again replaces the click handlers and looks up the support view again.
     */
    fun bind(listener: CameraListAdapter.EmptyCameraClickListener) {
        findViewById<Button>(R.id.btnConnectCamera)?.setOnClickListener {
            listener.onConnectCameraClicked()
        }

        findViewById<Button>(R.id.btnHasCamera)?.setOnClickListener {
            listener.onHasCamera()
        }

        findViewById<Button>(R.id.btnBuyCamera)?.setOnClickListener {
            listener.onWantCamera()
        }

        callSupportView = findViewById<CallSupportView>(R.id.callSupportView)?.apply {
            visibility = if (resources.getBoolean(R.bool.enableSupportData)) View.VISIBLE else View.GONE
        }
    }
}
