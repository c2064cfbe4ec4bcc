/*
 * Shows and manages the shares of the camera selected in the enclosing camera settings flow, as
 * one row per share in a container layout. The presenter does the loading, creating, editing and
 * removing, and reports back through the view methods, which update the camera's own shares list
 * and redraw the rows. One dialog field makes sure only one add, edit or remove dialog is open at
 * a time, and each dialog clears that field when it closes. Rows get edit and remove menu actions
 * only when the camera is master, and the add button's enabled state follows the same flag once
 * the shares are known.
 */
package info.zalvirex.app_common.presentation.settings.share

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentCamSharedBinding
import info.zalvirex.app_common.presentation.common.InputShareCameraView
import info.zalvirex.app_common.presentation.common.SimpleAlertDialogView
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment
import info.zalvirex.app_common.presentation.settings.CamSettingsFlowFragment
import info.zalvirex.app_common.presentation.settings.common.CheckSettingsView
import info.zalvirex.app_domain.ISharedItem
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.Share
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CamSharedFragment : ABaseFragment(
    FragmentCamSharedBinding::class.java
), ICamSharedView {

    @Inject
    @InjectPresenter
    lateinit var presenter: CamSharedPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    private val binding get() = viewBinding as FragmentCamSharedBinding

    /**
     * Holds the one open dialog, or null. Each show method returns early while it is set, and each
     * dialog's close callback sets it back to null.
     */
    private var dialog: AlertDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fabAdd.setOnClickListener {
            // requireCamera throws if the flow has no selected camera at click time.
            shareCamera(requireCamera())
        }
    }

    override fun onDestroy() {
        // Closes any dialog that is still open so it does not outlive the fragment.
        dialog?.dismiss()
        super.onDestroy()
    }

    override fun initViews(view: View) {
        super.initViews(view)
        // The navigation destination label becomes the flow's title only when it is a String.
        val title = findNavController().currentDestination?.label as? String
        if (title != null) flowFragment.updateTitle(title)
        val camera = flowFragment.selectedCamera
        // If no camera is selected, the rows stay as laid out until update is called.
        if (camera != null) update(camera)
    }

    override fun onNewShare(share: Share) {
        // Appends to the camera's own list, creating the list first if it is null, so a later
        // onRemoveShare or update sees the new share.
        if (requireCamera().shares == null) requireCamera().shares = mutableListOf()
        requireCamera().shares!!.add(share)
        // An empty container means no row exists yet and the empty view may be showing, so it is
        // hidden before the first row is added.
        if (binding.llContainer.childCount == 0) {
            binding.emptyView.visibility = View.GONE
        }
        addShareView(share)
    }

    override fun onEditShare(share: Share) {
        if (dialog != null) return
        val context = context ?: return
        // The master-share option is offered only for a PTZ camera. A null camera counts as not
        // PTZ.
        val canAddMasterShare = flowFragment.selectedCamera?.isPtzCamera == true
        val settingsView = CamShareSettingsView(
            context, share = share, canAddMasterShare = canAddMasterShare
        )
        val message = String.format(
            getString(
                R.string.share_edit_title, requireCamera().name!!, share.login
            )
        )
        dialog = SimpleAlertDialogView.Companion.Builder(context, message) {
            dialog = null
        }.setView(settingsView).setPrimaryButton(getString(R.string.action_confirm)) {
            presenter.onShareEdited(requireCamera(), settingsView.share!!)
            dialog?.dismiss()
        }.setBackgroundColor(resources.getColor(R.color.cardview_dark_background))
            .setTextColor(resources.getColor(R.color.colorTextOnSurface))
            .create().apply {
                show()
            }
    }

    override fun showSettingsScreen() {
        flowFragment.showMainContainer()
    }

    override fun onUpdateShare(share: Share) {
        val view = findShareViewById(share.id) ?: return
        val ctx: Context = view.context
        val contactName = share.contactName
        // A null or blank contact name shows the placeholder text. In addShareView, only a null
        // name falls back to it.
        view.title = if (contactName != null && !contactName.isBlank()) contactName else ctx.getString(R.string.without_name)
        view.description = share.login
    }

    override fun onRemoveShare(share: Share) {
        val shares = requireCamera().shares!!
        // Matches by id rather than by object, then rebuilds every row. This also brings back the
        // empty view when the last share is removed.
        shares.removeAll { it.id == share.id }
        createShareViews(shares)
    }

    override fun showRemoveShareDialog(share: Share) {
        if (dialog != null) return
        val context = requireContext()
        dialog =
            SimpleAlertDialogView.Companion.Builder(context, getString(R.string.share_remove_title), {
                dialog = null
            }).setPrimaryButton(
                getString(
                    R.string.action_remove
                )
            ) {
                presenter.removeShare(requireCamera(), share)
                dialog?.dismiss()
            }.setTextButton(getString(R.string.action_cancel)) {
                dialog?.dismiss()
            }.setCancelable(false).create().apply {
                show()
            }
    }

    override fun update(item: ISharedItem) {
        if (item !is Camera) return
        val shares = item.shares
        // If the shares are not loaded yet, the method asks the presenter to load them and returns
        // without touching the rows or the add button.
        if (shares == null) {
            presenter.loadSharesSettings(item)
            return
        }
        binding.fabAdd.isEnabled = item.isMaster
        createShareViews(shares)
    }

    private fun shareCamera(camera: Camera) {
        if (dialog != null) return
        val context = context ?: return
        val addShareView = InputShareCameraView(context)
        dialog = SimpleAlertDialogView.Companion.Builder(
            context,
            String.format(getString(R.string.share_add_title), camera.name!!),
            {
                dialog = null
            }).setDescription(
            String.format(
                getString(R.string.share_add_description), getString(R.string.app_name)
            )
        ).setView(addShareView).setPrimaryButton(getString(R.string.share_add_confirm)) {
            val login = addShareView.login
            // An empty or blank login keeps the dialog open and shows a toast. The contact name is
            // passed as it is and may be null.
            if (login.isNullOrBlank()) {
                toast(getString(R.string.enter_login))
                return@setPrimaryButton
            }
            presenter.createShare(camera, login, addShareView.contactName)
            dialog?.dismiss()
        }.setTextColor(resources.getColor(R.color.colorTextOnSurface))
            .setBackgroundColor(resources.getColor(R.color.colorBackground)).create().apply {
                show()
            }
    }

    private fun createShareViews(shares: MutableList<Share>) {
        // Clears all rows and spacers before rebuilding, so repeated calls do not duplicate rows.
        binding.llContainer.removeAllViews()
        binding.emptyView.visibility = if (shares.isEmpty()) View.VISIBLE else View.GONE
        shares.forEach {
            addShareView(share = it)
        }
    }

    private fun addShareView(share: Share) = with(binding) {
        ISharedView.addSpaceIfNeed(llContainer)
        llContainer.addView(
            CheckSettingsView(context = llContainer.context).apply {
                // The share id as tag is what lets findShareViewById, and through it
                // onUpdateShare, locate this row.
                tag = share.id
                title = share.contactName
                    ?: context.getString(R.string.without_name)
                description = share.login
                // The master flag is read when the row is built. Rows keep or lack their menu
                // actions until they are rebuilt.
                if (requireCamera().isMaster) {
                    addMenuAction(context.getString(R.string.action_edit)) {
                        onEditShare(share)
                    }
                    addMenuAction(context.getString(R.string.action_remove)) {
                        presenter.onRemoveShareClicked(share)
                    }
                }
            }, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }

    /**
     * Walks two levels up: this fragment sits in a NavHostFragment, which sits in
     * CamSettingsFlowFragment. The casts throw if the nesting differs.
     */
    private val flowFragment: CamSettingsFlowFragment
        get() = (requireParentFragment() as NavHostFragment).requireParentFragment() as CamSettingsFlowFragment

    private fun requireCamera(): Camera {
        return flowFragment.selectedCamera!!
    }

    /**
     * Finds the share view by share id
     */
    private fun findShareViewById(shareId: Int): CheckSettingsView? {
        // findViewWithTag compares with equals, so the boxed Int matches the tag set in
        // addShareView. The result is null when no row has that id.
        return binding.llContainer.findViewWithTag(shareId)
    }
}
