/*
 * Styling for one timeline layout: a solid Paint, whether time titles are shown, and optional
 * paddings and corner radius.
 */
package com.rallerel.eac.timelineview;

import android.graphics.Paint;

public class TimeLineStyleable {
    private boolean isShowTimeTitles;
    /**
     * The padding and radius fields are boxed Floats that stay null unless set, so code reading
     * them must check for null before unboxing.
     */
    private Float paddingTop;
    private Float paddingBottom;
    private Paint paintSolid;
    private Float cornerRadius;

    public Float getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingBottom(Float paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public boolean isShowTimeTitles() {
        return this.isShowTimeTitles;
    }

    public void setShowTimeTitles(boolean isShowTimeTitles) {
        this.isShowTimeTitles = isShowTimeTitles;
    }

    public Paint getPaintSolid() {
        return this.paintSolid;
    }

    /**
     * Stores the reference, so later changes made to that Paint show in this style.
     */
    public void setPaintSolid(Paint paintSolid) {
        this.paintSolid = paintSolid;
    }

    public Float getPaddingTop() {
        return this.paddingTop;
    }

    public void setPaddingTop(Float paddingTop) {
        this.paddingTop = paddingTop;
    }

    public Float getCornerRadius() {
        return this.cornerRadius;
    }

    public void setCornerRadius(Float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

}
