/*
 * Checks the Realm-backed user storage. Users are stored one row per login, and the first stored
 * login is read back as the current user. A token update rewrites that user, and deleting removes
 * everything. Fresh instances are used for reading, to show that the data lives in the store
 * rather than in the object.
 */
package info.zalvirex.app_data.repositories.realm.storages

import info.zalvirex.app_domain.user.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test

/**
 * Runs against the in-memory Realm stand-in.
 */
class UserLocalStorageRealmTest {

    private val storage = UserLocalStorageRealm()

    @Before
    fun clean() {
        // A new instance reads back what another wrote, so the store is shared and each test must
        // start by emptying it.
        storage.deleteUserAndAllData()
    }

    @Test
    fun storedUserIsReadBackWithoutOperatorId() {
        assertNull(storage.getCurrentUser())

        storage.updateUser(User(login = "79001234567", name = "Ann", token = "t1", operatorId = 5,
            isTestAccount = true, offerUrl = "https://offer"))

        val user = UserLocalStorageRealm().getCurrentUser()
        // operatorId is not kept: 5 was stored, but null is read back while every other field
        // round-trips.
        assertEquals(User(login = "79001234567", name = "Ann", token = "t1", operatorId = null,
            isTestAccount = true, offerUrl = "https://offer"), user)
    }

    @Test
    fun sameLoginReplacesTheRowAndFirstStoredLoginIsCurrent() {
        storage.updateUser(User(login = "first", token = "a"))
        storage.updateUser(User(login = "second", token = "b"))
        storage.updateUser(User(login = "first", token = "c"))
        // A null user changes nothing; "first" was stored before "second", so its replaced row
        // with token c is current.
        storage.updateUser(null)

        assertEquals(User(login = "first", token = "c"), storage.getCurrentUser())
    }

    @Test
    fun tokenUpdateRewritesStoredUserAndNullBecomesEmpty() {
        // With no stored user, a token update has nothing to rewrite and stores nothing.
        storage.updateToken("ignored without a user")
        assertNull(storage.getCurrentUser())

        storage.updateUser(User(login = "u", name = "N", token = "old"))
        // A null token is stored as the empty string, as the comparison with token "" shows.
        storage.updateToken(null)
        assertEquals(User(login = "u", name = "N", token = ""), UserLocalStorageRealm().getCurrentUser())

        storage.deleteUserAndAllData()
        assertNull(storage.getCurrentUser())
    }
}
