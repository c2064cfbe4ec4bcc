/*
 * Holds the display settings of one TimeLineView. Setters that change what is drawn raise the
 * isChanged flag, store the value and call the view's manuallyDrawView, so the view can read
 * isChanged() while it redraws; most of them clear the flag afterwards. Out-of-range input is
 * either dropped silently or rejected with an IllegalArgumentException, depending on the setter.
 */
package com.rallerel.eac.timelineview;

import java.util.concurrent.atomic.AtomicBoolean;

public class TimeLineConfig {
    private final TimeLineView view;
    private int countIntermediate = 5;
    private float selectPosition;
    private ScaleType scaleType = ScaleType.PER_SEC_30;
    private int textSize;
    private float dataTopPadding;
    private float topPadding;
    private int intervalLineWidth = 1;
    private PinType pinType = PinType.CIRCLE;
    private int mainPinSize;
    TimeLineConfig(TimeLineView view) {
        this.view = view;
    }

    public int getCountIntermediate() {
        return this.countIntermediate;
    }

    /**
     * Values below 2 are dropped without error, and the previous count is kept.
     */
    public void setCountIntermediate(int count) {
        if(count < 2)
            return;
        this.countIntermediate = count;
    }

    public float getSelectPosition() {
        return selectPosition;
    }

    /**
     * Both ends are allowed, so 0 and 1 pass while 1.01 throws. No redraw is triggered.
     */
    public void setSelectPosition(float selectPosition) {
        if(selectPosition < 0 || 1 < selectPosition) {
           throw new IllegalArgumentException("Only [0, 1] interval");
        }
        this.selectPosition = selectPosition;
    }

    public int getDefPinInterval() {
        return defPinInterval;
    }

    /**
     * Zero and negative values are ignored. A valid value is stored while isChanged is true, so
     * the redraw sees the flag set.
     */
    public void setDefPinInterval(int defPinInterval) {
        if(defPinInterval < 1)
            return;
        isChanged.set(true);
        this.defPinInterval = defPinInterval;
        view.manuallyDrawView();
        isChanged.set(false);


    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ScaleType scaleType) {
        this.isChanged.set(true);
        this.scaleType = scaleType;
        view.manuallyDrawView();
    }

    public float getTopPadding() {
        return topPadding;
    }

    public void setTopPadding(float topPadding) {
        if(topPadding < 0 || topPadding > 1) {
            throw new IllegalArgumentException("Only [0, 1] interval");
        }
        this.topPadding = topPadding;
    }

    public int getMainPinSize() {
        return mainPinSize;
    }

    public void setMainPinSize(int mainPinSize) {
        this.isChanged.set(true);
        this.mainPinSize = mainPinSize;
        view.manuallyDrawView();
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        if(textSize < 1)
            return;
        isChanged.set(true);
        this.textSize = textSize;
        view.manuallyDrawView();
        isChanged.set(false);

    }

    public float getDataTopPadding() {
        return dataTopPadding;
    }

    public void setDataTopPadding(float dataTopPadding) {
        isChanged.set(true);
        this.dataTopPadding = dataTopPadding;
        view.manuallyDrawView();
        isChanged.set(false);
    }

    public PinType getPinType() {
        return pinType;
    }

    public void setPinType(PinType pinType) {
        isChanged.set(true);
        this.pinType = pinType;
        view.manuallyDrawView();
        isChanged.set(false);

    }

    public int getIntervalLineWidth() {
        return intervalLineWidth;
    }

    /**
     * Stored without a redraw or a flag change; values below 1 are ignored.
     */
    public void setIntervalLineWidth(int intervalLineWidth) {
        if(intervalLineWidth < 1)
            return;
        this.intervalLineWidth = intervalLineWidth;
    }

    public boolean isChanged() {
        return isChanged.get();
    }

    /**
     * Shared between the setters and the drawing code. It is an AtomicBoolean so that a read from
     * another thread sees the latest state.
     */
    private volatile AtomicBoolean isChanged = new AtomicBoolean(false);

    private int defPinInterval;

    public float getPixelWeight() {
        return pixelWeight;
    }

    public void setPixelWeight(float pixelWeight) {
        this.pixelWeight = pixelWeight;
    }

    /**
     * Starts at -1, and the setter accepts any value without checks.
     */
    private float pixelWeight = -1;

    private float fps = 60;

    public float getFps() {
        return fps;
    }

    /**
     * A negative rate clamps both fields to zero. Otherwise the timeout is one second in
     * nanoseconds divided by fps: 60 gives 1e9/60 ≈ 16666666.7, which rounds to 16666667. Zero
     * takes the else branch, where the float division yields infinity and Math.round returns
     * Integer.MAX_VALUE.
     */
    public void setFps(float fps) {
        if(fps < 0) {
            this.fps = 0;
            this.fpsTimeout = 0;
        } else {
            this.fps = fps;
            // frame timeout in nanoseconds
            this.fpsTimeout = (long)Math.round(1000*1000*1000 / fps);
        }
    }

    public long getFpsTimeout() {
        return fpsTimeout;
    }

    /**
     * Field initializers run in textual order, so fps already holds 60 here. Placed above fps,
     * this line would see 0 and get Integer.MAX_VALUE.
     */
    private long fpsTimeout = (long)Math.round(1000*1000*1000 / fps);

    public static enum PinType {
        CIRCLE(1),
        LINE(2);

        private final int index;
        PinType(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        /**
         * Searches the values by index; any index other than 1 or 2 throws
         * IllegalArgumentException.
         */
        static PinType fromIndex(int index) {
            for (TimeLineConfig.PinType type: TimeLineConfig.PinType.values()){
                if(type.index == index)
                    return type;
            }

            throw new IllegalArgumentException();

        }
    }

    public static enum ScaleType {
        PER_SEC_5(5),
        PER_SEC_15(15),
        PER_SEC_30(30),
        PER_MIN_1(60),
        PER_MIN_5(300),
        PER_MIN_15(900),
        PER_MIN_30(1800);

        private final long seconds;
        private final int minutes;

        /**
         * minutes holds whole minutes from integer division and is 0 below one minute: 30 gives 0,
         * 300 gives 5, and 900 gives 15.
         */
        ScaleType(int seconds) {
            this.seconds = seconds;
            this.minutes = seconds < 60 ? 0 : seconds/60;
        }

        long getSeconds() {
            return this.seconds;
        }

        int getMinutes() {
            return this.minutes;
        }

         /**
          * Needs an exact match on seconds; a value not listed, such as 45, throws
          * IllegalArgumentException.
          */
         static ScaleType fromSeconds(int seconds) {
             for (ScaleType type: ScaleType.values()){
                 if(type.getSeconds() == seconds)
                     return type;
             }
             throw new IllegalArgumentException();
        }
    }
}
