/*
 * Drives a screen listing camera groups: loadGroups fetches them from the group repository into
 * the view state, and click handlers turn user actions into view commands for dialogs, a context
 * fragment or the camera list. Dialog results return through onGroupAdded, onGroupRenamed and
 * onGroupRemoved, which call the repository inside presenterScope coroutines and reload the list
 * afterwards.
 */
package info.zalvirex.app_common.presentation.groups

import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_common.statistics.StatAttr
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_domain.group.Group
import info.zalvirex.app_domain.group.IGroupRepository
import info.zalvirex.app_domain.user.IUserRepository

import javax.inject.Inject

import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class GroupsPresenter @Inject constructor(
    val userRepository: IUserRepository,
    private val groupRepository: IGroupRepository
) : ABasePresenter<IGroupsView>() {

    override fun attachView(view: IGroupsView) {
        super.attachView(view)
        StatHelper.send("Группы камер. Просмотр списка групп") // Список групп
        loadGroups()
    }

    /**
     * Both this and onSettingsClicked clear the filter before leaving the list.
     */
    fun onGroupClicked(group: Group) {
        viewState.clearFilter()
        viewState.launchCameraList(group)
    }

    fun onSettingsClicked(group: Group) {
        viewState.clearFilter()
        viewState.showContextFragment(group);
    }

    fun onAddGroupClicked() {
        viewState.showAddGroupDialog()
    }

    fun onRenameGroupClicked(group: Group) {
        viewState.showRenameGroupDialog(group)
    }

    fun onRemoveGroupClicked(group: Group) {
        viewState.showRemoveGroupDialog(group)
    }

    /**
     * Each of these launchers returns the Job of its coroutine; the list is reloaded after
     * createGroup returns, without checking any result.
     */
    fun onGroupAdded(name: String) = presenterScope.launch {
        StatHelper.send( // Добавление группы
            "Группы камер. Добавление группы",
            StatAttr.create()
                .put("Название группы", name)
        )
        groupRepository.createGroup(name)
        loadGroups()
    }

    fun onGroupRenamed(groupId: Int, newGroupName: String) = presenterScope.launch {
        val renamed = groupRepository.renameGroup(groupId, newGroupName)
        if (renamed) loadGroups()
    }

    fun onGroupRemoved(group: Group) = presenterScope.launch {
        StatHelper.send( // Удаление группы
            "Группы камер. Удаление группы",
            StatAttr.create()
                .put("Название группы", group.name)
        )
        val removed = groupRepository.removeGroup(group.idAsInt()!!)
        // The reload and the toast happen only when the repository reports success.
        if (removed) {
            loadGroups()
            viewState.showGroupSuccessRemovedToast(group.name)
        }
    }

    /**
     * Clears the shown data before fetching, and hides the progress indicator only after setData.
     */
    fun loadGroups() = presenterScope.launch {
        viewState.clearData()
        val groups = groupRepository.getGroups()
        viewState.setData(groups.toMutableList())
        viewState.showLoadingProgress(false)
    }
}
