/*
 * Describes a media link; from() marks links starting with '/' as FILE and all others as UNDEFNED.
 */
package soft.eac.videoservice.playback

data class Source(val link: String, val type: Type = Type.UNDEFNED) {

    enum class Type{
        UNDEFNED, FILE;
    }

    companion object {
        fun from(link: String): Source = when {
            link.startsWith('/') -> Source(link, Type.FILE)
            else -> Source(link)
        }

    }

}
