/*
 * Draws one rounded rectangle whose bounds callers edit in place through the returned RectF; the
 * radius and paint are set beforehand.
 */
package com.rallerel.eac.timelineview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Rounded rectangle drawn behind a time label: the caller sets its bounds through getRectF.
 */
public class TimeLineDrawable {
    private final RectF rectF = new RectF();
    private int corners;
    private Paint paint;

    public RectF getRectF() {
        return rectF;
    }

    public void setCorners(int corners) {
        this.corners = corners;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public void draw(Canvas canvas) {
        // The same radius is used on both axes, so the corners are circular; 0 gives square
        // corners.
        canvas.drawRoundRect(rectF, corners, corners, paint);
    }
}
