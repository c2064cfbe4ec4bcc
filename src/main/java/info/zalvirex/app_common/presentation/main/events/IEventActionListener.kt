/*
 * Four callbacks, each given the CamEvent to act on: hide, action, download and share.
 */
package info.zalvirex.app_common.presentation.main.events

import info.zalvirex.app_domain.events.CamEvent

interface IEventActionListener {
    fun onHide(event: CamEvent)
    fun onAction(event: CamEvent)
    fun onDownload(event: CamEvent)
    fun onShare(event: CamEvent)
}
