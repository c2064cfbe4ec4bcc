/*
 * Populates a ScheduleSettingsFragment's injectable fields from two providers held since
 * construction. Nothing is resolved until injectMembers is called. It takes the Android injector
 * and hands it to ABaseFragment_MembersInjector for the inherited field, then takes a presenter
 * and assigns it through injectPresenter. injectPresenter is static and writes the field directly,
 * so a presenter can be set without the full injection pass.
 */
package info.zalvirex.app_common.presentation.settings.schedule;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class ScheduleSettingsFragment_MembersInjector implements MembersInjector<ScheduleSettingsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ScheduleSettingsPresenter> presenterProvider;

  public ScheduleSettingsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ScheduleSettingsPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScheduleSettingsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ScheduleSettingsPresenter> presenterProvider) {
    return new ScheduleSettingsFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ScheduleSettingsFragment instance) {
    // Inherited field before own field: the base-fragment injector is set first, and both
    // providers are asked for values only at this point, once per injectMembers call.
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ScheduleSettingsFragment instance,
      ScheduleSettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
