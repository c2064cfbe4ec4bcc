/*
 * Fills the two injectable fields of a GLAddressesFragment: the base fragment's Android injector
 * and the fragment's own presenter. Each value is read from its Provider when injectMembers runs,
 * not when this injector is built. The base-class field is set through
 * ABaseFragment_MembersInjector's static helper, so the fragment's base wiring is shared with
 * other fragment injectors.
 */
package info.zalvirex.app_common.presentation.auth.sign_up.gl_addresses;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class GLAddressesFragment_MembersInjector
    implements MembersInjector<GLAddressesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<GlAddressesPresenter> presenterProvider;

  public GLAddressesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GlAddressesPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GLAddressesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GlAddressesPresenter> presenterProvider) {
    return new GLAddressesFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GLAddressesFragment instance) {
    // The base-class field is set first and the presenter second, with each provider read once per
    // injection.
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      GLAddressesFragment instance, GlAddressesPresenter presenter) {
    // Assigns the field directly, so presenter must stay visible to this package and must not be
    // private.
    instance.presenter = presenter;
  }
}
