/*
 * Drives ArchivePlayerPresenter with a real ExoPlayer and a timeline of two recordings, then reads
 * the URI of the media item it loaded to learn which DVR range was requested. setUp attaches the
 * view, sets the timeline and then the camera, idles the main looper and clears the recorder, so
 * each test sees only the calls caused by its own seekTo. Times here are in milliseconds, while
 * the range in the URI is in whole seconds, so the expected starts divide by 1000.
 */
package info.zalvirex.app_common.presentation.main.cameras.players

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import info.zalvirex.app_common.domain.models.data.TimeLineDataStream
import info.zalvirex.app_common.presentation.PresentationTestApp
import info.zalvirex.app_common.presentation.StandIn
import info.zalvirex.app_common.presentation.ViewRecorder
import info.zalvirex.app_common.presentation.idleMain
import info.zalvirex.app_common.presentation.main.cameras.players.archive.ArchivePlayerPresenter
import info.zalvirex.app_common.presentation.main.cameras.players.archive.IArchivePlayerView
import info.zalvirex.app_common.presentation.recorder
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.players.archive.interactor.BuildArchiveStreamUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Archive player: which fragment of the archive a chosen time loads (start and length of the DVR
 * range), and a time in a gap that stops on the "no recording" frame until the next one is asked for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PresentationTestApp::class)
class ArchivePlayerPresenterTest {

    /**
     * One hour in milliseconds.
     */
    private val hour = 3_600_000L
    /**
     * Rounded down to a whole second so that the expected starts divided by 1000 are exact, for
     * example 12_345 becomes 12_000.
     */
    private val now = System.currentTimeMillis() / 1000 * 1000
    // two recordings in the past: 30 min five hours ago, and three hours ending an hour ago
    private val first = TimeLineDataStream(now - 5 * hour, hour / 2, 0).apply { stream = "https://cdn.example/cam1/playlist.m3u8" }
    /**
     * The first recording ends at now - 4.5 h, so there is a 30-minute gap before this one starts.
     */
    private val second = TimeLineDataStream(now - 4 * hour, 3 * hour, 0).apply { stream = "https://cdn.example/cam1/playlist.m3u8" }

    private lateinit var standIn: StandIn
    private lateinit var player: ExoPlayer
    private lateinit var view: ViewRecorder<IArchivePlayerView>
    private lateinit var presenter: ArchivePlayerPresenter

    @Before
    fun setUp() {
        standIn = StandIn(RuntimeEnvironment.getApplication()).signIn()
        player = ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build()
        view = recorder()
        // The presenter gets a real HTTP data source factory and BuildArchiveStreamUseCase, so the
        // URI checked below is the one the presenter builds itself.
        presenter = ArchivePlayerPresenter(standIn.cameras, player, standIn.users, DefaultHttpDataSource.Factory(), BuildArchiveStreamUseCase())
        presenter.attachView(view.view)
        presenter.setTimeline(listOf(first, second))
        presenter.initCamera(Camera(id = "1", signature = "sig", mainStreamName = "cam1_main"))
        // Idled before the clear so that callbacks from setup run now and are then dropped, not
        // counted in a test.
        idleMain()
        view.clear()
    }

    @After
    fun tearDown() {
        // Destroys the presenter before standIn is closed.
        presenter.onDestroy()
        standIn.close()
    }

    /** "start-length" of the DVR range now loaded into the player. */
    private fun loadedRange(): String {
        // The !! calls fail the test when no media item has been loaded.
        val uri = player.currentMediaItem!!.localConfiguration!!.uri.toString()
        // The URI must end in the range file followed by the camera's "sig" signature set in
        // setUp. For example, "playlist_dvr_range-1700-3600.m3u8?sig" gives "1700-3600".
        return Regex("playlist_dvr_range-(\\d+)-(\\d+)\\.m3u8\\?sig$").find(uri)!!.groupValues.let { "${it[1]}-${it[2]}" }
    }

    @Test
    fun timeInsideARecordingLoadsFromThereAtMostAnHour() {
        // Ten minutes into the second recording, 2 h 50 min remain, so the length is capped at
        // 3600 s.
        val time = second.begin + 10 * 60_000
        presenter.seekTo(time)
        assertEquals("${time / 1000}-3600", loadedRange())
        // The seek position is reported with the same millisecond time that was requested.
        assertEquals(listOf<Any?>(time), view.last("changeSeekPosition"))
    }

    @Test
    fun nearTheEndTheLengthIsWhatRemainsRounded() {
        // The time falls half a second off a whole second. Its start truncates to 91 s before the
        // end, 90.5 s actually remain, and the expected length is 91.
        val time = second.end - 90_500
        presenter.seekTo(time)
        assertEquals("${time / 1000}-91", loadedRange())
    }

    @Test
    fun noTimeMeansTheLastMinuteOfTheArchive() {
        // With 0, the start is expected at 60 s before the end of the last recording, and
        // getSelectedDate reports that same time in milliseconds.
        presenter.seekTo(0)
        assertEquals((second.end - 60_000) / 1000, loadedRange().substringBefore('-').toLong())
        assertEquals(second.end - 60_000, presenter.getSelectedDate())
    }

    @Test
    fun timeInAGapStopsOnTheNoRecordingFrameThenTheNextRecordingIsLoaded() {
        // Ten minutes after the first recording ends and twenty minutes before the second begins.
        val gap = first.end + 10 * 60_000
        presenter.seekTo(gap)
        assertEquals(listOf<Any?>(true, gap), view.last("showFrameIsExistSegment"))
        // While the gap frame is shown, nothing is loaded into the player.
        assertEquals(null, player.currentMediaItem)

        // Moves on to the next recording: loading starts at its beginning, and the length is
        // capped at 3600 s because it lasts three hours.
        presenter.onClickNotSegment()
        assertEquals("${second.begin / 1000}-3600", loadedRange())
    }
}
