/*
 * Turns raw sensor angles into portrait or landscape changes with hysteresis and reports them to a
 * single listener, but only while the system auto-rotate setting is on. previousOrientation starts
 * at 0 and is seeded from the current configuration on the first known angle. previousAngle keeps
 * the last angle, so a switch fires only when a boundary is crossed. Callbacks flow only after the
 * inherited enable is called, and release stops them.
 */
package info.zalvirex.app_common.presentation.main.cameras.detail.common;

import android.content.Context;
import android.content.res.Configuration;
import android.provider.Settings;
import android.view.OrientationEventListener;

public class OrientationManager extends OrientationEventListener {
    private Context context;
    private OrientationChangeListener orientationChangeListener;

    private int previousOrientation;
    private int previousAngle;

    public OrientationManager(Context context) {
        super(context);
        this.context = context;
    }

    public void release() {
        orientationChangeListener = null;
        disable();
    }

    @Override
    public void onOrientationChanged(int angle) {
        // The base class reports an unknown angle when the device lies near flat; skipping it
        // leaves previousAngle untouched.
        if (angle == ORIENTATION_UNKNOWN) return;

        if (previousOrientation == 0) {
            this.previousOrientation = this.context.getResources().getConfiguration().orientation;
            if (orientationChangeListener != null && isAccelerometerRotationEnabled()) {
                this.orientationChangeListener.onOrientationChanged(this.previousOrientation);
            }
        }
        // Switch only when the angle crosses a threshold, so small tilts near the border don't flip orientation
        if (previousOrientation == Configuration.ORIENTATION_LANDSCAPE
                && (previousAngle > 10 && angle <= 10
                || (previousAngle < 350 && previousAngle >= 270 && angle >= 350))) {
            if (orientationChangeListener != null && isAccelerometerRotationEnabled()) {
                this.orientationChangeListener.onOrientationChanged(Configuration.ORIENTATION_PORTRAIT);
            }
            // Example: in landscape, previous 20 and angle 5, or previous 340 and angle 355, both
            // set portrait.
            previousOrientation = Configuration.ORIENTATION_PORTRAIT;
        }

        if (previousOrientation == Configuration.ORIENTATION_PORTRAIT) {
            // Example: in portrait, previous 85 and angle 95 gives landscape, and so do previous
            // 290 and angle 275; previous 300 and angle 285 does not.
            if (previousAngle < 90 && angle >= 90 && angle <= 270 || previousAngle > 280 && angle <= 280 && angle > 180) {
                if (orientationChangeListener != null && isAccelerometerRotationEnabled()) {
                    this.orientationChangeListener.onOrientationChanged(Configuration.ORIENTATION_LANDSCAPE);
                }
                previousOrientation = Configuration.ORIENTATION_LANDSCAPE;
            }
        }
        previousAngle = angle;
    }

    private boolean isAccelerometerRotationEnabled() {
        boolean isEnabled = false;
        try {
            // Reads the auto-rotate setting with a default of 0, so a missing value or any thrown
            // exception counts as disabled.
            isEnabled = Settings.System.getInt(context.getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isEnabled;
    }

    public void setOrientationChangedListener(OrientationChangeListener orientationChangedListener) {
        this.orientationChangeListener = orientationChangedListener;
    }

    public interface OrientationChangeListener {

        void onOrientationChanged(int orientation);

    }

}
