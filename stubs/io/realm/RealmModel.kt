// Stand-in for Realm (io.realm): in-memory object store for the JVM, not the real library.
package io.realm

/**
 * Marks a class whose objects can be stored in a Realm.
 */
interface RealmModel
