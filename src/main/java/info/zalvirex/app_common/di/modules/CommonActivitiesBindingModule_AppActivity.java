/*
 * Tells dagger.android how to inject an AppActivity. It declares a subcomponent scoped with
 * AppScope and binds that subcomponent's factory into the map of AndroidInjector factories, keyed
 * by AppActivity.class. When the activity asks to be injected, its class is looked up in that map,
 * the factory creates a subcomponent, and the subcomponent fills the activity's members.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.app.AppActivity;
import info.zalvirex.app_common.presentation.app.di.AppScope;

@Module(subcomponents = CommonActivitiesBindingModule_AppActivity.AppActivitySubcomponent.class)
public abstract class CommonActivitiesBindingModule_AppActivity {
    /**
     * The constructor is private because the module holds only abstract bindings, so nothing needs
     * an instance of it.
     */
    private CommonActivitiesBindingModule_AppActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(AppActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AppActivitySubcomponent.Factory factory
    );

    /**
     * Each injected activity gets a new subcomponent instance, so AppScope objects live only as
     * long as that instance.
     */
    @AppScope
    @Subcomponent
    public interface AppActivitySubcomponent extends AndroidInjector<AppActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AppActivity> {
        }
    }
}
