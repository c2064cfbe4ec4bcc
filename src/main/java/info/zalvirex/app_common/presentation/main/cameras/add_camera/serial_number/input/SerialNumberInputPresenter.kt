/*
 * Stores the typed serial number and decides when it may be submitted. Submission itself runs in
 * the inherited addCamera, whose result comes back through the view. The form-view event and the
 * permission check run once per presenter, not each time the view is recreated.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.input

import info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.ASerialNumberAddPresenter
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_domain.cameras.ICameraRepository

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class SerialNumberInputPresenter @Inject constructor(
    cameraRepository: ICameraRepository
) : ASerialNumberAddPresenter<ISerialNumberInputView>(cameraRepository) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        StatHelper.send("Камеры. Добавление камеры. Ручной ввод QR. Форма")
        viewState.checkRequestCameraPermission()
    }

    var serialNumber = ""

    fun onSerialNumberChanged(it: String) {
        serialNumber = it
        // The length must exceed 10: ten characters keep the button disabled, and eleven enable
        // it. The characters themselves are not checked, and spaces count toward the length.
        viewState.enableNextBtn(serialNumber.length > 10)
    }

    fun onNextClicked() {
        addCamera(serialNumber)
    }
}
