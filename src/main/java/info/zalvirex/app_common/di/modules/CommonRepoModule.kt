/*
 * Binds each domain repository interface to its data implementation as a singleton. Each one is
 * built from a REST API wrapper and, for most, a local storage. The included
 * CommonLocalStorageModule and CommonRestModule supply those inputs, so installing this module
 * brings them along. The bug report repository is the only optional binding: it is null whenever
 * CommonRestModule yields no bug report API.
 */
package info.zalvirex.app_common.di.modules

import dagger.Module
import dagger.Provides

import info.zalvirex.app_common.domain.repositories.auth.AuthRepository
import info.zalvirex.app_common.domain.repositories.banners.BannersRepository
import info.zalvirex.app_data.AppConfiguration
import info.zalvirex.app_data.repositories.BillingRepository
import info.zalvirex.app_data.repositories.BugReportRepository
import info.zalvirex.app_data.repositories.CameraRepository
import info.zalvirex.app_data.repositories.FeedBackRepository
import info.zalvirex.app_data.repositories.GroupRepository
import info.zalvirex.app_data.repositories.UserRepository
import info.zalvirex.app_data.repositories.rest.api.IAuthRestApi
import info.zalvirex.app_data.repositories.rest.api.IBannersRestApi
import info.zalvirex.app_data.repositories.rest.api.IBillingRestApi
import info.zalvirex.app_data.repositories.rest.api.IBugReportApi
import info.zalvirex.app_data.repositories.rest.api.ICameraRestApi
import info.zalvirex.app_data.repositories.rest.api.IFeedBackRestApi
import info.zalvirex.app_data.repositories.rest.api.IGroupRestApi
import info.zalvirex.app_data.repositories.rest.api.IUserRestApi
import info.zalvirex.app_domain.auth.IAuthRepository
import info.zalvirex.app_domain.banners.IBannersRepository
import info.zalvirex.app_domain.billing.IBillingRepository
import info.zalvirex.app_domain.bugreport.IBugReportRepository
import info.zalvirex.app_domain.cameras.ICameraRepository
import info.zalvirex.app_domain.common.IStepStorage
import info.zalvirex.app_domain.common.IStorage
import info.zalvirex.app_domain.feedback.IFeedBackRepository
import info.zalvirex.app_domain.group.IGroupRepository
import info.zalvirex.app_domain.user.IUserLocalStorage
import info.zalvirex.app_domain.user.IUserRepository

import javax.inject.Singleton

@Module(includes = [CommonLocalStorageModule::class, CommonRestModule::class])
class CommonRepoModule {

    /**
     * When restApi is null, which happens when the bug report URL is missing or blank, this
     * returns null instead of building a repository. Injection sites must therefore accept
     * IBugReportRepository?.
     */
    @Provides
    @Singleton
    fun bugReportRepository(
        restApi: IBugReportApi?,
        userRepository: IUserRepository
    ): IBugReportRepository? = restApi?.let { BugReportRepository(restApi, userRepository) }

    /**
     * Takes IStepStorage rather than IStorage. The constructor expects the storage before the API,
     * the reverse of the parameter order here.
     */
    @Provides
    @Singleton
    fun feedBackRepository(
        restApi: IFeedBackRestApi,
        storage: IStepStorage
    ): IFeedBackRepository = FeedBackRepository(storage, restApi)

    /**
     * Also needs AppConfiguration, which is passed last. This same IUserRepository singleton is
     * the one bugReportRepository receives.
     */
    @Provides
    @Singleton
    fun userRepository(
        localStorage: IUserLocalStorage,
        restApi: IUserRestApi,
        storage: IStorage,
        appConfiguration: AppConfiguration
    ): IUserRepository =
        UserRepository(localStorage, restApi, storage, appConfiguration)

    /**
     * AuthRepository takes the API first, then the user local storage, then the general storage,
     * which differs from the parameter order here.
     */
    @Provides
    @Singleton
    fun authRepository(
        localStorage: IUserLocalStorage,
        restApi: IAuthRestApi,
        storage: IStorage
    ): IAuthRepository =
        AuthRepository(restApi, localStorage, storage)

    @Provides
    @Singleton
    fun cameraRepository(restApi: ICameraRestApi, storage: IStorage): ICameraRepository =
        CameraRepository(
            restApi,
            storage
        )

    @Provides
    @Singleton
    fun billingRepository(restApi: IBillingRestApi, storage: IStorage): IBillingRepository =
        BillingRepository(
            restApi,
            storage
        )

    /**
     * The group and banner repositories need no local storage, only their REST API.
     */
    @Provides
    @Singleton
    fun groupRepository(restApi: IGroupRestApi): IGroupRepository = GroupRepository(restApi)

    @Provides
    @Singleton
    fun bannersRepository(restApi: IBannersRestApi): IBannersRepository = BannersRepository(restApi)

}
