/*
 * Profile screen showing the user's email and login, a swipe-to-refresh list of external access
 * tokens and a change-password button. User actions go to the injected ProfilePresenter, and the
 * fragment carries out its view commands. These include navigating to change password and opening
 * a confirmation dialog whose confirm button asks the presenter to refresh that token.
 */
package info.zalvirex.app_common.presentation.main.profile

import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentProfileBinding
import info.zalvirex.app_common.presentation.common.SimpleAlertDialogView
import info.zalvirex.app_common.presentation.common.fragments.ABaseSwipeListFragment
import info.zalvirex.app_domain.user.ExternalAccessToken
import info.zalvirex.app_domain.user.User

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import soft.eac.listdelegate.AListAdapter.DefaultViewHolder

class ProfileFragment : ABaseSwipeListFragment<ExternalAccessToken, DefaultViewHolder<ExternalAccessToken>>(FragmentProfileBinding::class.java), IProfileView {

    /**
     * Dagger fills this field and Moxy's binder takes the same instance through providePresenter,
     * so injection must come first or the lateinit access throws.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: ProfilePresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    private val binding get() = getViewBinding() as FragmentProfileBinding

    /**
     * The lambda reads presenter only when a row fires, so building the adapter at field
     * initialisation does not touch the lateinit field.
     */
    private val adapter = ProfileAdapter { presenter.openRegenerateTokenDialog(it) }
    private var dialog: AlertDialog? = null

    override fun initViews(view: View) {
        super.initViews(view)

        with(binding) {
            toolbar.setupWithNavController(findNavController())

            // The token list is visible only when the enableExternalIntegration resource is true.
            rvTokens.visibility =
                if (resources.getBoolean(R.bool.enableExternalIntegration)) View.VISIBLE
                else View.GONE

            btnChangePassword.setOnClickListener {
                presenter.changePassword()
            }
        }
    }

    override fun showLoadingProgress(show: Boolean) {
        binding.clLoading.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun getSwipeToRefreshLayout(): SwipeRefreshLayout = binding.srLayout

    override fun initAdapter() = adapter

    override fun getListView(): RecyclerView = binding.rvTokens

    override fun onRefresh() {
        // The swipe spinner stops at once instead of staying on while loadInfo runs, and clLoading
        // is this screen's loading indicator.
        getSwipeToRefreshLayout().isRefreshing = false
        presenter.loadInfo()
    }

    override fun setUserInfo(user: User) {
        binding.tilEmail.editText?.setText(user.email)
        // This drops the first character, so "X123" shows "123", and an empty login makes
        // substring throw.
        binding.ppvNumber.text = user.login.substring(1)
    }

    override fun launchChangePasswordScreen() {
        findNavController().navigate(R.id.action_profileFragment_to_changePasswordFragment)
    }

    override fun openRegenerateTokenDialog(token: ExternalAccessToken) {
        // One dialog at a time: the field stays set until the Builder's lambda clears it, and
        // calls before that return here.
        if (dialog != null) return

        dialog = SimpleAlertDialogView.Companion
            .Builder(requireContext(), getString(R.string.do_you_want_generate_new_token)) { dialog = null }
            .setDescription(getString(R.string.integration_will_be_canceled, token.name))
            .setReversedButtons(true)
            .setPrimaryButton(getString(R.string.no_back)) { dialog?.dismiss() }
            .setSecondaryButton(getString(R.string.yes_continue)) {
                // The refresh is requested before dismissing, using the id captured when the
                // dialog was built.
                presenter.refreshToken(token.id)
                dialog?.dismiss()
            }
            .setTextColor(resources.getColor(R.color.colorTextOnSurface))
            .setBackgroundColor(resources.getColor(R.color.colorBackground))
            .create()
            .also { it.show() }
    }
}
