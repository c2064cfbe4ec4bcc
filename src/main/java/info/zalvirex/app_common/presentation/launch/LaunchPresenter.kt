/*
 * Picks the screen that follows launch. On attach it sends the device token, then asks the view to
 * start launching whether that succeeds or not. onLaunchStarted opens auth when no user is stored;
 * otherwise it refreshes the user from the server first. Either screen opens through a shared
 * main-looper handler after a delay, and detaching clears every pending post.
 */
package info.zalvirex.app_common.presentation.launch

import android.os.Handler
import android.os.Looper
import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_domain.auth.interactor.UpdateDeviceTokenUseCase
import info.zalvirex.app_domain.user.IUserRepository
import io.sentry.Sentry
import io.sentry.protocol.User
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class LaunchPresenter @Inject constructor(
    private val userRepository: IUserRepository,
    private val updateDeviceTokenUseCase: UpdateDeviceTokenUseCase
) : ABasePresenter<ILaunchView>() {

    companion object {
        private const val START_DELAY = 1000L
        /**
         * Lives in the companion, so all LaunchPresenter instances share it, and one detach clears
         * posts queued by any of them.
         */
        private val launchHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    }

    private val mainScreenRunnable = Runnable {
        viewState.prepareApp()
        viewState.launchMainScreen()
    }

    private val authScreenRunnable = Runnable {
        viewState.prepareApp()
        viewState.launchAuth()
    }

    override fun attachView(view: ILaunchView) {
        super.attachView(view)
        updateDeviceToken()
    }

    override fun detachView(view: ILaunchView) {
        // A null token removes every pending runnable and message, so no screen opens after the
        // view has gone.
        launchHandler.removeCallbacksAndMessages(null)
        super.detachView(view)
    }

    fun getCurrentUserFromServer() {
        // Drops a main-screen launch still pending, so the screen opens once.
        launchHandler.removeCallbacks(mainScreenRunnable)
        userRepository.getCurrentUserFromServer()
            .subscribe({
                val user = User()
                user.id = it.login
                user.username = it.login
                Sentry.setUser(user)
                showActivity(mainScreenRunnable)
            }, {
                logE("Error when update user profile", it)
                // A failed refresh still opens the main screen, only without setting a Sentry
                // user.
                showActivity(mainScreenRunnable)
            })
            .let(::addDisposable)
    }

    fun onLaunchStarted() {
        if (userRepository.getCurrentUser() == null) {
            showActivity(authScreenRunnable)
        } else {
            getCurrentUserFromServer()
        }
    }

    private fun updateDeviceToken(): Job = presenterScope.launch {
        try {
            updateDeviceTokenUseCase()
        } catch (e: Exception) {
            logE("Error when update device token", e)
        } finally {
            // Runs in finally, so startLaunching follows both a successful token update and a
            // caught exception.
            viewState.startLaunching()
        }
    }

    private fun showActivity(function: Runnable) {
        // The runnable runs on the main looper after START_DELAY, which is 1000 ms.
        launchHandler.postDelayed(function, START_DELAY)
    }

}
