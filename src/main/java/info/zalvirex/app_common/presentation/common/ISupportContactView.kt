/*
 * Moxy view that shows support contact data; AddToEndSingle keeps only the latest call for replay.
 */
package info.zalvirex.app_common.presentation.common

import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface ISupportContactView : IView {
    fun setSupportData(type: CallSupportView.Type, data: String)
}
