/*
 * Maps EventListFragment to a subcomponent factory. On injection, a new subcomponent installs
 * EventsModule and injects the fragment.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.main.events.EventListFragment;
import info.zalvirex.app_common.presentation.main.events.di.EventsModule;
import info.zalvirex.app_common.presentation.main.events.di.EventsScope;

/**
 * Dagger module for {@link EventListFragment}.
 */
@dagger.Module(subcomponents = CommonFragmentBindingModule_EventListFragment.EventListFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_EventListFragment {
  private CommonFragmentBindingModule_EventListFragment() {}

  /**
   * The key is the exact fragment class, so a subclass would need its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(EventListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EventListFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = EventsModule.class)
  @EventsScope
  public interface EventListFragmentSubcomponent extends AndroidInjector<EventListFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<EventListFragment> {}
  }
}
