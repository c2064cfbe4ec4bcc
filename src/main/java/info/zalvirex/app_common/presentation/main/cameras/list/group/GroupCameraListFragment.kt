/*
 * Shows the cameras of the group passed in the navigation arguments, under a toolbar titled with
 * the group name. The Dagger-injected presenter is handed to Moxy through providePresenter, and it
 * is told the group once the view exists. The adapter opens a camera's archive on chip click and
 * sends row clicks to the presenter. Dragging cards pauses pull-to-refresh and reports the new
 * order when the drag ends. Navigation leads to the live, archive and group-edit screens.
 */
package info.zalvirex.app_common.presentation.main.cameras.list.group

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import info.zalvirex.app_common.app.GlideApp
import info.zalvirex.app_common.presentation.common.list.SimpleEmptyView
import info.zalvirex.app_common.presentation.common.list.drag.ItemTouchHelperAdapter
import info.zalvirex.app_common.presentation.common.list.drag.ItemTouchHelperViewHolder
import info.zalvirex.app_common.presentation.groups.edit.EditGroupFlowFragment
import info.zalvirex.app_common.presentation.main.cameras.list.ACameraListFragment
import info.zalvirex.app_common.presentation.main.cameras.list.CamListItemTouchHelperCallback
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

/**
 * Управляет списком камер в пределах определённой группы
 */
class GroupCameraListFragment : ACameraListFragment(), IGroupCameraListView {

    /**
     * Assigned inside initAdapter. The drag callback reads its dataSet, so it must be set before a
     * drag can end.
     */
    override lateinit var adapter: GroupCameraListAdapter

    @Inject
    @InjectPresenter
    lateinit var presenter: GroupCameraListPresenter

    private val args: GroupCameraListFragmentArgs by navArgs()

    /**
     * Moxy takes this instance instead of building its own, so field injection must have run
     * before Moxy asks for it.
     */
    @ProvidePresenter
    override fun providePresenter() = presenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, including when the fragment comes back from the back
        // stack, so the presenter may get the group more than once.
        presenter.onGroupShowed(args.group)
    }

    override fun touchHelperCallback(): CamListItemTouchHelperCallback =
        CamListItemTouchHelperCallback(
            listView?.adapter as ItemTouchHelperAdapter,
            object : ItemTouchHelperViewHolder {
                override fun onDragStarted() {
                    // Pull-to-refresh is off during a drag so the vertical gesture moves the card
                    // instead of starting a refresh.
                    binding.swipeToRefresh.isEnabled = false
                }

                override fun onDragCardsStopped() {
                    binding.swipeToRefresh.isEnabled = true
                    // The adapter's dataSet already holds the order after the drag, and the
                    // presenter receives it.
                    presenter.onDragCardsStopped(adapter.dataSet)
                }
            }
        )

    override fun initViews(view: View) {
        super.initViews(view)

        with(binding.toolbar) {
            setupWithNavController(findNavController())
            title = args.group.name
            isVisible = true
        }

        with(binding.fabAddCamera) {
            isVisible = args.group.id != "0" && (
                    args.group.isMaster || args.group.isMaster
                    )
            setOnClickListener { launchEditGroup() }
        }
    }

    override fun getEmptyView(): SimpleEmptyView = binding.emptyView

    override fun initAdapter(): GroupCameraListAdapter {
        return GroupCameraListAdapter { camId ->
            launchCameraArchive(camId)
        }.apply {
            onDataClickListener = { presenter.onCameraItemClicked(it) }
            // Glide requests tied to this fragment's lifecycle.
            glideRequests = GlideApp.with(this@GroupCameraListFragment)
            adapter = this
        }
    }

    override fun launchCameraLive(cameraId: String) {
        findNavController().navigate(
            GroupCameraListFragmentDirections
                .actionGroupCameraListFragmentToLivePlayerFragment(cameraId)
        )
    }

    private fun launchCameraArchive(camId: String) {
        findNavController().navigate(
            GroupCameraListFragmentDirections
                .actionGroupCameraListFragmentToArchivePlayerFragment(camId)
        )
    }

    private fun launchEditGroup() {
        findNavController().navigate(
            GroupCameraListFragmentDirections
                .actionGroupCameraListFragmentToEditGroupFlowFragment(
                    args.group,
                    EditGroupFlowFragment.Mode.CAMS
                )
        )
    }
}
