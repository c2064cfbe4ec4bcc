// Stand-in for libsldp's SldpPlayer: no network and no decoding, only the connection/playback state machine.
// createStream opens a connection (INITIALIZED, then CONNECTED and PLAYING for a ws:// or wss:// uri, else
// DISCONNECTED with CONN_FAIL), releaseConnection closes it (DISCONNECTED), release ends the player and drops
// the listener. Events are posted on the listener's handler. Mode, surface and volume are kept; nothing is
// decoded, so there is no video size and no audio codec. Not the real library.
package com.wmspanel.libsldp

import android.os.Handler
import android.util.Size
import android.view.Surface
import org.json.JSONObject

class SldpPlayer {

    enum class MODE { AUDIO_VIDEO, AUDIO_ONLY, VIDEO_ONLY }
    enum class CONNECTION_STATE { INITIALIZED, CONNECTED, DISCONNECTED }
    enum class PLAYBACK_STATE { BUFFERING, PLAYING, UPDATING_VIDEO, FAILED }
    enum class STATUS { SUCCESS, CONN_FAIL, CODEC_ERROR, NO_DATA }

    interface PlayerListener {
        fun getHandler(): Handler
        fun onConnectionStateChanged(connectionId: Int, state: CONNECTION_STATE?, status: STATUS?, info: JSONObject?)
        fun onPlaybackStateChanged(state: PLAYBACK_STATE?, status: STATUS?, detailMessage: String?)
        fun onIcyMeta(connectionId: Int, meta: ByteArray?)
        fun onRtmpMeta(connectionId: Int, metadata: JSONObject?)
    }

    private class Stream(val uri: String, val mode: MODE)

    private var listener: PlayerListener? = null
    private var surface: Surface? = null
    private var volume = 1f
    private var released = false
    private var lastId = 0
    private val streams = HashMap<Int, Stream>()

    /** Inner decoding player; none exists in this stand-in, so it stays null. */
    @Suppress("unused")
    private var mPlayer: Any? = null

    fun setListener(listener: PlayerListener?) {
        this.listener = listener
    }

    fun setSurface(surface: Surface?) {
        this.surface = surface
    }

    /** Returns the new connection id, or -1 when the player is released or the uri is blank. */
    fun createStream(config: PlayerConfig, sldpConfig: SldpConfig): Int {
        val uri = sldpConfig.uri
        if (released || uri.isNullOrBlank()) return -1
        val id = ++lastId
        streams[id] = Stream(uri, config.mode)
        post { it.onConnectionStateChanged(id, CONNECTION_STATE.INITIALIZED, STATUS.SUCCESS, null) }
        if (uri.startsWith("ws://") || uri.startsWith("wss://")) {
            post { if (id in streams) it.onConnectionStateChanged(id, CONNECTION_STATE.CONNECTED, STATUS.SUCCESS, null) }
            post { if (id in streams) it.onPlaybackStateChanged(PLAYBACK_STATE.PLAYING, STATUS.SUCCESS, null) }
        } else {
            post {
                if (streams.remove(id) != null)
                    it.onConnectionStateChanged(id, CONNECTION_STATE.DISCONNECTED, STATUS.CONN_FAIL, null)
            }
        }
        return id
    }

    fun releaseConnection(connectionId: Int) {
        if (streams.remove(connectionId) != null) {
            post { it.onConnectionStateChanged(connectionId, CONNECTION_STATE.DISCONNECTED, STATUS.SUCCESS, null) }
        }
    }

    fun release() {
        released = true
        streams.clear()
        listener = null
        surface = null
    }

    /** Nothing is decoded, so the video size is unknown. */
    fun getSize(): Size? = null

    /** Nothing is decoded, so no audio codec is known. */
    fun getAudioCodecMime(): String? = null

    fun getVolume(): Float = volume

    fun setVolume(value: Float) {
        volume = value
    }

    /** Delivers an event on the listener's handler, unless the listener changed or the player was released. */
    private fun post(event: (PlayerListener) -> Unit) {
        val l = listener ?: return
        l.getHandler().post { if (listener === l) event(l) }
    }
}
