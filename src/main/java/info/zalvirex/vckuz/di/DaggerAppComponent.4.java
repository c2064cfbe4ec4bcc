package info.zalvirex.vckuz.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_GroupCameraListFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_GroupSharedFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_GroupsFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_InfoAddCameraFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_InstallationLocationFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_LaunchFragment;
import info.zalvirex.app_common.di.modules.CommonViewsBindingModule_GroupItemView;
import info.zalvirex.app_common.di.modules.CommonViewsBindingModule_InputShareCameraView;
import info.zalvirex.app_common.di.modules.CommonViewsBindingModule_LiveCameraListItemView;
import info.zalvirex.app_common.presentation.auth.di.LaunchModule;
import info.zalvirex.app_common.presentation.auth.di.LaunchModule_ProvideUpdateDeviceUseCaseFactory;
import info.zalvirex.app_common.presentation.common.ABaseImageViewWithLoadImage_MembersInjector;
import info.zalvirex.app_common.presentation.common.InputShareCameraView;
import info.zalvirex.app_common.presentation.common.InputShareCameraView_MembersInjector;
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;
import info.zalvirex.app_common.presentation.groups.GroupItemView;
import info.zalvirex.app_common.presentation.groups.GroupItemView_MembersInjector;
import info.zalvirex.app_common.presentation.groups.GroupsFragment;
import info.zalvirex.app_common.presentation.groups.GroupsFragment_MembersInjector;
import info.zalvirex.app_common.presentation.groups.GroupsPresenter;
import info.zalvirex.app_common.presentation.launch.LaunchFragment;
import info.zalvirex.app_common.presentation.launch.LaunchFragment_MembersInjector;
import info.zalvirex.app_common.presentation.launch.LaunchPresenter;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.info.InfoAddCameraFragment;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.info.InfoAddCameraFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.info.InfoAddCameraPresenter;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.installation_location.InstallationLocationFragment;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.installation_location.InstallationLocationFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.installation_location.InstallationLocationPresenter;
import info.zalvirex.app_common.presentation.main.cameras.detail.live.LiveCameraListItemView;
import info.zalvirex.app_common.presentation.main.cameras.list.di.CameraListModule;
import info.zalvirex.app_common.presentation.main.cameras.list.di.CameraListModule_ProvideHasCameraPendingStatusUseCaseFactory;
import info.zalvirex.app_common.presentation.main.cameras.list.group.GroupCameraListFragment;
import info.zalvirex.app_common.presentation.main.cameras.list.group.GroupCameraListFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.cameras.list.group.GroupCameraListPresenter;
import info.zalvirex.app_common.presentation.main.cameras.players.live.di.LivePlayerModule;
import info.zalvirex.app_common.presentation.main.cameras.players.live.di.LivePlayerModule_ProvideGetCameraBillingStatusUseCaseFactory;
import info.zalvirex.app_common.presentation.settings.di.CamSettingsModule;
import info.zalvirex.app_common.presentation.settings.di.CamSettingsModule_ProvideGetFormattedPhoneNumberUseCaseFactory;
import info.zalvirex.app_common.presentation.settings.share.group.GroupSharedFragment;
import info.zalvirex.app_common.presentation.settings.share.group.GroupSharedFragment_MembersInjector;
import info.zalvirex.app_common.presentation.settings.share.group.GroupSharedPresenter;
import info.zalvirex.app_domain.auth.interactor.UpdateDeviceTokenUseCase;
import info.zalvirex.app_domain.billing.interactor.GetCameraBillingStatusUseCase;
import info.zalvirex.app_domain.cameras.interactor.HasCameraPendingStatusUseCase;
import info.zalvirex.app_domain.user.interactor.GetFormattedPhoneNumberUseCase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {
  // Injects one LiveCameraListItemView. Each instance comes from its factory's create call, so the
  // use case it holds below is never shared between two views.
  private static final class LiveCameraListItemViewSubcomponentImpl implements CommonViewsBindingModule_LiveCameraListItemView.LiveCameraListItemViewSubcomponent {
    /**
     * Assigned once in initialize and memoized by DoubleCheck. The first get() creates the use
     * case, and every later get() on this subcomponent returns that same object.
     */
    private Provider<GetCameraBillingStatusUseCase> provideGetCameraBillingStatusUseCaseProvider;

    private final AppComponentImpl appComponentImpl;

    private LiveCameraListItemViewSubcomponentImpl(AppComponentImpl appComponentImpl,
        LivePlayerModule livePlayerModuleParam, LiveCameraListItemView liveCameraListItemViewParam) {
      // This must be assigned before initialize runs, so every initialize in this file can read
      // the parent's providers without hitting null.
      this.appComponentImpl = appComponentImpl;
      initialize(livePlayerModuleParam, liveCameraListItemViewParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final LivePlayerModule livePlayerModuleParam,
        final LiveCameraListItemView liveCameraListItemViewParam) {
      // The module object came from the factory and was created fresh for this subcomponent. The
      // wrapped factory calls the module, and DoubleCheck makes sure that happens at most once
      // here.
      this.provideGetCameraBillingStatusUseCaseProvider = DoubleCheck.provider(LivePlayerModule_ProvideGetCameraBillingStatusUseCaseFactory.create(livePlayerModuleParam));
    }

    @Override
    public void inject(LiveCameraListItemView liveCameraListItemView) {
      injectLiveCameraListItemView(liveCameraListItemView);
    }

    private LiveCameraListItemView injectLiveCameraListItemView(LiveCameraListItemView instance) {
      // The only member this view receives. The value goes through ABaseImageViewWithLoadImage's
      // injector, so it lands in a field declared on that base type.
      ABaseImageViewWithLoadImage_MembersInjector.injectGetCameraBillingStatusUseCase(instance, provideGetCameraBillingStatusUseCaseProvider.get());
      return instance;
    }
  }

  // Builds a new subcomponent and a new LivePlayerModule for every view passed in. Nothing in this
  // factory is cached except the parent reference.
  private static final class LiveCameraListItemViewSubcomponentFactory implements CommonViewsBindingModule_LiveCameraListItemView.LiveCameraListItemViewSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LiveCameraListItemViewSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonViewsBindingModule_LiveCameraListItemView.LiveCameraListItemViewSubcomponent create(LiveCameraListItemView liveCameraListItemViewParam) {
      // A null view fails here with NullPointerException, before any module or subcomponent is
      // allocated.
      Preconditions.checkNotNull(liveCameraListItemViewParam);
      return new LiveCameraListItemViewSubcomponentImpl(appComponentImpl, new LivePlayerModule(), liveCameraListItemViewParam);
    }
  }

  // Injects one LaunchFragment. The device-token use case is memoized per subcomponent, but the
  // presenter is built again on every injection.
  private static final class LaunchFragmentSubcomponentImpl implements CommonFragmentBindingModule_LaunchFragment.LaunchFragmentSubcomponent {
    private Provider<UpdateDeviceTokenUseCase> provideUpdateDeviceUseCaseProvider;

    private final LaunchFragmentSubcomponentImpl launchFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private LaunchFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        LaunchModule launchModuleParam, LaunchFragment launchFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      // This reads appComponentImpl.authRepositoryProvider and userRepositoryProvider, so it
      // relies on the field assignment just above.
      initialize(launchModuleParam, launchFragmentParam);

    }

    /**
     * Returns a new LaunchPresenter on each call. The user repository is fetched from the parent
     * provider at call time, not when this subcomponent is built.
     */
    private LaunchPresenter launchPresenter() {
      return new LaunchPresenter(appComponentImpl.userRepositoryProvider.get(), provideUpdateDeviceUseCaseProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LaunchModule launchModuleParam,
        final LaunchFragment launchFragmentParam) {
      // The factory receives the parent's providers themselves, not their values. The repositories
      // are therefore requested only when the use case is first created, and DoubleCheck limits
      // that to once per subcomponent.
      this.provideUpdateDeviceUseCaseProvider = DoubleCheck.provider(LaunchModule_ProvideUpdateDeviceUseCaseFactory.create(launchModuleParam, appComponentImpl.authRepositoryProvider, appComponentImpl.userRepositoryProvider));
    }

    @Override
    public void inject(LaunchFragment launchFragment) {
      injectLaunchFragment(launchFragment);
    }

    private LaunchFragment injectLaunchFragment(LaunchFragment instance) {
      // The Android injector is set before the presenter, the same order every fragment in this
      // file uses. It comes from the parent, so child fragments are resolved against the app-level
      // bindings.
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Calling inject twice on the same subcomponent gives the fragment a second, different
      // presenter. Both presenters share the memoized use case.
      LaunchFragment_MembersInjector.injectPresenter(instance, launchPresenter());
      return instance;
    }
  }

  private static final class LaunchFragmentSubcomponentFactory implements CommonFragmentBindingModule_LaunchFragment.LaunchFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LaunchFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_LaunchFragment.LaunchFragmentSubcomponent create(LaunchFragment launchFragmentParam) {
      // A null fragment is rejected here with NullPointerException.
      Preconditions.checkNotNull(launchFragmentParam);
      // A fresh LaunchModule is created for each fragment. Module state is never shared across
      // subcomponents.
      return new LaunchFragmentSubcomponentImpl(appComponentImpl, new LaunchModule(), launchFragmentParam);
    }
  }

  // This subcomponent has no providers of its own. Everything it supplies is taken from the parent
  // when inject runs.
  private static final class InstallationLocationFragmentSubcomponentImpl implements CommonFragmentBindingModule_InstallationLocationFragment.InstallationLocationFragmentSubcomponent {
    private final InstallationLocationFragmentSubcomponentImpl installationLocationFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private InstallationLocationFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        InstallationLocationFragment installationLocationFragmentParam) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * Each call builds a new presenter over the parent's camera repository.
     */
    private InstallationLocationPresenter installationLocationPresenter() {
      return new InstallationLocationPresenter(appComponentImpl.cameraRepositoryProvider.get());
    }

    @Override
    public void inject(InstallationLocationFragment installationLocationFragment) {
      injectInstallationLocationFragment(installationLocationFragment);
    }

    private InstallationLocationFragment injectInstallationLocationFragment(
        InstallationLocationFragment instance) {
      // The fragment receives the app-level injector first, then its presenter.
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      InstallationLocationFragment_MembersInjector.injectPresenter(instance, installationLocationPresenter());
      return instance;
    }
  }

  private static final class InstallationLocationFragmentSubcomponentFactory implements CommonFragmentBindingModule_InstallationLocationFragment.InstallationLocationFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private InstallationLocationFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_InstallationLocationFragment.InstallationLocationFragmentSubcomponent create(
        InstallationLocationFragment installationLocationFragmentParam) {
      // A null fragment fails with NullPointerException, before the subcomponent is allocated.
      Preconditions.checkNotNull(installationLocationFragmentParam);
      return new InstallationLocationFragmentSubcomponentImpl(appComponentImpl, installationLocationFragmentParam);
    }
  }

  // Injects one InputShareCameraView. The phone-number use case is memoized per view instance.
  private static final class InputShareCameraViewSubcomponentImpl implements CommonViewsBindingModule_InputShareCameraView.InputShareCameraViewSubcomponent {
    private Provider<GetFormattedPhoneNumberUseCase> provideGetFormattedPhoneNumberUseCaseProvider;

    private final InputShareCameraViewSubcomponentImpl inputShareCameraViewSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private InputShareCameraViewSubcomponentImpl(AppComponentImpl appComponentImpl,
        CamSettingsModule camSettingsModuleParam, InputShareCameraView inputShareCameraViewParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(camSettingsModuleParam, inputShareCameraViewParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final CamSettingsModule camSettingsModuleParam,
        final InputShareCameraView inputShareCameraViewParam) {
      // The factory is built only from the module, so this use case does not depend on any of the
      // parent's repositories.
      this.provideGetFormattedPhoneNumberUseCaseProvider = DoubleCheck.provider(CamSettingsModule_ProvideGetFormattedPhoneNumberUseCaseFactory.create(camSettingsModuleParam));
    }

    @Override
    public void inject(InputShareCameraView inputShareCameraView) {
      injectInputShareCameraView(inputShareCameraView);
    }

    private InputShareCameraView injectInputShareCameraView(InputShareCameraView instance) {
      // The only member this view receives. Repeated inject calls on the same subcomponent pass
      // the same use case object.
      InputShareCameraView_MembersInjector.injectGetFormattedPhoneNumberUseCase(instance, provideGetFormattedPhoneNumberUseCaseProvider.get());
      return instance;
    }
  }

  private static final class InputShareCameraViewSubcomponentFactory implements CommonViewsBindingModule_InputShareCameraView.InputShareCameraViewSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private InputShareCameraViewSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonViewsBindingModule_InputShareCameraView.InputShareCameraViewSubcomponent create(InputShareCameraView inputShareCameraViewParam) {
      // A null view fails with NullPointerException. Each accepted view gets its own
      // CamSettingsModule.
      Preconditions.checkNotNull(inputShareCameraViewParam);
      return new InputShareCameraViewSubcomponentImpl(appComponentImpl, new CamSettingsModule(), inputShareCameraViewParam);
    }
  }

  // This subcomponent has no state of its own beyond the parent reference. The presenter is built
  // per injection.
  private static final class InfoAddCameraFragmentSubcomponentImpl implements CommonFragmentBindingModule_InfoAddCameraFragment.InfoAddCameraFragmentSubcomponent {
    private final InfoAddCameraFragmentSubcomponentImpl infoAddCameraFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private InfoAddCameraFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        InfoAddCameraFragment infoAddCameraFragmentParam) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * Each call returns a new presenter over the parent's camera repository.
     */
    private InfoAddCameraPresenter infoAddCameraPresenter() {
      return new InfoAddCameraPresenter(appComponentImpl.cameraRepositoryProvider.get());
    }

    @Override
    public void inject(InfoAddCameraFragment infoAddCameraFragment) {
      injectInfoAddCameraFragment(infoAddCameraFragment);
    }

    private InfoAddCameraFragment injectInfoAddCameraFragment(InfoAddCameraFragment instance) {
      // The injector is set before the presenter, as in the other fragment subcomponents.
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      InfoAddCameraFragment_MembersInjector.injectPresenter(instance, infoAddCameraPresenter());
      return instance;
    }
  }

  private static final class InfoAddCameraFragmentSubcomponentFactory implements CommonFragmentBindingModule_InfoAddCameraFragment.InfoAddCameraFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private InfoAddCameraFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_InfoAddCameraFragment.InfoAddCameraFragmentSubcomponent create(InfoAddCameraFragment infoAddCameraFragmentParam) {
      // A null fragment fails with NullPointerException.
      Preconditions.checkNotNull(infoAddCameraFragmentParam);
      return new InfoAddCameraFragmentSubcomponentImpl(appComponentImpl, infoAddCameraFragmentParam);
    }
  }

  // Injects GroupsFragment using only parent-level bindings.
  private static final class GroupsFragmentSubcomponentImpl implements CommonFragmentBindingModule_GroupsFragment.GroupsFragmentSubcomponent {
    private final GroupsFragmentSubcomponentImpl groupsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private GroupsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        GroupsFragment groupsFragmentParam) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * The argument order must match the GroupsPresenter constructor: the user repository, then the
     * group repository. A new presenter is created on each call.
     */
    private GroupsPresenter groupsPresenter() {
      return new GroupsPresenter(appComponentImpl.userRepositoryProvider.get(), appComponentImpl.groupRepositoryProvider.get());
    }

    @Override
    public void inject(GroupsFragment groupsFragment) {
      injectGroupsFragment(groupsFragment);
    }

    private GroupsFragment injectGroupsFragment(GroupsFragment instance) {
      // The injector is set first, then the presenter.
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      GroupsFragment_MembersInjector.injectPresenter(instance, groupsPresenter());
      return instance;
    }
  }

  private static final class GroupsFragmentSubcomponentFactory implements CommonFragmentBindingModule_GroupsFragment.GroupsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GroupsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_GroupsFragment.GroupsFragmentSubcomponent create(GroupsFragment groupsFragmentParam) {
      // A null fragment fails with NullPointerException.
      Preconditions.checkNotNull(groupsFragmentParam);
      return new GroupsFragmentSubcomponentImpl(appComponentImpl, groupsFragmentParam);
    }
  }

  // Injects GroupSharedFragment using only the parent's group repository.
  private static final class GroupSharedFragmentSubcomponentImpl implements CommonFragmentBindingModule_GroupSharedFragment.GroupSharedFragmentSubcomponent {
    private final GroupSharedFragmentSubcomponentImpl groupSharedFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private GroupSharedFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        GroupSharedFragment groupSharedFragmentParam) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * Each call builds a new presenter.
     */
    private GroupSharedPresenter groupSharedPresenter() {
      return new GroupSharedPresenter(appComponentImpl.groupRepositoryProvider.get());
    }

    @Override
    public void inject(GroupSharedFragment groupSharedFragment) {
      injectGroupSharedFragment(groupSharedFragment);
    }

    private GroupSharedFragment injectGroupSharedFragment(GroupSharedFragment instance) {
      // The injector is set first, then the presenter.
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      GroupSharedFragment_MembersInjector.injectPresenter(instance, groupSharedPresenter());
      return instance;
    }
  }

  private static final class GroupSharedFragmentSubcomponentFactory implements CommonFragmentBindingModule_GroupSharedFragment.GroupSharedFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GroupSharedFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_GroupSharedFragment.GroupSharedFragmentSubcomponent create(GroupSharedFragment groupSharedFragmentParam) {
      // A null fragment fails with NullPointerException.
      Preconditions.checkNotNull(groupSharedFragmentParam);
      return new GroupSharedFragmentSubcomponentImpl(appComponentImpl, groupSharedFragmentParam);
    }
  }

  // This view receives only the user repository. It gets no Android injector and no presenter.
  private static final class GroupItemViewSubcomponentImpl implements CommonViewsBindingModule_GroupItemView.GroupItemViewSubcomponent {
    private final GroupItemViewSubcomponentImpl groupItemViewSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private GroupItemViewSubcomponentImpl(AppComponentImpl appComponentImpl,
        GroupItemView groupItemViewParam) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(GroupItemView groupItemView) {
      injectGroupItemView(groupItemView);
    }

    private GroupItemView injectGroupItemView(GroupItemView instance) {
      // The repository is fetched from the parent provider at inject time. Whether repeated calls
      // return the same object depends on the parent's binding.
      GroupItemView_MembersInjector.injectUserRepository(instance, appComponentImpl.userRepositoryProvider.get());
      return instance;
    }
  }

  private static final class GroupItemViewSubcomponentFactory implements CommonViewsBindingModule_GroupItemView.GroupItemViewSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GroupItemViewSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonViewsBindingModule_GroupItemView.GroupItemViewSubcomponent create(GroupItemView groupItemViewParam) {
      // A null view fails with NullPointerException.
      Preconditions.checkNotNull(groupItemViewParam);
      return new GroupItemViewSubcomponentImpl(appComponentImpl, groupItemViewParam);
    }
  }

  // Combines three parent repositories with one use case that is memoized for this subcomponent.
  private static final class GroupCameraListFragmentSubcomponentImpl implements CommonFragmentBindingModule_GroupCameraListFragment.GroupCameraListFragmentSubcomponent {
    private Provider<HasCameraPendingStatusUseCase> provideHasCameraPendingStatusUseCaseProvider;

    private final GroupCameraListFragmentSubcomponentImpl groupCameraListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private GroupCameraListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        CameraListModule cameraListModuleParam, GroupCameraListFragment groupCameraListFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      // This passes appComponentImpl.cameraRepositoryProvider to the use case factory, so it
      // relies on appComponentImpl being set already.
      initialize(cameraListModuleParam, groupCameraListFragmentParam);

    }

    /**
     * The argument order is billing, user, group, then the pending-status use case, matching the
     * GroupCameraListPresenter constructor. A new presenter is built on each call, but all of them
     * share the memoized use case.
     */
    private GroupCameraListPresenter groupCameraListPresenter() {
      return new GroupCameraListPresenter(appComponentImpl.billingRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.groupRepositoryProvider.get(), provideHasCameraPendingStatusUseCaseProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CameraListModule cameraListModuleParam,
        final GroupCameraListFragment groupCameraListFragmentParam) {
      // Only the camera repository provider is captured here. The repository is requested the
      // first time the use case is built.
      this.provideHasCameraPendingStatusUseCaseProvider = DoubleCheck.provider(CameraListModule_ProvideHasCameraPendingStatusUseCaseFactory.create(cameraListModuleParam, appComponentImpl.cameraRepositoryProvider));
    }

    @Override
    public void inject(GroupCameraListFragment groupCameraListFragment) {
      injectGroupCameraListFragment(groupCameraListFragment);
    }

    private GroupCameraListFragment injectGroupCameraListFragment(GroupCameraListFragment instance) {
      // The injector is set before the presenter, the same order used for every fragment in this
      // file.
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      GroupCameraListFragment_MembersInjector.injectPresenter(instance, groupCameraListPresenter());
      return instance;
    }
  }
}
