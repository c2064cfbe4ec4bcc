package info.zalvirex.vckuz.di;

import android.app.Application;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import info.zalvirex.app_common.app.AppUrls;
import info.zalvirex.app_common.di.modules.CommonActivitiesBindingModule_AppActivity;
import info.zalvirex.app_common.di.modules.CommonAppModule;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_AddCameraFlowFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_ArchivePlayerFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_AuthFlowFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_AuthStartFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_BillingCameraListFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_BugReportFragment;
import info.zalvirex.app_common.di.modules.CommonLocalStorageModule;
import info.zalvirex.app_common.di.modules.CommonNetModule;
import info.zalvirex.app_common.di.modules.CommonRepoModule;
import info.zalvirex.app_common.di.modules.CommonRestModule;
import info.zalvirex.app_common.di.modules.CommonViewsBindingModule_AnotherCamOrderView;
import info.zalvirex.app_common.di.modules.CommonViewsBindingModule_ArchivePlayerFrame;
import info.zalvirex.app_common.di.modules.CommonViewsBindingModule_CallSupportView;
import info.zalvirex.app_common.presentation.auth.root.AuthFlowFragment;
import info.zalvirex.app_common.presentation.auth.root.AuthFlowFragment_MembersInjector;
import info.zalvirex.app_common.presentation.auth.root.AuthFlowPresenter;
import info.zalvirex.app_common.presentation.auth.start.AuthStartFragment;
import info.zalvirex.app_common.presentation.bugshaker.BugReportFragment;
import info.zalvirex.app_common.presentation.bugshaker.BugReportFragment_MembersInjector;
import info.zalvirex.app_common.presentation.bugshaker.BugReportPresenter;
import info.zalvirex.app_common.presentation.common.CallSupportView;
import info.zalvirex.app_common.presentation.common.CallSupportView_MembersInjector;
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.cameras.detail.archive.ArchiveCameraPresenter;
import info.zalvirex.app_common.presentation.main.cameras.detail.archive.ArchivePlayerFragment;
import info.zalvirex.app_common.presentation.main.cameras.detail.archive.ArchivePlayerFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.cameras.players.archive.ArchivePlayerFrame;
import info.zalvirex.app_common.presentation.main.cameras.players.archive.ArchivePlayerFrame_MembersInjector;
import info.zalvirex.app_common.presentation.main.cameras.players.archive.ArchivePlayerPresenter;
import info.zalvirex.app_common.presentation.main.cameras.players.archive.di.ArchivePlayerModule;
import info.zalvirex.app_common.presentation.main.cameras.players.archive.di.ArchivePlayerModule_BandwidthMeterFactory;
import info.zalvirex.app_common.presentation.main.cameras.players.archive.di.ArchivePlayerModule_DataSourceFactoryFactory;
import info.zalvirex.app_common.presentation.main.cameras.players.archive.di.ArchivePlayerModule_ProvideBuildArchiveStreamUseCaseFactory;
import info.zalvirex.app_common.presentation.main.cameras.players.archive.di.ArchivePlayerModule_SimpleExoPlayerFactory;
import info.zalvirex.app_common.presentation.main.cameras.players.archive.di.ArchivePlayerModule_TrackSelectorFactory;
import info.zalvirex.app_common.presentation.main.other.billing_management.BillingCameraListFragment;
import info.zalvirex.app_common.presentation.main.other.billing_management.BillingCameraListFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.other.billing_management.BillingCameraListPresenter;
import info.zalvirex.app_common.statistics.AttrsGenerator;
import info.zalvirex.app_data.AppConfiguration;
import info.zalvirex.app_data.repositories.rest.api.IAuthRestApi;
import info.zalvirex.app_data.repositories.rest.api.IBannersRestApi;
import info.zalvirex.app_data.repositories.rest.api.IBillingRestApi;
import info.zalvirex.app_data.repositories.rest.api.IBitrixRestApi;
import info.zalvirex.app_data.repositories.rest.api.IBugReportApi;
import info.zalvirex.app_domain.auth.IAuthRepository;
import info.zalvirex.app_domain.banners.IBannersRepository;
import info.zalvirex.app_domain.billing.IBillingRepository;
import info.zalvirex.app_domain.players.archive.interactor.BuildArchiveStreamUseCase;

import javax.inject.Provider;

public final class DaggerAppComponent {
  /**
   * Subcomponent for a single CallSupportView. It holds only the parent component and injects
   * members from app-wide providers.
   */
  private static final class CallSupportViewSubcomponentImpl implements CommonViewsBindingModule_CallSupportView.CallSupportViewSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private CallSupportViewSubcomponentImpl(AppComponentImpl appComponentImpl, CallSupportView view) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(CallSupportView callSupportView) {
      injectCallSupportView(callSupportView);
    }

    /**
     * Only the user repository is set. The value is taken from the app-level provider at injection
     * time.
     */
    private CallSupportView injectCallSupportView(CallSupportView instance) {
      CallSupportView_MembersInjector.injectUserRepository(instance, appComponentImpl.userRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Hands out one subcomponent per view instance. Each is created and discarded around a single
   * inject call.
   */
  private static final class CallSupportViewSubcomponentFactory implements CommonViewsBindingModule_CallSupportView.CallSupportViewSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CallSupportViewSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonViewsBindingModule_CallSupportView.CallSupportViewSubcomponent create(CallSupportView view) {
      // A null view is rejected here, although the subcomponent only keeps the app component
      // reference.
      Preconditions.checkNotNull(view);
      return new CallSupportViewSubcomponentImpl(appComponentImpl, view);
    }
  }

  private static final class Builder implements AppComponent.Builder {
    private Application create;

    @Override
    public Builder create(Application app) {
      // Fails fast on a null Application instead of deferring the error to build().
      this.create = Preconditions.checkNotNull(app);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws if create(Application) was never called. build() cannot proceed without the
      // application instance.
      Preconditions.checkBuilderRequirement(create, Application.class);
      // Every module is constructed here with its no-arg constructor. Only the Application comes
      // from the caller, so each build() yields an independent graph.
      return new AppComponentImpl(new AppModule(), new VCKuzbassRestModule(), new CommonAppModule(), new CommonLocalStorageModule(), new CommonNetModule(), new CommonRepoModule(), new CommonRestModule(), create);
    }
  }

  /**
   * Per-fragment subcomponent with no bindings of its own. Everything except the presenter is read
   * from the app component.
   */
  private static final class BugReportFragmentSubcomponentImpl implements CommonFragmentBindingModule_BugReportFragment.BugReportFragmentSubcomponent {
    private final BugReportFragmentSubcomponentImpl bugReportFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private BugReportFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        BugReportFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Builds a new presenter on each call, so each injected fragment gets its own presenter. The
     * repository and configuration come from the app-level providers.
     */
    private BugReportPresenter bugReportPresenter() {
      return new BugReportPresenter(appComponentImpl.iStorage(), appComponentImpl.bugReportRepositoryProvider.get(), appComponentImpl.appConfigurationProvider.get());
    }

    @Override
    public void inject(BugReportFragment fragment) {
      injectBugReportFragment(fragment);
    }

    /**
     * The Android injector is set before the presenter, following the base class first and then
     * the subclass.
     */
    private BugReportFragment injectBugReportFragment(BugReportFragment instance) {
      // The fragment's child injector is the app-wide dispatching injector, so nested fragments
      // and views resolve through the same factory map.
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BugReportFragment_MembersInjector.injectPresenter(instance, bugReportPresenter());
      return instance;
    }
  }

  private static final class BugReportFragmentSubcomponentFactory implements CommonFragmentBindingModule_BugReportFragment.BugReportFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BugReportFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_BugReportFragment.BugReportFragmentSubcomponent create(BugReportFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BugReportFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class BillingCameraListFragmentSubcomponentImpl implements CommonFragmentBindingModule_BillingCameraListFragment.BillingCameraListFragmentSubcomponent {
    private final BillingCameraListFragmentSubcomponentImpl billingCameraListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private BillingCameraListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        BillingCameraListFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Builds an unscoped presenter, so a new one is made per injection.
     */
    private BillingCameraListPresenter billingCameraListPresenter() {
      return new BillingCameraListPresenter(appComponentImpl.billingRepositoryProvider.get());
    }

    @Override
    public void inject(BillingCameraListFragment fragment) {
      injectBillingCameraListFragment(fragment);
    }

    private BillingCameraListFragment injectBillingCameraListFragment(
        BillingCameraListFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BillingCameraListFragment_MembersInjector.injectPresenter(instance, billingCameraListPresenter());
      return instance;
    }
  }

  private static final class BillingCameraListFragmentSubcomponentFactory implements CommonFragmentBindingModule_BillingCameraListFragment.BillingCameraListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BillingCameraListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_BillingCameraListFragment.BillingCameraListFragmentSubcomponent create(BillingCameraListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BillingCameraListFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class AuthStartFragmentSubcomponentImpl implements CommonFragmentBindingModule_AuthStartFragment.AuthStartFragmentSubcomponent {
    private final AuthStartFragmentSubcomponentImpl authStartFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private AuthStartFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthStartFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AuthStartFragment fragment) {
      injectAuthStartFragment(fragment);
    }

    /**
     * This fragment gets no presenter from this component, only the base Android injector.
     */
    private AuthStartFragment injectAuthStartFragment(AuthStartFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private static final class AuthStartFragmentSubcomponentFactory implements CommonFragmentBindingModule_AuthStartFragment.AuthStartFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AuthStartFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_AuthStartFragment.AuthStartFragmentSubcomponent create(AuthStartFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AuthStartFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class AuthFlowFragmentSubcomponentImpl implements CommonFragmentBindingModule_AuthFlowFragment.AuthFlowFragmentSubcomponent {
    private final AuthFlowFragmentSubcomponentImpl authFlowFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private AuthFlowFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthFlowFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Not scoped, so each injection creates a separate AuthFlowPresenter sharing the app-level
     * repositories.
     */
    private AuthFlowPresenter authFlowPresenter() {
      return new AuthFlowPresenter(appComponentImpl.authRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get());
    }

    @Override
    public void inject(AuthFlowFragment fragment) {
      injectAuthFlowFragment(fragment);
    }

    private AuthFlowFragment injectAuthFlowFragment(AuthFlowFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      AuthFlowFragment_MembersInjector.injectPresenter(instance, authFlowPresenter());
      return instance;
    }
  }

  private static final class AuthFlowFragmentSubcomponentFactory implements CommonFragmentBindingModule_AuthFlowFragment.AuthFlowFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AuthFlowFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_AuthFlowFragment.AuthFlowFragmentSubcomponent create(AuthFlowFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AuthFlowFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Per-frame subcomponent that owns the player-related bindings. Its scoped providers live as
   * long as this object, not the application.
   */
  private static final class ArchivePlayerFrameSubcomponentImpl implements CommonViewsBindingModule_ArchivePlayerFrame.ArchivePlayerFrameSubcomponent {
    private Provider<TrackSelector> trackSelectorProvider;

    private Provider<ExoPlayer> simpleExoPlayerProvider;

    private Provider<DefaultBandwidthMeter> bandwidthMeterProvider;

    private Provider<DataSource.Factory> dataSourceFactoryProvider;

    private Provider<BuildArchiveStreamUseCase> provideBuildArchiveStreamUseCaseProvider;

    private final ArchivePlayerFrameSubcomponentImpl archivePlayerFrameSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The frame argument is passed to initialize but no binding shown reads it. It exists to
     * satisfy the factory contract.
     */
    private ArchivePlayerFrameSubcomponentImpl(AppComponentImpl appComponentImpl,
        ArchivePlayerModule module, ArchivePlayerFrame frame) {
      this.appComponentImpl = appComponentImpl;
      initialize(module, frame);

    }

    private ArchivePlayerPresenter archivePlayerPresenter() {
      // The player and data source factory come from this subcomponent's scoped providers, so
      // presenters built by the same subcomponent share one ExoPlayer. Repositories come from the
      // app component instead.
      return new ArchivePlayerPresenter(appComponentImpl.cameraRepositoryProvider.get(), simpleExoPlayerProvider.get(), appComponentImpl.userRepositoryProvider.get(), dataSourceFactoryProvider.get(), provideBuildArchiveStreamUseCaseProvider.get());
    }

    /**
     * Builds the player graph once per subcomponent, before inject can call
     * archivePlayerPresenter().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ArchivePlayerModule module, final ArchivePlayerFrame frame) {
      // Each provider is wrapped in DoubleCheck, so within one ArchivePlayerFrame subcomponent the
      // module method runs at most once and every later get() returns the same instance. A new
      // subcomponent, made per injected frame, gets its own set.
      this.trackSelectorProvider = DoubleCheck.provider(ArchivePlayerModule_TrackSelectorFactory.create(module, appComponentImpl.providesContextProvider));
      // Must come after trackSelectorProvider is assigned, because the player factory captures
      // that provider object now. Reordering would hand it a null provider and fail on the first
      // get().
      this.simpleExoPlayerProvider = DoubleCheck.provider(ArchivePlayerModule_SimpleExoPlayerFactory.create(module, appComponentImpl.providesContextProvider, trackSelectorProvider));
      this.bandwidthMeterProvider = DoubleCheck.provider(ArchivePlayerModule_BandwidthMeterFactory.create(module, appComponentImpl.providesContextProvider));
      // Depends on bandwidthMeterProvider, which must therefore be initialized on the line above.
      // The data source factory and any meter it uses come from the same scoped instance.
      this.dataSourceFactoryProvider = DoubleCheck.provider(ArchivePlayerModule_DataSourceFactoryFactory.create(module, appComponentImpl.providesContextProvider, bandwidthMeterProvider));
      this.provideBuildArchiveStreamUseCaseProvider = DoubleCheck.provider(ArchivePlayerModule_ProvideBuildArchiveStreamUseCaseFactory.create(module));
    }

    @Override
    public void inject(ArchivePlayerFrame frame) {
      injectArchivePlayerFrame(frame);
    }

    /**
     * Only the presenter is injected. Unlike the fragments, the frame receives no Android
     * injector.
     */
    private ArchivePlayerFrame injectArchivePlayerFrame(ArchivePlayerFrame instance) {
      ArchivePlayerFrame_MembersInjector.injectPresenter(instance, archivePlayerPresenter());
      return instance;
    }
  }

  private static final class ArchivePlayerFrameSubcomponentFactory implements CommonViewsBindingModule_ArchivePlayerFrame.ArchivePlayerFrameSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ArchivePlayerFrameSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonViewsBindingModule_ArchivePlayerFrame.ArchivePlayerFrameSubcomponent create(ArchivePlayerFrame frame) {
      Preconditions.checkNotNull(frame);
      // A fresh ArchivePlayerModule is created for every frame, so module state is never shared
      // between frames.
      return new ArchivePlayerFrameSubcomponentImpl(appComponentImpl, new ArchivePlayerModule(), frame);
    }
  }

  private static final class ArchivePlayerFragmentSubcomponentImpl implements CommonFragmentBindingModule_ArchivePlayerFragment.ArchivePlayerFragmentSubcomponent {
    private final ArchivePlayerFragmentSubcomponentImpl archivePlayerFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ArchivePlayerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ArchivePlayerFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Builds a new presenter per injection, backed by the shared camera repository provider.
     */
    private ArchiveCameraPresenter archiveCameraPresenter() {
      return new ArchiveCameraPresenter(appComponentImpl.cameraRepositoryProvider.get());
    }

    @Override
    public void inject(ArchivePlayerFragment fragment) {
      injectArchivePlayerFragment(fragment);
    }

    private ArchivePlayerFragment injectArchivePlayerFragment(ArchivePlayerFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      ArchivePlayerFragment_MembersInjector.injectPresenter(instance, archiveCameraPresenter());
      return instance;
    }
  }

  private static final class ArchivePlayerFragmentSubcomponentFactory implements CommonFragmentBindingModule_ArchivePlayerFragment.ArchivePlayerFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ArchivePlayerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_ArchivePlayerFragment.ArchivePlayerFragmentSubcomponent create(ArchivePlayerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ArchivePlayerFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Root component that holds the app-wide providers. Subcomponent factories reach its fields
   * directly, so these fields must remain accessible to the nested classes.
   */
  private static final class AppComponentImpl implements AppComponent {
    private Provider<AppConfiguration> appConfigurationProvider;

    private Provider<AppUrls> appUrlsProvider;

    /**
     * Factory providers back the Android injector's map from class to subcomponent factory, one
     * entry per injectable activity, fragment or view.
     */
    private Provider<CommonActivitiesBindingModule_AppActivity.AppActivitySubcomponent.Factory> appActivitySubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_AuthStartFragment.AuthStartFragmentSubcomponent.Factory> authStartFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_AuthFlowFragment.AuthFlowFragmentSubcomponent.Factory> authFlowFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_ArchivePlayerFragment.ArchivePlayerFragmentSubcomponent.Factory> archivePlayerFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_AddCameraFlowFragment.AddCameraFlowFragmentSubcomponent.Factory> addCameraFlowFragmentSubcomponentFactoryProvider;

    private Provider<CommonViewsBindingModule_ArchivePlayerFrame.ArchivePlayerFrameSubcomponent.Factory> archivePlayerFrameSubcomponentFactoryProvider;

    private Provider<CommonViewsBindingModule_AnotherCamOrderView.AnotherCamOrderViewSubcomponent.Factory> anotherCamOrderViewSubcomponentFactoryProvider;

    private Provider<IAuthRestApi> authRestApiProvider;

    private Provider<IAuthRepository> authRepositoryProvider;

    private Provider<IBitrixRestApi> bitrixRestApiProvider;

    private Provider<AttrsGenerator> attrsBuilderProvider;

    private Provider<CommonFragmentBindingModule_BillingCameraListFragment.BillingCameraListFragmentSubcomponent.Factory> billingCameraListFragmentSubcomponentFactoryProvider;

    private Provider<IBugReportApi> bugReportApiProvider;

    private Provider<IBillingRestApi> billingRestApiProvider;

    private Provider<IBillingRepository> billingRepositoryProvider;

    private Provider<IBannersRestApi> bannersRestApiProvider;

    private Provider<IBannersRepository> bannersRepositoryProvider;
  }
}
