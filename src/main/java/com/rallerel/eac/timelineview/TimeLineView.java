/*
 * Draws a scrollable, zoomable time ruler on a SurfaceView: tick pins, time titles and coloured
 * bars for data items, with the time in currentTime shown under a vertical selector line. Time and
 * pixels convert through a pixel weight in seconds per pixel, taken from the scale type, the
 * intermediate pin count and the pin interval, so the drawn ticks and the data bars share one
 * mapping. Each draw goes through manuallyDrawView, which throttles frames and locks the surface,
 * then drawView paints background, data bars and ruler in that order. A one-finger drag moves
 * currentTime and a two-finger pinch steps the scale. A fast release starts a background thread
 * that eases the movement to a stop while sharing currentTime, lastLength and doAutoMove with the
 * UI thread. setCurrentTime updates the time from outside and animates a pixel shift between
 * updates; listener callbacks are posted through a Handler.
 */
package com.rallerel.eac.timelineview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

/**
 * Registers itself as its own SurfaceHolder callback, so every surface creation or resize goes
 * through init and is followed by a redraw.
 */
@SuppressWarnings({"SameParameterValue", "FieldCanBeLocal"})
public class TimeLineView extends SurfaceView implements SurfaceHolder.Callback {

    // viewStatus is set to STATUS_SCROLL on touch down and back to STATUS_DEFAULT on release or
    // cancel; setCurrentTime applies an outside time only in STATUS_DEFAULT.
    private static final int STATUS_DEFAULT = 1;
    private static final int STATUS_SCROLL = 2;
    // Titles use HH:mm at minute scales and HH:mm:ss at one minute or finer; setTimeZone changes
    // the zone of both formats.
    private final SimpleDateFormat formatHHmm = new SimpleDateFormat("HH:mm", Locale.US);
    private final SimpleDateFormat formatHHmmss = new SimpleDateFormat("HH:mm:ss", Locale.US);
    // The no-argument Handler binds to the looper of the constructing thread, so listener calls
    // made from the auto-move thread are posted back to that thread.
    private final Handler handler = new Handler();
    private final Paint selectorPaint = new Paint();
    private final Paint timeLineDefaultPaint = new Paint();
    private final Paint moveDetectTimePaint = new Paint();
    private final Paint timeTextPaint = new Paint();
    private final Paint mainPinPaint = new Paint();
    // Runs from 0 to 1/px over duration ms, where px is seconds per pixel; the update listener
    // turns the value into a leftward drawing shift. Example: px 0.1 s/px gives 0..10 px, so over
    // 1000 ms the ruler slides 10 px left, the distance of one second.
    private final ValueAnimator animator;
    private final ValueAnimator.AnimatorUpdateListener animatorUpdateListener = animation -> {
        xDrawShift = -((float) animation.getAnimatedValue());
        // The first frame has value 0, which matches the shift drawView already leaves behind, so
        // no redraw is needed.
        if (this.xDrawShift == 0)
            return;
        manuallyDrawView();
    };
    // Checked together with the synchronized method so that a draw is never started while another
    // one is in progress.
    private final AtomicBoolean isDrawActive = new AtomicBoolean(false);
    // Added to every x coordinate drawn; drawView resets it to 0 after each frame, so a shift
    // lasts for one frame only.
    private float xDrawShift = 0;
    // Stays null when the background attribute is black, and in that case prepareDraw clears the
    // surface to transparent instead of filling it.
    private Paint bgPaint;
    // Epoch milliseconds shown under the selector; all time-to-pixel conversions are relative to
    // it.
    private long currentTime;
    private int viewStatus = STATUS_DEFAULT;
    @SuppressWarnings("CanBeFinal")
    protected List<TimeLineLayout> layouts = new CopyOnWriteArrayList<>();
    // Holds pixel lengths already measured, keyed by data interval, so items of equal interval are
    // measured once; cleared when the config reports a change.
    private final List<PxData> pxLengthCache = new ArrayList<>();
    private TimeLineTextStyleable styleableText = new TimeLineTextStyleable();
    private ATimeLineViewAdapter adapter = null;

    public TimeLineView(Context context) {
        this(context, null);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attributes are read against the theme with the given default style; the finally
        // block recycles the TypedArray even if a lookup throws.
        TypedArray typedArray = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.TimeLineView, defStyleAttr, 0);
        try {
            int bgColor = typedArray.getColor(R.styleable.TimeLineView_tlv_bg_color, Color.BLACK);
            // Only a non-black colour creates bgPaint, so a black background attribute gives a
            // transparent background.
            if (bgColor != Color.BLACK) {
                bgPaint = new Paint();
                bgPaint.setColor(bgColor);
            }
            selectorPaint.setColor(typedArray.getColor(R.styleable.TimeLineView_tlv_selector_color, Color.YELLOW));
            selectorPaint.setStrokeWidth(typedArray.getDimensionPixelSize(R.styleable.TimeLineView_tlv_selector_size, 2));
            selectorPaint.setAntiAlias(typedArray.getBoolean(R.styleable.TimeLineView_tlv_selector_anti_aliasing, true));
            moveDetectTimePaint.setColor(typedArray.getColor(R.styleable.TimeLineView_tlv_move_detect_time_color, Color.YELLOW));
            timeTextPaint.setColor(typedArray.getColor(R.styleable.TimeLineView_tlv_text_time_color, Color.WHITE));
            timeTextPaint.setTextAlign(Paint.Align.CENTER);
            timeTextPaint.setAntiAlias(typedArray.getBoolean(R.styleable.TimeLineView_tlv_text_time_anti_aliasing, true));
            timeTextPaint.setSubpixelText(typedArray.getBoolean(R.styleable.TimeLineView_tlv_text_time_subpixel_text, true));
            timeTextPaint.setFakeBoldText(typedArray.getBoolean(R.styleable.TimeLineView_tlv_text_time_fake_bold_text, true));
            mainPinPaint.setColor(typedArray.getColor(R.styleable.TimeLineView_tlv_main_pin_color, Color.BLUE));
            mainPinPaint.setAntiAlias(typedArray.getBoolean(R.styleable.TimeLineView_tlv_main_pin_anti_aliasing, true));

            config.setSelectPosition(typedArray.getFloat(R.styleable.TimeLineView_tlv_selector_position, 0.5F));
            config.setPinType(TimeLineConfig.PinType.fromIndex(typedArray.getInt(R.styleable.TimeLineView_tlv_pin_type,
                    TimeLineConfig.PinType.CIRCLE.getIndex())));
            int timeType = typedArray.getInt(R.styleable.TimeLineView_tlv_time_type,
                    (int) TimeLineConfig.ScaleType.PER_SEC_30.getSeconds());
            config.setScaleType(TimeLineConfig.ScaleType.fromSeconds(timeType));
            config.setTopPadding(typedArray.getFloat(R.styleable.TimeLineView_tlv_top_padding, 0.5F));
            // -1 means no explicit main pin size; the pin code then uses the pin interval as the
            // size.
            config.setMainPinSize(typedArray.getDimensionPixelOffset(R.styleable.TimeLineView_tlv_main_pin_size, -1));
            // 0 means no explicit interval; init later replaces it with moveLimit.
            config.setDefPinInterval(typedArray.getDimensionPixelOffset(R.styleable.TimeLineView_tlv_pin_interval, 0));
            this.timeLineDefaultPaint.setColor(typedArray.getColor(R.styleable.TimeLineView_tlv_time_line_color, Color.BLACK));
            timeLineDefaultPaint.setAntiAlias(typedArray.getBoolean(R.styleable.TimeLineView_tlv_time_line_default_anti_aliasing, true));
            config.setTextSize(typedArray.getDimensionPixelSize(R.styleable.TimeLineView_tlv_text_time_size, 0));
            config.setDataTopPadding(typedArray.getFloat(R.styleable.TimeLineView_tlv_time_data_top_padding, 0F));
            config.setIntervalLineWidth(typedArray.getDimensionPixelOffset(R.styleable.TimeLineView_tlv_interval_line_width, 0));
        } finally {
            typedArray.recycle();
        }

        // Attaches to this view's own holder so the surface callbacks start arriving.
        setSurfaceHolder(getHolder());
        // Goes to super because setOnClickListener is overridden to store the caller's listener,
        // which this wrapper then forwards to.
        super.setOnClickListener(v -> {
                    if (userOnClickListener != null)
                        userOnClickListener.onClick(v);
                }
        );
        // The internal listener handles drag, pinch and auto-move and calls the user touch
        // listener first; a later setOnTouchListener only replaces the user listener.
        super.setOnTouchListener(systemOnTouchListener);
        this.currentTime = new Date().getTime();
        this.animator = new ValueAnimator();
        this.animator.setInterpolator(new LinearInterpolator());
        this.animator.addUpdateListener(animatorUpdateListener);
    }

    @SuppressWarnings("unused")
    public void setAdapter(ATimeLineViewAdapter adapter) {
        this.adapter = adapter;
        // The adapter's callback returns Kotlin's Unit; each notification rebuilds all layouts
        // through onDataChanged.
        adapter.setCallBack(() -> {
            onDataChanged();
            return Unit.INSTANCE;
        });
    }

    // Steps the scale one level along PER_SEC_5, PER_SEC_15, PER_SEC_30, PER_MIN_1, PER_MIN_5,
    // PER_MIN_15, PER_MIN_30. A negative delta moves toward finer steps and any other delta, zero
    // included, toward coarser ones. Returns false at either end without changing anything. It
    // does not redraw; the new scale appears on the next draw.
    public boolean changeScale(float delta) {
        TimeLineConfig.ScaleType scaleType = config.getScaleType();
        if (delta < 0) {
            if (scaleType == TimeLineConfig.ScaleType.PER_SEC_5) {
                return false;
            }
            if (scaleType == TimeLineConfig.ScaleType.PER_MIN_30) {
                config.setScaleType(TimeLineConfig.ScaleType.PER_MIN_15);
            } else if (scaleType == TimeLineConfig.ScaleType.PER_MIN_15) {
                config.setScaleType(TimeLineConfig.ScaleType.PER_MIN_5);
            } else if (scaleType == TimeLineConfig.ScaleType.PER_MIN_5) {
                config.setScaleType(TimeLineConfig.ScaleType.PER_MIN_1);
            } else if (scaleType == TimeLineConfig.ScaleType.PER_MIN_1) {
                config.setScaleType(TimeLineConfig.ScaleType.PER_SEC_30);
            } else if (scaleType == TimeLineConfig.ScaleType.PER_SEC_30) {
                config.setScaleType(TimeLineConfig.ScaleType.PER_SEC_15);
            } else {
                // Any type not matched above, such as PER_SEC_15, goes to PER_SEC_5.
                config.setScaleType(TimeLineConfig.ScaleType.PER_SEC_5);
            }
        } else {
            if (scaleType == TimeLineConfig.ScaleType.PER_MIN_30) {
                return false;
            }
            if (scaleType == TimeLineConfig.ScaleType.PER_SEC_5) {
                config.setScaleType(TimeLineConfig.ScaleType.PER_SEC_15);
            } else if (scaleType == TimeLineConfig.ScaleType.PER_SEC_15) {
                config.setScaleType(TimeLineConfig.ScaleType.PER_SEC_30);
            } else if (scaleType == TimeLineConfig.ScaleType.PER_SEC_30) {
                config.setScaleType(TimeLineConfig.ScaleType.PER_MIN_1);
            } else if (scaleType == TimeLineConfig.ScaleType.PER_MIN_1) {
                config.setScaleType(TimeLineConfig.ScaleType.PER_MIN_5);
            } else if (scaleType == TimeLineConfig.ScaleType.PER_MIN_5) {
                config.setScaleType(TimeLineConfig.ScaleType.PER_MIN_15);
            } else {
                config.setScaleType(TimeLineConfig.ScaleType.PER_MIN_30);
            }
        }
        return true;
    }

    // Uses the view's current size; surfaceChanged supplies the new size when the surface is
    // resized.
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        init(surfaceHolder, getWidth(), getHeight());
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        init(surfaceHolder, width, height);
    }

    // Nothing is held here; draws after destruction stop when lockCanvas returns null.
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    // Records the surface size and derives moveLimit as a quarter of the smaller side, e.g. 1080 x
    // 200 gives 50 px. That value is the default pin interval, the release distance that starts
    // auto-move and the pinch step needed to change scale.
    private void init(SurfaceHolder surfaceHolder, int svWidth, int svHeight) {
        setSurfaceHolder(surfaceHolder);
        this.svWidth = svWidth;
        this.svHeight = svHeight;
        moveLimit = Math.round(Math.min(this.svWidth, this.svHeight) * 0.25);
        if (config.getDefPinInterval() == 0) {
            config.setDefPinInterval((int) this.moveLimit);
        }
        config.setFps(260f);
        manuallyDrawView();
    }

    // Does not redraw; the bars stay on screen until the next draw.
    public void removeLayouts() {
        layouts.clear();
    }

    // Cancels the time animation so the new layout is drawn without a leftover shift.
    public void addLayout(TimeLineLayout layout) {
        animator.cancel();
        layouts.add(layout);
        manuallyDrawView();
    }

    @SuppressWarnings("unused")
    public void addTextStyle(TimeLineTextStyleable timeLineTextStyleable) {
        this.styleableText = timeLineTextStyleable;
        manuallyDrawView();
    }

    @SuppressWarnings("unused")
    public void setConfig(TimeLineConfig config) {
        if (config == null)
            throw new IllegalArgumentException("Config is NULL");
        this.config = config;
        manuallyDrawView();
    }

    @SuppressWarnings("unused")
    public TimeLineConfig getConfig() {
        return config;
    }

    @SuppressWarnings("unused")
    public void setDuration(long duration) {
        this.duration = duration;
    }

    // Ignored while auto-move runs or a finger is down, so outside updates never fight the user's
    // scrolling. When one second spans more than one pixel (px below 1), the animator slides the
    // ruler across that second's pixels during duration ms, filling the gap until the next update.
    // The scroll listener is posted, not called directly.
    public void setCurrentTime(long lastTime) {
        if (doAutoMove)
            return;
        if (viewStatus != STATUS_DEFAULT)
            return;
        currentTime = lastTime;
        float px = Math.abs(getPixelWeight());

        if (0 < px && px < 1) {
            if (animator.isStarted())
                animator.cancel();
            animator.setDuration(this.duration);
            animator.setFloatValues(0F, 1F / px);
            animator.start();
        }
        manuallyDrawView();
        handler.post(() -> {
            if (onScrolledListener != null)
                onScrolledListener.onScrolled(this);
        });
    }

    @SuppressWarnings("unused")
    public long getCurrentTime() {
        return currentTime;
    }

    // Signed pixel distance of the most recent move event; positive when the finger moved right.
    // The auto-move thread also reads and changes it.
    private float lastLength;

    private float moveLimit;
    private View.OnTouchListener userOnTouchListener;
    private View.OnClickListener userOnClickListener;

    private final View.OnTouchListener systemOnTouchListener = new View.OnTouchListener() {
        // Minimum starting distance for auto-move: 20% of the larger view side, read when the
        // listener object is built.
        private final float defaultAutoMoveDir = Math.max(svWidth, svHeight) * 0.2F;
        private boolean isScale, isMove;
        private float lastX = -1, lastY = -1;
        private float lastDelta = 0;

        @Override
        public boolean onTouch(View v, @NonNull MotionEvent event) {
            // When a user touch listener is set, its return value becomes the default result for
            // every action.
            boolean rtn = userOnTouchListener == null || userOnTouchListener.onTouch(v, event);
            int pointerCount = event.getPointerCount();
            int action = event.getActionMasked();
            float xx = event.getX();
            float yy = event.getY();
            float x = Math.round(xx);
            float y = Math.round(yy);
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Starting a touch blocks outside time updates and stops any running
                    // auto-move, because its loop checks doAutoMove.
                    viewStatus = STATUS_SCROLL;
                    isScale = false;
                    isMove = false;
                    doAutoMove = false;
                    lastDelta = 0;
                    rtn = false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    viewStatus = STATUS_DEFAULT;
                    break;
                case MotionEvent.ACTION_UP:
                    if (pointerCount == 1)
                        viewStatus = STATUS_DEFAULT;
                    // Auto-move starts only when the last move event covered more than moveLimit
                    // pixels.
                    doAutoMove = Math.abs(lastLength) > moveLimit;
                    if (isMove && !doAutoMove)
                        if (onSelectedListener != null)
                            if (y >= 0 && y <= getHeight()) {
                                onSelectedListener.onSelected(TimeLineView.this);
                            }
                    if (doAutoMove) {
                        // Raises lastLength to at least defaultAutoMoveDir, then brings it one
                        // pixel closer to zero each frame. Each frame moves currentTime by
                        // lastLength pixels from its current value, so the ruler keeps moving and
                        // slows down. Example: lastLength 300 gives steps of 299, 298 ... 1 px,
                        // and the loop ends at 0.
                        new Thread(() -> {
                            float deltaMove = 0F;
                            if (lastLength != 0) {
                                if (Math.abs(lastLength) < Math.abs(defaultAutoMoveDir)) {
                                    lastLength = Math.signum(lastLength) * defaultAutoMoveDir;
                                }
                                deltaMove = lastLength > 0F ? -1F : 1F;
                            }
                            while (doAutoMove) {
                                lastLength = lastLength + deltaMove;
                                if (deltaMove != 0F) {
                                    // Clamping to zero on crossing makes the break below end the
                                    // loop.
                                    if (deltaMove < 0F && lastLength < 0F) {
                                        lastLength = 0F;
                                        deltaMove = 0F;
                                    } else if (deltaMove > 0F && lastLength > 0F) {
                                        lastLength = 0F;
                                        deltaMove = 0F;
                                    }
                                }
                                if (lastLength == 0F) {
                                    break;
                                }

                                // Same mapping as a drag: positive lastLength lands left of the
                                // selector, so moving right shows earlier times.
                                currentTime = pixel2Time(selectPosition - lastLength);
                                if (animator.isStarted())
                                    animator.end();
                                manuallyDrawView();
                                if (onScrolledListener != null)
                                    handler.post(() -> onScrolledListener.onScrolled(TimeLineView.this));
                                try {
                                    long timeout = config.getFpsTimeout();
                                    // getFpsTimeout is in nanoseconds; it is split into whole
                                    // milliseconds and the leftover nanoseconds that Thread.sleep
                                    // expects.
                                    Thread.sleep(timeout / 1000000L, (int) (timeout % 1000000L));
                                } catch (InterruptedException e) {
                                    break;
                                }
                            }
                            if (onSelectedListener != null)
                                handler.post(() -> {
                                    onSelectedListener.onSelected(TimeLineView.this);
                                    doAutoMove = false;
                                });
                            else
                                doAutoMove = false;
                        }).start();
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    // lastX and lastY start at -1, so a move that arrives before any recorded
                    // event has no reference point and is skipped.
                    if (lastX == -1 || lastY == -1) {
                        rtn = false;
                        break;
                    }

                    // Move
                    float x1 = lastX - x;
                    // Distance from the previous event only, since lastX is updated after every
                    // event; negative when the finger moved left.
                    float lastLength = Math.round(Math.sqrt(x1 * x1)) * (x < lastX ? -1 : 1);
                    TimeLineView.this.lastLength = lastLength;

                    // Scale
                    if (pointerCount > 1) {
                        x1 = xx - event.getX(1);
                        float y1 = yy - event.getY(1);
                        float currentDelta = Math.round((float) Math.sqrt(x1 * x1 + y1 * y1));

                        // The first two-finger move records the finger distance. Later moves
                        // change the scale once the distance changes by more than moveLimit.
                        // Example with moveLimit 50: 400 px shrinking to 330 px gives delta 70, so
                        // the scale steps coarser; spreading the fingers steps finer.
                        if (this.lastDelta == 0) {
                            this.lastDelta = currentDelta;
                        } else {
                            float delta = this.lastDelta - currentDelta;
                            if (Math.abs(delta) > moveLimit) {
                                this.lastDelta = currentDelta;
                                // A successful step sets isScale, and single-finger dragging stays
                                // off until the next touch down.
                                isScale = changeScale(Math.signum(delta));
                            }
                        }
                    } else if (!isScale) {
                        isMove = true;
                        // Moves currentTime by the drag distance and redraws right away; the
                        // scroll listener is called synchronously here.
                        currentTime = pixel2Time(selectPosition - lastLength);
                        if (animator.isStarted())
                            animator.end();
                        manuallyDrawView();
                        if (onScrolledListener != null)
                            onScrolledListener.onScrolled(TimeLineView.this);
                    }
            }

            // Stored after every action, touch down included, so the next move is measured from
            // the latest point.
            lastX = x;
            lastY = y;
            return rtn;
        }
    };
    //region Listeners

    private OnScrolledListener onScrolledListener;
    private OnSelectedListener onSelectedListener;
    // Duration in ms of the animation started by setCurrentTime.
    private long duration = 1000;

    @SuppressWarnings("unused")
    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    @SuppressWarnings("unused")
    public void setOnScrolledListener(OnScrolledListener onScrolledListener) {
        this.onScrolledListener = onScrolledListener;
    }

    @SuppressWarnings("unused")
    @Override
    public void setOnTouchListener(View.OnTouchListener onTouchListener) {
        this.userOnTouchListener = onTouchListener;
    }

    @SuppressWarnings("unused")
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.userOnClickListener = onClickListener;
    }

    public interface OnScrolledListener {
        void onScrolled(TimeLineView tlv);
    }

    public interface OnSelectedListener {
        void onSelected(TimeLineView tlv);
    }
    //endregion

    private SurfaceHolder surfaceHolder;
    private int svHeight;
    private int svWidth;
    // -1 until the first prepareDraw computes it from the canvas width and the configured
    // fraction.
    private int selectPosition = -1;
    private boolean doAutoMove;
    // Built during field initialisation, before the constructor body writes the attribute values
    // into it.
    private TimeLineConfig config = new TimeLineConfig(this);
    // System.nanoTime of the last started draw, used to throttle frames.
    private long lastNanoDrawTime;

    // Removes this callback from a previous holder so surface events are not delivered twice. The
    // transparent format lets the CLEAR in prepareDraw show what lies beneath.
    private void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        if (this.surfaceHolder != null)
            this.surfaceHolder.removeCallback(this);
        this.surfaceHolder = surfaceHolder;
        this.surfaceHolder.addCallback(this);
        this.surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
    }

    // Draws at most once per getFpsTimeout nanoseconds. A call that arrives sooner, or during
    // another draw, is dropped rather than queued; the next call draws the state current at that
    // time. Callers include the UI thread, the animator and the auto-move thread.
    @SuppressWarnings("SynchronizeOnNonFinalField")
    synchronized void manuallyDrawView() {
        if (surfaceHolder == null)
            return;
        long currentNanoTime = System.nanoTime();
        if (currentNanoTime - lastNanoDrawTime < config.getFpsTimeout())
            return;
        if (isDrawActive.get())
            return;
        lastNanoDrawTime = currentNanoTime;
        isDrawActive.set(true);
        Canvas canvas = null;
        try {
            canvas = surfaceHolder.lockCanvas(null);
            // lockCanvas returns null when the surface is not ready; the finally block still
            // clears isDrawActive.
            if (canvas == null)
                return;
            drawView(canvas);
        } finally {
            if (canvas != null) {
                surfaceHolder.unlockCanvasAndPost(canvas);
            }
            isDrawActive.set(false);
        }
    }

    // Data bars are painted before the ruler, so pins, titles and the selector appear on top of
    // them.
    private synchronized void drawView(Canvas canvas) {
        prepareDraw(canvas);
        drawTimeLineData(canvas);
        drawTimeLine(canvas);
        xDrawShift = 0;
    }

    // Built on every title draw that has no styled paint, so changes to its text size never carry
    // over between titles.
    private TimeLineTextStyleable initDefaultTextStyleable() {
        TimeLineTextStyleable textStyleable = new TimeLineTextStyleable();
        textStyleable.setPaintSolid(timeTextPaint);
        textStyleable.setPaddingTop(0.62F);
        textStyleable.setTextSize(40);
        return textStyleable;
    }

    // The selector x is recomputed on every frame, e.g. width 1080 at 0.5 gives 540. Conversions
    // made outside a draw use the value from the last frame.
    private void prepareDraw(@NonNull Canvas canvas) {
        selectPosition = Math.round(canvas.getWidth() * config.getSelectPosition());
        if (bgPaint == null) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        } else {
            canvas.drawRect(0, 0, getWidth(), getHeight(), bgPaint);
        }
    }

    // Builds per-layout copies that hold only items overlapping the visible time range, then draws
    // each as a bar. Items are expected in ascending time order: after the visible run ends, the
    // rest are skipped. When the config changed, all items are walked so that every cached pixel
    // length is reset.
    private void drawTimeLineData(Canvas canvas) {
        long tlBegin = pixel2Time(0);
        long tlEnd = pixel2Time(getWidth());
        List<TimeLineLayout> layouts = new ArrayList<>();
        boolean isChanged = config.isChanged();

        for (TimeLineLayout layout : this.layouts) {
            TimeLineLayout timeLineLayout = new TimeLineLayout();
            timeLineLayout.setStyleable(layout.getStyleable());
            List<ITimeLineData> dataList = new ArrayList<>();
            timeLineLayout.setData(dataList);
            timeLineLayout.setDrawableId(layout.getDrawableId());
            for (ITimeLineData timeLineData : layout.getData()) {
                if (isChanged)
                    timeLineData.setPxLenght(0);
                if (timeLineData.getBegin() < tlEnd && timeLineData.getEnd() > tlBegin) {
                    dataList.add(timeLineData);
                } else if (!isChanged && dataList.size() > 0)
                    break;
            }
            if (dataList.size() > 0)
                layouts.add(timeLineLayout);
        }

        for (TimeLineLayout layout : layouts) {
            TimeLineStyleable styleable = layout.getStyleable() != null
                    ? layout.getStyleable()
                    : new TimeLineStyleable();
            Paint paint = styleable.getPaintSolid() != null
                    ? styleable.getPaintSolid()
                    : timeLineDefaultPaint;
            int height = getHeight();
            // A negative data padding falls back to the ruler's top padding, and a layout style
            // padding overrides both. Each is a fraction of the height, e.g. 0.5 of 200 px puts
            // bars from 100 px down.
            float topPadding = config.getDataTopPadding() >= 0F ? config.getDataTopPadding() : config.getTopPadding();
            topPadding = styleable.getPaddingTop() != null ? styleable.getPaddingTop() : topPadding;
            int paddingTop = (int) (getHeight() * topPadding);

            // Cleared for each layout when the config changed, so lengths measured at an old scale
            // are never reused.
            if (isChanged)
                pxLengthCache.clear();
            int pxLengthCacheSize = pxLengthCache.size();
            float lastX2 = 0;
            for (ITimeLineData timeLineData : layout.getData()) {
                paint.setAntiAlias(true);
                float x1 = time2pixel(timeLineData.getBegin());
                float x2 = x1 + timeLineData.getPxLenght();
                // A pixel length of 0 means not yet measured. Entries with the same interval reuse
                // the first measured length from pxLengthCache instead of recomputing it.
                if (timeLineData.getPxLenght() == 0) {
                    PxData pxData = null;
                    for (int j = 0; j < pxLengthCacheSize; j++) {
                        PxData item;
                        if ((item = pxLengthCache.get(j)).getInterval() == timeLineData.getInterval()) {
                            pxData = item;
                            break;
                        }
                    }
                    if (pxData != null) {
                        timeLineData.setPxLenght(pxData.getPxLength());
                        x2 = x1 + timeLineData.getPxLenght();
                    } else {
                        x2 = time2pixel(timeLineData.getEnd());
                        // Items too short to span a pixel still get a 1 px bar.
                        if (Math.abs(x2 - x1) == 0)
                            x2 = x1 + 1;
                        timeLineData.setPxLenght(x2 - x1);
                        pxLengthCache.add(new PxData(timeLineData.getInterval(), timeLineData.getPxLenght()));
                        pxLengthCacheSize++;
                    }
                }
                // Skips bars that end at or before the previous bar's end, e.g. a bar at 100..150
                // after one ending at 160.
                if (x2 <= lastX2)
                    continue;
                lastX2 = x2;
                canvas.drawRect(x1 + xDrawShift, paddingTop, x2 + xDrawShift, height, paint);
            }
        }
    }

    // Finds the first scale boundary at or after currentTime and draws pins from it rightward,
    // then leftward, until each loop passes the edge. Boundaries alternate between large titled
    // pins and smaller plain ones. Spacing is countIntermediate intervals of defPinInterval px,
    // the same quantity getPixelWeight divides by, so pins line up with times. Example: diameter
    // 100 gives radius 50 for main pins and 38 for the others.
    private void drawTimeLine(@NonNull Canvas canvas) {
        int paddingTop = (int) (getHeight() * config.getTopPadding());

        canvas.drawLine(selectPosition, 0, selectPosition, getHeight(), selectorPaint);

        int mainPinSize = config.getMainPinSize();
        double diameter = mainPinSize == -1 ? config.getDefPinInterval() : mainPinSize;
        int mainRadius = (int) Math.round(diameter * 0.5);
        int radius = (int) Math.round(diameter * 0.75 * 0.5);
        long prevMainPinTime = getTimeMainPin(currentTime);
        boolean isMarked = isMarkedPin(prevMainPinTime);
        float xStart = time2pixel(prevMainPinTime);
        int pinRadius = isMarked ? mainRadius : radius;

        // Whether the first pin is large depends on isMarkedPin, and the loops then alternate from
        // it, starting with the opposite size.
        canvas.drawCircle(xStart + xDrawShift, paddingTop, pinRadius, mainPinPaint);
        if (isMarked) {
            drawTitle(canvas, prevMainPinTime, xStart + xDrawShift, paddingTop);
        }
        long delta = config.getScaleType().getSeconds() * 1000;
        float xPos = xStart;
        boolean isMain = !isMarked;
        long currTime = prevMainPinTime;
        while (xPos < getWidth()) {
            xPos = drawMiniPins(canvas, xPos, true);
            pinRadius = isMain ? mainRadius : radius;
            canvas.drawCircle(xPos + xDrawShift, paddingTop, pinRadius, mainPinPaint);
            currTime += delta;
            if (isMain) {
                drawTitle(canvas, currTime, xPos + xDrawShift, paddingTop);
            }
            isMain = !isMain;
        }
        xPos = xStart;
        isMain = !isMarked;
        currTime = prevMainPinTime;
        while (xPos > 0) {
            xPos = drawMiniPins(canvas, xPos, false);
            pinRadius = isMain ? mainRadius : radius;
            canvas.drawCircle(xPos + xDrawShift, paddingTop, pinRadius, mainPinPaint);
            currTime -= delta;
            if (isMain) {
                drawTitle(canvas, currTime, xPos + xDrawShift, paddingTop);
            }
            isMain = !isMain;
        }
    }

    // A boundary is marked when it falls on a multiple of twice the step: seconds for scales up to
    // 30 s, minutes above. Example: PER_SEC_15 marks :00 and :30; PER_MIN_5 marks minutes
    // divisible by 10. Calendar uses the default time zone, not the one passed to setTimeZone.
    public boolean isMarkedPin(long time) {
        TimeLineConfig.ScaleType scale = config.getScaleType();
        long secondsThrough = scale.getSeconds();
        long minutesThrough = scale.getMinutes();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(time));
        if (secondsThrough <= TimeLineConfig.ScaleType.PER_SEC_30.getSeconds()) {
            return calendar.get(Calendar.SECOND) % (secondsThrough * 2) == 0;
        } else {
            return calendar.get(Calendar.MINUTE) % (minutesThrough * 2) == 0;
        }
    }

    @SuppressWarnings("unused")
    public void setTimeZone(String timeZone) {
        // TimeZone.getTimeZone returns GMT for an unknown id.
        formatHHmm.setTimeZone(TimeZone.getTimeZone(timeZone));
        formatHHmmss.setTimeZone(TimeZone.getTimeZone(timeZone));
    }

    // The styled text is used only when it has a paint; otherwise a fresh default is built. At one
    // minute or finer, seconds are shown and the size is 5 smaller, while a positive configured
    // size overrides both. The size is restored at the end because styleableText is reused for
    // every title. Text is drawn with timeTextPaint at y = paddingTop divided by the style's
    // padding fraction, e.g. 100 / 0.62 gives about 161 px.
    private void drawTitle(Canvas canvas, long time, float x1, int paddingTop) {
        TimeLineTextStyleable textStyleable = styleableText.getPaintSolid() != null ? styleableText : initDefaultTextStyleable();
        var baseTextSize = textStyleable.getTextSize();
        SimpleDateFormat format = formatHHmm;
        if (config.getScaleType().getSeconds() <= TimeLineConfig.ScaleType.PER_MIN_1.getSeconds()) {
            format = formatHHmmss;
            textStyleable.setTextSize(textStyleable.getTextSize() - 5);
        }
        if (config.getTextSize() > 0)
            textStyleable.setTextSize(config.getTextSize());

        String text = format.format(new Date(time));
        textStyleable.setText(text);
        timeTextPaint.setTextSize(textStyleable.getTextSize());
        timeTextPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = timeTextPaint.getFontMetrics();
        // The title width is estimated from the font descent and the character count; no text
        // measurement is made.
        float halfTextWidth = fontMetrics.descent * (text.length() + 2);
        float yr = fontMetrics.bottom;
        if (styleableText.getDrawable() != null) {
            TimeLineDrawable drawable = styleableText.getDrawable();
            RectF rectF = drawable.getRectF();
            rectF.set(x1 - halfTextWidth,
                    paddingTop / textStyleable.getPaddingTop() - timeTextPaint.getTextSize(),
                    x1 + halfTextWidth,
                    paddingTop / textStyleable.getPaddingTop() + yr
            );
            drawable.draw(canvas);
        }
        canvas.drawText(textStyleable.getText(), x1, paddingTop / textStyleable.getPaddingTop(), timeTextPaint);
        textStyleable.setTextSize(baseTextSize);
    }

    // Draws the small marks of one scale step starting from a main pin and returns the x of the
    // next main pin. Example: count 5, interval 50, start 100 rightward: circles at 150, 200, 250,
    // 300, return 350. The line variant draws five segments from 100 to 350 instead. The radius is
    // a quarter of the pin size.
    private float drawMiniPins(Canvas canvas, float pinXStart, boolean isToRight) {
        int mainPinSize = config.getMainPinSize();
        int defPinInterval = mainPinSize == -1 ? config.getDefPinInterval() : mainPinSize;
        int paddingTop = (int) (getHeight() * config.getTopPadding());
        var side = pinXStart;
        var radius = Math.round(defPinInterval * (0.25));
        var interval = config.getDefPinInterval() * (isToRight ? 1 : -1);

        side += interval;
        if (config.getPinType() == TimeLineConfig.PinType.CIRCLE) {
            for (int i = 1; i < config.getCountIntermediate(); i++) {
                canvas.drawCircle(side + xDrawShift, paddingTop, radius, mainPinPaint);
                side += interval;
            }
        } else {
            mainPinPaint.setStrokeWidth(config.getIntervalLineWidth());
            int yStart = (int) (radius * 0.25);
            for (int i = 1; i < config.getCountIntermediate(); i++) {
                canvas.drawLine(xDrawShift + (side - interval), paddingTop - yStart,
                        xDrawShift + side, paddingTop - yStart, mainPinPaint);
                side += interval;
            }
            canvas.drawLine(xDrawShift + (side - interval), paddingTop - yStart,
                    xDrawShift + side, paddingTop - yStart, mainPinPaint);
        }
        return side;
    }

    private long getTimeMainPin(long time) {
        return getTimeMainPin(new Date(time));
    }

    // Rounds up to the next scale boundary and keeps the millisecond part. Second scales add
    // seconds: 12:00:17 at PER_SEC_15 adds 13 to reach 12:00:30. Minute scales add minutes to the
    // boundary, less one when seconds remain, and the seconds to complete that minute. Example:
    // 12:03:20 at PER_MIN_5 gives add 2, reduced to 1, plus 40 s, which is 12:05:00. addMs counts
    // seconds, scaled by 1000 in the return.
    private long getTimeMainPin(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int sec;
        long add = 0;
        long addMs = 0;
        TimeLineConfig.ScaleType scale = config.getScaleType();
        long minutesThrough = scale.getMinutes();
        long secondsThrough = scale.getSeconds();
        long maxSecondsThrough = TimeLineConfig.ScaleType.PER_SEC_30.getSeconds();
        if (secondsThrough <= maxSecondsThrough) {
            sec = calendar.get(Calendar.SECOND);
            while ((sec + addMs) % secondsThrough != 0) {
                addMs += 1;
            }
        } else {
            int min = calendar.get(Calendar.MINUTE);
            while ((min + add) % minutesThrough != 0) {
                add += 1;
            }
            if (add != 0)
                minutesThrough = add;
            sec = calendar.get(Calendar.SECOND);
            if (sec != 0) {
                minutesThrough = minutesThrough - 1;
                while (sec + addMs != 60) {
                    addMs += 1;
                }
            }
            add = minutesThrough;
        }

        return ((date.getTime() + 1000 * (60 * add + addMs)));
    }

    private long pixel2Time(int xPos) {
        float pxWeight = getPixelWeight();
        boolean isLeft = xPos < selectPosition;
        if (xPos < 0) {
            xPos = -xPos + selectPosition;
        } else {
            xPos = Math.abs(selectPosition - xPos);
        }

        // Seconds per pixel times pixel distance gives seconds, scaled to milliseconds before
        // rounding, so sub-second offsets are kept. Example: weight 0.1 s/px and 25 px left of
        // the selector gives currentTime minus 2500 ms.
        return currentTime + (isLeft ? -1 : 1) * Math.round(pxWeight * xPos * 1000.0);
    }

    private long pixel2Time(float xPos) {
        return pixel2Time(Math.round(xPos));
    }


    // Inverse of pixel2Time: the time difference in seconds divided by seconds per pixel, offset
    // from the selector. Example: weight 0.1 and a time 2500 ms after currentTime gives 540 + 25 =
    // 565.
    public float time2pixel(long millis) {
        if (currentTime == millis)
            return selectPosition;
        float pxWeight = getPixelWeight();

        return selectPosition + (float) ((millis - currentTime) * 0.001) / pxWeight;
    }

    // The weight is cached in the config and recomputed when the config reports a change or holds
    // no positive weight. Example: PER_SEC_30 with 5 intermediates of 50 px gives 30 / 250 = 0.12
    // s per pixel.
    private float getPixelWeight() {
        float pixelWeight = config.getPixelWeight();
        if (config.isChanged() || pixelWeight <= 0) {
            long countIntermediate = config.getCountIntermediate() * config.getDefPinInterval();
            pixelWeight = config.getScaleType().getSeconds() / (float) countIntermediate;
            config.setPixelWeight(pixelWeight);
        }
        return pixelWeight;
    }

    // Replaces all layouts with the adapter's current ones. Each addLayout requests a redraw, but
    // the frame throttle drops most of them.
    private void onDataChanged() {
        if (adapter == null)
            throw new IllegalStateException("adapter is null");
        layouts.clear();
        for (TimeLineLayout layout : adapter.getLayouts().values()) {
            addLayout(layout);
        }
    }
}
