// Stand-in for Realm (io.realm): in-memory object store for the JVM, not the real library.
package io.realm

/**
 * Names the store a Realm opens and the schema version it expects.
 */
class RealmConfiguration private constructor(
    val realmFileName: String,
    val schemaVersion: Long,
    val shouldDeleteRealmIfMigrationNeeded: Boolean
) {

    class Builder {
        private var schemaVersion = 0L
        private var deleteRealmIfMigrationNeeded = false

        fun schemaVersion(schemaVersion: Long): Builder {
            require(schemaVersion >= 0) { "Realm schema version numbers must be 0 (zero) or higher. Yours was: $schemaVersion" }
            this.schemaVersion = schemaVersion
            return this
        }

        /**
         * Lets the store be emptied instead of migrated when its schema no longer matches.
         */
        fun deleteRealmIfMigrationNeeded(): Builder {
            deleteRealmIfMigrationNeeded = true
            return this
        }

        /**
         * The real library runs it on a store of an older schema version; the in-memory store is
         * never older than the app that made it, so here there is nothing to run it on.
         */
        @Suppress("UNUSED_PARAMETER")
        fun migration(migration: RealmMigration): Builder = this

        fun build(): RealmConfiguration =
            RealmConfiguration(DEFAULT_REALM_NAME, schemaVersion, deleteRealmIfMigrationNeeded)
    }

    companion object {
        const val DEFAULT_REALM_NAME = "default.realm"
    }
}
