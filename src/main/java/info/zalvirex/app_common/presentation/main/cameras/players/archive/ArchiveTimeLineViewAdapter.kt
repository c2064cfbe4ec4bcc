/*
 * Turns archive timeline items into colored timeline layouts. getKeyByItem picks one of three keys
 * from an item's type. createTimeLine builds a TimeLineLayout for a key, with a color taken from
 * resources. Both methods use the same key constants, so each item type always gets the same
 * color.
 */
package info.zalvirex.app_common.presentation.main.cameras.players.archive

import android.content.Context

import com.rallerel.eac.timelineview.ATimeLineViewAdapter
import com.rallerel.eac.timelineview.TimeLineData
import com.rallerel.eac.timelineview.TimeLineLayout

import info.zalvirex.app_common.R
import info.zalvirex.app_domain.cameras.TimelineItem

class ArchiveTimeLineViewAdapter(val context: Context) : ATimeLineViewAdapter() {


    companion object {
        const val KEY_MEMORY_CARD = "MEMORY_CARD"
        const val KEY_EVENT = "EVENT"
        const val KEY_DEFAULT = "DEFAULT"
    }


    /**
     * Event keys get colorAccent and memory-card keys get purple; KEY_DEFAULT and any unknown key
     * fall through to colorPrimaryDark.
     */
    override fun createTimeLine(key: String): TimeLineLayout {
        return when(key) {
            KEY_EVENT -> {
                   TimeLineLayout.Builder()
                    .setTimeLineColor(context.resources.getColor(R.color.colorAccent))
                    .build()
            }
            KEY_MEMORY_CARD -> {
                TimeLineLayout.Builder()
                    .setTimeLineColor(context.resources.getColor(R.color.purple))
                    .build()
            }
            else -> {
                TimeLineLayout.Builder()
                    .setTimeLineColor(context.resources.getColor(R.color.colorPrimaryDark))
                    .build()
            }
        }
    }

    /**
     * Any type other than the event and memory values, including unexpected ones, maps to
     * KEY_DEFAULT.
     */
    override fun getKeyByItem(item: TimeLineData): String {
       return when (item.type) {
            TimelineItem.EVENT_TYPE_VALUE -> KEY_EVENT
            TimelineItem.MEMORY_TYPE_VALUE -> KEY_MEMORY_CARD
           else -> KEY_DEFAULT
       }

    }


}
