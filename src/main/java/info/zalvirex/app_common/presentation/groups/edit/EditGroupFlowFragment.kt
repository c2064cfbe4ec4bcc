/*
 * Hosts the group-editing flow: it reads a group and a mode from its navigation arguments, puts
 * either a cameras-list or a sharing fragment into the container, and fills in the toolbar title
 * and heading. In camera mode it also shows a search bar and forwards its text to the cameras
 * fragment in the container. initViews wires the loading view and toolbar before init runs. The
 * search listener looks up the container's fragment only when the text changes, which happens
 * after startTargetFragment has placed it.
 */
package info.zalvirex.app_common.presentation.groups.edit

import android.view.View

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController

import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentEditGroupBinding
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment
import info.zalvirex.app_common.presentation.groups.edit.cams.EditGroupCamerasListFragment
import info.zalvirex.app_common.presentation.settings.share.group.GroupSharedFragment
import info.zalvirex.app_domain.group.Group

class EditGroupFlowFragment :
    ABaseFragment(FragmentEditGroupBinding::class.java, R.id.fcvContainer), IEditGroupView {

    enum class Mode { CAMS, SHARING }

    /**
     * Parsed lazily from the fragment's argument bundle on first access, so a missing or null
     * group or mode throws here.
     */
    private val arg by navArgs<EditGroupFlowFragmentArgs>()

    /**
     * The cast matches because FragmentEditGroupBinding is the binding class passed to the base
     * constructor.
     */
    private val binding: FragmentEditGroupBinding
        get() = viewBinding as FragmentEditGroupBinding

    override fun initViews(view: View) {
        setLoadingView(binding.pbLoading)
        binding.toolbar.setupWithNavController(findNavController())
        init()
    }

    private fun init() {
        showLoadingProgress(true)
        val group = arg.group
        startTargetFragment(arg.mode, group)
        // The `!!` throws if the group has no name. For example, a group named "Office" is
        // substituted into the heading format string.
        binding.tvEditTitle.text = getString(R.string.edit_group_you_editing).format(group.name!!)
        // Camera search is only available when editing the group's cameras
        binding.sivGroups.isVisible = arg.mode == Mode.CAMS
        if (binding.sivGroups.isVisible) {
            binding.sivGroups.setSearchTextChangeListener {
                // The fragment is fetched on each keystroke rather than captured once. getFragment
                // casts to EditGroupCamerasListFragment, so it would throw if another fragment
                // type were in the container.
                binding.fcvContainer.getFragment<EditGroupCamerasListFragment>().search(it)
            }
            // The search title resource is bound with an empty second callback.
            binding.sivGroups.bind(R.string.camera_search_title) {}
        }
        showLoadingProgress(false)
    }

    private fun startTargetFragment(mode: Mode, group: Group) {
        // Each branch of the exhaustive when assigns both vals exactly once, so they are
        // definitely set before use below.
        val fragment: ABaseFragment
        val title: String
        when (mode) {
            Mode.CAMS -> {
                title = getString(R.string.edit_group_add_or_remove_cams_title)
                fragment = EditGroupCamerasListFragment.newInstance(group)
            }
            Mode.SHARING -> {
                title = getString(R.string.edit_group_sharing_title)
                fragment = GroupSharedFragment.create(group)
            }
        }
        binding.toolbar.title = title
        // The mode's enum name, "CAMS" or "SHARING", is passed along with the chosen fragment.
        replace(fragment, false, mode.name)
    }

    /**
     * This is the IEditGroupView callback; it navigates to the group camera list, passing the same
     * group as the only argument.
     */
    override fun launchGroupCameraListScreen(group: Group) {
        findNavController().navigate(
            EditGroupFlowFragmentDirections.actionEditGroupFlowFragmentToGroupCameraListFragment(
                group
            )
        )
    }
}
