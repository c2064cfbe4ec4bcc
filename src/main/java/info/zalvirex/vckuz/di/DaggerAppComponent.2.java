package info.zalvirex.vckuz.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_RestorePasswordFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_ScheduleSettingsFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_SerialNumberInputFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_SerialNumberScanFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_SignInFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_SignUpConfirmationFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_SignUpFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_StatusCameraBillingFragment;
import info.zalvirex.app_common.presentation.auth.restore_password.RestorePasswordFragment;
import info.zalvirex.app_common.presentation.auth.restore_password.RestorePasswordFragment_MembersInjector;
import info.zalvirex.app_common.presentation.auth.restore_password.RestorePasswordPresenter;
import info.zalvirex.app_common.presentation.auth.sign_in.SignInFragment;
import info.zalvirex.app_common.presentation.auth.sign_in.SignInFragment_MembersInjector;
import info.zalvirex.app_common.presentation.auth.sign_in.SignInPresenter;
import info.zalvirex.app_common.presentation.auth.sign_in.di.SignInModule;
import info.zalvirex.app_common.presentation.auth.sign_in.di.SignInModule_ProvideGetFormattedOfferUrlUseCaseFactory;
import info.zalvirex.app_common.presentation.auth.sign_in.di.SignInModule_ProvideGetFormattedPhoneNumberUseCaseFactory;
import info.zalvirex.app_common.presentation.auth.sign_up.SignUpFragment;
import info.zalvirex.app_common.presentation.auth.sign_up.SignUpFragment_MembersInjector;
import info.zalvirex.app_common.presentation.auth.sign_up.SignUpPresenter;
import info.zalvirex.app_common.presentation.auth.sign_up.confirmation.SignUpConfirmationFragment;
import info.zalvirex.app_common.presentation.auth.sign_up.confirmation.SignUpConfirmationFragment_MembersInjector;
import info.zalvirex.app_common.presentation.auth.sign_up.confirmation.SignUpConfirmationPresenter;
import info.zalvirex.app_common.presentation.auth.sign_up.di.SignUpModule;
import info.zalvirex.app_common.presentation.auth.sign_up.di.SignUpModule_ProvideGetFormattedOfferUrlUseCaseFactory;
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.input.SerialNumberInputFragment;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.input.SerialNumberInputFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.input.SerialNumberInputPresenter;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.scan.SerialNumberScanFragment;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.scan.SerialNumberScanFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.scan.SerialNumberScanPresenter;
import info.zalvirex.app_common.presentation.main.other.billing_management.status_change.StatusCameraBillingFragment;
import info.zalvirex.app_common.presentation.main.other.billing_management.status_change.StatusCameraBillingFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.other.billing_management.status_change.StatusCameraBillingPresenter;
import info.zalvirex.app_common.presentation.settings.schedule.ScheduleSettingsFragment;
import info.zalvirex.app_common.presentation.settings.schedule.ScheduleSettingsFragment_MembersInjector;
import info.zalvirex.app_common.presentation.settings.schedule.ScheduleSettingsPresenter;
import info.zalvirex.app_domain.user.interactor.GetFormattedPhoneNumberUseCase;
import info.zalvirex.app_domain.user.interactor.TryFormatPdfUrlUseCase;

import javax.inject.Provider;

public final class DaggerAppComponent {

  /**
   * Creates the per-fragment subcomponent for StatusCameraBillingFragment. It holds only the app
   * component and passes it on, so all of its dependencies come from there.
   */
  private static final class StatusCameraBillingFragmentSubcomponentFactory
      implements CommonFragmentBindingModule_StatusCameraBillingFragment.StatusCameraBillingFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private StatusCameraBillingFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_StatusCameraBillingFragment.StatusCameraBillingFragmentSubcomponent create(StatusCameraBillingFragment fragment) {

      // A null fragment fails here with NullPointerException, before any subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new StatusCameraBillingFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class StatusCameraBillingFragmentSubcomponentImpl
      implements CommonFragmentBindingModule_StatusCameraBillingFragment.StatusCameraBillingFragmentSubcomponent {
    private final StatusCameraBillingFragmentSubcomponentImpl statusCameraBillingFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private StatusCameraBillingFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        StatusCameraBillingFragment fragment) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StatusCameraBillingFragment fragment) {

      injectStatusCameraBillingFragment(fragment);
    }

    /**
     * Returns the same instance it was given, after both fields are assigned.
     */
    private StatusCameraBillingFragment injectStatusCameraBillingFragment(StatusCameraBillingFragment instance) {

      // The android injector is set first, then the presenter, so the fragment has both fields
      // assigned by the time inject returns. The presenter is a new instance on each call.
      ABaseFragment_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      StatusCameraBillingFragment_MembersInjector.injectPresenter(
          instance, statusCameraBillingPresenter());
      return instance;
    }

    private StatusCameraBillingPresenter statusCameraBillingPresenter() {

      // Reads the billing repository from the app component on every presenter creation. Whether
      // that repository is shared depends on how the app component provides it.
      return new StatusCameraBillingPresenter(appComponentImpl.billingRepositoryProvider.get());
    }
  }

  /**
   * Creates the SignUpFragment subcomponent and supplies a new SignUpModule each time create is
   * called.
   */
  private static final class SignUpFragmentSubcomponentFactory
      implements CommonFragmentBindingModule_SignUpFragment.SignUpFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SignUpFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_SignUpFragment.SignUpFragmentSubcomponent create(SignUpFragment fragment) {

      // Rejects a null fragment before a SignUpModule is allocated.
      Preconditions.checkNotNull(fragment);
      // Each created subcomponent gets its own SignUpModule, so nothing held by the module is
      // shared between fragment instances or with the confirmation screen.
      return new SignUpFragmentSubcomponentImpl(
          appComponentImpl,
          new SignUpModule(),
          fragment);
    }
  }

  private static final class SignUpFragmentSubcomponentImpl
      implements CommonFragmentBindingModule_SignUpFragment.SignUpFragmentSubcomponent {
    private final SignUpFragmentSubcomponentImpl signUpFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;
    private final SignUpModule signUpModule;

    private SignUpFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, SignUpModule signUpModule,
        SignUpFragment fragment) {

      this.appComponentImpl = appComponentImpl;
      this.signUpModule = signUpModule;
    }

    @Override
    public void inject(SignUpFragment fragment) {

      injectSignUpFragment(fragment);
    }

    private SignUpFragment injectSignUpFragment(SignUpFragment instance) {

      // Sets the base fragment injector and then a newly built presenter. Calling inject twice on
      // the same fragment replaces the presenter with a second instance.
      ABaseFragment_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      SignUpFragment_MembersInjector.injectPresenter(instance, signUpPresenter());
      return instance;
    }

    /**
     * Builds a new presenter per injection. The offer URL use case is produced by calling the
     * module method each time, with no caching, so two injections through this subcomponent get
     * separate instances. The argument order must match the SignUpPresenter constructor.
     */
    private SignUpPresenter signUpPresenter() {

      return new SignUpPresenter(
          appComponentImpl.authRepositoryProvider.get(),
          appComponentImpl.appConfigurationProvider.get(),
          appComponentImpl.userRepositoryProvider.get(),
          appComponentImpl.appUrlsProvider.get(),
          SignUpModule_ProvideGetFormattedOfferUrlUseCaseFactory.provideGetFormattedOfferUrlUseCase(
            signUpModule));
    }
  }

  /**
   * Creates the SignUpConfirmationFragment subcomponent and builds its own SignUpModule.
   */
  private static final class SignUpConfirmationFragmentSubcomponentFactory
      implements CommonFragmentBindingModule_SignUpConfirmationFragment.SignUpConfirmationFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SignUpConfirmationFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_SignUpConfirmationFragment.SignUpConfirmationFragmentSubcomponent create(SignUpConfirmationFragment fragment) {

      Preconditions.checkNotNull(fragment);
      // This uses a separate SignUpModule instance from the one made for SignUpFragment, even
      // though both call the same module method.
      return new SignUpConfirmationFragmentSubcomponentImpl(
          appComponentImpl,
          new SignUpModule(),
          fragment);
    }
  }

  private static final class SignUpConfirmationFragmentSubcomponentImpl
      implements CommonFragmentBindingModule_SignUpConfirmationFragment.SignUpConfirmationFragmentSubcomponent {
    private final SignUpConfirmationFragmentSubcomponentImpl signUpConfirmationFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;
    private final SignUpModule signUpModule;

    private SignUpConfirmationFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, SignUpModule signUpModule,
        SignUpConfirmationFragment fragment) {

      this.appComponentImpl = appComponentImpl;
      this.signUpModule = signUpModule;
    }

    @Override
    public void inject(SignUpConfirmationFragment fragment) {

      injectSignUpConfirmationFragment(fragment);
    }

    private SignUpConfirmationFragment injectSignUpConfirmationFragment(
        SignUpConfirmationFragment instance) {

      // The base fragment injector is set first, then a new confirmation presenter.
      ABaseFragment_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      SignUpConfirmationFragment_MembersInjector.injectPresenter(
          instance, signUpConfirmationPresenter());
      return instance;
    }

    /**
     * Same pattern as signUpPresenter, plus the feedback repository. The argument order must match
     * the SignUpConfirmationPresenter constructor, and it differs from the order SignUpPresenter
     * uses.
     */
    private SignUpConfirmationPresenter signUpConfirmationPresenter() {

      return new SignUpConfirmationPresenter(
          appComponentImpl.authRepositoryProvider.get(),
          appComponentImpl.userRepositoryProvider.get(),
          appComponentImpl.appConfigurationProvider.get(),
          appComponentImpl.feedBackRepositoryProvider.get(),
          appComponentImpl.appUrlsProvider.get(),
          SignUpModule_ProvideGetFormattedOfferUrlUseCaseFactory.provideGetFormattedOfferUrlUseCase(
            signUpModule));
    }
  }

  /**
   * Creates the SignInFragment subcomponent and supplies a new SignInModule each time.
   */
  private static final class SignInFragmentSubcomponentFactory
      implements CommonFragmentBindingModule_SignInFragment.SignInFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SignInFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_SignInFragment.SignInFragmentSubcomponent create(SignInFragment fragment) {

      Preconditions.checkNotNull(fragment);
      // Each sign-in subcomponent gets a fresh SignInModule, so the DoubleCheck cache in
      // initialize lasts only as long as this subcomponent.
      return new SignInFragmentSubcomponentImpl(
          appComponentImpl,
          new SignInModule(),
          fragment);
    }
  }

  /**
   * The only subcomponent here that keeps state beyond the app component: two DoubleCheck
   * providers filled in by initialize.
   */
  private static final class SignInFragmentSubcomponentImpl
      implements CommonFragmentBindingModule_SignInFragment.SignInFragmentSubcomponent {
    /**
     * Set only by initialize. They hold the cached SignInModule use cases for this subcomponent's
     * lifetime, so repeated injections through the same instance share one TryFormatPdfUrlUseCase
     * and one GetFormattedPhoneNumberUseCase.
     */
    private Provider<TryFormatPdfUrlUseCase> provideGetFormattedOfferUrlUseCaseProvider;
    private Provider<GetFormattedPhoneNumberUseCase>
        provideGetFormattedPhoneNumberUseCaseProvider;
    private final SignInFragmentSubcomponentImpl signInFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private SignInFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, SignInModule module,
        SignInFragment fragment) {

      this.appComponentImpl = appComponentImpl;
      // Runs last in the constructor so the use case providers exist before inject can be called.
      initialize(module, fragment);
    }

    @Override
    public void inject(SignInFragment fragment) {

      injectSignInFragment(fragment);
    }

    private SignInFragment injectSignInFragment(SignInFragment instance) {

      // The base fragment injector is set first. The presenter is new per call, but the use cases
      // inside it are shared through this subcomponent's providers.
      ABaseFragment_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      SignInFragment_MembersInjector.injectPresenter(instance, signInPresenter());
      return instance;
    }

    /**
     * Builds a new presenter on every call. The two use cases come from the cached providers
     * rather than fresh module calls, unlike SignUp and SignUpConfirmation. The argument order
     * must match the SignInPresenter constructor; several parameters could share a type, so a swap
     * could compile without error.
     */
    private SignInPresenter signInPresenter() {

      return new SignInPresenter(
          appComponentImpl.appConfigurationProvider.get(),
          appComponentImpl.feedBackRepositoryProvider.get(),
          appComponentImpl.authRepositoryProvider.get(),
          appComponentImpl.userRepositoryProvider.get(),
          provideGetFormattedPhoneNumberUseCaseProvider.get(),
          provideGetFormattedOfferUrlUseCaseProvider.get());
    }

    /**
     * Wraps both SignInModule factories in DoubleCheck, so each use case is built at most once per
     * subcomponent and then reused. This must run from the constructor, before any inject call,
     * because signInPresenter reads these fields and would throw NullPointerException if they were
     * still null.
     */
    private void initialize(SignInModule signInModuleParam, final SignInFragment fragment) {

      this.provideGetFormattedPhoneNumberUseCaseProvider =
          DoubleCheck.provider(
              SignInModule_ProvideGetFormattedPhoneNumberUseCaseFactory.create(
                  signInModuleParam));
      this.provideGetFormattedOfferUrlUseCaseProvider =
          DoubleCheck.provider(
              SignInModule_ProvideGetFormattedOfferUrlUseCaseFactory.create(signInModuleParam));
    }
  }

  /**
   * Creates the SerialNumberScanFragment subcomponent, which depends only on the app component.
   */
  private static final class SerialNumberScanFragmentSubcomponentFactory
      implements CommonFragmentBindingModule_SerialNumberScanFragment.SerialNumberScanFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SerialNumberScanFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_SerialNumberScanFragment.SerialNumberScanFragmentSubcomponent create(SerialNumberScanFragment fragment) {

      Preconditions.checkNotNull(fragment);
      return new SerialNumberScanFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class SerialNumberScanFragmentSubcomponentImpl
      implements CommonFragmentBindingModule_SerialNumberScanFragment.SerialNumberScanFragmentSubcomponent {
    private final SerialNumberScanFragmentSubcomponentImpl
        serialNumberScanFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private SerialNumberScanFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SerialNumberScanFragment fragment) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SerialNumberScanFragment fragment) {

      injectSerialNumberScanFragment(fragment);
    }

    private SerialNumberScanFragment injectSerialNumberScanFragment(SerialNumberScanFragment instance) {

      ABaseFragment_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      SerialNumberScanFragment_MembersInjector.injectPresenter(
          instance, serialNumberScanPresenter());
      return instance;
    }

    private SerialNumberScanPresenter serialNumberScanPresenter() {

      // A new presenter is built per injection, backed by the app component's camera repository.
      return new SerialNumberScanPresenter(appComponentImpl.cameraRepositoryProvider.get());
    }
  }

  /**
   * Creates the SerialNumberInputFragment subcomponent, which depends only on the app component.
   */
  private static final class SerialNumberInputFragmentSubcomponentFactory
      implements CommonFragmentBindingModule_SerialNumberInputFragment.SerialNumberInputFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SerialNumberInputFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_SerialNumberInputFragment.SerialNumberInputFragmentSubcomponent create(SerialNumberInputFragment fragment) {

      Preconditions.checkNotNull(fragment);
      return new SerialNumberInputFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class SerialNumberInputFragmentSubcomponentImpl
      implements CommonFragmentBindingModule_SerialNumberInputFragment.SerialNumberInputFragmentSubcomponent {
    private final SerialNumberInputFragmentSubcomponentImpl
        serialNumberInputFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private SerialNumberInputFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SerialNumberInputFragment fragment) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SerialNumberInputFragment fragment) {

      injectSerialNumberInputFragment(fragment);
    }

    private SerialNumberInputFragment injectSerialNumberInputFragment(
        SerialNumberInputFragment instance) {

      ABaseFragment_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      SerialNumberInputFragment_MembersInjector.injectPresenter(
          instance, serialNumberInputPresenter());
      return instance;
    }

    private SerialNumberInputPresenter serialNumberInputPresenter() {

      // The same construction as the scan screen: only the camera repository is needed.
      return new SerialNumberInputPresenter(appComponentImpl.cameraRepositoryProvider.get());
    }
  }

  /**
   * Creates the ScheduleSettingsFragment subcomponent, which depends only on the app component.
   */
  private static final class ScheduleSettingsFragmentSubcomponentFactory
      implements CommonFragmentBindingModule_ScheduleSettingsFragment.ScheduleSettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ScheduleSettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_ScheduleSettingsFragment.ScheduleSettingsFragmentSubcomponent create(ScheduleSettingsFragment fragment) {

      Preconditions.checkNotNull(fragment);
      return new ScheduleSettingsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class ScheduleSettingsFragmentSubcomponentImpl
      implements CommonFragmentBindingModule_ScheduleSettingsFragment.ScheduleSettingsFragmentSubcomponent {
    private final ScheduleSettingsFragmentSubcomponentImpl
        scheduleSettingsFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private ScheduleSettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ScheduleSettingsFragment fragment) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ScheduleSettingsFragment fragment) {

      injectScheduleSettingsFragment(fragment);
    }

    private ScheduleSettingsFragment injectScheduleSettingsFragment(
        ScheduleSettingsFragment instance) {

      ABaseFragment_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      ScheduleSettingsFragment_MembersInjector.injectPresenter(
          instance, scheduleSettingsPresenter());
      return instance;
    }

    private ScheduleSettingsPresenter scheduleSettingsPresenter() {

      // A new presenter is built per injection, using only the camera repository.
      return new ScheduleSettingsPresenter(appComponentImpl.cameraRepositoryProvider.get());
    }
  }

  /**
   * Creates the RestorePasswordFragment subcomponent, which depends only on the app component.
   */
  private static final class RestorePasswordFragmentSubcomponentFactory
      implements CommonFragmentBindingModule_RestorePasswordFragment.RestorePasswordFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RestorePasswordFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_RestorePasswordFragment.RestorePasswordFragmentSubcomponent create(RestorePasswordFragment fragment) {

      Preconditions.checkNotNull(fragment);
      return new RestorePasswordFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class RestorePasswordFragmentSubcomponentImpl
      implements CommonFragmentBindingModule_RestorePasswordFragment.RestorePasswordFragmentSubcomponent {
    private final RestorePasswordFragmentSubcomponentImpl
        restorePasswordFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private RestorePasswordFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        RestorePasswordFragment fragment) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(RestorePasswordFragment fragment) {

      injectRestorePasswordFragment(fragment);
    }

    private RestorePasswordFragment injectRestorePasswordFragment(RestorePasswordFragment instance) {

      ABaseFragment_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      RestorePasswordFragment_MembersInjector.injectPresenter(
          instance, restorePasswordPresenter());
      return instance;
    }

    private RestorePasswordPresenter restorePasswordPresenter() {

      // A new presenter is built per injection. It needs only the auth repository.
      return new RestorePasswordPresenter(appComponentImpl.authRepositoryProvider.get());
    }
  }
}
