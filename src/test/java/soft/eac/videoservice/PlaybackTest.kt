/*
 * Drives Playback objects under Robolectric, using idle() to drain the main looper so that player
 * preparation and failure results land at points each test chooses. One listener records every
 * reported state into a shared list, and most tests assert the exact sequence, not just the final
 * state. The tests cover pausing and resuming, failing playlist entries, source swaps, how config
 * and play mode reach a player, the service's one-playback-per-key rule, screen surface handling
 * and the manager's answer when binding is refused.
 */
package soft.eac.videoservice

import android.app.Application
import android.content.ComponentName
import android.graphics.SurfaceTexture
import android.os.Looper
import android.view.TextureView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import soft.eac.ijkplayer.IjkVsPlayer
import soft.eac.sldplayer.SldpVsPlayer
import soft.eac.videoservice.playback.Playback
import soft.eac.videoservice.playback.Playback.Companion.WORK_STATE_PAUSE
import soft.eac.videoservice.playback.Playback.Companion.WORK_STATE_PLAYING
import soft.eac.videoservice.playback.Playback.Companion.WORK_STATE_READY
import soft.eac.videoservice.playback.Playback.Companion.WORK_STATE_STARTING
import soft.eac.videoservice.playback.PlayerConfig
import soft.eac.videoservice.playback.Playlist
import soft.eac.videoservice.playback.Source
import soft.eac.videoservice.player.ABaseVsPlayer
import soft.eac.videoservice.view.DummyScreen
import soft.eac.videoservice.view.ViewScreen

/** Playback states over the stand-in players (ijkplayer and SLDP stand-ins in stubs/). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaybackTest {
    /**
     * Every state reported by a playback built in a test, in order; JUnit makes a new test
     * instance per test, so each test starts with an empty list.
     */
    private val states = mutableListOf<Int>()

    /**
     * The default key "k" is the one the service test later looks up and releases.
     */
    private fun playback(vararg links: String, key: String = "k") =
        Playback(key, Playlist(links.map { Source.from(it) }), IjkVsPlayer::class.java)
            .addOnStateListener { _, state -> states += state }

    /**
     * Until this runs, a playback that was just told to play still reports starting, as the
     * assertions around each call show.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `play starts, becomes playing once prepared, pauses and plays again`() {
        val p = playback("rtsp://cam/1")
        // Right after play the playback is active but not yet playing; playing needs the queued
        // preparation to run.
        p.play()
        assertTrue(p.isActive)
        assertFalse(p.isPlaying)
        idle()
        assertTrue(p.isPlaying)
        p.pause()
        assertTrue(p.isPause)
        // Starting is recorded only once; pause comes straight from playing, and the resume below
        // appends playing without another starting.
        assertEquals(listOf(WORK_STATE_STARTING, WORK_STATE_PLAYING, WORK_STATE_PAUSE), states)
        p.play()
        idle()
        assertTrue(p.isPlaying)
        assertEquals(listOf(WORK_STATE_STARTING, WORK_STATE_PLAYING, WORK_STATE_PAUSE, WORK_STATE_PLAYING), states)
    }

    @Test
    fun `a failing source is kept as lastError and each play from ready takes the next entry`() {
        // Neither path exists, so each entry fails once its preparation runs.
        val p = playback("/missing/a.mp4", "/missing/b.mp4")
        p.play()
        idle()
        // After the failure the playback is inactive, keeps the error, and its source still points
        // at the first entry.
        assertFalse(p.isActive)
        assertNotNull(p.lastError)
        assertEquals("/missing/a.mp4", p.source?.link)
        // Playing again from ready moves to the second entry before anything runs.
        p.play()
        assertEquals("/missing/b.mp4", p.source?.link)
        idle()
        // A third play after the second failure leaves the playback inactive, with ready as the
        // last recorded state.
        p.play()
        assertFalse(p.isActive)
        assertEquals(WORK_STATE_READY, states.last())
    }

    @Test
    fun `a new source restarts a starting or playing playback`() {
        val p = playback("rtsp://cam/1")
        p.play()
        // Swapped while still starting: the playback drops to ready, then starts again on the new
        // source, which gives the four states asserted below.
        p.setSource(Source("rtsp://cam/2"))
        idle()
        assertEquals(listOf(WORK_STATE_STARTING, WORK_STATE_READY, WORK_STATE_STARTING, WORK_STATE_PLAYING), states)
        assertEquals("rtsp://cam/2", p.source?.link)
        // Swapped while playing: the same ready, starting, playing triple is appended.
        p.setSource(Source("rtsp://cam/3"))
        idle()
        assertEquals("rtsp://cam/3", p.source?.link)
        assertTrue(p.isPlaying)
        assertEquals(
            listOf(WORK_STATE_STARTING, WORK_STATE_READY, WORK_STATE_STARTING, WORK_STATE_PLAYING, WORK_STATE_READY, WORK_STATE_STARTING, WORK_STATE_PLAYING),
            states,
        )
    }

    @Test
    fun `config reaches only players created after it, play mode also the current one`() {
        val config = PlayerConfig(bufferingMs = 300)
        // Both settings are applied before play, so the player that play creates gets them.
        val p = playback("rtsp://cam/1").setPlayerConfig(config).setPlayMode(Playback.PLAY_MODE_ONLY_AUDIO)
        p.play()
        // meta holds the current player; the cast to the base class exposes its config and play
        // mode.
        val player = p.meta as ABaseVsPlayer
        assertSame(config, player.getPlayerConfig())
        assertEquals(Playback.PLAY_MODE_ONLY_AUDIO, player.playMode)
        // The new config does not reach the existing player, which still holds the first instance,
        // but the new play mode does.
        p.setPlayerConfig(PlayerConfig(bufferingMs = 900)).setPlayMode(Playback.PLAY_MODE_ONLY_VIDEO)
        assertSame(config, player.getPlayerConfig())
        assertEquals(Playback.PLAY_MODE_ONLY_VIDEO, player.playMode)
    }

    @Test
    fun `the service keeps one playback per key and releases the replaced one`() {
        val service = VideoService()
        val first = playback("rtsp://cam/1")
        service.runPlayback(first)
        idle()
        val second = playback("rtsp://cam/2")
        // A second playback under the same key replaces the first, which ends inactive.
        service.runPlayback(second)
        assertSame(second, service.getPlayback("k"))
        assertFalse(first.isActive)
        assertTrue(second.isActive)
        // release hands back the removed playback; releasing the same key again finds nothing and
        // returns null.
        assertSame(second, service.release("k"))
        assertNull(service.release("k"))
    }

    @Test
    fun `sldp playback plays once the screen gives a surface and a stop returns it to ready`() {
        // Built with a DummyScreen and the SLDP player class under key "s", with the recorder
        // attached here.
        val p = Playback("s", Playlist(Source("wss://host/live/cam")), DummyScreen(), SldpVsPlayer::class.java)
            .addOnStateListener { _, state -> states += state }
        p.play()
        idle()
        assertTrue(p.isPlaying)
        // A stop returns to ready without setting lastError, unlike a failed source.
        p.stop()
        idle()
        assertFalse(p.isActive)
        assertNull(p.lastError)
        assertEquals(listOf(WORK_STATE_STARTING, WORK_STATE_PLAYING, WORK_STATE_READY), states)
    }

    @Test
    fun `a texture view screen becomes active again on a new texture`() {
        val view = TextureView(RuntimeEnvironment.getApplication())
        val screen = ViewScreen(view)
        // ViewScreen installs this listener when it is built, so the test drives it directly with
        // textures.
        val listener = view.surfaceTextureListener!!
        listener.onSurfaceTextureAvailable(SurfaceTexture(1), 10, 10)
        assertTrue(screen.isActive())
        // Destroying the texture makes the screen inactive, and a later texture makes it active
        // again.
        listener.onSurfaceTextureDestroyed(SurfaceTexture(1))
        assertFalse(screen.isActive())
        listener.onSurfaceTextureAvailable(SurfaceTexture(2), 10, 10)
        assertTrue(screen.isActive())
    }

    @Test
    fun `a video service that cannot be bound answers with no service`() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric is told to refuse any bind to VideoService.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, VideoService::class.java))
        VideoManager.setContext(app)
        // Clears the static service field by reflection so the manager cannot reuse a service
        // bound in an earlier test and must try to bind.
        VideoManager::class.java.getDeclaredField("service").apply { isAccessible = true }.set(null, null)
        var answered = false
        // The callback must run with null before the assertion, with no looper idle in between.
        VideoManager.getPlayback("k") { answered = it == null }
        assertTrue(answered)
    }
}
