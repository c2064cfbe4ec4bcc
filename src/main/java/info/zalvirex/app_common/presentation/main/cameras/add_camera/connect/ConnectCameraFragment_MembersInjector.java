/*
 * Injects a ConnectCameraFragment by setting its inherited android injector and then its
 * ConnectCameraPresenter, each taken from a provider at injection time. Repeated injectMembers
 * calls fetch both values again, so the bindings behind the providers decide whether presenters
 * are shared.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.connect;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class ConnectCameraFragment_MembersInjector implements MembersInjector<ConnectCameraFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    /**
     * Held unresolved; presenterProvider.get() runs only inside injectMembers, once per injected
     * fragment.
     */
    private final Provider<ConnectCameraPresenter> presenterProvider;

    public ConnectCameraFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<ConnectCameraPresenter> presenterProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ConnectCameraFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<ConnectCameraPresenter> presenterProvider) {
        return new ConnectCameraFragment_MembersInjector(
                androidInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(ConnectCameraFragment instance) {
        // Base-class member goes first so the fragment's ABaseFragment part is ready before its
        // own presenter is assigned.
        ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static entry point that writes the package-visible presenter field directly; a null argument
     * would be stored unchanged.
     */
    public static void injectPresenter(ConnectCameraFragment instance,
            ConnectCameraPresenter presenter) {
        instance.presenter = presenter;
    }
}
