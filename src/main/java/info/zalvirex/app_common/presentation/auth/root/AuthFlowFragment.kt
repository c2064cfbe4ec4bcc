/*
 * Hosts the authentication flow. A nested navigation host runs the sign-in screens, and this
 * fragment passes their requests to AuthFlowPresenter and applies the presenter's responses back
 * to them. Sign-in and demo calls add the hasMultipleDomains flag and demo credentials read from
 * resources. A successful sign-in leaves the flow for the main screen.
 */
package info.zalvirex.app_common.presentation.auth.root

import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.NavHostFragment

import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentAuthFlowBinding
import info.zalvirex.app_common.presentation.auth.sign_in.ISignInView
import info.zalvirex.app_common.presentation.auth.start.AuthStartFragment
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment
import info.zalvirex.app_domain.auth.SignInRequestParams

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class AuthFlowFragment : ABaseFragment(FragmentAuthFlowBinding::class.java),
    IAuthView {

    /**
     * Dagger fills this field and providePresenter returns it, so injection must happen before
     * Moxy asks for the presenter, or reading the lateinit field throws.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: AuthFlowPresenter

    @ProvidePresenter
    fun providePresenter(): AuthFlowPresenter = presenter

    private val binding: FragmentAuthFlowBinding
        get() = getViewBinding() as FragmentAuthFlowBinding

    /**
     * Read from resources on each access rather than cached in a field.
     */
    private val hasMultipleDomains: Boolean
        get()  = resources.getBoolean(R.bool.hasMultipleDomains)

    private val demoCredentials: String
        get()  = resources.getString(R.string.demoCredentials)

    override fun initViews(view: View) {
        val navController = findNavFragment().navController
        val graph = navController
            .navInflater
            .inflate(R.navigation.nav_graph_auth)
        // The start destination is set on the inflated graph before the graph is assigned, so the
        // controller opens on the screen chosen by enableStartAuthScreen.
        graph.setStartDestination(
            if (resources.getBoolean(R.bool.enableStartAuthScreen))
                R.id.authStartFragment
            else
                R.id.signInFragment
        )

        navController.graph = graph
    }

    override fun enableUi(enable: Boolean) {
        // Only fragments currently held by the nested host are reached. A fragment matching
        // ISignInView is never also checked against AuthStartFragment.
        val fragments = findNavFragment().childFragmentManager.fragments
        for (fragment in fragments) {
            if (fragment is ISignInView)
                fragment.enableUi(enable)
            else if (fragment is AuthStartFragment)
                fragment.enableBtnDemoMode(enable)
        }
    }

    override fun signInWithOperator(requestParams: SignInRequestParams) {
        presenter.signInWithOperator(requestParams, hasMultipleDomains)
    }

    override fun launchDemo() {
        presenter.onDemoModeClicked(hasMultipleDomains, demoCredentials)
    }

    override fun launchMainScreen() {
        findNavController().navigate(R.id.action_authFlowFragment_to_mainFlowFragment)
    }

    private fun findNavFragment(): NavHostFragment {
        return binding.fcvContainerAuth.getFragment() as NavHostFragment
    }
}
