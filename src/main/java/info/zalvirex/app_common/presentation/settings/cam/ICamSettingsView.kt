package info.zalvirex.app_common.presentation.settings.cam

import info.zalvirex.app_common.presentation.settings.schedule.INotifySettingsView
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.Location
import info.zalvirex.app_domain.cameras.configuration.ParametersGroup
import moxy.viewstate.strategy.alias.Skip

/**
 * Moxy's Skip strategy keeps none of these commands in the view state, so a view that attaches or
 * is recreated does not replay them. A presenter must call them again, such as setLocationsData or
 * loadParametersGroups, to restore the screen after re-attach. This interface extends
 * INotifySettingsView, so implementations must also provide those notification settings members.
 */
@Skip
interface ICamSettingsView : INotifySettingsView {

    /**
     * Перейти на экран с настройками камеры
     */
    fun showSettingsScreen()

    /**
     * Показать/Скрыть место получения
     */
    fun showPickupPoint(show: Boolean)

    /**
     * Изменить данные места проживания
     */
    fun setLocationsData(locations: List<Location>, selectedItem: Location? = null)

    /**
     * Изменить данные места получения
     */
    fun setPickupPointData(locations: List<Location>, selectedItem: Location? = null)

    /**
     * Перейти на экран выбора временной зоны
     */
    fun launchTimezoneScreen(camera: Camera)

    /**
     * Перейти на экран настройки камеры
     */
    fun launchConfigParameter(camId: Long, group: ParametersGroup)

    /**
     * Удалить камеру
     */
    fun deleteCamera(camera: Camera)

    /**
     * Показать диалог, подтверждения удаления камеры
     */
    fun showConfirmDialogDeleteCamera(camera: Camera)

    /**
     * Показать/Скрыть ошибку введеного имени камеры
     */
    fun showCameraNameError(enable: Boolean)

    /**
     * Обновить параметры доступных настроек камеры
     */
    fun loadParametersGroups(groups: List<ParametersGroup>)
}
