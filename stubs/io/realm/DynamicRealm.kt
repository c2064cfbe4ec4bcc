// Stand-in for Realm (io.realm): in-memory schema model for migrations, not the real library.
package io.realm

/**
 * Schema-level view of a store used during migration: classes are named by string and objects
 * are field-value maps.
 */
class DynamicRealm internal constructor() {

    internal val objects = HashMap<String, MutableList<DynamicRealmObject>>()

    val schema: RealmSchema = RealmSchema(this)
}
