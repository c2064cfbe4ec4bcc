// Stand-in for libsldp's PlayerConfig: the plain player settings SldpPlayer.createStream reads. Not the real library.
package com.wmspanel.libsldp

class PlayerConfig {
    var mode: SldpPlayer.MODE = SldpPlayer.MODE.AUDIO_VIDEO
    var disableMediaSyncApi: Boolean = false
    var bufferingMs: Int = 0
    var thresholdMs: Int = 0
}
