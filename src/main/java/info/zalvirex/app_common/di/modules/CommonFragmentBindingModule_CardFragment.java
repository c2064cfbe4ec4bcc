/*
 * Lets CardFragment be injected through dagger-android. Its class keys a factory that builds a new
 * subcomponent, with no modules of its own, for each injected fragment.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.main.cameras.add_camera.di.AddCameraScope;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.card.CardFragment;

/**
 * Dagger module for {@link CardFragment}.
 */
@dagger.Module(subcomponents = CommonFragmentBindingModule_CardFragment.CardFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_CardFragment {
  private CommonFragmentBindingModule_CardFragment() {}

  /**
   * Lookup is by the fragment's class, so this entry serves CardFragment only.
   */
  @Binds
  @IntoMap
  @ClassKey(CardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CardFragmentSubcomponent.Factory builder);

  @Subcomponent
  @AddCameraScope
  public interface CardFragmentSubcomponent extends AndroidInjector<CardFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CardFragment> {}
  }
}
