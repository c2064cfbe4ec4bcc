/*
 * Shows a camera's recorded video files in a swipe-to-refresh list that switches between one
 * column and a two-column grid. The camera chips drive loading. onCamsComplete builds the chip
 * list and picks a selected camera, preferring a positive navigation argument. update then hands
 * that camera to the presenter, which answers through onComplete with records. prepare puts day
 * title strings in front of the records so the adapter and the sticky header decorator can group
 * them. The selected camera id survives recreation because it is saved in the state bundle and
 * copied back into arguments in onCreate, where argCameraId reads it.
 */
package info.zalvirex.app_common.presentation.records

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.FileProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentRecordListBinding
import info.zalvirex.app_common.domain.utils.ConvertHelper
import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_common.presentation.common.activities.ABaseActivity
import info.zalvirex.app_common.presentation.common.filemanager.FileDownloader
import info.zalvirex.app_common.presentation.common.fragments.ABaseSwipeListFragment
import info.zalvirex.app_common.presentation.main.events.EventHeader
import info.zalvirex.app_common.presentation.main.events.EventListAdapter
import info.zalvirex.app_common.presentation.main.events.EventListFragment
import info.zalvirex.app_common.presentation.main.events.StickyHeaderDecor
import info.zalvirex.app_data.extensions.getErrorMessageOrNull
import info.zalvirex.app_domain.ISharedItem
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.RecordFile
import info.zalvirex.app_domain.user.ListMode
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * Moxy view for RecordListPresenter; items are typed Any because prepare mixes day title strings
 * with RecordFile objects in one list.
 */
class RecordListFragment :
    ABaseSwipeListFragment<Any, RecyclerView.ViewHolder>(FragmentRecordListBinding::class.java),
    IRecordListView {

    companion object {
        private const val SAFE_ARG_CAMERA_ID = "cameraId"
    }

    /**
     * Its header cache is cleared in onComplete whenever a new data set is shown, so headers from
     * the previous list are not reused.
     */
    private val titleDecorator = StickyHeaderDecor<EventHeader>(EventHeader::class.java, 1000L, 500L)
    /**
     * Used for titles of records older than yesterday; the fixed Locale.US keeps the output
     * independent of the device locale.
     */
    private val format = SimpleDateFormat("dd.MM.yyyy", Locale.US)
    /**
     * Day of the last dated title added by prepare; onComplete resets it to null so each new list
     * starts comparing afresh.
     */
    private var lastEventDay: Date? = null
    private val args: RecordListFragmentArgs by navArgs()

    /**
     * These flags keep the "today" and "yesterday" titles to at most one each per list; onComplete
     * resets them before prepare runs.
     */
    private var hasToday: Boolean = false
    private var hasYesterday: Boolean = false

    /**
     * Filled by injection and bound by the generated Moxy binder; providePresenter hands Moxy this
     * injected instance.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: RecordListPresenter

    @ProvidePresenter
    fun providePresenter(): RecordListPresenter = presenter


    /**
     * Built lazily because the listener uses the fragment's context, presenter and navigation, and
     * the camera lookup lambda reads the chip group through getCamById.
     */
    private val adapter by lazy {
        RecordListAdapter(object : IRecordActionListener {
            override fun onShare(record: RecordFile) {
                // Shares the record URL as plain text; nothing happens if the fragment is detached
                // or the URL is null, and a failing startActivity becomes a toast (empty text when
                // no message is found).
                context?.let { ctx ->
                    record.url?.let {
                        try {
                            val shareIntent = Intent(Intent.ACTION_SEND)
                            shareIntent.putExtra(Intent.EXTRA_TEXT, it)
                            shareIntent.type = "text/plain"
                            ctx.startActivity(shareIntent)
                        } catch (e: Exception) {
                            toast(e.getErrorMessageOrNull() ?: "")
                        }
                    }
                }
            }

            override fun onDownload(record: RecordFile) {
                // Passes the current context and record to the presenter; skipped while detached.
                context?.let { presenter.onShortVideo(it, record) }
            }

            // Opens the archive only for a camera with an archive; the start is the record time
            // minus the offset from ConvertHelper, e.g. time 10000 and offset 2000 give 8000, and
            // a null start opens the archive without a date.
            override fun onArchiveShowed(record: RecordFile) {
                record.camera?.let { cam ->
                    if (cam.hasArchive) {
                        launchArchiveScreen(
                            record.cameraId.toString(),
                            record.started?.let {
                                it.time - ConvertHelper.getOffsetForUTCTimeZone(cam.timeZoneOffset)
                            }
                        )
                    }
                }
            }
        }, { getCamById(it.toLong()) })
    }

    /**
     * Casts the base class's binding, so it is only usable while the view exists.
     */
    private val binding: FragmentRecordListBinding
        get() = getViewBinding() as FragmentRecordListBinding

    /**
     * Null when no chip is selected.
     */
    private val selectedCamera: Camera? get() = binding.camsChipGroup.selectedCamera

    /**
     * Prefers the arguments bundle, which onCreate may have rewritten with the id saved before
     * recreation, and falls back to the navArgs delegate.
     */
    private val argCameraId
        get() = let {
            val safeArgs = arguments?.let { nonNullArgs ->
                RecordListFragmentArgs.fromBundle(nonNullArgs)
            } ?: args
            safeArgs.cameraId
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a fresh start the navigation arguments stay as given; only restored state overrides
        // them.
        if (savedInstanceState == null) return
        // Parses the saved bundle as safe args and writes its cameraId into arguments, creating
        // the bundle when there is none, so argCameraId returns the camera selected before
        // recreation.
        RecordListFragmentArgs.fromBundle(savedInstanceState).apply {
            (arguments ?: Bundle().apply { arguments = this })
                .putLong(SAFE_ARG_CAMERA_ID, cameraId)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved when no camera is selected, so the original argument is used again.
        selectedCamera?.let {
            outState.putLong(SAFE_ARG_CAMERA_ID, it.longId)
        }
    }

    override fun initAdapter() = adapter

    override fun getListView() = binding.rvList

    override fun getSwipeToRefreshLayout() = binding.srLayout

    /**
     * Two spans per row: titles and system events always fill the row, and in single mode every
     * item does; in grid mode [title, rec, rec, rec] lays out as a title row, a row of two
     * records, then one record.
     */
    override fun initLayoutManager(): RecyclerView.LayoutManager =
        GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val viewType = adapter.getItemViewType(position)
                    return if ((viewType == EventListAdapter.Type.TITLE.ordinal) ||
                        (viewType == EventListAdapter.Type.SYS_EVENT.ordinal) ||
                        !presenter.isGridModeActive
                    ) 2
                    else 1
                }
            }
        }

    /**
     * Assigned in onCreateOptionsMenu; visualByGridModeActive reads it, so mode changes must come
     * after the menu is created.
     */
    private lateinit var menu: Menu

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.records_menu, menu)
        // Stored before notifying the presenter, because a callback that toggles menu items reads
        // this field.
        this.menu = menu
        presenter.onMenuCreated()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.miListModeSingle -> {
                presenter.onListModeChanged(ListMode.SINGLE)
                true
            }
            R.id.miListModeGrid -> {
                presenter.onListModeChanged(ListMode.GRID)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The toolbar follows navigation and becomes the action bar so that records_menu, requested
     * through setHasOptionsMenu, is inflated into it.
     */
    override fun initViews(view: View) {
        binding.toolbar.apply {
            setupWithNavController(findNavController())
            (activity as? ABaseActivity)?.setSupportActionBar(this)
        }
        setHasOptionsMenu(true)
        getListView().addItemDecoration(titleDecorator)
    }

    /**
     * Clears the presenter's records for the selected camera, then reloads them; without a
     * selection a pull does nothing.
     */
    override fun onRefresh() {
        selectedCamera?.let {
            presenter.clearRecords(it)
            update(it)
        }
    }

    override fun onCamsComplete(cams: List<Camera>?) {
        binding.camsChipGroup.clear()
        binding.camsChipGroup.cams = cams.orEmpty().toMutableList().also {
            val argCamId = (argCameraId > 0)
            // With two or more cameras an "all cameras" entry is put at index 0; with no camera id
            // argument, existing selections are cleared so that entry ends up selected below.
            if (it.size > 1) {
                // Extra "all cameras" entry at the head of the list
                val allCams = Camera(name = getString(R.string.all_cameras))
                if (!argCamId) {
                    it.forEach { cam -> cam.isSelected = false }
                }
                it.add(0, allCams)
            }
            if (it.isNotEmpty()) {
                // A positive argument id selects only the matching camera; if none matches,
                // selections are left as they were and the check below falls back to the first
                // entry. Example: cameras A and B with argument 0 give [All, A, B] with All
                // selected.
                if (argCamId) {
                    it.firstOrNull { cam -> cam.longId == argCameraId }?.let { camera ->
                        it.forEach { cam -> cam.isSelected = false }
                        camera.isSelected = true
                    }
                } else it.first().isSelected = true
                if (it.none { cam -> cam.isSelected }) it.first().isSelected = true

                it.forEach { cam-> binding.camsChipGroup.addCamera(cam) }
                // first{} cannot fail here because the check above guarantees at least one
                // selected entry.
                update(it.first { cam -> cam.isSelected })
            }
        }

        // Picking a chip reloads its records; a null pick empties the list.
        binding.camsChipGroup.onChangeCamera = { camera: Camera? ->
            camera?.also {
                update(it)
            } ?: clearData()
        }

        binding.camsChipGroup.show()
    }

    /**
     * notifyDataSetChanged rebinds everything because every record's layout and span change; the
     * span lookup reads presenter.isGridModeActive, not this mode argument.
     */
    override fun changeListMode(mode: ListMode) {
        val isGridModeActive = (mode == ListMode.GRID)
        visualByGridModeActive(isGridModeActive)
        adapter.listMode = mode
        adapter.notifyDataSetChanged()
    }

    /**
     * Only the item that switches to the other mode is shown, e.g. in grid mode only the
     * single-mode item is visible.
     */
    private fun visualByGridModeActive(isGridModeActive: Boolean) {
        menu.findItem(R.id.miListModeSingle).isVisible = isGridModeActive
        menu.findItem(R.id.miListModeGrid).isVisible = !isGridModeActive
    }

    /**
     * Only Camera items are valid here; any other ISharedItem fails the cast. The adapter receives
     * the camera before the records load.
     */
    override fun update(item: ISharedItem) {
        with(item as Camera) {
            adapter.camera = this
            presenter.loadRecords(this)
        }
    }

    /**
     * Navigates with the camera id and, when given, the start time; otherwise the action without a
     * date is used.
     */
    fun launchArchiveScreen(camId: String, selectedDate: Long?) {
        findNavController().navigate(
            selectedDate?.let {
                RecordListFragmentDirections.actionRecordListFragmentToArchivePlayerFragment(
                    camId,
                    it
                )
            }
                ?: RecordListFragmentDirections.actionRecordListFragmentToArchivePlayerFragment(camId)
        )
    }

    /**
     * Searches the chip group's cameras, including the "all cameras" entry; returns null when the
     * list is unset or nothing matches.
     */
    fun getCamById(cameraId: Long): Camera? =
        binding.camsChipGroup.cams?.firstOrNull { it.longId == cameraId }

    /**
     * The grouping fields are reset before prepare because prepare reads and updates them.
     */
    override fun onComplete(camera: Camera, records: List<RecordFile>) {
        hasToday = false
        lastEventDay = null
        hasYesterday = false
        val items = prepare(records)
        titleDecorator.clearCache()
        adapter.setDataSet(items)
        showLoadingProgress(false)
    }

    // Puts a day title in front of the first record of each day
    private fun prepare(records: List<RecordFile>?): ArrayList<Any> = ArrayList<Any>().apply {
        records?.forEach {
            val time: Date? = it.started
            // Example, in input order: a record from today, one from yesterday, two from an older
            // day and one from a day before that give [Today, r1, Yesterday, r2, date, r3, r4,
            // date, r5].
            if (EventListFragment.isToday(time)) {
                if (!hasToday) {
                    hasToday = true
                    add(getString(R.string.today))
                }
            } else if (EventListFragment.isYesterday(time)) {
                if (!hasYesterday) {
                    hasYesterday = true
                    add(getString(R.string.yesterday))
                }
            } else {
                // A nonzero day difference from the last titled day starts a new dated title and
                // moves lastEventDay forward.
                val diff: Int =
                    EventListFragment.getDayDiff(time, lastEventDay)
                if (diff != 0) {
                    lastEventDay = time
                    add(format.format(time))
                }
            }
            add(it)
        }
    }

    /**
     * The URL goes to the browser-based downloader; nothing happens while detached.
     */
    override fun download(url: String, fileName: String) {
        context?.let {
            FileDownloader.downloadFromBrowser(it, url)
        }
    }

    /**
     * Announces the saved file in a snackbar whose action opens it in a video player.
     */
    override fun onDownloadComplete(file: File) {
        context?.let { ctx ->
            getString(R.string.events_loading_successfull).format(file.name).also {
                showSnack(it, object : Action {
                    override fun getButtonText(): String = getString(R.string.action_open)

                    override fun execute() {
                        try {
                            val uri = FileProvider.getUriForFile(
                                ctx,
                                ctx.packageName.toString() + ".provider",
                                file
                            )
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.setDataAndType(uri, "video/*")
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            ctx.startActivity(intent)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            getString(R.string.no_suitable_app).also {
                                toast(it)
                            }
                        }
                    }
                })
            }
        }
    }
}
