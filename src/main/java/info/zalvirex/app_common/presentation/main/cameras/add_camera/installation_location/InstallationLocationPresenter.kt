/*
 * Drives the installation-location step of adding a camera. On each view attach it loads the
 * locations from the camera repository, keeps them in locations and passes them to the view.
 * validate is then called with the current selections and switches the Next button and the
 * pickup-point block on or off. onBtnNextClicked resolves the chosen location or sub-location,
 * stores its id on the camera, sends a statistics event and sends the view to the next screen.
 * Both methods look names up in the stored list, so they depend on loadLocations having filled it.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.installation_location

import info.zalvirex.app_common.R
import info.zalvirex.app_common.app.CommonApp
import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_common.statistics.StatAttr
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.ICameraRepository
import info.zalvirex.app_domain.cameras.Location
import javax.inject.Inject
import kotlinx.coroutines.Job
import moxy.InjectViewState

@InjectViewState
class InstallationLocationPresenter @Inject constructor(val cameraRepository: ICameraRepository) :
    ABasePresenter<IInstallationLocationView>() {

    private var locations: List<Location> = emptyList()

    override fun attachView(view: IInstallationLocationView) {
        super.attachView(view)

        // Runs on every attach, so the stored list is fetched again whenever a view attaches.
        loadLocations()
    }

    /**
     * There are four outcomes. With no location, Next is off and the block is hidden. A location
     * without sub-locations turns Next on. Sub-locations with no pickup point keep Next off and
     * show the block with its options. Having both turns Next on and shows the block.
     */
    fun validate(locationName: String?, pickupPointName: String?) {
        if (locationName.isNullOrEmpty()) {
            viewState.enableBtnNext(false)
            viewState.showPickupBlock(false)
            return
        }

        // A non-empty name that is not in the stored list throws instead of returning. If the list
        // is still empty, the message reports size 0.
        val location = locations.firstOrNull { it.locationName == locationName }
            ?: throw IllegalStateException("Location \"$locationName\" not found in list(${locations.size})")

        val subLocations = location.subLocations
        if (subLocations.isNullOrEmpty()) {
            viewState.enableBtnNext(true)
            viewState.showPickupBlock(false)
            return
        }

        if (pickupPointName.isNullOrEmpty()) {
            viewState.enableBtnNext(false)
            viewState.showPickupBlock(true)
            viewState.setPickupData(subLocations)
            return
        }

        viewState.enableBtnNext(true)
        viewState.showPickupBlock(true)
    }

    private fun loadLocations() = doWithLoader {
        locations = cameraRepository.getInstallationLocations()

        viewState.setLocations(locations)
    }

    fun onBtnNextClicked(locationName: String, pickupPointName: String?, cameraId: Long) =
        doWithLoader {
            // An unknown location name ends the block without doing anything, whereas validate
            // throws in that case.
            val location = locations.firstOrNull { it.locationName == locationName } ?: return@doWithLoader
            var subLocation: Location? = null
            if (!pickupPointName.isNullOrEmpty()) {
                // A named pickup point must be one of the location's sub-locations. If
                // subLocations is null or does not contain it, this throws.
                subLocation = location.subLocations?.firstOrNull { it.locationName == pickupPointName }
                    ?: throw IllegalStateException("Location \"$locationName\" not found in list(${locations.size})")
            }

            val locationForSet = subLocation ?: location

            val camera = cameraRepository.setCameraLocationId(cameraId, locationForSet.locationId)

            StatHelper.send(
                "Камеры. Подключение камеры. Куда ставит",
                StatAttr.create()
                    .put("ID камеры", cameraId)
                    .put("Куда ставит камеру", locationForSet.locationName)
            )

            // The token-info screen opens only when a sub-location was picked, it allows name
            // suggestion and the enableExternalIntegration resource is true. Otherwise the
            // name-entry screen opens.
            if (locationForSet != location && locationForSet.useNameSuggestion && CommonApp.instance.resources.getBoolean(
                    R.bool.enableExternalIntegration
            )
            )
                viewState.launchTokenInfo(locationForSet, camera)
            else
                viewState.launchEnterName(camera)
        }
}
