/*
 * Shows a camera's notification schedule as one row per weekday, each row listing that day's
 * intervals, and forwards user edits to ScheduleSettingsPresenter. When the view is created, the
 * current notify is passed to the presenter. Schedule items arriving through setSchedules are
 * rendered by loadSchedules, which rebuilds every row from scratch. Adding or editing an interval
 * opens at most one ScheduleSettingsBottomSheet at a time, and its result goes back to the
 * presenter. Editing is enabled only when the camera's isMaster is true, and this is reapplied
 * through update after each rebuild.
 */
package info.zalvirex.app_common.presentation.settings.schedule

import android.content.Context
import android.os.Bundle
import android.view.View
import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentScheduleSettingsBinding
import info.zalvirex.app_common.presentation.settings.ANotifySettingsFragment
import info.zalvirex.app_domain.ISharedItem
import info.zalvirex.app_domain.cameras.CamNotify
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.Interval
import info.zalvirex.app_domain.cameras.NotifySchedule
import kotlin.Pair
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import soft.eac.appmvptemplate.common.childViews
import javax.inject.Inject

class ScheduleSettingsFragment :
    ANotifySettingsFragment(
        FragmentScheduleSettingsBinding::class.java,
    ),
    IScheduleSettingsView {

    @Inject
    @InjectPresenter
    lateinit var presenter: ScheduleSettingsPresenter

    @ProvidePresenter
    fun providePresenter(): ScheduleSettingsPresenter = presenter

    /**
     * Casts the base class's viewBinding to this screen's binding type on every access.
     */
    private val binding: FragmentScheduleSettingsBinding
        get() = viewBinding as FragmentScheduleSettingsBinding

    /**
     * The sheet currently shown, if any. While it is non-null, a second sheet is blocked; the
     * sheet's dismissListener clears it.
     */
    private var bottomSheetFragment: ScheduleSettingsBottomSheet? = null

    /*=================================================================
     ============================ Lifecycle ===========================
     ================================================================= */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a notify, the presenter is not informed when the view is created.
        val notify = getNotify() ?: return
        updateNotify(notify)
    }

    override fun onPause() {
        // Closes the sheet when the screen pauses. Its dismissListener then clears
        // bottomSheetFragment, so a later showContextFragment can open a fresh sheet.
        bottomSheetFragment?.dismiss()
        super.onPause()
    }

    override fun initViews(view: View) {
        super.initViews(view)

        binding.fabAddInterval.setOnClickListener {
            presenter.onAddIntervalClicked()
        }
    }

    /*=================================================================
     ============================= Custom =============================
     ================================================================= */

    private fun changeViewsAvailability(camera: Camera) {
        val binding = binding

        // Only a master camera may edit the schedule. Otherwise the add button, every day row and
        // every interval view are disabled.
        binding.fabAddInterval.isEnabled = camera.isMaster

        binding.llIntervals.isFocusable = camera.isMaster
        binding.llIntervals.childViews(NotifyIntervalView::class.java).forEach {
            it.isEnabledView = camera.isMaster
        }
        binding.llIntervals.childViews(IntervalView::class.java).forEach {
            it.isEnabledView = camera.isMaster
        }
    }

    override fun updateNotify(camNotify: CamNotify) {
        presenter.onNotifyUpdated(requireCamera().longId, camNotify)
    }

    override fun update(item: ISharedItem) {
        // Assumes the shared item is a Camera; any other ISharedItem throws ClassCastException.
        changeViewsAvailability(item as Camera)
    }

    override fun setSchedules(schedules: List<ScheduleSettingsItem>) {
        loadSchedules(schedules)
    }

    override fun showContextFragment(
        type: ScheduleSettingsBottomSheet.Type,
        interval: Pair<Interval, Set<NotifySchedule.Day>>?
    ) {
        // Ignores the request while a sheet is already shown, for example on a double tap of the
        // add button.
        if (bottomSheetFragment != null) {
            return
        }

        val sheet = ScheduleSettingsBottomSheet.newInstance(type, interval)
        sheet.onChangeInterval = { oldInterval, newInterval ->
            presenter.onChangeInterval(
                requireCamera().longId, requireNotify(), oldInterval, newInterval
            )
        }
        sheet.dismissListener = {
            bottomSheetFragment = null
        }
        sheet.show(parentFragmentManager, sheet.javaClass.simpleName)
        bottomSheetFragment = sheet
    }

    private fun loadSchedules(schedules: List<ScheduleSettingsItem>) {
        // Splits items by type. headers is null when there is no HEADER item. intervals keeps only
        // INTERVAL items that carry an interval, which the !! in daysOfInterval relies on.
        val (headers, intervals) = schedules.toMutableList()
            .groupBy { it.type }
            .let {
                it[ScheduleSettingsItem.Type.HEADER] to
                    it[ScheduleSettingsItem.Type.INTERVAL].orEmpty().filter { it.interval != null }
            }

        val binding = binding
        val isIntervalsEmpty = intervals.isEmpty()

        with(binding.llIntervals) {
            // The list is cleared on every call, and the empty-state view replaces it when no
            // interval exists.
            removeAllViews()
            visibility = if (isIntervalsEmpty) View.GONE else View.VISIBLE
        }

        with(binding.sevIntervals) {
            visibility = if (isIntervalsEmpty) View.VISIBLE else View.GONE
        }

        // With no headers, no rows are built, and the availability update at the end is skipped.
        if (headers.isNullOrEmpty()) {
            return
        }

        // Day rows are drawn only when at least one interval exists, even if headers are present.
        if (!isIntervalsEmpty) {
            val context = context ?: return
            headers.forEach { header ->
                val llIntervals = this@ScheduleSettingsFragment.binding.llIntervals
                // Inside apply, names are qualified with this@ScheduleSettingsFragment so they
                // resolve to the fragment rather than to the view's members.
                val scheduleView = NotifyIntervalView(context).apply {
                    bind(header.day.getValue(context) to header.isEnabled) {
                    }
                    onChangeChecked = { checked ->
                        this@ScheduleSettingsFragment.presenter.onScheduleStateChanged(
                            this@ScheduleSettingsFragment.requireCamera().longId,
                            this@ScheduleSettingsFragment.requireNotify(),
                            header.day,
                            checked
                        )
                    }
                    // Only items whose interval equals the tapped one are candidates.
                    // daysOfInterval then keeps their distinct days that hasIntersects accepts,
                    // and that set travels to the presenter along with the interval.
                    onChangeIntervalClicked = { interval ->
                        this@ScheduleSettingsFragment.presenter.onChangeIntervalClicked(
                            interval,
                            daysOfInterval(interval, intervals.filter { it.interval == interval })
                        )
                    }
                    // Resolves to the view's own loadSchedules, since the argument is a list of
                    // Interval. Each row receives only the intervals of its header's day.
                    loadSchedules(intervals.filter { it.day == header.day }.mapNotNull { it.interval })
                }
                llIntervals.addView(scheduleView)
            }
        }

        // Reapplies master-only enabling to the newly created row views.
        getCamera()?.let {
            update(it)
        }
    }

    // Days of the interval items that intersect the given interval
    private fun daysOfInterval(interval: Interval, intervals: List<ScheduleSettingsItem>): Set<NotifySchedule.Day> {
        // Every INTERVAL item must carry an interval, or the !! throws. distinctBy and toSet
        // reduce repeated days to a single entry each.
        return intervals
            .filter { it.type == ScheduleSettingsItem.Type.INTERVAL && interval.hasIntersects(it.interval!!) }
            .distinctBy { it.day }
            .map { it.day }
            .toSet()
    }

    companion object {

        /**
         * Maps each weekday to its localized name. The when is an expression with no else branch,
         * so a new Day value fails to compile until it is mapped here.
         */
        private fun NotifySchedule.Day.getValue(context: Context): String {
            return when (this) {
                NotifySchedule.Day.Monday -> context.getString(R.string.monday)
                NotifySchedule.Day.Tuesday -> context.getString(R.string.tuesday)
                NotifySchedule.Day.Wednesday -> context.getString(R.string.wednesday)
                NotifySchedule.Day.Thursday -> context.getString(R.string.thursday)
                NotifySchedule.Day.Friday -> context.getString(R.string.friday)
                NotifySchedule.Day.Saturday -> context.getString(R.string.saturday)
                NotifySchedule.Day.Sunday -> context.getString(R.string.sunday)
            }
        }
    }

}
