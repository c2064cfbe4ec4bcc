/*
 * Supplies CompleteAddingCameraPresenter, which needs no dependencies: a single factory object,
 * reached through create(), builds a new presenter on every get().
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.complete;

import dagger.internal.Factory;

public final class CompleteAddingCameraPresenter_Factory implements Factory<CompleteAddingCameraPresenter> {
    @Override
    public CompleteAddingCameraPresenter get() {
        return newInstance();
    }

    public static CompleteAddingCameraPresenter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CompleteAddingCameraPresenter newInstance() {
        return new CompleteAddingCameraPresenter();
    }

    /**
     * Holder idiom: the JVM creates INSTANCE lazily on first use of create(), thread-safely and
     * without explicit locking.
     */
    private static final class InstanceHolder {
        private static final CompleteAddingCameraPresenter_Factory INSTANCE = new CompleteAddingCameraPresenter_Factory();
    }
}
