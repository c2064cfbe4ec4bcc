package info.zalvirex.vckuz.di;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_GetTariffDetailFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_StatusCheckFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_SupportFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_TariffListFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_TariffPayFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_TimezoneCameraFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_TimezoneFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_TokenFragment;
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.di.AddCameraModule;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.di.AddCameraModule_ProvideGetCameraTimezonesUseCaseFactory;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.di.AddCameraModule_ProvideGetFormattedTimezoneUseCaseFactory;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.timezone.TimezoneCameraFragment;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.timezone.TimezoneCameraFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.timezone.TimezoneCameraPresenter;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.token.TokenFragment;
import info.zalvirex.app_common.presentation.main.other.support.SupportFragment;
import info.zalvirex.app_common.presentation.main.other.support.SupportFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.other.support.SupportPresenter;
import info.zalvirex.app_common.presentation.main.payment.PaymentUtils;
import info.zalvirex.app_common.presentation.main.payment.check.detail.status_sending.StatusCheckFragment;
import info.zalvirex.app_common.presentation.main.payment.check.detail.status_sending.StatusCheckFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.payment.check.detail.status_sending.StatusCheckPresenter;
import info.zalvirex.app_common.presentation.settings.di.CamSettingsModule;
import info.zalvirex.app_common.presentation.settings.di.CamSettingsModule_ProvideGetCameraTimezonesUseCaseFactory;
import info.zalvirex.app_common.presentation.settings.di.CamSettingsModule_ProvideGetFormattedTimezoneUseCaseFactory;
import info.zalvirex.app_common.presentation.settings.timezone.TimezoneFragment;
import info.zalvirex.app_common.presentation.settings.timezone.TimezoneFragment_MembersInjector;
import info.zalvirex.app_common.presentation.settings.timezone.TimezonePresenter;
import info.zalvirex.app_common.presentation.tariff.detail.TariffDetailFragment;
import info.zalvirex.app_common.presentation.tariff.detail.TariffDetailFragment_MembersInjector;
import info.zalvirex.app_common.presentation.tariff.detail.TariffDetailPresenter;
import info.zalvirex.app_common.presentation.tariff.di.TariffModule;
import info.zalvirex.app_common.presentation.tariff.di.TariffModule_ProvideGetPayCardsUseCaseFactory;
import info.zalvirex.app_common.presentation.tariff.di.TariffModule_ProvidePaymentUtilsFactory;
import info.zalvirex.app_common.presentation.tariff.list.TariffListFragment;
import info.zalvirex.app_common.presentation.tariff.list.TariffListFragment_MembersInjector;
import info.zalvirex.app_common.presentation.tariff.list.TariffListPresenter;
import info.zalvirex.app_common.presentation.tariff.pay.TariffPayFragment;
import info.zalvirex.app_common.presentation.tariff.pay.TariffPayFragment_MembersInjector;
import info.zalvirex.app_common.presentation.tariff.pay.TariffPayPresenter;
import info.zalvirex.app_domain.billing.interactor.GetPayCardsByLoginUseCase;
import info.zalvirex.app_domain.cameras.interactor.GetCameraTimezonesUseCase;
import info.zalvirex.app_domain.cameras.interactor.GetFormattedTimezoneUseCase;

import javax.inject.Provider;

/**
 * Holds no state of its own; every type nested here builds the fragment-level subcomponents, and
 * each one reaches app-wide bindings through the AppComponentImpl passed into it.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {}

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory only holds the app component, and every create() call returns a new subcomponent
   * for one fragment instance.
   */
  private static final class StatusCheckFragmentSubcomponentFactory implements CommonFragmentBindingModule_StatusCheckFragment.StatusCheckFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private StatusCheckFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_StatusCheckFragment.StatusCheckFragmentSubcomponent create(StatusCheckFragment fragment) {
      // Rejects a null fragment right away, so the failure shows up here at creation time instead
      // of later during injection.
      Preconditions.checkNotNull(fragment);
      return new StatusCheckFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class SupportFragmentSubcomponentFactory implements CommonFragmentBindingModule_SupportFragment.SupportFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SupportFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_SupportFragment.SupportFragmentSubcomponent create(SupportFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SupportFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class TariffDetailFragmentSubcomponentFactory implements CommonFragmentBindingModule_GetTariffDetailFragment.TariffDetailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TariffDetailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_GetTariffDetailFragment.TariffDetailFragmentSubcomponent create(
        TariffDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TariffDetailFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class TariffListFragmentSubcomponentFactory implements CommonFragmentBindingModule_TariffListFragment.TariffListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TariffListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_TariffListFragment.TariffListFragmentSubcomponent create(TariffListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TariffListFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class TariffPayFragmentSubcomponentFactory implements CommonFragmentBindingModule_TariffPayFragment.TariffPayFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TariffPayFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_TariffPayFragment.TariffPayFragmentSubcomponent create(TariffPayFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // Each call creates a new TariffModule, so module state is never shared between two
      // TariffPayFragment subcomponents.
      return new TariffPayFragmentSubcomponentImpl(appComponentImpl, new TariffModule(), fragment);
    }
  }

  private static final class TimezoneCameraFragmentSubcomponentFactory implements CommonFragmentBindingModule_TimezoneCameraFragment.TimezoneCameraFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TimezoneCameraFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_TimezoneCameraFragment.TimezoneCameraFragmentSubcomponent create(
        TimezoneCameraFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A new AddCameraModule is created per fragment subcomponent, which keeps its cached use
      // cases scoped to that subcomponent.
      return new TimezoneCameraFragmentSubcomponentImpl(appComponentImpl, new AddCameraModule(), fragment);
    }
  }

  private static final class TimezoneFragmentSubcomponentFactory implements CommonFragmentBindingModule_TimezoneFragment.TimezoneFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TimezoneFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_TimezoneFragment.TimezoneFragmentSubcomponent create(
        TimezoneFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A new CamSettingsModule is created per fragment subcomponent, so the cached timezone use
      // cases it backs are not shared across fragments.
      return new TimezoneFragmentSubcomponentImpl(appComponentImpl, new CamSettingsModule(), fragment);
    }
  }

  private static final class TokenFragmentSubcomponentFactory implements CommonFragmentBindingModule_TokenFragment.TokenFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TokenFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_TokenFragment.TokenFragmentSubcomponent create(TokenFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TokenFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * The fragment passed to the constructor is not stored; only the app component is kept for later
   * injection.
   */
  private static final class StatusCheckFragmentSubcomponentImpl implements CommonFragmentBindingModule_StatusCheckFragment.StatusCheckFragmentSubcomponent {
    private final StatusCheckFragmentSubcomponentImpl statusCheckFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private StatusCheckFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        StatusCheckFragment statusCheckFragmentArg) {
      this.appComponentImpl = appComponentImpl;    }

    @Override
    public void inject(StatusCheckFragment fragment) {
      injectStatusCheckFragment(fragment);
    }

    private StatusCheckFragment injectStatusCheckFragment(StatusCheckFragment instance) {
      // Every fragment first receives the app-wide dispatching injector through its ABaseFragment
      // field, and only then its own presenter.
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // StatusCheckPresenter takes no dependencies, so a new one is built on each inject call.
      StatusCheckFragment_MembersInjector.injectPresenter(instance, new StatusCheckPresenter());
      return instance;
    }
  }

  private static final class SupportFragmentSubcomponentImpl implements CommonFragmentBindingModule_SupportFragment.SupportFragmentSubcomponent {
    private final SupportFragmentSubcomponentImpl supportFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private SupportFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SupportFragment supportFragmentArg) {
      this.appComponentImpl = appComponentImpl;    }

    private SupportPresenter supportPresenter() {
      // The repository comes from the app component's provider. Each call builds a new presenter,
      // so injecting twice gives two presenters.
      return new SupportPresenter(appComponentImpl.feedBackRepositoryProvider.get());
    }

    @Override
    public void inject(SupportFragment fragment) {
      injectSupportFragment(fragment);
    }

    private SupportFragment injectSupportFragment(SupportFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      SupportFragment_MembersInjector.injectPresenter(instance, supportPresenter());
      return instance;
    }
  }

  private static final class TariffDetailFragmentSubcomponentImpl implements CommonFragmentBindingModule_GetTariffDetailFragment.TariffDetailFragmentSubcomponent {
    private final TariffDetailFragmentSubcomponentImpl tariffDetailFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private TariffDetailFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        TariffDetailFragment tariffDetailFragmentArg) {
      this.appComponentImpl = appComponentImpl;    }

    private TariffDetailPresenter tariffDetailPresenter() {
      // The argument order, billing repository first and user repository second, has to match
      // TariffDetailPresenter's constructor.
      return new TariffDetailPresenter(appComponentImpl.billingRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get());
    }

    @Override
    public void inject(TariffDetailFragment fragment) {
      injectTariffDetailFragment(fragment);
    }

    private TariffDetailFragment injectTariffDetailFragment(TariffDetailFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      TariffDetailFragment_MembersInjector.injectPresenter(instance, tariffDetailPresenter());
      return instance;
    }
  }

  private static final class TariffListFragmentSubcomponentImpl implements CommonFragmentBindingModule_TariffListFragment.TariffListFragmentSubcomponent {
    private final TariffListFragmentSubcomponentImpl tariffListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private TariffListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        TariffListFragment tariffListFragmentArg) {
      this.appComponentImpl = appComponentImpl;    }

    private TariffListPresenter tariffListPresenter() {
      // A new presenter is built every time this is called; only the billing repository comes from
      // the app component.
      return new TariffListPresenter(appComponentImpl.billingRepositoryProvider.get());
    }

    @Override
    public void inject(TariffListFragment fragment) {
      injectTariffListFragment(fragment);
    }

    private TariffListFragment injectTariffListFragment(TariffListFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      TariffListFragment_MembersInjector.injectPresenter(instance, tariffListPresenter());
      return instance;
    }
  }

  private static final class TariffPayFragmentSubcomponentImpl implements CommonFragmentBindingModule_TariffPayFragment.TariffPayFragmentSubcomponent {
    private final TariffPayFragmentSubcomponentImpl tariffPayFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<GetPayCardsByLoginUseCase> provideGetPayCardsUseCaseProvider;

    private Provider<PaymentUtils> providePaymentUtilsProvider;

    private TariffPayFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        TariffModule tariffModuleArg, TariffPayFragment tariffPayFragmentArg) {
      this.appComponentImpl = appComponentImpl;

      // The providers stay null until this call, so it has to run before tariffPayPresenter() or
      // inject() is used.
      initialize(tariffModuleArg, tariffPayFragmentArg);
    }

    private TariffPayPresenter tariffPayPresenter() {
      // The seven constructor arguments are positional, and their order has to match
      // TariffPayPresenter's constructor. App-level values are fetched when the presenter is
      // built; the two module values come from the cached providers set in initialize.
      return new TariffPayPresenter(appComponentImpl.userRepositoryProvider.get(), appComponentImpl.billingRepositoryProvider.get(), appComponentImpl.feedBackRepositoryProvider.get(), appComponentImpl.appConfigurationProvider.get(), appComponentImpl.publishSubjectCameraBillingProvider.get(), providePaymentUtilsProvider.get(), provideGetPayCardsUseCaseProvider.get());
    }

    private void initialize(final TariffModule tariffModuleArg,
        final TariffPayFragment tariffPayFragmentArg) {
      // DoubleCheck caches the PaymentUtils from its first get(). Presenters created later by this
      // same subcomponent reuse that instance, while a new subcomponent gets a fresh one.
      this.providePaymentUtilsProvider = DoubleCheck.provider(TariffModule_ProvidePaymentUtilsFactory.create(tariffModuleArg, appComponentImpl.userRepositoryProvider, appComponentImpl.billingRepositoryProvider));
      // This provider is also memoized per subcomponent, and it reads the app-level billing
      // repository through the provider, not through an eagerly fetched value.
      this.provideGetPayCardsUseCaseProvider = DoubleCheck.provider(TariffModule_ProvideGetPayCardsUseCaseFactory.create(tariffModuleArg, appComponentImpl.billingRepositoryProvider));
    }

    @Override
    public void inject(TariffPayFragment fragment) {
      injectTariffPayFragment(fragment);
    }

    private TariffPayFragment injectTariffPayFragment(TariffPayFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Called once per inject, so injecting the same fragment again replaces its presenter with a
      // new one that still shares the cached module values.
      TariffPayFragment_MembersInjector.injectPresenter(instance, tariffPayPresenter());
      return instance;
    }
  }

  private static final class TimezoneCameraFragmentSubcomponentImpl implements CommonFragmentBindingModule_TimezoneCameraFragment.TimezoneCameraFragmentSubcomponent {
    private final TimezoneCameraFragmentSubcomponentImpl timezoneCameraFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<GetCameraTimezonesUseCase> provideGetCameraTimezonesUseCaseProvider;

    private Provider<GetFormattedTimezoneUseCase> provideGetFormattedTimezoneUseCaseProvider;

    private TimezoneCameraFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AddCameraModule addCameraModuleArg, TimezoneCameraFragment timezoneCameraFragmentArg) {
      this.appComponentImpl = appComponentImpl;

      // Assigns the use-case providers. timezoneCameraPresenter() dereferences them, so this call
      // has to come before any injection.
      initialize(addCameraModuleArg, timezoneCameraFragmentArg);
    }

    private TimezoneCameraPresenter timezoneCameraPresenter() {
      // The GetFormattedTimezoneUseCase provider is not passed here directly; it reaches this
      // presenter only as an input to the timezones use case.
      return new TimezoneCameraPresenter(appComponentImpl.cameraRepositoryProvider.get(), provideGetCameraTimezonesUseCaseProvider.get());
    }

    private void initialize(final AddCameraModule addCameraModuleArg,
        final TimezoneCameraFragment timezoneCameraFragmentArg) {
      // DoubleCheck memoizes the first value, so this subcomponent shares one
      // GetFormattedTimezoneUseCase. That single instance lives as long as this subcomponent, not
      // the app.
      this.provideGetFormattedTimezoneUseCaseProvider = DoubleCheck.provider(AddCameraModule_ProvideGetFormattedTimezoneUseCaseFactory.create(addCameraModuleArg));
      // The timezones provider is built from the formatted-timezone provider, so that one has to
      // be assigned first; swapping these two lines would hand a null provider to the factory.
      this.provideGetCameraTimezonesUseCaseProvider = DoubleCheck.provider(AddCameraModule_ProvideGetCameraTimezonesUseCaseFactory.create(addCameraModuleArg, provideGetFormattedTimezoneUseCaseProvider));
    }

    @Override
    public void inject(TimezoneCameraFragment fragment) {
      injectTimezoneCameraFragment(fragment);
    }

    private TimezoneCameraFragment injectTimezoneCameraFragment(TimezoneCameraFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      TimezoneCameraFragment_MembersInjector.injectPresenter(instance, timezoneCameraPresenter());
      return instance;
    }
  }

  private static final class TimezoneFragmentSubcomponentImpl implements CommonFragmentBindingModule_TimezoneFragment.TimezoneFragmentSubcomponent {
    private final TimezoneFragmentSubcomponentImpl timezoneFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<GetCameraTimezonesUseCase> provideGetCameraTimezonesUseCaseProvider;

    private Provider<GetFormattedTimezoneUseCase> provideGetFormattedTimezoneUseCaseProvider;

    private TimezoneFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        CamSettingsModule camSettingsModuleArg, TimezoneFragment timezoneFragmentArg) {
      this.appComponentImpl = appComponentImpl;

      // Must run before any injection, because timezonePresenter() calls get() on a provider that
      // this call assigns.
      initialize(camSettingsModuleArg, timezoneFragmentArg);
    }

    private TimezonePresenter timezonePresenter() {
      // Uses the same camera repository as the add-camera screen, but the timezones use case comes
      // from this subcomponent's own CamSettingsModule provider.
      return new TimezonePresenter(appComponentImpl.cameraRepositoryProvider.get(), provideGetCameraTimezonesUseCaseProvider.get());
    }

    private void initialize(final CamSettingsModule camSettingsModuleArg,
        final TimezoneFragment timezoneFragmentArg) {
      // This provider comes from CamSettingsModule, not AddCameraModule, so the settings screen
      // and the add-camera screen each build their own timezone use cases.
      this.provideGetFormattedTimezoneUseCaseProvider = DoubleCheck.provider(CamSettingsModule_ProvideGetFormattedTimezoneUseCaseFactory.create(camSettingsModuleArg));
      // Like the camera variant, this needs the formatted-timezone provider assigned on the line
      // above; reversing the order passes null to the factory.
      this.provideGetCameraTimezonesUseCaseProvider = DoubleCheck.provider(CamSettingsModule_ProvideGetCameraTimezonesUseCaseFactory.create(camSettingsModuleArg, provideGetFormattedTimezoneUseCaseProvider));
    }

    @Override
    public void inject(TimezoneFragment fragment) {
      injectTimezoneFragment(fragment);
    }

    private TimezoneFragment injectTimezoneFragment(TimezoneFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      TimezoneFragment_MembersInjector.injectPresenter(instance, timezonePresenter());
      return instance;
    }
  }

  /**
   * TokenFragment gets no presenter; injecting it only sets the base-fragment Android injector.
   */
  private static final class TokenFragmentSubcomponentImpl implements CommonFragmentBindingModule_TokenFragment.TokenFragmentSubcomponent {
    private final TokenFragmentSubcomponentImpl tokenFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private TokenFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        TokenFragment tokenFragmentArg) {
      this.appComponentImpl = appComponentImpl;    }

    @Override
    public void inject(TokenFragment fragment) {
      injectTokenFragment(fragment);
    }

    private TokenFragment injectTokenFragment(TokenFragment instance) {
      // This is the only member injected for TokenFragment.
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }
}
