/*
 * Groups timeline items into layouts keyed by a string that the subclass chooses, creating each
 * layout on first use, and calls a registered callback after every public change. Subclasses
 * supply the key for an item and the layout for a new key. setCallBack must run before any add or
 * clean call, or onDataChanged throws.
 */
package com.rallerel.eac.timelineview;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ATimeLineViewAdapter {
    private Function0<Unit> onDataChanged;
    HashMap<String, TimeLineLayout> layouts = new HashMap<>();
    public HashMap<String, TimeLineLayout> getLayouts() {
        return this.layouts;
    }

    /**
     * Looks up the item's key. On a miss it asks the subclass for a layout, gives it an empty
     * CopyOnWriteArrayList and stores it, so the layout returned always has a non-null list.
     */
    private TimeLineLayout getLayout(TimeLineData item){
        String key = this.getKeyByItem(item);
        TimeLineLayout layout = this.layouts.get(key);
        if(layout == null) {
            TimeLineLayout newLayout = this.createTimeLine(key);
            newLayout.setData(new CopyOnWriteArrayList<>());
            this.layouts.put(key, newLayout);
        }

        return this.layouts.get(key);
    }

    private void addToTimeLine(TimeLineData data) {
        // skip items already present in any layout
        for(TimeLineLayout l : this.layouts.values()) {
            // contains relies on equals, which TimeLineData does not override, so only the same
            // instance counts as present.
            if(l.getData().contains(data)) {
                return;
            }
        }


        TimeLineLayout layout = this.getLayout(data);

        layout.getData().add(data);
    }

    public final void addDataToTimeLine(TimeLineData item) {
        this.addToTimeLine(item);
        this.onDataChanged();
    }

    /**
     * The callback fires once after the whole list, not once per item.
     */
    public final void addDataToTimeLine(List<TimeLineData> items) {
        for (int i = 0; i < items.size() ; i++) {
            this.addToTimeLine(items.get(i));
        }
        this.onDataChanged();
    }

    public final void cleanData() {
        this.layouts.clear();
        this.onDataChanged();
    }

    void setCallBack(Function0<Unit> onDataChanged) {
        this.onDataChanged = onDataChanged;
    }

    void onDataChanged() {
        Function0<Unit> onDataChanged = this.onDataChanged;
        Objects.requireNonNull(onDataChanged, "onDataChanged is null!");
        onDataChanged.invoke();
    }

    protected abstract TimeLineLayout createTimeLine(String key);

    protected abstract String getKeyByItem(TimeLineData item);

}
