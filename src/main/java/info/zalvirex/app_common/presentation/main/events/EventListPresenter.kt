/*
 * Presenter for the event list that fetches pages of events, share links and short-video
 * downloads, hides events and keeps the list mode. Each repository call except the list-mode ones
 * runs inside doWithLoader from the base presenter. Results reach the screen only through
 * viewState commands. The list mode is stored in userRepository and pushed to the view when the
 * menu is created or the mode changes.
 */
package info.zalvirex.app_common.presentation.main.events

import android.content.Context
import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.settings.ABaseCamSettingsPresenter
import info.zalvirex.app_common.utils.LinkUtils
import info.zalvirex.app_data.extensions.withRetry
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.ICameraRepository
import info.zalvirex.app_domain.events.CamEvent
import info.zalvirex.app_domain.events.DownloadInfo
import info.zalvirex.app_domain.events.IEventsRepository
import info.zalvirex.app_domain.user.IUserRepository
import info.zalvirex.app_domain.user.ListMode
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Job
import moxy.InjectViewState

@InjectViewState
class EventListPresenter @Inject constructor(
    private val userRepository: IUserRepository,
    private val eventsRepository: IEventsRepository,
    cameraRepository: ICameraRepository
) : ABaseCamSettingsPresenter<IEventListView>(cameraRepository) {

    fun onMenuCreated() {
        viewState.changeListMode(userRepository.getEventListMode())
    }

    /**
     * Requests one page of DEFAULT_PAGE_SIZE events for camId up to endDate, with the fetch
     * wrapped in withRetry. The page is handed to onPageComplete without changes.
     */
    fun loadEvents(camId: Long = 0, page: Int = 1, endDate: Date? = null) = doWithLoader(true) {
        withRetry {
            viewState.onPageComplete(eventsRepository.getEvents(camId, page, DEFAULT_PAGE_SIZE, endDate))
        }
    }

    fun onShare(event: CamEvent) = doWithLoader {
        val link = eventsRepository.getShare(event.id)
        // A blank link shows nothing.
        if (link.isNotBlank()) {
            viewState.onShare(link)
        }
    }

    fun onShortVideo(context: Context, camera: Camera?, event: CamEvent) = doWithLoader {
        eventsRepository.getShortVideo(event.id).run {
            // Any other status is shown as a numbered error, e.g. status 7 fills the error_with_code
            // format with 7.
            when (status) {
                // A complete status with a null or empty link shows the incorrect-link toast
                // instead of downloading.
                DownloadInfo.STATUS_COMPLETE -> {
                    link.takeUnless { it.isNullOrEmpty() }?.let { link ->
                        viewState.download(link, LinkUtils.getFileName(camera?.name, event.startDate, link))
                    } ?: viewState.toast(R.string.events_file_incorrect_link)
                }
                DownloadInfo.STATUS_PROCESSING -> viewState.toast(R.string.events_file_download_processing)
                DownloadInfo.STATUS_ERROR -> viewState.toast(R.string.events_file_download_error)
                DownloadInfo.STATUS_REMOVED -> viewState.toast(R.string.events_file_download_removed)
                // A queued request shows its message for the event's camera, not for the camera
                // argument.
                DownloadInfo.STATUS_QUEUE -> viewState.showFileRequestedMessages(event.cameraId)
                else -> viewState.toast(context.getString(R.string.error_with_code).format(status))
            }
        }
    }

    fun hide(event: CamEvent) = doWithLoader {
        // The view drops the event only when the repository reports success.
        if (eventsRepository.hideEvent(event.id)) {
            viewState.onHidden(event)
        }
    }

    fun onListModeChanged(mode: ListMode) {
        // The mode is saved before the view is told, so isGridModeActive already matches the
        // view's new mode.
        userRepository.setEventListMode(mode)
        viewState.changeListMode(mode)
    }

    fun isGridModeActive() = userRepository.getEventListMode() == ListMode.GRID

    companion object {
        private const val DEFAULT_PAGE_SIZE = 30
    }
}
