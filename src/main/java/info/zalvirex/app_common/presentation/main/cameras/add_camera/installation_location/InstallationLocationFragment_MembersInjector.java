/*
 * Injects an InstallationLocationFragment by first setting the android injector field it inherits,
 * then its InstallationLocationPresenter, each obtained from a provider during the injectMembers
 * call. Because get() is called on every injection, the bindings behind the providers decide
 * whether instances are shared.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.installation_location;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class InstallationLocationFragment_MembersInjector implements MembersInjector<InstallationLocationFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    /**
     * Left as a Provider so construction of the presenter waits until a fragment is injected.
     */
    private final Provider<InstallationLocationPresenter> presenterProvider;

    public InstallationLocationFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<InstallationLocationPresenter> presenterProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<InstallationLocationFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<InstallationLocationPresenter> presenterProvider) {
        return new InstallationLocationFragment_MembersInjector(
                androidInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(InstallationLocationFragment instance) {
        // Inherited android injector is assigned before the fragment's own presenter; both values
        // come from fresh get() calls.
        ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static helper that writes the presenter field directly, so it relies on that field being
     * visible from this package; a null presenter would be stored as is.
     */
    public static void injectPresenter(InstallationLocationFragment instance,
            InstallationLocationPresenter presenter) {
        instance.presenter = presenter;
    }
}
