/*
 * Shows a camera's archive recording in an ArchivePlayerFrame and connects it to
 * ArchiveCameraPresenter. onCreate gives the presenter the camera id. When the presenter calls
 * setTimeline, the frame receives the timeline, the selected date and the presenter as its camera
 * provider. The camera id and selected date are read from the argument bundle, with navArgs as the
 * fallback. On recreation, the saved playback time is copied back into the arguments so the player
 * resumes there. The player plays on resume and pauses on pause, and the records menu item opens
 * the record list.
 */
package info.zalvirex.app_common.presentation.main.cameras.detail.archive

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.appbar.MaterialToolbar

import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.ActivityCamArchiveBinding
import info.zalvirex.app_common.domain.models.data.TimeLineDataStream
import info.zalvirex.app_common.presentation.main.cameras.detail.common.ABasePlayerFragment
import info.zalvirex.app_common.presentation.main.cameras.players.archive.ArchivePlayerFrame
import info.zalvirex.app_common.presentation.main.cameras.players.archive.IArchivePlayerView

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ArchivePlayerFragment : ABasePlayerFragment<IArchivePlayerView>(ActivityCamArchiveBinding::class.java),
    IArchiveCameraView {
    /**
     * providePresenter returns this injected instance, so injection must happen before Moxy asks
     * for the presenter, or reading the lateinit field throws.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: ArchiveCameraPresenter

    @ProvidePresenter
    fun providePresenter(): ArchiveCameraPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.setCamId(this.getCamId())

        // This runs only on recreation. fromBundle needs the cameraId that onSaveInstanceState
        // stored, or it throws. The saved playback time then replaces selectedDate in the
        // arguments, which getSelectedDate reads first.
        savedInstanceState?.let{state->
            val date = ArchivePlayerFragmentArgs.fromBundle(
                    state,
                ).selectedDate
            // restore the saved playback position as the selected date
            (arguments ?: Bundle().also { this.arguments = it })
                .apply{
                    putLong("selectedDate", date)
                }
        }
    }

    private val args: ArchivePlayerFragmentArgs by navArgs()

    /**
     * When arguments exist, fromBundle throws on a missing cameraId instead of falling through to
     * args.
     */
    private fun getCamId(): String = arguments
            ?.let {
                ArchivePlayerFragmentArgs.fromBundle(it)
            }?.cameraId
            ?: this.args.cameraId

    private fun getSelectedDate(): Long = arguments
            ?.let {
                ArchivePlayerFragmentArgs.fromBundle(it)
            }?.selectedDate
            ?: this.args.selectedDate

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The current player time is stored under the key that fromBundle reads, so after
        // recreation onCreate turns it into the selected date.
        outState.putLong("selectedDate",providePlayer().getVideoCurrentTime())
        outState.putString("cameraId", this.getCamId())
    }

    override fun onResume() {
        super.onResume()
        providePlayer().play(true)
    }

    override fun onPause() {
        super.onPause()
        providePlayer().pause(true)
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        inflater.inflate(R.menu.archive_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.miRecords) {
            // toLong throws NumberFormatException if the string camera id is not numeric.
            launchRecordsScreen(this.getCamId().toLong())
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onLandscape() {
        providePlayer().onLandscape()
    }

    override fun onPortrait() {
        providePlayer().onPortrait()
    }

    override fun setTimeline(timeline: List<TimeLineDataStream>) {
        providePlayer().apply {
            setTimeLine(timeline)
            // Because onCreate may have overwritten selectedDate in the arguments, after
            // recreation this is the saved playback time, not the date from the original
            // navigation.
            setSelectedDate(this@ArchivePlayerFragment.getSelectedDate())
            // The presenter serves as the frame's camera provider, so the frame can call back into
            // it.
            setCameraProvider(presenter)
        }
    }

    override fun setTimelineMoveDetection(timeline: List<TimeLineDataStream>) {
        providePlayer().setMoveDetection(timeline)
    }

    override fun launchRecordsScreen(cameraId: Long) {
        findNavController().navigate(
            ArchivePlayerFragmentDirections.actionArchivePlayerFragmentToRecordListFragment(
                cameraId,
            ),
        )
    }

    override fun close() {
        findNavController().popBackStack()
    }

    override fun providePlayer(): ArchivePlayerFrame = binding.playerView

    override fun provideToolbar(): MaterialToolbar = binding.transparentToolbar

    /**
     * The cast relies on viewBinding being an ActivityCamArchiveBinding, matching the class passed
     * to the superclass constructor.
     */
    private val binding: ActivityCamArchiveBinding
        get() = viewBinding as ActivityCamArchiveBinding

    companion object {
        private const val SAFE_ARG_CAMERA_ID = "cameraId"
        private const val SAFE_ARG_SELECTED_DATE = "selectedDate"
    }
}
