/*
 * Tests the launch presenter's routing with a recording view. Without a stored user it opens auth;
 * with one it refreshes the device token, gets the account and opens main, each one second after
 * the start on the main looper. Rx io work runs inline through a trampoline scheduler that is set
 * in Before and reset in After. start attaches the view, drains the looper and then calls
 * onLaunchStarted, and idleMainFor moves the looper clock across the delay.
 */
package info.zalvirex.app_common.presentation.launch

import info.zalvirex.app_common.FakeAuthRepository
import info.zalvirex.app_common.KitApp
import info.zalvirex.app_common.KitStack
import info.zalvirex.app_common.ViewCalls
import info.zalvirex.app_common.idleMain
import info.zalvirex.app_common.idleMainFor
import info.zalvirex.app_domain.auth.interactor.UpdateDeviceTokenUseCase
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Launch: auth without a stored user, main (after GET account) with one; each a second after the start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = KitApp::class)
class LaunchPresenterTest {

    private val kit = KitStack()
    private val auth = FakeAuthRepository()
    private val calls = ViewCalls()
    private val view = calls.view<ILaunchView>()
    private val userRepository = kit.userRepository()
    /**
     * The token use case shares the fake and the user repository, so the fake's deviceRefreshes
     * counts its calls.
     */
    private val presenter = LaunchPresenter(userRepository, UpdateDeviceTokenUseCase(auth, userRepository))

    @Before
    fun ioOnTestThread() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun stop() {
        // Rx hooks are reset so they do not carry over into later tests.
        RxJavaPlugins.reset()
        kit.stop()
    }

    private fun start() {
        presenter.attachView(view)
        idleMain()
        presenter.onLaunchStarted()
    }

    @Test
    fun withoutAStoredUserAuthOpensASecondAfterTheStart() {
        start()
        assertEquals(0, auth.deviceRefreshes)
        // At 999 ms only startLaunching has happened, and one more millisecond lets the 1000 ms
        // delay fire prepareApp and launchAuth.
        idleMainFor(999)
        assertEquals(listOf("startLaunching"), calls.names())
        idleMainFor(1)
        assertEquals(listOf("startLaunching", "prepareApp", "launchAuth"), calls.names())

        // a view that goes away cancels the pending launch; the next attach starts again
        presenter.onLaunchStarted()
        presenter.detachView(view)
        start()
        idleMainFor(1000)
        // Two calls in total, from the first launch and the restarted one, while the cancelled
        // launch adds none.
        assertEquals(2, calls.count("launchAuth"))
    }

    @Test
    fun storedUserOpensMainEvenWhenTheTokenUpdateOrTheServerFails() {
        kit.signIn()
        // The token update fails with this exception.
        auth.error = IllegalStateException("Wrong token: null")
        // on a device an exception nobody catches in the presenter's scope ends the app
        val uncaught = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        // Uncaught errors on this thread are collected instead of ending the run, and finally puts
        // the previous handler back.
        thread.setUncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            start()
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
        assertEquals(listOf<Throwable>(), uncaught)
        // The refresh was tried exactly once even though it failed.
        assertEquals(1, auth.deviceRefreshes)
        idleMainFor(1000)
        assertEquals(listOf("startLaunching", "prepareApp", "launchMainScreen"), calls.names())

        // the server refuses the session
        kit.backend.store.dropToken(kit.users.getCurrentUser()!!.token)
        presenter.onLaunchStarted()
        idleMainFor(1000)
        // A refused session still leads to the main screen.
        assertEquals(2, calls.count("launchMainScreen"))
    }

    @Test
    fun tapWhileWaitingOpensMainOnce() {
        kit.signIn()
        start()
        idleMainFor(500)
        // A tap halfway through the delay, together with the timer that fires later, opens main
        // only once.
        presenter.getCurrentUserFromServer()
        idleMainFor(2000)
        assertEquals(1, calls.count("launchMainScreen"))
    }
}
