/*
 * Groups a list of timeline items with the styling used to draw them, an optional drawable id and
 * a type string. The Builder creates only the styling; the data list stays null until a caller,
 * such as the adapter's getLayout, sets one.
 */
package com.rallerel.eac.timelineview;

import android.graphics.Paint;

import java.util.List;

public class TimeLineLayout {
    private int drawableId;
    private String typeDrow;
    private List<ITimeLineData> data;
    private TimeLineStyleable styleable;
    public int getDrawableId() {
        return this.drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public String getTypeDrow() {
        return this.typeDrow;
    }

    public void setTypeDrow(String typeDrow) {
        this.typeDrow = typeDrow;
    }

    public List<ITimeLineData> getData() {
        return this.data;
    }

    public void setData(List<ITimeLineData> data) {
        this.data = data;
    }

    public TimeLineStyleable getStyleable() {
        return styleable;
    }

    public void setStyleable(TimeLineStyleable styleable) {
        this.styleable = styleable;
    }

    public static class Builder{
        /**
         * The default colour value is fully opaque, and Paint takes it as given.
         */
        private int timeLineColor = 0xFFFFAB00;
        public TimeLineLayout.Builder setTimeLineColor(int value) {
            timeLineColor = value;
            return this;
        }
        /**
         * Each call creates a new Paint in the chosen colour and turns time titles on. The
         * paddings and corner radius stay null, and the drawable id stays 0.
         */
        public TimeLineLayout build(){
            TimeLineLayout layout = new TimeLineLayout();
            TimeLineStyleable styleable = new TimeLineStyleable();
            Paint paint = new Paint();
            paint.setColor(timeLineColor);
            styleable.setPaintSolid(paint);
            styleable.setShowTimeTitles(true);
            layout.setStyleable(styleable);
            return layout;
        }
    }

}
