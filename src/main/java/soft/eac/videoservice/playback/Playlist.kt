/*
 * Keeps its own ordered copy of sources and a cursor that starts before the first item. next() and
 * previous() move the cursor and return the source they land on, while hasNext() and hasPrevious()
 * check the same step without moving. Only ALL wraps past either end.
 */
package soft.eac.videoservice.playback

class Playlist(sources: List<Source>, private val repeat: Repeate = Repeate.OFF){

    constructor(repeat: Repeate = Repeate.OFF): this(emptyList(), repeat)
    constructor(source: Source, repeat: Repeate = Repeate.OFF): this(listOf(source), repeat)


    /**
     * ArrayList(sources) copies the list, so later changes to the caller's list do not affect this
     * playlist.
     */
    private val sources = ArrayList(sources)

    /**
     * -1 means nothing is current yet, so the first next() gives index 0.
     */
    private var sourceIndex: Int = NOT_SOURCE_INDEX

    fun size():Int = sources.count()

    fun hasNext(): Boolean = nextIndex() != NOT_SOURCE_INDEX
    fun hasPrevious(): Boolean = prevIndex() != NOT_SOURCE_INDEX

    internal fun current(): Source? = if (sourceIndex in sources.indices) sources[sourceIndex] else null
    /**
     * The cursor moves only when a valid index is found; at the end without ALL it returns null
     * and stays put.
     */
    internal fun next(): Source? = nextIndex().let { if (it != NOT_SOURCE_INDEX) { sourceIndex = it; sources[it] } else null }
    internal fun previous(): Source? = prevIndex().let { if (it != NOT_SOURCE_INDEX) { sourceIndex = it; sources[it] } else null }

    private fun nextIndex():Int{
         return size().let {
            // An empty playlist has no next index, even with ALL.
            if (it == 0) return NOT_SOURCE_INDEX
            val idx = sourceIndex + 1
            when {
                idx in 0 until it -> idx
                // Example: size 3 at index 2 gives idx 3, which is out of range, so ALL wraps to
                // 0.
                repeat == Repeate.ALL-> 0
                else -> NOT_SOURCE_INDEX
            }
        }
    }

    private fun prevIndex(): Int{
         return size().let {
            if (it == 0) return NOT_SOURCE_INDEX
            // From the start value -1, idx is -2, so previous() on a fresh playlist gives the last
            // item only with ALL.
            val idx = sourceIndex - 1
            when {
                idx in 0 until it -> idx
                repeat == Repeate.ALL -> it - 1
                else -> NOT_SOURCE_INDEX
            }
        }
    }

    enum class Repeate(val value:Int){
        OFF(0), ONE(1), ALL(2)
    }

    companion object {
        private const val NOT_SOURCE_INDEX = -1
    }
}
