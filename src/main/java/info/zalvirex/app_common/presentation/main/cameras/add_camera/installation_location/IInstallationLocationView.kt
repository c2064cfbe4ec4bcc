/*
 * Declares the screen contract for choosing a camera's installation location: filling the location
 * and pickup-point dropdowns, toggling the pickup block and the Next button, and navigating
 * onward. State-setting calls are @AddToEnd and navigation calls are @Skip.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.installation_location

import info.zalvirex.app_common.presentation.common.IView
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.Location
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.Skip

interface IInstallationLocationView : IView {

    @AddToEnd
    fun setLocations(locations: List<Location>)
    @Skip
    fun launchEnterName(camera: Camera)
    @Skip
    fun launchTokenInfo(location: Location, camera: Camera)
    @AddToEnd
    fun enableBtnNext(enable: Boolean)
    @AddToEnd
    fun showPickupBlock(show: Boolean)
    @AddToEnd
    fun setPickupData(locations: List<Location>)
}
