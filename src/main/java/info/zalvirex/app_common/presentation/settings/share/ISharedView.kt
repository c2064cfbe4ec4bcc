/*
 * Declares the share list callbacks that a sharing view must handle on top of ISettingsView, plus
 * a helper for spacing children in a container. The Skip alias gives these methods SkipStrategy in
 * Moxy, so none of their calls are queued.
 */
package info.zalvirex.app_common.presentation.settings.share

import android.view.ViewGroup
import android.widget.Space

import info.zalvirex.app_common.presentation.settings.ISettingsView
import info.zalvirex.app_domain.cameras.Share

import moxy.viewstate.strategy.alias.Skip

import soft.eac.appmvptemplate.common.Tools

@Skip
interface ISharedView : ISettingsView {
    fun onNewShare(share: Share)
    fun onEditShare(share: Share)
    fun onUpdateShare(share: Share)
    fun onRemoveShare(share: Share)
    fun showRemoveShareDialog(share: Share)

    companion object {
        // Inserts an 8dp spacer when the container already has children.
        internal fun addSpaceIfNeed(container: ViewGroup) {
            // The first child gets no spacer, so spacers only appear between children; the height
            // is 8dp converted to pixels and truncated to Int, and the width fills the parent.
            if (container.childCount != 0) {
                val space = Space(container.context)
                container.addView(
                    space, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        Tools.dp2px(8F, container.context).toInt()
                    )
                )
            }
        }
    }
}
