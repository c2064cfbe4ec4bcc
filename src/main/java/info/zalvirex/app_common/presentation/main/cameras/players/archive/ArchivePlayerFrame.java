/*
 * Archive video player view, which wires the control panel, timeline scrolling and zoom, the
 * ten-second seek buttons and a download-period dialog to ArchivePlayerPresenter, and shows the
 * player's state in the UI. Timeline and motion-detection data pass through setTimeLine and
 * setMoveDetection, which store the data in the presenter and then hand a copy to the timeline
 * adapter. The static format and the calendar field are moved to the camera's time zone in
 * drawTimeLine, so that call needs a camera to be set. initButtons creates the adapter that later
 * draws rely on. flagTlvTouched stops playback position updates from moving the timeline while the
 * user drags it. Switching orientation moves the player view between the portrait and landscape
 * containers.
 */
package info.zalvirex.app_common.presentation.main.cameras.players.archive;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.ColorDrawableKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.rallerel.eac.timelineview.TimeLineTextStyleable;

import info.zalvirex.app_common.R;
import info.zalvirex.app_common.databinding.ArchivePlayerFrameBinding;
import info.zalvirex.app_common.domain.models.data.TimeLineDataStream;
import info.zalvirex.app_common.domain.utils.ConvertHelper;
import info.zalvirex.app_common.presentation.common.CalendarExtensions;
import info.zalvirex.app_common.presentation.common.LayoutUtils;
import info.zalvirex.app_common.presentation.common.actions.Action;
import info.zalvirex.app_common.presentation.main.cameras.detail.archive.IArchiveCameraView;
import info.zalvirex.app_common.presentation.main.cameras.detail.common.ICameraProvider;
import info.zalvirex.app_common.presentation.main.cameras.players.ABasePlayerFrame;
import info.zalvirex.app_common.presentation.main.cameras.players.IPlayerControlPanel;
import info.zalvirex.app_common.presentation.main.cameras.players.PlayerConst;
import info.zalvirex.app_data.logging.Log;
import info.zalvirex.app_domain.cameras.Camera;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class ArchivePlayerFrame extends ABasePlayerFrame implements IArchivePlayerView {

    private static final String debugTag = "TIME_LINE";
    /**
     * Seek step for the plus and minus ten-second buttons, in milliseconds: 10 * 1000 = 10000.
     */
    private static final long REWIND_TIME = 10 * 1000;

    /**
     * Static, so the time zone that drawTimeLine sets on it applies to every instance of this
     * frame, not just the one that set it.
     */
    private static final SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.US);
    /**
     * No time zone is set on it, so the logged times use the device's default zone.
     */
    private static final SimpleDateFormat debugFormat
            = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
    /**
     * Used for the download dialog's date labels; no zone is set on it, so it formats in the
     * device's default zone.
     */
    private static final SimpleDateFormat archiveFormat
            = new SimpleDateFormat("dd.MM.yy HH:mm", Locale.US);

    /**
     * Filled by injection and also marked for Moxy, which gets the instance back through
     * providePresenter rather than creating its own.
     */
    @Inject
    @InjectPresenter
    ArchivePlayerPresenter presenter;

    /**
     * Created in initButtons and stays null in edit mode; drawTimeLine and drawMoveDetections
     * dereference it.
     */
    ArchiveTimeLineViewAdapter adapter;

    /**
     * Reused by changeSeekPosition and setVideoTime to split a timestamp into day and month;
     * drawTimeLine sets its zone to the camera's.
     */
    private final Calendar calendar = Calendar.getInstance();

    /**
     * Last state passed to changeState; pause(true) also sets it to PAUSE at once, ahead of the
     * next changeState call.
     */
    private PlayerConst.State state;

    private TextView tvTimeLineSelector;

    /**
     * Remembered so that changeOrientation can redraw the missing-segment frame in the new
     * orientation.
     */
    private boolean isShowFrameExistSegment;

    public ArchivePlayerFrame(Context context) {
        super(ArchivePlayerFrameBinding.class, context);
    }

    public ArchivePlayerFrame(Context context, AttributeSet attrs) {
        super(ArchivePlayerFrameBinding.class, context, attrs);
    }

    public ArchivePlayerFrame(Context context, AttributeSet attrs, int defStyle) {
        super(ArchivePlayerFrameBinding.class, context, attrs, defStyle);
    }

    /**
     * Moxy reads the presenter through this method, so injection must fill the field first; until
     * then this returns null.
     */
    @ProvidePresenter
    ArchivePlayerPresenter providePresenter() {
        return presenter;
    }

    @Override
    public IPlayerControlPanel provideControlPanel() {
        return binding().cpArchive;
    }

    @Override
    protected void baseInit() {
        tvTimeLineSelector = findViewById(R.id.tvTimeLineSelector);
        super.baseInit();

        if (!isInEditMode()) {
            // Places the timeline's surface above the video surface. It is skipped in the layout
            // editor, where there is no media surface.
            binding().tlvVideoTime.setZOrderMediaOverlay(true);
        }
    }

    /**
     * Open download dialog, or null once it has been closed by the close button or by a successful
     * order.
     */
    @Nullable
    private AlertDialog dialog = null;
    /**
     * Bounds of the archive period picked in the dialog. Each opening sets the start and clears
     * the end.
     */
    private Date startDate = null;
    private Date endDate = null;

    @Override
    protected void initButtons() {
        super.initButtons();

        // In edit mode no listeners are attached and the adapter is never created.
        if (isInEditMode()) {
            return;
        }

        ArchivePlayerFrameBinding binding = binding();

        adapter = new ArchiveTimeLineViewAdapter(getContext());

        binding.tlvVideoTime.setAdapter(adapter);

        // When the argument is true and the stream carries sound, sound is switched on and the
        // button is shown unmuted. A silent stream keeps the button muted and shows a toast. When
        // the argument is false, sound is muted. The null return satisfies the Kotlin function
        // type.
        provideControlPanel().setMuteButtonListener(mute -> {
            if (mute) {
                if (presenter.isSoundStream()) {
                    presenter.setEnabledMute(false, true);
                    provideControlPanel().setMuteButtonState(false);
                } else {
                    provideControlPanel().setMuteButtonState(true);
                    toast(R.string.camera_no_sound);
                }
            } else {
                presenter.setEnabledMute(true, true);
                provideControlPanel().setMuteButtonState(true);
            }
            return null;
        });

        // Debounced, so quick repeated taps do not ask the presenter for several calendars.
        binding.cpArchive.setCalendarClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                presenter.calendarButtonPressed();
                showControls(true);
            }
        });

        binding.btnPlayPause.setOnClickListener(v -> {
            Resources res = getResources();
            // The tag holds the action the button offers next, set by changeState. A "play" tag
            // calls play(false), which skips the PAUSE check in play.
            if (binding.btnPlayPause.getTag().toString().equals(
                    res.getString(R.string.play_pause_status_play))) {
                play(false);
            } else {
                pause(false);
            }
            showControls(true);
        });

        binding.cpArchive.setRewindClickListener(v -> {
            // Cycles through the speeds X1, X2, X3, X4, X8 and back to X1, so a tap at X4 selects
            // X8. The numeric value of the new speed is then sent to the presenter.
            switch (binding.cpArchive.getPlaybackSpeed()) {
                case X1:
                    binding.cpArchive.setPlaybackSpeed(ArchiveControlPanel.PlaybackSpeed.X2);
                    break;
                case X2:
                    binding.cpArchive.setPlaybackSpeed(ArchiveControlPanel.PlaybackSpeed.X3);
                    break;
                case X3:
                    binding.cpArchive.setPlaybackSpeed(ArchiveControlPanel.PlaybackSpeed.X4);
                    break;
                case X4:
                    binding.cpArchive.setPlaybackSpeed(ArchiveControlPanel.PlaybackSpeed.X8);
                    break;
                case X8:
                    binding.cpArchive.setPlaybackSpeed(ArchiveControlPanel.PlaybackSpeed.X1);
                    break;
            }
            presenter.setPlayerSpeed(binding.cpArchive.getPlaybackSpeedValue());
            showControls(true);
        });

        // While scrolling, the selector label shows the time in format's zone and the date label
        // follows. Controls are kept visible only while a finger is down.
        binding.tlvVideoTime.setOnScrolledListener(tlv -> {
            long time = tlv.getCurrentTime();
            String date_text = format.format(new Date(time));
            tvTimeLineSelector.setText(date_text);

            setVideoTime(time);

            if (flagTlvTouched)
                showControls(true);
        });

        // Fires when a position is chosen: the timeline's time is logged and the presenter seeks
        // there.
        binding.tlvVideoTime.setOnSelectedListener(tlv -> {
            Log.d(debugTag, debugFormat.format(new Date(tlv.getCurrentTime())));
            presenter.seekTo(tlv.getCurrentTime());
        });

        // Returns false so the timeline still handles the event itself. The flag only stops
        // changeSeekPosition from moving the timeline during a drag.
        binding.tlvVideoTime.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                flagTlvTouched = true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                flagTlvTouched = false;
            }
            return false;
        });

        // The plus button passes -1 to changeScale and the minus button passes +1.
        binding.llTlScalePlus.setOnClickListener(view -> {
            binding.tlvVideoTime.changeScale(-1);
            showControls(true);
        });

        binding.llTlScaleMinus.setOnClickListener(view -> {
            binding.tlvVideoTime.changeScale(1);
            showControls(true);
        });

        // Both missing-segment overlays share one handler, so the presenter sees the same event in
        // either orientation.
        View.OnClickListener onClickListener = view -> presenter.onClickNotSegment();
        binding.dfSegmentIsExistPortrait.setOnClickListener(onClickListener);
        binding.dfSegmentIsExistLandscape.setOnClickListener(onClickListener);

        binding.btnDownload.setOnClickListener(view -> presenter.onDownloadClicked());

        // The offset is taken from the timeline's position, not the player's: at 12:00:00 this
        // seeks to 12:00:10. Neither button clamps the result here.
        binding.btnAdd10Sec.setOnClickListener(v -> {
            presenter.seekTo(binding.tlvVideoTime.getCurrentTime() + REWIND_TIME);
            showControls(true);
        });

        binding.btnMinus10Sec.setOnClickListener(v -> {
            presenter.seekTo(binding.tlvVideoTime.getCurrentTime() - REWIND_TIME);
            showControls(true);
        });
    }

    @Override
    public void showDownloadArchive() {
        // Start defaults to the timeline's current time shifted by ConvertHelper's offset for the
        // camera's time zone offset. The end is cleared, so the order button does nothing until a
        // second date is picked.
        startDate = new Date(binding().tlvVideoTime.getCurrentTime() + ConvertHelper.getOffsetForUTCTimeZone(camera.getTimeZoneOffset()));
        endDate = null;

        Context context = getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.view_select_archive_chanck, null);

        ((TextView) view.findViewById(R.id.tvTitle)).setText(R.string.enter_period);
        view.findViewById(R.id.ivClose).setOnClickListener(view3 -> {
            dialog.dismiss();
            dialog = null;
        });

        LinearLayout llDateStart = view.findViewById(R.id.llDateStart);
        TextView tvDateStart = view.findViewById(R.id.tvDateStart);

        LinearLayout llDateEnd = view.findViewById(R.id.llDateEnd);
        TextView tvDateEnd = view.findViewById(R.id.tvDateEnd);

        setActive(llDateStart, false);
        setActive(llDateEnd, false);

        tvDateStart.setText(archiveFormat.format(startDate));

        // Acts only when both dates are set; otherwise the dialog stays open. Without a camera
        // nothing is ordered, but the dialog still closes.
        view.findViewById(R.id.btnAction).setOnClickListener(view2 -> {
            if (startDate != null && endDate != null) {
                Camera camera = presenter.getCamera();
                if (camera != null) {
                    presenter.orderArchive(camera.getArchiveStreamId(), startDate, endDate);
                }
                dialog.dismiss();
                dialog = null;
            }
        });

        // Highlights the tapped field and resets the other one. The picker opens at the field's
        // current date, or at the current time when the end is still empty.
        View.OnClickListener dateClickListener = clickedView -> {
            setActive(clickedView, true);

            boolean isStartDate = llDateStart == clickedView;

            if (isStartDate) {
                setActive(llDateEnd, false);
            } else {
                setActive(llDateStart, false);
            }

            Date date = isStartDate ? startDate : endDate;
            openDateTimePicker(date, newDate -> {
                if (isStartDate) {
                    startDate = newDate;
                    tvDateStart.setText(archiveFormat.format(newDate));
                } else {
                    endDate = newDate;
                    tvDateEnd.setText(archiveFormat.format(newDate));
                }

                // Keeps start no later than end: a start of 12:00 and a newly picked end of 10:00
                // become a start of 10:00 and an end of 12:00, and both labels are rewritten.
                if (startDate != null && endDate != null) {
                    if (startDate.getTime() > endDate.getTime()) {
                        Date temp = startDate;
                        startDate = endDate;
                        endDate = temp;
                        tvDateStart.setText(archiveFormat.format(startDate));
                        tvDateEnd.setText(archiveFormat.format(endDate));
                    }
                }

                return null;
            });
        };

        llDateStart.setOnClickListener(dateClickListener);
        llDateEnd.setOnClickListener(dateClickListener);

        dialog = new MaterialAlertDialogBuilder(context)
                .setView(view)
                .create();

        // The window background is made transparent after show(), so the inflated layout's own
        // background is what the user sees.
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(ColorDrawableKt.toDrawable(Color.TRANSPARENT));
    }

    /**
     * Needs at least two TextView descendants and does nothing otherwise; only the first two are
     * recoloured. Selected gives the stroke shape with black text, unselected gives the solid
     * shape with white text.
     */
    private void setActive(@NonNull View clickedView, boolean selected) {
        List<TextView> textViews = LayoutUtils.getAllChildren(clickedView, TextView.class);
        if (textViews.size() < 2) {
            return;
        }

        int drawable = selected ? R.drawable.shape_stroke_input : R.drawable.shape_solid_input;
        clickedView.setBackground(ContextCompat.getDrawable(getContext(), drawable));

        int color = selected ? Color.BLACK : Color.WHITE;
        textViews.get(0).setTextColor(color);
        textViews.get(1).setTextColor(color);
    }

    /**
     * Returns at once if a date picker is already showing, which prevents stacked pickers. The
     * picker's selection is UTC midnight of the chosen day, so year, month and day are read in UTC
     * and copied onto a calendar in the camera's zone that keeps the original time of day. For
     * example, 14:30 on the 3rd plus a pick of the 5th gives 14:30 on the 5th in camera time, and
     * the time picker follows.
     */
    private void openDateTimePicker(@Nullable Date date, Function1<Date, Void> callback) {
        FragmentManager fm = ((androidx.fragment.app.FragmentActivity)
                getContext()).getSupportFragmentManager();

        if (fm.findFragmentByTag("DATE_PICKER") != null) {
            return;
        }

        if (date == null) {
            date = new Date();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(camera.getTimeZone());
        calendar.setTime(date);

        MaterialDatePicker<Long> date_picker =
                CalendarExtensions.INSTANCE.datePicker(calendar.getTimeInMillis());
        date_picker.addOnPositiveButtonClickListener(selection -> {
            Calendar selectedCalendar = Calendar.getInstance();
            selectedCalendar.setTimeZone(TimeZone.getTimeZone("UTC"));
            selectedCalendar.setTimeInMillis(selection);
            calendar.set(
                    selectedCalendar.get(Calendar.YEAR),
                    selectedCalendar.get(Calendar.MONTH),
                    selectedCalendar.get(Calendar.DAY_OF_MONTH)
            );

            openTimePicker(calendar.getTime(), callback);
        });

        date_picker.show(fm, "DATE_PICKER");
    }

    /**
     * Guarded by its own tag like the date picker. Only hour and minute are replaced; seconds and
     * milliseconds keep the values from the incoming date before the callback gets the result.
     */
    private void openTimePicker(@Nullable Date date, Function1<Date, Void> callback) {
        FragmentManager fm = ((androidx.fragment.app.FragmentActivity)
                getContext()).getSupportFragmentManager();

        if (fm.findFragmentByTag("TIME_PICKER") != null) {
            return;
        }

        if (date == null) {
            date = new Date();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(camera.getTimeZone());
        calendar.setTime(date);

        MaterialTimePicker time_picker = CalendarExtensions.INSTANCE.timePicker(calendar);
        time_picker.addOnPositiveButtonClickListener(view -> {
            calendar.set(Calendar.HOUR_OF_DAY, time_picker.getHour());
            calendar.set(Calendar.MINUTE, time_picker.getMinute());

            callback.invoke(calendar.getTime());
        });

        time_picker.show(fm, "TIME_PICKER");
    }

    @Override
    public void setCamera(Camera camera) {
        // The base is updated first so that the inherited camera, which drawing and pickers read,
        // is set before the presenter starts.
        super.setCamera(camera);

        presenter.initCamera(camera);
    }

    @Override
    public void showPreview(final boolean show) {
        if (show) {
            visible(cameraPlayerPreview);
        } else {
            gone(cameraPlayerPreview);
        }
    }

    /**
     * Hides both missing-segment overlays and lays out for landscape, showing or hiding controls
     * by their last state.
     */
    @Override
    public void onLandscape() {
        provideControlPanel().setFullScreenButtonState(false);
        ArchivePlayerFrameBinding binding = binding();

        binding.dfSegmentIsExistPortrait.setVisibility(View.GONE);
        binding.dfSegmentIsExistLandscape.setVisibility(View.GONE);

        super.setIsPortraitOrientation(false);
        setLandscapeView(lastShowStatus);
    }

    /**
     * Portrait always shows the control panel and timeline, whatever the last controls state.
     */
    @Override
    public void onPortrait() {
        provideControlPanel().setFullScreenButtonState(true);
        ArchivePlayerFrameBinding binding = binding();

        binding.dfSegmentIsExistPortrait.setVisibility(View.GONE);
        binding.dfSegmentIsExistLandscape.setVisibility(View.GONE);

        super.setIsPortraitOrientation(true);
        setPortraitView();
    }

    @Override
    public void setSelectedDate(long timeMs) {
        // A missing timeline is printed and swallowed, so the selection just does not change.
        try {
            presenter.setSelectedDate(timeMs);
        } catch (TimelineNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setDuration(float speed) {
        // One second of video lasts 1000 / speed milliseconds: speed 2 gives 500 ms. A zero speed
        // gives infinity, which the cast turns into Long.MAX_VALUE.
        long duration = (long) (1000 / speed);
        binding().tlvVideoTime.setDuration(duration);
    }

    /**
     * Stores the data in the presenter before drawing; drawTimeLine alone redraws without storing.
     */
    @Override
    public void setTimeLine(List<TimeLineDataStream> params) {
        presenter.setTimeline(params);
        drawTimeLine(params);
    }

    /**
     * Clears the timeline's layouts before adding data, so this replaces earlier data. Because
     * format and calendar are moved to the camera's zone here, the labels use that zone from then
     * on.
     */
    @Override
    public void drawTimeLine(List<TimeLineDataStream> params) {
        TimeZone timeZone = camera.getTimeZone();

        format.setTimeZone(timeZone);
        calendar.setTimeZone(timeZone);

        ArchivePlayerFrameBinding binding = binding();
        binding.tlvVideoTime.setTimeZone(camera.getTimeZoneId());
        binding.tlvVideoTime.removeLayouts();

        adapter.addDataToTimeLine(new ArrayList<>(params));

        TimeLineTextStyleable timeLineTextStyleable = new TimeLineTextStyleable.Builder().build();
        binding.tlvVideoTime.addTextStyle(timeLineTextStyleable);
    }

    /**
     * Order is store, let the presenter process, then draw. Drawing adds to the timeline without
     * clearing it, so it belongs after drawTimeLine.
     */
    @Override
    public void setMoveDetection(List<TimeLineDataStream> params) {
        presenter.setDetection(params);
        presenter.moveDetection();
        drawMoveDetections(params);
    }

    @Override
    public void drawMoveDetections(List<TimeLineDataStream> params) {
        adapter.addDataToTimeLine(new ArrayList<>(params));
    }

    @Override
    public void setCameraProvider(ICameraProvider provider) {
        presenter.setCameraProvider(provider);
    }

    /**
     * Only PLAY hides the preview, and only PLAY and PAUSE report the pause state to the
     * presenter. BUFFER just shows the spinner. An error or completion shows the play icon without
     * telling the presenter.
     */
    @Override
    public void changeState(PlayerConst.State state) {
        super.changeState(state);
        this.state = state;
        switch (state) {
            case PLAY:
                binding().btnPlayPause.setIconResource(R.drawable.ic_pause_btn_white);
                binding().btnPlayPause.setTag(getResources().getString(R.string.play_pause_status_pause));
                showLoadingProgress(false);
                showPreview(false);
                presenter.setPlayerPauseState(false);
                break;
            case BUFFER:
                showLoadingProgress(true);
                break;
            case PAUSE:
                binding().btnPlayPause.setIconResource(R.drawable.ic_play_btn_white);
                binding().btnPlayPause.setTag(getResources().getString(R.string.play_pause_status_play));
                showLoadingProgress(false);
                presenter.setPlayerPauseState(true);
                break;
            case OPEN_VIDEO_ERROR:
                showLoadingProgress(false);
                binding().btnPlayPause.setIconResource(R.drawable.ic_play_btn_white);
                binding().btnPlayPause.setTag(getResources().getString(R.string.play_pause_status_play));
                break;
            case COMPLETE:
                binding().btnPlayPause.setIconResource(R.drawable.ic_play_btn_white);
                binding().btnPlayPause.setTag(getResources().getString(R.string.play_pause_status_play));
                showLoadingProgress(false);
                break;
        }
    }

    /**
     * A call with isBtnPressed true resumes only from PAUSE. The on-screen button passes false and
     * is always forwarded.
     */
    @Override
    public void play(boolean isBtnPressed) {
        if (isBtnPressed && state != PlayerConst.State.PAUSE)
            return;

        presenter.playButtonPressed();
    }

    /**
     * With isBtnPressed true, pauses only from PLAY and records PAUSE at once, so a repeat call
     * before changeState arrives is ignored. With false, the pause is always forwarded.
     */
    @Override
    public void pause(boolean isBtnPressed) {
        if (isBtnPressed) {
            if (state == PlayerConst.State.PLAY) {
                presenter.pauseButtonPressed();
                state = PlayerConst.State.PAUSE;
            }
        } else {
            presenter.pauseButtonPressed();
        }
    }

    @Override
    public void changeDownloadingAccess(boolean enable) {
        binding().btnDownload.setEnabled(enable);
    }

    /**
     * The snackbar action opens the records screen only for a positive camera id.
     */
    @Override
    public void showArchiveRequestedMessage(long camId) {
        showSnack(R.string.archive_request_successfull, new Action() {
            @Override
            public String getButtonText() {
                return getContext().getString(R.string.request_follow);
            }

            @Override
            public void execute() {
                if (camId > 0) {
                    getArchiveView().launchRecordsScreen(camId);
                }
            }
        });
    }

    /**
     * Adapts the picker's Date result to the caller's callback, which takes milliseconds.
     */
    @Override
    public void showDateTimePicker(Date from, Function1<? super Long, Unit> callback) {
        openDateTimePicker(from, date -> {
            callback.invoke(date.getTime());
            return null;
        });
    }

    @Override
    public void playerReady() {
        presenter.onPlayerReady(getSurfaceProvider(), getSurface());
    }

    @Override
    public void changeStateMute(boolean isAccessSound, boolean isMuteSound) {
        // The base updates the controls first, then the presenter gets the mute flag with false as
        // its second argument, where the mute button passes true.
        super.changeStateMute(isAccessSound, isMuteSound);
        presenter.setEnabledMute(isMuteSound, false);
    }

    @Override
    protected void showControls(boolean show) {
        if (show) {
            // Showing first hides the controls, so the show below restarts instead of
            // returning early when they are already shown.
            hideControls();
        }

        // Later calls that ask for the current controls state return here, so the layout is only
        // redone on a change.
        if (lastShowStatus == show)
            return;

        lastShowStatus = show;
        super.showControls(show);
        if (isPortraitOrientation()) {
            setPortraitView();
        } else {
            setLandscapeView(show);
        }
    }

    /**
     * Moves the player view, child 0 of the landscape container, to index 0 of the portrait
     * container. If the landscape container is empty, the view stays where it is.
     */
    private void setPortraitView() {
        ArchivePlayerFrameBinding binding = binding();

        binding.cpArchive.setVisibility(View.VISIBLE);
        binding.tlvVideoTime.setVisibility(View.VISIBLE);

        binding.rlContainer.setPadding(0, 0, 0, 0);
        binding.llContainer.setAlpha(1);
        binding.llContainer.setVisibility(View.VISIBLE);

        View playerView = flVideoContainerLandscape.getChildCount() > 0 ? flVideoContainerLandscape.getChildAt(0) : null;
        flVideoContainerLandscape.removeAllViews();

        if (playerView == null) {
            return;
        }

        flVideoContainerPortrait.addView(playerView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The show flag hides or shows the panel, timeline and container together. The background is
     * transparent while they are shown and the app background colour otherwise. The player view
     * moves from the portrait container to the landscape one.
     */
    private void setLandscapeView(boolean show) {
        ArchivePlayerFrameBinding binding = binding();

        binding.cpArchive.setVisibility(show ? View.VISIBLE : View.GONE);

        int color = show ? Color.TRANSPARENT : getResources().getColor(R.color.colorBackground);
        binding.rlContainer.setBackgroundColor(color);

        binding.llContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.tlvVideoTime.setVisibility(show ? View.VISIBLE : View.GONE);

        View playerView = flVideoContainerPortrait.getChildCount() > 0 ? flVideoContainerPortrait.getChildAt(0) : null;
        flVideoContainerPortrait.removeAllViews();

        if (playerView == null) {
            return;
        }

        flVideoContainerLandscape.addView(playerView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void changeSeekPosition(long timeMs) {
        // Ignored while a finger is on the timeline, so playback updates do not fight the user's
        // drag.
        if (flagTlvTouched)
            return;

        calendar.setTimeInMillis(timeMs);

        ArchivePlayerFrameBinding binding = binding();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so March picks index 2 of R.array.months, which needs
        // twelve entries.
        String month = getResources().getStringArray(R.array.months)[calendar.get(Calendar.MONTH)];

        binding.tvVideoDate.setText(String.format(Locale.getDefault(), "%d %s",
                day, month));
        setVideoTime(timeMs);

        // Also moves the timeline to the playback position.
        binding.tlvVideoTime.setCurrentTime(timeMs);
    }

    /**
     * Uses the shared calendar, so the day and month follow the camera's zone once drawTimeLine
     * has run.
     */
    @Override
    public void setVideoTime(long time) {
        calendar.setTimeInMillis(time);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String month = getResources().getStringArray(R.array.months)[calendar.get(Calendar.MONTH)];
        binding().tvVideoDate.setText(String.format(Locale.getDefault(), "%d %s",
                day, month));
    }

    @Override
    public void saveScreenshot(Bitmap bitmap) {
        presenter.saveScreenshot(getContext().getContentResolver(), bitmap,
                getResources().getString(R.string.archive));
    }

    @Override
    public void sendStateVideoSizeToCache(boolean isRealSize) {
        presenter.sendStateSizeVideoToCache(isRealSize);
    }

    @Override
    public void showFrameIsExistSegment(boolean isShow, long timeMs) {
        // Without a current video frame nothing changes, not even isShowFrameExistSegment.
        Bitmap videoFrame = super.getBitmap();
        if (videoFrame == null) {
            return;
        }

        // Hides the base container and shows the overlay for the current orientation with the
        // grabbed frame.
        super.setContainerVisibility(View.GONE);

        if (super.isPortraitOrientation()) {
            binding().dfSegmentIsExistPortrait.show(isShow, timeMs, videoFrame, getCameraTimeZone());
        } else {
            binding().dfSegmentIsExistLandscape.show(isShow, timeMs, videoFrame, getCameraTimeZone());
        }
        isShowFrameExistSegment = isShow;
    }

    @Override
    public void changeOrientation(boolean isPortrait) {
        // Redraws only if the overlay was last shown, using the presenter's selected date and a
        // fresh frame.
        if (isShowFrameExistSegment) {
            Bitmap videoFrame = super.getBitmap();
            if (videoFrame == null) {
                return;
            }

            long timeMs = presenter.getSelectedDate();

            super.setContainerVisibility(View.GONE);
            if (isPortrait) {
                binding().dfSegmentIsExistPortrait.show(true, timeMs, videoFrame, getCameraTimeZone());
            } else {
                binding().dfSegmentIsExistLandscape.show(true, timeMs, videoFrame, getCameraTimeZone());
            }
        }
    }

    /**
     * Returns the timeline's position, which may differ from the player's while the user drags.
     */
    public long getVideoCurrentTime() {
        return binding().tlvVideoTime.getCurrentTime();
    }

    @Nullable
    private IArchiveCameraView getArchiveView() {
        // androidx findFragment throws when this view is not inside a fragment; the result is cast
        // to the archive screen interface.
        Fragment fragment = FragmentManager.findFragment(this);
        return (IArchiveCameraView) fragment;
    }

    @NonNull
    private ArchivePlayerFrameBinding binding() {
        return (ArchivePlayerFrameBinding) getViewBinding();
    }
}
