// Stand-in for Realm (io.realm): an in-memory object store for the JVM (no files, no native
// library), with only the calls this project makes; not the real library.
package io.realm

import io.realm.annotations.PrimaryKey
import java.io.Closeable
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.concurrent.locks.ReentrantLock

/**
 * One open instance of a store. Stores live in memory for the life of the process and are shared
 * by every instance opened with the same file name.
 *
 * Objects are kept per class and keyed by their @PrimaryKey field, in the order first stored.
 * Objects returned by where() and copyToRealmOrUpdate() are the stored ("managed") ones;
 * copyFromRealm() gives detached copies. Writes must run between beginTransaction() and
 * commitTransaction(): they go to a working copy that replaces the stored data on commit, and are
 * dropped if the instance is closed first. One write transaction runs at a time per store.
 */
class Realm private constructor(private val store: Store) : Closeable {

    private var closed = false
    private var working: MutableMap<Class<*>, LinkedHashMap<Any, RealmModel>>? = null

    fun beginTransaction() {
        checkOpen()
        check(working == null) { "The Realm is already in a write transaction." }
        store.writeLock.lock()
        working = store.snapshot()
    }

    fun commitTransaction() {
        checkOpen()
        val data = checkNotNull(working) { "Changes cannot be committed without a write transaction." }
        store.replace(data)
        working = null
        store.writeLock.unlock()
    }

    /**
     * Stores a copy of the object, replacing the stored one with the same primary key, and
     * returns the stored copy.
     */
    fun <E : RealmModel> copyToRealmOrUpdate(realmObject: E): E {
        val data = writableData()
        val key = primaryKeyOf(realmObject)
        val stored = copyOf(realmObject)
        data.getOrPut(realmObject.javaClass) { LinkedHashMap() }[key] = stored
        return stored
    }

    fun <E : RealmModel> copyToRealmOrUpdate(objects: Iterable<E>): List<E> =
        objects.map { copyToRealmOrUpdate(it) }

    /**
     * A detached copy that later writes do not change.
     */
    fun <E : RealmModel> copyFromRealm(realmObject: E): E {
        // Any object is copied, managed or not, while Realm throws IllegalArgumentException for an
        // object that is not managed.
        checkOpen()
        return copyOf(realmObject)
    }

    fun <E : RealmModel> copyFromRealm(objects: Iterable<E>): List<E> = objects.map { copyFromRealm(it) }

    fun <E : RealmModel> where(clazz: Class<E>): RealmQuery<E> {
        checkOpen()
        return RealmQuery(this, clazz)
    }

    /**
     * Deletes every stored object of the class.
     */
    fun delete(clazz: Class<out RealmModel>) {
        writableData().remove(clazz)
    }

    /**
     * Deletes every stored object of every class.
     */
    fun deleteAll() {
        writableData().clear()
    }

    /**
     * Closing drops a write transaction that was not committed.
     */
    override fun close() {
        if (closed) return
        if (working != null) {
            working = null
            store.writeLock.unlock()
        }
        closed = true
    }

    internal fun <E : RealmModel> objectsOf(clazz: Class<E>): List<E> {
        checkOpen()
        val data = working ?: store.committed()
        @Suppress("UNCHECKED_CAST")
        return data[clazz]?.values?.toList() as List<E>? ?: emptyList()
    }

    internal fun deleteObjects(objects: Collection<RealmModel>) {
        val data = writableData()
        objects.forEach { obj ->
            data[obj.javaClass]?.values?.removeIf { it === obj }
        }
    }

    private fun writableData(): MutableMap<Class<*>, LinkedHashMap<Any, RealmModel>> {
        checkOpen()
        return working
            ?: throw IllegalStateException("Cannot modify managed objects outside of a write transaction.")
    }

    /**
     * Only closing is checked, while Realm also throws when an instance is used on a thread other
     * than the one that opened it.
     */
    private fun checkOpen() {
        check(!closed) { "This Realm instance has already been closed, making it unusable." }
    }

    internal class Store(var schemaVersion: Long) {
        val writeLock = ReentrantLock()
        private var data: MutableMap<Class<*>, LinkedHashMap<Any, RealmModel>> = HashMap()

        @Synchronized
        fun committed(): Map<Class<*>, LinkedHashMap<Any, RealmModel>> = data

        @Synchronized
        fun snapshot(): MutableMap<Class<*>, LinkedHashMap<Any, RealmModel>> =
            data.mapValuesTo(HashMap()) { LinkedHashMap(it.value) }

        @Synchronized
        fun replace(newData: MutableMap<Class<*>, LinkedHashMap<Any, RealmModel>>) {
            data = newData
        }
    }

    companion object {
        private val stores = HashMap<String, Store>()
        private var defaultConfiguration: RealmConfiguration? = null

        @JvmStatic
        @Synchronized
        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            defaultConfiguration = configuration
        }

        /**
         * Opens the default store; without a configuration set, a default one (schema version 0)
         * is used. A store cannot be opened with a lower schema version than it already has.
         */
        @JvmStatic
        @Synchronized
        fun getDefaultInstance(): Realm {
            // Realm throws here unless Realm.init has run, since that call sets the default
            // configuration; this stub builds a default configuration itself.
            val configuration = defaultConfiguration
                ?: RealmConfiguration.Builder().build().also { defaultConfiguration = it }
            val store = stores.getOrPut(configuration.realmFileName) { Store(configuration.schemaVersion) }
            require(configuration.schemaVersion >= store.schemaVersion) {
                "Provided schema version ${configuration.schemaVersion} is less than last set version ${store.schemaVersion}."
            }
            // A higher version is only recorded: no migration runs and
            // shouldDeleteRealmIfMigrationNeeded is never read, so stored objects stay as they
            // are.
            store.schemaVersion = configuration.schemaVersion
            return Realm(store)
        }

        private fun fieldsOf(clazz: Class<*>): List<Field> {
            val fields = mutableListOf<Field>()
            var current: Class<*>? = clazz
            while (current != null && current != RealmObject::class.java && current != Any::class.java) {
                current.declaredFields
                    .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) }
                    .forEach {
                        it.isAccessible = true
                        fields += it
                    }
                current = current.superclass
            }
            return fields
        }

        private fun primaryKeyOf(realmObject: RealmModel): Any {
            val field = fieldsOf(realmObject.javaClass).firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }
                ?: throw IllegalArgumentException(
                    "A RealmObject with no @PrimaryKey cannot be updated: ${realmObject.javaClass.simpleName}"
                )
            return field.get(realmObject)
                ?: throw IllegalArgumentException("Primary key field '${field.name}' cannot be null.")
        }

        private fun <E : RealmModel> copyOf(realmObject: E): E {
            val constructor = realmObject.javaClass.getDeclaredConstructor().apply { isAccessible = true }
            val copy = constructor.newInstance()
            // Field values are copied by reference, so linked objects and lists stay shared with
            // the source, while Realm copies linked objects into the store too.
            fieldsOf(realmObject.javaClass).forEach { it.set(copy, it.get(realmObject)) }
            return copy
        }
    }
}
