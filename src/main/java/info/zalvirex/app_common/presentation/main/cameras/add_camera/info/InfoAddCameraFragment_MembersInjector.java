/*
 * Sets up an InfoAddCameraFragment by assigning its inherited android injector and then its
 * InfoAddCameraPresenter, both fetched from providers each time injectMembers runs. The providers,
 * not this class, decide whether values are new or shared across fragments.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.info;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class InfoAddCameraFragment_MembersInjector implements MembersInjector<InfoAddCameraFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    /**
     * Unresolved until injection; storing the Provider lets the presenter be created per injected
     * fragment.
     */
    private final Provider<InfoAddCameraPresenter> presenterProvider;

    public InfoAddCameraFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<InfoAddCameraPresenter> presenterProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<InfoAddCameraFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<InfoAddCameraPresenter> presenterProvider) {
        return new InfoAddCameraFragment_MembersInjector(
                androidInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(InfoAddCameraFragment instance) {
        // Superclass field first, through ABaseFragment_MembersInjector, then the subclass
        // presenter below.
        ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static and public so the presenter can be assigned without an injector instance; no null
     * check is made.
     */
    public static void injectPresenter(InfoAddCameraFragment instance,
            InfoAddCameraPresenter presenter) {
        instance.presenter = presenter;
    }
}
