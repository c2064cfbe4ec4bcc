/*
 * Declares what a menu presenter can ask its screen to do: user setup, navigation to other
 * screens, banner loading, backend URL choice and the logout dialog. The interface-wide @Skip
 * drops calls that reach no attached view. The exception is initUser, whose @AddToEndSingle keeps
 * its latest call for replay.
 */
package info.zalvirex.app_common.presentation.main.other

import info.zalvirex.app_common.presentation.common.IView
import info.zalvirex.app_domain.banners.Banner

import java.io.File

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

@Skip
interface IMenuView : IView {

  /* Actions */

  @AddToEndSingle
  fun initUser(login: String)

  fun launchBillingCameraListScreen()

  fun launchPaymentCardListScreen()

  fun launchBugReportScreen(logDump: File?)

  fun launchAuthScreen()

  /* Banner */

  fun showBanners(banners: List<Banner>)

  fun startLoadingBanners()

  fun stopLoadingBanners()

  /* Settings */

  fun setUrls(backendNames: List<String>, selectedItem: String)

  /* Other */

  fun changeBtnEnable(isEnable: Boolean)

  fun closeApplication()

  /* Cross cutting */

  fun showLogoutDialog(isDemoModeEnabled: Boolean, onAgreeClicked: () -> Unit)

}
