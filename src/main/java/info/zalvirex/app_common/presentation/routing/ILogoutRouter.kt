/*
 * Declares a single logout entry point taking an optional message.
 */
package info.zalvirex.app_common.presentation.routing

interface ILogoutRouter {
    fun logout(logoutMessage: String?)
}
