/*
 * Tests Playlist's cursor under both repeat modes and checks that a Playlist copies its source
 * list. Also checks how Source.from types a path and that PlayerConfig.Builder fills the config
 * fields in order.
 */
package soft.eac.videoservice

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import soft.eac.videoservice.playback.PlayerConfig
import soft.eac.videoservice.playback.Playlist
import soft.eac.videoservice.playback.Source

class PlaylistTest {
    private val a = Source("rtsp://cam/a")
    private val b = Source("rtsp://cam/b")
    private val c = Source("rtsp://cam/c")

    @Test
    fun `with repeat OFF the cursor stops at the ends and keeps its place`() {
        val list = Playlist(listOf(a, b))
        assertFalse(list.hasPrevious())
        // A fresh cursor has no previous item, and the first next returns a.
        assertEquals(a, list.next())
        assertEquals(b, list.next())
        // Past the end, next returns null and the cursor stays on b.
        assertNull(list.next())
        assertEquals(b, list.current())
        assertEquals(a, list.previous())
    }

    @Test
    fun `with repeat ALL previous from the start lands on the last item and next wraps`() {
        val list = Playlist(listOf(a, b, c), Playlist.Repeate.ALL)
        // With ALL, previous from the start wraps to the last item, and next from there wraps back
        // to the first.
        assertEquals(c, list.previous())
        assertEquals(a, list.next())
        // An empty playlist has no next even with ALL.
        assertFalse(Playlist(Playlist.Repeate.ALL).hasNext())
    }

    @Test
    fun `playlist copies its sources, paths are files and the builder keeps field order`() {
        val sources = mutableListOf(a)
        val list = Playlist(sources)
        // Adding to the source list afterwards leaves the playlist at size 1.
        sources += b
        assertEquals(1, list.size())
        assertEquals(Source.Type.FILE, Source.from("/sdcard/a.mp4").type)
        assertEquals(Source.Type.UNDEFNED, Source.from("rtsp://cam/a").type)
        // Each setter value lands in the matching constructor slot, 1 to 4 in order.
        val config = PlayerConfig.Builder().setBufferingMs(1).setThresholdMs(2).setOffsetMs(3).setPreferredBitrate(4).create()
        assertEquals(PlayerConfig(1, 2, 3, 4), config)
    }
}
