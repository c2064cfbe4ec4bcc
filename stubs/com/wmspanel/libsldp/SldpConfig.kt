// Stand-in for libsldp's SldpConfig: the stream settings SldpPlayer.createStream reads. Not the real library.
package com.wmspanel.libsldp

class SldpConfig {
    var uri: String? = null
    var offsetMs: Int = 0
    var preferredBitrate: Int = 0
}
