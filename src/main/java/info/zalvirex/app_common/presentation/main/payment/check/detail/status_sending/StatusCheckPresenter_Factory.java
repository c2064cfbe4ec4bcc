/*
 * Creates StatusCheckPresenter objects, which need no dependencies, so create() returns one shared
 * factory instead of allocating a new one.
 */
package info.zalvirex.app_common.presentation.main.payment.check.detail.status_sending;

import dagger.internal.Factory;

public final class StatusCheckPresenter_Factory implements Factory<StatusCheckPresenter> {
  @Override
  public StatusCheckPresenter get() {
    return newInstance();
  }

  public static StatusCheckPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StatusCheckPresenter newInstance() {
    return new StatusCheckPresenter();
  }

  /**
   * The nested holder means INSTANCE is built only when create() first loads this class, and the
   * JVM initializes it once.
   */
  private static final class InstanceHolder {
    private static final StatusCheckPresenter_Factory INSTANCE = new StatusCheckPresenter_Factory();
  }
}
