/*
 * Binds IUserLocalStorage to one Realm-based UserLocalStorageRealm per component, created on first
 * request and shared by every consumer.
 */
package info.zalvirex.app_common.di.modules

import dagger.Module
import dagger.Provides

import info.zalvirex.app_data.repositories.realm.storages.UserLocalStorageRealm
import info.zalvirex.app_domain.user.IUserLocalStorage

import javax.inject.Singleton

@Module
class CommonLocalStorageModule {

    @Singleton
    @Provides
    fun userLocalStorage(): IUserLocalStorage {
        return UserLocalStorageRealm()
    }
}
