/*
 * Drives the profile screen: each time a view attaches it fetches the current user from the server
 * and, if the enableExternalIntegration resource is true, the external access tokens. Regenerating
 * a token updates it in the repository and then reloads. In demo mode, the regenerate dialog and
 * the password screen stay closed and a toast is shown instead.
 */
package info.zalvirex.app_common.presentation.main.profile

import android.util.Log
import info.zalvirex.app_common.R
import info.zalvirex.app_common.app.CommonApp
import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_domain.user.ExternalAccessToken
import info.zalvirex.app_domain.user.IUserRepository
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import javax.inject.Inject

@InjectViewState
class ProfilePresenter @Inject constructor(private val userRepository: IUserRepository) :
    ABasePresenter<IProfileView>() {

    /**
     * Runs on every attach, so a re-attached view gets fresh data instead of only the restored
     * state.
     */
    override fun attachView(view: IProfileView) {
        super.attachView(view)
        loadInfo()
    }

    /**
     * The update finishes inside the coroutine before loadInfo runs, so the reloaded list includes
     * the regenerated token.
     */
    fun refreshToken(tokenId: Long) = presenterScope.launch {
        userRepository.updateExternalAccessToken(tokenId)
        loadInfo()
    }

    fun loadInfo() = doWithLoader {
        // Errors from the user request are only logged, so the view keeps whatever user info it
        // had.
        userRepository
            .getCurrentUserFromServer()
            .subscribe(
                { userModel -> viewState.setUserInfo(userModel) },
                { error -> Log.e("ProfilePresenter", "Failed to load current user", error) }
            )
        if (!CommonApp.getInstance().resources.getBoolean(R.bool.enableExternalIntegration))
            return@doWithLoader
        val userIntegrationList = userRepository.getExternalAccessTokens()
        with(viewState) {
            clearData()
            setData(userIntegrationList.toMutableList())
        }
    }

    fun openRegenerateTokenDialog(token: ExternalAccessToken) {
        if (isNotDemo())
            viewState.openRegenerateTokenDialog(token)
    }

    fun changePassword() {
        if (isNotDemo())
            viewState.launchChangePasswordScreen()
    }

    /**
     * Shows the demo-mode toast itself, so callers need no message of their own.
     */
    private fun isNotDemo(): Boolean {
        val isDemo = userRepository.isDemoModeEnabled()
        if (isDemo) viewState.toast(R.string.disabled_in_demo_mode)
        return !isDemo
    }
}
