/*
 * Turns a live playlist URL into an archive playlist URL for a chosen start time and segment
 * length, or returns null when the URL is blank or contains no "playlist".
 */
package info.zalvirex.app_domain.players.archive.interactor

class BuildArchiveStreamUseCase {
    companion object {
        private const val PLAYLIST = "playlist"
        private const val PLAYLIST_ARCHIVE = "playlist_dvr_range-"
        private const val EXTENSION = ".m3u8"
    }

     operator fun invoke(
        signature: String?,
        streamUrl: String,
        selectedDate: Long,
        segmentLength: Int
    ): String? {
        // The first occurrence of "playlist" decides where the base URL is cut.
        val index = streamUrl.indexOf(PLAYLIST)
        if (streamUrl.isBlank() || index < 0) {
            return null
        }

        val firstPart = streamUrl.substring(0, index)
        // Milliseconds become whole seconds, so base .../playlist.m3u8 with date 1700000000500 and
        // length 60 gives .../playlist_dvr_range-1700000000-60.m3u8?sig.
        val lastPart = "${PLAYLIST_ARCHIVE}${selectedDate / 1000}-$segmentLength$EXTENSION?$signature"
        return "$firstPart$lastPart"
    }
}
