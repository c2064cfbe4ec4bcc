/*
 * Declares the scan screen's view contract: starting and stopping the scanner and moving to manual
 * entry, all under @Skip, so no command is kept for replay.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.scan

import info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.ISerialNumberBaseView

import moxy.viewstate.strategy.alias.Skip

@Skip
interface ISerialNumberScanView : ISerialNumberBaseView {

    fun startScanning()

    fun stopScanning()

    fun launchInputSerialNumber()
}
