/*
 * Drives the screen shown once a camera is added. The fragment sets cameraId, the first view
 * attach logs a statistics event with that id, and a next click passes the id to the view's
 * launchCameraLive.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.complete

import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_common.statistics.StatAttr
import info.zalvirex.app_common.statistics.StatHelper
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class CompleteAddingCameraPresenter @Inject constructor() : ABasePresenter<ICompleteAddingCameraView>() {

    //region ========================= FIELDS =========================

    var cameraId: String? = null

    //endregion

    //region ========================= LIFE CYCLE =========================

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Sends whatever cameraId holds at first attach, which is null if the fragment has not set
        // it yet.
        StatHelper.send(
            "Камеры. Подключение камеры. Имя камеры. Запрос на бэк",
            StatAttr.create().put("ID камеры", cameraId)
        )
    }

    //endregion

    //region ========================= METHODS =========================

    fun onNextClicked() {
        // With no cameraId set, the click does nothing.
        cameraId?.let { viewState.launchCameraLive(it) }
    }

    //endregion

}
