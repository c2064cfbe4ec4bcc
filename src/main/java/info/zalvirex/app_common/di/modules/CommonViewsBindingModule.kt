/*
 * Registers views with dagger-android, so each listed type gets its own generated subcomponent
 * that can inject its fields. Dagger reads the annotations on the abstract methods and never calls
 * them. The scope on each method becomes the scope of that subcomponent, and the listed modules
 * are installed only there.
 */
package info.zalvirex.app_common.di.modules

import dagger.Module
import dagger.android.ContributesAndroidInjector

import info.zalvirex.app_common.presentation.common.CallSupportView
import info.zalvirex.app_common.presentation.common.InputShareCameraView
import info.zalvirex.app_common.presentation.groups.GroupItemView
import info.zalvirex.app_common.presentation.groups.di.GroupsScope
import info.zalvirex.app_common.presentation.main.cameras.detail.live.LiveCameraListItemView
import info.zalvirex.app_common.presentation.main.cameras.list.CameraListItemView
import info.zalvirex.app_common.presentation.main.cameras.list.di.CameraListModule
import info.zalvirex.app_common.presentation.main.cameras.list.di.CameraListScope
import info.zalvirex.app_common.presentation.main.cameras.list.order.AnotherCamOrderView
import info.zalvirex.app_common.presentation.main.cameras.list.order.CamOrderView
import info.zalvirex.app_common.presentation.main.cameras.players.archive.ArchivePlayerFrame
import info.zalvirex.app_common.presentation.main.cameras.players.archive.di.ArchivePlayerModule
import info.zalvirex.app_common.presentation.main.cameras.players.archive.di.ArchivePlayerScope
import info.zalvirex.app_common.presentation.main.cameras.players.live.LivePlayerFrame
import info.zalvirex.app_common.presentation.main.cameras.players.live.di.LivePlayerModule
import info.zalvirex.app_common.presentation.main.cameras.players.live.di.LivePlayerScope
import info.zalvirex.app_common.presentation.main.di.MainScope
import info.zalvirex.app_common.presentation.settings.di.CamSettingsModule
import info.zalvirex.app_common.presentation.settings.di.CamSettingsScope

@Module
abstract class CommonViewsBindingModule {

    /**
     * LivePlayerModule is installed here and again for LiveCameraListItemView. Each gets its own
     * LivePlayerScope subcomponent, so the two views do not share scoped instances.
     */
    @ContributesAndroidInjector(
        modules = [
            LivePlayerModule::class
        ]
    )
    @LivePlayerScope
    abstract fun livePlayerFrame(): LivePlayerFrame

    @ContributesAndroidInjector(
        modules = [
            ArchivePlayerModule::class
        ]
    )
    @ArchivePlayerScope
    abstract fun archivePlayerFrame(): ArchivePlayerFrame

    @ContributesAndroidInjector(
        modules = [
            LivePlayerModule::class
        ]
    )
    @LivePlayerScope
    abstract fun liveCameraListItemView(): LiveCameraListItemView

    /**
     * Has no modules of its own, so everything it injects must come from the parent component or
     * be constructor-injectable. CamOrderView below is set up the same way.
     */
    @ContributesAndroidInjector
    @CameraListScope
    abstract fun anotherCamOrderView(): AnotherCamOrderView

    /**
     * CameraListModule is installed only for this view, not for the two order views that also use
     * CameraListScope.
     */
    @ContributesAndroidInjector(
            modules = [
                CameraListModule::class
            ]
    )
    @CameraListScope
    abstract fun cameraListItemView(): CameraListItemView

    @ContributesAndroidInjector
    @MainScope
    abstract fun callSupportView(): CallSupportView

    @ContributesAndroidInjector
    @CameraListScope
    abstract fun camOrderView(): CamOrderView

    @ContributesAndroidInjector
    @GroupsScope
    abstract fun groupItemView(): GroupItemView

    /**
     * This is the only view in CamSettingsScope, so CamSettingsModule's bindings reach this
     * subcomponent alone.
     */
    @ContributesAndroidInjector(modules = [CamSettingsModule::class])
    @CamSettingsScope
    abstract fun inputShareCameraView(): InputShareCameraView

}
