/*
 * Supplies a PublishSubject of CameraBilling to the Dagger graph, delegating each get call to
 * CommonAppModule.publishSubjectCameraBilling.
 */
package info.zalvirex.app_common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_domain.billing.CameraBilling;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class CommonAppModule_PublishSubjectCameraBillingFactory implements Factory<PublishSubject<CameraBilling>> {
  private final CommonAppModule module;

  public CommonAppModule_PublishSubjectCameraBillingFactory(CommonAppModule module) {
    this.module = module;
  }

  @Override
  public PublishSubject<CameraBilling> get() {
    // A PublishSubject delivers items only to observers subscribed to that same instance at
    // emission time. Senders and receivers therefore need one shared subject, and this factory
    // does no caching to provide it.
    return publishSubjectCameraBilling(module);
  }

  public static CommonAppModule_PublishSubjectCameraBillingFactory create(CommonAppModule module) {
    return new CommonAppModule_PublishSubjectCameraBillingFactory(module);
  }

  public static PublishSubject<CameraBilling> publishSubjectCameraBilling(CommonAppModule instance) {
    // A null subject from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.publishSubjectCameraBilling());
  }
}
