/*
 * Empty-list view for access points whose message and location button depend on whether location
 * is enabled. The base class creates the binding from the binding class passed to it, and the
 * binding getter casts it back. The state is checked again each time the view becomes visible, so
 * turning location on elsewhere is picked up on the next show.
 */
package info.zalvirex.app_common.presentation.omnipt

import android.content.Context
import android.util.AttributeSet
import android.view.View

import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.ViewPtEmptyBinding
import info.zalvirex.app_common.domain.PermissionsChecker
import info.zalvirex.app_common.presentation.common.list.IEmptyView

import soft.eac.appmvptemplate.views.ABaseView

class PTEmptyView : ABaseView,
    IEmptyView {
  constructor(context: Context) : this(context, null)
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ViewPtEmptyBinding::class.java, context, attrs, defStyleAttr)

  private val binding: ViewPtEmptyBinding
    get() = viewBinding as ViewPtEmptyBinding

  /**
   * The work runs only when visibility becomes VISIBLE. For example, with location off, the button
   * is shown and no_access_points is formatted with enable_geolocation_try_again; with location
   * on, the button is hidden and try_refresh_list is used.
   */
  override fun onVisibilityChanged(changedView: View, visibility: Int) {
    super.onVisibilityChanged(changedView, visibility)
    if (visibility == VISIBLE) {
      val hasLocation = PermissionsChecker.isLocationEnabled(context)
      binding.btnTurnLocation.visibility = if (hasLocation) GONE else VISIBLE
      binding.tvEmptyView.text = String.format(
        resources.getString(R.string.no_access_points),
        resources.getString(if (hasLocation) R.string.try_refresh_list else R.string.enable_geolocation_try_again)
      )
    }
  }

  /**
   * The view sets no click handler itself, so the button does nothing until a caller supplies one.
   */
  fun setOnTurnClickListener(listener: OnClickListener) {
    binding.btnTurnLocation.setOnClickListener(listener)
  }
}
