/*
 * Fills in a RecordListFragment's dependencies from two providers kept at construction.
 * injectMembers fetches one value from each provider and assigns it, the Android injector first
 * through the base-fragment helper, then the presenter through injectPresenter.
 */
package info.zalvirex.app_common.presentation.records;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class RecordListFragment_MembersInjector implements MembersInjector<RecordListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RecordListPresenter> presenterProvider;

  public RecordListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RecordListPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecordListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RecordListPresenter> presenterProvider) {
    return new RecordListFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RecordListFragment instance) {
    // The base class's Android injector field is filled before the presenter provider is called;
    // whatever either provider returns, null included, is assigned unchecked.
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Being static, this can set a presenter obtained elsewhere; the direct write relies on
   * RecordListFragment exposing presenter as a non-private field in this package.
   */
  public static void injectPresenter(
      RecordListFragment instance, RecordListPresenter presenter) {
    instance.presenter = presenter;
  }
}
