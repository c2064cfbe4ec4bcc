/*
 * Fills the dependency fields of a sign-up confirmation fragment after creation. injectMembers
 * takes one value from each of the two providers and writes them into the fragment: the android
 * injector through the base fragment's injector first, then the confirmation presenter. Because
 * the providers are held rather than their values, each injectMembers call requests new values
 * from them.
 */
package info.zalvirex.app_common.presentation.auth.sign_up.confirmation;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class SignUpConfirmationFragment_MembersInjector implements MembersInjector<SignUpConfirmationFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<SignUpConfirmationPresenter> presenterProvider;

    public SignUpConfirmationFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<SignUpConfirmationPresenter> presenterProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SignUpConfirmationFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<SignUpConfirmationPresenter> presenterProvider) {
        return new SignUpConfirmationFragment_MembersInjector(androidInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(SignUpConfirmationFragment instance) {
        ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Direct field assignment, so presenter must stay accessible from this package; the presenter
     * is stored as given, with no null check.
     */
    public static void injectPresenter(SignUpConfirmationFragment instance, SignUpConfirmationPresenter presenter) {
        instance.presenter = presenter;
    }
}
