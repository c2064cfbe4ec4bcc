/*
 * Hosts a camera video player inside a frame layout: a TextureView, recreated for each camera,
 * renders live video, and an ImageViewer for each orientation shows a frozen frame while playback
 * is stopped, both driven by one shared scale Matrix. Touch handling on the portrait container
 * turns pinches, drags and double taps into changes of vBitmapSize, the on-screen rectangle of the
 * video, whose position is clamped against the view and then pushed to both views as the matrix
 * plus a translation. Size changes, full-screen and real-size toggles funnel into
 * setWidthHeightSize, which resets the rectangle and refits it to the video's aspect ratio.
 * Subclasses supply the control panel, orientation switching and persistence of the size mode, and
 * receive the render Surface through the surface provider once the texture is available.
 */
package info.zalvirex.app_common.presentation.main.cameras.players;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import info.zalvirex.app_common.R;
import info.zalvirex.app_common.app.CommonApp;
import info.zalvirex.app_common.app.GlideApp;
import info.zalvirex.app_common.presentation.common.ABaseMvpFrameLayout;
import info.zalvirex.app_common.presentation.common.actions.Action;
import info.zalvirex.app_common.presentation.common.activities.ABaseActivity;
import info.zalvirex.app_common.presentation.common.filemanager.ImageDownloader;
import info.zalvirex.app_data.logging.Log;
import info.zalvirex.app_domain.cameras.Camera;
import info.zalvirex.app_domain.common.Const;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ABasePlayerFrame extends ABaseMvpFrameLayout implements IPlayerView {
    private static final float MAX_SCALE_SIZE = 7;
    /**
     * Per-event pinch factors: each pinch event that passes the threshold grows the picture by 5%
     * or shrinks it by 5%.
     */
    private static final float PLUS_SCALE_TOUCH = 1.05f;
    private static final float MINUS_SCALE_TOUCH = 0.95f;
    private static final float NORMAL_SCALE = 1.0f;

    /**
     * Delay in milliseconds between a hideControls call and hideRunnable firing.
     */
    private static final long HIDE_DELAY = 3000;

    /**
     * Bit flags returned by getBMMoveDirections; MOVE_ENABLED is 1 + 2 = 3, meaning both axes.
     */
    public static final int MOVE_DISABLED = 0;
    public static final int MOVE_ENABLED_WIDTH = 1;
    public static final int MOVE_ENABLED_HEIGHT = 2;
    public static final int MOVE_ENABLED = MOVE_ENABLED_HEIGHT + MOVE_ENABLED_WIDTH;

    /**
     * Receives the Surface built from each new TextureView and is cleared when the view is
     * detached.
     */
    private final SurfaceProvider surfaceProvider = new SurfaceProvider();

    protected FrameLayout flVideoContainerPortrait, flVideoContainerLandscape;
    protected ProgressBar bufferBar;
    protected CameraPlayerPreview cameraPlayerPreview;

    /**
     * Read by hideRunnable: while true, the hide timer keeps re-arming instead of hiding the
     * controls.
     */
    protected volatile boolean flagTlvTouched;
    protected Handler handler = new Handler();
    /**
     * Read by the click listener, which shows the controls when this is false and hides them when
     * it is true.
     */
    protected boolean lastShowStatus = true;

    private final Handler onClickHandler = new Handler();

    /**
     * While flagTlvTouched is set, calls hideControls, which posts this runnable again after
     * another HIDE_DELAY; once the flag is clear, it hides the controls by reporting false to the
     * visibility listener.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (flagTlvTouched) {
                hideControls();
            } else {
                showControls(false);
            }
        }
    };

    /**
     * Delayed single-tap click: the touch listener posts it 250 ms after a plain tap and cancels
     * it on the next ACTION_DOWN or on a double tap, so a double tap does not also count as a
     * click.
     */
    private final Runnable onClickRunnable = new Runnable() {
        @Override
        public void run() {
            performClick();
            onClickHandler.removeCallbacks(onClickRunnable);
        }
    };

    private boolean isPortraitOrientation;
    /**
     * Set by changeState, true only in PLAY; decides whether frozen-frame viewers are shown and
     * whether double-tap zoom is animated.
     */
    private boolean isPlayerPlayed;
    private boolean isKeepScreenOn;

    protected Camera camera;

    /**
     * Holds only scale; translation lives in matrixLeft/matrixTop and vBitmapSize and is added
     * only while manuallyDrawView pushes the transform, so postScale scales about the origin.
     */
    private Matrix matrix = new Matrix();
    /**
     * Last left/top pushed to the views; changeState adds them to a copy of the matrix to place
     * the frozen frame.
     */
    private float matrixLeft, matrixTop;

    /**
     * Accumulated zoom factor, 1 when unzoomed; scale() rejects any step that would push it above
     * 8.
     */
    private float curScaleSize = NORMAL_SCALE;

    /**
     * Minimum finger travel in pixels before a drag or a pinch step counts; derived from the view
     * size in setWidthHeightSize.
     */
    private float moveLimit;

    /**
     * fViewSize is the fitted video size that setScale multiplies; surfaceViewSize is the view
     * size used for clamping; containerSize is half the view, i.e. its centre point, used to
     * normalise touch positions.
     */
    private Size fViewSize;
    private Size surfaceViewSize;
    private Size containerSize;

    private Surface surface;
    protected TextureView txvSurface; // пересоздаётся при установке камеры
    /**
     * Video resolution from setSizeVideo; while both are 0, changeScaleSurfaceView does nothing.
     */
    protected int widthVideo, heightVideo;

    /**
     * Current on-screen rectangle of the video in view coordinates; null until the first valid
     * size, and scaling and touch handling are skipped while it is null.
     */
    private RectF vBitmapSize;
    private Function0<Unit> fullScreenListener;
    private Function1<? super Boolean, Unit> onChangeVisibleToolsListener;
    private Function1<? super Bitmap, Unit> onTakeScreenshotListener;

    public ABasePlayerFrame(Class<? extends ViewBinding> vbClass, Context context, AttributeSet attrs, int defStyleAttr) {
        super(vbClass, context, attrs, defStyleAttr);
        baseInit();
    }

    public ABasePlayerFrame(Class<? extends ViewBinding> vbClass, Context context) {
        this(vbClass, context, null);
    }

    public ABasePlayerFrame(Class<? extends ViewBinding> vbClass, Context context, AttributeSet attrs) {
        this(vbClass, context, attrs, 0);
    }

    @Override
    public void inject() {
        CommonApp.Companion.getInstance().androidInjector().inject(this);
    }


    /**
     * Non-positive sizes are ignored, so a zero-size layout pass keeps the previous state.
     * Example: a 1080x608 view gives containerSize 540x304 and moveLimit 5 + 0.004 * 608 ≈ 7.43
     * px. Position and zoom are reset before the aspect fit is reapplied, so every resize drops
     * any zoom.
     */
    protected void setWidthHeightSize(Size size) {
        if (size.getWidth() <= 0 || size.getHeight() <= 0) return;
        fViewSize = size;
        this.surfaceViewSize = size;
        this.containerSize = new Size(size.getWidth() * 0.5f, fViewSize.getHeight() * 0.5f);
        this.moveLimit = 5 + 0.004f * Math.min(surfaceViewSize.getWidth(), surfaceViewSize.getHeight()); //минимальный сдвиг
        initDefaultPosition();
        changeScaleSurfaceView();
    }

    /**
     * Pushes the same matrix to the live TextureView and to the current orientation's frozen-frame
     * viewer, so both stay aligned whichever one is visible.
     */
    private void setTransform(Matrix m) {
        if (txvSurface != null) {
            txvSurface.setTransform(m);
        }
        ImageViewer imageViewer = getCurrentImageViewer();
        if (imageViewer != null) {
            imageViewer.setTransform(m);
            imageViewer.drawView();
        }
    }

    /**
     * Returns to the unzoomed state: identity matrix, zero offset and a rectangle exactly covering
     * the view. hasZoom and the double-tap toggle rely on curScaleSize being exactly 1 afterwards.
     */
    private void initDefaultPosition() {
        matrixLeft = matrixTop = 0;
        matrix = new Matrix();
        vBitmapSize = new RectF(0, 0, surfaceViewSize.getWidth(), surfaceViewSize.getHeight());
        setTransform(matrix);
        curScaleSize = 1;
    }

    /**
     * Scales the rectangle about its top-left corner and the matrix about the origin; callers then
     * shift it with move. Only one axis feeds curScaleSize (X in portrait, Y in landscape), so the
     * one-axis aspect fit in changeScaleSurfaceView leaves the zoom at 1. Returns CANCEL with
     * nothing changed when the zoom would exceed 8, RESET when the picture was reset, MOVE when it
     * was pulled back to the edges, else SUCCESS.
     */
    private PlayerConst.Scale scale(float scaleX, float scaleY) {
        if (vBitmapSize == null) return PlayerConst.Scale.CANCEL;
        float curSS = curScaleSize;
        if(isPortraitOrientation) {
            curScaleSize *= scaleX;
        } else {
            curScaleSize *= scaleY;
        }
        if (curScaleSize > 8) {
            curScaleSize = curSS;
            return PlayerConst.Scale.CANCEL;
        }
        float oldW = vBitmapSize.width();
        // Width and height grow by a rounded amount while left and top stay put; e.g. a 1080-wide
        // rectangle scaled by 1.05 gains 54 px, so right goes from 1080 to 1134.
        vBitmapSize.right += Math.round(oldW * scaleX) - oldW;
        float oldH = vBitmapSize.height();
        vBitmapSize.bottom += Math.round(oldH * scaleY) - oldH;

        matrix.postScale(scaleX, scaleY);

        PlayerConst.Scale result = PlayerConst.Scale.SUCCESS;

        float viewW = surfaceViewSize.getWidth();
        float viewH = surfaceViewSize.getHeight();

        // Fill mode: the picture may not be smaller than the view on either axis, so zooming out
        // past that resets to the default position.
        if(!provideControlPanel().isRealVideoSize()) {
            if(!(vBitmapSize.width() >= viewW && vBitmapSize.height() >= viewH)) {
                initDefaultPosition();
                result = PlayerConst.Scale.RESET;
            }
        } else {
            // |right + left| > width holds exactly when left (top in landscape) is above 0 or
            // below minus the width, i.e. the leading edge has come inside the view or the picture
            // has slid past it; that case, or zooming out from scale 1, resets and refits.
            boolean horLimit = isPortraitOrientation
                    ? Math.abs(vBitmapSize.right + vBitmapSize.left) > vBitmapSize.width()
                    : Math.abs(vBitmapSize.bottom + vBitmapSize.top) > vBitmapSize.height();
            if(horLimit || (scaleX == MINUS_SCALE_TOUCH && curSS == 1)) {
                initDefaultPosition();
                choiceCreatePlayerSize();
                manuallyDrawView(vBitmapSize);
                result = PlayerConst.Scale.RESET;
            } else {
                // Otherwise, if the right or bottom edge ended inside the view, the picture is
                // shifted by the gap so that edge meets the view edge again, subject to getCoord's
                // clamping.
                float dx = vBitmapSize.right < viewW ? viewW - vBitmapSize.right : 0;
                float dy = vBitmapSize.bottom < viewH ? viewH - vBitmapSize.bottom : 0;

                if (provideControlPanel().isRealVideoSize() && (dx != 0 || dy != 0)) {
                    move(vBitmapSize, dx, dy);
                    result = PlayerConst.Scale.MOVE;
                }
            }
        }
        return result;
    }

    public void setScaleAnimate(final float newScaleSize, final float xIndent, final float yIndent) {
        setScaleAnimate(newScaleSize, xIndent, yIndent, null);
    }

    /**
     * Targets below 1 are raised to 1. A background thread walks from the current zoom toward the
     * target in steps of one twentieth of the difference, posting each step to the UI thread with
     * 10 ms sleeps; from 1 to 8 the step is 0.35, about 20 steps and 200 ms. The last posted value
     * can land up to one step past the target. The completion listener is posted after the last
     * step.
     */
    public void setScaleAnimate(final float newScaleSize, final float xIndent, final float yIndent, final OnCompleteListener onCompleteListener) {
        final float finalNewScaleSize = newScaleSize >= 1 ? newScaleSize : 1;
        final float dist = (finalNewScaleSize - curScaleSize) / 20;
        new Thread(() -> {
            float tmp = curScaleSize;
            if (dist < 0) {
                while (tmp >= finalNewScaleSize) {
                    tmp += dist;
                    float finalTmp = tmp;
                    post(() -> setScale(finalTmp, xIndent, yIndent));
                    SystemClock.sleep(10);
                }
            } else {
                while (tmp <= finalNewScaleSize) {
                    tmp += dist;
                    float finalTmp = tmp;
                    post(() -> setScale(finalTmp, xIndent, yIndent));
                    SystemClock.sleep(10);
                }
            }
            if (onCompleteListener != null) {
                post(onCompleteListener::OnCompleted);
            }
        }).start();
    }

    /**
     * Sets an absolute zoom: the factors make the rectangle newSS times fViewSize, e.g. fViewSize
     * width 1000, rectangle 2000 and newSS 3 give factor 1.5 and a 3000-wide rectangle. On SUCCESS
     * it shifts by half the size change to keep the centre fixed, weighted by (1 + indent) toward
     * the focal point: growth from 1000 to 1500 gives dx −250, and indent 0.5 makes it −375.
     */
    private void setScale(float newSS, float xIndent, float yIndent) {
        if (vBitmapSize != null) {
            float bmW = vBitmapSize.width();
            float bmH = vBitmapSize.height();
            PlayerConst.Scale result = scale(fViewSize.getWidth() * newSS / bmW, fViewSize.getHeight() * newSS / bmH);

            float dx, dy;
            switch (result) {
                case SUCCESS:
                    dx = (bmW - vBitmapSize.width()) * 0.5f;
                    dx += xIndent != 0 ? dx * xIndent : 0;
                    dy = (bmH - vBitmapSize.height()) * 0.5f;
                    dy += yIndent != 0 ? dy * yIndent : 0;
                    move(vBitmapSize, dx, dy);
                // SUCCESS falls through so that both SUCCESS and MOVE redraw; RESET already pushed
                // the default transform inside scale(), and CANCEL changed nothing.
                case MOVE:
                    manuallyDrawView(vBitmapSize);
                    break;
            }
        }
    }

    /**
     * метод для принудительного перемещения изображения видео
     */
    private void manuallyDrawView(RectF rect) {
        // The offset is added to the scale-only matrix just for this push and removed again
        // afterwards, so later postScale calls are not affected by translation.
        matrixLeft = rect.left;
        matrixTop = rect.top;
        matrix.postTranslate(rect.left, rect.top);
        setTransform(matrix);
        matrix.postTranslate(-rect.left, -rect.top);
    }


    /**
     * Clamps each axis with getCoord, then shifts both the stored offset and the rectangle by the
     * clamped amounts. Returns whether anything moved, which the drag handler uses to skip
     * redundant redraws; it does not redraw by itself.
     */
    private boolean move(RectF bitmapSize, float dx, float dy) {
        float resultDx = getCoord(bitmapSize, true, dx);
        float resultDy = getCoord(bitmapSize, false, dy);
        matrixLeft += resultDx;
        matrixTop += resultDy;

        bitmapSize.offset(resultDx, resultDy);
        if (resultDx != 0 || resultDy != 0) Log.d("TEST", "move - dx: " + dx + " dy: " + dy + "; resultDx: " + resultDx + " resultDy: " + resultDy);
        Log.d("TEST", "dx: " + resultDx + " dy: " + resultDy
                + " left: " + bitmapSize.left + " top: " + bitmapSize.top+ " right: " + bitmapSize.right+ " bottom: " + bitmapSize.bottom);
        return resultDx != 0 || resultDy != 0;
    }

    /**
     * вычисление допустимого сдвига по одной оси:<br>
     * если изображение меньше окна, оно центрируется (реальный размер видео) или удерживается в пределах окна<br>
     * иначе сдвиг ограничивается так, чтобы края изображения не отходили от краёв окна
     */
    private float getCoord(RectF bitmapSize, boolean isWith, float value) {
        // Rounding first means a request under half a pixel returns 0 at once, before any clamping
        // or centring. For a picture wider than the view (view 1000, left −600, right 1400): value
        // −500 would leave right at 900, so it becomes −400 and right lands on 1000; value +800
        // would leave left at 200, so it becomes +600 and left lands on 0.
        float result = Math.round(value);
        if (result == 0) return result;
        float viewSize = isWith ? surfaceViewSize.getWidth() : surfaceViewSize.getHeight();
        float viewSubSize = isWith ? bitmapSize.width() : bitmapSize.height();
        float min = isWith ? bitmapSize.left : bitmapSize.top;
        float max = isWith ? bitmapSize.right : bitmapSize.bottom;
        // Smaller than the view, e.g. view 1000, width 800, left 50: in real-size mode the result
        // is 500 − (50 + 400) = 50, which centres the picture at left 100; in fill mode a move is
        // only stopped where left would pass 0 or right would pass the view size.
        if (viewSubSize < viewSize) {
            if(provideControlPanel().isRealVideoSize()) {
                result = viewSize * 0.5f
                        - (min + viewSubSize * 0.5f);
            } else if (value < 0) {
                if (min + value < 0) {
                    result += -value - min;
                }
            } else if (value > 0) {
                if (value + max > viewSize) {
                    result = viewSize - max;
                }
            }
        } else {
            if (value < 0) {
                // If the far edge is already at or inside the view, a leftward or upward move is
                // refused entirely.
                if (max <= viewSize) {
                    result = 0;
                } else if (value + max < viewSize) {
                    result = viewSize - max;
                }
            } else if (value > 0) {
                // A rightward or downward request first closes a gap at the far edge, then brings
                // a leading edge that is at or past 0 back to 0, and otherwise stops the leading
                // edge at 0.
                if (max < viewSize) {
                    result = viewSize - max;
                } else if (min >= 0) {
                    result = -min;
                } else if (value + min > 0) {
                    result = -min;
                }
            }
        }
        return result;
    }

    /**
     * Tells which axes a drag may use: vertical only when the rectangle spans exactly the view
     * width, horizontal only when it spans exactly the view height, both otherwise, and
     * MOVE_DISABLED (0) when it matches the view exactly. The checks compare float values for
     * exact equality.
     */
    private int getBMMoveDirections(RectF bitmapSize) {
        float viewW = surfaceViewSize.getWidth();
        float viewH = surfaceViewSize.getHeight();
        int result = 0;
        if (bitmapSize.left == 0 && bitmapSize.right == viewW) {
            if (bitmapSize.top != 0 || bitmapSize.bottom != viewH) {
                result = MOVE_ENABLED_HEIGHT;
            }
        } else {
            if (bitmapSize.top == 0 && bitmapSize.bottom == viewH) {
                if (bitmapSize.left != 0 || bitmapSize.right != viewW) {
                    result = MOVE_ENABLED_WIDTH;
                }
            } else {
                result = MOVE_ENABLED;
            }
        }
        return result;
    }

    /**
     * Finger distance at the previous two-finger move event; 0 means there is no reference yet,
     * and ACTION_UP clears it.
     */
    private float lastDelta = 0;

    /**
     * Coordinates of the previous touch event; −1 until the first event, so a drag cannot measure
     * from an unset position.
     */
    private float lastX = -1, lastY = -1;

    /**
     * слушатель касания окна плеера
     */
    private final View.OnTouchListener zoomListener = new View.OnTouchListener() {
        // Per-gesture state: whether this gesture dragged or pinched, the ACTION_DOWN point, the
        // last down time, a tap counter for double-tap detection, and the focal point normalised
        // to roughly −1..1 around the view centre, which weights zoom shifts.
        private boolean isMove, isScale;
        private float x, y;
        private long timeStamp;
        private int countTap;
        private float lineX, lineY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Until the first valid size arrives, the event is not consumed.
            if (vBitmapSize != null) {
                int maxScreens = event.getPointerCount();
                int iAction = event.getActionMasked();
                float iX = Math.round(event.getX());
                float iY = Math.round(event.getY());
                switch (iAction) {
                    case MotionEvent.ACTION_DOWN:
                        x = iX;
                        y = iY;
                        isMove = false;
                        isScale = false;
                        long tTS = System.currentTimeMillis();
                        // A down within 500 ms of the previous one starts the count at 1, so the
                        // following up makes countTap 2, a double tap; otherwise the count starts
                        // over at 0.
                        countTap = tTS - timeStamp > 500 ? 0 : 1;
                        timeStamp = tTS;
                        // Cancels a click still pending from the previous tap, so a second tap
                        // does not also trigger a click.
                        onClickHandler.removeCallbacks(onClickRunnable);
                    // ACTION_DOWN falls through here, but with a single pointer the block below is
                    // skipped.
                    case MotionEvent.ACTION_POINTER_DOWN:
                        if (maxScreens > 1) {
                            float x1 = event.getX(0);
                            float x2 = event.getX(1);
                            float y1 = event.getY(0);
                            float y2 = event.getY(1);

                            // Midpoint of the first two fingers; lineX/lineY give it relative to
                            // the view centre divided by the half size, e.g. x 810 in a 1080-wide
                            // view gives (810 − 540) / 540 = 0.5.
                            float halfX1 = Math.max(x1, x2);
                            float halfY1 = Math.max(y1, y2);
                            float halfX2 = Math.min(x1, x2);
                            float halfY2 = Math.min(y1, y2);

                            float wP = halfX1 - halfX2,
                                    hP = halfY1 - halfY2;

                            float centrX = halfX2 + wP * 0.5f,
                                    centrY = halfY2 + hP * 0.5f;

                            // In real-size mode the barred axis is further divided by a factor
                            // from the video's aspect ratio minus 0.1 (in portrait heightVideo /
                            // widthVideo − 0.1, e.g. 0.4625 for 1920x1080 video), and in portrait
                            // the other axis by 0.9.
                            if (provideControlPanel().isRealVideoSize()) {
                                float viewW = surfaceViewSize.getWidth();
                                float viewH = surfaceViewSize.getHeight();
                                if(isPortraitOrientation) {
                                    lineX = ((centrX - containerSize.getWidth()) / containerSize.getWidth()) / 0.9f;
                                    lineY = ((centrY - containerSize.getHeight()) / containerSize.getHeight()) / (((viewW * heightVideo) / widthVideo / viewW) - 0.1f);
                                } else {
                                    lineX = ((centrX - containerSize.getWidth()) / containerSize.getWidth()) / (((viewH * widthVideo) / heightVideo / viewW) - 0.1f);
                                    lineY = ((centrY - containerSize.getHeight()) / containerSize.getHeight());
                                }
                            } else {
                                lineX = ((centrX - containerSize.getWidth()) / containerSize.getWidth());
                                lineY = ((centrY - containerSize.getHeight()) / containerSize.getHeight());
                            }
                        }
                        break;
                    // Focal point and pinch reference are cleared, so the next gesture starts
                    // fresh.
                    case MotionEvent.ACTION_UP:
                        lineX = 0;
                        lineY = 0;
                        lastDelta = 0;

                        // Only a tap with no drag and no pinch schedules a click 250 ms later and
                        // counts toward a double tap; any drag or pinch zeroes the count.
                        if (!isMove && !isScale) {
                            onClickHandler.postDelayed(onClickRunnable, 250L);
                            countTap++;
                        } else {
                            countTap = 0;
                        }

                        // Anything other than exactly two taps without dragging is not a double
                        // tap, and a count above two starts over.
                        if (isMove || countTap != 2) {
                            if (countTap > 2) {
                                countTap = 0;
                            }
                            isScale = false;
                        } else {
                            // Double tap: the pending click is cancelled; a zoomed view goes back
                            // to fit, and an unzoomed view zooms to 8 toward the second tap's down
                            // point, animated while video plays and at once while the frozen frame
                            // is shown.
                            countTap = 0;

                            float surfaceWidth = surfaceViewSize.getWidth();
                            float surfaceHeight = surfaceViewSize.getHeight();
                            onClickHandler.removeCallbacks(onClickRunnable);

                            if (curScaleSize != 1) {
                                post(() -> setWidthHeightSize(isPortraitOrientation));
                            } else {
                                float containerWidth = containerSize.getWidth();
                                float containerHeight = containerSize.getHeight();

                                if (provideControlPanel().isRealVideoSize()) {
                                    if(isPortraitOrientation) {
                                        lineX = ((x - containerWidth) / containerWidth) / 0.9f;
                                        lineY = ((y - containerHeight) / containerHeight) / (((surfaceWidth * heightVideo) / widthVideo / surfaceWidth) - 0.1f);
                                    } else {
                                        lineX = ((x - containerWidth) / containerWidth) / (((surfaceHeight * widthVideo) / heightVideo / surfaceWidth) - 0.1f);
                                        lineY = ((y - containerHeight) / containerHeight) / 0.9f;
                                    }
                                } else {
                                    lineX = ((x - containerWidth) / containerWidth) / 0.9f ;
                                    lineY = ((y - containerHeight) / containerHeight) / 0.9f;
                                }

                                if(isPlayerPlayed) {
                                    setScaleAnimate(8, lineX, lineY);
                                } else {
                                    setScale(8, lineX, lineY);
                                }
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Pinch: the finger distance is compared with the previous move event, not
                        // with the distance at the last scale step, so a pinch whose per-event
                        // change stays within moveLimit never zooms; each event that passes the
                        // threshold changes the zoom by 5%.
                        if (maxScreens > 1) {
                            float scale;
                            float x1 = event.getX(0);
                            float x2 = event.getX(1);
                            float y1 = event.getY(0);
                            float y2 = event.getY(1);
                            float dx = x1 - x2;
                            float dy = y1 - y2;
                            float currentDelta = Math.round(Math.sqrt(dx * dx + dy * dy));
                            if (lastDelta != 0 && Math.abs(lastDelta - currentDelta) > moveLimit) {
                                float bitmapW = vBitmapSize.width();
                                float bitmapH = vBitmapSize.height();
                                if (lastDelta > currentDelta) {
                                    scale = MINUS_SCALE_TOUCH;
                                } else {
                                    scale = PLUS_SCALE_TOUCH;
                                }
                                PlayerConst.Scale result;
                                // Zooming out at scale 1 is treated as RESET without calling
                                // scale, so nothing changes.
                                if(scale == MINUS_SCALE_TOUCH && curScaleSize == 1.0f) {
                                    result = PlayerConst.Scale.RESET;
                                } else {
                                    result = scale(scale, scale);
                                }
                                float dx1, dy1;
                                switch (result) {
                                    case SUCCESS:
                                        // bitmapW and bitmapH were read before scaling, so dx1/dy1
                                        // are half the size change (negative when growing),
                                        // weighted by the focal point; width 1000 at 1.05 gives
                                        // −25, and lineX 0.5 makes it −37.5.
                                        dx1 = (bitmapW - bitmapW * scale) * 0.5f;
                                        dx1 += lineX != 0 ? dx1 * lineX : 0;
                                        dy1 = (bitmapH - bitmapH * scale) * 0.5f;
                                        dy1 += lineY != 0 ? dy1 * lineY : 0;
                                        move(vBitmapSize, dx1, dy1);
                                    case MOVE:
                                        manuallyDrawView(vBitmapSize);
                                        break;
                                }
                                isScale = true;
                                countTap = 0;
                            }
                            lastDelta = currentDelta;
                        } else { //сдвиг
                            // Drag starts only once the finger is moveLimit away from the down
                            // point; from then on, each event moves by the change since the
                            // previous event, limited to the axes getBMMoveDirections allows.
                            float dx = x - iX;
                            float dy = y - iY;
                            float delta = (float) Math.sqrt(dx * dx + dy * dy);
                            if (delta >= moveLimit && lastX != -1 && lastY != -1) {
                                isMove = true;
                                countTap = 0;
                                float mX = 0, mY = 0;
                                switch (getBMMoveDirections(vBitmapSize)) {
                                    case MOVE_ENABLED_WIDTH:
                                        mX = iX - lastX;
                                        break;
                                    case MOVE_ENABLED_HEIGHT:
                                        mY = iY - lastY;
                                        break;
                                    case MOVE_ENABLED:
                                        mX = iX - lastX;
                                        mY = iY - lastY;
                                        break;
                                }
                                if (mX != 0 || mY != 0) {
                                    // Redraws only when the clamped move actually changed the
                                    // position.
                                    if (move(vBitmapSize, mX, mY)) {
                                        manuallyDrawView(vBitmapSize);
                                    }
                                }
                            }
                        }
                        break;
                }
                // Stored after every event type, so the next drag step measures from here.
                lastX = iX;
                lastY = iY;
                return true;
            }
            return false;
        }
    };

    /**
     * Runs from the constructor, so any subclass override reached from here, such as initButtons
     * or provideControlPanel, executes before that subclass's own field initializers have run.
     */
    protected void baseInit() {
        flVideoContainerLandscape = findViewById(R.id.flVideoContainerLandscape);
        flVideoContainerPortrait = findViewById(R.id.flVideoContainerPortrait);
        bufferBar = findViewById(R.id.bufferBar);
        cameraPlayerPreview = findViewById(R.id.cameraPlayerPreview);
        setIsPortraitOrientation(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
        initButtons();
    }

    protected boolean isPortraitOrientation() {
        return isPortraitOrientation;
    }

    /**
     * Switches which frozen-frame viewer is present: the other orientation's viewer is hidden, and
     * the new one is shown only while playback is stopped, because during play the live
     * TextureView is the visible layer.
     */
    protected void setIsPortraitOrientation(boolean newIsPortraitOrientation) {
        isPortraitOrientation = newIsPortraitOrientation;

        //переключаем слои окон
        ImageViewer ivrPortrait = findViewById(R.id.ivrPortrait);
        ImageViewer ivrLandscape = findViewById(R.id.ivrLandscape);

        if (isPortraitOrientation) {
            if(ivrLandscape != null) {
                ivrLandscape.setVisibility(INVISIBLE);
            }
            if (!isPlayerPlayed && ivrPortrait != null) {
                ivrPortrait.setVisibility(VISIBLE);
            }
        } else {
            if(ivrPortrait != null) {
                ivrPortrait.setVisibility(INVISIBLE);
            }
            if (!isPlayerPlayed && ivrLandscape != null) {
                ivrLandscape.setVisibility(VISIBLE);
            }
        }
    }

    public abstract void changeOrientation(boolean newIsPortraitOrientation);

    /**
     * Falls back to the portrait container when the layout has no landscape container.
     */
    protected FrameLayout getCurrentVideoContainer() {
        return flVideoContainerLandscape != null && !isPortraitOrientation
                ? flVideoContainerLandscape
                : flVideoContainerPortrait;
    }

    private ImageViewer getCurrentImageViewer() {
        return isPortraitOrientation
                ? findViewById(R.id.ivrPortrait)
                : findViewById(R.id.ivrLandscape);
    }

    /**
     * Replaces whatever the current container holds with a new TextureView and registers it with
     * the surface provider. surface stays null until the texture becomes available, so getSurface
     * returns null in between.
     */
    private void createPlayerView() {
        surface = null;
        FrameLayout videoDock = getCurrentVideoContainer();
        videoDock.removeAllViews();

        txvSurface = new TextureView(getContext()); //пересоздаем TextureView для плеера

        videoDock.addView(txvSurface, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        surfaceProvider.setTextureView(txvSurface);

        txvSurface.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // Wraps the texture in a Surface and hands it to the provider, which is how
                // subclasses get their render target.
                ABasePlayerFrame.this.surface = new Surface(surface);
                surfaceProvider.onCreate(ABasePlayerFrame.this.surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                ABasePlayerFrame.this.surface = new Surface(surface);
                surfaceProvider.onDestroy(ABasePlayerFrame.this.surface);
                // Returning false means, under the TextureView contract, that the view does not
                // release the SurfaceTexture itself.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });

        // Applies the current scale to the new view at once.
        setTransform(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Deferred to the UI message queue instead of running inside onSizeChanged.
        post(() -> setWidthHeightSize(new Size(w, h)));
    }

    /**
     * Fits the picture to the video's aspect ratio in real-size mode, or fills the container
     * otherwise, and updates fViewSize as the base size for setScale.
     */
    private void changeScaleSurfaceView() {
        if (widthVideo != 0 || heightVideo != 0) {
            FrameLayout vDock = getCurrentVideoContainer();
            float newW = vDock.getWidth();
            float newH = vDock.getHeight();
            if (provideControlPanel().isRealVideoSize()) {
                if(isPortraitOrientation) {
                    // Example: a portrait container of 1080x1920 with 1280x720 video gives 1080 *
                    // 720 / 1280 / 1920 ≈ 0.405, so the rectangle height becomes about 778 and
                    // fViewSize becomes 1080 wide by about 777.6 high.
                    float scale = ((newW * heightVideo) / widthVideo / newH);
                    scale(1, scale);
                    fViewSize = new Size(fViewSize.getWidth(), newH * scale);
                } else {
                    float scale = ((newH * widthVideo) / heightVideo / newW);
                    scale(scale, 1);
                    fViewSize = new Size(newW * scale, fViewSize.getHeight());
                }
            } else {
                // Fill mode: scale(1, 1) leaves the size unchanged but still runs the fill-mode
                // check, and the base size is the whole container.
                scale(1, 1);
                fViewSize = new Size(newW, newH);
            }
            if(vBitmapSize != null) manuallyDrawView(vBitmapSize);
        }
    }


    protected Surface getSurface() {
        return surface;
    }

    protected ISurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    @Override
    public void setCamera(final Camera camera) {
        // Each camera gets a new TextureView and a refit from the current container size, and the
        // preview is shown. Its image is loaded unless the camera's status, used as an index into
        // Camera.Status, is ERROR.
        this.camera = camera;
        createPlayerView();
        setWidthHeightSize(isPortraitOrientation);
        showPreview(true);
        if (camera != null && cameraPlayerPreview != null && Camera.Status.values()[camera.getStatus()] != Camera.Status.ERROR) {
            cameraPlayerPreview.loadPreview(camera.getPreviewUrl(), GlideApp.with(getContext()), null);
        }
    }

    @Override
    public void setPreviewStatus(Camera.Status status) {
        cameraPlayerPreview.setStatus(status);
    }

    protected int getCameraTimeZone() {
        return camera == null ? Const.DEFAULT_TIME_ZONE : camera.getTimeZoneOffset();
    }


    @Override
    public void setFullscreenButtonsMode(boolean isFullscreen) {
        if (isFullscreen) {
            setFullScreenButtonImage();
        } else {
            setNonFullScreenButtonImage();
        }
    }

    @Override
    public void showLoadingProgress(boolean isLoading) {
        if (bufferBar == null) {
            return;
        }
        // The spinner stays hidden while a visible preview is in PENDING status, even during
        // loading.
        final boolean previewPending = cameraPlayerPreview != null
                && cameraPlayerPreview.getVisibility() == VISIBLE
                && cameraPlayerPreview.getCurrentStatus() == Camera.Status.PENDING;
        bufferBar.setVisibility(isLoading && !previewPending ? VISIBLE : GONE);
    }

    public void choiceCreatePlayerSize() {
        // Re-sends the current size mode to the panel's button, then refits the video.
        provideControlPanel().setSizeButtonState(provideControlPanel().isRealVideoSize());
        changeScaleSurfaceView();
    }

    protected void setFullScreenButtonImage() {
        // Deferred to the message queue; the false/true flag reaches changeOrientation through
        // setWidthHeightSize.
        post(() -> setWidthHeightSize(false));
    }

    protected void setNonFullScreenButtonImage() {
        post(() -> setWidthHeightSize(true));
    }

    /**
     * Reads the current container's size and reapplies it. While stopped, if the current viewer's
     * inscribeBitmap() returns true, that viewer is shown and changeOrientation is called with the
     * given flag before the refit.
     */
    private void setWidthHeightSize(boolean isPortrait) {
        FrameLayout vDock = getCurrentVideoContainer();
        int newW = vDock.getWidth();
        int newH = vDock.getHeight();
        final ImageViewer imageViewer = getCurrentImageViewer();
        if (imageViewer != null && imageViewer.inscribeBitmap() && !isPlayerPlayed) {
            imageViewer.setVisibility(VISIBLE);
            changeOrientation(isPortrait);
        }
        setWidthHeightSize(new Size(newW, newH));
    }

    protected void initButtons() {
        // Controls start hidden; a click on the frame toggles them according to lastShowStatus.
        showControls(false);
        setOnClickListener(v -> {
            showControls(!lastShowStatus);
        });

        // Each panel action ends by showing the controls. Full screen refits before notifying the
        // listener, and skips both when no listener is set.
        provideControlPanel().setFullScreenButtonListener(() -> {
            if (fullScreenListener != null) {
                choiceCreatePlayerSize();
                fullScreenListener.invoke();
            }
            showControls(true);
            return null;
        });
        // The listener receives the button's current mode and stores its inverse, persists it
        // through the subclass, then resets the zoom and refits in the new mode.
        provideControlPanel().setSizeButtonListener(isRealVideoSize -> {
            setRealVideoSize(!isRealVideoSize);
            sendStateVideoSizeToCache(!isRealVideoSize);
            initDefaultPosition();
            changeScaleSurfaceView();
            showControls(true);
            return null;
        });
        provideControlPanel().setScreenShotButtonListener(() -> {
            // No screenshot is taken when no listener is set, and a null screenshot is dropped.
            if (onTakeScreenshotListener != null) {
                Bitmap bitmap = getScreenshot();
                if (bitmap != null) {
                    onTakeScreenshotListener.invoke(bitmap);
                }
            }
            showControls(true);
            return null;
        });
        cameraPlayerPreview.setEnableLiveFixDialog(getResources().getBoolean(R.bool.enableLiveFixDialog));
        // Gestures are handled only on the portrait container.
        flVideoContainerPortrait.setOnTouchListener(zoomListener);
    }

    public abstract void sendStateVideoSizeToCache(boolean newVideoSizeState);

    public abstract IPlayerControlPanel provideControlPanel();

    @Override
    public void enableScreenshotBtn(boolean isActive) {
        provideControlPanel().setScreenShotButtonAccessibility(isActive);
    }

    @Override
    public void showScreenshotMessage(String fileName, String albumName, ImageDownloader imageDownloader) {
        // A null file name signals a failed save.
        if (fileName == null) {
            toast(R.string.message_save_screenshot_error);
        } else {
            showSnack(R.string.message_save_screenshot_success, createOpenImageAction(fileName, albumName, imageDownloader));
        }
    }

    private Action createOpenImageAction(String fileName, String albumName, ImageDownloader imageDownloader) {
        Log.d("createOpenImageAction", "fileName = " + fileName);
        return new Action() {

            @Override
            public String getButtonText() {
                return getResources().getString(R.string.action_open);
            }

            @Override
            public void execute() {
                Context context = getContext();
                // Failures to open the file are logged and reported with a toast.
                imageDownloader.showFile(context, fileName, albumName, (throwable, errorMessage) -> {
                    Log.e("ImageDownloader", "Error when open image file " + errorMessage);
                    toast(R.string.message_error_open_image);
                    return null;
                });
            }
        };
    }

    @Override
    public void changeStateMute(boolean isAccessSound, boolean isMuteSound) {
        provideControlPanel().setMuteButtonState(isMuteSound);
        provideControlPanel().setMuteButtonVisibility(isAccessSound);
    }

    @Override
    public void setFullScreenListener(Function0<Unit> fullScreenListener) {
        this.fullScreenListener = fullScreenListener;
    }

    protected void showControls(boolean show) {
        if (onChangeVisibleToolsListener != null) {
            onChangeVisibleToolsListener.invoke(show);
        }
    }

    /**
     * Requires the view to be hosted in an ABaseActivity, because getContext() is cast without a
     * check; the same holds for the String overload and openUrl.
     */
    @Override
    public void showSnack(int msg, Action action) {
        ((ABaseActivity) getContext()).showSnack(getResources().getString(msg), action);
    }

    @Override
    public void showSnack(String msg, Action action) {
        ((ABaseActivity) getContext()).showSnack(msg, action);
    }

    @Override
    public void setOnChangeVisibleToolsListener(Function1<? super Boolean, Unit> listener) {
        onChangeVisibleToolsListener = listener;
    }

    @Override
    public void setOnTakeScreenshotListener(Function1<? super Bitmap, Unit> listener) {
        onTakeScreenshotListener = listener;
    }


    @Override
    public void setKeepScreenOn(boolean keepScreenOn) {
        Context context = getContext();
        // The window flag is changed only when the value differs and the context is an Activity;
        // otherwise isKeepScreenOn stays as it is, so a later call tries again.
        if (isKeepScreenOn != keepScreenOn && context instanceof Activity) {
            isKeepScreenOn = keepScreenOn;
            Window window = ((Activity) context).getWindow();
            if (keepScreenOn) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }


    @Override
    public void changeState(PlayerConst.State state) {
        switch (state) {
            // PLAY hides the frozen frame and reveals the live TextureView.
            case PLAY:
                isPlayerPlayed = true;
                final ImageViewer ivr = getCurrentImageViewer();
                if (ivr != null) {
                    ivr.setVisibility(INVISIBLE);
                    txvSurface.setVisibility(View.VISIBLE);
                }
                break;
            case PAUSE:
            case BUFFER:
            case COMPLETE:
                // On pause, buffering or completion, the last rendered frame is copied into the
                // frozen-frame viewer with the scale matrix plus the current offset, so the still
                // image lines up with the zoomed video; if no frame can be read, the views stay as
                // they are.
                isPlayerPlayed = false;
                final ImageViewer imageViewer = getCurrentImageViewer();
                if (imageViewer != null && txvSurface != null) {
                    Bitmap bitmap = txvSurface.getBitmap();
                    if (bitmap != null) {
                        imageViewer.setBitmap(bitmap);
                        // A copy, so the stored scale-only matrix keeps no translation.
                        Matrix matrix = new Matrix(this.matrix);
                        matrix.postTranslate(matrixLeft, matrixTop);
                        imageViewer.setTransform(matrix);
                        imageViewer.setVisibility(VISIBLE);
                        txvSurface.setVisibility(INVISIBLE);
                    }
                }
                break;
        }
    }

    @Override
    public void openUrl(String url) {
        ((ABaseActivity) getContext()).openUrl(url);
    }

    @Override
    public void setRealVideoSize(boolean isRealVideoSize) {
        provideControlPanel().setSizeButtonState(isRealVideoSize);
    }

    @Override
    public void setSizeVideo(int w, int h) {
        widthVideo = w;
        heightVideo = h;
        // A new video size refits only when not zoomed, so the user's zoom survives a resolution
        // change.
        if (!hasZoom())
            post(() -> setWidthHeightSize(isPortraitOrientation));
    }

    public void setContainerVisibility(int visibility) {
        ImageViewer imageViewer = getCurrentImageViewer();
        if (imageViewer != null) {
            imageViewer.setVisibility(visibility);
        }
    }

    protected void hideControls() {
        // Restarts the timer: a pending hide is dropped before the new one is posted.
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, HIDE_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels any pending hide and clears the surface provider before detaching.
        handler.removeCallbacks(hideRunnable);
        surfaceProvider.clear();
        super.onDetachedFromWindow();
    }

    private boolean hasZoom() {
        return curScaleSize != 1.0f;
    }

    @Deprecated
    private interface OnCompleteListener {
        void OnCompleted();
    }

    /**
     * Returns the frozen-frame viewer's bitmap, not the live video.
     */
    public Bitmap getBitmap() {
        final ImageViewer imageViewer = getCurrentImageViewer();
        return imageViewer == null ? null : imageViewer.getBitmap();
    }
    /**
     * Output size is the picture rectangle capped at the TextureView size, e.g. a 3000x1700 zoomed
     * rectangle on a 1080x608 view gives 1080x608; the whole current TextureView frame is resized,
     * not cropped, to that size. Returns null when there is no rectangle, no view, no frame or a
     * zero size.
     */
    public Bitmap getScreenshot() {
        if (vBitmapSize == null) return null;
        int w = (int) vBitmapSize.width();
        int h = (int) vBitmapSize.height();
        if(txvSurface == null) {
            return null;
        }
        if(w > txvSurface.getWidth()) {
            w = txvSurface.getWidth();
        }
        if(h > txvSurface.getHeight()) {
            h = txvSurface.getHeight();
        }
        return h > 0 && w > 0 && txvSurface.getBitmap() != null
                ? Bitmap.createScaledBitmap(txvSurface.getBitmap(), w, h, false)
                : null;
    }
}
