/*
 * Shows the launch screen and carries out the launch presenter's calls. It logs the app start and
 * push data, fills in the version label and makes a tap on the background refetch the current
 * user. It then switches the activity to the app theme and navigates on to the auth or main flow.
 * Moxy gets its presenter from the injected field, so injection must finish before Moxy asks for
 * the presenter.
 */
package info.zalvirex.app_common.presentation.launch

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController

import info.zalvirex.app_common.R
import info.zalvirex.app_common.app.CommonApp
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment
import info.zalvirex.app_common.statistics.StatHelper

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import soft.eac.pushes.PushService

class LaunchFragment : ABaseFragment(R.layout.fragment_launch), ILaunchView {

    /**
     * The same instance is both injected and used as the Moxy presenter. Reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: LaunchPresenter

    /**
     * Returns the injected presenter so that Moxy uses it instead of building its own.
     */
    @ProvidePresenter
    fun providePresenter(): LaunchPresenter = presenter

    private var ivBg: ImageView? = null
    private var tvVersionApp: TextView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sends one statistics event each time the view is created, including every time the view
        // is recreated.
        StatHelper.send("Запуск приложения")

        // The token and any error are only printed; nothing here stores the token.
        PushService.getToken { token, error ->
            println("Push-token: $token")
            error?.printStackTrace()
        }
        // A listener is added on each onViewCreated, and nothing in this class removes it.
        PushService.addOnMessageListener {
            println("Push-message: $it")
        }
    }

    override fun initViews(view: View) {
        // The safe cast means that if the view is missing or is not a TextView, the label stays
        // null and the version text is skipped.
        tvVersionApp = (view.findViewById(R.id.tvVersionApp) as? TextView)?.apply {
            // Puts the application's versionName into the version format string.
            text = String.format(getString(R.string.version), CommonApp.instance.versionName)
        }

        ivBg = (view.findViewById(R.id.ivBg) as? ImageView)?.apply {
            setOnClickListener {
                // A tap on the background image asks the presenter to fetch the current user from
                // the server again.
                presenter.getCurrentUserFromServer()
            }
        }
    }

    override fun startLaunching() {
        // Hands control back to the presenter, which decides the next launch step.
        presenter.onLaunchStarted()
    }

    override fun prepareApp() {
        // Applies the app theme to the host activity and recolours the status bar from that theme.
        requireActivity().apply {
            setTheme(R.style.AppTheme)
            window.statusBarColor = ResourcesCompat.getColor(resources, R.color.colorStatusBar, theme)
        }
    }

    override fun launchAuth() {
        // Throws IllegalArgumentException if the current destination has no action with this id.
        findNavController().navigate(R.id.action_launchFragment_to_authFlowFragment)
    }

    override fun launchMainScreen() {
        findNavController().navigate(R.id.action_launchFragment_to_mainFlowFragment)
    }
}
