/*
 * Keeps the user in Realm and mirrors the last value read or written in the in-memory currentUser
 * field. Each operation opens the default Realm inside use, so the instance is closed afterwards,
 * and detaches rows with copyFromRealm before mapping them. Exceptions are reported to Sentry
 * instead of being thrown. A failed read resets the default configuration and wipes the stored
 * data. Three of the four public methods are @Synchronized.
 */
package info.zalvirex.app_data.repositories.realm.storages

import info.zalvirex.app_data.repositories.realm.models.UserRealm
import info.zalvirex.app_data.storages.ABaseLocalStorageRealm
import info.zalvirex.app_data.storages.Migration
import info.zalvirex.app_data.utils.Mappings
import info.zalvirex.app_domain.user.IUserLocalStorage
import info.zalvirex.app_domain.user.User

import io.realm.Realm
import io.realm.RealmConfiguration
import io.sentry.Sentry

class UserLocalStorageRealm : ABaseLocalStorageRealm(),
        IUserLocalStorage {

    private var currentUser: User? = null

    /**
     * A null user is ignored. The cache is updated before the write, so it holds the new user even
     * if saving to Realm fails.
     */
    override fun updateUser(user: User?) {
        if (user == null) return
        currentUser = user
        try {
            Realm.getDefaultInstance().use {
                saveChanges(Mappings.mapToUserRealm(user), it)
            }
        } catch (e: Exception) {
            Sentry.captureException(e)
        }
    }

    @Synchronized
    override fun deleteUserAndAllData() {
        // The cache is cleared first, so it stays empty even when the Realm wipe fails.
        currentUser = null
        try {
            deleteAllRealmData()
        } catch (e: Exception) {
            Sentry.captureException(e)
        }
    }

    @Synchronized
    override fun getCurrentUser(): User? {
        return try {
            Realm.getDefaultInstance().use {
                val result = it.where(UserRealm::class.java)
                        .findFirst() ?: return null
                currentUser = Mappings.mapToUser(it.copyFromRealm(result))
                currentUser
            }
        } catch (e: Exception) {
            Sentry.captureException(e)
            // Unreadable database: switch to a configuration that recreates it and drop stored data
            Realm.setDefaultConfiguration(RealmConfiguration.Builder()
                    .schemaVersion(Migration.VERSION_DB_SCHEMA)
                    .deleteRealmIfMigrationNeeded()
                    .build())
            // The thread already holds this object's lock, and JVM monitors are reentrant, so this
            // synchronized call does not block.
            deleteUserAndAllData()
            null
        }
    }

    /**
     * Does nothing when no user row exists. A null token is stored as an empty string, and the
     * change is saved through updateUser, which opens its own Realm.
     */
    @Synchronized
    override fun updateToken(token: String?) {
        try {
            Realm.getDefaultInstance().use {
                it.where(UserRealm::class.java)
                        .findFirst()
                        ?.let { user -> it.copyFromRealm(user) }
                        ?.let { user ->
                            currentUser = Mappings.mapToUser(user)
                            currentUser?.token = token ?: ""
                            updateUser(currentUser)
                        }
            }
        } catch (e: Exception) {
            Sentry.captureException(e)
        }
    }
}
