/*
 * Holds an interval paired with the pixel length drawn for it. Its constructor is package-private,
 * so only code in this package creates instances.
 */
package com.rallerel.eac.timelineview;

public class PxData {

    private long interval;

    private float pxLength;

    PxData(long interval, float pxLength) {
        this.interval = interval;
        this.pxLength = pxLength;

    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public float getPxLength() {
        return pxLength;
    }

    public void setPxLength(float pxLength) {
        this.pxLength = pxLength;
    }
}
