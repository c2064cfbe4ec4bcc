/*
 * Makes CallSupportView injectable through dagger-android by binding its subcomponent factory into
 * the class-keyed AndroidInjector.Factory map.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.common.CallSupportView;
import info.zalvirex.app_common.presentation.main.di.MainScope;

@dagger.Module(
  subcomponents = CommonViewsBindingModule_CallSupportView.CallSupportViewSubcomponent.class
)
public abstract class CommonViewsBindingModule_CallSupportView {
  private CommonViewsBindingModule_CallSupportView() {}

  @Binds
  @IntoMap
  @ClassKey(CallSupportView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CallSupportViewSubcomponent.Factory builder);

  @Subcomponent
  @MainScope
  public interface CallSupportViewSubcomponent extends AndroidInjector<CallSupportView> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CallSupportView> {}
  }
}
