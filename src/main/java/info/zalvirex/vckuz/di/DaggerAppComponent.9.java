package info.zalvirex.vckuz.di;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import info.zalvirex.app_common.di.modules.CommonActivitiesBindingModule_AppActivity;
import info.zalvirex.app_common.di.modules.CommonAppModule_ProvideStorageFactory;
import info.zalvirex.app_common.di.modules.CommonAppModule_ProvidesContextFactory;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_AddCameraFlowFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_ArchivePlayerFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_AuthFlowFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_AuthStartFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_BillingCameraListFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_BugReportFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_CamSettingsFlowFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_CamSettingsFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_CamSharedFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_CameraListFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_CardFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_ChangePasswordFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_ChoicePaymentFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_CompleteAddingCameraFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_ConfigParameterFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_ConnectCameraFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_EditGroupFlowFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_EventListFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_GlAddressesFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_GroupCamerasListFragment;
import info.zalvirex.app_common.di.modules.CommonViewsBindingModule_AnotherCamOrderView;
import info.zalvirex.app_common.di.modules.CommonViewsBindingModule_ArchivePlayerFrame;
import info.zalvirex.app_common.di.modules.CommonViewsBindingModule_CallSupportView;
import info.zalvirex.app_common.di.modules.CommonViewsBindingModule_CamOrderView;
import info.zalvirex.app_common.di.modules.CommonViewsBindingModule_CameraListItemView;
import info.zalvirex.app_common.di.modules.CommonViewsBindingModule_GroupItemView;
import info.zalvirex.app_common.presentation.app.AppActivity;
import info.zalvirex.app_common.presentation.auth.restore_password.RestorePasswordFragment;
import info.zalvirex.app_common.presentation.auth.root.AuthFlowFragment;
import info.zalvirex.app_common.presentation.auth.sign_in.SignInFragment;
import info.zalvirex.app_common.presentation.auth.sign_up.SignUpFragment;
import info.zalvirex.app_common.presentation.auth.sign_up.confirmation.SignUpConfirmationFragment;
import info.zalvirex.app_common.presentation.auth.sign_up.gl_addresses.GLAddressesFragment;
import info.zalvirex.app_common.presentation.auth.start.AuthStartFragment;
import info.zalvirex.app_common.presentation.bugshaker.BugReportFragment;
import info.zalvirex.app_common.presentation.common.CallSupportView;
import info.zalvirex.app_common.presentation.common.InputShareCameraView;
import info.zalvirex.app_common.presentation.groups.GroupItemView;
import info.zalvirex.app_common.presentation.groups.GroupsFragment;
import info.zalvirex.app_common.presentation.groups.edit.EditGroupFlowFragment;
import info.zalvirex.app_common.presentation.groups.edit.cams.EditGroupCamerasListFragment;
import info.zalvirex.app_common.presentation.launch.LaunchFragment;
import info.zalvirex.app_common.presentation.main.MainFlowFragment;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.AddCameraFlowFragment;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.complete.CompleteAddingCameraFragment;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.connect.ConnectCameraFragment;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.info.InfoAddCameraFragment;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.installation_location.InstallationLocationFragment;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.name.NameCameraFragment;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.PaymentMethodFragment;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.card.CardFragment;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.requisites.RequisitesFragment;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.input.SerialNumberInputFragment;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.scan.SerialNumberScanFragment;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.timezone.TimezoneCameraFragment;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.token.TokenFragment;
import info.zalvirex.app_common.presentation.main.cameras.detail.archive.ArchivePlayerFragment;
import info.zalvirex.app_common.presentation.main.cameras.detail.live.LiveCameraListItemView;
import info.zalvirex.app_common.presentation.main.cameras.detail.live.LivePlayerFragment;
import info.zalvirex.app_common.presentation.main.cameras.list.CameraListFragment;
import info.zalvirex.app_common.presentation.main.cameras.list.CameraListItemView;
import info.zalvirex.app_common.presentation.main.cameras.list.group.GroupCameraListFragment;
import info.zalvirex.app_common.presentation.main.cameras.list.order.AnotherCamOrderView;
import info.zalvirex.app_common.presentation.main.cameras.list.order.CamOrderView;
import info.zalvirex.app_common.presentation.main.cameras.players.archive.ArchivePlayerFrame;
import info.zalvirex.app_common.presentation.main.cameras.players.live.LivePlayerFrame;
import info.zalvirex.app_common.presentation.main.events.EventListFragment;
import info.zalvirex.app_common.presentation.main.other.MenuFragment;
import info.zalvirex.app_common.presentation.main.other.billing_management.BillingCameraListFragment;
import info.zalvirex.app_common.presentation.main.other.billing_management.status_change.StatusCameraBillingFragment;
import info.zalvirex.app_common.presentation.main.other.change_password.ChangePasswordFragment;
import info.zalvirex.app_common.presentation.main.other.payment_cards.PaymentCardListFragment;
import info.zalvirex.app_common.presentation.main.other.support.SupportFragment;
import info.zalvirex.app_common.presentation.main.payment.ChoicePaymentTariffFragment;
import info.zalvirex.app_common.presentation.main.payment.PaymentFragment;
import info.zalvirex.app_common.presentation.main.payment.bill.RequestBillFragment;
import info.zalvirex.app_common.presentation.main.payment.check.detail.PaymentCheckDetailFragment;
import info.zalvirex.app_common.presentation.main.payment.check.detail.status_sending.StatusCheckFragment;
import info.zalvirex.app_common.presentation.main.payment.check.list.PaymentCheckListFragment;
import info.zalvirex.app_common.presentation.main.profile.ProfileFragment;
import info.zalvirex.app_common.presentation.omnipt.PTSettingsFragment;
import info.zalvirex.app_common.presentation.records.RecordListFragment;
import info.zalvirex.app_common.presentation.settings.CamSettingsFlowFragment;
import info.zalvirex.app_common.presentation.settings.cam.CamSettingsFragment;
import info.zalvirex.app_common.presentation.settings.config.ConfigParameterFragment;
import info.zalvirex.app_common.presentation.settings.notify.NotifySettingsFragment;
import info.zalvirex.app_common.presentation.settings.schedule.ScheduleSettingsFragment;
import info.zalvirex.app_common.presentation.settings.share.CamSharedFragment;
import info.zalvirex.app_common.presentation.settings.share.group.GroupSharedFragment;
import info.zalvirex.app_common.presentation.settings.timezone.TimezoneFragment;
import info.zalvirex.app_common.presentation.tariff.detail.TariffDetailFragment;
import info.zalvirex.app_common.presentation.tariff.list.TariffListFragment;
import info.zalvirex.app_common.presentation.tariff.pay.TariffPayFragment;
import info.zalvirex.app_domain.common.IStorage;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent {

  /**
   * Holds one Provider per subcomponent factory. Each provider is stored as a field so the
   * class-keyed injector map can reference the same instance every time it is built. Each field
   * must be assigned before mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() runs, because the
   * map stores the field's current value and a null value makes ImmutableMap throw on put.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Each of these fields backs exactly one key in the injector map. Renaming or removing a field
     * means updating its put call, and adding a binding needs both a field and a put.
     */
    private Provider<CommonFragmentBindingModule_AddCameraFlowFragment.AddCameraFlowFragmentSubcomponent.Factory> addCameraFlowFragmentSubcomponentFactoryProvider;

    private Provider<CommonViewsBindingModule_AnotherCamOrderView.AnotherCamOrderViewSubcomponent.Factory> anotherCamOrderViewSubcomponentFactoryProvider;

    private Provider<CommonActivitiesBindingModule_AppActivity.AppActivitySubcomponent.Factory> appActivitySubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_ArchivePlayerFragment.ArchivePlayerFragmentSubcomponent.Factory> archivePlayerFragmentSubcomponentFactoryProvider;

    private Provider<CommonViewsBindingModule_ArchivePlayerFrame.ArchivePlayerFrameSubcomponent.Factory> archivePlayerFrameSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_AuthFlowFragment.AuthFlowFragmentSubcomponent.Factory> authFlowFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_AuthStartFragment.AuthStartFragmentSubcomponent.Factory> authStartFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_BillingCameraListFragment.BillingCameraListFragmentSubcomponent.Factory> billingCameraListFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_BugReportFragment.BugReportFragmentSubcomponent.Factory> bugReportFragmentSubcomponentFactoryProvider;

    private Provider<CommonViewsBindingModule_CallSupportView.CallSupportViewSubcomponent.Factory> callSupportViewSubcomponentFactoryProvider;

    private Provider<CommonViewsBindingModule_CamOrderView.CamOrderViewSubcomponent.Factory> camOrderViewSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_CamSettingsFlowFragment.CamSettingsFlowFragmentSubcomponent.Factory> camSettingsFlowFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_CamSettingsFragment.CamSettingsFragmentSubcomponent.Factory> camSettingsFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_CamSharedFragment.CamSharedFragmentSubcomponent.Factory> camSharedFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_CameraListFragment.CameraListFragmentSubcomponent.Factory> cameraListFragmentSubcomponentFactoryProvider;

    private Provider<CommonViewsBindingModule_CameraListItemView.CameraListItemViewSubcomponent.Factory> cameraListItemViewSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_CardFragment.CardFragmentSubcomponent.Factory> cardFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_ChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory> changePasswordFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_ChoicePaymentFragment.ChoicePaymentTariffFragmentSubcomponent.Factory> choicePaymentTariffFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_CompleteAddingCameraFragment.CompleteAddingCameraFragmentSubcomponent.Factory> completeAddingCameraFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_ConfigParameterFragment.ConfigParameterFragmentSubcomponent.Factory> configParameterFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_ConnectCameraFragment.ConnectCameraFragmentSubcomponent.Factory> connectCameraFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_GroupCamerasListFragment.EditGroupCamerasListFragmentSubcomponent.Factory> editGroupCamerasListFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_EditGroupFlowFragment.EditGroupFlowFragmentSubcomponent.Factory> editGroupFlowFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_EventListFragment.EventListFragmentSubcomponent.Factory> eventListFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_GlAddressesFragment.GLAddressesFragmentSubcomponent.Factory> gLAddressesFragmentSubcomponentFactoryProvider;

    private Provider<CommonViewsBindingModule_GroupItemView.GroupItemViewSubcomponent.Factory> groupItemViewSubcomponentFactoryProvider;

    /**
     * The raw (Provider) casts on the entries below are needed because each field is typed to one
     * specific subcomponent factory. Provider is not covariant, so a Provider of a specific
     * factory does not type-check as a Provider of AndroidInjector.Factory without the unchecked
     * cast. The map's declared value type is the only thing the dispatching injector relies on.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Each entry maps a concrete activity, fragment or view class to the provider of its
      // subcomponent factory. A class missing from this map gets no injector from the dispatching
      // injector, so every new injectable screen or view needs its own entry here. ImmutableMap
      // rejects duplicate keys when build() runs, so putting the same class twice makes this
      // method throw instead of silently keeping one binding.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(
              67)
          .put(CameraListItemView.class, (Provider) cameraListItemViewSubcomponentFactoryProvider)
          .put(LivePlayerFrame.class, (Provider) livePlayerFrameSubcomponentFactoryProvider)
          .put(
              LiveCameraListItemView.class,
              (Provider) liveCameraListItemViewSubcomponentFactoryProvider)
          .put(
              ArchivePlayerFrame.class,
              (Provider) archivePlayerFrameSubcomponentFactoryProvider)
          .put(CamOrderView.class, (Provider) camOrderViewSubcomponentFactoryProvider)
          .put(AnotherCamOrderView.class, (Provider) anotherCamOrderViewSubcomponentFactoryProvider)
          .put(GroupItemView.class, (Provider) groupItemViewSubcomponentFactoryProvider)
          .put(CallSupportView.class, (Provider) callSupportViewSubcomponentFactoryProvider)
          .put(
              InputShareCameraView.class,
              (Provider) inputShareCameraViewSubcomponentFactoryProvider)
          .put(AppActivity.class, (Provider) appActivitySubcomponentFactoryProvider)
          .put(LaunchFragment.class, (Provider) launchFragmentSubcomponentFactoryProvider)
          .put(BugReportFragment.class, (Provider) bugReportFragmentSubcomponentFactoryProvider)
          .put(AuthFlowFragment.class, (Provider) authFlowFragmentSubcomponentFactoryProvider)
          .put(AuthStartFragment.class, (Provider) authStartFragmentSubcomponentFactoryProvider)
          .put(SignInFragment.class, (Provider) signInFragmentSubcomponentFactoryProvider)
          .put(SignUpFragment.class, (Provider) signUpFragmentSubcomponentFactoryProvider)
          .put(
              SignUpConfirmationFragment.class,
              (Provider) signUpConfirmationFragmentSubcomponentFactoryProvider)
          .put(GLAddressesFragment.class, (Provider) gLAddressesFragmentSubcomponentFactoryProvider)
          .put(
              RestorePasswordFragment.class,
              (Provider) restorePasswordFragmentSubcomponentFactoryProvider)
          .put(MainFlowFragment.class, (Provider) mainFlowFragmentSubcomponentFactoryProvider)
          .put(CameraListFragment.class, (Provider) cameraListFragmentSubcomponentFactoryProvider)
          .put(
              LivePlayerFragment.class, (Provider) livePlayerFragmentSubcomponentFactoryProvider)
          .put(
              ArchivePlayerFragment.class,
              (Provider) archivePlayerFragmentSubcomponentFactoryProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentFactoryProvider)
          .put(PaymentFragment.class, (Provider) paymentFragmentSubcomponentFactoryProvider)
          .put(
              ChoicePaymentTariffFragment.class,
              (Provider) choicePaymentTariffFragmentSubcomponentFactoryProvider)
          .put(
              PaymentCheckListFragment.class,
              (Provider) paymentCheckListFragmentSubcomponentFactoryProvider)
          .put(
              PaymentCheckDetailFragment.class,
              (Provider) paymentCheckDetailFragmentSubcomponentFactoryProvider)
          .put(StatusCheckFragment.class, (Provider) statusCheckFragmentSubcomponentFactoryProvider)
          .put(
              RequestBillFragment.class, (Provider) requestBillFragmentSubcomponentFactoryProvider)
          .put(MenuFragment.class, (Provider) menuFragmentSubcomponentFactoryProvider)
          .put(
              BillingCameraListFragment.class,
              (Provider) billingCameraListFragmentSubcomponentFactoryProvider)
          .put(
              StatusCameraBillingFragment.class,
              (Provider) statusCameraBillingFragmentSubcomponentFactoryProvider)
          .put(TariffListFragment.class, (Provider) tariffListFragmentSubcomponentFactoryProvider)
          .put(
              TariffDetailFragment.class, (Provider) tariffDetailFragmentSubcomponentFactoryProvider)
          .put(TariffPayFragment.class, (Provider) tariffPayFragmentSubcomponentFactoryProvider)
          .put(
              PaymentCardListFragment.class,
              (Provider) paymentCardListFragmentSubcomponentFactoryProvider)
          .put(
              CamSettingsFlowFragment.class,
              (Provider) camSettingsFlowFragmentSubcomponentFactoryProvider)
          .put(
              CamSettingsFragment.class, (Provider) camSettingsFragmentSubcomponentFactoryProvider)
          .put(
              NotifySettingsFragment.class,
              (Provider) notifySettingsFragmentSubcomponentFactoryProvider)
          .put(
              ScheduleSettingsFragment.class,
              (Provider) scheduleSettingsFragmentSubcomponentFactoryProvider)
          .put(CamSharedFragment.class, (Provider) camSharedFragmentSubcomponentFactoryProvider)
          .put(RecordListFragment.class, (Provider) recordListFragmentSubcomponentFactoryProvider)
          .put(
              ChangePasswordFragment.class,
              (Provider) changePasswordFragmentSubcomponentFactoryProvider)
          .put(
              AddCameraFlowFragment.class,
              (Provider) addCameraFlowFragmentSubcomponentFactoryProvider)
          .put(SerialNumberScanFragment.class, (Provider) serialNumberScanFragmentSubcomponentFactoryProvider)
          .put(SerialNumberInputFragment.class, (Provider) serialNumberInputFragmentSubcomponentFactoryProvider)
          .put(InfoAddCameraFragment.class, (Provider) infoAddCameraFragmentSubcomponentFactoryProvider)
          .put(PTSettingsFragment.class, (Provider) pTSettingsFragmentSubcomponentFactoryProvider)
          .put(
              ConnectCameraFragment.class,
              (Provider) connectCameraFragmentSubcomponentFactoryProvider)
          .put(
              TimezoneCameraFragment.class,
              (Provider) timezoneCameraFragmentSubcomponentFactoryProvider)
          .put(NameCameraFragment.class, (Provider) nameCameraFragmentSubcomponentFactoryProvider)
          .put(
              PaymentMethodFragment.class,
              (Provider) paymentMethodFragmentSubcomponentFactoryProvider)
          .put(CardFragment.class, (Provider) cardFragmentSubcomponentFactoryProvider)
          .put(RequisitesFragment.class, (Provider) requisitesFragmentSubcomponentFactoryProvider)
          .put(
              CompleteAddingCameraFragment.class,
              (Provider) completeAddingCameraFragmentSubcomponentFactoryProvider)
          .put(
              InstallationLocationFragment.class,
              (Provider) installationLocationFragmentSubcomponentFactoryProvider)
          .put(GroupsFragment.class, (Provider) groupsFragmentSubcomponentFactoryProvider)
          .put(
              EditGroupFlowFragment.class,
              (Provider) editGroupFlowFragmentSubcomponentFactoryProvider)
          .put(
              EditGroupCamerasListFragment.class,
              (Provider) editGroupCamerasListFragmentSubcomponentFactoryProvider)
          .put(
              GroupCameraListFragment.class,
              (Provider) groupCameraListFragmentSubcomponentFactoryProvider)
          .put(GroupSharedFragment.class, (Provider) groupSharedFragmentSubcomponentFactoryProvider)
          .put(SupportFragment.class, (Provider) supportFragmentSubcomponentFactoryProvider)
          .put(TimezoneFragment.class, (Provider) timezoneFragmentSubcomponentFactoryProvider)
          .put(
              ConfigParameterFragment.class,
              (Provider) configParameterFragmentSubcomponentFactoryProvider)
          .put(TokenFragment.class, (Provider) tokenFragmentSubcomponentFactoryProvider)
          .put(ProfileFragment.class, (Provider) profileFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Builds the injector that dispatches member injection by the runtime class of the target. The
     * first map is keyed by Class and the second, string-keyed map is always empty here, so
     * lookups can only succeed through the class map. A new call builds a new map and a new
     * injector each time, so nothing is cached between calls.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.<Object>newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Resolves the storage dependency afresh on every call. The context comes from the same
     * commonAppModule instance that is passed to provideStorage, and the package name is read
     * through providePackageNameProvider.get() at call time. Any caching or single-instance
     * behaviour depends on those providers, not on this method.
     */
    private IStorage iStorage() {
      return CommonAppModule_ProvideStorageFactory.provideStorage(
          commonAppModule, CommonAppModule_ProvidesContextFactory.providesContext(commonAppModule), providePackageNameProvider.get());
    }

  }
}
