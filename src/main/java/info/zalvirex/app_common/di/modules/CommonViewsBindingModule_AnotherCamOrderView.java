/*
 * Lets dagger-android inject AnotherCamOrderView. The @Binds method puts this subcomponent's
 * factory into the multibound map keyed by the view's class, where an injection request for that
 * class finds it.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.main.cameras.list.di.CameraListScope;
import info.zalvirex.app_common.presentation.main.cameras.list.order.AnotherCamOrderView;

@dagger.Module(
  subcomponents = CommonViewsBindingModule_AnotherCamOrderView.AnotherCamOrderViewSubcomponent.class
)
public abstract class CommonViewsBindingModule_AnotherCamOrderView {
  private CommonViewsBindingModule_AnotherCamOrderView() {}

  @Binds
  @IntoMap
  @ClassKey(AnotherCamOrderView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AnotherCamOrderViewSubcomponent.Factory builder);

  @Subcomponent
  @CameraListScope
  public interface AnotherCamOrderViewSubcomponent extends AndroidInjector<AnotherCamOrderView> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AnotherCamOrderView> {}
  }
}
