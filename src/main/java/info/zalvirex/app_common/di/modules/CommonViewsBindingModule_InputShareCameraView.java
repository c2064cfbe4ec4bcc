/*
 * Adds InputShareCameraView to dagger-android's class-keyed injector map through a subcomponent
 * factory. Injecting the view creates this subcomponent and uses it to fill the view's members.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.common.InputShareCameraView;
import info.zalvirex.app_common.presentation.settings.di.CamSettingsModule;
import info.zalvirex.app_common.presentation.settings.di.CamSettingsScope;

@dagger.Module(
  subcomponents = CommonViewsBindingModule_InputShareCameraView.InputShareCameraViewSubcomponent
      .class
)
public abstract class CommonViewsBindingModule_InputShareCameraView {
  private CommonViewsBindingModule_InputShareCameraView() {}

  @Binds
  @IntoMap
  @ClassKey(InputShareCameraView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InputShareCameraViewSubcomponent.Factory builder);

  @Subcomponent(modules = CamSettingsModule.class)
  @CamSettingsScope
  public interface InputShareCameraViewSubcomponent extends AndroidInjector<InputShareCameraView> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InputShareCameraView> {}
  }
}
