package info.zalvirex.vckuz.di;

import android.app.Application;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import info.zalvirex.app_common.di.modules.CommonActivitiesBindingModule_AppActivity;
import info.zalvirex.app_common.di.modules.CommonAppModule;
import info.zalvirex.app_common.di.modules.CommonAppModule_FileSystemFactory;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_AddCameraFlowFragment;
import info.zalvirex.app_common.di.modules.CommonLocalStorageModule;
import info.zalvirex.app_common.di.modules.CommonNetModule;
import info.zalvirex.app_common.di.modules.CommonRepoModule;
import info.zalvirex.app_common.di.modules.CommonRepoModule_BannersRepositoryFactory;
import info.zalvirex.app_common.di.modules.CommonRepoModule_GroupRepositoryFactory;
import info.zalvirex.app_common.di.modules.CommonRestModule;
import info.zalvirex.app_common.di.modules.CommonRestModule_BannersRestApiFactory;
import info.zalvirex.app_common.di.modules.CommonRestModule_GroupRestApiFactory;
import info.zalvirex.app_common.di.modules.CommonViewsBindingModule_AnotherCamOrderView;
import info.zalvirex.app_common.domain.repositories.bugshaker.filesystem.IFileSystem;
import info.zalvirex.app_common.presentation.app.AppActivity;
import info.zalvirex.app_common.presentation.common.activities.ABaseActivity_MembersInjector;
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.AddCameraFlowFragment;
import info.zalvirex.app_common.presentation.main.cameras.list.order.AnotherCamOrderView;
import info.zalvirex.app_common.presentation.main.cameras.list.order.BaseCamOrderView_MembersInjector;
import info.zalvirex.app_common.statistics.StatService;
import info.zalvirex.app_data.repositories.rest.api.IBannersRestApi;
import info.zalvirex.app_data.repositories.rest.api.IGroupRestApi;
import info.zalvirex.app_domain.banners.IBannersRepository;
import info.zalvirex.app_domain.group.IGroupRepository;
import info.zalvirex.vckuz.app.App;
import info.zalvirex.vckuz.app.App_MembersInjector;

import javax.inject.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

/**
 * Component entry point for the application. Subcomponents below share the single
 * AppComponentImpl, so the scoped providers it holds are app-wide singletons.
 */
public final class DaggerAppComponent {

    /**
     * Holds the app-scoped providers. Every subcomponent reads them through its appComponentImpl
     * reference instead of creating its own copies.
     */
    private static final class AppComponentImpl implements AppComponent {

        private Provider<IGroupRepository> groupRepositoryProvider;

        private Provider<IGroupRestApi> groupRestApiProvider;

        private Provider<IBannersRepository> bannersRepositoryProvider;

        private Provider<IBannersRestApi> bannersRestApiProvider;

        private Provider<IFileSystem> fileSystemProvider;

        private Provider<StatService> provideStatsProvider;

        private Provider<IRestClient> provideRestClientProvider;

        @Override
        public void inject(App app) {
            injectApp(app);
        }

        /**
         * Fills App's injectable fields in place and returns the same instance for chaining.
         */
        private App injectApp(App instance) {
            // The same dispatching injector is handed to both the base DaggerApplication field and
            // App's own field. The two fields therefore resolve activities, fragments and views
            // through one map of subcomponent factories.
            DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            App_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            // StatService is injected last. Because provideStatsProvider is a field, it must have
            // been assigned during initialization before inject(App) runs.
            App_MembersInjector.injectStatService(instance, provideStatsProvider.get());
            return instance;
        }

        /**
         * Wires provider fields together; the order of assignments matters because later factories
         * capture earlier providers by reference.
         */
        private void initialize2(final AppModule appModuleParam, final VCKuzbassRestModule vCKuzbassRestModuleParam, final CommonAppModule commonAppModuleParam, final CommonLocalStorageModule commonLocalStorageModuleParam, final CommonNetModule commonNetModuleParam, final CommonRepoModule commonRepoModuleParam, final CommonRestModule commonRestModuleParam, final Application applicationParam) {
            // Each binding is wrapped in DoubleCheck, so one instance per component is created on
            // the first get() and then reused by every later get().
            fileSystemProvider = DoubleCheck.provider(CommonAppModule_FileSystemFactory.create(commonAppModuleParam));
            // The REST API providers take provideRestClientProvider as a Provider, not a value.
            // The field must be assigned before any banners or group API is actually requested, or
            // the factory will dereference null.
            bannersRestApiProvider = DoubleCheck.provider(CommonRestModule_BannersRestApiFactory.create(commonRestModuleParam, provideRestClientProvider));
            // The repository is built from bannersRestApiProvider, so it must be assigned after
            // that line. If the two lines are swapped, the factory captures a null provider.
            bannersRepositoryProvider = DoubleCheck.provider(CommonRepoModule_BannersRepositoryFactory.create(commonRepoModuleParam, bannersRestApiProvider));
            groupRestApiProvider = DoubleCheck.provider(CommonRestModule_GroupRestApiFactory.create(commonRestModuleParam, provideRestClientProvider));
            // Same ordering rule as banners: groupRestApiProvider has to be assigned first. The
            // repository factory holds that provider and calls get() on it later.
            groupRepositoryProvider = DoubleCheck.provider(CommonRepoModule_GroupRepositoryFactory.create(commonRepoModuleParam, groupRestApiProvider));
        }
    }

    /**
     * Creates one AppActivity subcomponent per activity instance passed to the Android injector.
     */
    private static final class AppActivitySubcomponentFactory implements CommonActivitiesBindingModule_AppActivity.AppActivitySubcomponent.Factory {

        private final AppComponentImpl appComponentImpl;

        private AppActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public CommonActivitiesBindingModule_AppActivity.AppActivitySubcomponent create(AppActivity appActivity) {
            // A null activity fails here with NullPointerException rather than producing a
            // subcomponent that cannot inject.
            Preconditions.checkNotNull(appActivity);
            return new AppActivitySubcomponentImpl(appComponentImpl, appActivity);
        }
    }

    private static final class AppActivitySubcomponentImpl implements CommonActivitiesBindingModule_AppActivity.AppActivitySubcomponent {

        private final AppComponentImpl appComponentImpl;

        /**
         * Self-reference kept so members of this subcomponent can refer to it uniformly; it always
         * equals this.
         */
        private final AppActivitySubcomponentImpl appActivitySubcomponentImpl = this;

        private AppActivitySubcomponentImpl(AppComponentImpl appComponentImpl, AppActivity appActivity) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(AppActivity appActivity) {
            injectAppActivity(appActivity);
        }

        /**
         * The activity only gets the dispatching injector, which lets its fragments and views
         * obtain their own subcomponents from the same app component.
         */
        private AppActivity injectAppActivity(AppActivity instance) {
            ABaseActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            return instance;
        }
    }

    private static final class AnotherCamOrderViewSubcomponentFactory implements CommonViewsBindingModule_AnotherCamOrderView.AnotherCamOrderViewSubcomponent.Factory {

        private final AppComponentImpl appComponentImpl;

        private AnotherCamOrderViewSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public CommonViewsBindingModule_AnotherCamOrderView.AnotherCamOrderViewSubcomponent create(AnotherCamOrderView anotherCamOrderView) {
            // Rejects a null view before a subcomponent is built for it.
            Preconditions.checkNotNull(anotherCamOrderView);
            return new AnotherCamOrderViewSubcomponentImpl(appComponentImpl, anotherCamOrderView);
        }
    }

    private static final class AnotherCamOrderViewSubcomponentImpl implements CommonViewsBindingModule_AnotherCamOrderView.AnotherCamOrderViewSubcomponent {

        private final AppComponentImpl appComponentImpl;

        private final AnotherCamOrderViewSubcomponentImpl anotherCamOrderViewSubcomponentImpl = this;

        private AnotherCamOrderViewSubcomponentImpl(AppComponentImpl appComponentImpl, AnotherCamOrderView anotherCamOrderView) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(AnotherCamOrderView anotherCamOrderView) {
            injectAnotherCamOrderView(anotherCamOrderView);
        }

        private AnotherCamOrderView injectAnotherCamOrderView(AnotherCamOrderView instance) {
            // userRepositoryProvider is read from the app component, so every order view receives
            // the same scoped repository instance rather than a per-view one.
            BaseCamOrderView_MembersInjector.injectUserRepository(instance, appComponentImpl.userRepositoryProvider.get());
            return instance;
        }
    }

    private static final class AddCameraFlowFragmentSubcomponentFactory implements CommonFragmentBindingModule_AddCameraFlowFragment.AddCameraFlowFragmentSubcomponent.Factory {

        private final AppComponentImpl appComponentImpl;

        private AddCameraFlowFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public CommonFragmentBindingModule_AddCameraFlowFragment.AddCameraFlowFragmentSubcomponent create(AddCameraFlowFragment addCameraFlowFragment) {
            // Rejects a null fragment before a subcomponent is built for it.
            Preconditions.checkNotNull(addCameraFlowFragment);
            return new AddCameraFlowFragmentSubcomponentImpl(appComponentImpl, addCameraFlowFragment);
        }
    }

    private static final class AddCameraFlowFragmentSubcomponentImpl implements CommonFragmentBindingModule_AddCameraFlowFragment.AddCameraFlowFragmentSubcomponent {

        private final AppComponentImpl appComponentImpl;

        private final AddCameraFlowFragmentSubcomponentImpl addCameraFlowFragmentSubcomponentImpl = this;

        private AddCameraFlowFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, AddCameraFlowFragment addCameraFlowFragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(AddCameraFlowFragment addCameraFlowFragment) {
            injectAddCameraFlowFragment(addCameraFlowFragment);
        }

        private AddCameraFlowFragment injectAddCameraFlowFragment(AddCameraFlowFragment instance) {
            // The fragment receives the app-wide dispatching injector, so nested fragments or
            // views are resolved through the same subcomponent factories.
            ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            return instance;
        }
    }
}
