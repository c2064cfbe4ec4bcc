/*
 * Loads all cameras along with the group's cameras and merges them into one list, with the group's
 * cameras first and marked selected. It also saves a chosen list back to the group. Both run
 * through doWithLoader and report to the view through viewState. A successful save shows a toast
 * and opens the group camera list screen.
 */
package info.zalvirex.app_common.presentation.groups.edit.cams

import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_common.statistics.StatAttr
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.ICameraRepository
import info.zalvirex.app_domain.group.Group
import info.zalvirex.app_domain.group.IGroupRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import moxy.InjectViewState

@InjectViewState
class EditGroupCamerasListPresenter @Inject constructor(
    private val camerasRepository: ICameraRepository,
    private val groupRepository: IGroupRepository
) : ABasePresenter<IEditGroupCamerasListView>() {

    fun onParseData(group: Group): Job {
        // The group id must be non-null, or !! throws NullPointerException.
        return loadCameras(group.idAsInt()!!)
    }

    fun onSaveClicked(group: Group, groupCams: List<Camera>): Job {
        return doWithLoader {
            StatHelper.send(
                "Группы камер. Добавление/удаление камер",
                StatAttr.create()
                    .put("Название группы", group.name)
            )
            // The statistics event is sent before the update whatever its outcome, but the toast
            // and navigation happen only when the update returns true.
            if (groupRepository.updateCamerasByGroup(group.idAsInt()!!, groupCams)) {
                viewState.toast(R.string.edit_group_cams_order_changed)
                viewState.launchGroupCameraListScreen(group)
            }
        }
    }

    private fun loadCameras(groupId: Int): Job {
        return doWithLoader {
            val allCameras = camerasRepository.getCameras()
            val groupCameras = groupRepository.getCamerasByGroup(groupId)
            val sorted = sortGroups(allCameras, groupCameras)
            viewState.setData(sorted)
        }
    }

    /**
     * All [A, B, C] with group [C, A] gives [C selected, A selected, B], with the group's order
     * kept. Selection is set on copies, not on the repository's objects. An empty camera list
     * gives an empty result, even if the group has cameras.
     */
    private fun sortGroups(
        allCameras: List<Camera>,
        groupCameras: List<Camera>
    ): MutableList<Camera> {
        val list = mutableListOf<Camera>()

        if (allCameras.isEmpty()) return list

        groupCameras.forEach {
            val selectedGroup = it.copy()
            selectedGroup.isSelected = true
            list.add(selectedGroup)
        }

        // Matching is by id only, so two cameras that both have a null id count as the same
        // camera.
        allCameras.filter { group -> groupCameras.none { it.id == group.id } }.forEach {
            list.add(it)
        }

        return list
    }

}
