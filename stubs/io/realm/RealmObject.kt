// Stand-in for Realm (io.realm): in-memory object store for the JVM, not the real library.
package io.realm

/**
 * Base class for stored model classes. Subclasses need a no-argument constructor, since the
 * store copies objects field by field.
 */
abstract class RealmObject : RealmModel
