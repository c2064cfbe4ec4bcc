/*
 * Extends TimeLineView so that adding a layout first removes an existing layout with the same
 * style. Two layouts count as the same style if they share the styleable instance or have equal
 * solid paint colors. A private helper merges two data lists into one, ordered by end time, with
 * repeated end times removed.
 */
package info.zalvirex.app_common.presentation.main.cameras.players.archive

import android.content.Context
import android.util.AttributeSet

import com.rallerel.eac.timelineview.ITimeLineData
import com.rallerel.eac.timelineview.TimeLineLayout
import com.rallerel.eac.timelineview.TimeLineView

class TimeLineViewWrapper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int =
        0
) : TimeLineView(
    context, attrs, defStyleAttr
) {

    override fun addLayout(layout: TimeLineLayout) {
        var layoutToRemove: TimeLineLayout? = null
        // The loop does not stop at a match, so the last matching layout wins; if two existing
        // layouts share a color, only the later one is removed.
        layouts.forEach {
            // Matches the same styleable instance, or two non-null styleables whose paintSolid
            // colors are equal.
            if ((layout.styleable === it.styleable) || (layout.styleable != null && it.styleable != null && layout.styleable.paintSolid.color == it.styleable.paintSolid.color)
            ) {
                layoutToRemove = it
            }
        }
        // Both branches call super.addLayout; the only difference is whether a matching layout is
        // removed first.
        if (layoutToRemove != null) {
            layouts.remove(layoutToRemove)
            super.addLayout(layout)
        } else {
            super.addLayout(layout)
        }
    }


    // Merges both lists, sorts by end time and drops entries repeating the previous end time
    private fun pasteData(
        old: List<ITimeLineData>,
        newData: List<ITimeLineData>
    ): List<ITimeLineData> {
        // sortedWith is stable, so entries with equal end times keep their order, entries from old
        // first, then newData.
        old.plus(newData).toMutableList().sortedWith(compareBy({ it.end }, { it.end }))
            .let { newSortedList ->
                var historyLastData = 0L
                // Keeps the first entry of each run of equal end times, for example ends [5,3]
                // plus [5] sort to [3,5,5] and give [3,5], keeping old's 5. historyLastData starts
                // at 0, so a leading entry ending at 0 is dropped.
                return newSortedList.filter {
                    val isNewEnd = it.end != historyLastData
                    historyLastData = it.end
                    isNewEnd
                }.toMutableList()
            }
    }


}
