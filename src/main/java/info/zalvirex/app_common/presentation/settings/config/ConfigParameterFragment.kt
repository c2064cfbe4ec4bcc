/*
 * Displays the editable parameters of one configuration group for a camera, with the camera id and
 * group taken from navigation arguments. During setup it sets the flow's title to the group name
 * and asks the presenter to load the parameters, and the confirm button asks the presenter to
 * save. The list adapter sends edits, rejected values and reset-to-default requests to the same
 * presenter. In return, the presenter calls back through the view interface to toggle progress,
 * enable saving and show a confirmation dialog.
 */
package info.zalvirex.app_common.presentation.settings.config

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentConfigParameterBinding
import info.zalvirex.app_common.presentation.common.SimpleAlertDialogView
import info.zalvirex.app_common.presentation.common.fragments.ABaseListFragment
import info.zalvirex.app_common.presentation.common.list.EmptyRecyclerView
import info.zalvirex.app_common.presentation.settings.CamSettingsFlowFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

class ConfigParameterFragment :
    ABaseListFragment<ConfigParameterItem, RecyclerView.ViewHolder>(FragmentConfigParameterBinding::class.java),
    IConfigParameterView {

    private val args: ConfigParameterFragmentArgs by navArgs()

    private val binding: FragmentConfigParameterBinding
        get() = viewBinding as FragmentConfigParameterBinding

    /**
     * The injected instance is also the one Moxy uses, because providePresenter returns it; it
     * must be injected before Moxy asks for it, or the lateinit read throws.
     */
    @Inject @InjectPresenter
    lateinit var presenter: ConfigParameterPresenter
    @ProvidePresenter
    fun providePresenter(): ConfigParameterPresenter {
        return presenter
    }

    override fun initViews(view: View) {
        val camId = args.camId
        val group = args.group

        getFlowFragment().updateTitle(group.name)
        presenter.onInit(camId, group.id)

        binding.fabConfirm.setOnClickListener {
            presenter.onSavingClicked(camId, group.id)
        }
    }

    override fun initAdapter() = ConfigParameterRecyclerViewAdapter(
        onItemChanged = { presenter.onItemChanged(it) },
        onValueFailed = { e, parameter, value -> presenter.onValueFailed(e, parameter, value) },
        onDefault = { presenter.onDefaultClicked(args.camId, args.group.id) }
    )

    override fun getListView(): EmptyRecyclerView {
        return binding.ervParameters
    }

    override fun showLoadingProgress(show: Boolean) {
        // Progress is drawn by the enclosing flow fragment rather than by this screen.
        getFlowFragment().showLoadingProgress(show)
    }

    override fun enableConfirmButton(enable: Boolean) {
        binding.fabConfirm.isEnabled = enable
    }

    private fun getFlowFragment(): CamSettingsFlowFragment {
        // Expects to sit in a NavHostFragment whose own parent is CamSettingsFlowFragment; any
        // other nesting throws from requireParentFragment or from the cast.
        return (requireParentFragment() as NavHostFragment)
            .requireParentFragment() as CamSettingsFlowFragment
    }

    /**
     * A non-null value means a confirmation dialog is currently open.
     */
    private var dialog: AlertDialog? = null
    override fun showConfirmDialog() {
        // Prevents a second dialog from stacking when the presenter asks again.
        if (dialog != null) return
        dialog = SimpleAlertDialogView.Companion.Builder(
            requireContext(),
            getString(R.string.accepted),
            onDismissListener = {
                dialog = null
            }
        ).setTopIcon(R.drawable.ic_check_mark)
            .setDescription(getString(R.string.changes_will_be_applied))
            .setPrimaryButton(
                text = getString(R.string.action_confirm),
                primaryClickListener = {
                    dialog?.dismiss()
                }
        ).create()
        dialog?.show()
    }
}
