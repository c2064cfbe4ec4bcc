/*
 * A mutable time span in epoch milliseconds that keeps begin, interval and end consistent.
 * Changing the begin or the end recomputes the interval, while changing the interval moves the
 * end. Date copies of the begin and end are kept next to the long values.
 */
package com.rallerel.eac.timelineview;

import java.util.Date;

public class TimeLineData implements ITimeLineData {
    private long begin;
    private long interval;
    private long end;
    int type;
    float pxLength;
    private Date beginDate;

    @Override
    public void setBeginDate(Date beginDate) {

        setBegin(beginDate);
    }

    /**
     * Rejects a negative begin or interval. A begin of 1000 with an interval of 500 gives an end
     * of 1500.
     */
    public TimeLineData(
            long begin,
            long interval,
            int type
    ) {
        if(begin < 0 || interval < 0)
            throw new IllegalArgumentException("Invalid params");
        this.begin = begin;
        beginDate = new Date(begin);
        this.interval = interval;
        this.end = begin + interval;
        endDate = new Date(end);
        this.type = type;
    }

    @Override
    public long getBegin() {
        return this.begin;
    }

    @Override
    public Date getBeginDate() {
        return this.beginDate;
    }



    /**
     * The end stays fixed while the interval shrinks or grows. The difference is cast to int
     * first, so spans longer than Integer.MAX_VALUE milliseconds wrap around.
     */
    @Override
    public void setBegin(long begin) {
        this.begin = begin;
        this.interval = (int) (this.end - begin);
        this.beginDate = new Date(begin);
    }

    @Override
    public void setBegin(Date begin) {
        this.beginDate = begin;
        this.begin = begin.getTime();
        this.interval = (int) (this.end - this.begin);
    }

    @Override
    public long getInterval() {
        return interval;
    }

    /**
     * The begin stays fixed, so a begin of 1000 with an interval of 200 moves the end to 1200.
     */
    @Override
    public void setInterval(int interval) {
        this.end = this.begin + (this.interval = interval);
        this.endDate = new Date(end);

    }

    @Override
    public long getEnd() {
        return end;
    }

    @Override
    public void setEnd(long end) {
        this.interval = (int) (end - this.begin);
        this.end = end;
        this.endDate = new Date(end);
    }

    @Override
    public Date getEndDate() {
        return endDate;
    }

    /**
     * Keeps the caller's Date instance, so later changes to that object alter endDate but not end.
     */
    @Override
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
        this.end = endDate.getTime();
        this.interval = (int) (this.end - begin);
    }

    private Date endDate;


    /**
     * Inclusive at both ends: for a span from 1000 to 1500, 1500 is contained and 1501 is not.
     */
    @Override
    public boolean contains(long time) {
        return this.begin <= time && time <= this.end;
    }

    @Override
    public boolean contains(Date date) {
        return contains(date.getTime());
    }

    @Override
    public void setPxLenght(float pxLength) {
        this.pxLength = pxLength;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return this.type;
    }

    @Override
    public float getPxLenght() {
        return this.pxLength;
    }
}
