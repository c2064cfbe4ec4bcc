/*
 * Renders one card in the events list, either a camera event or a recorded archive file, switching
 * between a compact grid layout and a taller list layout. Each bind first sets isGridMode, because
 * the title, time and isWarning setters read it to decide which of the paired views (the 1 or 2
 * variants) to fill and which to hide. The two bind overloads clear each other's item, so the
 * shared click handlers for share, download and the popup menu act on whichever item was bound
 * last. Row state such as the message colour, the warning and the tools text is reset on every
 * bind before being set again.
 */
package info.zalvirex.app_common.presentation.main.events

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu

import androidx.core.content.res.ResourcesCompat

import com.bumptech.glide.Glide

import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.ViewCameraEventBinding
import info.zalvirex.app_common.presentation.records.IRecordActionListener
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.RecordFile
import info.zalvirex.app_domain.events.CamEvent
import info.zalvirex.app_domain.user.ListMode

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import soft.eac.appmvptemplate.common.Tools
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

class CameraEventView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ABaseView(
    ViewCameraEventBinding::class.java, context, attrs, defStyleAttr
) {

    companion object {
        private const val MI_HIDE_EVENT = 1
        private const val MI_ARCHIVE = 3

        /**
         * Pattern "HH:mm" gives 24-hour time, so 14:05 is shown as "14:05"; a null date yields an
         * empty string, which the time setter then hides.
         */
        private val format = SimpleDateFormat("HH:mm", Locale.US)
        fun timeFormat(date: Date?): String {
            return if (date != null) format.format(date) else ""
        }
    }

    /**
     * Only one of event and record is non-null after a bind, since each bind overload nulls the
     * other.
     */
    private var event: CamEvent? = null
    private var record: RecordFile? = null
    private var isGridMode: Boolean = false
        set(value) {
            field = value
            selectedTitle = false
            val tvCamName = if (value) binding.tvCamName2 else binding.tvCamName1
            tvCamName.isSelected = selectedTitle
            tvCamName.setOnClickListener {
                selectedTitle = !tvCamName.isSelected
                tvCamName.isSelected = selectedTitle
            }
        }
    private var selectedTitle = false
    private var eventListener: IEventActionListener? = null
    private var recordListener: IRecordActionListener? = null

    /**
     * Grid mode shows tvCamName2 together with rlContainer, while list mode shows tvCamName1 and
     * hides rlContainer; an empty or null title hides the name entirely.
     */
    var title: String? = ""
        set(value) {
            field = value
            binding.run {
                if (isGridMode) {
                    tvCamName2.text = value.orEmpty()
                    tvCamName2.visibility = if (tvCamName2.text.isEmpty()) View.GONE else View.VISIBLE
                    tvCamName1.visibility = View.GONE
                    rlContainer.visibility = View.VISIBLE
                } else {
                    tvCamName1.text = value.orEmpty()
                    tvCamName1.visibility = if (tvCamName1.text.isEmpty()) View.GONE else View.VISIBLE
                    tvCamName2.visibility = View.GONE
                    rlContainer.visibility = View.GONE
                }
            }
        }

    var time: String? = ""
        set(value) {
            field = value
            binding.run {
                if (isGridMode) {
                    tvTime2.text = value.orEmpty()
                    tvTime2.visibility = if (tvTime2.text.isEmpty()) View.GONE else View.VISIBLE
                    tvTime1.visibility = View.GONE
                    rlContainer.visibility = View.VISIBLE
                } else {
                    tvTime1.text = value.orEmpty()
                    tvTime1.visibility = if (tvTime1.text.isEmpty()) View.GONE else View.VISIBLE
                    tvTime2.visibility = View.GONE
                    rlContainer.visibility = View.GONE
                }
            }
        }

    var message: String? = ""
        set(value) {
            field = value
            binding.run {
                tvMessage.text = value.orEmpty()
                llMessage.visibility = if (tvMessage.text.isEmpty()) View.GONE else View.VISIBLE
            }
        }

    /**
     * In list mode a warning also shows rlPaymentContainer, while in grid mode only the small
     * ivWarning2 icon is shown.
     */
    var isWarning: Boolean = false
        set(value) {
            field = value
            binding.run {
                if (isGridMode) {
                    ivWarning1.visibility = View.GONE
                    ivWarning2.visibility = if (value) View.VISIBLE else View.GONE
                    rlPaymentContainer.visibility = View.GONE
                } else {
                    ivWarning1.visibility = if (value) View.VISIBLE else View.GONE
                    ivWarning2.visibility = View.GONE
                    rlPaymentContainer.visibility = if (value) View.VISIBLE else View.GONE
                }
            }
        }

    var shareSize: String? = null
        set(value) {
            field = value
            binding.tvShare.run {
                text = value
                visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }

    /**
     * A non-empty tools message replaces the hsvTools button strip; setting it back to null
     * restores the strip.
     */
    var toolsMessage: String? = null
        set(value) {
            field = value
            binding.run {
                tvToolsMessage.text = value
                tvToolsMessage.visible(!value.isNullOrEmpty())
                hsvTools.visible(value.isNullOrEmpty())
            }
        }

    var duration: String? = ""
        set(value) {
            field = value
            binding.tvDuration.run {
                text = value
                visible(!value.isNullOrEmpty())
            }
        }

    private val miHideEvent: MenuItem
    private val eventMenu: PopupMenu
    private val binding: ViewCameraEventBinding
        get() = viewBinding as ViewCameraEventBinding

    init {
        binding.run {
            // The arrow rotates 180 degrees when the roller opens and back to 0 when it closes, so
            // it stays in sync with rollerMore's visibility.
            ivMore.setOnClickListener {
                rollerMore.toggle()
                if (rollerMore.isVisible) {
                    ivMore.animate().rotation(180F).start()
                } else {
                    ivMore.animate().rotation(0F).start()
                }
            }

            rsvContainer.isVertical = true
            // If the tools row is visible, a tap on the container opens or closes the roller;
            // otherwise it acts as a tap on the message area.
            rsvContainer.setOnClickListener {
                if (llTools.visibility == View.VISIBLE) {
                    ivMore.performClick()
                } else {
                    llMessage.performClick()
                }
            }
            ivImage.setOnClickListener {
                // A local copy is taken so that the smart cast on the mutable field holds; with a
                // record bound, the tap falls through to the message area's listener.
                val event = event
                if (event != null) {
                    eventListener?.onAction(event)
                } else {
                    llMessage.performClick()
                }
            }

            // Both handlers are tried; each bind clears the other item, so only one of them fires.
            llShare.setOnClickListener {
                event?.let { eventListener?.onShare(it) }
                record?.let { recordListener?.onShare(it) }
            }

            ivDownload.setOnClickListener {
                event?.let { eventListener?.onDownload(it) }
                record?.let { recordListener?.onDownload(it) }
            }

            // The popup is built once and shared by all event binds, which keeps only the hide
            // item registered.
            eventMenu = PopupMenu(context, ivMoreOptions)
            eventMenu.run {
                miHideEvent = menu.add(0, MI_HIDE_EVENT, 0, context.getString(R.string.event_hide))

                setOnMenuItemClickListener {
                    when (it.itemId) {
                        MI_HIDE_EVENT -> {
                            event?.let { eventListener?.onHide(it) }
                            true
                        }
                        else -> false
                    }
                }

                ivMoreOptions.setOnClickListener {
                    this.show()
                }
            }
        }
    }

    /**
     * Outside clicks are routed to the message area, but each bind sets that area's listener to
     * null, so a listener given here must be set after bind to remain in effect.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.llMessage.setOnClickListener(l)
    }

    /**
     * For an event, the card height, roller and arrow are reset, the preview is loaded, and share
     * and download are offered only when the camera allows archive download, so a missing camera
     * hides both.
     */
    fun bind(event: CamEvent, listMode: ListMode, listener: IEventActionListener) {
        this.event = event
        this.record = null
        isGridMode = listMode == ListMode.GRID
        eventListener = listener
        toolsMessage = null

        binding.run {
            cvEventView.layoutParams.height = cardHeight(isGridMode)
            rollerMore.setVisible(false)
            ivMore.rotation = 0f

            title = event.camera?.name

            time = timeFormat(event.startDate)
            Glide.with(binding.ivImage).load(event.previewUrl).into(binding.ivImage)
            llMessage.setOnClickListener(null)
            llMessage.setBackgroundColor(0)
            isWarning = false
            message = ""
            llTools.visible(event.isMotionDetection)
            // A null camera makes this false.
            val canDownloadArchive = event.camera?.canDownloadArchive() ?: false
            llShare.visible(canDownloadArchive)
            ivDownload.visible(canDownloadArchive)

            // When an event is both online and unpaid, the unpaid branch runs second, so the black
            // background, the payment click and the warning win over the green online style.
            if (event.isOnline) {
                llMessage.setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.fun_green_75,
                        null
                    )
                )
                message = event.typeName
            }
            if (event.isNeedPay) {
                llMessage.setOnClickListener {
                    listener.onAction(event)
                }
                llMessage.setBackgroundColor(
                    ResourcesCompat.getColor(
                        llMessage.resources,
                        R.color.black_75,
                        null
                    )
                )
                rlPaymentContainer.setOnClickListener {
                    listener.onAction(event)
                }
                message = event.typeName
                isWarning = true
            }

            miHideEvent.isVisible = true
            ivMoreOptions.setOnClickListener {
                eventMenu.show()
            }
        }
    }

    /**
     * For a record, the camera is taken from the record if set, otherwise looked up by its
     * cameraId through camProvider, and only falls back to _camera when cameraId is null; for
     * example a record with no camera and cameraId 7 calls camProvider(7), which may return null.
     */
    fun bind(
            _camera: Camera,
            record: RecordFile,
            listMode: ListMode,
            camProvider: (Int) -> Camera?,
            listener: IRecordActionListener?
    ) {
        this.record = record
        this.event = null
        isGridMode = listMode == ListMode.GRID
        recordListener = listener

        val camId = record.cameraId?.toInt()
        val camera = record.camera ?: if (camId != null) camProvider.invoke(camId) else _camera
        // The resolved camera is stored on the record, so later binds of the same record skip the
        // lookup.
        record.camera = camera

        toolsMessage = null

        binding.run {
            cvEventView.layoutParams.height = cardHeight(isGridMode)
            ivMore.rotation = 0f

            title = record.cameraName

            time = timeFormat(record.started)
            // The record's own preview takes priority; if both it and the camera's preview are
            // null, no image load is started.
            val previewUrl = record.previewUrl ?: camera?.previewUrl
            previewUrl?.let {
                Glide.with(binding.ivImage).load(it).into(binding.ivImage)
            }
            llMessage.setOnClickListener(null)
            llMessage.setBackgroundColor(0)
            isWarning = false
            message = ""
            llTools.visibility = View.VISIBLE
            ivDownload.visibility = View.GONE

            // Queued and preparing records show a status text with the roller open, and complete
            // ones show the formatted size and the download button; any other status changes
            // neither.
            when (record.status) {
                RecordFile.STATUS_IN_QUEUE -> {
                    toolsMessage = context.getString(R.string.waiting)
                    rollerMore.setVisible(true)
                }
                RecordFile.STATUS_PREPARE -> {
                    toolsMessage = context.getString(R.string.prepare)
                    rollerMore.setVisible(true)
                }
                RecordFile.STATUS_COMPLETE -> {
                    shareSize = String.format(resources.getString(R.string.size_mb), record.fileSize)
                    ivDownload.visibility = View.VISIBLE
                    rollerMore.setVisible(false)
                }
            }

            miHideEvent.isVisible = true
            // A new popup holding only the archive item is built for each record bind and replaces
            // the shared event menu as the handler of ivMoreOptions.
            PopupMenu(context, ivMoreOptions).run {
                menu.add(0, MI_ARCHIVE, 0, context.getString(R.string.move_to_full_event))

                setOnMenuItemClickListener {
                    when (it.itemId) {
                        MI_ARCHIVE -> {
                            recordListener?.onArchiveShowed(record)
                            true
                        }
                        else -> false
                    }
                }

                ivMoreOptions.setOnClickListener {
                    this.show()
                }
            }
        }
    }

    /**
     * Runs the same toggle as tapping the arrow, so the arrow rotation follows the roller state.
     */
    fun toggleMore() {
        binding.ivMore.performClick()
    }

    /**
     * Grid cards are 150 dp tall and list cards 220 dp, converted to pixels for the layout height.
     */
    private fun cardHeight(isGridMode: Boolean) =
        Tools.dp2px(if (isGridMode) 150f else 220f, context).toInt()

}
