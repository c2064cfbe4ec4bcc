/*
 * Registers a CamOrderView injector with dagger-android, keyed by CamOrderView.class in the
 * multibound factory map, so injection code can look the factory up by the view's runtime class.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.main.cameras.list.di.CameraListScope;
import info.zalvirex.app_common.presentation.main.cameras.list.order.CamOrderView;

@dagger.Module(
  subcomponents = CommonViewsBindingModule_CamOrderView.CamOrderViewSubcomponent.class
)
public abstract class CommonViewsBindingModule_CamOrderView {
  private CommonViewsBindingModule_CamOrderView() {}

  @Binds
  @IntoMap
  @ClassKey(CamOrderView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CamOrderViewSubcomponent.Factory builder);

  @Subcomponent
  @CameraListScope
  public interface CamOrderViewSubcomponent extends AndroidInjector<CamOrderView> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CamOrderView> {}
  }
}
