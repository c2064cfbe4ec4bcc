/*
 * Shows the user's groups as a searchable, swipe-to-refresh list and sends each user action to
 * GroupsPresenter, which calls back through the IGroupsView methods to open a bottom-sheet menu,
 * name or removal dialogs, toasts, or screens launched through the enclosing main view. The
 * presenter is injected and then handed to Moxy through providePresenter. The bottomSheetFragment
 * and dialog fields each hold at most one open window: the show methods return early while one is
 * set, and dismiss callbacks reset it to null. Camera screens are reached through the grandparent
 * fragment, above a NavHostFragment parent.
 */
package info.zalvirex.app_common.presentation.groups

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentGroupsBinding
import info.zalvirex.app_common.presentation.common.SimpleAlertDialogView
import info.zalvirex.app_common.presentation.common.fragments.ABaseSwipeListFragment
import info.zalvirex.app_common.presentation.main.IMainView
import info.zalvirex.app_domain.group.Group
import java.util.Locale
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class GroupsFragment : ABaseSwipeListFragment<Group, GroupItemAdapter.ViewHolder>(
    FragmentGroupsBinding::class.java
), IGroupsView {

    /**
     * Both injected and marked for Moxy; providePresenter returns the injected instance, so
     * injection must happen before Moxy asks for it, or the lateinit access throws.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: GroupsPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    private val binding get() = viewBinding as FragmentGroupsBinding

    override fun initViews(view: View) {
        binding.svGroups.run {
            setSearchTextChangeListener(::search)
            bind(R.string.group_search_title) { /*none*/ }
        }
        binding.fabAdd.run {
            // In demo mode the add button is hidden, so no group can be created from this screen.
            visibility =
                if (presenter.userRepository.isDemoModeEnabled())
                    View.GONE
                else
                    View.VISIBLE
            setOnClickListener{ presenter.onAddGroupClicked() }
        }
        setLoadingView(binding.pbLoading)
    }

    private var bottomSheetFragment: GroupMenuBottomSheet? = null
    /**
     * Closes any open group menu whenever the fragment pauses.
     */
    override fun onPause() {
        bottomSheetFragment?.dismiss()
        super.onPause()
    }

    override fun getSwipeToRefreshLayout(): SwipeRefreshLayout = binding.swipeToRefresh

    override fun onRefresh() {
        presenter.loadGroups()
    }

    /**
     * Keeps the base loading view and the swipe indicator in step, so a pull-to-refresh stops
     * spinning when loading ends.
     */
    override fun showLoadingProgress(show: Boolean) {
        super.showLoadingProgress(show)
        binding.swipeToRefresh.isRefreshing = show
    }

    private var dialog: AlertDialog? = null

    lateinit var adapter: GroupItemAdapter
    /**
     * Stored in a field because search filters it later; search must not run before this has set
     * it.
     */
    override fun initAdapter(): GroupItemAdapter {
        adapter = GroupItemAdapter(
            { presenter.onGroupClicked(it) },
            { presenter.onSettingsClicked(it) }
        )
        return adapter
    }

    override fun getListView(): RecyclerView = binding.rvList

    override fun showContextFragment(group: Group) {
        // Only one menu at a time: while a sheet is shown the field is non-null and repeat
        // requests are ignored.
        if (bottomSheetFragment != null) return

        // Each listener is null when the group lacks the right: rename needs isAccessRenameGroup,
        // the other three need isMaster. Example: a non-master group with rename access gets only
        // the rename listener.
        val listenerOnClickEditAccess = if (group.isAccessRenameGroup) {
            View.OnClickListener {
                bottomSheetFragment?.dismiss()
                presenter.onRenameGroupClicked(group)
            }
        } else null

        // Unlike rename and remove, the two camera-edit listeners launch without dismissing the
        // sheet first.
        val listenerOnClickEditCams =
            if (group.isMaster)
                View.OnClickListener {
                    mainView.launchGroupCamsEditMode(group)
                }
            else null

        val listenerOnClickEditShareableCams =
            if (group.isMaster)
                View.OnClickListener {
                    mainView.launchGroupSharingEditMode(group)
                }
            else null

        val listenerOnClickRemove =
            if (group.isMaster)
                View.OnClickListener {
                    bottomSheetFragment?.dismiss()
                    presenter.onRemoveGroupClicked(group)
                }
            else null

        bottomSheetFragment = GroupMenuBottomSheet.newInstance(
            renameListener = listenerOnClickEditAccess,
            addOrRemoveCamsListener = listenerOnClickEditCams,
            editListener = listenerOnClickEditShareableCams,
            removeListener = listenerOnClickRemove
        ).apply {
            // Clearing the field here reopens the guard at the top of this method.
            dismissListener = {
                bottomSheetFragment = null
            }
        }
        bottomSheetFragment?.show(parentFragmentManager, bottomSheetFragment?.javaClass?.simpleName)
    }

    override fun showAddGroupDialog() {
        // The add, rename and remove dialogs share this field, so only one of them can be open at
        // a time.
        if (dialog != null) return

        val context = requireContext()

        val dialogView = GroupNameView(context)

        dialog = SimpleAlertDialogView.Companion.Builder(
            context,
            getString(R.string.group_add)
        ) { dialog = null }
            .setView(dialogView)
            .setPrimaryButton(
                getString(R.string.action_confirm)
            ) {
                val newName = dialogView.name
                // A blank name leaves the dialog open and tells the presenter nothing.
                if (newName.isBlank()) return@setPrimaryButton
                presenter.onGroupAdded(newName)
                dialog?.dismiss()
            }
            .create()
            .apply { show() }
    }

    override fun showRenameGroupDialog(group: Group) {
        if (dialog != null) return

        val context = requireContext()

        // The non-null assertion throws if the group has no name.
        val dialogView = GroupNameView(context).apply { name = group.name!! }

        dialog = SimpleAlertDialogView.Companion.Builder(
            context,
            getString(R.string.group_rename)
        ) { dialog = null }
            .setView(dialogView)
            .setPrimaryButton(
                getString(R.string.action_confirm)
            ) {
                val newName = dialogView.name
                if (newName.isBlank()) return@setPrimaryButton
                // An unchanged name skips the presenter call but still closes the dialog;
                // idAsInt() must not be null here or this throws.
                if (newName != group.name) presenter.onGroupRenamed(group.idAsInt()!!, newName)
                dialog?.dismiss()
            }
            .create()
            .apply { show() }
    }

    override fun showRemoveGroupDialog(group: Group) {
        if (dialog != null) return

        // The group's name is placed into the formatted message; unlike the add and rename
        // dialogs, this one is built not cancelable.
        dialog = SimpleAlertDialogView.Companion.Builder(
            requireContext(),
            String.format(
                getString(R.string.edit_group_you_removing),
                group.name
            )
        ) { dialog = null }
            .setPrimaryButton(
                getString(R.string.action_remove)
            ) {
                presenter.onGroupRemoved(group)
                dialog?.dismiss()
            }
            .setTextButton(
                getString(R.string.action_cancel)
            ) { dialog?.dismiss() }
            .setCancelable(false)
            .create()
            .apply { show() }
    }

    override fun launchCameraList(group: Group) {
        mainView.launchGroupCameraListScreen(group)
    }

    override fun showGroupSuccessRemovedToast(groupName: String?) {
        // A null name falls back to the generic message; otherwise the name goes into the
        // formatted one.
        toast(
            groupName?.let {
                String.format(
                    getString(R.string.group_with_name_removed),
                    it
                )
            } ?: getString(R.string.group_removed)
        )
    }

    override fun clearFilter() = binding.svGroups.clearPredicate()

    /**
     * The cast works only when this fragment sits in a NavHostFragment whose parent implements
     * IMainView; any other nesting makes it throw.
     */
    private val mainView: IMainView
        get() = (requireParentFragment() as NavHostFragment)
            .requireParentFragment() as IMainView

    /**
     * A case-insensitive substring match using Locale.ROOT; groups with a null name never match,
     * and an empty predicate keeps every named group. Example: "gar" matches "Garage".
     */
    private fun search(predicate: String) = adapter.filter {
        it.name?.uppercase(Locale.ROOT)
            ?.contains(predicate.uppercase(Locale.ROOT)) == true
    }

    /**
     * Closes any open dialog so it does not outlive the fragment.
     */
    override fun onDestroy() {
        dialog?.dismiss()
        super.onDestroy()
    }
}
