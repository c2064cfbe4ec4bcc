package info.zalvirex.vckuz.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_LivePlayerFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_MainFlowFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_MenuFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_NameCameraFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_NotifySettingsFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_PaymentCardListFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_RedirectPTSettingsFragment;
import info.zalvirex.app_common.di.modules.CommonViewsBindingModule_LiveCameraListItemView;
import info.zalvirex.app_common.di.modules.CommonViewsBindingModule_LivePlayerFrame;
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.MainFlowFragment;
import info.zalvirex.app_common.presentation.main.MainFlowFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.MainFlowPresenter;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.name.NameCameraFragment;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.name.NameCameraFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.name.NameCameraPresenter;
import info.zalvirex.app_common.presentation.main.cameras.detail.live.LiveCameraPresenter;
import info.zalvirex.app_common.presentation.main.cameras.detail.live.LivePlayerFragment;
import info.zalvirex.app_common.presentation.main.cameras.detail.live.LivePlayerFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.cameras.players.live.LivePlayerFrame;
import info.zalvirex.app_common.presentation.main.cameras.players.live.LivePlayerFrame_MembersInjector;
import info.zalvirex.app_common.presentation.main.cameras.players.live.LivePlayerPresenter;
import info.zalvirex.app_common.presentation.main.cameras.players.live.di.LivePlayerModule;
import info.zalvirex.app_common.presentation.main.cameras.players.live.di.LivePlayerModule_ProvideGetArchiveBillingStatusUseCaseFactory;
import info.zalvirex.app_common.presentation.main.cameras.players.live.di.LivePlayerModule_ProvideGetCameraBillingStatusUseCaseFactory;
import info.zalvirex.app_common.presentation.main.cameras.players.live.di.LivePlayerModule_ProvideHasCameraLivePendingStatusUseCaseFactory;
import info.zalvirex.app_common.presentation.main.other.MenuFragment;
import info.zalvirex.app_common.presentation.main.other.MenuFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.other.MenuPresenter;
import info.zalvirex.app_common.presentation.main.other.payment_cards.PaymentCardListFragment;
import info.zalvirex.app_common.presentation.main.other.payment_cards.PaymentCardListFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.payment.PaymentUtils;
import info.zalvirex.app_common.presentation.main.payment.di.PaymentModule;
import info.zalvirex.app_common.presentation.main.payment.di.PaymentModule_ProvidePaymentUtilsFactory;
import info.zalvirex.app_common.presentation.omnipt.PTSettingsFragment;
import info.zalvirex.app_common.presentation.omnipt.PTSettingsFragment_MembersInjector;
import info.zalvirex.app_common.presentation.omnipt.PTSettingsPresenter;
import info.zalvirex.app_common.presentation.settings.notify.NotifySettingsFragment;
import info.zalvirex.app_common.presentation.settings.notify.NotifySettingsFragment_MembersInjector;
import info.zalvirex.app_common.presentation.settings.notify.NotifySettingsPresenter;
import info.zalvirex.app_domain.billing.interactor.GetArchiveBillingStatusUseCase;
import info.zalvirex.app_domain.billing.interactor.GetCameraBillingStatusUseCase;
import info.zalvirex.app_domain.players.live.interactor.HasCameraLivePendingStatusUseCase;

import javax.inject.Provider;

/**
 * Root holder for the subcomponent factories and implementations; each factory captures
 * AppComponentImpl so child graphs can read the app-level providers.
 */
public final class DaggerAppComponent {
  /**
   * Factory for the payment-card list subcomponent; it holds only the app component and builds a
   * fresh subcomponent, with its own PaymentModule, per fragment.
   */
  private static final class PaymentCardListFragmentSubcomponentFactory implements CommonFragmentBindingModule_PaymentCardListFragment.PaymentCardListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PaymentCardListFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_PaymentCardListFragment.PaymentCardListFragmentSubcomponent create(
        PaymentCardListFragment paymentCardListFragment) {
      // Rejects a null fragment before any subcomponent is built; injection never runs with a null
      // instance.
      Preconditions.checkNotNull(paymentCardListFragment);
      // A new PaymentModule is made on each create(), so module state is never shared between two
      // PaymentCardListFragment injections.
      return new PaymentCardListFragmentSubcomponentImpl(appComponentImpl, new PaymentModule(), paymentCardListFragment);
    }
  }

  /**
   * Per-fragment subcomponent that adds a scoped PaymentUtils on top of the app component's
   * repositories.
   */
  private static final class PaymentCardListFragmentSubcomponentImpl implements CommonFragmentBindingModule_PaymentCardListFragment.PaymentCardListFragmentSubcomponent {
    private Provider<PaymentUtils> providePaymentUtilsProvider;

    private final AppComponentImpl appComponentImpl;

    private PaymentCardListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PaymentModule paymentModule, PaymentCardListFragment paymentCardListFragment) {
      this.appComponentImpl = appComponentImpl;

      initialize(paymentModule, paymentCardListFragment);
    }

    private void initialize(final PaymentModule paymentModule,
        final PaymentCardListFragment paymentCardListFragment) {
      // DoubleCheck memoizes the factory, so every use within this subcomponent shares one
      // PaymentUtils; a new subcomponent is built per create() call, so each injected fragment
      // gets its own instance rather than one shared app-wide.
      this.providePaymentUtilsProvider = DoubleCheck.provider(PaymentModule_ProvidePaymentUtilsFactory.create(paymentModule, appComponentImpl.userRepositoryProvider, appComponentImpl.billingRepositoryProvider));
    }

    @Override
    public void inject(PaymentCardListFragment paymentCardListFragment) {
      injectPaymentCardListFragment(paymentCardListFragment);
    }

    private PaymentCardListFragment injectPaymentCardListFragment(
        PaymentCardListFragment instance) {
      // The AndroidInjector is set before the presenter so the fragment's base class has it
      // regardless of what presenter construction triggers; both come from appComponentImpl, which
      // outlives this subcomponent.
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // paymentCardListPresenter() is called here on this subcomponent; each inject call receives
      // a newly built presenter.
      PaymentCardListFragment_MembersInjector.injectPresenter(instance, paymentCardListPresenter());
      return instance;
    }
  }

  private static final class PTSettingsFragmentSubcomponentFactory implements CommonFragmentBindingModule_RedirectPTSettingsFragment.PTSettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PTSettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_RedirectPTSettingsFragment.PTSettingsFragmentSubcomponent create(
        PTSettingsFragment pTSettingsFragment) {
      Preconditions.checkNotNull(pTSettingsFragment);
      return new PTSettingsFragmentSubcomponentImpl(appComponentImpl, pTSettingsFragment);
    }
  }

  private static final class PTSettingsFragmentSubcomponentImpl implements CommonFragmentBindingModule_RedirectPTSettingsFragment.PTSettingsFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * Self-reference kept for uniformity with the other subcomponents; nothing in this class reads
     * it.
     */
    private final PTSettingsFragmentSubcomponentImpl pTSettingsFragmentSubcomponentImpl = this;

    private PTSettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PTSettingsFragment pTSettingsFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    private PTSettingsPresenter pTSettingsPresenter() {
      // Unscoped: a new PTSettingsPresenter is built per call, while the repository comes from the
      // app-level provider, so several presenters may share one repository if that provider is
      // scoped.
      return new PTSettingsPresenter(appComponentImpl.cameraRepositoryProvider.get());
    }

    @Override
    public void inject(PTSettingsFragment pTSettingsFragment) {
      injectPTSettingsFragment(pTSettingsFragment);
    }

    private PTSettingsFragment injectPTSettingsFragment(PTSettingsFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      PTSettingsFragment_MembersInjector.injectPresenter(instance, pTSettingsPresenter());
      return instance;
    }
  }

  private static final class NotifySettingsFragmentSubcomponentFactory implements CommonFragmentBindingModule_NotifySettingsFragment.NotifySettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private NotifySettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_NotifySettingsFragment.NotifySettingsFragmentSubcomponent create(
        NotifySettingsFragment notifySettingsFragment) {
      Preconditions.checkNotNull(notifySettingsFragment);
      return new NotifySettingsFragmentSubcomponentImpl(appComponentImpl, notifySettingsFragment);
    }
  }

  private static final class NotifySettingsFragmentSubcomponentImpl implements CommonFragmentBindingModule_NotifySettingsFragment.NotifySettingsFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final NotifySettingsFragmentSubcomponentImpl notifySettingsFragmentSubcomponentImpl = this;

    private NotifySettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        NotifySettingsFragment notifySettingsFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    private NotifySettingsPresenter notifySettingsPresenter() {
      // Built fresh on each call; only the camera repository is taken from the app component.
      return new NotifySettingsPresenter(appComponentImpl.cameraRepositoryProvider.get());
    }

    @Override
    public void inject(NotifySettingsFragment notifySettingsFragment) {
      injectNotifySettingsFragment(notifySettingsFragment);
    }

    private NotifySettingsFragment injectNotifySettingsFragment(NotifySettingsFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      NotifySettingsFragment_MembersInjector.injectPresenter(instance, notifySettingsPresenter());
      return instance;
    }
  }

  private static final class NameCameraFragmentSubcomponentFactory implements CommonFragmentBindingModule_NameCameraFragment.NameCameraFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private NameCameraFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_NameCameraFragment.NameCameraFragmentSubcomponent create(
        NameCameraFragment nameCameraFragment) {
      Preconditions.checkNotNull(nameCameraFragment);
      return new NameCameraFragmentSubcomponentImpl(appComponentImpl, nameCameraFragment);
    }
  }

  private static final class NameCameraFragmentSubcomponentImpl implements CommonFragmentBindingModule_NameCameraFragment.NameCameraFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final NameCameraFragmentSubcomponentImpl nameCameraFragmentSubcomponentImpl = this;

    private NameCameraFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        NameCameraFragment nameCameraFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    private NameCameraPresenter nameCameraPresenter() {
      // Built fresh on each call; the repository is resolved at injection time, not when the
      // subcomponent is created.
      return new NameCameraPresenter(appComponentImpl.cameraRepositoryProvider.get());
    }

    @Override
    public void inject(NameCameraFragment nameCameraFragment) {
      injectNameCameraFragment(nameCameraFragment);
    }

    private NameCameraFragment injectNameCameraFragment(NameCameraFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      NameCameraFragment_MembersInjector.injectPresenter(instance, nameCameraPresenter());
      return instance;
    }
  }

  private static final class MenuFragmentSubcomponentFactory implements CommonFragmentBindingModule_MenuFragment.MenuFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MenuFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_MenuFragment.MenuFragmentSubcomponent create(
        MenuFragment menuFragment) {
      Preconditions.checkNotNull(menuFragment);
      return new MenuFragmentSubcomponentImpl(appComponentImpl, menuFragment);
    }
  }

  private static final class MenuFragmentSubcomponentImpl implements CommonFragmentBindingModule_MenuFragment.MenuFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MenuFragmentSubcomponentImpl menuFragmentSubcomponentImpl = this;

    private MenuFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MenuFragment menuFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    private MenuPresenter menuPresenter() {
      // Four dependencies come from app-level providers, while iStorage() is a method call on the
      // app component, resolved at the same moment the presenter is built.
      return new MenuPresenter(appComponentImpl.userRepositoryProvider.get(), appComponentImpl.fileSystemProvider.get(), appComponentImpl.bannersRepositoryProvider.get(), appComponentImpl.appUrlsProvider.get(), appComponentImpl.iStorage());
    }

    @Override
    public void inject(MenuFragment menuFragment) {
      injectMenuFragment(menuFragment);
    }

    private MenuFragment injectMenuFragment(MenuFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      MenuFragment_MembersInjector.injectPresenter(instance, menuPresenter());
      return instance;
    }
  }

  private static final class MainFlowFragmentSubcomponentFactory implements CommonFragmentBindingModule_MainFlowFragment.MainFlowFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MainFlowFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_MainFlowFragment.MainFlowFragmentSubcomponent create(
        MainFlowFragment mainFlowFragment) {
      Preconditions.checkNotNull(mainFlowFragment);
      return new MainFlowFragmentSubcomponentImpl(appComponentImpl, mainFlowFragment);
    }
  }

  private static final class MainFlowFragmentSubcomponentImpl implements CommonFragmentBindingModule_MainFlowFragment.MainFlowFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainFlowFragmentSubcomponentImpl mainFlowFragmentSubcomponentImpl = this;

    private MainFlowFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainFlowFragment mainFlowFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    private MainFlowPresenter mainFlowPresenter() {
      // Built fresh per inject call; argument order is camera repository then user repository,
      // matching the MainFlowPresenter constructor.
      return new MainFlowPresenter(appComponentImpl.cameraRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get());
    }

    @Override
    public void inject(MainFlowFragment mainFlowFragment) {
      injectMainFlowFragment(mainFlowFragment);
    }

    private MainFlowFragment injectMainFlowFragment(MainFlowFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      MainFlowFragment_MembersInjector.injectPresenter(instance, mainFlowPresenter());
      return instance;
    }
  }

  private static final class LivePlayerFrameSubcomponentFactory implements CommonViewsBindingModule_LivePlayerFrame.LivePlayerFrameSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LivePlayerFrameSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonViewsBindingModule_LivePlayerFrame.LivePlayerFrameSubcomponent create(
        LivePlayerFrame livePlayerFrame) {
      Preconditions.checkNotNull(livePlayerFrame);
      // Each frame gets its own LivePlayerModule, so the scoped providers set in initialize are
      // per frame, not shared across frames.
      return new LivePlayerFrameSubcomponentImpl(appComponentImpl, new LivePlayerModule(), livePlayerFrame);
    }
  }

  /**
   * Per-frame subcomponent; its three scoped use cases live as long as this object and feed each
   * presenter it builds.
   */
  private static final class LivePlayerFrameSubcomponentImpl implements CommonViewsBindingModule_LivePlayerFrame.LivePlayerFrameSubcomponent {
    private Provider<GetArchiveBillingStatusUseCase> provideGetArchiveBillingStatusUseCaseProvider;

    private Provider<GetCameraBillingStatusUseCase> provideGetCameraBillingStatusUseCaseProvider;

    private Provider<HasCameraLivePendingStatusUseCase> provideHasCameraLivePendingStatusUseCaseProvider;

    private final AppComponentImpl appComponentImpl;

    private final LivePlayerFrameSubcomponentImpl livePlayerFrameSubcomponentImpl = this;

    private LivePlayerFrameSubcomponentImpl(AppComponentImpl appComponentImpl,
        LivePlayerModule livePlayerModule, LivePlayerFrame livePlayerFrame) {
      this.appComponentImpl = appComponentImpl;

      initialize(livePlayerModule, livePlayerFrame);
    }

    private LivePlayerPresenter livePlayerPresenter() {
      // Argument order must match the LivePlayerPresenter constructor: repositories first, then
      // camera billing, archive billing and pending-status use cases; the billing use cases are of
      // different types, so a swap there would not compile, but a reorder of same-typed arguments
      // would.
      return new LivePlayerPresenter(appComponentImpl.cameraRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.billingRepositoryProvider.get(), provideGetCameraBillingStatusUseCaseProvider.get(), provideGetArchiveBillingStatusUseCaseProvider.get(), provideHasCameraLivePendingStatusUseCaseProvider.get());
    }

    private void initialize(final LivePlayerModule livePlayerModule,
        final LivePlayerFrame livePlayerFrame) {
      // All three use-case providers are wrapped in DoubleCheck, so within one LivePlayerFrame
      // subcomponent each use case is created at most once, while livePlayerPresenter() still
      // builds a fresh presenter on every call.
      this.provideGetCameraBillingStatusUseCaseProvider = DoubleCheck.provider(LivePlayerModule_ProvideGetCameraBillingStatusUseCaseFactory.create(livePlayerModule));
      this.provideGetArchiveBillingStatusUseCaseProvider = DoubleCheck.provider(LivePlayerModule_ProvideGetArchiveBillingStatusUseCaseFactory.create(livePlayerModule));
      // This provider takes appComponentImpl.cameraRepositoryProvider itself, not a resolved
      // repository, so the repository is fetched only when the use case is first requested;
      // appComponentImpl must already have that provider set when this subcomponent is built.
      this.provideHasCameraLivePendingStatusUseCaseProvider = DoubleCheck.provider(LivePlayerModule_ProvideHasCameraLivePendingStatusUseCaseFactory.create(livePlayerModule, appComponentImpl.cameraRepositoryProvider));
    }

    @Override
    public void inject(LivePlayerFrame livePlayerFrame) {
      injectLivePlayerFrame(livePlayerFrame);
    }

    private LivePlayerFrame injectLivePlayerFrame(LivePlayerFrame instance) {
      // Unlike every fragment injector in this file, the frame receives no AndroidInjector, only
      // its presenter; LivePlayerFrame has no ABaseFragment_MembersInjector step.
      LivePlayerFrame_MembersInjector.injectPresenter(instance, livePlayerPresenter());
      return instance;
    }
  }

  private static final class LivePlayerFragmentSubcomponentFactory implements CommonFragmentBindingModule_LivePlayerFragment.LivePlayerFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LivePlayerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_LivePlayerFragment.LivePlayerFragmentSubcomponent create(
        LivePlayerFragment livePlayerFragment) {
      Preconditions.checkNotNull(livePlayerFragment);
      // Same per-instance LivePlayerModule as for frames; a fragment and a frame never share the
      // pending-status use case.
      return new LivePlayerFragmentSubcomponentImpl(appComponentImpl, new LivePlayerModule(), livePlayerFragment);
    }
  }

  /**
   * Per-fragment subcomponent for the live player screen; only the pending-status use case is
   * scoped inside it.
   */
  private static final class LivePlayerFragmentSubcomponentImpl implements CommonFragmentBindingModule_LivePlayerFragment.LivePlayerFragmentSubcomponent {
    private Provider<HasCameraLivePendingStatusUseCase> provideHasCameraLivePendingStatusUseCaseProvider;

    private final AppComponentImpl appComponentImpl;

    private final LivePlayerFragmentSubcomponentImpl livePlayerFragmentSubcomponentImpl = this;

    private LivePlayerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        LivePlayerModule livePlayerModule, LivePlayerFragment livePlayerFragment) {
      this.appComponentImpl = appComponentImpl;

      initialize(livePlayerModule, livePlayerFragment);
    }

    private LiveCameraPresenter liveCameraPresenter() {
      // The two publish-subject providers are separate bindings on the app component; swapping
      // them would pass camera updates where billing updates are expected if their types coincide.
      return new LiveCameraPresenter(appComponentImpl.cameraRepositoryProvider.get(), appComponentImpl.billingRepositoryProvider.get(), appComponentImpl.publishSubjectCameraProvider.get(), appComponentImpl.publishSubjectCameraBillingProvider.get(), appComponentImpl.userRepositoryProvider.get(), provideHasCameraLivePendingStatusUseCaseProvider.get());
    }

    private void initialize(final LivePlayerModule livePlayerModule,
        final LivePlayerFragment livePlayerFragment) {
      // Only the pending-status use case is scoped here; LiveCameraPresenter takes no
      // billing-status use cases, so LivePlayerModule's other two providers are never set up for
      // fragments.
      this.provideHasCameraLivePendingStatusUseCaseProvider = DoubleCheck.provider(LivePlayerModule_ProvideHasCameraLivePendingStatusUseCaseFactory.create(livePlayerModule, appComponentImpl.cameraRepositoryProvider));
    }

    @Override
    public void inject(LivePlayerFragment livePlayerFragment) {
      injectLivePlayerFragment(livePlayerFragment);
    }

    private LivePlayerFragment injectLivePlayerFragment(LivePlayerFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      LivePlayerFragment_MembersInjector.injectPresenter(instance, liveCameraPresenter());
      return instance;
    }
  }

  /**
   * No factory or inject method is defined for this subcomponent here; its provider field is
   * declared but never assigned in this class.
   */
  private static final class LiveCameraListItemViewSubcomponentImpl implements CommonViewsBindingModule_LiveCameraListItemView.LiveCameraListItemViewSubcomponent {
    private Provider<GetCameraBillingStatusUseCase> provideGetCameraBillingStatusUseCaseProvider;

    private final LiveCameraListItemViewSubcomponentImpl liveCameraListItemViewSubcomponentImpl = this;
  }
}
