/*
 * Styling for a timeline text label: its size, paddings, a date format or fixed text, a Paint for
 * the text and a TimeLineDrawable for its background. The nested Builder fills in the size, top
 * padding, text Paint and background drawable, and leaves the text, format and bottom padding
 * null.
 */
package com.rallerel.eac.timelineview;

import android.graphics.Paint;

import java.text.SimpleDateFormat;

public class TimeLineTextStyleable {
    private int textSize;
    private Float paddingTop;
    private Float paddingBottom;
    private String text;
    private SimpleDateFormat format;
    private Paint paintSolid;
    private TimeLineDrawable drawable;

    public Paint getPaintSolid() {
        return this.paintSolid;
    }

    public void setPaintSolid(Paint paintSolid) {
        this.paintSolid = paintSolid;
    }

    public Float getPaddingTop() {
        return this.paddingTop;
    }

    public void setPaddingTop(Float paddingTop) {
        this.paddingTop = paddingTop;
    }

    public TimeLineDrawable getDrawable() {
        return this.drawable;
    }

    public void setDrawable(TimeLineDrawable drawable) {
        this.drawable = drawable;
    }

    public Float getPaddingBottom() {
        return this.paddingBottom;
    }

    public void setPaddingBottom(Float paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public SimpleDateFormat getFormat() {
        return this.format;
    }

    public void setFormat(SimpleDateFormat format) {
        this.format = format;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextSize() {
        return this.textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public static class Builder {
        /**
         * Defaults come partly from these initializers and partly from the constructor; both run
         * before any setter call.
         */
        private int textSize = 40;
        private float paddingTop = 0.62F;
        /**
         * The default background colour lacks alpha bits, and Paint.setColor takes it as given.
         */
        private int textColor = 0xFFACAAAA;
        private Paint.Align textAlign;
        private boolean isAntiAlias;
        private int corners;
        private boolean isFakeBoldText;
        private int backgroundColor;

        public TimeLineTextStyleable.Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        /**
         * Stored as a float here, then boxed into the style's Float field by build.
         */
        public TimeLineTextStyleable.Builder setPaddingTop(float paddingTop) {
            this.paddingTop = paddingTop;
            return this;
        }

        public TimeLineTextStyleable.Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public TimeLineTextStyleable.Builder setTextAlign(Paint.Align textAlign) {
            this.textAlign = textAlign;
            return this;
        }

        public TimeLineTextStyleable.Builder setAntiAlias(boolean isAntiAlias) {
            this.isAntiAlias = isAntiAlias;
            return this;
        }

        public TimeLineTextStyleable.Builder setFakeBoldText(boolean isFakeBoldText) {
            this.isFakeBoldText = isFakeBoldText;
            return this;
        }

        public TimeLineTextStyleable.Builder setCorners(int corners) {
            this.corners = corners;
            return this;
        }

        public TimeLineTextStyleable.Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /**
         * Each call creates fresh Paint and drawable objects, so styles built from one builder
         * never share them. The text size goes to the style and is not applied to the text Paint.
         */
        public TimeLineTextStyleable build() {
            TimeLineTextStyleable style = new TimeLineTextStyleable();
            style.setTextSize(this.textSize);
            style.setPaddingTop(this.paddingTop);
            Paint paint = new Paint();
            paint.setColor(this.textColor);
            // CENTER, the constructor's default, makes the x position passed to drawText mark the
            // centre of the label.
            paint.setTextAlign(this.textAlign);
            paint.setAntiAlias(this.isAntiAlias);
            paint.setFakeBoldText(this.isFakeBoldText);
            style.setPaintSolid(paint);
            TimeLineDrawable drawable = new TimeLineDrawable();
            // Corners default to 2, and the value is passed to the drawable as is.
            drawable.setCorners(this.corners);
            Paint solidPaint = new Paint();
            // Android colour ints are ARGB, so the default 0x232323 has a zero alpha byte and this
            // background Paint draws fully transparent unless setBackgroundColor supplies an
            // alpha.
            solidPaint.setColor(this.backgroundColor);
            drawable.setPaint(solidPaint);
            style.setDrawable(drawable);
            return style;
        }

        /**
         * Sets the remaining defaults: centred, anti-aliased, fake-bold text, corners of 2 and a
         * background of 0x232323.
         */
        public Builder() {
            this.textAlign = Paint.Align.CENTER;
            this.isAntiAlias = true;
            this.corners = 2;
            this.isFakeBoldText = true;
            this.backgroundColor = 0x232323;
        }
    }
}
