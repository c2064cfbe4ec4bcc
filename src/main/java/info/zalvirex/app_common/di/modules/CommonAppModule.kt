/*
 * Supplies app-wide Dagger bindings: the application Context, a package name under a @Named key,
 * preference-backed storages, statistics, the logout router, a file system and two hot RxJava
 * subjects that act as shared event channels between whoever injects them.
 */
package info.zalvirex.app_common.di.modules

import android.content.Context

import dagger.Module
import dagger.Provides

import info.zalvirex.app_common.app.CommonApp
import info.zalvirex.app_common.domain.repositories.bugshaker.filesystem.FileSystem
import info.zalvirex.app_common.domain.repositories.bugshaker.filesystem.IFileSystem
import info.zalvirex.app_common.presentation.routing.ILogoutRouter
import info.zalvirex.app_common.presentation.routing.LogoutRouter
import info.zalvirex.app_common.statistics.AttrsGenerator
import info.zalvirex.app_common.statistics.StatService
import info.zalvirex.app_data.storages.PreferencesStepStorage
import info.zalvirex.app_data.storages.PreferencesStorage
import info.zalvirex.app_domain.billing.CameraBilling
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.common.IStepStorage
import info.zalvirex.app_domain.common.IStorage
import info.zalvirex.app_domain.user.IUserRepository

import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Named
import javax.inject.Singleton

@Module
class CommonAppModule {

    /**
     * These names are compile-time constants so they can be annotation arguments; a provider and a
     * consumer are matched only when the strings are equal.
     */
    companion object {
        // @Named принимает значение как строку
        const val NAMED_PACKAGE_NAME = "NAMED_PACKAGE_NAME"
        const val NAMED_SUBJECT_CAMERA_BILLING = "NAMED_SUBJECT_CAMERA_BILLING"
        const val NAMED_SUBJECT_CAMERA = "NAMED_SUBJECT_CAMERA"
    }

    @Provides
    fun providesContext(): Context {
        // Unscoped, so it reads CommonApp.instance on every request and depends on that instance
        // existing when a Context is first needed.
        return CommonApp.instance.applicationContext
    }

    @Singleton
    @Provides
    @Named(NAMED_PACKAGE_NAME)
    fun providePackageName(context: Context): String {
        return context.applicationContext.packageName
    }

    @Provides
    fun provideStorage(
        context: Context,
        @Named(NAMED_PACKAGE_NAME) packageName: String
    ): IStorage {
        // Not scoped, unlike the step storage below: each injection site gets its own
        // PreferencesStorage.
        return PreferencesStorage(context, packageName)
    }

    @Provides
    @Singleton
    fun provideStepByStepStorage(
        context: Context,
        @Named(NAMED_PACKAGE_NAME) packageName: String
    ): IStepStorage {
        return PreferencesStepStorage(context, packageName)
    }

    /**
     * IUserRepository is not provided here, so the surrounding graph has to bind it or the
     * component fails to compile.
     */
    @Singleton
    @Provides
    fun attrsBuilder(
        @Named(NAMED_PACKAGE_NAME) packageName: String,
        userRepository: IUserRepository
    ): AttrsGenerator {
        return AttrsGenerator(packageName, userRepository)
    }

    @Singleton
    @Provides
    fun provideStats(
        attrsGenerator: AttrsGenerator
    ): StatService {
        // Singleton, so every consumer shares the one StatService built with the fixed "Логин"
        // argument.
        return StatService(attrsGenerator, "Логин")
    }

    @Singleton
    @Provides
    fun logoutRouter(): ILogoutRouter {
        return LogoutRouter()
    }

    @Singleton
    @Provides
    @Named(NAMED_SUBJECT_CAMERA_BILLING)
    fun publishSubjectCameraBilling(): PublishSubject<CameraBilling> {
        return PublishSubject.create()
    }

    @Singleton
    @Provides
    fun fileSystem(): IFileSystem {
        return FileSystem()
    }

    @Singleton
    @Provides
    @Named(NAMED_SUBJECT_CAMERA)
    fun publishSubjectCamera(): PublishSubject<Camera> {
        // Same shared-subject pattern as the billing one, kept apart from it only by the @Named
        // key.
        return PublishSubject.create()
    }
}
