// Stand-in for Realm (io.realm): in-memory object store for the JVM, not the real library.
package io.realm

/**
 * Query over the stored objects of one class, in the order they were first stored.
 */
class RealmQuery<E : RealmModel> internal constructor(
    private val realm: Realm,
    private val clazz: Class<E>
) {
    /**
     * The first stored object of the class, or null when there is none.
     */
    fun findFirst(): E? = realm.objectsOf(clazz).firstOrNull()
}
