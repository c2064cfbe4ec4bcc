/*
 * Checks that Migration brings a user table built on a schema of an early version up to
 * Migration.VERSION_DB_SCHEMA, using a DynamicRealm.
 */
package info.zalvirex.app_data.storages

import android.app.Application
import io.realm.DynamicRealm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MigrationTest {

    @Test
    fun aStoreOfVersionsTwoToSixGetsTheLaterFields() {
        val realm = DynamicRealm()
        realm.schema.create("UserRealm")
            .addField("login", String::class.java).addPrimaryKey("login")
            .addField("token", String::class.java)
            .addField("payed", Boolean::class.java)

        // Migrating from version 3 must keep login, add isTestAccount and offerUrl, and leave
        // neither payed nor isPayed on the table.
        Migration().migrate(realm, 3L, Migration.VERSION_DB_SCHEMA)

        val user = realm.schema["UserRealm"]!!
        assertEquals(
            listOf(true, true, true, false, false),
            listOf("login", "isTestAccount", "offerUrl", "payed", "isPayed").map(user::hasField)
        )
    }
}
