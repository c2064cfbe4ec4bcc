/*
 * Shows a paged list of camera events grouped under date headers, loaded by a Moxy presenter. A
 * chip group picks one camera or all of them, and the options menu switches between single and
 * grid layout or picks an end date. Results come back through the IEventListView callbacks:
 * onCamsComplete fills the chips, and onPageComplete turns each page into header strings and
 * events through prepare. Later pages are requested from onScrollDown. Paging state (lastPage,
 * hasToday, hasYesterday, lastEventDay) persists across pages and is reset only by onRefresh. A
 * camera id and timestamp, kept in arguments and in saved state, decide the first load.
 */
package info.zalvirex.app_common.presentation.main.events

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.core.content.FileProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentEventListBinding
import info.zalvirex.app_common.domain.utils.ConvertHelper
import info.zalvirex.app_common.presentation.common.CalendarExtensions
import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_common.presentation.common.activities.ABaseActivity
import info.zalvirex.app_common.presentation.common.filemanager.FileDownloader
import info.zalvirex.app_common.presentation.common.fragments.ABaseSwipeListFragment
import info.zalvirex.app_common.presentation.common.list.EmptyRecyclerView
import info.zalvirex.app_common.presentation.main.MainFlowFragment
import info.zalvirex.app_data.extensions.getErrorMessageOrNull
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.events.CamEvent
import info.zalvirex.app_domain.events.EventsResponsePage
import info.zalvirex.app_domain.user.ListMode

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class EventListFragment : ABaseSwipeListFragment<Any, RecyclerView.ViewHolder>(FragmentEventListBinding::class.java), IEventListView {

    companion object {
        private const val SAFE_ARG_CAMERA_ID = "cameraId"
        private const val SAFE_ARG_TIMESTAMP = "timestamp"
        private const val TOAST_DELAY = 2_500L

        /**
         * Shared by every instance of the fragment; onDetach removes all of its pending posts,
         * including the delayed snack from showFileRequestedMessages.
         */
        private val handler = Handler(Looper.getMainLooper())
        /**
         * Read afresh on each use, so "today" and "yesterday" are judged against the current time.
         */
        private val now: Calendar get() = Calendar.getInstance()

        /**
         * Compares year, month and day of month in the default time zone; a null date is never
         * today.
         */
        fun isToday(date: Date?): Boolean {
            if (date == null) return false
            val today = Calendar.getInstance()
            today.timeInMillis = date.time
            return now.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    && now.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                    && now.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)
        }

        /**
         * todayOffset is the time since local midnight, and a date counts as yesterday when it
         * lies from one millisecond to one full day before that midnight. Example: at 10:00
         * todayOffset is 10 h; an event at 23:00 the previous day is 11 h old, which is inside [10
         * h + 1 ms, 34 h], so it is yesterday. One 9 h old is below the range. Future dates give a
         * negative difference and never match.
         */
        fun isYesterday(date: Date?): Boolean {
            if (date == null) return false
            val now = now
            val hours = now.get(Calendar.HOUR_OF_DAY)
            val minutes = now.get(Calendar.MINUTE)
            val seconds = now.get(Calendar.SECOND)
            val milliseconds = now.get(Calendar.MILLISECOND)

            val todayOffset = hours * DateUtils.HOUR_IN_MILLIS +
                    minutes * DateUtils.MINUTE_IN_MILLIS +
                    seconds * DateUtils.SECOND_IN_MILLIS +
                    milliseconds

            val diffMilliseconds = now.timeInMillis - date.time
            return (todayOffset + 1) <= diffMilliseconds && diffMilliseconds <= (DateUtils.DAY_IN_MILLIS + todayOffset)
        }

        /**
         * Subtracts day-of-month numbers only. A null date counts as day 0, which differs from
         * every real day (1 to 31), so prepare always emits a header for the first older event
         * after lastEventDay is reset.
         */
        fun getDayDiff(d1: Date?, d2: Date?): Int = dayOfMonth(d1) - dayOfMonth(d2)

        private fun dayOfMonth(date: Date?): Int {
            if (date == null) return 0
            val d = Calendar.getInstance()
            d.timeInMillis = date.time
            return d.get(Calendar.DAY_OF_MONTH)
        }
    }

    private val args: EventListFragmentArgs by navArgs()
    /**
     * A null value means the next onPageComplete is treated as a first page that replaces the
     * list, and onScrollDown requests nothing.
     */
    private var lastPage: EventsResponsePage<CamEvent>? = null
    /**
     * These flags and lastEventDay persist across pages, so a day that continues onto the next
     * page gets no second header; onRefresh resets them.
     */
    private var hasToday = false
    private var lastEventDay: Date? = null
    private var hasYesterday = false
    /**
     * Upper bound chosen in the date picker and passed with every load; it stays null until the
     * user confirms a date.
     */
    private var endDate: Date? = null
    private val format = SimpleDateFormat("dd.MM.yyyy", Locale.US)
    private lateinit var menu: Menu
    /**
     * Its cache is cleared whenever the set of headers changes, that is on a new first page or
     * when a header is removed.
     */
    private val titleDecorator = StickyHeaderDecor(EventHeader::class.java, 1000, 500)
    private val adapter by lazy {
        EventListAdapter(object : IEventActionListener {
            override fun onShare(event: CamEvent) { presenter.onShare(event) }
            override fun onDownload(event: CamEvent) {
                // Passes the selected chip camera, which is null when no chip is selected.
                context?.let { presenter.onShortVideo(it, getSelectedCamera(), event) }
            }
            // Motion events open the camera archive only when their camera is in the chip group
            // and has an archive. The start time is reduced by the offset that ConvertHelper
            // derives from the camera's timeZoneOffset. Otherwise, events that need payment open
            // payments, and any other event does nothing.
            override fun onAction(event: CamEvent) {
                val cameras = binding.camsChipGroup.cams
                val camera = cameras?.firstOrNull { it.longId == event.cameraId }
                when {
                    event.isMotionDetection && camera != null && camera.hasArchive -> {
                        val offset = ConvertHelper.getOffsetForUTCTimeZone(camera.timeZoneOffset)
                        getMainFragment().launchCameraArchive(
                            cameraId = event.cameraId.toString(),
                            timestamp = event.startDate.time - offset
                        )
                    }
                    event.isNeedPay -> getMainFragment().showPayments()
                }
            }
            override fun onHide(event: CamEvent) { presenter.hide(event) }
        })
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: EventListPresenter

    @ProvidePresenter
    fun providePresenter(): EventListPresenter = presenter

    private val binding: FragmentEventListBinding
        get() = viewBinding as FragmentEventListBinding

    /**
     * The chip selection wins; without one, the navigation argument is used. Negative ids count as
     * none (see isValidArg).
     */
    private fun getCameraId(): Long = getSelectedCamera()?.longId ?: getArgCameraId()
    /**
     * Reads arguments first, because onCreate writes restored values there, and falls back to the
     * navArgs values when arguments is null.
     */
    private fun getArgCameraId(): Long = arguments?.let { EventListFragmentArgs.fromBundle(it) }?.cameraId ?: args.cameraId
    private fun getTimestamp(): Long = arguments?.let { EventListFragmentArgs.fromBundle(it) }?.timestamp ?: args.timestamp

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a restore copies saved values back; on first creation the navigation arguments are
        // used as given.
        if (savedInstanceState == null) return
        savedInstanceState.let { EventListFragmentArgs.fromBundle(it) }.also {
            (arguments ?: Bundle().apply { arguments = this }).apply {
                putLong(SAFE_ARG_CAMERA_ID, it.cameraId)
                putLong(SAFE_ARG_TIMESTAMP, it.timestamp)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The camera id is saved only while a chip is selected; the timestamp is always saved.
        getSelectedCamera()?.also { outState.putLong(SAFE_ARG_CAMERA_ID, it.longId) }
        outState.putLong(SAFE_ARG_TIMESTAMP, getTimestamp())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        getListView().addItemDecoration(titleDecorator)

        activity?.apply {
            if (this@apply is ABaseActivity) {
                setSupportActionBar(binding.toolbar)
            }
        }

        // A valid argument camera loads its own events, and if the timestamp is also valid, the
        // main flow opens that camera at that moment. Otherwise events for all cameras are loaded.
        getArgCameraId().also { camId ->
            if (camId.isValidArg()) {
                presenter.loadEvents(camId)
                getTimestamp().also { timestamp ->
                    if (timestamp.isValidArg()) {
                        getMainFragment()?.openCamera(camId.toString(), timestamp)
                    }
                }
            } else {
                presenter.loadEvents()
            }
        }
    }

    override fun onDestroyView() {
        // Empties the bundle that getArgCameraId and getTimestamp read first, so values restored
        // or passed in are no longer held there once this view is gone.
        arguments?.clear()
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.events_menu, menu)
        // Assigned before the presenter is notified, because visualByGridModeActive reads this
        // lateinit menu and would throw if it were still unset.
        this.menu = menu
        presenter.onMenuCreated()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when {
        item.itemId == R.id.miListModeSingle -> {
            presenter.onListModeChanged(ListMode.SINGLE)
            true
        }
        item.itemId == R.id.miListModeGrid -> {
            presenter.onListModeChanged(ListMode.GRID)
            true
        }
        item.itemId == R.id.miCalendar -> {
            // Returns false while a picker with this tag is showing, so a second one is not
            // stacked on top.
            if (parentFragmentManager.findFragmentByTag("DATE_PICKER") != null) {
                false
            } else {
                // The picker opens at the chosen end date, or at now if none was chosen.
                // Confirming stores the picked day as endDate and reloads from page one.
                val endDate = endDate ?: Date()
                CalendarExtensions.datePicker(endDate.time).apply {
                    addOnPositiveButtonClickListener { timestamp ->
                        Calendar.getInstance().apply {
                            timeInMillis = timestamp
                            this@EventListFragment.endDate = time
                        }
                        this@EventListFragment.onRefresh()
                    }
                    show(this@EventListFragment.parentFragmentManager, "DATE_PICKER")
                }
                true
            }
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onDetach() {
        // Clears every pending post from the shared handler, so no delayed snack runs against a
        // detached fragment.
        handler.removeCallbacksAndMessages(null)
        super.onDetach()
    }

    override fun onRefresh() {
        // Because lastPage is cleared first, the request below asks for page (0) + 1 = 1, and the
        // resulting onPageComplete replaces the list.
        lastPage = null
        hasToday = false
        lastEventDay = null
        hasYesterday = false
        getCameraId().also { camId ->
            if (!camId.isValidArg()) {
                presenter.loadEvents(page = (lastPage?.page ?: 0) + 1, endDate = endDate)
            } else {
                presenter.loadEvents(camId = camId, page = (lastPage?.page ?: 0) + 1, endDate = endDate)
            }
        }
    }

    override fun onScrollDown() {
        super.onScrollDown()
        // With no page loaded yet, nothing is requested and releaseScroll is called instead.
        // Otherwise the request asks for lastPage.page + 1 with the same camera filter and end
        // date.
        lastPage?.also { lastPage ->
            getCameraId().also { camId ->
                if (!camId.isValidArg()) {
                    presenter.loadEvents(page = lastPage.page + 1, endDate = endDate)
                } else {
                    presenter.loadEvents(camId = camId, page = lastPage.page + 1, endDate = endDate)
                }
            }
        } ?: releaseScroll()
    }

    override fun initAdapter(): EventListAdapter = adapter

    override fun getListView(): EmptyRecyclerView = binding.rvList

    override fun getSwipeToRefreshLayout(): SwipeRefreshLayout = binding.srLayout

    /**
     * Uses two spans. Headers and system events fill the whole row. Other items take one span in
     * grid mode, giving two per row, and the whole row otherwise.
     */
    override fun initLayoutManager(): GridLayoutManager = GridLayoutManager(context, 2).apply {
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = when (adapter.getItemViewType(position)) {
                EventListAdapter.Type.TITLE.ordinal -> 2
                EventListAdapter.Type.SYS_EVENT.ordinal -> 2
                else -> when {
                    presenter.isGridModeActive() -> 1
                    else -> 2
                }
            }
        }
    }

    override fun download(url: String, fileName: String) {
        context?.let { FileDownloader.downloadFromBrowser(it, url) }
    }

    override fun onCamsComplete(cams: List<Camera>?) {
        binding.camsChipGroup.apply {
            clear()

            // Cameras whose isB2b is true are dropped. With two or more left, an all-cameras entry
            // is put first, and the selection goes to the current camera id, else to the first
            // camera already marked selected, else to id 0. A single remaining camera is simply
            // selected.
            val items: MutableList<Camera> = cams.orEmpty().toMutableList()
            if (items.isNotEmpty()) {
                items.removeAll { it.isB2b }
                if (items.size > 1) {
                    var selectedCameraId = getCameraId()
                    if (!selectedCameraId.isValidArg()) {
                        val first = items.firstOrNull { it.isSelected }
                        selectedCameraId = first?.longId ?: 0
                    }
                    items.add(
                        0,
                        Camera(name = binding.camsChipGroup.resources.getString(R.string.all_cameras))
                    )
                    items.forEach { it.isSelected = it.longId == selectedCameraId }
                } else {
                    items.firstOrNull()?.isSelected = true
                }
            }

            items.forEach { addCamera(it) }
            this.cams = items
            // Selecting null clears the list; any other camera reloads from page one.
            onChangeCamera = { camera ->
                if (camera == null) {
                    clearData()
                } else {
                    onRefresh()
                }
            }
            show()
        }

        // Events already shown get their cameras from the new camera list and are rebound.
        if (adapter.itemCount > 0) {
            adapter.getDataSet().filterIsInstance<CamEvent>().forEach { it.camera = binding.camsChipGroup.cams?.firstOrNull { cam -> cam.longId == it.cameraId } }
            adapter.notifyDataSetChanged()
        }
    }

    override fun onPageComplete(page: EventsResponsePage<CamEvent>) {
        // attach the matching chip group camera to each event
        page.data?.forEach { it.camera = binding.camsChipGroup.cams?.firstOrNull { cam -> cam.longId == it.cameraId } }

        // A following page is appended, while a first page clears the header cache and replaces
        // the data set. releaseScroll runs only when prepare produced items, which needs at least
        // one event in the page.
        lastPage?.also { lastPage ->
            adapter.add2DataSet(prepare(page.data).also { if (it.isNotEmpty()) releaseScroll() })
            this.lastPage = page
        } ?: kotlin.run {
            this.lastPage = page
            titleDecorator.clearCache()
            adapter.setDataSet(prepare(page.data).also { if (it.isNotEmpty()) releaseScroll() })
        }
    }

    override fun onShare(link: String) {
        context?.apply {
            try {
                // If starting the send intent throws, the exception's message, when there is one,
                // is shown as a toast.
                startActivity(Intent(Intent.ACTION_SEND).apply {
                    putExtra(Intent.EXTRA_TEXT, link)
                    type = "text/plain"
                })
            } catch (th: Exception) {
                th.getErrorMessageOrNull()?.also(::toast)
            }
        }
    }

    override fun changeListMode(mode: ListMode) {
        // Requires onCreateOptionsMenu to have run, because the menu is read here. Every row is
        // then rebound with the new listMode; span sizes come from presenter.isGridModeActive.
        visualByGridModeActive(mode == ListMode.GRID)
        adapter.apply {
            listMode = mode
            notifyDataSetChanged()
        }
    }

    override fun showFileRequestedMessages(camId: Long) {
        toast(R.string.events_file_generation_waiting)
        // The success snack appears TOAST_DELAY (2.5 s) after the waiting toast, and its action
        // opens the records screen for camId.
        handler.postDelayed(
            {
                showSnack(getString(R.string.events_file_generation_successfull), object : Action {
                    override fun getButtonText(): String = getString(R.string.request_follow)
                    override fun execute() = getMainFragment().launchRecordsScreen(camId)
                })
            },
            TOAST_DELAY
        )
    }

    override fun onDownloadComplete(file: File) {
        context?.apply {
            val msg = String.format(getString(R.string.events_loading_successfull), file.name)
            showSnack(msg, object : Action {
                override fun getButtonText(): String = getString(R.string.action_open)
                override fun execute() {
                    try {
                        // The authority is the package name plus ".provider", which has to match
                        // the app's declared FileProvider. Read permission is granted so the
                        // viewer app can open the content URI.
                        val fileUri = FileProvider.getUriForFile(this@apply, "$packageName.provider", file)
                        val i = Intent(Intent.ACTION_VIEW)
                        i.setDataAndType(fileUri, "video/*")
                        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        startActivity(i)
                    } catch (th: Exception) {
                        th.printStackTrace()
                        this@EventListFragment.toast(this@EventListFragment.getString(R.string.no_suitable_app))
                    }
                }
            })
        }
    }

    override fun onHidden(event: CamEvent) {
        val index = adapter.remove(event)
        // When the item just before the removed event is a header string, that header is removed
        // as well, and the header cache is cleared if that removal succeeded. An index of 0 or
        // less skips the check.
        if (index > 0 && adapter.getDataSet()[index - 1] is String) {
            if (adapter.removeAt(index - 1)) titleDecorator.clearCache()
        }
    }

    private fun visualByGridModeActive(isGridMode: Boolean) {
        // In grid mode only the single-list item is visible, and the reverse in list mode, so the
        // menu always offers the other mode.
        menu.findItem(R.id.miListModeSingle).isVisible = isGridMode
        menu.findItem(R.id.miListModeGrid).isVisible = !isGridMode
    }

    /**
     * Walks the events in order and adds a header before the first today event, the first
     * yesterday event, and each older event whose day of month differs from lastEventDay. It
     * relies on the three state fields so that headers emitted for earlier pages are not repeated.
     */
    private fun prepare(events: List<CamEvent>?): MutableList<Any> = mutableListOf<Any>().apply {
        events?.forEach { item ->
            val eventTime = item.startDate
            when {
                isToday(eventTime) -> {
                    if (!hasToday) {
                        hasToday = true
                        add(getString(R.string.today))
                    }
                }
                isYesterday(eventTime) -> {
                    if (!hasYesterday) {
                        hasYesterday = true
                        add(getString(R.string.yesterday))
                    }
                }
                else -> {
                    val dayDiff = getDayDiff(eventTime, lastEventDay)
                    if (dayDiff != 0) {
                        lastEventDay = eventTime
                        add(format.format(eventTime))
                    }
                }
            }
            add(item)
        }
    }

    private fun concat(eventsA: List<CamEvent>?, eventsB: List<CamEvent>?): List<CamEvent> = mutableListOf<CamEvent>().apply {
        eventsA?.also { addAll(eventsA) }
        eventsB?.also { addAll(eventsB) }
    }

    private fun getSelectedCamera(): Camera? = binding.camsChipGroup.selectedCamera

    /**
     * Assumes this fragment sits in a NavHostFragment whose parent is a MainFlowFragment; any
     * other nesting throws from the casts.
     */
    private fun getMainFragment(): MainFlowFragment = requireParentFragment().let { navHostFragment ->
        return@let (navHostFragment as NavHostFragment).requireParentFragment().let { it as MainFlowFragment }
    }

    /**
     * Zero counts as valid; only negative values mean there is no argument.
     */
    private fun Long.isValidArg(): Boolean = this >= 0
}
