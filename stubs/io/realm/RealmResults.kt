// Stand-in for Realm (io.realm): in-memory object store for the JVM, not the real library.
package io.realm

/**
 * A fixed list of stored objects that can be removed from their Realm together.
 */
class RealmResults<E : RealmModel> internal constructor(
    private val realm: Realm,
    private val items: List<E>
) : AbstractList<E>() {

    override val size: Int get() = items.size

    override fun get(index: Int): E = items[index]

    /**
     * Deletes these objects from the Realm; must run inside a write transaction. Returns true when
     * there was something to delete.
     */
    fun deleteAllFromRealm(): Boolean {
        // This list keeps its items after the delete, unlike Realm's live results, which become
        // empty.
        realm.deleteObjects(items)
        return items.isNotEmpty()
    }
}
