/*
 * Checks two Rx helpers under Robolectric. standardIO is expected to run the upstream off the main
 * thread and deliver both success and error on it. SubRX is expected to pass each item and the
 * error to one callback, with the other argument null. Results reach the main looper
 * asynchronously, so each test pumps it through idleMainUntil before asserting.
 */
package soft.eac.appmvptemplate.common.rx

import android.app.Application
import android.os.Looper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RxHelpersTest {

    /**
     * Robolectric runs work posted to the main looper only when it is idled, so this loop drains
     * it every 5 ms until done() holds or 5 seconds pass. On timeout it returns quietly, and the
     * asserts after it fail instead.
     */
    private fun idleMainUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun standardIOWorksOffTheMainThreadAndAnswersOnIt() {
        val main = Thread.currentThread()
        var workThread: Thread? = null
        var resultThread: Thread? = null
        var error: Throwable? = null

        // The callable records its own thread and the success callback records the delivery
        // thread, so the two can be compared with the test thread below.
        Single.fromCallable { workThread = Thread.currentThread(); 42 }
            .standardIO({ resultThread = Thread.currentThread() }, { error = it })
        idleMainUntil { resultThread != null || error != null }

        assertNotEquals(main, workThread)
        assertSame(main, resultThread)

        var failedOn: Thread? = null
        Single.error<Int>(IllegalStateException("x"))
            .standardIO({}, { failedOn = Thread.currentThread() })
        idleMainUntil { failedOn != null }
        assertSame(main, failedOn)
    }

    @Test
    fun subRxPassesItemsAndErrorButNotCompletion() {
        val calls = mutableListOf<Pair<String?, Throwable?>>()
        val error = RuntimeException("boom")

        Observable.just("a", "b").subscribe(SubRX { v: String?, e: Throwable? -> calls += v to e })
        Observable.error<String>(error).subscribe(SubRX { v: String?, e: Throwable? -> calls += v to e })

        // Completion of the first stream adds no entry, so the list holds only the two items and
        // then the second stream's error, in subscription order.
        assertEquals(listOf("a" to null, "b" to null, null to error), calls)
    }
}
