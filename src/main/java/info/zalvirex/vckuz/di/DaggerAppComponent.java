/*
 * Builds the app's object graph with Dagger and dagger.android. Builder.build() makes one
 * AppComponentImpl, which holds every app-wide binding as a Provider field, and nested
 * factory/Impl pairs inject single fragments, views and the activity. Each Impl reads shared
 * repositories, REST clients and subjects through the AppComponentImpl its factory captured, and
 * wraps its own screen-level use cases in DoubleCheck, so each one is made once per subcomponent.
 * AppComponentImpl maps each injectable class to a factory provider; a DispatchingAndroidInjector
 * built over that map is given to the App, the activity and the fragments. The constructor runs
 * initialize before initialize2, and inside each method a provider is assigned before any provider
 * that takes it.
 */
package info.zalvirex.vckuz.di;

import android.app.Application;
import android.content.Context;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import info.zalvirex.app_common.app.AppUrls;
import info.zalvirex.app_common.di.modules.CommonActivitiesBindingModule_AppActivity;
import info.zalvirex.app_common.di.modules.CommonAppModule;
import info.zalvirex.app_common.di.modules.CommonAppModule_AttrsBuilderFactory;
import info.zalvirex.app_common.di.modules.CommonAppModule_FileSystemFactory;
import info.zalvirex.app_common.di.modules.CommonAppModule_LogoutRouterFactory;
import info.zalvirex.app_common.di.modules.CommonAppModule_ProvidePackageNameFactory;
import info.zalvirex.app_common.di.modules.CommonAppModule_ProvideStatsFactory;
import info.zalvirex.app_common.di.modules.CommonAppModule_ProvideStepByStepStorageFactory;
import info.zalvirex.app_common.di.modules.CommonAppModule_ProvideStorageFactory;
import info.zalvirex.app_common.di.modules.CommonAppModule_ProvidesContextFactory;
import info.zalvirex.app_common.di.modules.CommonAppModule_PublishSubjectCameraBillingFactory;
import info.zalvirex.app_common.di.modules.CommonAppModule_PublishSubjectCameraFactory;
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
import info.zalvirex.app_common.di.modules.CommonLocalStorageModule_UserLocalStorageFactory;
import info.zalvirex.app_common.di.modules.CommonNetModule;
import info.zalvirex.app_common.di.modules.CommonNetModule_HeaderInterceptorFactory;
import info.zalvirex.app_common.di.modules.CommonNetModule_ProvideGsonFactory;
import info.zalvirex.app_common.di.modules.CommonNetModule_ProvideOkHttpClientFactory;
import info.zalvirex.app_common.di.modules.CommonNetModule_ProvideOkHttpClientWithOutInterceptorFactory;
import info.zalvirex.app_common.di.modules.CommonNetModule_ProvideRestClientFactory;
import info.zalvirex.app_common.di.modules.CommonRepoModule;
import info.zalvirex.app_common.di.modules.CommonRepoModule_AuthRepositoryFactory;
import info.zalvirex.app_common.di.modules.CommonRepoModule_BannersRepositoryFactory;
import info.zalvirex.app_common.di.modules.CommonRepoModule_BillingRepositoryFactory;
import info.zalvirex.app_common.di.modules.CommonRepoModule_BugReportRepositoryFactory;
import info.zalvirex.app_common.di.modules.CommonRepoModule_CameraRepositoryFactory;
import info.zalvirex.app_common.di.modules.CommonRepoModule_FeedBackRepositoryFactory;
import info.zalvirex.app_common.di.modules.CommonRepoModule_GroupRepositoryFactory;
import info.zalvirex.app_common.di.modules.CommonRepoModule_UserRepositoryFactory;
import info.zalvirex.app_common.di.modules.CommonRestModule;
import info.zalvirex.app_common.di.modules.CommonRestModule_BannersRestApiFactory;
import info.zalvirex.app_common.di.modules.CommonRestModule_BillingRestApiFactory;
import info.zalvirex.app_common.di.modules.CommonRestModule_BitrixRestApiFactory;
import info.zalvirex.app_common.di.modules.CommonRestModule_BugReportApiFactory;
import info.zalvirex.app_common.di.modules.CommonRestModule_FeedbackRestApiFactory;
import info.zalvirex.app_common.di.modules.CommonRestModule_GroupRestApiFactory;
import info.zalvirex.app_common.di.modules.CommonRestModule_ProvideRestBitrixClientFactory;
import info.zalvirex.app_common.di.modules.CommonRestModule_ProvideRestBugreportClientFactory;
import info.zalvirex.app_common.di.modules.CommonViewsBindingModule_AnotherCamOrderView;
import info.zalvirex.app_common.di.modules.CommonViewsBindingModule_ArchivePlayerFrame;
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
import info.zalvirex.app_common.presentation.app.AppActivity;
import info.zalvirex.app_common.presentation.auth.di.LaunchModule;
import info.zalvirex.app_common.presentation.auth.di.LaunchModule_ProvideUpdateDeviceUseCaseFactory;
import info.zalvirex.app_common.presentation.auth.restore_password.RestorePasswordFragment;
import info.zalvirex.app_common.presentation.auth.restore_password.RestorePasswordFragment_MembersInjector;
import info.zalvirex.app_common.presentation.auth.restore_password.RestorePasswordPresenter;
import info.zalvirex.app_common.presentation.auth.root.AuthFlowFragment;
import info.zalvirex.app_common.presentation.auth.root.AuthFlowFragment_MembersInjector;
import info.zalvirex.app_common.presentation.auth.root.AuthFlowPresenter;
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
import info.zalvirex.app_common.presentation.auth.sign_up.gl_addresses.GLAddressesFragment;
import info.zalvirex.app_common.presentation.auth.sign_up.gl_addresses.GLAddressesFragment_MembersInjector;
import info.zalvirex.app_common.presentation.auth.sign_up.gl_addresses.GlAddressesPresenter;
import info.zalvirex.app_common.presentation.auth.start.AuthStartFragment;
import info.zalvirex.app_common.presentation.bugshaker.BugReportFragment;
import info.zalvirex.app_common.presentation.bugshaker.BugReportFragment_MembersInjector;
import info.zalvirex.app_common.presentation.bugshaker.BugReportPresenter;
import info.zalvirex.app_common.presentation.common.ABaseImageViewWithLoadImage_MembersInjector;
import info.zalvirex.app_common.presentation.common.CallSupportView;
import info.zalvirex.app_common.presentation.common.CallSupportView_MembersInjector;
import info.zalvirex.app_common.presentation.common.InputShareCameraView;
import info.zalvirex.app_common.presentation.common.InputShareCameraView_MembersInjector;
import info.zalvirex.app_common.presentation.common.activities.ABaseActivity_MembersInjector;
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;
import info.zalvirex.app_common.presentation.groups.GroupItemView;
import info.zalvirex.app_common.presentation.groups.GroupItemView_MembersInjector;
import info.zalvirex.app_common.presentation.groups.GroupsFragment;
import info.zalvirex.app_common.presentation.groups.GroupsFragment_MembersInjector;
import info.zalvirex.app_common.presentation.groups.GroupsPresenter;
import info.zalvirex.app_common.presentation.groups.edit.EditGroupFlowFragment;
import info.zalvirex.app_common.presentation.groups.edit.cams.EditGroupCamerasListFragment;
import info.zalvirex.app_common.presentation.groups.edit.cams.EditGroupCamerasListFragment_MembersInjector;
import info.zalvirex.app_common.presentation.groups.edit.cams.EditGroupCamerasListPresenter;
import info.zalvirex.app_common.presentation.launch.LaunchFragment;
import info.zalvirex.app_common.presentation.launch.LaunchFragment_MembersInjector;
import info.zalvirex.app_common.presentation.launch.LaunchPresenter;
import info.zalvirex.app_common.presentation.main.MainFlowFragment;
import info.zalvirex.app_common.presentation.main.MainFlowFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.MainFlowPresenter;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.AddCameraFlowFragment;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.complete.CompleteAddingCameraFragment;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.complete.CompleteAddingCameraFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.complete.CompleteAddingCameraPresenter;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.connect.ConnectCameraFragment;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.connect.ConnectCameraFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.connect.ConnectCameraPresenter;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.di.AddCameraModule;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.di.AddCameraModule_ProvideGetCameraTimezonesUseCaseFactory;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.di.AddCameraModule_ProvideGetFormattedTimezoneUseCaseFactory;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.info.InfoAddCameraFragment;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.info.InfoAddCameraFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.info.InfoAddCameraPresenter;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.installation_location.InstallationLocationFragment;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.installation_location.InstallationLocationFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.installation_location.InstallationLocationPresenter;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.name.NameCameraFragment;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.name.NameCameraFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.name.NameCameraPresenter;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.PaymentMethodFragment;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.PaymentMethodFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.PaymentMethodPresenter;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.card.CardFragment;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.card.CardFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.card.CardPresenter;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.requisites.RequisitesFragment;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.requisites.RequisitesFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.requisites.RequisitesPresenter;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.input.SerialNumberInputFragment;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.input.SerialNumberInputFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.input.SerialNumberInputPresenter;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.scan.SerialNumberScanFragment;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.scan.SerialNumberScanFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.scan.SerialNumberScanPresenter;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.timezone.TimezoneCameraFragment;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.timezone.TimezoneCameraFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.timezone.TimezoneCameraPresenter;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.token.TokenFragment;
import info.zalvirex.app_common.presentation.main.cameras.detail.archive.ArchiveCameraPresenter;
import info.zalvirex.app_common.presentation.main.cameras.detail.archive.ArchivePlayerFragment;
import info.zalvirex.app_common.presentation.main.cameras.detail.archive.ArchivePlayerFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.cameras.detail.live.LiveCameraListItemView;
import info.zalvirex.app_common.presentation.main.cameras.detail.live.LiveCameraPresenter;
import info.zalvirex.app_common.presentation.main.cameras.detail.live.LivePlayerFragment;
import info.zalvirex.app_common.presentation.main.cameras.detail.live.LivePlayerFragment_MembersInjector;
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
import info.zalvirex.app_common.presentation.main.cameras.list.group.GroupCameraListFragment;
import info.zalvirex.app_common.presentation.main.cameras.list.group.GroupCameraListFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.cameras.list.group.GroupCameraListPresenter;
import info.zalvirex.app_common.presentation.main.cameras.list.order.AnotherCamOrderView;
import info.zalvirex.app_common.presentation.main.cameras.list.order.BaseCamOrderView_MembersInjector;
import info.zalvirex.app_common.presentation.main.cameras.list.order.CamOrderView;
import info.zalvirex.app_common.presentation.main.cameras.players.archive.ArchivePlayerFrame;
import info.zalvirex.app_common.presentation.main.cameras.players.archive.ArchivePlayerFrame_MembersInjector;
import info.zalvirex.app_common.presentation.main.cameras.players.archive.ArchivePlayerPresenter;
import info.zalvirex.app_common.presentation.main.cameras.players.archive.di.ArchivePlayerModule;
import info.zalvirex.app_common.presentation.main.cameras.players.archive.di.ArchivePlayerModule_BandwidthMeterFactory;
import info.zalvirex.app_common.presentation.main.cameras.players.archive.di.ArchivePlayerModule_DataSourceFactoryFactory;
import info.zalvirex.app_common.presentation.main.cameras.players.archive.di.ArchivePlayerModule_ProvideBuildArchiveStreamUseCaseFactory;
import info.zalvirex.app_common.presentation.main.cameras.players.archive.di.ArchivePlayerModule_SimpleExoPlayerFactory;
import info.zalvirex.app_common.presentation.main.cameras.players.archive.di.ArchivePlayerModule_TrackSelectorFactory;
import info.zalvirex.app_common.presentation.main.cameras.players.live.LivePlayerFrame;
import info.zalvirex.app_common.presentation.main.cameras.players.live.LivePlayerFrame_MembersInjector;
import info.zalvirex.app_common.presentation.main.cameras.players.live.LivePlayerPresenter;
import info.zalvirex.app_common.presentation.main.cameras.players.live.di.LivePlayerModule;
import info.zalvirex.app_common.presentation.main.cameras.players.live.di.LivePlayerModule_ProvideGetArchiveBillingStatusUseCaseFactory;
import info.zalvirex.app_common.presentation.main.cameras.players.live.di.LivePlayerModule_ProvideGetCameraBillingStatusUseCaseFactory;
import info.zalvirex.app_common.presentation.main.cameras.players.live.di.LivePlayerModule_ProvideHasCameraLivePendingStatusUseCaseFactory;
import info.zalvirex.app_common.presentation.main.events.EventListFragment;
import info.zalvirex.app_common.presentation.main.events.EventListFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.events.EventListPresenter;
import info.zalvirex.app_common.presentation.main.events.di.EventsModule;
import info.zalvirex.app_common.presentation.main.events.di.EventsModule_EventsRestApiFactory;
import info.zalvirex.app_common.presentation.main.events.di.EventsModule_ProvideEventsRepositoryFactory;
import info.zalvirex.app_common.presentation.main.other.MenuFragment;
import info.zalvirex.app_common.presentation.main.other.MenuFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.other.MenuPresenter;
import info.zalvirex.app_common.presentation.main.other.billing_management.BillingCameraListFragment;
import info.zalvirex.app_common.presentation.main.other.billing_management.BillingCameraListFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.other.billing_management.BillingCameraListPresenter;
import info.zalvirex.app_common.presentation.main.other.billing_management.status_change.StatusCameraBillingFragment;
import info.zalvirex.app_common.presentation.main.other.billing_management.status_change.StatusCameraBillingFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.other.billing_management.status_change.StatusCameraBillingPresenter;
import info.zalvirex.app_common.presentation.main.other.change_password.ChangePasswordFragment;
import info.zalvirex.app_common.presentation.main.other.change_password.ChangePasswordFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.other.change_password.ChangePasswordPresenter;
import info.zalvirex.app_common.presentation.main.other.payment_cards.PaymentCardListFragment;
import info.zalvirex.app_common.presentation.main.other.payment_cards.PaymentCardListFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.other.payment_cards.PaymentCardListPresenter;
import info.zalvirex.app_common.presentation.main.other.support.SupportFragment;
import info.zalvirex.app_common.presentation.main.other.support.SupportFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.other.support.SupportPresenter;
import info.zalvirex.app_common.presentation.main.payment.ChoicePaymentTariffFragment;
import info.zalvirex.app_common.presentation.main.payment.ChoicePaymentTariffFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.payment.ChoicePaymentTariffPresenter;
import info.zalvirex.app_common.presentation.main.payment.PaymentFragment;
import info.zalvirex.app_common.presentation.main.payment.PaymentFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.payment.PaymentPresenter;
import info.zalvirex.app_common.presentation.main.payment.PaymentUtils;
import info.zalvirex.app_common.presentation.main.payment.bill.RequestBillFragment;
import info.zalvirex.app_common.presentation.main.payment.bill.RequestBillFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.payment.bill.RequestBillPresenter;
import info.zalvirex.app_common.presentation.main.payment.check.detail.PaymentCheckDetailFragment;
import info.zalvirex.app_common.presentation.main.payment.check.detail.PaymentCheckDetailFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.payment.check.detail.PaymentCheckDetailPresenter;
import info.zalvirex.app_common.presentation.main.payment.check.detail.status_sending.StatusCheckFragment;
import info.zalvirex.app_common.presentation.main.payment.check.detail.status_sending.StatusCheckFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.payment.check.detail.status_sending.StatusCheckPresenter;
import info.zalvirex.app_common.presentation.main.payment.check.list.PaymentCheckListFragment;
import info.zalvirex.app_common.presentation.main.payment.check.list.PaymentCheckListFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.payment.check.list.PaymentCheckListPresenter;
import info.zalvirex.app_common.presentation.main.payment.di.PaymentModule;
import info.zalvirex.app_common.presentation.main.payment.di.PaymentModule_ProvideGetCheckUrlUseCaseFactory;
import info.zalvirex.app_common.presentation.main.payment.di.PaymentModule_ProvideGetPayCardsUseCaseFactory;
import info.zalvirex.app_common.presentation.main.payment.di.PaymentModule_ProvidePaymentUtilsFactory;
import info.zalvirex.app_common.presentation.main.profile.ProfileFragment;
import info.zalvirex.app_common.presentation.main.profile.ProfileFragment_MembersInjector;
import info.zalvirex.app_common.presentation.main.profile.ProfilePresenter;
import info.zalvirex.app_common.presentation.omnipt.PTSettingsFragment;
import info.zalvirex.app_common.presentation.omnipt.PTSettingsFragment_MembersInjector;
import info.zalvirex.app_common.presentation.omnipt.PTSettingsPresenter;
import info.zalvirex.app_common.presentation.records.RecordListFragment;
import info.zalvirex.app_common.presentation.records.RecordListFragment_MembersInjector;
import info.zalvirex.app_common.presentation.records.RecordListPresenter;
import info.zalvirex.app_common.presentation.routing.ILogoutRouter;
import info.zalvirex.app_common.presentation.settings.CamSettingsFlowFragment;
import info.zalvirex.app_common.presentation.settings.CamSettingsFlowFragment_MembersInjector;
import info.zalvirex.app_common.presentation.settings.cam.CamSettingsFragment;
import info.zalvirex.app_common.presentation.settings.cam.CamSettingsFragment_MembersInjector;
import info.zalvirex.app_common.presentation.settings.cam.CamSettingsPresenter;
import info.zalvirex.app_common.presentation.settings.config.ConfigParameterFragment;
import info.zalvirex.app_common.presentation.settings.config.ConfigParameterFragment_MembersInjector;
import info.zalvirex.app_common.presentation.settings.config.ConfigParameterPresenter;
import info.zalvirex.app_common.presentation.settings.di.CamSettingsModule;
import info.zalvirex.app_common.presentation.settings.di.CamSettingsModule_ConfigurationRepositoryFactory;
import info.zalvirex.app_common.presentation.settings.di.CamSettingsModule_ProvideGetCameraTimezonesUseCaseFactory;
import info.zalvirex.app_common.presentation.settings.di.CamSettingsModule_ProvideGetFormattedPhoneNumberUseCaseFactory;
import info.zalvirex.app_common.presentation.settings.di.CamSettingsModule_ProvideGetFormattedTimezoneUseCaseFactory;
import info.zalvirex.app_common.presentation.settings.notify.NotifySettingsFragment;
import info.zalvirex.app_common.presentation.settings.notify.NotifySettingsFragment_MembersInjector;
import info.zalvirex.app_common.presentation.settings.notify.NotifySettingsPresenter;
import info.zalvirex.app_common.presentation.settings.schedule.ScheduleSettingsFragment;
import info.zalvirex.app_common.presentation.settings.schedule.ScheduleSettingsFragment_MembersInjector;
import info.zalvirex.app_common.presentation.settings.schedule.ScheduleSettingsPresenter;
import info.zalvirex.app_common.presentation.settings.share.CamSharedFragment;
import info.zalvirex.app_common.presentation.settings.share.CamSharedFragment_MembersInjector;
import info.zalvirex.app_common.presentation.settings.share.CamSharedPresenter;
import info.zalvirex.app_common.presentation.settings.share.group.GroupSharedFragment;
import info.zalvirex.app_common.presentation.settings.share.group.GroupSharedFragment_MembersInjector;
import info.zalvirex.app_common.presentation.settings.share.group.GroupSharedPresenter;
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
import info.zalvirex.app_common.statistics.AttrsGenerator;
import info.zalvirex.app_common.statistics.StatService;
import info.zalvirex.app_data.AppConfiguration;
import info.zalvirex.app_data.repositories.rest.api.IAuthRestApi;
import info.zalvirex.app_data.repositories.rest.api.IBannersRestApi;
import info.zalvirex.app_data.repositories.rest.api.IBillingRestApi;
import info.zalvirex.app_data.repositories.rest.api.IBitrixRestApi;
import info.zalvirex.app_data.repositories.rest.api.IBugReportApi;
import info.zalvirex.app_data.repositories.rest.api.ICameraRestApi;
import info.zalvirex.app_data.repositories.rest.api.IEventsRestApi;
import info.zalvirex.app_data.repositories.rest.api.IFeedBackRestApi;
import info.zalvirex.app_data.repositories.rest.api.IGroupRestApi;
import info.zalvirex.app_data.repositories.rest.api.IUserRestApi;
import info.zalvirex.app_domain.auth.IAuthRepository;
import info.zalvirex.app_domain.auth.interactor.UpdateDeviceTokenUseCase;
import info.zalvirex.app_domain.banners.IBannersRepository;
import info.zalvirex.app_domain.billing.CameraBilling;
import info.zalvirex.app_domain.billing.IBillingRepository;
import info.zalvirex.app_domain.billing.interactor.GetArchiveBillingStatusUseCase;
import info.zalvirex.app_domain.billing.interactor.GetCameraBillingStatusUseCase;
import info.zalvirex.app_domain.billing.interactor.GetCheckUrlUseCase;
import info.zalvirex.app_domain.billing.interactor.GetPayCardsByLoginUseCase;
import info.zalvirex.app_domain.bugreport.IBugReportRepository;
import info.zalvirex.app_domain.cameras.Camera;
import info.zalvirex.app_domain.cameras.ICameraRepository;
import info.zalvirex.app_domain.cameras.configuration.IConfigurationRepository;
import info.zalvirex.app_domain.cameras.interactor.GetCameraTimezonesUseCase;
import info.zalvirex.app_domain.cameras.interactor.GetFormattedTimezoneUseCase;
import info.zalvirex.app_domain.cameras.interactor.HasCameraPendingStatusUseCase;
import info.zalvirex.app_domain.common.IStepStorage;
import info.zalvirex.app_domain.common.IStorage;
import info.zalvirex.app_domain.events.IEventsRepository;
import info.zalvirex.app_domain.feedback.IBitrixRepository;
import info.zalvirex.app_domain.feedback.IFeedBackRepository;
import info.zalvirex.app_domain.group.IGroupRepository;
import info.zalvirex.app_domain.players.archive.interactor.BuildArchiveStreamUseCase;
import info.zalvirex.app_domain.players.live.interactor.HasCameraLivePendingStatusUseCase;
import info.zalvirex.app_domain.user.IUserLocalStorage;
import info.zalvirex.app_domain.user.IUserRepository;
import info.zalvirex.app_domain.user.interactor.GetFormattedPhoneNumberUseCase;
import info.zalvirex.app_domain.user.interactor.TryFormatPdfUrlUseCase;
import info.zalvirex.vckuz.app.App;
import info.zalvirex.vckuz.app.App_MembersInjector;
import io.reactivex.rxjava3.subjects.PublishSubject;
import java.util.Map;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import soft.eac.appmvptemplate.common.net.IRestClient;

/**
 * Holds no state of its own; every type nested here builds the fragment-level subcomponents, and
 * each one reaches app-wide bindings through the AppComponentImpl passed into it.
 *
 * Root holder for the subcomponent factories and implementations; each factory captures
 * AppComponentImpl so child graphs can read the app-level providers.
 *
 * Dagger-style component holding one factory/subcomponent pair per injected fragment or view;
 * every pair shares the single AppComponentImpl, so app-level providers are reached through it
 * rather than held locally.
 *
 * Outer Dagger component class for the app. It is final, and the only nested type shown is the
 * private AppComponentImpl, so AppComponent is reached through this class.
 *
 * Component entry point for the application. Subcomponents below share the single
 * AppComponentImpl, so the scoped providers it holds are app-wide singletons.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {
  // No instance is ever made; callers reach the graph only through the static builder().
  private DaggerAppComponent() {}

  // Each call returns a new Builder. Each build() on it makes a separate AppComponentImpl with its
  // own DoubleCheck providers, so two built components share no repositories, clients or subjects.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Factory that the dispatching injector gets for StatusCheckFragment. It keeps only the app
  // component, which the subcomponent it creates needs in order to read app-wide providers.
  private static final class StatusCheckFragmentSubcomponentFactory implements CommonFragmentBindingModule_StatusCheckFragment.StatusCheckFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private StatusCheckFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_StatusCheckFragment.StatusCheckFragmentSubcomponent create(StatusCheckFragment fragment) {
      // A null fragment fails here with a NullPointerException, before any subcomponent exists.
      Preconditions.checkNotNull(fragment);
      // Each call builds a new subcomponent, so two StatusCheckFragment instances never share one.
      return new StatusCheckFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Factory for SupportFragment. It holds nothing but the app component and adds no module of its
  // own.
  private static final class SupportFragmentSubcomponentFactory implements CommonFragmentBindingModule_SupportFragment.SupportFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SupportFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_SupportFragment.SupportFragmentSubcomponent create(SupportFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // No module is passed because SupportPresenter needs only the app-wide feedback repository.
      return new SupportFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Factory for TariffDetailFragment, bound in the map under TariffDetailFragment.class through
  // the GetTariffDetailFragment binding module.
  private static final class TariffDetailFragmentSubcomponentFactory implements CommonFragmentBindingModule_GetTariffDetailFragment.TariffDetailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TariffDetailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_GetTariffDetailFragment.TariffDetailFragmentSubcomponent create(
        TariffDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // TariffDetail needs no per-screen bindings, so the subcomponent gets only the component and
      // the fragment.
      return new TariffDetailFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Factory for TariffListFragment; like most factories here, it carries only the app component.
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

  // Factory for TariffPayFragment, one of the factories that also supplies a module instance.
  private static final class TariffPayFragmentSubcomponentFactory implements CommonFragmentBindingModule_TariffPayFragment.TariffPayFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TariffPayFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_TariffPayFragment.TariffPayFragmentSubcomponent create(TariffPayFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A fresh TariffModule for every subcomponent. The DoubleCheck providers built from it in
      // initialize are therefore private to this one fragment's graph.
      return new TariffPayFragmentSubcomponentImpl(appComponentImpl, new TariffModule(), fragment);
    }
  }

  // Factory for TimezoneCameraFragment in the add-camera flow. Its timezone use cases come from
  // AddCameraModule.
  private static final class TimezoneCameraFragmentSubcomponentFactory implements CommonFragmentBindingModule_TimezoneCameraFragment.TimezoneCameraFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TimezoneCameraFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_TimezoneCameraFragment.TimezoneCameraFragmentSubcomponent create(
        TimezoneCameraFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // Passes a new AddCameraModule, whose two timezone use cases are wired in the Impl's
      // initialize.
      return new TimezoneCameraFragmentSubcomponentImpl(appComponentImpl, new AddCameraModule(), fragment);
    }
  }

  // Factory for the settings-side TimezoneFragment. It uses CamSettingsModule instead of
  // AddCameraModule for the same two use cases.
  private static final class TimezoneFragmentSubcomponentFactory implements CommonFragmentBindingModule_TimezoneFragment.TimezoneFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TimezoneFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_TimezoneFragment.TimezoneFragmentSubcomponent create(
        TimezoneFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A new CamSettingsModule per call keeps this fragment's timezone use cases apart from any
      // other subcomponent's.
      return new TimezoneFragmentSubcomponentImpl(appComponentImpl, new CamSettingsModule(), fragment);
    }
  }

  // Factory for TokenFragment, whose subcomponent injects only the AndroidInjector.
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

  // Subcomponent for StatusCheckFragment. It holds only the app component because its presenter
  // takes no dependencies.
  private static final class StatusCheckFragmentSubcomponentImpl implements CommonFragmentBindingModule_StatusCheckFragment.StatusCheckFragmentSubcomponent {
    private final StatusCheckFragmentSubcomponentImpl statusCheckFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private StatusCheckFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        StatusCheckFragment statusCheckFragmentArg) {
      this.appComponentImpl = appComponentImpl;    }

    /**
     * dagger.android calls inject once the factory has made this subcomponent; all the work is in
     * the private helper.
     */
    @Override
    public void inject(StatusCheckFragment fragment) {
      injectStatusCheckFragment(fragment);
    }

    private StatusCheckFragment injectStatusCheckFragment(StatusCheckFragment instance) {
      // The AndroidInjector is set before the presenter. It is built by
      // dispatchingAndroidInjectorOfObject, which makes a new class-keyed map and injector on
      // every call.
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // StatusCheckPresenter has a no-argument constructor and is made with new on each injection,
      // so it takes nothing from the graph.
      StatusCheckFragment_MembersInjector.injectPresenter(instance, new StatusCheckPresenter());
      return instance;
    }
  }

  // Subcomponent for SupportFragment; its presenter's single dependency is app-wide.
  private static final class SupportFragmentSubcomponentImpl implements CommonFragmentBindingModule_SupportFragment.SupportFragmentSubcomponent {
    private final SupportFragmentSubcomponentImpl supportFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private SupportFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SupportFragment supportFragmentArg) {
      this.appComponentImpl = appComponentImpl;    }

    /**
     * A new presenter per call around the app-wide feedback repository. Because that provider is a
     * DoubleCheck, every SupportPresenter gets the same repository object.
     */
    private SupportPresenter supportPresenter() {
      return new SupportPresenter(appComponentImpl.feedBackRepositoryProvider.get());
    }

    @Override
    public void inject(SupportFragment fragment) {
      injectSupportFragment(fragment);
    }

    /**
     * Sets the injector first and then the presenter, the same two steps every fragment
     * subcomponent here takes.
     */
    private SupportFragment injectSupportFragment(SupportFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      SupportFragment_MembersInjector.injectPresenter(instance, supportPresenter());
      return instance;
    }
  }

  // Subcomponent for TariffDetailFragment; both of its presenter's inputs are app-wide
  // repositories.
  private static final class TariffDetailFragmentSubcomponentImpl implements CommonFragmentBindingModule_GetTariffDetailFragment.TariffDetailFragmentSubcomponent {
    private final TariffDetailFragmentSubcomponentImpl tariffDetailFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private TariffDetailFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        TariffDetailFragment tariffDetailFragmentArg) {
      this.appComponentImpl = appComponentImpl;    }

    /**
     * Billing then user repository, in the presenter's constructor order. Both are
     * DoubleCheck-backed, so repeated injections reuse the same two objects.
     */
    private TariffDetailPresenter tariffDetailPresenter() {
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

  // Subcomponent for TariffListFragment.
  private static final class TariffListFragmentSubcomponentImpl implements CommonFragmentBindingModule_TariffListFragment.TariffListFragmentSubcomponent {
    private final TariffListFragmentSubcomponentImpl tariffListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private TariffListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        TariffListFragment tariffListFragmentArg) {
      this.appComponentImpl = appComponentImpl;    }

    /**
     * Only the billing repository is needed; a new presenter is made for each injection.
     */
    private TariffListPresenter tariffListPresenter() {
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

  // Subcomponent for TariffPayFragment. It adds two TariffModule bindings to five app-wide ones.
  private static final class TariffPayFragmentSubcomponentImpl implements CommonFragmentBindingModule_TariffPayFragment.TariffPayFragmentSubcomponent {
    private final TariffPayFragmentSubcomponentImpl tariffPayFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Assigned in initialize and wrapped in DoubleCheck, so the use case is made once for this
     * subcomponent and, since create makes a new subcomponent each time, once per
     * TariffPayFragment.
     */
    private Provider<GetPayCardsByLoginUseCase> provideGetPayCardsUseCaseProvider;

    /**
     * Memoized the same way. Example: opening the pay screen twice gives two subcomponents and two
     * PaymentUtils, while both reuse the single app-wide billing repository.
     */
    private Provider<PaymentUtils> providePaymentUtilsProvider;

    /**
     * The TariffModule is used only while initialize runs; no field keeps it afterwards.
     */
    private TariffPayFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        TariffModule tariffModuleArg, TariffPayFragment tariffPayFragmentArg) {
      this.appComponentImpl = appComponentImpl;

      // Must run in the constructor: tariffPayPresenter() reads both provider fields, which are
      // null until this call.
      initialize(tariffModuleArg, tariffPayFragmentArg);
    }

    /**
     * Seven arguments: the user, billing and feedback repositories, the configuration, the
     * camera-billing PublishSubject (LiveCameraPresenter gets the same subject), then the two
     * TariffModule bindings.
     */
    private TariffPayPresenter tariffPayPresenter() {
      return new TariffPayPresenter(appComponentImpl.userRepositoryProvider.get(), appComponentImpl.billingRepositoryProvider.get(), appComponentImpl.feedBackRepositoryProvider.get(), appComponentImpl.appConfigurationProvider.get(), appComponentImpl.publishSubjectCameraBillingProvider.get(), providePaymentUtilsProvider.get(), provideGetPayCardsUseCaseProvider.get());
    }

    private void initialize(final TariffModule tariffModuleArg,
        final TariffPayFragment tariffPayFragmentArg) {
      // The user and billing repositories go in as Providers, not values. Nothing is built here;
      // DoubleCheck builds PaymentUtils on the first get(), which tariffPayPresenter() makes.
      this.providePaymentUtilsProvider = DoubleCheck.provider(TariffModule_ProvidePaymentUtilsFactory.create(tariffModuleArg, appComponentImpl.userRepositoryProvider, appComponentImpl.billingRepositoryProvider));
      // Independent of PaymentUtils, so the two assignments could swap; this one needs only the
      // billing repository provider.
      this.provideGetPayCardsUseCaseProvider = DoubleCheck.provider(TariffModule_ProvideGetPayCardsUseCaseFactory.create(tariffModuleArg, appComponentImpl.billingRepositoryProvider));
    }

    @Override
    public void inject(TariffPayFragment fragment) {
      injectTariffPayFragment(fragment);
    }

    /**
     * Sets the AndroidInjector, then the presenter; the presenter call is where the TariffModule
     * providers are first read.
     */
    private TariffPayFragment injectTariffPayFragment(TariffPayFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      TariffPayFragment_MembersInjector.injectPresenter(instance, tariffPayPresenter());
      return instance;
    }
  }

  // Subcomponent for TimezoneCameraFragment, using AddCameraModule's timezone use cases.
  private static final class TimezoneCameraFragmentSubcomponentImpl implements CommonFragmentBindingModule_TimezoneCameraFragment.TimezoneCameraFragmentSubcomponent {
    private final TimezoneCameraFragmentSubcomponentImpl timezoneCameraFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Built from the formatted-timezone provider, which is the presenter's second argument.
     */
    private Provider<GetCameraTimezonesUseCase> provideGetCameraTimezonesUseCaseProvider;

    /**
     * Read only by the camera-timezones factory; the presenter never receives it directly.
     */
    private Provider<GetFormattedTimezoneUseCase> provideGetFormattedTimezoneUseCaseProvider;

    private TimezoneCameraFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AddCameraModule addCameraModuleArg, TimezoneCameraFragment timezoneCameraFragmentArg) {
      this.appComponentImpl = appComponentImpl;

      initialize(addCameraModuleArg, timezoneCameraFragmentArg);
    }

    /**
     * Combines the app-wide camera repository with this subcomponent's memoized camera-timezones
     * use case.
     */
    private TimezoneCameraPresenter timezoneCameraPresenter() {
      return new TimezoneCameraPresenter(appComponentImpl.cameraRepositoryProvider.get(), provideGetCameraTimezonesUseCaseProvider.get());
    }

    private void initialize(final AddCameraModule addCameraModuleArg,
        final TimezoneCameraFragment timezoneCameraFragmentArg) {
      // Has to come first: the next line passes this field into the camera-timezones factory.
      // Swapping the two lines would hand that factory null.
      this.provideGetFormattedTimezoneUseCaseProvider = DoubleCheck.provider(AddCameraModule_ProvideGetFormattedTimezoneUseCaseFactory.create(addCameraModuleArg));
      // Gets the formatted-timezone provider itself, so the formatter is built only when this use
      // case is first built.
      this.provideGetCameraTimezonesUseCaseProvider = DoubleCheck.provider(AddCameraModule_ProvideGetCameraTimezonesUseCaseFactory.create(addCameraModuleArg, provideGetFormattedTimezoneUseCaseProvider));
    }

    @Override
    public void inject(TimezoneCameraFragment fragment) {
      injectTimezoneCameraFragment(fragment);
    }

    /**
     * The presenter is built at injection time, after initialize has set both providers.
     */
    private TimezoneCameraFragment injectTimezoneCameraFragment(TimezoneCameraFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      TimezoneCameraFragment_MembersInjector.injectPresenter(instance, timezoneCameraPresenter());
      return instance;
    }
  }

  // Subcomponent for the settings TimezoneFragment. It has the same shape as the add-camera one
  // but is fed by CamSettingsModule.
  private static final class TimezoneFragmentSubcomponentImpl implements CommonFragmentBindingModule_TimezoneFragment.TimezoneFragmentSubcomponent {
    private final TimezoneFragmentSubcomponentImpl timezoneFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Memoized per subcomponent; it is the second argument to TimezonePresenter.
     */
    private Provider<GetCameraTimezonesUseCase> provideGetCameraTimezonesUseCaseProvider;

    private Provider<GetFormattedTimezoneUseCase> provideGetFormattedTimezoneUseCaseProvider;

    private TimezoneFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        CamSettingsModule camSettingsModuleArg, TimezoneFragment timezoneFragmentArg) {
      this.appComponentImpl = appComponentImpl;

      initialize(camSettingsModuleArg, timezoneFragmentArg);
    }

    /**
     * Camera repository plus this graph's camera-timezones use case.
     */
    private TimezonePresenter timezonePresenter() {
      return new TimezonePresenter(appComponentImpl.cameraRepositoryProvider.get(), provideGetCameraTimezonesUseCaseProvider.get());
    }

    private void initialize(final CamSettingsModule camSettingsModuleArg,
        final TimezoneFragment timezoneFragmentArg) {
      // Assigned before the next line, which takes it as input; the reverse order would pass null.
      this.provideGetFormattedTimezoneUseCaseProvider = DoubleCheck.provider(CamSettingsModule_ProvideGetFormattedTimezoneUseCaseFactory.create(camSettingsModuleArg));
      // Wraps the provider just assigned, so one formatter instance serves this subcomponent's one
      // camera-timezones use case.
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

  // Subcomponent for TokenFragment. The fragment receives no presenter here.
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

    /**
     * Only the AndroidInjector is set; no other member of TokenFragment is injected by this graph.
     */
    private TokenFragment injectTokenFragment(TokenFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Factory for StatusCameraBillingFragment.
  private static final class StatusCameraBillingFragmentSubcomponentFactory
      implements CommonFragmentBindingModule_StatusCameraBillingFragment.StatusCameraBillingFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private StatusCameraBillingFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_StatusCameraBillingFragment.StatusCameraBillingFragmentSubcomponent create(StatusCameraBillingFragment fragment) {

      Preconditions.checkNotNull(fragment);
      // The subcomponent is given only the app component; its presenter needs just the billing
      // repository.
      return new StatusCameraBillingFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Subcomponent for StatusCameraBillingFragment.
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
     * The injector first, then a presenter from the helper below; the helper sits after its
     * caller, which Java allows.
     */
    private StatusCameraBillingFragment injectStatusCameraBillingFragment(StatusCameraBillingFragment instance) {

      ABaseFragment_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      StatusCameraBillingFragment_MembersInjector.injectPresenter(
          instance, statusCameraBillingPresenter());
      return instance;
    }

    /**
     * A new presenter for each injection, sharing the app-wide billing repository.
     */
    private StatusCameraBillingPresenter statusCameraBillingPresenter() {

      return new StatusCameraBillingPresenter(appComponentImpl.billingRepositoryProvider.get());
    }
  }

  // Factory for SignUpFragment; it supplies a SignUpModule along with the component.
  private static final class SignUpFragmentSubcomponentFactory
      implements CommonFragmentBindingModule_SignUpFragment.SignUpFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SignUpFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_SignUpFragment.SignUpFragmentSubcomponent create(SignUpFragment fragment) {

      Preconditions.checkNotNull(fragment);
      // A new SignUpModule per subcomponent. Unlike the modules in other subcomponents, it is kept
      // as a field because the presenter calls into it at injection time.
      return new SignUpFragmentSubcomponentImpl(
          appComponentImpl,
          new SignUpModule(),
          fragment);
    }
  }

  // Subcomponent for SignUpFragment. It keeps its module and calls it directly instead of through
  // a Provider.
  private static final class SignUpFragmentSubcomponentImpl
      implements CommonFragmentBindingModule_SignUpFragment.SignUpFragmentSubcomponent {
    private final SignUpFragmentSubcomponentImpl signUpFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;
    /**
     * Needed after construction: signUpPresenter() passes it to the module's provide method on
     * each call.
     */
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

      ABaseFragment_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      SignUpFragment_MembersInjector.injectPresenter(instance, signUpPresenter());
      return instance;
    }

    /**
     * Four app-wide singletons (auth and user repositories, configuration, URLs) plus an offer-URL
     * use case obtained straight from the module method. That use case is not memoized, so every
     * presenter built here gets the result of a new module call.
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

  // Factory for SignUpConfirmationFragment. It also uses SignUpModule, but a separate instance
  // from the sign-up screen's.
  private static final class SignUpConfirmationFragmentSubcomponentFactory
      implements CommonFragmentBindingModule_SignUpConfirmationFragment.SignUpConfirmationFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SignUpConfirmationFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_SignUpConfirmationFragment.SignUpConfirmationFragmentSubcomponent create(SignUpConfirmationFragment fragment) {

      Preconditions.checkNotNull(fragment);
      // A fresh SignUpModule here, not the one the sign-up subcomponent made; the two screens
      // share no module object.
      return new SignUpConfirmationFragmentSubcomponentImpl(
          appComponentImpl,
          new SignUpModule(),
          fragment);
    }
  }

  // Subcomponent for SignUpConfirmationFragment; like sign-up, it keeps the module as a field.
  private static final class SignUpConfirmationFragmentSubcomponentImpl
      implements CommonFragmentBindingModule_SignUpConfirmationFragment.SignUpConfirmationFragmentSubcomponent {
    private final SignUpConfirmationFragmentSubcomponentImpl signUpConfirmationFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;
    /**
     * Read by signUpConfirmationPresenter() on each injection.
     */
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

      ABaseFragment_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      SignUpConfirmationFragment_MembersInjector.injectPresenter(
          instance, signUpConfirmationPresenter());
      return instance;
    }

    /**
     * Six arguments: the auth and user repositories, configuration, feedback repository and URLs,
     * then the offer-URL use case from a direct, unmemoized module call.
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

  // Factory for SignInFragment; a new SignInModule goes with each subcomponent.
  private static final class SignInFragmentSubcomponentFactory
      implements CommonFragmentBindingModule_SignInFragment.SignInFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SignInFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_SignInFragment.SignInFragmentSubcomponent create(SignInFragment fragment) {

      Preconditions.checkNotNull(fragment);
      // The module is consumed by initialize and not stored, because SignIn wraps its use cases in
      // providers instead of calling the module later.
      return new SignInFragmentSubcomponentImpl(
          appComponentImpl,
          new SignInModule(),
          fragment);
    }
  }

  // Subcomponent for SignInFragment. Both of its module bindings are DoubleCheck-memoized, unlike
  // SignUp's direct module call.
  private static final class SignInFragmentSubcomponentImpl
      implements CommonFragmentBindingModule_SignInFragment.SignInFragmentSubcomponent {
    /**
     * Typed as TryFormatPdfUrlUseCase; it is the presenter's last argument and is made once for
     * this subcomponent.
     */
    private Provider<TryFormatPdfUrlUseCase> provideGetFormattedOfferUrlUseCaseProvider;
    /**
     * Memoized per subcomponent; it is the fifth presenter argument.
     */
    private Provider<GetFormattedPhoneNumberUseCase>
        provideGetFormattedPhoneNumberUseCaseProvider;
    private final SignInFragmentSubcomponentImpl signInFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private SignInFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, SignInModule module,
        SignInFragment fragment) {

      this.appComponentImpl = appComponentImpl;
      // Fills both provider fields, which signInPresenter() reads; any inject before this call
      // would meet null fields.
      initialize(module, fragment);
    }

    @Override
    public void inject(SignInFragment fragment) {

      injectSignInFragment(fragment);
    }

    private SignInFragment injectSignInFragment(SignInFragment instance) {

      ABaseFragment_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      SignInFragment_MembersInjector.injectPresenter(instance, signInPresenter());
      return instance;
    }

    /**
     * The argument order differs from SignUp's: configuration first, then the feedback, auth and
     * user repositories, then the two memoized use cases.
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
     * The fragment argument is not read; only the module feeds the factories.
     */
    private void initialize(SignInModule signInModuleParam, final SignInFragment fragment) {

      // The two factories depend on nothing but the module, so their order does not matter.
      this.provideGetFormattedPhoneNumberUseCaseProvider =
          DoubleCheck.provider(
              SignInModule_ProvideGetFormattedPhoneNumberUseCaseFactory.create(
                  signInModuleParam));
      // Wraps the offer-URL factory once, so this subcomponent hands out a single use-case
      // instance.
      this.provideGetFormattedOfferUrlUseCaseProvider =
          DoubleCheck.provider(
              SignInModule_ProvideGetFormattedOfferUrlUseCaseFactory.create(signInModuleParam));
    }
  }

  // Factory for SerialNumberScanFragment in the add-camera flow.
  private static final class SerialNumberScanFragmentSubcomponentFactory
      implements CommonFragmentBindingModule_SerialNumberScanFragment.SerialNumberScanFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SerialNumberScanFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_SerialNumberScanFragment.SerialNumberScanFragmentSubcomponent create(SerialNumberScanFragment fragment) {

      Preconditions.checkNotNull(fragment);
      // No module is needed; the scan presenter depends only on the camera repository.
      return new SerialNumberScanFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Subcomponent for SerialNumberScanFragment.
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

    /**
     * The AndroidInjector, then a scan presenter over the shared camera repository.
     */
    private SerialNumberScanFragment injectSerialNumberScanFragment(SerialNumberScanFragment instance) {

      ABaseFragment_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      SerialNumberScanFragment_MembersInjector.injectPresenter(
          instance, serialNumberScanPresenter());
      return instance;
    }

    /**
     * A new presenter per call; the camera repository is the single app-wide instance.
     */
    private SerialNumberScanPresenter serialNumberScanPresenter() {

      return new SerialNumberScanPresenter(appComponentImpl.cameraRepositoryProvider.get());
    }
  }

  // Factory for SerialNumberInputFragment, the manual counterpart of the scan screen.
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

  // Subcomponent for SerialNumberInputFragment.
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

    /**
     * Also takes only the camera repository, so the input and scan presenters work on the same
     * repository object.
     */
    private SerialNumberInputPresenter serialNumberInputPresenter() {

      return new SerialNumberInputPresenter(appComponentImpl.cameraRepositoryProvider.get());
    }
  }

  // Factory for ScheduleSettingsFragment.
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

  // Subcomponent for ScheduleSettingsFragment; it needs no module.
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

    /**
     * Schedule settings read and write through the app-wide camera repository.
     */
    private ScheduleSettingsPresenter scheduleSettingsPresenter() {

      return new ScheduleSettingsPresenter(appComponentImpl.cameraRepositoryProvider.get());
    }
  }

  // Factory for RestorePasswordFragment.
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

  // Subcomponent for RestorePasswordFragment.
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

    /**
     * Only the auth repository is used, the same singleton the sign-in and sign-up presenters
     * receive.
     */
    private RestorePasswordPresenter restorePasswordPresenter() {

      return new RestorePasswordPresenter(appComponentImpl.authRepositoryProvider.get());
    }
  }
  // Factory for PaymentCardListFragment; it pairs each subcomponent with a new PaymentModule.
  private static final class PaymentCardListFragmentSubcomponentFactory implements CommonFragmentBindingModule_PaymentCardListFragment.PaymentCardListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PaymentCardListFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_PaymentCardListFragment.PaymentCardListFragmentSubcomponent create(
        PaymentCardListFragment paymentCardListFragment) {
      // Rejects a null fragment before the PaymentModule is allocated.
      Preconditions.checkNotNull(paymentCardListFragment);
      // The fresh PaymentModule means this screen's PaymentUtils is not shared with the payment or
      // check-detail screens.
      return new PaymentCardListFragmentSubcomponentImpl(appComponentImpl, new PaymentModule(), paymentCardListFragment);
    }
  }

  // Subcomponent for PaymentCardListFragment, with one PaymentModule binding.
  private static final class PaymentCardListFragmentSubcomponentImpl implements CommonFragmentBindingModule_PaymentCardListFragment.PaymentCardListFragmentSubcomponent {
    /**
     * Memoized PaymentUtils for this subcomponent, built from the app-wide user and billing
     * repository providers.
     */
    private Provider<PaymentUtils> providePaymentUtilsProvider;

    private final AppComponentImpl appComponentImpl;

    private PaymentCardListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PaymentModule paymentModule, PaymentCardListFragment paymentCardListFragment) {
      this.appComponentImpl = appComponentImpl;

      // Has to run before any inject, since paymentCardListPresenter() reads the provider set
      // here.
      initialize(paymentModule, paymentCardListFragment);
    }

    private void initialize(final PaymentModule paymentModule,
        final PaymentCardListFragment paymentCardListFragment) {
      // Provider arguments keep this lazy: PaymentUtils is made on the first get() inside the
      // presenter method, not here.
      this.providePaymentUtilsProvider = DoubleCheck.provider(PaymentModule_ProvidePaymentUtilsFactory.create(paymentModule, appComponentImpl.userRepositoryProvider, appComponentImpl.billingRepositoryProvider));
    }

    /**
     * Billing and user repositories, then PaymentUtils; note the order (billing first) differs
     * from PaymentPresenter's.
     */
    private PaymentCardListPresenter paymentCardListPresenter() {
      return new PaymentCardListPresenter(appComponentImpl.billingRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), providePaymentUtilsProvider.get());
    }

    @Override
    public void inject(PaymentCardListFragment paymentCardListFragment) {
      injectPaymentCardListFragment(paymentCardListFragment);
    }

    /**
     * The injector first, then the presenter; PaymentUtils comes into being during this call the
     * first time.
     */
    private PaymentCardListFragment injectPaymentCardListFragment(
        PaymentCardListFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      PaymentCardListFragment_MembersInjector.injectPresenter(instance, paymentCardListPresenter());
      return instance;
    }
  }

  // Subcomponents of the add-camera payment, profile, payment and record list screens.
  private static final class RequisitesFragmentSubcomponentFactory implements CommonFragmentBindingModule_RequisitesFragment.RequisitesFragmentSubcomponent.Factory {
    /**
     * The only state the factory keeps; the subcomponents it makes use it to reach app-wide
     * providers.
     */
    private final AppComponentImpl appComponentImpl;

    private RequisitesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_RequisitesFragment.RequisitesFragmentSubcomponent create(RequisitesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // The requisites screen needs no module, so only the component and fragment go in.
      return new RequisitesFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Subcomponent for RequisitesFragment.
  private static final class RequisitesFragmentSubcomponentImpl implements CommonFragmentBindingModule_RequisitesFragment.RequisitesFragmentSubcomponent {
    private final RequisitesFragmentSubcomponentImpl requisitesFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private RequisitesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        RequisitesFragment requisitesFragmentArg) {
      this.appComponentImpl = appComponentImpl;    }

    /**
     * Depends only on the feedback repository, the same one SupportPresenter receives.
     */
    private RequisitesPresenter requisitesPresenter() {
      return new RequisitesPresenter(appComponentImpl.feedBackRepositoryProvider.get());
    }

    @Override
    public void inject(RequisitesFragment fragment) {
      injectRequisitesFragment(fragment);
    }

    /**
     * The injector first, then the presenter.
     */
    private RequisitesFragment injectRequisitesFragment(RequisitesFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      RequisitesFragment_MembersInjector.injectPresenter(instance, requisitesPresenter());
      return instance;
    }
  }

  // Factory for ProfileFragment.
  private static final class ProfileFragmentSubcomponentFactory implements CommonFragmentBindingModule_ProfileFragment.ProfileFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ProfileFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_ProfileFragment.ProfileFragmentSubcomponent create(ProfileFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ProfileFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Subcomponent for ProfileFragment.
  private static final class ProfileFragmentSubcomponentImpl implements CommonFragmentBindingModule_ProfileFragment.ProfileFragmentSubcomponent {
    private final ProfileFragmentSubcomponentImpl profileFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ProfileFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ProfileFragment profileFragmentArg) {
      this.appComponentImpl = appComponentImpl;    }

    /**
     * The profile presenter is given the app-wide user repository and nothing else.
     */
    private ProfilePresenter profilePresenter() {
      return new ProfilePresenter(appComponentImpl.userRepositoryProvider.get());
    }

    @Override
    public void inject(ProfileFragment fragment) {
      injectProfileFragment(fragment);
    }

    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      ProfileFragment_MembersInjector.injectPresenter(instance, profilePresenter());
      return instance;
    }
  }

  // Factory for PaymentCheckListFragment.
  private static final class PaymentCheckListFragmentSubcomponentFactory implements CommonFragmentBindingModule_PaymentCheckListFragment.PaymentCheckListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PaymentCheckListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_PaymentCheckListFragment.PaymentCheckListFragmentSubcomponent create(PaymentCheckListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PaymentCheckListFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Subcomponent for PaymentCheckListFragment; the list needs no PaymentModule binding.
  private static final class PaymentCheckListFragmentSubcomponentImpl implements CommonFragmentBindingModule_PaymentCheckListFragment.PaymentCheckListFragmentSubcomponent {
    private final PaymentCheckListFragmentSubcomponentImpl paymentCheckListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private PaymentCheckListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PaymentCheckListFragment paymentCheckListFragmentArg) {
      this.appComponentImpl = appComponentImpl;    }

    /**
     * Only the billing repository; compare the detail screen, which adds a check-URL use case.
     */
    private PaymentCheckListPresenter paymentCheckListPresenter() {
      return new PaymentCheckListPresenter(appComponentImpl.billingRepositoryProvider.get());
    }

    @Override
    public void inject(PaymentCheckListFragment fragment) {
      injectPaymentCheckListFragment(fragment);
    }

    private PaymentCheckListFragment injectPaymentCheckListFragment(PaymentCheckListFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      PaymentCheckListFragment_MembersInjector.injectPresenter(instance, paymentCheckListPresenter());
      return instance;
    }
  }

  // Factory for PaymentCheckDetailFragment; a PaymentModule comes with each subcomponent.
  private static final class PaymentCheckDetailFragmentSubcomponentFactory implements CommonFragmentBindingModule_PaymentCheckDetailFragment.PaymentCheckDetailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PaymentCheckDetailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_PaymentCheckDetailFragment.PaymentCheckDetailFragmentSubcomponent create(PaymentCheckDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A new module per call, so each detail subcomponent builds its own check-URL use case.
      return new PaymentCheckDetailFragmentSubcomponentImpl(appComponentImpl, new PaymentModule(), fragment);
    }
  }

  // Subcomponent for PaymentCheckDetailFragment.
  private static final class PaymentCheckDetailFragmentSubcomponentImpl implements CommonFragmentBindingModule_PaymentCheckDetailFragment.PaymentCheckDetailFragmentSubcomponent {
    private final PaymentCheckDetailFragmentSubcomponentImpl paymentCheckDetailFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Built in initialize from the billing repository provider; made once for this subcomponent.
     */
    private Provider<GetCheckUrlUseCase> provideGetCheckUrlUseCaseProvider;

    private PaymentCheckDetailFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PaymentModule paymentModuleArg, PaymentCheckDetailFragment paymentCheckDetailFragmentArg) {
      this.appComponentImpl = appComponentImpl;

      initialize(paymentModuleArg, paymentCheckDetailFragmentArg);
    }

    /**
     * Only the module and the billing repository provider are read; the fragment argument is not
     * needed.
     */
    private void initialize(final PaymentModule paymentModuleArg, final PaymentCheckDetailFragment paymentCheckDetailFragmentArg) {
      // PaymentModule's bindings are PaymentScope: one instance per subcomponent.
      this.provideGetCheckUrlUseCaseProvider = DoubleCheck.provider(PaymentModule_ProvideGetCheckUrlUseCaseFactory.create(paymentModuleArg, appComponentImpl.billingRepositoryProvider));
    }

    /**
     * User and billing repositories plus the memoized check-URL use case, in that order.
     */
    private PaymentCheckDetailPresenter paymentCheckDetailPresenter() {
      return new PaymentCheckDetailPresenter(appComponentImpl.userRepositoryProvider.get(), appComponentImpl.billingRepositoryProvider.get(), provideGetCheckUrlUseCaseProvider.get());
    }

    @Override
    public void inject(PaymentCheckDetailFragment fragment) {
      injectPaymentCheckDetailFragment(fragment);
    }

    /**
     * The presenter, and so the check-URL use case, is first built here at injection time.
     */
    private PaymentCheckDetailFragment injectPaymentCheckDetailFragment(PaymentCheckDetailFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      PaymentCheckDetailFragment_MembersInjector.injectPresenter(instance, paymentCheckDetailPresenter());
      return instance;
    }
  }

  // Factory for PaymentFragment, also backed by a fresh PaymentModule.
  private static final class PaymentFragmentSubcomponentFactory implements CommonFragmentBindingModule_PaymentFragment.PaymentFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PaymentFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_PaymentFragment.PaymentFragmentSubcomponent create(PaymentFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // The module's two bindings in this subcomponent are separate from any other
      // PaymentModule-backed subcomponent.
      return new PaymentFragmentSubcomponentImpl(appComponentImpl, new PaymentModule(), fragment);
    }
  }

  // Subcomponent for PaymentFragment, with two PaymentModule bindings.
  private static final class PaymentFragmentSubcomponentImpl implements CommonFragmentBindingModule_PaymentFragment.PaymentFragmentSubcomponent {
    private final PaymentFragmentSubcomponentImpl paymentFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Memoized PaymentUtils from the user and billing repository providers.
     */
    private Provider<PaymentUtils> providePaymentUtilsProvider;

    /**
     * Memoized pay-cards use case built from the billing repository provider.
     */
    private Provider<GetPayCardsByLoginUseCase> provideGetPayCardsUseCaseProvider;

    private PaymentFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PaymentModule paymentModuleArg, PaymentFragment paymentFragmentArg) {
      this.appComponentImpl = appComponentImpl;

      initialize(paymentModuleArg, paymentFragmentArg);
    }

    private void initialize(final PaymentModule paymentModuleArg, final PaymentFragment paymentFragmentArg) {
      // PaymentModule's bindings are PaymentScope: one instance per subcomponent.
      this.providePaymentUtilsProvider = DoubleCheck.provider(PaymentModule_ProvidePaymentUtilsFactory.create(paymentModuleArg, appComponentImpl.userRepositoryProvider, appComponentImpl.billingRepositoryProvider));
      // Does not read PaymentUtils, so its place after the previous line is free; both only need
      // the billing provider set in the app component.
      this.provideGetPayCardsUseCaseProvider = DoubleCheck.provider(PaymentModule_ProvideGetPayCardsUseCaseFactory.create(paymentModuleArg, appComponentImpl.billingRepositoryProvider));
    }

    /**
     * User, billing, PaymentUtils, pay-cards use case. The same PaymentModule calls in TariffPay
     * feed a presenter with a different argument list.
     */
    private PaymentPresenter paymentPresenter() {
      return new PaymentPresenter(appComponentImpl.userRepositoryProvider.get(), appComponentImpl.billingRepositoryProvider.get(), providePaymentUtilsProvider.get(), provideGetPayCardsUseCaseProvider.get());
    }

    @Override
    public void inject(PaymentFragment fragment) {
      injectPaymentFragment(fragment);
    }

    /**
     * The injector first, then the presenter, which triggers the first get() on both module
     * providers.
     */
    private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      PaymentFragment_MembersInjector.injectPresenter(instance, paymentPresenter());
      return instance;
    }
  }

  // Factory for PaymentMethodFragment in the add-camera flow.
  private static final class PaymentMethodFragmentSubcomponentFactory implements CommonFragmentBindingModule_PaymentMethodFragment.PaymentMethodFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PaymentMethodFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_PaymentMethodFragment.PaymentMethodFragmentSubcomponent create(PaymentMethodFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PaymentMethodFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Subcomponent for PaymentMethodFragment.
  private static final class PaymentMethodFragmentSubcomponentImpl implements CommonFragmentBindingModule_PaymentMethodFragment.PaymentMethodFragmentSubcomponent {
    private final PaymentMethodFragmentSubcomponentImpl paymentMethodFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private PaymentMethodFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PaymentMethodFragment paymentMethodFragmentArg) {
      this.appComponentImpl = appComponentImpl;    }

    /**
     * The payment-method presenter is given the camera repository, not the billing one.
     */
    private PaymentMethodPresenter paymentMethodPresenter() {
      return new PaymentMethodPresenter(appComponentImpl.cameraRepositoryProvider.get());
    }

    @Override
    public void inject(PaymentMethodFragment fragment) {
      injectPaymentMethodFragment(fragment);
    }

    private PaymentMethodFragment injectPaymentMethodFragment(PaymentMethodFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      PaymentMethodFragment_MembersInjector.injectPresenter(instance, paymentMethodPresenter());
      return instance;
    }
  }

  // Factory for RequestBillFragment.
  private static final class RequestBillFragmentSubcomponentFactory implements CommonFragmentBindingModule_RequestBillFragment.RequestBillFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RequestBillFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_RequestBillFragment.RequestBillFragmentSubcomponent create(RequestBillFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RequestBillFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Subcomponent for RequestBillFragment.
  private static final class RequestBillFragmentSubcomponentImpl implements CommonFragmentBindingModule_RequestBillFragment.RequestBillFragmentSubcomponent {
    private final RequestBillFragmentSubcomponentImpl requestBillFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private RequestBillFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        RequestBillFragment requestBillFragmentArg) {
      this.appComponentImpl = appComponentImpl;    }

    /**
     * Feedback and billing repositories plus the app configuration; all three are app-wide
     * singletons.
     */
    private RequestBillPresenter requestBillPresenter() {
      return new RequestBillPresenter(appComponentImpl.feedBackRepositoryProvider.get(), appComponentImpl.billingRepositoryProvider.get(), appComponentImpl.appConfigurationProvider.get());
    }

    @Override
    public void inject(RequestBillFragment fragment) {
      injectRequestBillFragment(fragment);
    }

    private RequestBillFragment injectRequestBillFragment(RequestBillFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      RequestBillFragment_MembersInjector.injectPresenter(instance, requestBillPresenter());
      return instance;
    }
  }

  // Factory for RecordListFragment.
  private static final class RecordListFragmentSubcomponentFactory implements CommonFragmentBindingModule_RecordListFragment.RecordListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RecordListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_RecordListFragment.RecordListFragmentSubcomponent create(RecordListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RecordListFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Subcomponent for RecordListFragment.
  private static final class RecordListFragmentSubcomponentImpl implements CommonFragmentBindingModule_RecordListFragment.RecordListFragmentSubcomponent {
    private final RecordListFragmentSubcomponentImpl recordListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private RecordListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        RecordListFragment recordListFragmentArg) {
      this.appComponentImpl = appComponentImpl;    }

    /**
     * The camera repository then the user repository, both shared with every other camera screen.
     */
    private RecordListPresenter recordListPresenter() {
      return new RecordListPresenter(appComponentImpl.cameraRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get());
    }

    @Override
    public void inject(RecordListFragment fragment) {
      injectRecordListFragment(fragment);
    }

    private RecordListFragment injectRecordListFragment(RecordListFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      RecordListFragment_MembersInjector.injectPresenter(instance, recordListPresenter());
      return instance;
    }
  }


  // Factory for PTSettingsFragment, bound under the RedirectPTSettingsFragment binding module.
  private static final class PTSettingsFragmentSubcomponentFactory implements CommonFragmentBindingModule_RedirectPTSettingsFragment.PTSettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PTSettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_RedirectPTSettingsFragment.PTSettingsFragmentSubcomponent create(
        PTSettingsFragment pTSettingsFragment) {
      Preconditions.checkNotNull(pTSettingsFragment);
      // No module: the PT settings presenter needs only the camera repository.
      return new PTSettingsFragmentSubcomponentImpl(appComponentImpl, pTSettingsFragment);
    }
  }

  // Subcomponent for PTSettingsFragment.
  private static final class PTSettingsFragmentSubcomponentImpl implements CommonFragmentBindingModule_RedirectPTSettingsFragment.PTSettingsFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PTSettingsFragmentSubcomponentImpl pTSettingsFragmentSubcomponentImpl = this;

    private PTSettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PTSettingsFragment pTSettingsFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * A new presenter per injection over the shared camera repository.
     */
    private PTSettingsPresenter pTSettingsPresenter() {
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

  // Factory for NotifySettingsFragment.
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

  // Subcomponent for NotifySettingsFragment.
  private static final class NotifySettingsFragmentSubcomponentImpl implements CommonFragmentBindingModule_NotifySettingsFragment.NotifySettingsFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final NotifySettingsFragmentSubcomponentImpl notifySettingsFragmentSubcomponentImpl = this;

    private NotifySettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        NotifySettingsFragment notifySettingsFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Notification settings go through the same camera repository as the schedule and PT settings
     * screens.
     */
    private NotifySettingsPresenter notifySettingsPresenter() {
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

  // Factory for NameCameraFragment in the add-camera flow.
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

  // Subcomponent for NameCameraFragment.
  private static final class NameCameraFragmentSubcomponentImpl implements CommonFragmentBindingModule_NameCameraFragment.NameCameraFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final NameCameraFragmentSubcomponentImpl nameCameraFragmentSubcomponentImpl = this;

    private NameCameraFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        NameCameraFragment nameCameraFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Only the camera repository is needed.
     */
    private NameCameraPresenter nameCameraPresenter() {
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

  // Factory for MenuFragment.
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

  // Subcomponent for MenuFragment, whose presenter draws on the widest set of app-wide bindings
  // among the menu screens.
  private static final class MenuFragmentSubcomponentImpl implements CommonFragmentBindingModule_MenuFragment.MenuFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MenuFragmentSubcomponentImpl menuFragmentSubcomponentImpl = this;

    private MenuFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MenuFragment menuFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Five arguments: user repository, file system, banners repository, URLs, and storage from
     * iStorage(). The last one is not a memoized provider but a direct module call on each
     * presenter build.
     */
    private MenuPresenter menuPresenter() {
      return new MenuPresenter(appComponentImpl.userRepositoryProvider.get(), appComponentImpl.fileSystemProvider.get(), appComponentImpl.bannersRepositoryProvider.get(), appComponentImpl.appUrlsProvider.get(), appComponentImpl.iStorage());
    }

    @Override
    public void inject(MenuFragment menuFragment) {
      injectMenuFragment(menuFragment);
    }

    /**
     * The injector first, then the menu presenter; the file system and banners repository come
     * from providers that initialize2 sets.
     */
    private MenuFragment injectMenuFragment(MenuFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      MenuFragment_MembersInjector.injectPresenter(instance, menuPresenter());
      return instance;
    }
  }

  // Factory for MainFlowFragment.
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

  // Subcomponent for MainFlowFragment.
  private static final class MainFlowFragmentSubcomponentImpl implements CommonFragmentBindingModule_MainFlowFragment.MainFlowFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainFlowFragmentSubcomponentImpl mainFlowFragmentSubcomponentImpl = this;

    private MainFlowFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainFlowFragment mainFlowFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The camera and user repositories, the same instances the camera list and live screens
     * receive.
     */
    private MainFlowPresenter mainFlowPresenter() {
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

  // Factory for LivePlayerFrame, a view rather than a fragment.
  private static final class LivePlayerFrameSubcomponentFactory implements CommonViewsBindingModule_LivePlayerFrame.LivePlayerFrameSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LivePlayerFrameSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonViewsBindingModule_LivePlayerFrame.LivePlayerFrameSubcomponent create(
        LivePlayerFrame livePlayerFrame) {
      Preconditions.checkNotNull(livePlayerFrame);
      // Each frame gets a new LivePlayerModule, so its three use cases are its own.
      return new LivePlayerFrameSubcomponentImpl(appComponentImpl, new LivePlayerModule(), livePlayerFrame);
    }
  }

  // Subcomponent for LivePlayerFrame, with three LivePlayerModule bindings.
  private static final class LivePlayerFrameSubcomponentImpl implements CommonViewsBindingModule_LivePlayerFrame.LivePlayerFrameSubcomponent {
    /**
     * Memoized archive-billing status use case; the presenter's fifth argument.
     */
    private Provider<GetArchiveBillingStatusUseCase> provideGetArchiveBillingStatusUseCaseProvider;

    /**
     * Memoized camera-billing status use case; the presenter's fourth argument.
     */
    private Provider<GetCameraBillingStatusUseCase> provideGetCameraBillingStatusUseCaseProvider;

    /**
     * Memoized live-pending check built around the camera repository provider.
     */
    private Provider<HasCameraLivePendingStatusUseCase> provideHasCameraLivePendingStatusUseCaseProvider;

    private final AppComponentImpl appComponentImpl;

    private final LivePlayerFrameSubcomponentImpl livePlayerFrameSubcomponentImpl = this;

    private LivePlayerFrameSubcomponentImpl(AppComponentImpl appComponentImpl,
        LivePlayerModule livePlayerModule, LivePlayerFrame livePlayerFrame) {
      this.appComponentImpl = appComponentImpl;

      initialize(livePlayerModule, livePlayerFrame);
    }

    /**
     * Camera, user and billing repositories, then camera-billing, archive-billing and live-pending
     * use cases; note that the camera-billing one comes before archive here.
     */
    private LivePlayerPresenter livePlayerPresenter() {
      return new LivePlayerPresenter(appComponentImpl.cameraRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.billingRepositoryProvider.get(), provideGetCameraBillingStatusUseCaseProvider.get(), provideGetArchiveBillingStatusUseCaseProvider.get(), provideHasCameraLivePendingStatusUseCaseProvider.get());
    }

    /**
     * The two billing factories need only the module; the pending-status factory also takes the
     * app's camera repository provider, which initialize set long before.
     */
    private void initialize(final LivePlayerModule livePlayerModule,
        final LivePlayerFrame livePlayerFrame) {
      this.provideGetCameraBillingStatusUseCaseProvider = DoubleCheck.provider(LivePlayerModule_ProvideGetCameraBillingStatusUseCaseFactory.create(livePlayerModule));
      this.provideGetArchiveBillingStatusUseCaseProvider = DoubleCheck.provider(LivePlayerModule_ProvideGetArchiveBillingStatusUseCaseFactory.create(livePlayerModule));
      // The repository goes in as a Provider, so the use case reaches it only when the use case
      // itself is built.
      this.provideHasCameraLivePendingStatusUseCaseProvider = DoubleCheck.provider(LivePlayerModule_ProvideHasCameraLivePendingStatusUseCaseFactory.create(livePlayerModule, appComponentImpl.cameraRepositoryProvider));
    }

    @Override
    public void inject(LivePlayerFrame livePlayerFrame) {
      injectLivePlayerFrame(livePlayerFrame);
    }

    /**
     * Views get no AndroidInjector from their subcomponents; only the presenter is set here.
     */
    private LivePlayerFrame injectLivePlayerFrame(LivePlayerFrame instance) {
      LivePlayerFrame_MembersInjector.injectPresenter(instance, livePlayerPresenter());
      return instance;
    }
  }

  // Factory for LivePlayerFragment, which also takes a LivePlayerModule.
  private static final class LivePlayerFragmentSubcomponentFactory implements CommonFragmentBindingModule_LivePlayerFragment.LivePlayerFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LivePlayerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_LivePlayerFragment.LivePlayerFragmentSubcomponent create(
        LivePlayerFragment livePlayerFragment) {
      Preconditions.checkNotNull(livePlayerFragment);
      // Only one of the module's bindings is used by this subcomponent, but a whole new module is
      // still passed.
      return new LivePlayerFragmentSubcomponentImpl(appComponentImpl, new LivePlayerModule(), livePlayerFragment);
    }
  }

  // Subcomponent for LivePlayerFragment.
  private static final class LivePlayerFragmentSubcomponentImpl implements CommonFragmentBindingModule_LivePlayerFragment.LivePlayerFragmentSubcomponent {
    /**
     * The one module binding this fragment uses, memoized per subcomponent.
     */
    private Provider<HasCameraLivePendingStatusUseCase> provideHasCameraLivePendingStatusUseCaseProvider;

    private final AppComponentImpl appComponentImpl;

    private final LivePlayerFragmentSubcomponentImpl livePlayerFragmentSubcomponentImpl = this;

    private LivePlayerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        LivePlayerModule livePlayerModule, LivePlayerFragment livePlayerFragment) {
      this.appComponentImpl = appComponentImpl;

      initialize(livePlayerModule, livePlayerFragment);
    }

    /**
     * Six arguments, including both app-wide PublishSubjects (camera and camera-billing). The same
     * subject objects go to CameraListPresenter and TariffPayPresenter, so items pushed through
     * them reach subscribers on those screens.
     */
    private LiveCameraPresenter liveCameraPresenter() {
      return new LiveCameraPresenter(appComponentImpl.cameraRepositoryProvider.get(), appComponentImpl.billingRepositoryProvider.get(), appComponentImpl.publishSubjectCameraProvider.get(), appComponentImpl.publishSubjectCameraBillingProvider.get(), appComponentImpl.userRepositoryProvider.get(), provideHasCameraLivePendingStatusUseCaseProvider.get());
    }

    /**
     * Wraps the pending-status factory that also takes the app's camera repository provider.
     */
    private void initialize(final LivePlayerModule livePlayerModule,
        final LivePlayerFragment livePlayerFragment) {
      this.provideHasCameraLivePendingStatusUseCaseProvider = DoubleCheck.provider(LivePlayerModule_ProvideHasCameraLivePendingStatusUseCaseFactory.create(livePlayerModule, appComponentImpl.cameraRepositoryProvider));
    }

    @Override
    public void inject(LivePlayerFragment livePlayerFragment) {
      injectLivePlayerFragment(livePlayerFragment);
    }

    /**
     * The injector first, then the live camera presenter.
     */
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
  // Injects one LiveCameraListItemView. Each instance comes from its factory's create call, so the
  // use case it holds below is never shared between two views.
  private static final class LiveCameraListItemViewSubcomponentImpl implements CommonViewsBindingModule_LiveCameraListItemView.LiveCameraListItemViewSubcomponent {

    /**
     * Self-reference of this subcomponent.
     */
    private final LiveCameraListItemViewSubcomponentImpl liveCameraListItemViewSubcomponentImpl = this;

    /**
     * One camera-billing status use case per subcomponent, which DoubleCheck builds at the first
     * injection.
     */
    private Provider<GetCameraBillingStatusUseCase> provideGetCameraBillingStatusUseCaseProvider;

    private final AppComponentImpl appComponentImpl;

    /**
     * Takes a LivePlayerModule although this is a list item view; its factory supplies a fresh one
     * each time.
     */
    private LiveCameraListItemViewSubcomponentImpl(AppComponentImpl appComponentImpl,
        LivePlayerModule livePlayerModuleParam, LiveCameraListItemView liveCameraListItemViewParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(livePlayerModuleParam, liveCameraListItemViewParam);

    }

    /**
     * Wires only the camera-billing factory; this view needs no repository from the app component.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LivePlayerModule livePlayerModuleParam,
        final LiveCameraListItemView liveCameraListItemViewParam) {
      this.provideGetCameraBillingStatusUseCaseProvider = DoubleCheck.provider(LivePlayerModule_ProvideGetCameraBillingStatusUseCaseFactory.create(livePlayerModuleParam));
    }

    @Override
    public void inject(LiveCameraListItemView liveCameraListItemView) {
      injectLiveCameraListItemView(liveCameraListItemView);
    }

    /**
     * The use case is set through ABaseImageViewWithLoadImage's injector, so the member lives in
     * that base type. No AndroidInjector and no presenter are set.
     */
    private LiveCameraListItemView injectLiveCameraListItemView(LiveCameraListItemView instance) {
      ABaseImageViewWithLoadImage_MembersInjector.injectGetCameraBillingStatusUseCase(instance, provideGetCameraBillingStatusUseCaseProvider.get());
      return instance;
    }
  }

  // Factory registered under LiveCameraListItemView.class in the injector map.
  private static final class LiveCameraListItemViewSubcomponentFactory implements CommonViewsBindingModule_LiveCameraListItemView.LiveCameraListItemViewSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LiveCameraListItemViewSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonViewsBindingModule_LiveCameraListItemView.LiveCameraListItemViewSubcomponent create(LiveCameraListItemView liveCameraListItemViewParam) {
      Preconditions.checkNotNull(liveCameraListItemViewParam);
      // Every list item view gets its own LivePlayerModule and so its own memoized use case.
      return new LiveCameraListItemViewSubcomponentImpl(appComponentImpl, new LivePlayerModule(), liveCameraListItemViewParam);
    }
  }

  // Subcomponent for LaunchFragment, with one LaunchModule binding.
  private static final class LaunchFragmentSubcomponentImpl implements CommonFragmentBindingModule_LaunchFragment.LaunchFragmentSubcomponent {
    /**
     * Memoized device-token use case; built from the auth and user repository providers.
     */
    private Provider<UpdateDeviceTokenUseCase> provideUpdateDeviceUseCaseProvider;

    private final LaunchFragmentSubcomponentImpl launchFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private LaunchFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        LaunchModule launchModuleParam, LaunchFragment launchFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(launchModuleParam, launchFragmentParam);

    }

    /**
     * User repository plus the memoized device-token use case.
     */
    private LaunchPresenter launchPresenter() {
      return new LaunchPresenter(appComponentImpl.userRepositoryProvider.get(), provideUpdateDeviceUseCaseProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LaunchModule launchModuleParam,
        final LaunchFragment launchFragmentParam) {
      // Both repositories are passed as Providers, so neither is touched until the use case is
      // first built in launchPresenter().
      this.provideUpdateDeviceUseCaseProvider = DoubleCheck.provider(LaunchModule_ProvideUpdateDeviceUseCaseFactory.create(launchModuleParam, appComponentImpl.authRepositoryProvider, appComponentImpl.userRepositoryProvider));
    }

    @Override
    public void inject(LaunchFragment launchFragment) {
      injectLaunchFragment(launchFragment);
    }

    /**
     * The injector first, then the presenter; this is where the device-token use case is first
     * built.
     */
    private LaunchFragment injectLaunchFragment(LaunchFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      LaunchFragment_MembersInjector.injectPresenter(instance, launchPresenter());
      return instance;
    }
  }

  // Factory for LaunchFragment.
  private static final class LaunchFragmentSubcomponentFactory implements CommonFragmentBindingModule_LaunchFragment.LaunchFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LaunchFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_LaunchFragment.LaunchFragmentSubcomponent create(LaunchFragment launchFragmentParam) {
      Preconditions.checkNotNull(launchFragmentParam);
      // A new LaunchModule per call.
      return new LaunchFragmentSubcomponentImpl(appComponentImpl, new LaunchModule(), launchFragmentParam);
    }
  }

  // Subcomponent for InstallationLocationFragment in the add-camera flow.
  private static final class InstallationLocationFragmentSubcomponentImpl implements CommonFragmentBindingModule_InstallationLocationFragment.InstallationLocationFragmentSubcomponent {
    private final InstallationLocationFragmentSubcomponentImpl installationLocationFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private InstallationLocationFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        InstallationLocationFragment installationLocationFragmentParam) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * Only the camera repository is passed.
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
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      InstallationLocationFragment_MembersInjector.injectPresenter(instance, installationLocationPresenter());
      return instance;
    }
  }

  // Factory for InstallationLocationFragment.
  private static final class InstallationLocationFragmentSubcomponentFactory implements CommonFragmentBindingModule_InstallationLocationFragment.InstallationLocationFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private InstallationLocationFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_InstallationLocationFragment.InstallationLocationFragmentSubcomponent create(
        InstallationLocationFragment installationLocationFragmentParam) {
      Preconditions.checkNotNull(installationLocationFragmentParam);
      return new InstallationLocationFragmentSubcomponentImpl(appComponentImpl, installationLocationFragmentParam);
    }
  }

  // Subcomponent for InputShareCameraView; it uses one CamSettingsModule binding.
  private static final class InputShareCameraViewSubcomponentImpl implements CommonViewsBindingModule_InputShareCameraView.InputShareCameraViewSubcomponent {
    /**
     * Memoized phone-formatting use case, made once per view's subcomponent.
     */
    private Provider<GetFormattedPhoneNumberUseCase> provideGetFormattedPhoneNumberUseCaseProvider;

    private final InputShareCameraViewSubcomponentImpl inputShareCameraViewSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private InputShareCameraViewSubcomponentImpl(AppComponentImpl appComponentImpl,
        CamSettingsModule camSettingsModuleParam, InputShareCameraView inputShareCameraViewParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(camSettingsModuleParam, inputShareCameraViewParam);

    }

    /**
     * Only the module is read; the view argument is not needed to build the factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CamSettingsModule camSettingsModuleParam,
        final InputShareCameraView inputShareCameraViewParam) {
      this.provideGetFormattedPhoneNumberUseCaseProvider = DoubleCheck.provider(CamSettingsModule_ProvideGetFormattedPhoneNumberUseCaseFactory.create(camSettingsModuleParam));
    }

    @Override
    public void inject(InputShareCameraView inputShareCameraView) {
      injectInputShareCameraView(inputShareCameraView);
    }

    /**
     * Injects just the formatter into the view; views get no AndroidInjector here.
     */
    private InputShareCameraView injectInputShareCameraView(InputShareCameraView instance) {
      InputShareCameraView_MembersInjector.injectGetFormattedPhoneNumberUseCase(instance, provideGetFormattedPhoneNumberUseCaseProvider.get());
      return instance;
    }
  }

  // Factory registered under InputShareCameraView.class.
  private static final class InputShareCameraViewSubcomponentFactory implements CommonViewsBindingModule_InputShareCameraView.InputShareCameraViewSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private InputShareCameraViewSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonViewsBindingModule_InputShareCameraView.InputShareCameraViewSubcomponent create(InputShareCameraView inputShareCameraViewParam) {
      Preconditions.checkNotNull(inputShareCameraViewParam);
      // A fresh CamSettingsModule per view, separate from the settings fragments' modules.
      return new InputShareCameraViewSubcomponentImpl(appComponentImpl, new CamSettingsModule(), inputShareCameraViewParam);
    }
  }

  // Subcomponent for InfoAddCameraFragment.
  private static final class InfoAddCameraFragmentSubcomponentImpl implements CommonFragmentBindingModule_InfoAddCameraFragment.InfoAddCameraFragmentSubcomponent {
    private final InfoAddCameraFragmentSubcomponentImpl infoAddCameraFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private InfoAddCameraFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        InfoAddCameraFragment infoAddCameraFragmentParam) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * Only the camera repository.
     */
    private InfoAddCameraPresenter infoAddCameraPresenter() {
      return new InfoAddCameraPresenter(appComponentImpl.cameraRepositoryProvider.get());
    }

    @Override
    public void inject(InfoAddCameraFragment infoAddCameraFragment) {
      injectInfoAddCameraFragment(infoAddCameraFragment);
    }

    private InfoAddCameraFragment injectInfoAddCameraFragment(InfoAddCameraFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      InfoAddCameraFragment_MembersInjector.injectPresenter(instance, infoAddCameraPresenter());
      return instance;
    }
  }

  // Factory for InfoAddCameraFragment.
  private static final class InfoAddCameraFragmentSubcomponentFactory implements CommonFragmentBindingModule_InfoAddCameraFragment.InfoAddCameraFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private InfoAddCameraFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_InfoAddCameraFragment.InfoAddCameraFragmentSubcomponent create(InfoAddCameraFragment infoAddCameraFragmentParam) {
      Preconditions.checkNotNull(infoAddCameraFragmentParam);
      return new InfoAddCameraFragmentSubcomponentImpl(appComponentImpl, infoAddCameraFragmentParam);
    }
  }

  // Subcomponent for GroupsFragment.
  private static final class GroupsFragmentSubcomponentImpl implements CommonFragmentBindingModule_GroupsFragment.GroupsFragmentSubcomponent {
    private final GroupsFragmentSubcomponentImpl groupsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private GroupsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        GroupsFragment groupsFragmentParam) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * The user repository then the group repository; the group repository provider is one of those
     * set in initialize2.
     */
    private GroupsPresenter groupsPresenter() {
      return new GroupsPresenter(appComponentImpl.userRepositoryProvider.get(), appComponentImpl.groupRepositoryProvider.get());
    }

    @Override
    public void inject(GroupsFragment groupsFragment) {
      injectGroupsFragment(groupsFragment);
    }

    private GroupsFragment injectGroupsFragment(GroupsFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      GroupsFragment_MembersInjector.injectPresenter(instance, groupsPresenter());
      return instance;
    }
  }

  // Factory for GroupsFragment.
  private static final class GroupsFragmentSubcomponentFactory implements CommonFragmentBindingModule_GroupsFragment.GroupsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GroupsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_GroupsFragment.GroupsFragmentSubcomponent create(GroupsFragment groupsFragmentParam) {
      Preconditions.checkNotNull(groupsFragmentParam);
      return new GroupsFragmentSubcomponentImpl(appComponentImpl, groupsFragmentParam);
    }
  }

  // Subcomponent for GroupSharedFragment.
  private static final class GroupSharedFragmentSubcomponentImpl implements CommonFragmentBindingModule_GroupSharedFragment.GroupSharedFragmentSubcomponent {
    private final GroupSharedFragmentSubcomponentImpl groupSharedFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private GroupSharedFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        GroupSharedFragment groupSharedFragmentParam) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * Only the group repository, which initialize2 assigned.
     */
    private GroupSharedPresenter groupSharedPresenter() {
      return new GroupSharedPresenter(appComponentImpl.groupRepositoryProvider.get());
    }

    @Override
    public void inject(GroupSharedFragment groupSharedFragment) {
      injectGroupSharedFragment(groupSharedFragment);
    }

    private GroupSharedFragment injectGroupSharedFragment(GroupSharedFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      GroupSharedFragment_MembersInjector.injectPresenter(instance, groupSharedPresenter());
      return instance;
    }
  }

  // Factory for GroupSharedFragment.
  private static final class GroupSharedFragmentSubcomponentFactory implements CommonFragmentBindingModule_GroupSharedFragment.GroupSharedFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GroupSharedFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_GroupSharedFragment.GroupSharedFragmentSubcomponent create(GroupSharedFragment groupSharedFragmentParam) {
      Preconditions.checkNotNull(groupSharedFragmentParam);
      return new GroupSharedFragmentSubcomponentImpl(appComponentImpl, groupSharedFragmentParam);
    }
  }

  // Subcomponent for GroupItemView; it has no presenter.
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

    /**
     * Sets the app-wide user repository directly on the view; nothing else is injected.
     */
    private GroupItemView injectGroupItemView(GroupItemView instance) {
      GroupItemView_MembersInjector.injectUserRepository(instance, appComponentImpl.userRepositoryProvider.get());
      return instance;
    }
  }

  // Factory for GroupItemView.
  private static final class GroupItemViewSubcomponentFactory implements CommonViewsBindingModule_GroupItemView.GroupItemViewSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GroupItemViewSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonViewsBindingModule_GroupItemView.GroupItemViewSubcomponent create(GroupItemView groupItemViewParam) {
      Preconditions.checkNotNull(groupItemViewParam);
      return new GroupItemViewSubcomponentImpl(appComponentImpl, groupItemViewParam);
    }
  }

  // Subcomponent for GroupCameraListFragment; it borrows one binding from CameraListModule.
  private static final class GroupCameraListFragmentSubcomponentImpl implements CommonFragmentBindingModule_GroupCameraListFragment.GroupCameraListFragmentSubcomponent {
    /**
     * Memoized pending-status check; its input is the app's camera repository provider.
     */
    private Provider<HasCameraPendingStatusUseCase> provideHasCameraPendingStatusUseCaseProvider;

    private final GroupCameraListFragmentSubcomponentImpl groupCameraListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private GroupCameraListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        CameraListModule cameraListModuleParam, GroupCameraListFragment groupCameraListFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(cameraListModuleParam, groupCameraListFragmentParam);

    }

    /**
     * Billing, user and group repositories plus the pending-status use case. The camera repository
     * reaches the presenter only through that use case.
     */
    private GroupCameraListPresenter groupCameraListPresenter() {
      return new GroupCameraListPresenter(appComponentImpl.billingRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.groupRepositoryProvider.get(), provideHasCameraPendingStatusUseCaseProvider.get());
    }

    /**
     * Only the pending-status binding is wired, though CameraListModule also supplies billing and
     * Bitrix bindings elsewhere.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CameraListModule cameraListModuleParam,
        final GroupCameraListFragment groupCameraListFragmentParam) {
      // Wrapped in DoubleCheck, so this subcomponent builds the use case once.
      this.provideHasCameraPendingStatusUseCaseProvider = DoubleCheck.provider(CameraListModule_ProvideHasCameraPendingStatusUseCaseFactory.create(cameraListModuleParam, appComponentImpl.cameraRepositoryProvider));
    }

    @Override
    public void inject(GroupCameraListFragment groupCameraListFragment) {
      injectGroupCameraListFragment(groupCameraListFragment);
    }

    private GroupCameraListFragment injectGroupCameraListFragment(GroupCameraListFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      GroupCameraListFragment_MembersInjector.injectPresenter(instance, groupCameraListPresenter());
      return instance;
    }
  }
  // Factory for GroupCameraListFragment.
  private static final class GroupCameraListFragmentSubcomponentFactory implements CommonFragmentBindingModule_GroupCameraListFragment.GroupCameraListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GroupCameraListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_GroupCameraListFragment.GroupCameraListFragmentSubcomponent create(
        GroupCameraListFragment instance) {
      Preconditions.checkNotNull(instance);
      // A new CameraListModule per call; it is not shared with CameraListFragment's module.
      return new GroupCameraListFragmentSubcomponentImpl(appComponentImpl, new CameraListModule(), instance);
    }
  }

  // Subcomponent for GLAddressesFragment in the sign-up flow.
  private static final class GLAddressesFragmentSubcomponentImpl implements CommonFragmentBindingModule_GlAddressesFragment.GLAddressesFragmentSubcomponent {
    private final GLAddressesFragmentSubcomponentImpl gLAddressesFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private GLAddressesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, GLAddressesFragment fragment) {

      this.appComponentImpl = appComponentImpl;

    }

    /**
     * The addresses presenter is given the billing repository.
     */
    private GlAddressesPresenter glAddressesPresenter() {
      return new GlAddressesPresenter(appComponentImpl.billingRepositoryProvider.get());
    }

    @Override
    public void inject(GLAddressesFragment fragment) {
      injectGLAddressesFragment(fragment);
    }

    private GLAddressesFragment injectGLAddressesFragment(GLAddressesFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      GLAddressesFragment_MembersInjector.injectPresenter(instance, glAddressesPresenter());
      return instance;
    }
  }

  // Factory for GLAddressesFragment.
  private static final class GLAddressesFragmentSubcomponentFactory implements CommonFragmentBindingModule_GlAddressesFragment.GLAddressesFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GLAddressesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_GlAddressesFragment.GLAddressesFragmentSubcomponent create(
        GLAddressesFragment instance) {
      Preconditions.checkNotNull(instance);
      return new GLAddressesFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Subcomponent for EventListFragment; it builds its own events REST API and repository.
  private static final class EventListFragmentSubcomponentImpl implements CommonFragmentBindingModule_EventListFragment.EventListFragmentSubcomponent {
    private final EventListFragmentSubcomponentImpl eventListFragmentSubcomponentImpl = this;

    /**
     * An events REST API per subcomponent, built over the app's main rest client.
     */
    private Provider<IEventsRestApi> eventsRestApiProvider;

    /**
     * An events repository per subcomponent, wrapping the REST API provider above.
     */
    private Provider<IEventsRepository> provideEventsRepositoryProvider;

    private final AppComponentImpl appComponentImpl;

    private EventListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, EventsModule eventsModuleParam,
        EventListFragment fragment) {

      this.appComponentImpl = appComponentImpl;

      initialize(eventsModuleParam, fragment);

    }

    /**
     * User repository, this subcomponent's events repository and the camera repository, in that
     * order.
     */
    private EventListPresenter eventListPresenter() {
      return new EventListPresenter(appComponentImpl.userRepositoryProvider.get(), provideEventsRepositoryProvider.get(), appComponentImpl.cameraRepositoryProvider.get());
    }

    /**
     * Two steps in dependency order: the API first, then the repository that takes it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final EventsModule eventsModuleParam, final EventListFragment fragment) {
      // Uses the app's rest client provider, so the events API shares the intercepted OkHttp
      // client with the other REST APIs.
      this.eventsRestApiProvider = DoubleCheck.provider(EventsModule_EventsRestApiFactory.create(eventsModuleParam, appComponentImpl.provideRestClientProvider));
      // Must follow the previous line; assigned first, the repository factory would receive a null
      // API provider.
      this.provideEventsRepositoryProvider = DoubleCheck.provider(EventsModule_ProvideEventsRepositoryFactory.create(eventsModuleParam, eventsRestApiProvider));
    }

    @Override
    public void inject(EventListFragment fragment) {
      injectEventListFragment(fragment);
    }

    /**
     * The injector first, then the presenter; the events API and repository are built during this
     * call the first time.
     */
    private EventListFragment injectEventListFragment(EventListFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      EventListFragment_MembersInjector.injectPresenter(instance, eventListPresenter());
      return instance;
    }
  }

  // Factory for EventListFragment.
  private static final class EventListFragmentSubcomponentFactory implements CommonFragmentBindingModule_EventListFragment.EventListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EventListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_EventListFragment.EventListFragmentSubcomponent create(
        EventListFragment instance) {
      Preconditions.checkNotNull(instance);
      // A new EventsModule each time, so each event list has its own API and repository objects.
      return new EventListFragmentSubcomponentImpl(appComponentImpl, new EventsModule(), instance);
    }
  }

  // Subcomponent for EditGroupFlowFragment; it has no presenter.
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

    /**
     * Only the AndroidInjector is set.
     */
    private EditGroupFlowFragment injectEditGroupFlowFragment(EditGroupFlowFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Factory for EditGroupFlowFragment.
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

  // Subcomponent for EditGroupCamerasListFragment, bound through the GroupCamerasListFragment
  // binding module.
  private static final class EditGroupCamerasListFragmentSubcomponentImpl implements CommonFragmentBindingModule_GroupCamerasListFragment.EditGroupCamerasListFragmentSubcomponent {
    private final EditGroupCamerasListFragmentSubcomponentImpl editGroupCamerasListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private EditGroupCamerasListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        EditGroupCamerasListFragment fragment) {

      this.appComponentImpl = appComponentImpl;

    }

    /**
     * The camera and group repositories.
     */
    private EditGroupCamerasListPresenter editGroupCamerasListPresenter() {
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

  // Factory for EditGroupCamerasListFragment; it is keyed in the map by
  // EditGroupCamerasListFragment.class.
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

  // Subcomponent for ConnectCameraFragment in the add-camera flow.
  private static final class ConnectCameraFragmentSubcomponentImpl implements CommonFragmentBindingModule_ConnectCameraFragment.ConnectCameraFragmentSubcomponent {
    private final ConnectCameraFragmentSubcomponentImpl connectCameraFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ConnectCameraFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ConnectCameraFragment fragment) {

      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Only the camera repository.
     */
    private ConnectCameraPresenter connectCameraPresenter() {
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

  // Factory for ConnectCameraFragment.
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

  // Subcomponent for ConfigParameterFragment; it builds its own configuration repository.
  private static final class ConfigParameterFragmentSubcomponentImpl implements CommonFragmentBindingModule_ConfigParameterFragment.ConfigParameterFragmentSubcomponent {
    private final ConfigParameterFragmentSubcomponentImpl configParameterFragmentSubcomponentImpl = this;

    /**
     * A configuration repository per subcomponent, built over the app-wide camera REST API.
     */
    private Provider<IConfigurationRepository> configurationRepositoryProvider;

    private final AppComponentImpl appComponentImpl;

    private ConfigParameterFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        CamSettingsModule camSettingsModuleParam, ConfigParameterFragment fragment) {

      this.appComponentImpl = appComponentImpl;

      initialize(camSettingsModuleParam, fragment);

    }

    /**
     * The presenter's only argument is the memoized configuration repository.
     */
    private ConfigParameterPresenter configParameterPresenter() {
      return new ConfigParameterPresenter(configurationRepositoryProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CamSettingsModule camSettingsModuleParam, final ConfigParameterFragment fragment) {
      // Takes the app's camera REST API provider; that API itself stays a single shared instance.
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

  // Factory for ConfigParameterFragment.
  private static final class ConfigParameterFragmentSubcomponentFactory implements CommonFragmentBindingModule_ConfigParameterFragment.ConfigParameterFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ConfigParameterFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonFragmentBindingModule_ConfigParameterFragment.ConfigParameterFragmentSubcomponent create(
        ConfigParameterFragment instance) {
      Preconditions.checkNotNull(instance);
      // A new CamSettingsModule per call, so this screen's configuration repository is separate
      // from CamSettingsFragment's.
      return new ConfigParameterFragmentSubcomponentImpl(appComponentImpl, new CamSettingsModule(), instance);
    }
  }

  // Subcomponent for CompleteAddingCameraFragment.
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
      // A no-argument presenter made with new, as with StatusCheck.
      CompleteAddingCameraFragment_MembersInjector.injectPresenter(instance, new CompleteAddingCameraPresenter());
      return instance;
    }
  }

  // Factory for CompleteAddingCameraFragment.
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

  // Subcomponent for ChoicePaymentTariffFragment.
  private static final class ChoicePaymentTariffFragmentSubcomponentImpl implements CommonFragmentBindingModule_ChoicePaymentFragment.ChoicePaymentTariffFragmentSubcomponent {
    private final ChoicePaymentTariffFragmentSubcomponentImpl choicePaymentTariffFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ChoicePaymentTariffFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ChoicePaymentTariffFragment fragment) {

      this.appComponentImpl = appComponentImpl;

    }

    /**
     * The feedback repository and the app configuration.
     */
    private ChoicePaymentTariffPresenter choicePaymentTariffPresenter() {
      return new ChoicePaymentTariffPresenter(appComponentImpl.feedBackRepositoryProvider.get(), appComponentImpl.appConfigurationProvider.get());
    }

    @Override
    public void inject(ChoicePaymentTariffFragment fragment) {
      injectChoicePaymentTariffFragment(fragment);
    }

    private ChoicePaymentTariffFragment injectChoicePaymentTariffFragment(ChoicePaymentTariffFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      ChoicePaymentTariffFragment_MembersInjector.injectPresenter(instance, choicePaymentTariffPresenter());
      return instance;
    }
  }

  // Factory for ChoicePaymentTariffFragment, keyed by ChoicePaymentTariffFragment.class under the
  // ChoicePaymentFragment binding module.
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

    // Subcomponent for ChangePasswordFragment. The qualified DaggerAppComponent.AppComponentImpl
    // below names the same nested class as the plain AppComponentImpl elsewhere.
    private static final class ChangePasswordFragmentSubcomponentImpl implements CommonFragmentBindingModule_ChangePasswordFragment.ChangePasswordFragmentSubcomponent {
    private final ChangePasswordFragmentSubcomponentImpl changePasswordFragmentSubcomponentImpl = this;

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
  
      /**
       * Only the auth repository.
       */
      private ChangePasswordPresenter changePasswordPresenter() {
        return new ChangePasswordPresenter(appComponentImpl.authRepositoryProvider.get());
      }
  
      /**
       * The injector first, then the presenter.
       */
      private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
        ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject())        ;
        ChangePasswordFragment_MembersInjector.injectPresenter(instance, changePasswordPresenter());
        return instance;
      }
    }

    // Factory for ChangePasswordFragment.
    private static final class ChangePasswordFragmentSubcomponentFactory implements CommonFragmentBindingModule_ChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
  
      private ChangePasswordFragmentSubcomponentFactory(
          DaggerAppComponent.AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }
  
      @Override
      public CommonFragmentBindingModule_ChangePasswordFragment.ChangePasswordFragmentSubcomponent create(
          ChangePasswordFragment instance) {
        Preconditions.checkNotNull(instance);
        // The DaggerAppComponent qualifier is redundant inside this class but changes nothing.
        return new DaggerAppComponent.ChangePasswordFragmentSubcomponentImpl(appComponentImpl, instance);
      }
    }

    // Factory for CardFragment; no module is passed.
    private static final class CardFragmentSubcomponentFactory implements CommonFragmentBindingModule_CardFragment.CardFragmentSubcomponent.Factory {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
  
      private CardFragmentSubcomponentFactory(
          DaggerAppComponent.AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }
  
      @Override
      public CommonFragmentBindingModule_CardFragment.CardFragmentSubcomponent create(
          CardFragment instance) {
        Preconditions.checkNotNull(instance);
        return new DaggerAppComponent.CardFragmentSubcomponentImpl(appComponentImpl, instance);
      }
    }
    // Subcomponent for CardFragment. It builds PaymentUtils itself instead of through
    // PaymentModule.
    private static final class CardFragmentSubcomponentImpl implements CommonFragmentBindingModule_CardFragment.CardFragmentSubcomponent {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
  
      private final DaggerAppComponent.CardFragmentSubcomponentImpl cardFragmentSubcomponentImpl = this;
  
      private CardFragmentSubcomponentImpl(DaggerAppComponent.AppComponentImpl appComponentImpl,
          CardFragment fragment) {
        this.appComponentImpl = appComponentImpl;
  
  
      }
  
      @Override
      public void inject(CardFragment fragment) {
        injectCardFragment(fragment);
      }
  
      /**
       * User and billing repositories plus a PaymentUtils from paymentUtils().
       */
      private CardPresenter cardPresenter() {
        return new CardPresenter(appComponentImpl.userRepositoryProvider.get(), appComponentImpl.billingRepositoryProvider.get(), paymentUtils());
      }
  
      /**
       * Built with new on every call and not memoized, so each CardPresenter gets its own
       * PaymentUtils over the shared repositories.
       */
      private PaymentUtils paymentUtils() {
        return new PaymentUtils(appComponentImpl.userRepositoryProvider.get(), appComponentImpl.billingRepositoryProvider.get());
      }
  
      /**
       * The injector first, then the presenter.
       */
      private CardFragment injectCardFragment(CardFragment instance) {
        ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject())        ;
        CardFragment_MembersInjector.injectPresenter(instance, cardPresenter());
        return instance;
      }
    }

    // Factory for CameraListItemView; it supplies a fresh CameraListModule each time.
    private static final class CameraListItemViewSubcomponentFactory implements CommonViewsBindingModule_CameraListItemView.CameraListItemViewSubcomponent.Factory {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
  
      private CameraListItemViewSubcomponentFactory(
          DaggerAppComponent.AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }
  
      @Override
      public CommonViewsBindingModule_CameraListItemView.CameraListItemViewSubcomponent create(
          CameraListItemView instance) {
        Preconditions.checkNotNull(instance);
        // Each list item view gets its own module and so its own memoized use cases.
        return new DaggerAppComponent.CameraListItemViewSubcomponentImpl(appComponentImpl, new CameraListModule(), instance);
      }
    }
    // Subcomponent for CameraListItemView, with two CameraListModule bindings.
    private static final class CameraListItemViewSubcomponentImpl implements CommonViewsBindingModule_CameraListItemView.CameraListItemViewSubcomponent {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
  
      /**
       * Memoized camera-billing status use case for this view.
       */
      private Provider<GetCameraBillingStatusUseCase> provideGetCameraBillingStatusUseCaseProvider;
  
      /**
       * Memoized archive-billing status use case for this view.
       */
      private Provider<GetArchiveBillingStatusUseCase> provideGetArchiveBillingStatusUseCaseProvider;
  
      private final DaggerAppComponent.CameraListItemViewSubcomponentImpl cameraListItemViewSubcomponentImpl = this;
  
      private CameraListItemViewSubcomponentImpl(
          DaggerAppComponent.AppComponentImpl appComponentImpl,
          CameraListModule cameraListModuleParam, CameraListItemView view) {
        this.appComponentImpl = appComponentImpl;
  
        initialize(cameraListModuleParam, view);
  
  
      }
  
      /**
       * Both factories take only the module, so their order is free.
       */
      private void initialize(final CameraListModule cameraListModuleParam,
          final CameraListItemView view) {
        this.provideGetCameraBillingStatusUseCaseProvider = DoubleCheck.provider(CameraListModule_ProvideGetCameraBillingStatusUseCaseFactory.create(cameraListModuleParam));
        this.provideGetArchiveBillingStatusUseCaseProvider = DoubleCheck.provider(CameraListModule_ProvideGetArchiveBillingStatusUseCaseFactory.create(cameraListModuleParam));
      }
  
      @Override
      public void inject(CameraListItemView view) {
        injectCameraListItemView(view);
      }
  
      private CameraListItemView injectCameraListItemView(CameraListItemView instance) {
        // Set through the ABaseImageViewWithLoadImage base injector, as for
        // LiveCameraListItemView.
        ABaseImageViewWithLoadImage_MembersInjector.injectGetCameraBillingStatusUseCase(instance, provideGetCameraBillingStatusUseCaseProvider.get());
        // This view type also gets the archive-billing use case, through its own injector.
        CameraListItemView_MembersInjector.injectGetArchiveBillingStatusUseCase(instance, provideGetArchiveBillingStatusUseCaseProvider.get());
        return instance;
      }
    }

    // Factory for CameraListFragment.
    private static final class CameraListFragmentSubcomponentFactory implements CommonFragmentBindingModule_CameraListFragment.CameraListFragmentSubcomponent.Factory {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
  
      private CameraListFragmentSubcomponentFactory(
          DaggerAppComponent.AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }
  
      @Override
      public CommonFragmentBindingModule_CameraListFragment.CameraListFragmentSubcomponent create(
          CameraListFragment instance) {
        Preconditions.checkNotNull(instance);
        // Each fragment gets its own CameraListModule, distinct from the item views' modules.
        return new DaggerAppComponent.CameraListFragmentSubcomponentImpl(appComponentImpl, new CameraListModule(), instance);
      }
    }
    // Subcomponent for CameraListFragment; it builds a Bitrix repository and a pending-status
    // check.
    private static final class CameraListFragmentSubcomponentImpl implements CommonFragmentBindingModule_CameraListFragment.CameraListFragmentSubcomponent {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
  
      /**
       * A Bitrix repository per subcomponent, over the app-wide Bitrix REST API.
       */
      private Provider<IBitrixRepository> provideBitrixRepositoryProvider;
  
      /**
       * A memoized pending-status check over the camera repository provider.
       */
      private Provider<HasCameraPendingStatusUseCase> provideHasCameraPendingStatusUseCaseProvider;
  
      private final DaggerAppComponent.CameraListFragmentSubcomponentImpl cameraListFragmentSubcomponentImpl = this;
  
      private CameraListFragmentSubcomponentImpl(
          DaggerAppComponent.AppComponentImpl appComponentImpl,
          CameraListModule cameraListModuleParam, CameraListFragment fragment) {
        this.appComponentImpl = appComponentImpl;
  
        initialize(cameraListModuleParam, fragment);
  
  
      }
  
      /**
       * The two assignments do not depend on each other, so their order is free.
       */
      private void initialize(final CameraListModule cameraListModuleParam,
          final CameraListFragment fragment) {
        // The app's Bitrix REST API is the shared one, built on its own rest client.
        this.provideBitrixRepositoryProvider = DoubleCheck.provider(CameraListModule_ProvideBitrixRepositoryFactory.create(cameraListModuleParam, appComponentImpl.bitrixRestApiProvider));
        this.provideHasCameraPendingStatusUseCaseProvider = DoubleCheck.provider(CameraListModule_ProvideHasCameraPendingStatusUseCaseFactory.create(cameraListModuleParam, appComponentImpl.cameraRepositoryProvider));
      }
  
      @Override
      public void inject(CameraListFragment fragment) {
        injectCameraListFragment(fragment);
      }
  
      /**
       * Nine arguments, mixing app-wide bindings (billing, user, camera and feedback repositories,
       * configuration, the camera PublishSubject, URLs) with this subcomponent's Bitrix repository
       * and pending-status use case.
       */
      private CameraListPresenter cameraListPresenter() {
        return new CameraListPresenter(appComponentImpl.billingRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.cameraRepositoryProvider.get(), provideBitrixRepositoryProvider.get(), appComponentImpl.feedBackRepositoryProvider.get(), appComponentImpl.appConfigurationProvider.get(), appComponentImpl.publishSubjectCameraProvider.get(), appComponentImpl.appUrlsProvider.get(), provideHasCameraPendingStatusUseCaseProvider.get());
      }
  
      /**
       * The injector first, then the presenter; the two memoized providers are first read here.
       */
      private CameraListFragment injectCameraListFragment(CameraListFragment instance) {
        ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject())        ;
        CameraListFragment_MembersInjector.injectPresenter(instance, cameraListPresenter());
        return instance;
      }
    }

    // Factory for CamSharedFragment.
    private static final class CamSharedFragmentSubcomponentFactory implements CommonFragmentBindingModule_CamSharedFragment.CamSharedFragmentSubcomponent.Factory {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
  
      private CamSharedFragmentSubcomponentFactory(
          DaggerAppComponent.AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }
  
      @Override
      public CommonFragmentBindingModule_CamSharedFragment.CamSharedFragmentSubcomponent create(
          CamSharedFragment instance) {
        Preconditions.checkNotNull(instance);
        return new DaggerAppComponent.CamSharedFragmentSubcomponentImpl(appComponentImpl, instance);
      }
    }
    // Subcomponent for CamSharedFragment.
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
  
      /**
       * Only the camera repository.
       */
      private CamSharedPresenter camSharedPresenter() {
        return new CamSharedPresenter(appComponentImpl.cameraRepositoryProvider.get());
      }
  
      private CamSharedFragment injectCamSharedFragment(CamSharedFragment instance) {
        ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject())        ;
        CamSharedFragment_MembersInjector.injectPresenter(instance, camSharedPresenter());
        return instance;
      }
    }

    // Factory for CamSettingsFragment; each subcomponent gets a new CamSettingsModule.
    private static final class CamSettingsFragmentSubcomponentFactory implements CommonFragmentBindingModule_CamSettingsFragment.CamSettingsFragmentSubcomponent.Factory {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
  
      private CamSettingsFragmentSubcomponentFactory(
          DaggerAppComponent.AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }
  
      @Override
      public CommonFragmentBindingModule_CamSettingsFragment.CamSettingsFragmentSubcomponent create(
          CamSettingsFragment instance) {
        Preconditions.checkNotNull(instance);
        return new DaggerAppComponent.CamSettingsFragmentSubcomponentImpl(appComponentImpl, new CamSettingsModule(), instance);
      }
    }
    // Subcomponent for CamSettingsFragment.
    private static final class CamSettingsFragmentSubcomponentImpl implements CommonFragmentBindingModule_CamSettingsFragment.CamSettingsFragmentSubcomponent {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
  
      /**
       * Memoized configuration repository, built from the app-wide camera REST API.
       */
      private Provider<IConfigurationRepository> configurationRepositoryProvider;
  
      private final DaggerAppComponent.CamSettingsFragmentSubcomponentImpl camSettingsFragmentSubcomponentImpl = this;
  
      private CamSettingsFragmentSubcomponentImpl(
          DaggerAppComponent.AppComponentImpl appComponentImpl,
          CamSettingsModule camSettingsModuleParam, CamSettingsFragment fragment) {
        this.appComponentImpl = appComponentImpl;
  
        initialize(camSettingsModuleParam, fragment);
  
  
      }
  
      /**
       * One binding only: the configuration repository.
       */
      private void initialize(final CamSettingsModule camSettingsModuleParam,
          final CamSettingsFragment fragment) {
        this.configurationRepositoryProvider = DoubleCheck.provider(CamSettingsModule_ConfigurationRepositoryFactory.create(camSettingsModuleParam, appComponentImpl.cameraRestApiProvider));
      }
  
      @Override
      public void inject(CamSettingsFragment fragment) {
        injectCamSettingsFragment(fragment);
      }
  
      /**
       * Camera, billing, configuration and user repositories; the third is per subcomponent, the
       * rest are app-wide.
       */
      private CamSettingsPresenter camSettingsPresenter() {
        return new CamSettingsPresenter(appComponentImpl.cameraRepositoryProvider.get(), appComponentImpl.billingRepositoryProvider.get(), configurationRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get());
      }
  
      private CamSettingsFragment injectCamSettingsFragment(CamSettingsFragment instance) {
        ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject())        ;
        CamSettingsFragment_MembersInjector.injectPresenter(instance, camSettingsPresenter());
        return instance;
      }
    }

    // Factory for CamSettingsFlowFragment.
    private static final class CamSettingsFlowFragmentSubcomponentFactory implements CommonFragmentBindingModule_CamSettingsFlowFragment.CamSettingsFlowFragmentSubcomponent.Factory {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
  
      private CamSettingsFlowFragmentSubcomponentFactory(
          DaggerAppComponent.AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }
  
      @Override
      public CommonFragmentBindingModule_CamSettingsFlowFragment.CamSettingsFlowFragmentSubcomponent create(
          CamSettingsFlowFragment instance) {
        Preconditions.checkNotNull(instance);
        return new DaggerAppComponent.CamSettingsFlowFragmentSubcomponentImpl(appComponentImpl, instance);
      }
    }
    // Subcomponent for CamSettingsFlowFragment.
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
       * Uses the fully qualified settings.CamSettingsPresenter, a different class from the
       * imported settings.cam.CamSettingsPresenter, so the two names do not clash. It takes only
       * the camera repository.
       */
      private info.zalvirex.app_common.presentation.settings.CamSettingsPresenter camSettingsPresenter() {
        return new info.zalvirex.app_common.presentation.settings.CamSettingsPresenter(appComponentImpl.cameraRepositoryProvider.get());
      }
  
      /**
       * The injector first, then the flow-level presenter.
       */
      private CamSettingsFlowFragment injectCamSettingsFlowFragment(
          CamSettingsFlowFragment instance) {
        ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject())        ;
        CamSettingsFlowFragment_MembersInjector.injectPresenter(instance, camSettingsPresenter());
        return instance;
      }
    }

    // Factory for CamOrderView.
    private static final class CamOrderViewSubcomponentFactory implements CommonViewsBindingModule_CamOrderView.CamOrderViewSubcomponent.Factory {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
  
      private CamOrderViewSubcomponentFactory(
          DaggerAppComponent.AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }
  
      @Override
      public CommonViewsBindingModule_CamOrderView.CamOrderViewSubcomponent create(
          CamOrderView instance) {
        Preconditions.checkNotNull(instance);
        return new DaggerAppComponent.CamOrderViewSubcomponentImpl(appComponentImpl, instance);
      }
    }
    // Subcomponent for CamOrderView.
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
  
      /**
       * Set through BaseCamOrderView's injector, which AnotherCamOrderView's subcomponent also
       * uses; both views receive the same user repository.
       */
      private CamOrderView injectCamOrderView(CamOrderView instance) {
        BaseCamOrderView_MembersInjector.injectUserRepository(instance, appComponentImpl.userRepositoryProvider.get());
        return instance;
      }
    }

  /**
     * No factory or inject method is defined for this subcomponent here; it keeps only the app
     * component reference.
   *
   * Subcomponent for a single CallSupportView. It holds only the parent component and injects
   * members from app-wide providers.
   */
  private static final class CallSupportViewSubcomponentImpl implements CommonViewsBindingModule_CallSupportView.CallSupportViewSubcomponent {
      /**
       * The app component is the only dependency source this subcomponent has.
       */
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
  
      private final DaggerAppComponent.CallSupportViewSubcomponentImpl callSupportViewSubcomponentImpl = this;
  
      private CallSupportViewSubcomponentImpl(
          DaggerAppComponent.AppComponentImpl appComponentImpl,
          CallSupportView view) {
        this.appComponentImpl = appComponentImpl;
  
  
      }

    @Override
    public void inject(CallSupportView callSupportView) {
      injectCallSupportView(callSupportView);
    }

    /**
     * Puts the app-wide user repository on the view; no presenter or injector is set.
     */
    private CallSupportView injectCallSupportView(CallSupportView instance) {
      CallSupportView_MembersInjector.injectUserRepository(instance, appComponentImpl.userRepositoryProvider.get());
      return instance;
    }
  }

  // Factory for CallSupportView, registered under CallSupportView.class.
  private static final class CallSupportViewSubcomponentFactory implements CommonViewsBindingModule_CallSupportView.CallSupportViewSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CallSupportViewSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonViewsBindingModule_CallSupportView.CallSupportViewSubcomponent create(CallSupportView view) {
      Preconditions.checkNotNull(view);
      return new CallSupportViewSubcomponentImpl(appComponentImpl, view);
    }
  }

  // Builder behind AppComponent.builder(); it collects the Application and makes the component.
  private static final class Builder implements AppComponent.Builder {
    /**
     * The Application passed to create; it stays null until create is called.
     */
    private Application create;

    @Override
    public Builder create(Application app) {
      // A null Application throws NullPointerException here. Returning this allows
      // builder().create(app).build().
      this.create = Preconditions.checkNotNull(app);
      return this;
    }

    /**
     * Creates all seven modules with their no-argument constructors and hands them to
     * AppComponentImpl along with the Application.
     */
    @Override
    public AppComponent build() {
      // Throws IllegalStateException if create was never called, so no component is built without
      // an Application.
      Preconditions.checkBuilderRequirement(create, Application.class);
      // A new graph per build(); calling it twice yields two independent sets of singletons.
      return new AppComponentImpl(new AppModule(), new VCKuzbassRestModule(), new CommonAppModule(), new CommonLocalStorageModule(), new CommonNetModule(), new CommonRepoModule(), new CommonRestModule(), create);
    }
  }

  // Subcomponent for BugReportFragment.
  private static final class BugReportFragmentSubcomponentImpl implements CommonFragmentBindingModule_BugReportFragment.BugReportFragmentSubcomponent {
    private final BugReportFragmentSubcomponentImpl bugReportFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private BugReportFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        BugReportFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Storage from iStorage(), a direct module call on each build, plus the app-wide bug-report
     * repository and configuration.
     */
    private BugReportPresenter bugReportPresenter() {
      return new BugReportPresenter(appComponentImpl.iStorage(), appComponentImpl.bugReportRepositoryProvider.get(), appComponentImpl.appConfigurationProvider.get());
    }

    @Override
    public void inject(BugReportFragment fragment) {
      injectBugReportFragment(fragment);
    }

    /**
     * The injector first, then the presenter.
     */
    private BugReportFragment injectBugReportFragment(BugReportFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BugReportFragment_MembersInjector.injectPresenter(instance, bugReportPresenter());
      return instance;
    }
  }

  // Factory for BugReportFragment.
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

  // Subcomponent for BillingCameraListFragment.
  private static final class BillingCameraListFragmentSubcomponentImpl implements CommonFragmentBindingModule_BillingCameraListFragment.BillingCameraListFragmentSubcomponent {
    private final BillingCameraListFragmentSubcomponentImpl billingCameraListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private BillingCameraListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        BillingCameraListFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Only the billing repository.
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

  // Factory for BillingCameraListFragment.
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

  // Subcomponent for AuthStartFragment; it has no presenter.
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
     * Only the AndroidInjector is set.
     */
    private AuthStartFragment injectAuthStartFragment(AuthStartFragment instance) {
      ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Factory for AuthStartFragment.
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

  // Subcomponent for AuthFlowFragment.
  private static final class AuthFlowFragmentSubcomponentImpl implements CommonFragmentBindingModule_AuthFlowFragment.AuthFlowFragmentSubcomponent {
    private final AuthFlowFragmentSubcomponentImpl authFlowFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private AuthFlowFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthFlowFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The auth repository then the user repository.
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

  // Factory for AuthFlowFragment.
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

  // Subcomponent for ArchivePlayerFrame; it owns a player setup built from ArchivePlayerModule.
  private static final class ArchivePlayerFrameSubcomponentImpl implements CommonViewsBindingModule_ArchivePlayerFrame.ArchivePlayerFrameSubcomponent {
    /**
     * Memoized track selector; only the player factory reads it.
     */
    private Provider<TrackSelector> trackSelectorProvider;

    /**
     * One ExoPlayer per subcomponent, and so per archive frame, built with the track selector
     * above.
     */
    private Provider<ExoPlayer> simpleExoPlayerProvider;

    /**
     * Memoized bandwidth meter; only the data-source factory reads it.
     */
    private Provider<DefaultBandwidthMeter> bandwidthMeterProvider;

    /**
     * Memoized DataSource.Factory built from the context and the bandwidth meter.
     */
    private Provider<DataSource.Factory> dataSourceFactoryProvider;

    /**
     * Memoized archive-stream use case that depends only on the module.
     */
    private Provider<BuildArchiveStreamUseCase> provideBuildArchiveStreamUseCaseProvider;

    private final ArchivePlayerFrameSubcomponentImpl archivePlayerFrameSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ArchivePlayerFrameSubcomponentImpl(AppComponentImpl appComponentImpl,
        ArchivePlayerModule module, ArchivePlayerFrame frame) {
      this.appComponentImpl = appComponentImpl;
      initialize(module, frame);

    }

    /**
     * Camera repository, player, user repository, data-source factory, stream use case. The track
     * selector and bandwidth meter reach the presenter only inside the player and the data-source
     * factory.
     */
    private ArchivePlayerPresenter archivePlayerPresenter() {
      return new ArchivePlayerPresenter(appComponentImpl.cameraRepositoryProvider.get(), simpleExoPlayerProvider.get(), appComponentImpl.userRepositoryProvider.get(), dataSourceFactoryProvider.get(), provideBuildArchiveStreamUseCaseProvider.get());
    }

    /**
     * Order matters twice: the track selector before the player, and the bandwidth meter before
     * the data-source factory, since each later line takes the earlier field.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ArchivePlayerModule module, final ArchivePlayerFrame frame) {
      // The context provider is the app's unwrapped one, so each get() asks the module again.
      this.trackSelectorProvider = DoubleCheck.provider(ArchivePlayerModule_TrackSelectorFactory.create(module, appComponentImpl.providesContextProvider));
      // Reads trackSelectorProvider, assigned on the previous line; in the reverse order it would
      // be null.
      this.simpleExoPlayerProvider = DoubleCheck.provider(ArchivePlayerModule_SimpleExoPlayerFactory.create(module, appComponentImpl.providesContextProvider, trackSelectorProvider));
      this.bandwidthMeterProvider = DoubleCheck.provider(ArchivePlayerModule_BandwidthMeterFactory.create(module, appComponentImpl.providesContextProvider));
      // Reads bandwidthMeterProvider, assigned just before.
      this.dataSourceFactoryProvider = DoubleCheck.provider(ArchivePlayerModule_DataSourceFactoryFactory.create(module, appComponentImpl.providesContextProvider, bandwidthMeterProvider));
      // Needs nothing from the other four, so it could sit anywhere in this method.
      this.provideBuildArchiveStreamUseCaseProvider = DoubleCheck.provider(ArchivePlayerModule_ProvideBuildArchiveStreamUseCaseFactory.create(module));
    }

    @Override
    public void inject(ArchivePlayerFrame frame) {
      injectArchivePlayerFrame(frame);
    }

    /**
     * Only the presenter is set. Building it is what first creates the player, which in turn
     * builds the track selector.
     */
    private ArchivePlayerFrame injectArchivePlayerFrame(ArchivePlayerFrame instance) {
      ArchivePlayerFrame_MembersInjector.injectPresenter(instance, archivePlayerPresenter());
      return instance;
    }
  }

  // Factory for ArchivePlayerFrame.
  private static final class ArchivePlayerFrameSubcomponentFactory implements CommonViewsBindingModule_ArchivePlayerFrame.ArchivePlayerFrameSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ArchivePlayerFrameSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommonViewsBindingModule_ArchivePlayerFrame.ArchivePlayerFrameSubcomponent create(ArchivePlayerFrame frame) {
      Preconditions.checkNotNull(frame);
      // A fresh ArchivePlayerModule per frame, so two frames never share a player.
      return new ArchivePlayerFrameSubcomponentImpl(appComponentImpl, new ArchivePlayerModule(), frame);
    }
  }

  // Subcomponent for ArchivePlayerFragment; unlike the frame, it has no player bindings.
  private static final class ArchivePlayerFragmentSubcomponentImpl implements CommonFragmentBindingModule_ArchivePlayerFragment.ArchivePlayerFragmentSubcomponent {
    private final ArchivePlayerFragmentSubcomponentImpl archivePlayerFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ArchivePlayerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ArchivePlayerFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Only the camera repository.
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

  // Factory for ArchivePlayerFragment.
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
   *
   * Holds every binding of AppComponent as a Provider field. All Provider fields are non-final and
   * start as null, so they have no value until the two initialize calls in the constructor have
   * run.
   *
   * Holds one Provider per subcomponent factory. Each provider is stored as a field so the
   * class-keyed injector map can reference the same instance every time it is built. Each field
   * must be assigned before mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() runs, because the
   * map stores the field's current value and a null value makes ImmutableMap throw on put.
   *
     * Holds the app-scoped providers. Every subcomponent reads them through its appComponentImpl
     * reference instead of creating its own copies.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Memoized app configuration; it is read by the user repository factory and by several
     * presenters.
     */
    private Provider<AppConfiguration> appConfigurationProvider;

    /**
     * Memoized URLs, built from storage. They feed the refresh-token API, every rest client, the
     * camera REST API and some presenters.
     */
    private Provider<AppUrls> appUrlsProvider;

    /**
     * The subcomponent factory providers from here on are plain anonymous Providers, not
     * DoubleCheck ones; each get() returns a new factory that holds only this component.
     */
    private Provider<CommonActivitiesBindingModule_AppActivity.AppActivitySubcomponent.Factory> appActivitySubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_AuthStartFragment.AuthStartFragmentSubcomponent.Factory> authStartFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_AuthFlowFragment.AuthFlowFragmentSubcomponent.Factory> authFlowFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_ArchivePlayerFragment.ArchivePlayerFragmentSubcomponent.Factory> archivePlayerFragmentSubcomponentFactoryProvider;

    private Provider<CommonViewsBindingModule_ArchivePlayerFrame.ArchivePlayerFrameSubcomponent.Factory> archivePlayerFrameSubcomponentFactoryProvider;

    private Provider<CommonViewsBindingModule_AnotherCamOrderView.AnotherCamOrderViewSubcomponent.Factory> anotherCamOrderViewSubcomponentFactoryProvider;

    /**
     * The auth REST API on the main rest client; only the auth repository takes it.
     */
    private Provider<IAuthRestApi> authRestApiProvider;

    /**
     * The one auth repository, given to the sign-in, sign-up, restore and change-password
     * presenters and to the launch device-token use case.
     */
    private Provider<IAuthRepository> authRepositoryProvider;

    /**
     * The Bitrix REST API on its own rest client; the camera list's per-screen Bitrix repository
     * wraps it.
     */
    private Provider<IBitrixRestApi> bitrixRestApiProvider;

    /**
     * The attrs generator, built from the package name and the user repository; the stats service
     * wraps it.
     */
    private Provider<AttrsGenerator> attrsBuilderProvider;

    private Provider<CommonFragmentBindingModule_BillingCameraListFragment.BillingCameraListFragmentSubcomponent.Factory> billingCameraListFragmentSubcomponentFactoryProvider;

    /**
     * The bug-report API on the bug-report rest client.
     */
    private Provider<IBugReportApi> bugReportApiProvider;

    private Provider<IBillingRestApi> billingRestApiProvider;

    /**
     * The billing repository, built over the billing REST API and storage; it is shared by many
     * screens.
     */
    private Provider<IBillingRepository> billingRepositoryProvider;

    private Provider<IBannersRestApi> bannersRestApiProvider;

    /**
     * The banners repository, set in initialize2, not initialize.
     */
    private Provider<IBannersRepository> bannersRepositoryProvider;

    /**
     * Lets the anonymous Providers and the factories take the component by this name. Field
     * initializers run before the constructor body, so it is set before initialize reads it.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * The only module kept past construction, because iStorage() calls into it later.
     */
    private final CommonAppModule commonAppModule;

    /**
     * Not memoized: initialize leaves it unwrapped, so each get() calls the module's context
     * method again.
     */
    private Provider<Context> providesContextProvider;

    /**
     * The OkHttp client with the header interceptor; all three rest clients are built on it.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * The memoized package name, shared by storage, step storage and the attrs generator.
     */
    private Provider<String> providePackageNameProvider;

    /**
     * An OkHttp client without the header interceptor; only the refresh-token API uses it.
     */
    private Provider<OkHttpClient> provideOkHttpClientWithOutInterceptorProvider;

    /**
     * One Gson shared by the refresh-token API, the header interceptor and all three rest clients.
     */
    private Provider<Gson> provideGsonProvider;

    /**
     * The main rest client. The auth, user, camera, billing, feedback, banners, group and events
     * REST APIs are all built on it.
     */
    private Provider<IRestClient> provideRestClientProvider;

    /**
     * A separate rest client used only by the Bitrix REST API.
     */
    private Provider<IRestClient> provideRestBitrixClientProvider;

    /**
     * A separate rest client used only by the bug-report API.
     */
    private Provider<IRestClient> provideRestBugreportClientProvider;

    /**
     * The single header interceptor; it holds the refresh-token API, user local storage, logout
     * router and Gson.
     */
    private Provider<HeaderInterceptor> headerInterceptorProvider;

    /**
     * The stats service injected into App, built over the attrs generator.
     */
    private Provider<StatService> provideStatsProvider;

    /**
     * Not memoized: every get() calls the module's storage method with the memoized package name,
     * as iStorage() does directly.
     */
    private Provider<IStorage> provideStorageProvider;

    /**
     * One user local storage, shared by the header interceptor and the auth and user repositories.
     */
    private Provider<IUserLocalStorage> userLocalStorageProvider;

    /**
     * One PublishSubject of CameraBilling for the whole app; TariffPayPresenter and
     * LiveCameraPresenter receive this same object.
     */
    private Provider<PublishSubject<CameraBilling>> publishSubjectCameraBillingProvider;

    /**
     * The file system binding set in initialize2; MenuPresenter is its consumer here.
     */
    private Provider<IFileSystem> fileSystemProvider;

    /**
     * Memoized step storage; the feedback repository takes it.
     */
    private Provider<IStepStorage> provideStepByStepStorageProvider;

    /**
     * One PublishSubject of Camera for the whole app; CameraListPresenter and LiveCameraPresenter
     * receive this same object.
     */
    private Provider<PublishSubject<Camera>> publishSubjectCameraProvider;

    private Provider<IUserRestApi> userRestApiProvider;

    /**
     * The logout router; the header interceptor is its only consumer in this graph.
     */
    private Provider<ILogoutRouter> logoutRouterProvider;

    /**
     * The user repository, the binding read most often across the subcomponents here.
     */
    private Provider<IUserRepository> userRepositoryProvider;

    /**
     * The refresh-token API, built on the client without the interceptor.
     */
    private Provider<IRefreshTokenAPI> refreshTokenAPIProvider;

    /**
     * The camera REST API; besides the camera repository, the configuration repositories in the
     * settings subcomponents take it.
     */
    private Provider<ICameraRestApi> cameraRestApiProvider;

    /**
     * The camera repository, shared by the camera, settings and add-camera screens.
     */
    private Provider<ICameraRepository> cameraRepositoryProvider;

    private Provider<IGroupRestApi> groupRestApiProvider;

    /**
     * The group repository, set in initialize2.
     */
    private Provider<IGroupRepository> groupRepositoryProvider;

    private Provider<IFeedBackRestApi> feedbackRestApiProvider;

    private Provider<IBugReportRepository> bugReportRepositoryProvider;

    /**
     * The feedback repository, built from its REST API and the step storage.
     */
    private Provider<IFeedBackRepository> feedBackRepositoryProvider;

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

    private Provider<CommonFragmentBindingModule_RedirectPTSettingsFragment.PTSettingsFragmentSubcomponent.Factory> pTSettingsFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_InstallationLocationFragment.InstallationLocationFragmentSubcomponent.Factory> installationLocationFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_TimezoneCameraFragment.TimezoneCameraFragmentSubcomponent.Factory> timezoneCameraFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_TimezoneFragment.TimezoneFragmentSubcomponent.Factory> timezoneFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_GetTariffDetailFragment.TariffDetailFragmentSubcomponent.Factory> tariffDetailFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_TariffPayFragment.TariffPayFragmentSubcomponent.Factory> tariffPayFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_TariffListFragment.TariffListFragmentSubcomponent.Factory> tariffListFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_ChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory> changePasswordFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_ProfileFragment.ProfileFragmentSubcomponent.Factory> profileFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_CardFragment.CardFragmentSubcomponent.Factory> cardFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_PaymentCardListFragment.PaymentCardListFragmentSubcomponent.Factory> paymentCardListFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_PaymentCheckListFragment.PaymentCheckListFragmentSubcomponent.Factory> paymentCheckListFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_PaymentCheckDetailFragment.PaymentCheckDetailFragmentSubcomponent.Factory> paymentCheckDetailFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_ChoicePaymentFragment.ChoicePaymentTariffFragmentSubcomponent.Factory> choicePaymentTariffFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_EventListFragment.EventListFragmentSubcomponent.Factory> eventListFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_GroupCameraListFragment.GroupCameraListFragmentSubcomponent.Factory> groupCameraListFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_GroupCamerasListFragment.EditGroupCamerasListFragmentSubcomponent.Factory> editGroupCamerasListFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_EditGroupFlowFragment.EditGroupFlowFragmentSubcomponent.Factory> editGroupFlowFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_PaymentFragment.PaymentFragmentSubcomponent.Factory> paymentFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_PaymentMethodFragment.PaymentMethodFragmentSubcomponent.Factory> paymentMethodFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_RequestBillFragment.RequestBillFragmentSubcomponent.Factory> requestBillFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_StatusCameraBillingFragment.StatusCameraBillingFragmentSubcomponent.Factory> statusCameraBillingFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_StatusCheckFragment.StatusCheckFragmentSubcomponent.Factory> statusCheckFragmentSubcomponentFactoryProvider;

    private Provider<CommonFragmentBindingModule_NotifySettingsFragment.NotifySettingsFragmentSubcomponent.Factory> notifySettingsFragmentSubcomponentFactoryProvider;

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
     * Wires the graph as lazy wrappers. No repository, client or subject exists until something
     * calls get() on its provider.
     */
    private AppComponentImpl(AppModule appModuleParam, VCKuzbassRestModule vCKuzbassRestModuleParam,
        CommonAppModule commonAppModuleParam, CommonLocalStorageModule commonLocalStorageModuleParam,
        CommonNetModule commonNetModuleParam, CommonRepoModule commonRepoModuleParam,
        CommonRestModule commonRestModuleParam, Application applicationParam) {
      // Assigned before initialize, though only iStorage() reads it, after construction.
      this.commonAppModule = commonAppModuleParam;
      // Assigns the first group of providers, including provideRestClientProvider, which
      // initialize2 needs.
      initialize(appModuleParam, vCKuzbassRestModuleParam, commonAppModuleParam, commonLocalStorageModuleParam, commonNetModuleParam, commonRepoModuleParam, commonRestModuleParam, applicationParam);
      // Has to follow initialize: swapping the calls would pass a null rest client provider into
      // the banners and group REST API factories.
      initialize2(appModuleParam, vCKuzbassRestModuleParam, commonAppModuleParam, commonLocalStorageModuleParam, commonNetModuleParam, commonRepoModuleParam, commonRestModuleParam, applicationParam);
    }

    /**
     * Declared here but, like every provider field, assigned in initialize; where it is declared
     * has no effect on that.
     */
    private Provider<CommonFragmentBindingModule_AddCameraFlowFragment.AddCameraFlowFragmentSubcomponent.Factory> addCameraFlowFragmentSubcomponentFactoryProvider;

    /**
     * Maps each injectable class to the provider of its subcomponent factory. dagger.android looks
     * an object's class up here to find the factory that builds its subcomponent.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The expected size of 67 matches the entries put below; it only presizes the builder. Each
      // raw (Provider) cast is needed because Provider of a specific Factory is not a Provider of
      // AndroidInjector.Factory under Java's generics. A duplicate class key would make build()
      // throw.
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
     * Builds a new map and a new DispatchingAndroidInjector on each call; every fragment, activity
     * and App injection calls this.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map is the string-keyed one and is empty, so lookups rely only on the class
      // keys.
      return DispatchingAndroidInjector_Factory.<Object>newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Storage without a Provider: it calls the module's method directly, with a context from a
     * direct module call and the memoized package name.
     */
    private IStorage iStorage() {
      return CommonAppModule_ProvideStorageFactory.provideStorage(
          commonAppModule, CommonAppModule_ProvidesContextFactory.providesContext(commonAppModule), providePackageNameProvider.get());
    }


        /**
         * AppComponent's entry point for the App; all the work is in injectApp.
         */
        @Override
        public void inject(App app) {
            injectApp(app);
        }

        private App injectApp(App instance) {
            // Sets the injector field that App inherits from DaggerApplication.
            DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            // Sets App's own injector field. This is a second call to
            // dispatchingAndroidInjectorOfObject, so the two fields hold different injectors over
            // maps with the same entries.
            App_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            // The first get() builds the stats service from the attrs generator provider, which
            // was given the package-name and user-repository providers, so this call can set off
            // building that chain.
            App_MembersInjector.injectStatService(instance, provideStatsProvider.get());
            return instance;
        }

    // First pass: the module bindings in dependency order, then the subcomponent factories.
    private void initialize(final AppModule appModuleParam, final VCKuzbassRestModule vCKuzbassRestModuleParam, final CommonAppModule commonAppModuleParam, final CommonLocalStorageModule commonLocalStorageModuleParam, final CommonNetModule commonNetModuleParam, final CommonRepoModule commonRepoModuleParam, final CommonRestModule commonRestModuleParam, final Application applicationParam) {
      // Needs no other provider; the user repository factory takes it later.
      this.appConfigurationProvider = DoubleCheck.provider(AppModule_AppConfigurationFactory.create(appModuleParam));
      // Left unwrapped, and assigned before the package name and storage, which take it.
      this.providesContextProvider = CommonAppModule_ProvidesContextFactory.create(commonAppModuleParam);
      // Memoized, since storage, step storage and the attrs generator all read it.
      this.providePackageNameProvider = DoubleCheck.provider(CommonAppModule_ProvidePackageNameFactory.create(commonAppModuleParam, providesContextProvider));
      // Unwrapped storage built from the two providers above; appUrls takes it on the next line.
      this.provideStorageProvider = CommonAppModule_ProvideStorageFactory.create(commonAppModuleParam, providesContextProvider, providePackageNameProvider);
      // Memoized URLs from the storage provider; storage is read while the one AppUrls is built.
      this.appUrlsProvider = DoubleCheck.provider(VCKuzbassRestModule_AppUrlsFactory.create(vCKuzbassRestModuleParam, provideStorageProvider));
      // The anonymous providers read appComponentImpl only inside get(), so where they sit in this
      // method does not affect ordering; they just have to exist before the map is first built.
      this.appActivitySubcomponentFactoryProvider = new Provider<CommonActivitiesBindingModule_AppActivity.AppActivitySubcomponent.Factory>() {
        @Override
        public CommonActivitiesBindingModule_AppActivity.AppActivitySubcomponent.Factory get() {
          return new AppActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Produces the factory registered under AuthStartFragment.class.
      this.authStartFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_AuthStartFragment.AuthStartFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_AuthStartFragment.AuthStartFragmentSubcomponent.Factory get() {
          return new AuthStartFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // Produces the factory registered under AuthFlowFragment.class.
      this.authFlowFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_AuthFlowFragment.AuthFlowFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_AuthFlowFragment.AuthFlowFragmentSubcomponent.Factory get() {
          return new AuthFlowFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // Produces the factory registered under ArchivePlayerFragment.class.
      this.archivePlayerFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_ArchivePlayerFragment.ArchivePlayerFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_ArchivePlayerFragment.ArchivePlayerFragmentSubcomponent.Factory get() {
          return new ArchivePlayerFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // Produces the factory registered under ArchivePlayerFrame.class.
      this.archivePlayerFrameSubcomponentFactoryProvider = new Provider<CommonViewsBindingModule_ArchivePlayerFrame.ArchivePlayerFrameSubcomponent.Factory>() {
        @Override
        public CommonViewsBindingModule_ArchivePlayerFrame.ArchivePlayerFrameSubcomponent.Factory get() {
          return new ArchivePlayerFrameSubcomponentFactory(appComponentImpl);
        }
      };
      // Produces the factory registered under AnotherCamOrderView.class.
      this.anotherCamOrderViewSubcomponentFactoryProvider = new Provider<CommonViewsBindingModule_AnotherCamOrderView.AnotherCamOrderViewSubcomponent.Factory>() {
        @Override
        public CommonViewsBindingModule_AnotherCamOrderView.AnotherCamOrderViewSubcomponent.Factory get() {
          return new AnotherCamOrderViewSubcomponentFactory(appComponentImpl);
        }
      };
      // Assigned before the refresh-token API, its only consumer.
      this.provideOkHttpClientWithOutInterceptorProvider = DoubleCheck.provider(CommonNetModule_ProvideOkHttpClientWithOutInterceptorFactory.create(commonNetModuleParam));
      // Assigned before its five consumers below.
      this.provideGsonProvider = DoubleCheck.provider(CommonNetModule_ProvideGsonFactory.create(commonNetModuleParam));
      // Built on the client without the interceptor. The intercepted client depends on the header
      // interceptor, which depends on this API, so using the intercepted client here would make
      // the graph circular.
      this.refreshTokenAPIProvider = DoubleCheck.provider(VCKuzbassRestModule_RefreshTokenAPIFactory.create(vCKuzbassRestModuleParam, provideOkHttpClientWithOutInterceptorProvider, provideGsonProvider, appUrlsProvider));
      // Must precede the header interceptor and both repositories that take it.
      this.userLocalStorageProvider = DoubleCheck.provider(CommonLocalStorageModule_UserLocalStorageFactory.create(commonLocalStorageModuleParam));
      // Must precede the header interceptor, its only consumer.
      this.logoutRouterProvider = DoubleCheck.provider(CommonAppModule_LogoutRouterFactory.create(commonAppModuleParam));
      // Takes the four providers assigned just above; moved earlier, its factory would receive
      // nulls.
      this.headerInterceptorProvider = DoubleCheck.provider(CommonNetModule_HeaderInterceptorFactory.create(commonNetModuleParam, refreshTokenAPIProvider, userLocalStorageProvider, logoutRouterProvider, provideGsonProvider));
      // Wraps the interceptor, so every REST call made through the rest clients below goes through
      // it.
      this.provideOkHttpClientProvider = DoubleCheck.provider(CommonNetModule_ProvideOkHttpClientFactory.create(commonNetModuleParam, headerInterceptorProvider));
      // The main rest client: the intercepted client, Gson and URLs.
      this.provideRestClientProvider = DoubleCheck.provider(CommonNetModule_ProvideRestClientFactory.create(commonNetModuleParam, provideOkHttpClientProvider, provideGsonProvider, appUrlsProvider));
      // The first REST API built on the main client.
      this.authRestApiProvider = DoubleCheck.provider(VCKuzbassRestModule_AuthRestApiFactory.create(vCKuzbassRestModuleParam, provideRestClientProvider));
      // Reads the user local storage, the auth API and the unmemoized storage provider.
      this.authRepositoryProvider = DoubleCheck.provider(CommonRepoModule_AuthRepositoryFactory.create(commonRepoModuleParam, userLocalStorageProvider, authRestApiProvider, provideStorageProvider));
      // Uses the same intercepted client and Gson as the main rest client.
      this.provideRestBitrixClientProvider = DoubleCheck.provider(CommonRestModule_ProvideRestBitrixClientFactory.create(commonRestModuleParam, provideOkHttpClientProvider, provideGsonProvider, appUrlsProvider));
      // The only consumer of the Bitrix rest client.
      this.bitrixRestApiProvider = DoubleCheck.provider(CommonRestModule_BitrixRestApiFactory.create(commonRestModuleParam, provideRestBitrixClientProvider));
      // Assigned before the user repository on the next line.
      this.userRestApiProvider = DoubleCheck.provider(VCKuzbassRestModule_UserRestApiFactory.create(vCKuzbassRestModuleParam, provideRestClientProvider));
      // Reads four providers, all assigned above, including appConfigurationProvider from the
      // first line of this method.
      this.userRepositoryProvider = DoubleCheck.provider(CommonRepoModule_UserRepositoryFactory.create(commonRepoModuleParam, userLocalStorageProvider, userRestApiProvider, provideStorageProvider, appConfigurationProvider));
      // Must follow the user repository, which it takes.
      this.attrsBuilderProvider = DoubleCheck.provider(CommonAppModule_AttrsBuilderFactory.create(commonAppModuleParam, providePackageNameProvider, userRepositoryProvider));
      // Produces the factory registered under BillingCameraListFragment.class.
      this.billingCameraListFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_BillingCameraListFragment.BillingCameraListFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_BillingCameraListFragment.BillingCameraListFragmentSubcomponent.Factory get() {
          return new BillingCameraListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // A third rest client on the same OkHttp client; only the bug-report API uses it.
      this.provideRestBugreportClientProvider = DoubleCheck.provider(CommonRestModule_ProvideRestBugreportClientFactory.create(commonRestModuleParam, provideOkHttpClientProvider, provideGsonProvider, appUrlsProvider));
      // Assigned before the bug-report repository further down.
      this.bugReportApiProvider = DoubleCheck.provider(CommonRestModule_BugReportApiFactory.create(commonRestModuleParam, provideRestBugreportClientProvider));
      // The billing API on the main rest client.
      this.billingRestApiProvider = DoubleCheck.provider(CommonRestModule_BillingRestApiFactory.create(commonRestModuleParam, provideRestClientProvider));
      // Reads the billing API just assigned and the storage provider.
      this.billingRepositoryProvider = DoubleCheck.provider(CommonRepoModule_BillingRepositoryFactory.create(commonRepoModuleParam, billingRestApiProvider, provideStorageProvider));
      // Must follow the attrs generator, which it wraps.
      this.provideStatsProvider = DoubleCheck.provider(CommonAppModule_ProvideStatsFactory.create(commonAppModuleParam, attrsBuilderProvider));
      // Memoization makes this the single camera-billing subject for the component.
      this.publishSubjectCameraBillingProvider = DoubleCheck.provider(CommonAppModule_PublishSubjectCameraBillingFactory.create(commonAppModuleParam));
      // Assigned before the feedback repository, which takes it.
      this.provideStepByStepStorageProvider = DoubleCheck.provider(CommonAppModule_ProvideStepByStepStorageFactory.create(commonAppModuleParam, providesContextProvider, providePackageNameProvider));
      // Memoization makes this the single camera subject for the component.
      this.publishSubjectCameraProvider = DoubleCheck.provider(CommonAppModule_PublishSubjectCameraFactory.create(commonAppModuleParam));
      // Unlike the auth and user APIs, this factory also receives the URLs provider directly.
      this.cameraRestApiProvider = DoubleCheck.provider(VCKuzbassRestModule_CameraRestApiFactory.create(vCKuzbassRestModuleParam, provideRestClientProvider, appUrlsProvider));
      // Reads the camera API just assigned and the storage provider.
      this.cameraRepositoryProvider = DoubleCheck.provider(CommonRepoModule_CameraRepositoryFactory.create(commonRepoModuleParam, cameraRestApiProvider, provideStorageProvider));
      // The feedback API on the main rest client.
      this.feedbackRestApiProvider = DoubleCheck.provider(CommonRestModule_FeedbackRestApiFactory.create(commonRestModuleParam, provideRestClientProvider));
      // Reads the bug-report API and the user repository, both assigned above.
      this.bugReportRepositoryProvider = DoubleCheck.provider(CommonRepoModule_BugReportRepositoryFactory.create(commonRepoModuleParam, bugReportApiProvider, userRepositoryProvider));
      // Reads the feedback API and step storage, both assigned above.
      this.feedBackRepositoryProvider = DoubleCheck.provider(CommonRepoModule_FeedBackRepositoryFactory.create(commonRepoModuleParam, feedbackRestApiProvider, provideStepByStepStorageProvider));
      // Produces the factory registered under CallSupportView.class.
      this.callSupportViewSubcomponentFactoryProvider = new Provider<CommonViewsBindingModule_CallSupportView.CallSupportViewSubcomponent.Factory>() {
        @Override
        public CommonViewsBindingModule_CallSupportView.CallSupportViewSubcomponent.Factory get() {
          return new CallSupportViewSubcomponentFactory(appComponentImpl);
        }
      };
      // Produces the factory registered under InputShareCameraView.class.
      this.inputShareCameraViewSubcomponentFactoryProvider = new Provider<CommonViewsBindingModule_InputShareCameraView.InputShareCameraViewSubcomponent.Factory>() {
        @Override
        public CommonViewsBindingModule_InputShareCameraView.InputShareCameraViewSubcomponent.Factory get() {
          return new InputShareCameraViewSubcomponentFactory(appComponentImpl);
        }
      };
      // Produces the factory registered under SignInFragment.class.
      this.signInFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_SignInFragment.SignInFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_SignInFragment.SignInFragmentSubcomponent.Factory get() {
          return new SignInFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // Produces the factory registered under LivePlayerFrame.class.
      this.livePlayerFrameSubcomponentFactoryProvider = new Provider<CommonViewsBindingModule_LivePlayerFrame.LivePlayerFrameSubcomponent.Factory>() {
        @Override
        public CommonViewsBindingModule_LivePlayerFrame.LivePlayerFrameSubcomponent.Factory get() {
          return new LivePlayerFrameSubcomponentFactory(appComponentImpl);
        }
      };
      // Produces the factory registered under LaunchFragment.class.
      this.launchFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_LaunchFragment.LaunchFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_LaunchFragment.LaunchFragmentSubcomponent.Factory get() {
          return new LaunchFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // Produces the factory registered under SignUpFragment.class.
      this.signUpFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_SignUpFragment.SignUpFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_SignUpFragment.SignUpFragmentSubcomponent.Factory get() {
          return new SignUpFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.signUpConfirmationFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_SignUpConfirmationFragment.SignUpConfirmationFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_SignUpConfirmationFragment.SignUpConfirmationFragmentSubcomponent.Factory get() {
          return new SignUpConfirmationFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.restorePasswordFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_RestorePasswordFragment.RestorePasswordFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_RestorePasswordFragment.RestorePasswordFragmentSubcomponent.Factory get() {
          return new RestorePasswordFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.tokenFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_TokenFragment.TokenFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_TokenFragment.TokenFragmentSubcomponent.Factory get() {
          return new TokenFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.mainFlowFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_MainFlowFragment.MainFlowFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_MainFlowFragment.MainFlowFragmentSubcomponent.Factory get() {
          return new MainFlowFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.camSharedFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_CamSharedFragment.CamSharedFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_CamSharedFragment.CamSharedFragmentSubcomponent.Factory get() {
          return new CamSharedFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.groupSharedFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_GroupSharedFragment.GroupSharedFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_GroupSharedFragment.GroupSharedFragmentSubcomponent.Factory get() {
          return new GroupSharedFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.menuFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_MenuFragment.MenuFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_MenuFragment.MenuFragmentSubcomponent.Factory get() {
          return new MenuFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.connectCameraFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_ConnectCameraFragment.ConnectCameraFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_ConnectCameraFragment.ConnectCameraFragmentSubcomponent.Factory get() {
          return new ConnectCameraFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.completeAddingCameraFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_CompleteAddingCameraFragment.CompleteAddingCameraFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_CompleteAddingCameraFragment.CompleteAddingCameraFragmentSubcomponent.Factory get() {
          return new CompleteAddingCameraFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.infoAddCameraFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_InfoAddCameraFragment.InfoAddCameraFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_InfoAddCameraFragment.InfoAddCameraFragmentSubcomponent.Factory get() {
          return new InfoAddCameraFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.serialNumberInputFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_SerialNumberInputFragment.SerialNumberInputFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_SerialNumberInputFragment.SerialNumberInputFragmentSubcomponent.Factory get() {
          return new SerialNumberInputFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.serialNumberScanFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_SerialNumberScanFragment.SerialNumberScanFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_SerialNumberScanFragment.SerialNumberScanFragmentSubcomponent.Factory get() {
          return new SerialNumberScanFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.nameCameraFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_NameCameraFragment.NameCameraFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_NameCameraFragment.NameCameraFragmentSubcomponent.Factory get() {
          return new NameCameraFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // Produces the factory registered under CameraListFragment.class.
      this.cameraListFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_CameraListFragment.CameraListFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_CameraListFragment.CameraListFragmentSubcomponent.Factory get() {
          return new CameraListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.groupsFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_GroupsFragment.GroupsFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_GroupsFragment.GroupsFragmentSubcomponent.Factory get() {
          return new GroupsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.requisitesFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_RequisitesFragment.RequisitesFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_RequisitesFragment.RequisitesFragmentSubcomponent.Factory get() {
          return new RequisitesFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.pTSettingsFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_RedirectPTSettingsFragment.PTSettingsFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_RedirectPTSettingsFragment.PTSettingsFragmentSubcomponent.Factory get() {
          return new PTSettingsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.installationLocationFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_InstallationLocationFragment.InstallationLocationFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_InstallationLocationFragment.InstallationLocationFragmentSubcomponent.Factory get() {
          return new InstallationLocationFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.timezoneCameraFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_TimezoneCameraFragment.TimezoneCameraFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_TimezoneCameraFragment.TimezoneCameraFragmentSubcomponent.Factory get() {
          return new TimezoneCameraFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.timezoneFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_TimezoneFragment.TimezoneFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_TimezoneFragment.TimezoneFragmentSubcomponent.Factory get() {
          return new TimezoneFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.tariffDetailFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_GetTariffDetailFragment.TariffDetailFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_GetTariffDetailFragment.TariffDetailFragmentSubcomponent.Factory get() {
          return new TariffDetailFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.tariffPayFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_TariffPayFragment.TariffPayFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_TariffPayFragment.TariffPayFragmentSubcomponent.Factory get() {
          return new TariffPayFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.tariffListFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_TariffListFragment.TariffListFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_TariffListFragment.TariffListFragmentSubcomponent.Factory get() {
          return new TariffListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.changePasswordFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_ChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_ChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory get() {
          return new ChangePasswordFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.profileFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_ProfileFragment.ProfileFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_ProfileFragment.ProfileFragmentSubcomponent.Factory get() {
          return new ProfileFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.cardFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_CardFragment.CardFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_CardFragment.CardFragmentSubcomponent.Factory get() {
          return new CardFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.paymentCardListFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_PaymentCardListFragment.PaymentCardListFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_PaymentCardListFragment.PaymentCardListFragmentSubcomponent.Factory get() {
          return new PaymentCardListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.paymentCheckListFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_PaymentCheckListFragment.PaymentCheckListFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_PaymentCheckListFragment.PaymentCheckListFragmentSubcomponent.Factory get() {
          return new PaymentCheckListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.paymentCheckDetailFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_PaymentCheckDetailFragment.PaymentCheckDetailFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_PaymentCheckDetailFragment.PaymentCheckDetailFragmentSubcomponent.Factory get() {
          return new PaymentCheckDetailFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.choicePaymentTariffFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_ChoicePaymentFragment.ChoicePaymentTariffFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_ChoicePaymentFragment.ChoicePaymentTariffFragmentSubcomponent.Factory get() {
          return new ChoicePaymentTariffFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.eventListFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_EventListFragment.EventListFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_EventListFragment.EventListFragmentSubcomponent.Factory get() {
          return new EventListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.groupCameraListFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_GroupCameraListFragment.GroupCameraListFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_GroupCameraListFragment.GroupCameraListFragmentSubcomponent.Factory get() {
          return new GroupCameraListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.editGroupCamerasListFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_GroupCamerasListFragment.EditGroupCamerasListFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_GroupCamerasListFragment.EditGroupCamerasListFragmentSubcomponent.Factory get() {
          return new EditGroupCamerasListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.editGroupFlowFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_EditGroupFlowFragment.EditGroupFlowFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_EditGroupFlowFragment.EditGroupFlowFragmentSubcomponent.Factory get() {
          return new EditGroupFlowFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.paymentFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_PaymentFragment.PaymentFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_PaymentFragment.PaymentFragmentSubcomponent.Factory get() {
          return new PaymentFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.paymentMethodFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_PaymentMethodFragment.PaymentMethodFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_PaymentMethodFragment.PaymentMethodFragmentSubcomponent.Factory get() {
          return new PaymentMethodFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.requestBillFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_RequestBillFragment.RequestBillFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_RequestBillFragment.RequestBillFragmentSubcomponent.Factory get() {
          return new RequestBillFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.statusCameraBillingFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_StatusCameraBillingFragment.StatusCameraBillingFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_StatusCameraBillingFragment.StatusCameraBillingFragmentSubcomponent.Factory get() {
          return new StatusCameraBillingFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.statusCheckFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_StatusCheckFragment.StatusCheckFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_StatusCheckFragment.StatusCheckFragmentSubcomponent.Factory get() {
          return new StatusCheckFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.notifySettingsFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_NotifySettingsFragment.NotifySettingsFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_NotifySettingsFragment.NotifySettingsFragmentSubcomponent.Factory get() {
          return new NotifySettingsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.gLAddressesFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_GlAddressesFragment.GLAddressesFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_GlAddressesFragment.GLAddressesFragmentSubcomponent.Factory get() {
          return new GLAddressesFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.recordListFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_RecordListFragment.RecordListFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_RecordListFragment.RecordListFragmentSubcomponent.Factory get() {
          return new RecordListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.livePlayerFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_LivePlayerFragment.LivePlayerFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_LivePlayerFragment.LivePlayerFragmentSubcomponent.Factory get() {
          return new LivePlayerFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.supportFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_SupportFragment.SupportFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_SupportFragment.SupportFragmentSubcomponent.Factory get() {
          return new SupportFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.bugReportFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_BugReportFragment.BugReportFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_BugReportFragment.BugReportFragmentSubcomponent.Factory get() {
          return new BugReportFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // Produces the factory registered under CameraListItemView.class.
      this.cameraListItemViewSubcomponentFactoryProvider = new Provider<CommonViewsBindingModule_CameraListItemView.CameraListItemViewSubcomponent.Factory>() {
        @Override
        public CommonViewsBindingModule_CameraListItemView.CameraListItemViewSubcomponent.Factory get() {
          return new CameraListItemViewSubcomponentFactory(appComponentImpl);
        }
      };
      this.groupItemViewSubcomponentFactoryProvider = new Provider<CommonViewsBindingModule_GroupItemView.GroupItemViewSubcomponent.Factory>() {
        @Override
        public CommonViewsBindingModule_GroupItemView.GroupItemViewSubcomponent.Factory get() {
          return new GroupItemViewSubcomponentFactory(appComponentImpl);
        }
      };
      this.camOrderViewSubcomponentFactoryProvider = new Provider<CommonViewsBindingModule_CamOrderView.CamOrderViewSubcomponent.Factory>() {
        @Override
        public CommonViewsBindingModule_CamOrderView.CamOrderViewSubcomponent.Factory get() {
          return new CamOrderViewSubcomponentFactory(appComponentImpl);
        }
      };
      // Produces the factory registered under LiveCameraListItemView.class.
      this.liveCameraListItemViewSubcomponentFactoryProvider = new Provider<CommonViewsBindingModule_LiveCameraListItemView.LiveCameraListItemViewSubcomponent.Factory>() {
        @Override
        public CommonViewsBindingModule_LiveCameraListItemView.LiveCameraListItemViewSubcomponent.Factory get() {
          return new LiveCameraListItemViewSubcomponentFactory(appComponentImpl);
        }
      };
      this.configParameterFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_ConfigParameterFragment.ConfigParameterFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_ConfigParameterFragment.ConfigParameterFragmentSubcomponent.Factory get() {
          return new ConfigParameterFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.camSettingsFlowFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_CamSettingsFlowFragment.CamSettingsFlowFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_CamSettingsFlowFragment.CamSettingsFlowFragmentSubcomponent.Factory get() {
          return new CamSettingsFlowFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.camSettingsFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_CamSettingsFragment.CamSettingsFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_CamSettingsFragment.CamSettingsFragmentSubcomponent.Factory get() {
          return new CamSettingsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.scheduleSettingsFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_ScheduleSettingsFragment.ScheduleSettingsFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_ScheduleSettingsFragment.ScheduleSettingsFragmentSubcomponent.Factory get() {
          return new ScheduleSettingsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // The last factory provider assigned. It is put in the map under
      // AddCameraFlowFragment.class, so if it were null the map build would fail on first
      // injection.
      this.addCameraFlowFragmentSubcomponentFactoryProvider = new Provider<CommonFragmentBindingModule_AddCameraFlowFragment.AddCameraFlowFragmentSubcomponent.Factory>() {
        @Override
        public CommonFragmentBindingModule_AddCameraFlowFragment.AddCameraFlowFragmentSubcomponent.Factory get() {
          return new AddCameraFlowFragmentSubcomponentFactory(appComponentImpl);
        }
      };
    }

        /**
         * Second pass: the file system, banners and groups. Every provider it reads apart from its
         * own assignments was set by initialize.
         */
        private void initialize2(final AppModule appModuleParam, final VCKuzbassRestModule vCKuzbassRestModuleParam, final CommonAppModule commonAppModuleParam, final CommonLocalStorageModule commonLocalStorageModuleParam, final CommonNetModule commonNetModuleParam, final CommonRepoModule commonRepoModuleParam, final CommonRestModule commonRestModuleParam, final Application applicationParam) {
            // Needs only the module.
            fileSystemProvider = DoubleCheck.provider(CommonAppModule_FileSystemFactory.create(commonAppModuleParam));
            // Reads provideRestClientProvider from initialize; this is why initialize must run
            // first.
            bannersRestApiProvider = DoubleCheck.provider(CommonRestModule_BannersRestApiFactory.create(commonRestModuleParam, provideRestClientProvider));
            // Must follow the banners API on the previous line.
            bannersRepositoryProvider = DoubleCheck.provider(CommonRepoModule_BannersRepositoryFactory.create(commonRepoModuleParam, bannersRestApiProvider));
            // Also on the main rest client set by initialize.
            groupRestApiProvider = DoubleCheck.provider(CommonRestModule_GroupRestApiFactory.create(commonRestModuleParam, provideRestClientProvider));
            // Must follow the group API just assigned; several group screens and
            // GroupCameraListPresenter read this repository.
            groupRepositoryProvider = DoubleCheck.provider(CommonRepoModule_GroupRepositoryFactory.create(commonRepoModuleParam, groupRestApiProvider));
        }
  }

    // Factory for AppActivity, the one activity bound in the map.
    private static final class AppActivitySubcomponentFactory implements CommonActivitiesBindingModule_AppActivity.AppActivitySubcomponent.Factory {

        private final AppComponentImpl appComponentImpl;

        private AppActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public CommonActivitiesBindingModule_AppActivity.AppActivitySubcomponent create(AppActivity appActivity) {
            // A null activity throws before a subcomponent is made.
            Preconditions.checkNotNull(appActivity);
            return new AppActivitySubcomponentImpl(appComponentImpl, appActivity);
        }
    }

    // Subcomponent for AppActivity.
    private static final class AppActivitySubcomponentImpl implements CommonActivitiesBindingModule_AppActivity.AppActivitySubcomponent {

        private final AppComponentImpl appComponentImpl;

        private final AppActivitySubcomponentImpl appActivitySubcomponentImpl = this;

        private AppActivitySubcomponentImpl(AppComponentImpl appComponentImpl, AppActivity appActivity) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(AppActivity appActivity) {
            injectAppActivity(appActivity);
        }

        private AppActivity injectAppActivity(AppActivity instance) {
            // Sets the injector through ABaseActivity's injector, the activity counterpart of the
            // fragments' ABaseFragment injector.
            ABaseActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            return instance;
        }
    }

    // Factory for AnotherCamOrderView.
    private static final class AnotherCamOrderViewSubcomponentFactory implements CommonViewsBindingModule_AnotherCamOrderView.AnotherCamOrderViewSubcomponent.Factory {

        private final AppComponentImpl appComponentImpl;

        private AnotherCamOrderViewSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public CommonViewsBindingModule_AnotherCamOrderView.AnotherCamOrderViewSubcomponent create(AnotherCamOrderView anotherCamOrderView) {
            Preconditions.checkNotNull(anotherCamOrderView);
            return new AnotherCamOrderViewSubcomponentImpl(appComponentImpl, anotherCamOrderView);
        }
    }

    // Subcomponent for AnotherCamOrderView.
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
            // Uses BaseCamOrderView's injector, as CamOrderView does, so both order views receive
            // the same user repository.
            BaseCamOrderView_MembersInjector.injectUserRepository(instance, appComponentImpl.userRepositoryProvider.get());
            return instance;
        }
    }

    // Factory for AddCameraFlowFragment.
    private static final class AddCameraFlowFragmentSubcomponentFactory implements CommonFragmentBindingModule_AddCameraFlowFragment.AddCameraFlowFragmentSubcomponent.Factory {

        private final AppComponentImpl appComponentImpl;

        private AddCameraFlowFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public CommonFragmentBindingModule_AddCameraFlowFragment.AddCameraFlowFragmentSubcomponent create(AddCameraFlowFragment addCameraFlowFragment) {
            Preconditions.checkNotNull(addCameraFlowFragment);
            return new AddCameraFlowFragmentSubcomponentImpl(appComponentImpl, addCameraFlowFragment);
        }
    }

    // Subcomponent for AddCameraFlowFragment; it has no presenter.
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
            // Only the AndroidInjector is set.
            ABaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            return instance;
        }
    }
}
