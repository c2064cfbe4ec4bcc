package info.zalvirex.vckuz.di;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_ChangePasswordFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_ChoicePaymentFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_CompleteAddingCameraFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_ConfigParameterFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_ConnectCameraFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_EditGroupFlowFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_EventListFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_GlAddressesFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_GroupCameraListFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_GroupCamerasListFragment;
import info.zalvirex.app_common.presentation.auth.sign_up.gl_addresses.GLAddressesFragment;
import info.zalvirex.app_common.presentation.auth.sign_up.gl_addresses.GLAddressesFragment_MembersInjector;
import info.zalvirex.app_common.presentation.auth.sign_up.gl_addresses.GlAddressesPresenter;
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;
import info.zalvirex.app_common.presentation.groups.edit.EditGroupFlowFragment;
import info.zalvirex.app_common.presentation.groups.edit.cams.EditGroupCamerasListFragment;
import info.zalvirex.app_common.presentation.groups.edit.cams.EditGroupCamerasListFragment_MembersInjector;
import info.zalvirex.app_common.presentation.groups.edit.cams.EditGroupCamerasListPresenter;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.complete.CompleteAddingCameraFragment;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.complete.CompleteAddingCameraFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.complete.CompleteAddingCameraPresenter;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.connect.ConnectCameraFragment;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.connect.ConnectCameraFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.connect.ConnectCameraPresenter;
import info.zalvirex.app_common.presentation.main.cameras.list.di.CameraListModule;
import info.zalvirex.app_common.presentation.main.cameras.list.group.GroupCameraListFragment;
import info.zalvirex.app_common.presentation.main.events.EventListFragment;
import info.zalvirex.app_common.presentation.main.events.EventListFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.events.EventListPresenter;
import info.zalvirex.app_common.presentation.main.events.di.EventsModule;
import info.zalvirex.app_common.presentation.main.events.di.EventsModule_EventsRestApiFactory;
import info.zalvirex.app_common.presentation.main.events.di.EventsModule_ProvideEventsRepositoryFactory;
import info.zalvirex.app_common.presentation.main.payment.ChoicePaymentTariffFragment;
import info.zalvirex.app_common.presentation.main.payment.ChoicePaymentTariffFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.payment.ChoicePaymentTariffPresenter;
import info.zalvirex.app_common.presentation.settings.config.ConfigParameterFragment;
import info.zalvirex.app_common.presentation.settings.config.ConfigParameterFragment_MembersInjector;
import info.zalvirex.app_common.presentation.settings.config.ConfigParameterPresenter;
import info.zalvirex.app_common.presentation.settings.di.CamSettingsModule;
import info.zalvirex.app_common.presentation.settings.di.CamSettingsModule_ConfigurationRepositoryFactory;
import info.zalvirex.app_data.repositories.rest.api.IEventsRestApi;
import info.zalvirex.app_domain.cameras.configuration.IConfigurationRepository;
import info.zalvirex.app_domain.events.IEventsRepository;

import javax.inject.Provider;

public final class DaggerAppComponent {
  /**
   * Factory for the GroupCameraListFragment subcomponent. It holds only the parent component, and
   * each create call yields an independent subcomponent.
   */
  private static final class GroupCameraListFragmentSubcomponentFactory implements CommonFragmentBindingModule_GroupCameraListFragment.GroupCameraListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GroupCameraListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_GroupCameraListFragment.GroupCameraListFragmentSubcomponent create(
        GroupCameraListFragment instance) {
      // A null fragment fails here with a NullPointerException, before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      // A new CameraListModule is passed for every fragment, so bindings it provides are not
      // shared with other GroupCameraListFragment instances.
      return new GroupCameraListFragmentSubcomponentImpl(appComponentImpl, new CameraListModule(), instance);
    }
  }

  /**
   * Subcomponent for one GLAddressesFragment. It adds no bindings of its own and draws the billing
   * repository from the app component.
   */
  private static final class GLAddressesFragmentSubcomponentImpl implements CommonFragmentBindingModule_GlAddressesFragment.GLAddressesFragmentSubcomponent {
    private final GLAddressesFragmentSubcomponentImpl gLAddressesFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The fragment argument is accepted but not stored; injection works on the instance passed to
     * inject.
     */
    private GLAddressesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, GLAddressesFragment fragment) {

      this.appComponentImpl = appComponentImpl;

    }

    private GlAddressesPresenter glAddressesPresenter() {
      // A new presenter is built per call, while the billing repository comes from the app
      // component's provider.
      return new GlAddressesPresenter(appComponentImpl.billingRepositoryProvider.get());
    }

    @Override
    public void inject(GLAddressesFragment fragment) {
      injectGLAddressesFragment(fragment);
    }

    /**
     * Fills the base-fragment Android injector and then the presenter. Both fields are set before
     * the method returns the same instance.
     */
    private GLAddressesFragment injectGLAddressesFragment(GLAddressesFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      GLAddressesFragment_MembersInjector.injectPresenter(instance, glAddressesPresenter());
      return instance;
    }
  }

  private static final class GLAddressesFragmentSubcomponentFactory implements CommonFragmentBindingModule_GlAddressesFragment.GLAddressesFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GLAddressesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_GlAddressesFragment.GLAddressesFragmentSubcomponent create(
        GLAddressesFragment instance) {
      // A null fragment is rejected here with a NullPointerException.
      Preconditions.checkNotNull(instance);
      return new GLAddressesFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for one EventListFragment. It owns the events REST API and repository providers,
   * which are set once in initialize.
   */
  private static final class EventListFragmentSubcomponentImpl implements CommonFragmentBindingModule_EventListFragment.EventListFragmentSubcomponent {
    private final EventListFragmentSubcomponentImpl eventListFragmentSubcomponentImpl = this;

    private Provider<IEventsRestApi> eventsRestApiProvider;

    private Provider<IEventsRepository> provideEventsRepositoryProvider;

    private final AppComponentImpl appComponentImpl;

    /**
     * The parent component is stored before initialize runs, because initialize reads the REST
     * client provider through it.
     */
    private EventListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, EventsModule eventsModuleParam,
        EventListFragment fragment) {

      this.appComponentImpl = appComponentImpl;

      initialize(eventsModuleParam, fragment);

    }

    private EventListPresenter eventListPresenter() {
      // Builds a new presenter on every call. The user and camera repositories come from the app
      // component, so they are shared across fragments. The events repository is the one cached in
      // this subcomponent.
      return new EventListPresenter(appComponentImpl.userRepositoryProvider.get(), provideEventsRepositoryProvider.get(), appComponentImpl.cameraRepositoryProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EventsModule eventsModuleParam, final EventListFragment fragment) {
      // The REST API provider must be assigned before the next line, because the repository
      // factory captures this field's current value; swapping the two lines would hand it a null
      // provider. DoubleCheck memoizes, so one IEventsRestApi is built per subcomponent, lazily on
      // first get(), and reused by every later call.
      this.eventsRestApiProvider = DoubleCheck.provider(EventsModule_EventsRestApiFactory.create(eventsModuleParam, appComponentImpl.provideRestClientProvider));
      // The repository is likewise cached per subcomponent. A second EventListFragment gets a new
      // subcomponent and so a new repository; instances are shared only within one subcomponent.
      this.provideEventsRepositoryProvider = DoubleCheck.provider(EventsModule_ProvideEventsRepositoryFactory.create(eventsModuleParam, eventsRestApiProvider));
    }

    @Override
    public void inject(EventListFragment fragment) {
      injectEventListFragment(fragment);
    }

    /**
     * Sets the Android injector and a newly built presenter on the given fragment, then returns
     * it.
     */
    private EventListFragment injectEventListFragment(EventListFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      EventListFragment_MembersInjector.injectPresenter(instance, eventListPresenter());
      return instance;
    }
  }

  private static final class EventListFragmentSubcomponentFactory implements CommonFragmentBindingModule_EventListFragment.EventListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EventListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_EventListFragment.EventListFragmentSubcomponent create(
        EventListFragment instance) {
      // A null fragment is rejected here, before a module or subcomponent is allocated.
      Preconditions.checkNotNull(instance);
      // A new EventsModule is created for every fragment, so the providers set up in initialize
      // never outlive one subcomponent.
      return new EventListFragmentSubcomponentImpl(appComponentImpl, new EventsModule(), instance);
    }
  }

  /**
   * Subcomponent for EditGroupFlowFragment. Only the base-fragment Android injector is supplied;
   * no presenter is injected here.
   */
  private static final class EditGroupFlowFragmentSubcomponentImpl implements CommonFragmentBindingModule_EditGroupFlowFragment.EditGroupFlowFragmentSubcomponent {
    private final EditGroupFlowFragmentSubcomponentImpl editGroupFlowFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private EditGroupFlowFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, EditGroupFlowFragment fragment) {

      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(EditGroupFlowFragment fragment) {
      injectEditGroupFlowFragment(fragment);
    }

    private EditGroupFlowFragment injectEditGroupFlowFragment(EditGroupFlowFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private static final class EditGroupFlowFragmentSubcomponentFactory implements CommonFragmentBindingModule_EditGroupFlowFragment.EditGroupFlowFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EditGroupFlowFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_EditGroupFlowFragment.EditGroupFlowFragmentSubcomponent create(
        EditGroupFlowFragment instance) {
      Preconditions.checkNotNull(instance);
      return new EditGroupFlowFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for EditGroupCamerasListFragment. Its presenter depends only on app-level camera
   * and group repositories.
   */
  private static final class EditGroupCamerasListFragmentSubcomponentImpl implements CommonFragmentBindingModule_GroupCamerasListFragment.EditGroupCamerasListFragmentSubcomponent {
    private final EditGroupCamerasListFragmentSubcomponentImpl editGroupCamerasListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private EditGroupCamerasListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        EditGroupCamerasListFragment fragment) {

      this.appComponentImpl = appComponentImpl;

    }

    private EditGroupCamerasListPresenter editGroupCamerasListPresenter() {
      // Both repositories come from the app component, so every instance of this presenter shares
      // them.
      return new EditGroupCamerasListPresenter(appComponentImpl.cameraRepositoryProvider.get(), appComponentImpl.groupRepositoryProvider.get());
    }

    @Override
    public void inject(EditGroupCamerasListFragment fragment) {
      injectEditGroupCamerasListFragment(fragment);
    }

    private EditGroupCamerasListFragment injectEditGroupCamerasListFragment(EditGroupCamerasListFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      EditGroupCamerasListFragment_MembersInjector.injectPresenter(instance, editGroupCamerasListPresenter());
      return instance;
    }
  }

  private static final class EditGroupCamerasListFragmentSubcomponentFactory implements CommonFragmentBindingModule_GroupCamerasListFragment.EditGroupCamerasListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EditGroupCamerasListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_GroupCamerasListFragment.EditGroupCamerasListFragmentSubcomponent create(
        EditGroupCamerasListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new EditGroupCamerasListFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for ConnectCameraFragment. It has no scoped bindings of its own.
   */
  private static final class ConnectCameraFragmentSubcomponentImpl implements CommonFragmentBindingModule_ConnectCameraFragment.ConnectCameraFragmentSubcomponent {
    private final ConnectCameraFragmentSubcomponentImpl connectCameraFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ConnectCameraFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ConnectCameraFragment fragment) {

      this.appComponentImpl = appComponentImpl;

    }

    private ConnectCameraPresenter connectCameraPresenter() {
      // A new presenter is built per call around the app-level camera repository.
      return new ConnectCameraPresenter(appComponentImpl.cameraRepositoryProvider.get());
    }

    @Override
    public void inject(ConnectCameraFragment fragment) {
      injectConnectCameraFragment(fragment);
    }

    private ConnectCameraFragment injectConnectCameraFragment(ConnectCameraFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      ConnectCameraFragment_MembersInjector.injectPresenter(instance, connectCameraPresenter());
      return instance;
    }
  }

  private static final class ConnectCameraFragmentSubcomponentFactory implements CommonFragmentBindingModule_ConnectCameraFragment.ConnectCameraFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ConnectCameraFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_ConnectCameraFragment.ConnectCameraFragmentSubcomponent create(
        ConnectCameraFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ConnectCameraFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for ConfigParameterFragment. It owns a per-subcomponent configuration repository
   * provider.
   */
  private static final class ConfigParameterFragmentSubcomponentImpl implements CommonFragmentBindingModule_ConfigParameterFragment.ConfigParameterFragmentSubcomponent {
    private final ConfigParameterFragmentSubcomponentImpl configParameterFragmentSubcomponentImpl = this;

    private Provider<IConfigurationRepository> configurationRepositoryProvider;

    private final AppComponentImpl appComponentImpl;

    /**
     * The parent component must be stored before initialize, which reads the camera REST API
     * provider from it.
     */
    private ConfigParameterFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        CamSettingsModule camSettingsModuleParam, ConfigParameterFragment fragment) {

      this.appComponentImpl = appComponentImpl;

      initialize(camSettingsModuleParam, fragment);

    }

    private ConfigParameterPresenter configParameterPresenter() {
      // Each call builds a new presenter, but the repository it receives is the subcomponent's
      // cached instance.
      return new ConfigParameterPresenter(configurationRepositoryProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CamSettingsModule camSettingsModuleParam, final ConfigParameterFragment fragment) {
      // Cached through DoubleCheck, so one IConfigurationRepository exists per subcomponent. It is
      // built on the first get() from the app-wide camera REST API provider. The module instance
      // passed in is fresh for every fragment, so nothing here is shared between fragments.
      this.configurationRepositoryProvider = DoubleCheck.provider(CamSettingsModule_ConfigurationRepositoryFactory.create(camSettingsModuleParam, appComponentImpl.cameraRestApiProvider));
    }

    @Override
    public void inject(ConfigParameterFragment fragment) {
      injectConfigParameterFragment(fragment);
    }

    private ConfigParameterFragment injectConfigParameterFragment(ConfigParameterFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      ConfigParameterFragment_MembersInjector.injectPresenter(instance, configParameterPresenter());
      return instance;
    }
  }

  private static final class ConfigParameterFragmentSubcomponentFactory implements CommonFragmentBindingModule_ConfigParameterFragment.ConfigParameterFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ConfigParameterFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_ConfigParameterFragment.ConfigParameterFragmentSubcomponent create(
        ConfigParameterFragment instance) {
      // A null fragment is rejected before a CamSettingsModule is allocated.
      Preconditions.checkNotNull(instance);
      // A new CamSettingsModule is created for each fragment, which keeps the configuration
      // repository scoped to this one subcomponent.
      return new ConfigParameterFragmentSubcomponentImpl(appComponentImpl, new CamSettingsModule(), instance);
    }
  }

  /**
   * Subcomponent for CompleteAddingCameraFragment. Only the base Android injector comes from the
   * graph.
   */
  private static final class CompleteAddingCameraFragmentSubcomponentImpl implements CommonFragmentBindingModule_CompleteAddingCameraFragment.CompleteAddingCameraFragmentSubcomponent {
    private final CompleteAddingCameraFragmentSubcomponentImpl completeAddingCameraFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private CompleteAddingCameraFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        CompleteAddingCameraFragment fragment) {

      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(CompleteAddingCameraFragment fragment) {
      injectCompleteAddingCameraFragment(fragment);
    }

    private CompleteAddingCameraFragment injectCompleteAddingCameraFragment(CompleteAddingCameraFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The presenter has no dependencies, so it is constructed directly for each injection.
      CompleteAddingCameraFragment_MembersInjector.injectPresenter(instance, new CompleteAddingCameraPresenter());
      return instance;
    }
  }

  private static final class CompleteAddingCameraFragmentSubcomponentFactory implements CommonFragmentBindingModule_CompleteAddingCameraFragment.CompleteAddingCameraFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CompleteAddingCameraFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_CompleteAddingCameraFragment.CompleteAddingCameraFragmentSubcomponent create(
        CompleteAddingCameraFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CompleteAddingCameraFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for ChoicePaymentTariffFragment. It uses the app-level feedback repository and
   * app configuration.
   */
  private static final class ChoicePaymentTariffFragmentSubcomponentImpl implements CommonFragmentBindingModule_ChoicePaymentFragment.ChoicePaymentTariffFragmentSubcomponent {
    private final ChoicePaymentTariffFragmentSubcomponentImpl choicePaymentTariffFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ChoicePaymentTariffFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ChoicePaymentTariffFragment fragment) {

      this.appComponentImpl = appComponentImpl;

    }

    private ChoicePaymentTariffPresenter choicePaymentTariffPresenter() {
      // A new presenter is built per call; both arguments come from app-component providers and
      // are shared across fragments.
      return new ChoicePaymentTariffPresenter(appComponentImpl.feedBackRepositoryProvider.get(), appComponentImpl.appConfigurationProvider.get());
    }

    @Override
    public void inject(ChoicePaymentTariffFragment fragment) {
      injectChoicePaymentTariffFragment(fragment);
    }

    /**
     * Sets the Android injector and a newly built presenter on the fragment, then returns the same
     * instance.
     */
    private ChoicePaymentTariffFragment injectChoicePaymentTariffFragment(ChoicePaymentTariffFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      ChoicePaymentTariffFragment_MembersInjector.injectPresenter(instance, choicePaymentTariffPresenter());
      return instance;
    }
  }

  private static final class ChoicePaymentTariffFragmentSubcomponentFactory implements CommonFragmentBindingModule_ChoicePaymentFragment.ChoicePaymentTariffFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ChoicePaymentTariffFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_ChoicePaymentFragment.ChoicePaymentTariffFragmentSubcomponent create(
        ChoicePaymentTariffFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ChoicePaymentTariffFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class ChangePasswordFragmentSubcomponentImpl implements CommonFragmentBindingModule_ChangePasswordFragment.ChangePasswordFragmentSubcomponent {
    private final ChangePasswordFragmentSubcomponentImpl changePasswordFragmentSubcomponentImpl = this;
  }
}
