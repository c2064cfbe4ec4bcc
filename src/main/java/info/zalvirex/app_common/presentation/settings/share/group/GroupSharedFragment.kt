/*
 * Shows the people a Group is shared with, as rows in a container inside a parent fragment, and
 * lets the user add, edit and remove them. onViewCreated reads the group from the arguments and
 * asks the presenter to load it; presenter callbacks then keep group.shares and the rows in step.
 * The single dialog field gates the add, edit and remove dialogs: each opener returns early while
 * it is non-null, and the callback given to each builder clears it. Rows are tagged with their
 * share id so later updates can find them.
 */
package info.zalvirex.app_common.presentation.settings.share.group

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible

import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentCamSharedBinding
import info.zalvirex.app_common.presentation.common.IView
import info.zalvirex.app_common.presentation.common.InputShareCameraView
import info.zalvirex.app_common.presentation.common.SimpleAlertDialogView
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment
import info.zalvirex.app_common.presentation.settings.common.CheckSettingsView
import info.zalvirex.app_common.presentation.settings.share.CamShareSettingsView
import info.zalvirex.app_common.presentation.settings.share.ISharedView
import info.zalvirex.app_domain.ISharedItem
import info.zalvirex.app_domain.cameras.Share
import info.zalvirex.app_domain.group.Group

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class GroupSharedFragment : ABaseFragment(
    FragmentCamSharedBinding::class.java
), IGroupSharedView {
    companion object {
        private const val ARG_GROUP = "ARG_GROUP"

        /**
         * The group is stored as a Serializable under ARG_GROUP, and onViewCreated reads it back
         * from there.
         */
        fun create(group: Group) = GroupSharedFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_GROUP, group)
            }
        }
    }

    /**
     * The injected instance is also handed to Moxy through providePresenter, so Moxy uses it and
     * does not build its own.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: GroupSharedPresenter
    @ProvidePresenter
    fun providePresenter(): GroupSharedPresenter {
        return presenter
    }

    /**
     * Holds the dialog that is open now; while it is non-null, no other dialog is opened.
     */
    private var dialog: AlertDialog? = null
    private lateinit var group: Group

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment must be built with create; if the arguments are missing, the cast of null
        // to the non-null Group throws.
        group = arguments?.getSerializable(ARG_GROUP) as Group
        presenter.loadSharesSettings(group)
        binding.fabAdd.isEnabled = true
        binding.fabAdd.setOnClickListener {
            shareGroup()
        }
    }

    override fun onDestroy() {
        dialog?.dismiss()
        super.onDestroy()
    }

    override fun showLoadingProgress(show: Boolean) {
        // The fragment must sit inside a parent fragment that implements IView, or the cast
        // throws.
        val parentFragment = requireParentFragment()
        (parentFragment as IView).showLoadingProgress(show)
    }

    override fun onNewShare(share: Share) {
        if (group.shares == null) {
            group.shares = arrayListOf()
        }
        group.shares!!.add(share)
        // An empty container means the empty view is still showing, so it is hidden before the
        // first row is added.
        if (binding.llContainer.childCount == 0) {
            binding.emptyView.isVisible = false
        }
        addShareView(share)
    }

    override fun onEditShare(share: Share) {
        // Returns early while another dialog is open, so taps cannot stack edit dialogs.
        if (dialog != null) return
        val ctx = context ?: return
        val shareView = CamShareSettingsView(ctx, share = share, isEditMode = true)
        val title = String.format(
            getString(R.string.share_edit_title, group.name!!, share.login)
        )
        dialog = SimpleAlertDialogView.Companion.Builder(ctx, title) { dialog = null }
            .setView(shareView)
            .setBackgroundColor(resources.getColor(R.color.cardview_dark_background))
            .setTextColor(resources.getColor(R.color.colorTextOnSurface))
            .setPrimaryButton(getString(R.string.action_confirm)) {
                // Passes the view's share as edited in the dialog, not the original share
                // argument.
                presenter.onShareEdited(group, shareView.share!!)
                dialog?.dismiss()
            }
            .create()
            .apply {
                show()
            }
    }

    override fun onUpdateShare(share: Share) {
        // Updates the row in place if one carries this id; with no match nothing happens. A blank
        // contactName shows the without_name text, and the login is shown as the description.
        findShareViewById(share.id)?.apply {
            title = if (share.contactName.isNullOrBlank()) {
                context.getString(R.string.without_name)
            } else {
                share.contactName
            }
            description = share.login
        }
    }

    /**
     * Removes every entry with a matching id, then rebuilds all rows, so the spacing and the empty
     * view are worked out again.
     */
    override fun onRemoveShare(share: Share) {
        group.shares?.removeAll {
            it.id == share.id
        }
        createShareViews(group.shares!!)
    }

    override fun showRemoveShareDialog(share: Share) {
        if (dialog != null) return
        val ctx = requireContext()
        dialog = SimpleAlertDialogView.Companion.Builder(ctx, getString(R.string.share_remove_title)) { dialog = null }
            .setPrimaryButton(getString(R.string.action_remove)) {
                presenter.removeShare(group, share)
                dialog?.dismiss()
            }
            .setTextButton(getString(R.string.action_cancel)) {
                dialog?.dismiss()
            }
            .setCancelable(false)
            .create()
            .apply {
                show()
            }
    }

    /**
     * Replaces the group's list with the item's list and redraws the rows from it.
     */
    override fun update(item: ISharedItem) {
        group.shares = item.shares!!
        createShareViews(group.shares!!)
    }

    private fun createShareViews(shares: List<Share>) {
        binding.llContainer.removeAllViews()
        // For an empty list only the empty view stays visible.
        binding.emptyView.isVisible = shares.isEmpty()
        shares.forEach {
            addShareView(it)
        }
    }

    /**
     * Casts the base class's viewBinding to the binding class passed to the ABaseFragment
     * constructor.
     */
    private val binding get() = viewBinding as FragmentCamSharedBinding

    private fun addShareView(share: Share) {
        // Adds a spacer before the row if the container needs one.
        ISharedView.addSpaceIfNeed(binding.llContainer)
        binding.llContainer.addView(
            CheckSettingsView(binding.llContainer.context).apply {
                // The id tag is what findShareViewById looks up.
                tag = share.id
                title = if (share.contactName.isNullOrBlank()) context.getString(R.string.without_name) else share.contactName
                description = share.login
                addMenuAction(context.getString(R.string.action_edit)) {
                    onEditShare(share)
                }
                addMenuAction(context.getString(R.string.action_remove)) {
                    // Remove goes through the presenter, which decides whether
                    // showRemoveShareDialog is called.
                    presenter.onRemoveShareClicked(share)
                }
            },
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }

    private fun shareGroup() {
        if (dialog != null) return
        val ctx = requireContext()
        val inputShareView = InputShareCameraView(ctx)
        val title = String.format(
            getString(R.string.share_add_group_title), group.name!!
        )
        dialog = SimpleAlertDialogView.Companion.Builder(ctx, title) { dialog = null }
            .setPrimaryButton(getString(R.string.share_add_confirm)) {
                val login = inputShareView.login
                // A blank login shows a toast and leaves the dialog open, because
                // return@setPrimaryButton only leaves the lambda.
                if (login.isNullOrBlank()) {
                    toast(getString(R.string.enter_login))
                    return@setPrimaryButton
                }
                presenter.createShare(group, login, inputShareView.contactName)
                dialog?.dismiss()
            }
            .setDescription(String.format(getString(R.string.share_add_description), getString(R.string.app_name)))
            .setView(inputShareView)
            .setTextColor(resources.getColor(R.color.colorTextOnSurface))
            .setBackgroundColor(resources.getColor(R.color.colorBackground))
            .create()
            .apply {
                show()
            }
    }

    /**
     * findViewWithTag compares tags with equals, so the boxed Int tag matches the id; it returns
     * null when no row matches.
     */
    private fun findShareViewById(shareId: Int): CheckSettingsView? {
        return binding.llContainer.findViewWithTag(shareId)
    }
}
