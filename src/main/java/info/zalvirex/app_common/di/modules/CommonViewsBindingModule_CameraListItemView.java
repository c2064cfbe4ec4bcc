/*
 * Provides dagger-android injection for CameraListItemView. The @Binds method adds this
 * subcomponent's factory to the class-keyed injector map, and a lookup by CameraListItemView.class
 * yields it.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.main.cameras.list.CameraListItemView;
import info.zalvirex.app_common.presentation.main.cameras.list.di.CameraListModule;
import info.zalvirex.app_common.presentation.main.cameras.list.di.CameraListScope;

@dagger.Module(
  subcomponents = CommonViewsBindingModule_CameraListItemView.CameraListItemViewSubcomponent
      .class
)
public abstract class CommonViewsBindingModule_CameraListItemView {
  private CommonViewsBindingModule_CameraListItemView() {}

  @Binds
  @IntoMap
  @ClassKey(CameraListItemView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CameraListItemViewSubcomponent.Factory builder);

  @Subcomponent(modules = CameraListModule.class)
  @CameraListScope
  public interface CameraListItemViewSubcomponent extends AndroidInjector<CameraListItemView> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CameraListItemView> {}
  }
}
