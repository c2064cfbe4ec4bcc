/*
 * Passes a click on to onDebouncedClick only when that same view was not clicked within the
 * interval, which defaults to 1000 ms.
 */
package info.zalvirex.app_common.presentation.main.cameras.players.archive;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class DebouncedOnClickListener implements View.OnClickListener {

    private final long minimumIntervalMillis;
    /**
     * Weak keys let views be garbage-collected without being removed from this map.
     */
    private Map<View, Long> lastClickMap;

    public DebouncedOnClickListener() {
        this.minimumIntervalMillis = 1000;
        this.lastClickMap = new WeakHashMap<View, Long>();
    }

    public DebouncedOnClickListener(long minimumIntervalMillis) {
        this.minimumIntervalMillis = minimumIntervalMillis;
        this.lastClickMap = new WeakHashMap<View, Long>();
    }

    @Override
    public void onClick(View view) {
        Long previousClickTimestamp = lastClickMap.get(view);
        long currentTimestamp = SystemClock.uptimeMillis();

        // The time is stored even for dropped clicks, so steady tapping keeps extending the quiet
        // period. With 1000 ms, clicks at 0, 600 and 1200 fire only at 0, and a gap of exactly
        // 1000 is also dropped.
        lastClickMap.put(view, currentTimestamp);
        if(previousClickTimestamp == null  ||  Math.abs(currentTimestamp - previousClickTimestamp) > minimumIntervalMillis) {
            onDebouncedClick(view);
        }
    }

    abstract public void onDebouncedClick(View v);
}
