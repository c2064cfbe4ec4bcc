/*
 * Handles the two outcomes of the QR scan step of adding a camera. Each method first reports a
 * statistics event through StatHelper. It then either sends the view to manual serial-number entry
 * or passes the scanned serial number on to the inherited addCamera.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.scan

import info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.ASerialNumberAddPresenter
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_domain.cameras.ICameraRepository

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class SerialNumberScanPresenter @Inject constructor(
    cameraRepository: ICameraRepository
) : ASerialNumberAddPresenter<ISerialNumberScanView>(cameraRepository) {
    fun qrCodeNotFound() {
        StatHelper.send("Камеры. Добавление камеры. Ручной ввод QR. Форма")

        viewState.launchInputSerialNumber()
    }

    fun qrCodeScanned(serialNumber: String) {
        StatHelper.send("Камеры. Добавление камеры. Сканирование QR. QR код распознан")

        // The true flag goes unchanged into ASerialNumberAddPresenter.addCamera, and its meaning
        // is defined there.
        addCamera(serialNumber, true)
    }
}
