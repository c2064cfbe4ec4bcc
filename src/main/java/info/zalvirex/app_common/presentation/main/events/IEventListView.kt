/*
 * Calls an event list view receives: a loaded page, a share link, a hidden event and a camera's
 * file-request notice, plus the inherited calls.
 */
package info.zalvirex.app_common.presentation.main.events

import info.zalvirex.app_common.presentation.common.IDownloadListView
import info.zalvirex.app_common.presentation.settings.ICamCompleteSettingsView
import info.zalvirex.app_domain.events.CamEvent
import info.zalvirex.app_domain.events.EventsResponsePage

import moxy.viewstate.strategy.alias.Skip

@Skip
interface IEventListView : IDownloadListView, IListModeView, ICamCompleteSettingsView {

  fun onPageComplete(page: EventsResponsePage<CamEvent>)
  fun onShare(link: String)
  fun onHidden(event: CamEvent)
  fun showFileRequestedMessages(camId: Long)
}
