/*
 * Renders a CamEvent as one list row showing a time and a message. The time comes from
 * CameraEventView.timeFormat, and the layout is the ViewSystemEventBinding class passed to the
 * ABaseView constructor.
 */
package info.zalvirex.app_common.presentation.main.events

import android.content.Context
import android.util.AttributeSet
import android.view.View

import info.zalvirex.app_common.databinding.ViewSystemEventBinding
import info.zalvirex.app_domain.events.CamEvent

import soft.eac.appmvptemplate.views.ABaseView
import soft.eac.listdelegate.IListItemView

class SystemEventView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView(
    ViewSystemEventBinding::class.java, context, attrs, defStyleAttr
), IListItemView<CamEvent> {

  /**
   * Casts the base view's binding to the class given to the ABaseView constructor; a binding of
   * any other type would throw ClassCastException.
   */
  private val binding: ViewSystemEventBinding
    get() = viewBinding as ViewSystemEventBinding

  override fun bind(item: CamEvent, onClickListener: View.OnClickListener) {
    with(binding) {
      item.camera.let { camera ->
        tvTime.text = CameraEventView.timeFormat(item.startDate)
        // With a camera, the message is prefixed by its name, e.g. "Gate: Motion"; without one,
        // only the type name is shown.
        tvMessage.text = if (camera != null) {
          "${camera.name}: ${item.typeName}"
        } else {
          item.typeName
        }
      }
    }
  }
}
