/*
 * Populates the App object's injectable fields. injectMembers sets the androidInjector inherited
 * from DaggerApplication, then App's own dispatchingAndroidInjector, then statService. Each value
 * is fetched from its provider at call time. Two of the providers have the identical type
 * Provider<DispatchingAndroidInjector<Object>> but feed different fields; they may or may not
 * return the same injector object.
 */
package info.zalvirex.vckuz.app;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.statistics.StatService;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  /**
   * Feeds the DaggerApplication base-class field; dispatchingAndroidInjectorProvider below feeds
   * App's own field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * It has the same type as androidInjectorProvider, so swapping the first two constructor or
   * create arguments compiles silently and routes each injector to the other field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<StatService> statServiceProvider;

  public App_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<StatService> statServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.statServiceProvider = statServiceProvider;
  }

  public static MembersInjector<App> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<StatService> statServiceProvider) {
    return new App_MembersInjector(
        androidInjectorProvider, dispatchingAndroidInjectorProvider, statServiceProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // The inherited field is set before App's own fields, following superclass-first order.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectStatService(instance, statServiceProvider.get());
  }

  /**
   * Static setter that writes App's package-visible field directly, without a null check.
   */
  public static void injectDispatchingAndroidInjector(
      App instance, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  /**
   * Stores the StatService as given; injectMembers calls this last, after both injectors are set.
   */
  public static void injectStatService(App instance, StatService statService) {
    instance.statService = statService;
  }
}
