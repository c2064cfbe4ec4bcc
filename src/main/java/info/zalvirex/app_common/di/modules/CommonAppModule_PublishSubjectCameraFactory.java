/*
 * Supplies a PublishSubject of Camera to the Dagger graph, delegating each get call to
 * CommonAppModule.publishSubjectCamera.
 */
package info.zalvirex.app_common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_domain.cameras.Camera;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class CommonAppModule_PublishSubjectCameraFactory implements Factory<PublishSubject<Camera>> {
  private final CommonAppModule module;

  public CommonAppModule_PublishSubjectCameraFactory(CommonAppModule module) {
    this.module = module;
  }

  @Override
  public PublishSubject<Camera> get() {
    // Emitters and subscribers communicate only when they hold the same PublishSubject instance,
    // and this factory does not cache one between calls.
    return publishSubjectCamera(module);
  }

  public static CommonAppModule_PublishSubjectCameraFactory create(CommonAppModule module) {
    return new CommonAppModule_PublishSubjectCameraFactory(module);
  }

  public static PublishSubject<Camera> publishSubjectCamera(CommonAppModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.publishSubjectCamera());
  }
}
