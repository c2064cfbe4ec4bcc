/*
 * Declares the four launch-flow calls a presenter can make on the launch screen, none of them
 * replayed.
 */
package info.zalvirex.app_common.presentation.launch

import info.zalvirex.app_common.presentation.common.IView

import moxy.viewstate.strategy.alias.Skip

@Skip
interface ILaunchView : IView {
    fun startLaunching()
    fun prepareApp()
    fun launchAuth()
    fun launchMainScreen()
}
