/*
 * Shows a camera and its notification settings on the view and keeps the settings cached per
 * camera id. onInitCamera and onCameraChanged both go through updateView, which pushes the camera
 * and then loads its settings inside doWithLoader. The settings come from the cache or, with
 * retries, from the repository. A failed load evicts the camera's cache entry and shows an error
 * toast. onNotifyChanged only overwrites entries that are already cached.
 */
package info.zalvirex.app_common.presentation.settings

import info.zalvirex.app_common.R
import info.zalvirex.app_data.extensions.getErrorMessageOrNull
import info.zalvirex.app_data.extensions.repositoryException
import info.zalvirex.app_data.extensions.withRetry
import info.zalvirex.app_domain.cameras.CamNotify
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.ICameraRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import moxy.InjectViewState

@InjectViewState
class CamSettingsPresenter @Inject constructor(
  cameraRepository: ICameraRepository
) : ABaseCamSettingsPresenter<ICamSettingsView>(cameraRepository) {

  /**
   * The map is keyed by camera longId. loadNotifySettings fills it, onNotifyChanged overwrites its
   * entries and a failed load removes them.
   */
  private val allNotifies = mutableMapOf<Long, CamNotify>()

  fun onInitCamera(camera: Camera): Job = updateView(camera)

  fun onCameraChanged(camera: Camera?) {
    // A null camera clears the view by sending an empty list to onCamsComplete instead of loading
    // any settings.
    if (camera == null) {
      viewState.onCamsComplete(mutableListOf())
    } else {
      updateView(camera)
    }
  }

  private fun updateView(camera: Camera) = doWithLoader {
    viewState.updateCamera(camera)
    camera.longId.let { camId ->
      loadNotifySettings(camId) { notify -> viewState.updateNotify(camId, notify) }
    }
  }

  // Uses cached settings when present, otherwise loads them and caches the result
  private suspend fun loadNotifySettings(camId: Long, result: (CamNotify) -> Unit) = doWithLoader {
    withRetry(block = {
      allNotifies[camId]?.let {
        result.invoke(it)
        return@withRetry
      }

      cameraRepository.loadNotifySettings(camId).let { notify ->
        allNotifies[camId] = notify
        result.invoke(notify)
      }
    }, onError = {
      allNotifies.remove(camId)
      val error = repositoryException(it)
      logE("Error when notify settings loading", error)
      showErrorToast(error)
    })
  }

  fun onNotifyChanged(camId: Long, camNotify: CamNotify) {
    // Changes for a camera whose settings were never loaded are dropped, so a later load still
    // reads from the repository.
    if (allNotifies.containsKey(camId)) {
      allNotifies[camId] = camNotify
    }
  }

  private fun showErrorToast(throwable: Throwable) {
    // When no message can be extracted from the error, the generic unknown_error string is shown
    // instead.
    getErrorMessageOrNull(throwable)?.let {
      viewState.toast(it)
    } ?: viewState.toast(R.string.unknown_error)
  }
}
