/*
 * Creates PaymentMethodPresenter objects for injection, resolving the ICameraRepository dependency
 * from a provider on each get call and passing it to the static newInstance constructor wrapper.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.payment;

import dagger.internal.Factory;

import info.zalvirex.app_domain.cameras.ICameraRepository;

import javax.inject.Provider;

public final class PaymentMethodPresenter_Factory implements Factory<PaymentMethodPresenter> {
  private final Provider<ICameraRepository> cameraRepositoryProvider;

  public PaymentMethodPresenter_Factory(
      Provider<ICameraRepository> cameraRepositoryProvider) {
    this.cameraRepositoryProvider = cameraRepositoryProvider;
  }

  @Override
  public PaymentMethodPresenter get() {
    // A new presenter is built per call, while the repository instance it receives may be shared
    // if the provider reuses one.
    return newInstance(cameraRepositoryProvider.get());
  }

  public static PaymentMethodPresenter_Factory create(
      Provider<ICameraRepository> cameraRepositoryProvider) {
    return new PaymentMethodPresenter_Factory(cameraRepositoryProvider);
  }

  public static PaymentMethodPresenter newInstance(ICameraRepository cameraRepository) {
    return new PaymentMethodPresenter(cameraRepository);
  }
}
