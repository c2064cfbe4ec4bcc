/*
 * Lists the navigation and system-check calls a presenter can make on the main screen, on top of
 * the shared IView calls. The class-level @Skip gives each call Moxy's skip strategy: a call
 * reaches only the views attached at that moment and is not kept for views attached later.
 */
package info.zalvirex.app_common.presentation.main

import info.zalvirex.app_common.presentation.common.IView
import info.zalvirex.app_domain.group.Group
import java.io.File
import moxy.viewstate.strategy.alias.Skip

@Skip
interface IMainView : IView {

    fun launchCameraLive(camId: String)
    fun launchCameraArchive(cameraId: String, timestamp: Long? = null)
    fun launchAuthScreen()
    fun launchAddCameraScreen()
    fun launchCamSettingsScreen(camId: Long? = null)
    fun launchSharedCamScreen()
    fun launchRecordsScreen(cameraId: Long = 0)
    fun launchBugReportScreen(logDump: File?)
    fun launchProfile()
    fun openCamera(cameraId: String, timestamp: Long)
    fun checkForInAppUpdate()
    fun checkForNotificationPermission()
    fun launchGroupCameraListScreen(group: Group)
    fun launchGroupCamsEditMode(group: Group)
    fun launchBillingCamerasScreen()
    fun launchPaymentCheckListScreen()
    fun launchPaymentCardListScreen()
    fun launchRequestBillScreen()
    fun launchGroupSharingEditMode(group: Group)

}
