/*
 * Registers one Dagger-Android injector per fragment: for each abstract method,
 * @ContributesAndroidInjector makes Dagger generate a subcomponent scoped by the annotation on the
 * method, with the listed modules installed, and binds its factory into the injector map keyed by
 * the returned fragment class. A fragment that requests injection reaches its own generated
 * subcomponent, which also sees every binding of the component that installs this module.
 * Fragments with the same scope annotation still get separate subcomponents, so scoped objects are
 * never shared between them. Method order has no effect, but each fragment class may appear only
 * once, since a second injector gives a duplicate map key at compile time.
 */
package info.zalvirex.app_common.di.modules

import dagger.Module
import dagger.android.ContributesAndroidInjector

import info.zalvirex.app_common.presentation.auth.di.AuthScope
import info.zalvirex.app_common.presentation.auth.di.LaunchModule
import info.zalvirex.app_common.presentation.auth.restore_password.RestorePasswordFragment
import info.zalvirex.app_common.presentation.auth.root.AuthFlowFragment
import info.zalvirex.app_common.presentation.auth.sign_in.SignInFragment
import info.zalvirex.app_common.presentation.auth.sign_in.di.SignInModule
import info.zalvirex.app_common.presentation.auth.sign_up.SignUpFragment
import info.zalvirex.app_common.presentation.auth.sign_up.confirmation.SignUpConfirmationFragment
import info.zalvirex.app_common.presentation.auth.sign_up.di.SignUpModule
import info.zalvirex.app_common.presentation.auth.sign_up.gl_addresses.GLAddressesFragment
import info.zalvirex.app_common.presentation.auth.start.AuthStartFragment
import info.zalvirex.app_common.presentation.bugshaker.BugReportFragment
import info.zalvirex.app_common.presentation.bugshaker.di.BugReportScope
import info.zalvirex.app_common.presentation.groups.GroupsFragment
import info.zalvirex.app_common.presentation.groups.di.GroupsScope
import info.zalvirex.app_common.presentation.groups.edit.EditGroupFlowFragment
import info.zalvirex.app_common.presentation.groups.edit.cams.EditGroupCamerasListFragment
import info.zalvirex.app_common.presentation.launch.LaunchFragment
import info.zalvirex.app_common.presentation.launch.di.LaunchScope
import info.zalvirex.app_common.presentation.main.MainFlowFragment
import info.zalvirex.app_common.presentation.main.cameras.add_camera.AddCameraFlowFragment
import info.zalvirex.app_common.presentation.main.cameras.add_camera.complete.CompleteAddingCameraFragment
import info.zalvirex.app_common.presentation.main.cameras.add_camera.connect.ConnectCameraFragment
import info.zalvirex.app_common.presentation.main.cameras.add_camera.di.AddCameraModule
import info.zalvirex.app_common.presentation.main.cameras.add_camera.di.AddCameraScope
import info.zalvirex.app_common.presentation.main.cameras.add_camera.info.InfoAddCameraFragment
import info.zalvirex.app_common.presentation.main.cameras.add_camera.installation_location.InstallationLocationFragment
import info.zalvirex.app_common.presentation.main.cameras.add_camera.name.NameCameraFragment
import info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.PaymentMethodFragment
import info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.card.CardFragment
import info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.requisites.RequisitesFragment
import info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.input.SerialNumberInputFragment
import info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.scan.SerialNumberScanFragment
import info.zalvirex.app_common.presentation.main.cameras.add_camera.timezone.TimezoneCameraFragment
import info.zalvirex.app_common.presentation.main.cameras.add_camera.token.TokenFragment
import info.zalvirex.app_common.presentation.main.cameras.detail.archive.ArchivePlayerFragment
import info.zalvirex.app_common.presentation.main.cameras.detail.live.LivePlayerFragment
import info.zalvirex.app_common.presentation.main.cameras.list.CameraListFragment
import info.zalvirex.app_common.presentation.main.cameras.list.di.CameraListModule
import info.zalvirex.app_common.presentation.main.cameras.list.di.CameraListScope
import info.zalvirex.app_common.presentation.main.cameras.list.group.GroupCameraListFragment
import info.zalvirex.app_common.presentation.main.cameras.players.archive.di.ArchivePlayerScope
import info.zalvirex.app_common.presentation.main.cameras.players.live.di.LivePlayerModule
import info.zalvirex.app_common.presentation.main.cameras.players.live.di.LivePlayerScope
import info.zalvirex.app_common.presentation.main.di.MainScope
import info.zalvirex.app_common.presentation.main.events.EventListFragment
import info.zalvirex.app_common.presentation.main.events.di.EventsModule
import info.zalvirex.app_common.presentation.main.events.di.EventsScope
import info.zalvirex.app_common.presentation.main.other.MenuFragment
import info.zalvirex.app_common.presentation.main.other.billing_management.BillingCameraListFragment
import info.zalvirex.app_common.presentation.main.other.billing_management.status_change.StatusCameraBillingFragment
import info.zalvirex.app_common.presentation.main.other.change_password.ChangePasswordFragment
import info.zalvirex.app_common.presentation.main.other.change_password.di.ChangePasswordScope
import info.zalvirex.app_common.presentation.main.other.payment_cards.PaymentCardListFragment
import info.zalvirex.app_common.presentation.main.other.support.SupportFragment
import info.zalvirex.app_common.presentation.main.payment.ChoicePaymentTariffFragment
import info.zalvirex.app_common.presentation.main.payment.PaymentFragment
import info.zalvirex.app_common.presentation.main.payment.bill.RequestBillFragment
import info.zalvirex.app_common.presentation.main.payment.check.detail.PaymentCheckDetailFragment
import info.zalvirex.app_common.presentation.main.payment.check.detail.status_sending.StatusCheckFragment
import info.zalvirex.app_common.presentation.main.payment.check.list.PaymentCheckListFragment
import info.zalvirex.app_common.presentation.main.payment.di.PaymentModule
import info.zalvirex.app_common.presentation.main.payment.di.PaymentScope
import info.zalvirex.app_common.presentation.main.profile.ProfileFragment
import info.zalvirex.app_common.presentation.omnipt.PTSettingsFragment
import info.zalvirex.app_common.presentation.omnipt.di.PTScope
import info.zalvirex.app_common.presentation.records.RecordListFragment
import info.zalvirex.app_common.presentation.settings.CamSettingsFlowFragment
import info.zalvirex.app_common.presentation.settings.cam.CamSettingsFragment
import info.zalvirex.app_common.presentation.settings.config.ConfigParameterFragment
import info.zalvirex.app_common.presentation.settings.di.CamSettingsModule
import info.zalvirex.app_common.presentation.settings.di.CamSettingsScope
import info.zalvirex.app_common.presentation.settings.notify.NotifySettingsFragment
import info.zalvirex.app_common.presentation.settings.schedule.ScheduleSettingsFragment
import info.zalvirex.app_common.presentation.settings.share.CamSharedFragment
import info.zalvirex.app_common.presentation.settings.share.group.GroupSharedFragment
import info.zalvirex.app_common.presentation.settings.timezone.TimezoneFragment
import info.zalvirex.app_common.presentation.tariff.detail.TariffDetailFragment
import info.zalvirex.app_common.presentation.tariff.di.TariffModule
import info.zalvirex.app_common.presentation.tariff.di.TariffScope
import info.zalvirex.app_common.presentation.tariff.list.TariffListFragment
import info.zalvirex.app_common.presentation.tariff.pay.TariffPayFragment

@Module
abstract class CommonFragmentBindingModule {

    /**
     * LaunchModule's bindings exist only inside LaunchFragment's subcomponent; no other injector
     * here lists it.
     */
    @LaunchScope
    @ContributesAndroidInjector(modules = [LaunchModule::class])
    abstract fun launchFragment(): LaunchFragment

    @AuthScope
    @ContributesAndroidInjector(modules = [SignInModule::class])
    abstract fun signInFragment(): SignInFragment

    @AuthScope
    @ContributesAndroidInjector
    abstract fun authFlowFragment(): AuthFlowFragment

    /**
     * SignUpModule is installed here and again for SignUpConfirmationFragment, giving two
     * independent copies of its bindings, so no state passes between the two screens through it.
     */
    @AuthScope
    @ContributesAndroidInjector(modules = [SignUpModule::class])
    abstract fun signUpFragment(): SignUpFragment

    @AuthScope
    @ContributesAndroidInjector
    abstract fun authStartFragment(): AuthStartFragment

    @AuthScope
    @ContributesAndroidInjector
    abstract fun restorePasswordFragment(): RestorePasswordFragment

    @AuthScope
    @ContributesAndroidInjector(modules = [SignUpModule::class])
    abstract fun signUpConfirmationFragment(): SignUpConfirmationFragment

    @AuthScope
    @ContributesAndroidInjector
    abstract fun glAddressesFragment(): GLAddressesFragment

    @MainScope
    @ContributesAndroidInjector
    abstract fun mainFlowFragment(): MainFlowFragment

    @MainScope
    @ContributesAndroidInjector
    abstract fun menuFragment(): MenuFragment

    @MainScope
    @ContributesAndroidInjector
    abstract fun supportFragment(): SupportFragment

    @MainScope
    @ContributesAndroidInjector
    abstract fun groupsFragment(): GroupsFragment

    @MainScope
    @ContributesAndroidInjector
    abstract fun profileFragment(): ProfileFragment

    /**
     * CameraListModule is listed for both camera list fragments; each gets a separate set of its
     * scoped objects.
     */
    @CameraListScope
    @ContributesAndroidInjector(modules = [CameraListModule::class])
    abstract fun cameraListFragment(): CameraListFragment

    @CameraListScope
    @ContributesAndroidInjector(modules = [CameraListModule::class])
    abstract fun groupCameraListFragment(): GroupCameraListFragment

    /**
     * EventsModule is visible only to EventListFragment.
     */
    @EventsScope
    @ContributesAndroidInjector(modules = [EventsModule::class])
    abstract fun eventListFragment(): EventListFragment

    /**
     * This uses CamSettingsScope but not CamSettingsModule: modules follow the method, not the
     * scope annotation, so CamSettingsModule's bindings are not visible to RecordListFragment.
     */
    @CamSettingsScope
    @ContributesAndroidInjector
    abstract fun recordListFragment(): RecordListFragment

    /**
     * GroupsScope also covers GroupSharedFragment further down, even though that fragment comes
     * from the settings share package.
     */
    @GroupsScope
    @ContributesAndroidInjector
    abstract fun editGroupFlowFragment(): EditGroupFlowFragment

    @GroupsScope
    @ContributesAndroidInjector
    abstract fun groupCamerasListFragment(): EditGroupCamerasListFragment

    /**
     * Only three CamSettingsScope injectors install CamSettingsModule (this one,
     * ConfigParameterFragment and TimezoneFragment); the rest rely on the parent graph.
     */
    @CamSettingsScope
    @ContributesAndroidInjector(modules = [CamSettingsModule::class])
    abstract fun camSettingsFragment(): CamSettingsFragment

    @CamSettingsScope
    @ContributesAndroidInjector
    abstract fun camSettingsFlowFragment(): CamSettingsFlowFragment

    @CamSettingsScope
    @ContributesAndroidInjector
    abstract fun notifySettingsFragment(): NotifySettingsFragment

    @CamSettingsScope
    @ContributesAndroidInjector
    abstract fun scheduleSettingsFragment(): ScheduleSettingsFragment

    /**
     * Scoped objects from CamSettingsModule are recreated here rather than shared with
     * CamSettingsFragment's subcomponent.
     */
    @CamSettingsScope
    @ContributesAndroidInjector(modules = [CamSettingsModule::class])
    abstract fun configParameterFragment(): ConfigParameterFragment

    @CamSettingsScope
    @ContributesAndroidInjector(modules = [CamSettingsModule::class])
    abstract fun timezoneFragment(): TimezoneFragment

    @CamSettingsScope
    @ContributesAndroidInjector
    abstract fun camSharedFragment(): CamSharedFragment

    @GroupsScope
    @ContributesAndroidInjector
    abstract fun groupSharedFragment(): GroupSharedFragment

    /**
     * AddCameraModule is installed only for TimezoneCameraFragment; the other AddCameraScope
     * injectors below, AddCameraFlowFragment included, cannot see its bindings.
     */
    @AddCameraScope
    @ContributesAndroidInjector(modules = [AddCameraModule::class])
    abstract fun timezoneCameraFragment(): TimezoneCameraFragment

    /**
     * From here to PaymentMethodFragment each add-camera step gets a module-less subcomponent
     * under the same scope annotation.
     */
    @AddCameraScope
    @ContributesAndroidInjector
    abstract fun addCameraFlowFragment(): AddCameraFlowFragment

    @AddCameraScope
    @ContributesAndroidInjector
    abstract fun infoAddCameraFragment(): InfoAddCameraFragment

    @AddCameraScope
    @ContributesAndroidInjector
    abstract fun serialNumberScanFragment(): SerialNumberScanFragment

    @AddCameraScope
    @ContributesAndroidInjector
    abstract fun serialNumberInputFragment(): SerialNumberInputFragment

    @AddCameraScope
    @ContributesAndroidInjector
    abstract fun nameCameraFragment(): NameCameraFragment

    @AddCameraScope
    @ContributesAndroidInjector
    abstract fun connectCameraFragment(): ConnectCameraFragment

    @AddCameraScope
    @ContributesAndroidInjector
    abstract fun requisitesFragment(): RequisitesFragment

    @AddCameraScope
    @ContributesAndroidInjector
    abstract fun completeAddingCameraFragment(): CompleteAddingCameraFragment

    @AddCameraScope
    @ContributesAndroidInjector
    abstract fun tokenFragment(): TokenFragment

    @AddCameraScope
    @ContributesAndroidInjector
    abstract fun cardFragment(): CardFragment

    @AddCameraScope
    @ContributesAndroidInjector
    abstract fun installationLocationFragment(): InstallationLocationFragment

    @AddCameraScope
    @ContributesAndroidInjector
    abstract fun paymentMethodFragment(): PaymentMethodFragment

    /**
     * LivePlayerModule belongs to this subcomponent alone.
     */
    @LivePlayerScope
    @ContributesAndroidInjector(modules = [LivePlayerModule::class])
    abstract fun livePlayerFragment(): LivePlayerFragment

    /**
     * Empty parentheses mean the same as no arguments: no modules are installed.
     */
    @ArchivePlayerScope
    @ContributesAndroidInjector()
    abstract fun archivePlayerFragment(): ArchivePlayerFragment

    /**
     * BugReportScope is used only by this injector.
     */
    @BugReportScope
    @ContributesAndroidInjector
    abstract fun bugReportFragment(): BugReportFragment

    /**
     * The method name differs from the fragment type; Dagger uses it only to name the generated
     * subcomponent class, so renaming it changes generated names, not injection.
     */
    @PTScope
    @ContributesAndroidInjector()
    abstract fun redirectPTSettingsFragment(): PTSettingsFragment

    @ChangePasswordScope
    @ContributesAndroidInjector()
    abstract fun changePasswordFragment(): ChangePasswordFragment

    /**
     * PaymentModule is listed for three of the seven PaymentScope injectors (this one,
     * PaymentFragment and PaymentCheckDetailFragment); the others lack its bindings.
     */
    @PaymentScope
    @ContributesAndroidInjector(modules = [PaymentModule::class])
    abstract fun paymentCardListFragment(): PaymentCardListFragment

    @PaymentScope
    @ContributesAndroidInjector(modules = [PaymentModule::class])
    abstract fun paymentFragment(): PaymentFragment

    /**
     * StatusCheckFragment shares the PaymentScope annotation but not PaymentModule.
     */
    @PaymentScope
    @ContributesAndroidInjector()
    abstract fun statusCheckFragment(): StatusCheckFragment

    @PaymentScope
    @ContributesAndroidInjector(modules = [PaymentModule::class])
    abstract fun paymentCheckDetailFragment(): PaymentCheckDetailFragment

    @PaymentScope
    @ContributesAndroidInjector()
    abstract fun choicePaymentFragment(): ChoicePaymentTariffFragment

    @PaymentScope
    @ContributesAndroidInjector
    abstract fun paymentCheckListFragment(): PaymentCheckListFragment

    @PaymentScope
    @ContributesAndroidInjector
    abstract fun requestBillFragment(): RequestBillFragment

    /**
     * TariffModule is installed only for TariffPayFragment; the other TariffScope injectors depend
     * on the parent graph.
     */
    @TariffScope
    @ContributesAndroidInjector(modules = [TariffModule::class])
    abstract fun tariffPayFragment(): TariffPayFragment

    /**
     * This fragment comes from the billing management package but is injected under TariffScope,
     * like BillingCameraListFragment at the end.
     */
    @TariffScope
    @ContributesAndroidInjector()
    abstract fun statusCameraBillingFragment(): StatusCameraBillingFragment

    /**
     * The "get" prefix has no meaning to Dagger; only the return type selects which fragment is
     * injected.
     */
    @TariffScope
    @ContributesAndroidInjector()
    abstract fun getTariffDetailFragment(): TariffDetailFragment

    @TariffScope
    @ContributesAndroidInjector()
    abstract fun tariffListFragment(): TariffListFragment

    /**
     * As with every injector here, the scope on this method has to differ from any scope on the
     * component that installs this module or its ancestors, or Dagger rejects the graph.
     */
    @TariffScope
    @ContributesAndroidInjector
    abstract fun billingCameraListFragment(): BillingCameraListFragment
}
