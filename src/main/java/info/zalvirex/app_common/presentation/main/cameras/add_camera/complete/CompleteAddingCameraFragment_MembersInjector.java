/*
 * Fills the injectable fields of a CompleteAddingCameraFragment from two providers: the android
 * injector declared on the base fragment, then this screen's presenter. Both providers are asked
 * again on every injectMembers call, so their bindings decide whether a fragment gets a fresh or a
 * shared presenter.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.complete;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class CompleteAddingCameraFragment_MembersInjector implements MembersInjector<CompleteAddingCameraFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    /**
     * Kept as a Provider rather than a resolved presenter, so nothing is built until a fragment is
     * actually injected.
     */
    private final Provider<CompleteAddingCameraPresenter> presenterProvider;

    public CompleteAddingCameraFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<CompleteAddingCameraPresenter> presenterProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CompleteAddingCameraFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<CompleteAddingCameraPresenter> presenterProvider) {
        return new CompleteAddingCameraFragment_MembersInjector(
                androidInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(CompleteAddingCameraFragment instance) {
        // The inherited field is set first, through the base fragment's own injector, before the
        // subclass field; both get() calls run on every injection.
        ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Public and static so other code can set the field without an injector object; the presenter
     * is written as passed, with no null check.
     */
    public static void injectPresenter(CompleteAddingCameraFragment instance, CompleteAddingCameraPresenter presenter) {
        instance.presenter = presenter;
    }
}
