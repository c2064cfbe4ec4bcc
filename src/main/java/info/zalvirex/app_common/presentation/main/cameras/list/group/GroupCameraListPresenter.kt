/*
 * Drives the list of cameras for one group. onGroupShowed records a statistic, loads that group's
 * cameras and stores the group, so onRefresh and drag reordering later act on it. Loading and
 * saving both run inside doWithLoader. A load pushes its result to the view as clearData followed
 * by setData. moveItemsRequirements gets entries for demo mode being off and for the group being
 * master.
 */
package info.zalvirex.app_common.presentation.main.cameras.list.group

import info.zalvirex.app_common.R
import info.zalvirex.app_common.domain.models.data.CameraItem
import info.zalvirex.app_common.domain.models.data.CameraItemType
import info.zalvirex.app_common.presentation.main.cameras.list.ACameraListPresenter
import info.zalvirex.app_common.statistics.StatAttr
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_domain.billing.IBillingRepository
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.interactor.HasCameraPendingStatusUseCase
import info.zalvirex.app_domain.group.Group
import info.zalvirex.app_domain.group.IGroupRepository
import info.zalvirex.app_domain.user.IUserRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import moxy.InjectViewState

@InjectViewState
class GroupCameraListPresenter @Inject constructor(
        billingRepository: IBillingRepository,
        private val userRepository: IUserRepository,
        private val groupRepository: IGroupRepository,
        private val hasCameraPendingStatusUseCase: HasCameraPendingStatusUseCase
) : ACameraListPresenter<IGroupCameraListView>(billingRepository) {

    companion object {
        private const val MOVE_REQ_GROUP_IS_MASTER = "MOVE_REQ_GROUP_IS_MASTER"

        private const val MOVE_REQ_IS_NOT_DEMO = "MOVE_REQ_IS_NOT_DEMO"
    }

    private var group: Group? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // This runs only on the first attach, so a later change to demo mode is not picked up
        // here.
        moveItemsRequirements[MOVE_REQ_IS_NOT_DEMO] = !userRepository.isDemoModeEnabled()
    }

    override fun onRefresh() {
        group?.let { loadCameras(it) }
    }

    override fun onDragCardsStopped(orderedItems: List<CameraItem>) {
        // The method returns with nothing saved when no group has been shown yet or when idAsInt
        // yields null.
        val group = this.group
        val groupId = group?.idAsInt() ?: return
        // Reordering a non-master group is dropped silently, with no save and no toast.
        if (group.isMaster) {
            doWithLoader {
                if (groupRepository.updateCamerasByGroup(
                            groupId,
                            orderedItems.toMutableList().mapNotNull { it.camera }
                    )
                ) {
                    viewState.toast(R.string.edit_group_cams_order_changed)
                }
            }
        }
    }

    fun onGroupShowed(group: Group) {
        StatHelper.send(
            "Группы камер. Просмотр группы",
            StatAttr.create().put("Название группы", group.name)
        )
        loadCameras(group)
        this.group = group
    }

    private fun loadCameras(group: Group): Job = doWithLoader {
        // The master flag is stored before the id check, so it is updated even when the load stops
        // early.
        moveItemsRequirements[MOVE_REQ_GROUP_IS_MASTER] = group.isMaster
        val groupId = group.idAsInt() ?: return@doWithLoader
        val items = withBillingCams(
            groupRepository.getCamerasByGroup(groupId).map { camera ->
                camera.id?.let { if (hasCameraPendingStatusUseCase(it)) camera.status = Camera.Status.PENDING.ordinal }
                CameraItem(camera)
            }.toMutableList().apply {
                // The search item is added only for a non-empty group. For example, 3 cameras give
                // 4 items with search first, while 0 cameras give an empty list before
                // withBillingCams.
                if (this.isNotEmpty()) {
                    add(0, CameraItem(itemType = CameraItemType.SEARCH))
                }
            }
        )
        // Clearing first means the view shows only this load's items, not a mix with earlier data.
        viewState.clearData()
        viewState.setData(items)
    }
}
