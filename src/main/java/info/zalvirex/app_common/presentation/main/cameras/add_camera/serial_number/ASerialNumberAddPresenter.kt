/*
 * Adds a camera by serial number on the presenter's coroutine scope and hands the created camera
 * to the view. Around the repository call it shows a loading indicator, sends statistics events,
 * logs errors and shows a toast. Subclasses call addCamera with a serial number and a flag for
 * whether it came from a QR scan.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number

import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_common.presentation.common.sendEventErrorResponse
import info.zalvirex.app_common.presentation.common.sendEventSuccessResponse
import info.zalvirex.app_common.statistics.StatAttr
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_data.extensions.repositoryException
import info.zalvirex.app_domain.cameras.ICameraRepository
import kotlinx.coroutines.launch
import moxy.presenterScope

abstract class ASerialNumberAddPresenter<view : ISerialNumberBaseView>(private val cameraRepository: ICameraRepository) : ABasePresenter<view>() {

    companion object {
        const val ERROR_ADD_CAMERA = "Error when add new camera"
    }

    protected fun addCamera(serialNumber: String, isQRScan: Boolean = false) {
        presenterScope.launch {
            viewState.showLoadingProgress(true)
            // A QR scan records the scanned code as an attribute; manual entry sends an event with
            // no attributes.
            if (isQRScan) {
                StatHelper.send("Камеры. Добавление камеры. Запрос на бэк", StatAttr.create().put("QR код", serialNumber))
            } else {
                StatHelper.send("Камеры. Добавление камеры. Ответ")
            }
            try {
                val camera = cameraRepository.addCamera(serialNumber)
                sendEventSuccessResponse("Камеры. Добавление камеры. Ответ")
                viewState.launchInfoAddCamera(camera)
            } catch (e: Exception) {
                // Every failure is mapped through repositoryException first, so the statistics
                // event, the log and the toast all use the same mapped object.
                val exception = e.repositoryException()
                sendEventErrorResponse("Камеры. Добавление камеры. Ответ", exception)
                logE(ERROR_ADD_CAMERA, exception)
                // The toast appears only when the mapped exception carries a message; otherwise
                // the user sees no error text.
                exception.errorMessageOrNull?.let { viewState.toast(it) }
            } finally {
                viewState.showLoadingProgress(false)
                viewState.unlock()
            }
        }
    }
}
