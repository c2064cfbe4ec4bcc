// Stand-in for Realm (io.realm): in-memory schema model for migrations, not the real library.
package io.realm

/**
 * Moves a store's schema and data from oldVersion to newVersion.
 */
interface RealmMigration {
    fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long)
}
