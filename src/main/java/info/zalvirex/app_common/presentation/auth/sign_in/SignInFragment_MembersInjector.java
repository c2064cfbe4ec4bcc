/*
 * Fills the dependency fields of a sign-in fragment after it has been created. injectMembers takes
 * one value from each of its two providers and writes them into the fragment, first the android
 * injector field owned by the base fragment class and then the fragment's own presenter. The
 * providers are kept from construction, so each injectMembers call asks them again for fresh
 * values.
 */
package info.zalvirex.app_common.presentation.auth.sign_in;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<SignInPresenter> presenterProvider;

    public SignInFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<SignInPresenter> presenterProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SignInFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<SignInPresenter> presenterProvider) {
        return new SignInFragment_MembersInjector(androidInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(SignInFragment instance) {
        ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Assigns the field directly, so presenter must stay visible to this package; the value is
     * stored as given, without any check.
     */
    public static void injectPresenter(SignInFragment instance, SignInPresenter presenter) {
        instance.presenter = presenter;
    }
}
