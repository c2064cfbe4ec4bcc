/*
 * Shows every camera in a list where the user ticks which ones belong to a group and drags them
 * into order, then saves the ticked ones. onCreate reads the group from the arguments, and
 * onViewCreated wires the save button and asks the presenter to load the cameras, which it then
 * pushes back to this view. On save, the ticked cameras go to the presenter in their current list
 * order, and navigation and the loading indicator are passed on to the parent fragment. So this
 * fragment must be hosted inside a parent that implements both IView and IEditGroupView.
 */
package info.zalvirex.app_common.presentation.groups.edit.cams

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import info.zalvirex.app_common.databinding.FragmentGroupCameraListBinding
import info.zalvirex.app_common.presentation.common.IView
import info.zalvirex.app_common.presentation.common.fragments.ABaseListFragment
import info.zalvirex.app_common.presentation.common.list.drag.ItemTouchHelperViewHolder
import info.zalvirex.app_common.presentation.common.list.drag.SimpleItemTouchHelperCallback
import info.zalvirex.app_common.presentation.groups.edit.IEditGroupView
import info.zalvirex.app_common.presentation.main.other.billing_management.OnDragListener
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.group.Group
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class EditGroupCamerasListFragment :
    ABaseListFragment<Camera, GroupCameraItemAdapter.ViewHolder>(FragmentGroupCameraListBinding::class.java),
    IEditGroupCamerasListView {

    companion object {
        private const val ARG_GROUP = "ARG_GROUP"

        // The group travels in the arguments, so a fragment restored in a new process still has it.
        fun newInstance(group: Group) = EditGroupCamerasListFragment()
            .apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_GROUP, group)
                }
            }
    }

    /**
     * Moxy injects through providePresenter, which returns the injected field, so that field must
     * already be filled when Moxy asks for it.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: EditGroupCamerasListPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    private val binding: FragmentGroupCameraListBinding get() = viewBinding as FragmentGroupCameraListBinding

    private lateinit var group: Group

    /**
     * Stays null until the adapter is first built, and until then a drag request from the adapter
     * does nothing.
     */
    var mItemTouchHelper: ItemTouchHelper? = null

    /**
     * Building the adapter also creates the touch helper with a callback over this adapter and
     * attaches it to listView, so the list view must exist when the adapter is first read.
     */
    private val adapter: GroupCameraItemAdapter by lazy {
        GroupCameraItemAdapter(object : OnDragListener {
            override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
                mItemTouchHelper?.startDrag(viewHolder)
            }
        })
            .apply {
                // The drag start and stop hooks are empty, so the callback alone drives
                // reordering.
                val callback = SimpleItemTouchHelperCallback(this, object : ItemTouchHelperViewHolder {
                    override fun onDragStarted() {}
                    override fun onDragCardsStopped() {}
                })
                mItemTouchHelper = ItemTouchHelper(callback)
                mItemTouchHelper?.attachToRecyclerView(listView)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // group must be set here, before onViewCreated reads it.
            group = it.getSerializable(ARG_GROUP) as Group
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mItemTouchHelper?.attachToRecyclerView(listView)
        binding.btnSave.setOnClickListener {
            // Only cameras with a non-null id that are ticked are saved, in adapter order: for [A
            // ticked, B unticked, C ticked] the presenter gets [A, C].
            presenter.onSaveClicked(group, adapter.getAllData().filter { it.id != null && it.isSelected })
        }
        presenter.onParseData(group)
    }

    override fun launchGroupCameraListScreen(group: Group) {
        flowFragment.launchGroupCameraListScreen(group)
    }

    /**
     * requireParentFragment throws if there is no parent, and the cast throws if the parent does
     * not implement IView.
     */
    override fun showLoadingProgress(show: Boolean) {
        (requireParentFragment() as IView).showLoadingProgress(show)
    }

    /**
     * Resolved again on each access rather than cached.
     */
    private val flowFragment: IEditGroupView get() = requireParentFragment() as IEditGroupView

    override fun initAdapter() = adapter
    override fun getListView() = binding.rvList

    /**
     * @param predicate строка фильтрации
     */
    fun search(predicate: String) {
        // Matches by case-insensitive substring of the name: "cam" matches "Garage CAM 2". A
        // camera with a null name never matches, and an empty predicate keeps every camera that
        // has a name.
        adapter.filter { camera ->
            val nameContains = camera.name?.uppercase()?.contains(predicate.uppercase()) == true
            nameContains
        }
    }

}
