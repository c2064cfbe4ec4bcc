/*
 * Fills the dependency fields of a sign-up fragment once it exists. injectMembers takes one value
 * from each provider and writes them into the fragment, first the android injector field owned by
 * the base fragment class and then the fragment's own presenter. The providers are kept from
 * construction, so every injectMembers call asks them again for values.
 */
package info.zalvirex.app_common.presentation.auth.sign_up;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<SignUpPresenter> presenterProvider;

    public SignUpFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<SignUpPresenter> presenterProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SignUpFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<SignUpPresenter> presenterProvider) {
        return new SignUpFragment_MembersInjector(androidInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(SignUpFragment instance) {
        ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the field directly, so presenter must remain visible to this package; the value is
     * stored exactly as passed in.
     */
    public static void injectPresenter(SignUpFragment instance, SignUpPresenter presenter) {
        instance.presenter = presenter;
    }
}
