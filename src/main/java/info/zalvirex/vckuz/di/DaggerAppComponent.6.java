package info.zalvirex.vckuz.di;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_CamSettingsFlowFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_CamSettingsFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_CamSharedFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_CameraListFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_CardFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_ChangePasswordFragment;
import info.zalvirex.app_common.di.modules.CommonViewsBindingModule_CallSupportView;
import info.zalvirex.app_common.di.modules.CommonViewsBindingModule_CamOrderView;
import info.zalvirex.app_common.di.modules.CommonViewsBindingModule_CameraListItemView;
import info.zalvirex.app_common.presentation.common.ABaseImageViewWithLoadImage_MembersInjector;
import info.zalvirex.app_common.presentation.common.CallSupportView;
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.card.CardFragment;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.card.CardFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.card.CardPresenter;
import info.zalvirex.app_common.presentation.main.cameras.list.CameraListFragment;
import info.zalvirex.app_common.presentation.main.cameras.list.CameraListFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.cameras.list.CameraListItemView;
import info.zalvirex.app_common.presentation.main.cameras.list.CameraListItemView_MembersInjector;
import info.zalvirex.app_common.presentation.main.cameras.list.CameraListPresenter;
import info.zalvirex.app_common.presentation.main.cameras.list.di.CameraListModule;
import info.zalvirex.app_common.presentation.main.cameras.list.di.CameraListModule_ProvideBitrixRepositoryFactory;
import info.zalvirex.app_common.presentation.main.cameras.list.di.CameraListModule_ProvideGetArchiveBillingStatusUseCaseFactory;
import info.zalvirex.app_common.presentation.main.cameras.list.di.CameraListModule_ProvideGetCameraBillingStatusUseCaseFactory;
import info.zalvirex.app_common.presentation.main.cameras.list.di.CameraListModule_ProvideHasCameraPendingStatusUseCaseFactory;
import info.zalvirex.app_common.presentation.main.cameras.list.order.BaseCamOrderView_MembersInjector;
import info.zalvirex.app_common.presentation.main.cameras.list.order.CamOrderView;
import info.zalvirex.app_common.presentation.main.other.change_password.ChangePasswordFragment;
import info.zalvirex.app_common.presentation.main.other.change_password.ChangePasswordFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.other.change_password.ChangePasswordPresenter;
import info.zalvirex.app_common.presentation.main.payment.PaymentUtils;
import info.zalvirex.app_common.presentation.settings.CamSettingsFlowFragment;
import info.zalvirex.app_common.presentation.settings.CamSettingsFlowFragment_MembersInjector;
import info.zalvirex.app_common.presentation.settings.cam.CamSettingsFragment;
import info.zalvirex.app_common.presentation.settings.cam.CamSettingsFragment_MembersInjector;
import info.zalvirex.app_common.presentation.settings.cam.CamSettingsPresenter;
import info.zalvirex.app_common.presentation.settings.di.CamSettingsModule;
import info.zalvirex.app_common.presentation.settings.di.CamSettingsModule_ConfigurationRepositoryFactory;
import info.zalvirex.app_common.presentation.settings.share.CamSharedFragment;
import info.zalvirex.app_common.presentation.settings.share.CamSharedFragment_MembersInjector;
import info.zalvirex.app_common.presentation.settings.share.CamSharedPresenter;
import info.zalvirex.app_domain.billing.interactor.GetArchiveBillingStatusUseCase;
import info.zalvirex.app_domain.billing.interactor.GetCameraBillingStatusUseCase;
import info.zalvirex.app_domain.cameras.configuration.IConfigurationRepository;
import info.zalvirex.app_domain.cameras.interactor.HasCameraPendingStatusUseCase;
import info.zalvirex.app_domain.feedback.IBitrixRepository;

import javax.inject.Provider;

/**
 * Dagger-style component holding one factory/subcomponent pair per injected fragment or view;
 * every pair shares the single AppComponentImpl, so app-level providers are reached through it
 * rather than held locally.
 */
public final class DaggerAppComponent {

    private static final class ChangePasswordFragmentSubcomponentFactory implements CommonFragmentBindingModule_ChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
  
      private ChangePasswordFragmentSubcomponentFactory(
          DaggerAppComponent.AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }
  
      @Override
      public CommonFragmentBindingModule_ChangePasswordFragment.ChangePasswordFragmentSubcomponent create(
          ChangePasswordFragment instance) {
        // Rejects a null fragment at creation time, so the subcomponent is never built without its
        // instance.
        Preconditions.checkNotNull(instance);
        return new DaggerAppComponent.ChangePasswordFragmentSubcomponentImpl(appComponentImpl, instance);
      }
    }
    private static final class ChangePasswordFragmentSubcomponentImpl implements CommonFragmentBindingModule_ChangePasswordFragment.ChangePasswordFragmentSubcomponent {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
  
      private ChangePasswordFragmentSubcomponentImpl(
          DaggerAppComponent.AppComponentImpl appComponentImpl,
          ChangePasswordFragment fragment) {
        this.appComponentImpl = appComponentImpl;
  
  
      }
  
      @Override
      public void inject(ChangePasswordFragment fragment) {
        injectChangePasswordFragment(fragment);
      }
  
      private ChangePasswordPresenter changePasswordPresenter() {
        // Unscoped: each injection creates a new presenter over the app-level auth repository.
        return new ChangePasswordPresenter(appComponentImpl.authRepositoryProvider.get());
      }
  
      private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
        // The Android injector is set before the presenter, so the base fragment field is filled
        // first; both happen in one inject call.
        ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject())        ;
        ChangePasswordFragment_MembersInjector.injectPresenter(instance, changePasswordPresenter());
        return instance;
      }
    }

    private static final class CardFragmentSubcomponentFactory implements CommonFragmentBindingModule_CardFragment.CardFragmentSubcomponent.Factory {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
  
      private CardFragmentSubcomponentFactory(
          DaggerAppComponent.AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }
  
      @Override
      public CommonFragmentBindingModule_CardFragment.CardFragmentSubcomponent create(
          CardFragment instance) {
        // Fails fast on a null fragment before a subcomponent is built.
        Preconditions.checkNotNull(instance);
        return new DaggerAppComponent.CardFragmentSubcomponentImpl(appComponentImpl, instance);
      }
    }
    private static final class CardFragmentSubcomponentImpl implements CommonFragmentBindingModule_CardFragment.CardFragmentSubcomponent {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
  
      /**
       * Self-reference field; nothing in this class reads it.
       */
      private final DaggerAppComponent.CardFragmentSubcomponentImpl cardFragmentSubcomponentImpl = this;
  
      private CardFragmentSubcomponentImpl(DaggerAppComponent.AppComponentImpl appComponentImpl,
          CardFragment fragment) {
        this.appComponentImpl = appComponentImpl;
  
  
      }
  
      @Override
      public void inject(CardFragment fragment) {
        injectCardFragment(fragment);
      }
  
      private CardPresenter cardPresenter() {
        // PaymentUtils is built fresh for each presenter and receives the same user and billing
        // repositories the presenter gets.
        return new CardPresenter(appComponentImpl.userRepositoryProvider.get(), appComponentImpl.billingRepositoryProvider.get(), paymentUtils());
      }
  
      /**
       * Not cached: every call returns a new PaymentUtils.
       */
      private PaymentUtils paymentUtils() {
        return new PaymentUtils(appComponentImpl.userRepositoryProvider.get(), appComponentImpl.billingRepositoryProvider.get());
      }
  
      private CardFragment injectCardFragment(CardFragment instance) {
        // Same order as the other fragments: base-class injector first, then the fragment's own
        // presenter.
        ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject())        ;
        CardFragment_MembersInjector.injectPresenter(instance, cardPresenter());
        return instance;
      }
    }

    private static final class CameraListItemViewSubcomponentFactory implements CommonViewsBindingModule_CameraListItemView.CameraListItemViewSubcomponent.Factory {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
  
      private CameraListItemViewSubcomponentFactory(
          DaggerAppComponent.AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }
  
      @Override
      public CommonViewsBindingModule_CameraListItemView.CameraListItemViewSubcomponent create(
          CameraListItemView instance) {
        // Null views are rejected before the per-view module is allocated.
        Preconditions.checkNotNull(instance);
        // A fresh CameraListModule is passed for every view, so module state is never shared
        // between item views.
        return new DaggerAppComponent.CameraListItemViewSubcomponentImpl(appComponentImpl, new CameraListModule(), instance);
      }
    }
    private static final class CameraListItemViewSubcomponentImpl implements CommonViewsBindingModule_CameraListItemView.CameraListItemViewSubcomponent {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
  
      private Provider<GetCameraBillingStatusUseCase> provideGetCameraBillingStatusUseCaseProvider;
  
      private Provider<GetArchiveBillingStatusUseCase> provideGetArchiveBillingStatusUseCaseProvider;
  
      /**
       * Self-reference kept alongside the scoped providers; not read in this class.
       */
      private final DaggerAppComponent.CameraListItemViewSubcomponentImpl cameraListItemViewSubcomponentImpl = this;
  
      private CameraListItemViewSubcomponentImpl(
          DaggerAppComponent.AppComponentImpl appComponentImpl,
          CameraListModule cameraListModuleParam, CameraListItemView view) {
        this.appComponentImpl = appComponentImpl;
  
        // Providers must be assigned here, before inject() can run, because the injection methods
        // dereference them and would throw on null otherwise.
        initialize(cameraListModuleParam, view);
  
  
      }
  
      private void initialize(final CameraListModule cameraListModuleParam,
          final CameraListItemView view) {
        // DoubleCheck memoizes the first value, so each item view gets one
        // GetCameraBillingStatusUseCase for the life of this subcomponent; a new subcomponent, and
        // thus a new instance, is made per create() call.
        this.provideGetCameraBillingStatusUseCaseProvider = DoubleCheck.provider(CameraListModule_ProvideGetCameraBillingStatusUseCaseFactory.create(cameraListModuleParam));
        this.provideGetArchiveBillingStatusUseCaseProvider = DoubleCheck.provider(CameraListModule_ProvideGetArchiveBillingStatusUseCaseFactory.create(cameraListModuleParam));
      }
  
      @Override
      public void inject(CameraListItemView view) {
        injectCameraListItemView(view);
      }
  
      private CameraListItemView injectCameraListItemView(CameraListItemView instance) {
        // Two injectors are used because the billing-status field belongs to the image-view base
        // class while the archive field belongs to CameraListItemView.
        ABaseImageViewWithLoadImage_MembersInjector.injectGetCameraBillingStatusUseCase(instance, provideGetCameraBillingStatusUseCaseProvider.get());
        CameraListItemView_MembersInjector.injectGetArchiveBillingStatusUseCase(instance, provideGetArchiveBillingStatusUseCaseProvider.get());
        return instance;
      }
    }

    private static final class CameraListFragmentSubcomponentFactory implements CommonFragmentBindingModule_CameraListFragment.CameraListFragmentSubcomponent.Factory {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
  
      private CameraListFragmentSubcomponentFactory(
          DaggerAppComponent.AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }
  
      @Override
      public CommonFragmentBindingModule_CameraListFragment.CameraListFragmentSubcomponent create(
          CameraListFragment instance) {
        // Null fragments are rejected before a module and providers are created.
        Preconditions.checkNotNull(instance);
        // Each fragment gets its own CameraListModule; the providers built from it in initialize
        // are scoped to this one subcomponent.
        return new DaggerAppComponent.CameraListFragmentSubcomponentImpl(appComponentImpl, new CameraListModule(), instance);
      }
    }
    private static final class CameraListFragmentSubcomponentImpl implements CommonFragmentBindingModule_CameraListFragment.CameraListFragmentSubcomponent {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
  
      private Provider<IBitrixRepository> provideBitrixRepositoryProvider;
  
      private Provider<HasCameraPendingStatusUseCase> provideHasCameraPendingStatusUseCaseProvider;
  
      private final DaggerAppComponent.CameraListFragmentSubcomponentImpl cameraListFragmentSubcomponentImpl = this;
  
      private CameraListFragmentSubcomponentImpl(
          DaggerAppComponent.AppComponentImpl appComponentImpl,
          CameraListModule cameraListModuleParam, CameraListFragment fragment) {
        this.appComponentImpl = appComponentImpl;
  
        // initialize has to complete in the constructor so that cameraListPresenter() finds both
        // scoped providers set.
        initialize(cameraListModuleParam, fragment);
  
  
      }
  
      private void initialize(final CameraListModule cameraListModuleParam,
          final CameraListFragment fragment) {
        // Bitrix and pending-status providers are cached per fragment subcomponent, not app-wide:
        // two CameraListFragment instances get separate IBitrixRepository and
        // HasCameraPendingStatusUseCase objects.
        this.provideBitrixRepositoryProvider = DoubleCheck.provider(CameraListModule_ProvideBitrixRepositoryFactory.create(cameraListModuleParam, appComponentImpl.bitrixRestApiProvider));
        this.provideHasCameraPendingStatusUseCaseProvider = DoubleCheck.provider(CameraListModule_ProvideHasCameraPendingStatusUseCaseFactory.create(cameraListModuleParam, appComponentImpl.cameraRepositoryProvider));
      }
  
      @Override
      public void inject(CameraListFragment fragment) {
        injectCameraListFragment(fragment);
      }
  
      private CameraListPresenter cameraListPresenter() {
        // Argument order must match the CameraListPresenter constructor exactly; app-level
        // providers and the two subcomponent-scoped providers are mixed in one call. A new
        // presenter is created on every inject.
        return new CameraListPresenter(appComponentImpl.billingRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.cameraRepositoryProvider.get(), provideBitrixRepositoryProvider.get(), appComponentImpl.feedBackRepositoryProvider.get(), appComponentImpl.appConfigurationProvider.get(), appComponentImpl.publishSubjectCameraProvider.get(), appComponentImpl.appUrlsProvider.get(), provideHasCameraPendingStatusUseCaseProvider.get());
      }
  
      private CameraListFragment injectCameraListFragment(CameraListFragment instance) {
        ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject())        ;
        CameraListFragment_MembersInjector.injectPresenter(instance, cameraListPresenter());
        return instance;
      }
    }

    private static final class CamSharedFragmentSubcomponentFactory implements CommonFragmentBindingModule_CamSharedFragment.CamSharedFragmentSubcomponent.Factory {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
  
      private CamSharedFragmentSubcomponentFactory(
          DaggerAppComponent.AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }
  
      @Override
      public CommonFragmentBindingModule_CamSharedFragment.CamSharedFragmentSubcomponent create(
          CamSharedFragment instance) {
        // A null fragment throws here instead of later during injection.
        Preconditions.checkNotNull(instance);
        return new DaggerAppComponent.CamSharedFragmentSubcomponentImpl(appComponentImpl, instance);
      }
    }
    private static final class CamSharedFragmentSubcomponentImpl implements CommonFragmentBindingModule_CamSharedFragment.CamSharedFragmentSubcomponent {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
  
      private final DaggerAppComponent.CamSharedFragmentSubcomponentImpl camSharedFragmentSubcomponentImpl = this;
  
      private CamSharedFragmentSubcomponentImpl(
          DaggerAppComponent.AppComponentImpl appComponentImpl,
          CamSharedFragment fragment) {
        this.appComponentImpl = appComponentImpl;
  
  
      }
  
      @Override
      public void inject(CamSharedFragment fragment) {
        injectCamSharedFragment(fragment);
      }
  
      private CamSharedPresenter camSharedPresenter() {
        // A new presenter per inject, over the shared camera repository.
        return new CamSharedPresenter(appComponentImpl.cameraRepositoryProvider.get());
      }
  
      private CamSharedFragment injectCamSharedFragment(CamSharedFragment instance) {
        ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject())        ;
        CamSharedFragment_MembersInjector.injectPresenter(instance, camSharedPresenter());
        return instance;
      }
    }

    private static final class CamSettingsFragmentSubcomponentFactory implements CommonFragmentBindingModule_CamSettingsFragment.CamSettingsFragmentSubcomponent.Factory {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
  
      private CamSettingsFragmentSubcomponentFactory(
          DaggerAppComponent.AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }
  
      @Override
      public CommonFragmentBindingModule_CamSettingsFragment.CamSettingsFragmentSubcomponent create(
          CamSettingsFragment instance) {
        // Null check happens before the settings module is allocated.
        Preconditions.checkNotNull(instance);
        // A fresh CamSettingsModule per fragment keeps the configuration repository provider
        // private to that fragment's subcomponent.
        return new DaggerAppComponent.CamSettingsFragmentSubcomponentImpl(appComponentImpl, new CamSettingsModule(), instance);
      }
    }
    private static final class CamSettingsFragmentSubcomponentImpl implements CommonFragmentBindingModule_CamSettingsFragment.CamSettingsFragmentSubcomponent {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
  
      private Provider<IConfigurationRepository> configurationRepositoryProvider;
  
      private final DaggerAppComponent.CamSettingsFragmentSubcomponentImpl camSettingsFragmentSubcomponentImpl = this;
  
      private CamSettingsFragmentSubcomponentImpl(
          DaggerAppComponent.AppComponentImpl appComponentImpl,
          CamSettingsModule camSettingsModuleParam, CamSettingsFragment fragment) {
        this.appComponentImpl = appComponentImpl;
  
        // Sets configurationRepositoryProvider before any inject() call reads it in
        // camSettingsPresenter().
        initialize(camSettingsModuleParam, fragment);
  
  
      }
  
      private void initialize(final CamSettingsModule camSettingsModuleParam,
          final CamSettingsFragment fragment) {
        // The configuration repository is memoized per settings subcomponent and is built from the
        // app-level camera REST API provider, so it shares that API client but not its own
        // instance across fragments.
        this.configurationRepositoryProvider = DoubleCheck.provider(CamSettingsModule_ConfigurationRepositoryFactory.create(camSettingsModuleParam, appComponentImpl.cameraRestApiProvider));
      }
  
      @Override
      public void inject(CamSettingsFragment fragment) {
        injectCamSettingsFragment(fragment);
      }
  
      private CamSettingsPresenter camSettingsPresenter() {
        // This presenter is the settings.cam variant and needs four dependencies, unlike the flow
        // fragment's presenter.
        return new CamSettingsPresenter(appComponentImpl.cameraRepositoryProvider.get(), appComponentImpl.billingRepositoryProvider.get(), configurationRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get());
      }
  
      private CamSettingsFragment injectCamSettingsFragment(CamSettingsFragment instance) {
        ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject())        ;
        CamSettingsFragment_MembersInjector.injectPresenter(instance, camSettingsPresenter());
        return instance;
      }
    }

    private static final class CamSettingsFlowFragmentSubcomponentFactory implements CommonFragmentBindingModule_CamSettingsFlowFragment.CamSettingsFlowFragmentSubcomponent.Factory {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
  
      private CamSettingsFlowFragmentSubcomponentFactory(
          DaggerAppComponent.AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }
  
      @Override
      public CommonFragmentBindingModule_CamSettingsFlowFragment.CamSettingsFlowFragmentSubcomponent create(
          CamSettingsFlowFragment instance) {
        // Rejects null before building the subcomponent.
        Preconditions.checkNotNull(instance);
        return new DaggerAppComponent.CamSettingsFlowFragmentSubcomponentImpl(appComponentImpl, instance);
      }
    }
    private static final class CamSettingsFlowFragmentSubcomponentImpl implements CommonFragmentBindingModule_CamSettingsFlowFragment.CamSettingsFlowFragmentSubcomponent {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
  
      private final DaggerAppComponent.CamSettingsFlowFragmentSubcomponentImpl camSettingsFlowFragmentSubcomponentImpl = this;
  
      private CamSettingsFlowFragmentSubcomponentImpl(
          DaggerAppComponent.AppComponentImpl appComponentImpl,
          CamSettingsFlowFragment fragment) {
        this.appComponentImpl = appComponentImpl;
  
  
      }
  
      @Override
      public void inject(CamSettingsFlowFragment fragment) {
        injectCamSettingsFlowFragment(fragment);
      }
  
      /**
       * Fully qualified because a different CamSettingsPresenter from the settings.cam package is
       * imported; this one takes only the camera repository.
       */
      private info.zalvirex.app_common.presentation.settings.CamSettingsPresenter camSettingsPresenter() {
        // Uses the settings-package presenter, not the imported cam one; swapping the import would
        // change which class is built.
        return new info.zalvirex.app_common.presentation.settings.CamSettingsPresenter(appComponentImpl.cameraRepositoryProvider.get());
      }
  
      private CamSettingsFlowFragment injectCamSettingsFlowFragment(
          CamSettingsFlowFragment instance) {
        ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject())        ;
        CamSettingsFlowFragment_MembersInjector.injectPresenter(instance, camSettingsPresenter());
        return instance;
      }
    }

    private static final class CamOrderViewSubcomponentFactory implements CommonViewsBindingModule_CamOrderView.CamOrderViewSubcomponent.Factory {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
  
      private CamOrderViewSubcomponentFactory(
          DaggerAppComponent.AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }
  
      @Override
      public CommonViewsBindingModule_CamOrderView.CamOrderViewSubcomponent create(
          CamOrderView instance) {
        // Rejects a null view before the subcomponent is built.
        Preconditions.checkNotNull(instance);
        return new DaggerAppComponent.CamOrderViewSubcomponentImpl(appComponentImpl, instance);
      }
    }
    private static final class CamOrderViewSubcomponentImpl implements CommonViewsBindingModule_CamOrderView.CamOrderViewSubcomponent {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
  
      private final DaggerAppComponent.CamOrderViewSubcomponentImpl camOrderViewSubcomponentImpl = this;
  
      private CamOrderViewSubcomponentImpl(
          DaggerAppComponent.AppComponentImpl appComponentImpl,
          CamOrderView view) {
        this.appComponentImpl = appComponentImpl;
  
  
      }
  
      @Override
      public void inject(CamOrderView view) {
        injectCamOrderView(view);
      }
  
      private CamOrderView injectCamOrderView(CamOrderView instance) {
        // Only the user repository is injected, through the base order-view injector; no Android
        // injector is set on views.
        BaseCamOrderView_MembersInjector.injectUserRepository(instance, appComponentImpl.userRepositoryProvider.get());
        return instance;
      }
    }

    /**
     * No factory or inject method is defined for this subcomponent here; it keeps only the app
     * component reference.
     */
    private static final class CallSupportViewSubcomponentImpl implements CommonViewsBindingModule_CallSupportView.CallSupportViewSubcomponent {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
  
      private final DaggerAppComponent.CallSupportViewSubcomponentImpl callSupportViewSubcomponentImpl = this;
  
      private CallSupportViewSubcomponentImpl(
          DaggerAppComponent.AppComponentImpl appComponentImpl,
          CallSupportView view) {
        this.appComponentImpl = appComponentImpl;
  
  
      }
    }
}
