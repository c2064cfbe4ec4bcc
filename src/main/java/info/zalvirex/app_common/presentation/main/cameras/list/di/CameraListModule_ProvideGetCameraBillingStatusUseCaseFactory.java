/*
 * Supplies GetCameraBillingStatusUseCase by calling the argument-free provides method on the
 * stored CameraListModule. get keeps no result, so each call goes back to the module. The value is
 * the kind CameraListItemView_MembersInjector hands to the item view.
 */
package info.zalvirex.app_common.presentation.main.cameras.list.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_domain.billing.interactor.GetCameraBillingStatusUseCase;

public final class CameraListModule_ProvideGetCameraBillingStatusUseCaseFactory implements Factory<GetCameraBillingStatusUseCase> {
    private final CameraListModule module;

    public CameraListModule_ProvideGetCameraBillingStatusUseCaseFactory(CameraListModule module) {
        this.module = module;
    }

    @Override
    public GetCameraBillingStatusUseCase get() {
        return provideGetCameraBillingStatusUseCase(module);
    }

    public static CameraListModule_ProvideGetCameraBillingStatusUseCaseFactory create(
            CameraListModule module) {
        return new CameraListModule_ProvideGetCameraBillingStatusUseCaseFactory(module);
    }

    public static GetCameraBillingStatusUseCase provideGetCameraBillingStatusUseCase(
            CameraListModule instance) {
        // A null returned by the module fails here with NullPointerException instead of reaching
        // an injected field.
        return Preconditions.checkNotNullFromProvides(instance.provideGetCameraBillingStatusUseCase());
    }
}
