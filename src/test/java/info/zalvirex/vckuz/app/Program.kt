/*
 * Runs the whole app inside Robolectric for end-to-end tests. The ProgramApp and its backend come
 * from the runtime, launch builds AppActivity, and the helpers find, type into and click views in
 * the innermost shown fragment. Each action idles the main looper once, and every wait goes
 * through pump, which keeps idling and sleeping so that replies from other threads get handled.
 * Construction resets the static token and the stored user, and close stops the backend and clears
 * the user again. Anything that reads activity needs launch, or a controller the test set, first.
 */
package info.zalvirex.vckuz.app

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import info.zalvirex.app_common.R
import info.zalvirex.app_common.domain.repositories.HeaderInterceptor
import info.zalvirex.app_common.presentation.app.AppActivity
import info.zalvirex.app_common.presentation.main.payment.PayWebViewActivity
import info.zalvirex.app_common.presentation.auth.sign_in.SignInFragment
import info.zalvirex.app_common.presentation.auth.start.AuthStartFragment
import info.zalvirex.app_data.repositories.realm.storages.UserLocalStorageRealm
import java.io.Closeable
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast
import standin.backend.StandInBackend

/**
 * The program as it joins itself, for job tests (which run with @Config(application =
 * ProgramApp::class)): App over the stand-in backend, AppActivity and its navigation. Screens are driven through their views; replies arrive on other threads, so every
 * wait runs the main looper until its condition holds.
 */
class Program : Closeable {
    /**
     * The cast needs the test to run with ProgramApp as its application.
     */
    val app = RuntimeEnvironment.getApplication() as ProgramApp
    val backend: StandInBackend = app.backend
    lateinit var controller: ActivityController<AppActivity>
    val activity: AppActivity get() = controller.get()

    init {
        // The token cache and the in-memory Realm are static and this JVM runs many tests: each starts as
        // a fresh install does.
        HeaderInterceptor::class.java.getDeclaredField("currentToken").apply { isAccessible = true }.set(null, null)
        UserLocalStorageRealm().deleteUserAndAllData()
    }

    fun launch() = apply { controller = Robolectric.buildActivity(AppActivity::class.java).setup() }

    /** The innermost shown fragment, following the nested navigation hosts. */
    fun screen(): Fragment? {
        var fm: FragmentManager = activity.supportFragmentManager
        var shown: Fragment? = null
        while (true) {
            // Prefers the primary navigation fragment, else the last visible one; when neither
            // exists the walk ends, so null means nothing is shown yet.
            val next = fm.primaryNavigationFragment ?: fm.fragments.lastOrNull { it.isVisible } ?: return shown
            shown = next
            fm = next.childFragmentManager
        }
    }

    inline fun <reified T : Fragment> waitFor(timeoutMs: Long = 10000): T {
        pump(timeoutMs) { screen() is T }
        return screen() as T
    }

    /** Runs the main looper (moving its clock on in steps) until [done] holds. */
    fun pump(timeoutMs: Long = 10000, stepMs: Long = 50, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // idleFor moves the looper clock on by stepMs and runs what became due, so delayed
            // posts fire even though little real time passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
            if (done()) return
            // The deadline is wall-clock time, so the looper clock can move on far more than
            // timeoutMs before this throws.
            if (System.currentTimeMillis() > end) throw AssertionError("not reached within $timeoutMs ms; shown: ${screen()}, texts: ${texts()}, requests: ${backend.requests.takeLast(6)}")
            // The real sleep gives backend and network threads time to post their replies.
            Thread.sleep(10)
        }
    }

    /** The shown view with [id] in the innermost screen (else anywhere in the window). */
    fun <V : View> view(id: Int): V =
        (screen()?.view?.findViewById<V>(id)?.takeIf { it.isShown } ?: activity.window.decorView.findViewById(id))
            ?: throw AssertionError("no view ${app.resources.getResourceEntryName(id)} on ${screen()}")

    fun type(id: Int, text: String) = apply {
        val v = view<View>(id)
        // Takes an EditText, a TextInputLayout's field, or the first EditText below the view; when
        // there is none, first() throws.
        val edit = (v as? EditText) ?: (v as? TextInputLayout)?.editText ?: all(v).filterIsInstance<EditText>().first()
        edit.requestFocus()
        edit.setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Idles only once, so work that waits on a backend reply needs a later pump or waitFor.
     */
    fun click(id: Int) = apply { view<View>(id).performClick(); shadowOf(Looper.getMainLooper()).idle() }

    /** Clicks the shown view whose text is [text]. */
    fun clickText(text: String) = apply {
        (all(activity.window.decorView).firstOrNull { it.isShown && it is TextView && it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" in ${texts()}")).performClick()
        // The search above covers the whole activity window in depth-first order, so the first
        // shown TextView with exactly that text wins.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the list row that shows [text] (its clickable part). */
    fun clickRow(text: String) = apply {
        pump { text in texts() }
        var v: View = all(activity.window.decorView).first { it.isShown && it is TextView && it.text.toString() == text }
        // Climbs from the label to the first ancestor with a click listener, stopping at the
        // RecyclerView's direct child, which is the row's root.
        while (!v.hasOnClickListeners() && v.parent !is RecyclerView) v = v.parent as View
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Depth-first over shown TextViews, with Button labels included because Buttons are TextViews;
     * blank texts are dropped.
     */
    fun texts(root: View = activity.window.decorView): List<String> =
        all(root).filter { it.isShown && it is TextView }.mapNotNull { (it as TextView).text?.toString()?.takeIf(String::isNotBlank) }

    fun all(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { all(root.getChildAt(it)) } else emptyList()

    /** Lays the recycler view out so that its rows exist, and gives their texts. */
    fun rows(id: Int): List<List<String>> {
        val list = view<RecyclerView>(id)
        // Measured exactly at 1080 by 4000 pixels and laid out at the origin, so only the rows
        // that fit in that height are created and read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    /** The payment page the app started for its result (other started intents, e.g. permission requests, are skipped). */
    fun startedPayPage(): ShadowActivity.IntentForResult {
        var found: ShadowActivity.IntentForResult? = null
        pump {
            // nextStartedActivityForResult removes each entry it returns, so skipped intents are
            // gone for later calls too.
            while (found == null) {
                val next = shadowOf(activity).nextStartedActivityForResult ?: break
                if (next.intent.component?.className == PayWebViewActivity::class.java.name) found = next
            }
            found != null
        }
        // pump returns only once found is set and throws otherwise, so the assertion holds.
        return found!!
    }

    /** The newest intent the app started with [action]; other started intents, e.g. the permission request, are skipped. */
    fun started(action: String): Intent {
        var found: Intent? = null
        pump {
            // Takes started intents one by one and drops those with another action, until one
            // matches or none is left; pump then tries again.
            while (found == null) found = (shadowOf(activity).nextStartedActivity ?: break).takeIf { it.action == action }
            found != null
        }
        return found!!
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    /** From the auth start screen: signs in through the sign-in screen with a phone login. */
    fun signIn(phone: String = "9001234567", password: String = "qwerty1") = apply {
        if (!::controller.isInitialized) launch()
        pump { screen() is AuthStartFragment || screen() is SignInFragment }
        if (screen() is AuthStartFragment) click(R.id.btnSignIn)
        waitFor<SignInFragment>()
        type(R.id.ppvNumber, phone)
        type(R.id.tilPassword, password)
        // The sign-in result is not awaited here: callers follow with waitFor or pump.
        click(R.id.btnSignIn)
    }

    override fun close() {
        backend.stop()
        UserLocalStorageRealm().deleteUserAndAllData()
    }
}
