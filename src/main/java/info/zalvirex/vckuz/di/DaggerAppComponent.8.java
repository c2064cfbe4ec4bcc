package info.zalvirex.vckuz.di;

import android.app.Application;
import android.content.Context;
import com.google.gson.Gson;
import info.zalvirex.app_common.di.modules.CommonAppModule;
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
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_GetTariffDetailFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_GlAddressesFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_GroupCameraListFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_GroupCamerasListFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_GroupSharedFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_GroupsFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_InfoAddCameraFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_InstallationLocationFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_LaunchFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_LivePlayerFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_MainFlowFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_MenuFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_NameCameraFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_NotifySettingsFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_PaymentCardListFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_PaymentCheckDetailFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_PaymentCheckListFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_PaymentFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_PaymentMethodFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_ProfileFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_RecordListFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_RedirectPTSettingsFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_RequestBillFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_RequisitesFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_RestorePasswordFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_ScheduleSettingsFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_SerialNumberInputFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_SerialNumberScanFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_SignInFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_SignUpConfirmationFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_SignUpFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_StatusCameraBillingFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_StatusCheckFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_SupportFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_TariffListFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_TariffPayFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_TimezoneCameraFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_TimezoneFragment;
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule_TokenFragment;
import info.zalvirex.app_common.di.modules.CommonLocalStorageModule;
import info.zalvirex.app_common.di.modules.CommonNetModule;
import info.zalvirex.app_common.di.modules.CommonRepoModule;
import info.zalvirex.app_common.di.modules.CommonRestModule;
import info.zalvirex.app_common.di.modules.CommonViewsBindingModule_CallSupportView;
import info.zalvirex.app_common.di.modules.CommonViewsBindingModule_CamOrderView;
import info.zalvirex.app_common.di.modules.CommonViewsBindingModule_CameraListItemView;
import info.zalvirex.app_common.di.modules.CommonViewsBindingModule_GroupItemView;
import info.zalvirex.app_common.di.modules.CommonViewsBindingModule_InputShareCameraView;
import info.zalvirex.app_common.di.modules.CommonViewsBindingModule_LiveCameraListItemView;
import info.zalvirex.app_common.di.modules.CommonViewsBindingModule_LivePlayerFrame;
import info.zalvirex.app_common.domain.common.rest.IRefreshTokenAPI;
import info.zalvirex.app_common.domain.repositories.HeaderInterceptor;
import info.zalvirex.app_common.domain.repositories.bugshaker.filesystem.IFileSystem;
import info.zalvirex.app_common.presentation.routing.ILogoutRouter;
import info.zalvirex.app_common.statistics.StatService;
import info.zalvirex.app_data.repositories.rest.api.ICameraRestApi;
import info.zalvirex.app_data.repositories.rest.api.IFeedBackRestApi;
import info.zalvirex.app_data.repositories.rest.api.IGroupRestApi;
import info.zalvirex.app_data.repositories.rest.api.IUserRestApi;
import info.zalvirex.app_domain.billing.CameraBilling;
import info.zalvirex.app_domain.bugreport.IBugReportRepository;
import info.zalvirex.app_domain.cameras.Camera;
import info.zalvirex.app_domain.cameras.ICameraRepository;
import info.zalvirex.app_domain.common.IStepStorage;
import info.zalvirex.app_domain.common.IStorage;
import info.zalvirex.app_domain.feedback.IFeedBackRepository;
import info.zalvirex.app_domain.group.IGroupRepository;
import info.zalvirex.app_domain.user.IUserLocalStorage;
import info.zalvirex.app_domain.user.IUserRepository;

import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import soft.eac.appmvptemplate.common.net.IRestClient;

/**
 * Outer Dagger component class for the app. It is final, and the only nested type shown is the
 * private AppComponentImpl, so AppComponent is reached through this class.
 */
public final class DaggerAppComponent {

  /**
   * Holds every binding of AppComponent as a Provider field. All Provider fields are non-final and
   * start as null, so they have no value until the two initialize calls in the constructor have
   * run.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Reference to this same instance, assigned in its declaration. Java runs field initializers
     * before the constructor body, so it is already set when initialize and initialize2 run.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * This is the only module kept as a field. The other modules and the Application are only
     * passed into the initialize calls, so they are not reachable from this object once
     * construction ends.
     */
    private final CommonAppModule commonAppModule;

    /**
     * Provides the Context binding. Reading this or any Provider field before construction
     * completes returns null.
     */
    private Provider<Context> providesContextProvider;

    /**
     * Two OkHttpClient providers share one type and are told apart only by their field. Swapping
     * them changes which client a dependent binding receives, and with it whether requests carry
     * the interceptor.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<String> providePackageNameProvider;

    /**
     * This client is kept apart from provideOkHttpClientProvider. Any binding that must not pass
     * through the interceptor has to use this one.
     */
    private Provider<OkHttpClient> provideOkHttpClientWithOutInterceptorProvider;

    private Provider<Gson> provideGsonProvider;

    /**
     * Three IRestClient providers share one type. Each dependent binding is tied to a specific
     * field, so they must not be merged or reordered.
     */
    private Provider<IRestClient> provideRestClientProvider;

    private Provider<IRestClient> provideRestBitrixClientProvider;

    private Provider<IRestClient> provideRestBugreportClientProvider;

    /**
     * HeaderInterceptor binding. It sits next to the two OkHttpClient providers, and only one of
     * those clients is named as being without an interceptor.
     */
    private Provider<HeaderInterceptor> headerInterceptorProvider;

    private Provider<StatService> provideStatsProvider;

    private Provider<IStorage> provideStorageProvider;

    private Provider<IUserLocalStorage> userLocalStorageProvider;

    /**
     * A PublishSubject only emits to observers subscribed at the time of onNext, with no replay.
     * Whether subscribers share one subject depends on how this Provider is scoped, not on the
     * field.
     */
    private Provider<PublishSubject<CameraBilling>> publishSubjectCameraBillingProvider;

    private Provider<IFileSystem> fileSystemProvider;

    private Provider<IStepStorage> provideStepByStepStorageProvider;

    /**
     * Same caveat as the CameraBilling subject. A subscriber that attaches late misses any Camera
     * values already emitted.
     */
    private Provider<PublishSubject<Camera>> publishSubjectCameraProvider;

    private Provider<IUserRestApi> userRestApiProvider;

    /**
     * The logout router is declared before userRepositoryProvider. This field order matches the
     * order of the surrounding repository bindings but does not itself fix the order in which they
     * are created.
     */
    private Provider<ILogoutRouter> logoutRouterProvider;

    private Provider<IUserRepository> userRepositoryProvider;

    /**
     * Refresh-token API binding, kept separate from userRestApiProvider even though both sit in
     * the user/auth area.
     */
    private Provider<IRefreshTokenAPI> refreshTokenAPIProvider;

    private Provider<ICameraRestApi> cameraRestApiProvider;

    private Provider<ICameraRepository> cameraRepositoryProvider;

    private Provider<IGroupRestApi> groupRestApiProvider;

    private Provider<IGroupRepository> groupRepositoryProvider;

    private Provider<IFeedBackRestApi> feedbackRestApiProvider;

    private Provider<IBugReportRepository> bugReportRepositoryProvider;

    private Provider<IFeedBackRepository> feedBackRepositoryProvider;

    /**
     * This block holds one subcomponent factory provider for each fragment or view type. Each one
     * lets Dagger build a subcomponent that injects exactly that type. To add a screen, you need
     * both a new binding module entry and a new field here.
     */
    private Provider<CommonViewsBindingModule_CallSupportView.CallSupportViewSubcomponent.Factory> callSupportViewSubcomponentFactoryProvider;

    private Provider<CommonViewsBindingModule_InputShareCameraView.InputShareCameraViewSubcomponent.Factory> inputShareCameraViewSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_SignInFragment.SignInFragmentSubcomponent.Factory> signInFragmentSubcomponentFactoryProvider;

    private Provider<CommonViewsBindingModule_LivePlayerFrame.LivePlayerFrameSubcomponent.Factory> livePlayerFrameSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_LaunchFragment.LaunchFragmentSubcomponent.Factory> launchFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_SignUpFragment.SignUpFragmentSubcomponent.Factory> signUpFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_SignUpConfirmationFragment.SignUpConfirmationFragmentSubcomponent.Factory> signUpConfirmationFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_RestorePasswordFragment.RestorePasswordFragmentSubcomponent.Factory> restorePasswordFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_TokenFragment.TokenFragmentSubcomponent.Factory> tokenFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_MainFlowFragment.MainFlowFragmentSubcomponent.Factory> mainFlowFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_CamSharedFragment.CamSharedFragmentSubcomponent.Factory> camSharedFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_GroupSharedFragment.GroupSharedFragmentSubcomponent.Factory> groupSharedFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_MenuFragment.MenuFragmentSubcomponent.Factory> menuFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_ConnectCameraFragment.ConnectCameraFragmentSubcomponent.Factory> connectCameraFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_CompleteAddingCameraFragment.CompleteAddingCameraFragmentSubcomponent.Factory> completeAddingCameraFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_InfoAddCameraFragment.InfoAddCameraFragmentSubcomponent.Factory> infoAddCameraFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_SerialNumberInputFragment.SerialNumberInputFragmentSubcomponent.Factory> serialNumberInputFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_SerialNumberScanFragment.SerialNumberScanFragmentSubcomponent.Factory> serialNumberScanFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_NameCameraFragment.NameCameraFragmentSubcomponent.Factory> nameCameraFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_CameraListFragment.CameraListFragmentSubcomponent.Factory> cameraListFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_GroupsFragment.GroupsFragmentSubcomponent.Factory> groupsFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_RequisitesFragment.RequisitesFragmentSubcomponent.Factory> requisitesFragmentSubcomponentFactoryProvider;

    /**
     * The module is named RedirectPTSettingsFragment, but its subcomponent is
     * PTSettingsFragmentSubcomponent. Look it up by the subcomponent name, not the module name.
     */
    private Provider<CommonFragmentBindingModule_RedirectPTSettingsFragment.PTSettingsFragmentSubcomponent.Factory> pTSettingsFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_InstallationLocationFragment.InstallationLocationFragmentSubcomponent.Factory> installationLocationFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_TimezoneCameraFragment.TimezoneCameraFragmentSubcomponent.Factory> timezoneCameraFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_TimezoneFragment.TimezoneFragmentSubcomponent.Factory> timezoneFragmentSubcomponentFactoryProvider;

    /**
     * The module name GetTariffDetailFragment differs from its subcomponent name,
     * TariffDetailFragmentSubcomponent.
     */
    private Provider<CommonFragmentBindingModule_GetTariffDetailFragment.TariffDetailFragmentSubcomponent.Factory> tariffDetailFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_TariffPayFragment.TariffPayFragmentSubcomponent.Factory> tariffPayFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_TariffListFragment.TariffListFragmentSubcomponent.Factory> tariffListFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_ChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory> changePasswordFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_ProfileFragment.ProfileFragmentSubcomponent.Factory> profileFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_CardFragment.CardFragmentSubcomponent.Factory> cardFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_PaymentCardListFragment.PaymentCardListFragmentSubcomponent.Factory> paymentCardListFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_PaymentCheckListFragment.PaymentCheckListFragmentSubcomponent.Factory> paymentCheckListFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_PaymentCheckDetailFragment.PaymentCheckDetailFragmentSubcomponent.Factory> paymentCheckDetailFragmentSubcomponentFactoryProvider;

    /**
     * The module name ChoicePaymentFragment differs from its subcomponent name,
     * ChoicePaymentTariffFragmentSubcomponent.
     */
    private Provider<CommonFragmentBindingModule_ChoicePaymentFragment.ChoicePaymentTariffFragmentSubcomponent.Factory> choicePaymentTariffFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_EventListFragment.EventListFragmentSubcomponent.Factory> eventListFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_GroupCameraListFragment.GroupCameraListFragmentSubcomponent.Factory> groupCameraListFragmentSubcomponentFactoryProvider;

    /**
     * The GroupCamerasListFragment module yields EditGroupCamerasListFragmentSubcomponent. This is
     * a different factory from groupCameraListFragmentSubcomponentFactoryProvider just above.
     */
    private Provider<CommonFragmentBindingModule_GroupCamerasListFragment.EditGroupCamerasListFragmentSubcomponent.Factory> editGroupCamerasListFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_EditGroupFlowFragment.EditGroupFlowFragmentSubcomponent.Factory> editGroupFlowFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_PaymentFragment.PaymentFragmentSubcomponent.Factory> paymentFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_PaymentMethodFragment.PaymentMethodFragmentSubcomponent.Factory> paymentMethodFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_RequestBillFragment.RequestBillFragmentSubcomponent.Factory> requestBillFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_StatusCameraBillingFragment.StatusCameraBillingFragmentSubcomponent.Factory> statusCameraBillingFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_StatusCheckFragment.StatusCheckFragmentSubcomponent.Factory> statusCheckFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_NotifySettingsFragment.NotifySettingsFragmentSubcomponent.Factory> notifySettingsFragmentSubcomponentFactoryProvider;

    /**
     * The GlAddressesFragment module yields GLAddressesFragmentSubcomponent, with a different
     * capitalisation.
     */
    private Provider<CommonFragmentBindingModule_GlAddressesFragment.GLAddressesFragmentSubcomponent.Factory> gLAddressesFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_RecordListFragment.RecordListFragmentSubcomponent.Factory> recordListFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_LivePlayerFragment.LivePlayerFragmentSubcomponent.Factory> livePlayerFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_SupportFragment.SupportFragmentSubcomponent.Factory> supportFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_BugReportFragment.BugReportFragmentSubcomponent.Factory> bugReportFragmentSubcomponentFactoryProvider;

    private Provider<CommonViewsBindingModule_CameraListItemView.CameraListItemViewSubcomponent.Factory> cameraListItemViewSubcomponentFactoryProvider;

    private Provider<CommonViewsBindingModule_GroupItemView.GroupItemViewSubcomponent.Factory> groupItemViewSubcomponentFactoryProvider;

    private Provider<CommonViewsBindingModule_CamOrderView.CamOrderViewSubcomponent.Factory> camOrderViewSubcomponentFactoryProvider;

    private Provider<CommonViewsBindingModule_LiveCameraListItemView.LiveCameraListItemViewSubcomponent.Factory> liveCameraListItemViewSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_ConfigParameterFragment.ConfigParameterFragmentSubcomponent.Factory> configParameterFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_CamSettingsFlowFragment.CamSettingsFlowFragmentSubcomponent.Factory> camSettingsFlowFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_CamSettingsFragment.CamSettingsFragmentSubcomponent.Factory> camSettingsFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_ScheduleSettingsFragment.ScheduleSettingsFragmentSubcomponent.Factory> scheduleSettingsFragmentSubcomponentFactoryProvider;

    /**
     * Private constructor, so instances come only from code inside DaggerAppComponent. Every
     * module and the Application are passed in at once.
     */
    private AppComponentImpl(AppModule appModuleParam, VCKuzbassRestModule vCKuzbassRestModuleParam,
        CommonAppModule commonAppModuleParam, CommonLocalStorageModule commonLocalStorageModuleParam,
        CommonNetModule commonNetModuleParam, CommonRepoModule commonRepoModuleParam,
        CommonRestModule commonRestModuleParam, Application applicationParam) {
      // This field is assigned before either initialize call, so code that runs during
      // initialization can already read it.
      this.commonAppModule = commonAppModuleParam;
      // The first initialization pass receives the full parameter list. Any Provider field
      // assigned here is non-null by the time initialize2 starts.
      initialize(appModuleParam, vCKuzbassRestModuleParam, commonAppModuleParam, commonLocalStorageModuleParam, commonNetModuleParam, commonRepoModuleParam, commonRestModuleParam, applicationParam);
      // The second pass runs strictly after the first. It can therefore depend on providers set in
      // initialize but not the other way round, so swapping these two calls can leave a dependency
      // still null when it is read.
      initialize2(appModuleParam, vCKuzbassRestModuleParam, commonAppModuleParam, commonLocalStorageModuleParam, commonNetModuleParam, commonRepoModuleParam, commonRestModuleParam, applicationParam);
    }

  }
}
