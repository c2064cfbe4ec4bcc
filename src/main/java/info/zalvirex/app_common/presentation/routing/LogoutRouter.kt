/*
 * Logs out by relaunching the app activity from the application context; the message argument is
 * not used.
 */
package info.zalvirex.app_common.presentation.routing

import info.zalvirex.app_common.app.CommonApp
import info.zalvirex.app_common.presentation.app.AppActivity

class LogoutRouter : ILogoutRouter {
    override fun logout(logoutMessage: String?) {
        AppActivity.launchApp(CommonApp.instance.applicationContext)
    }
}
