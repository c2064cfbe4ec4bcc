/*
 * Contract for a time span in epoch milliseconds that can be set through its begin, end or
 * interval, with a type code and a pixel length used for drawing.
 */
package com.rallerel.eac.timelineview;

import java.util.Date;

public interface ITimeLineData {

    long getBegin();
    Date getBeginDate();

    void setBeginDate(Date beginDate);

    void setBegin(long begin);
    void setBegin(Date begin);

    long getInterval();
    void setInterval(int interval);

    long getEnd();

    void setEnd(long end);
    Date getEndDate();

    void setEndDate(Date endDate);

    boolean contains(long time);
    boolean contains(Date date);

    void setPxLenght(float pxLength);

    void setType(int type);
    int getType();

    float getPxLenght();
}
