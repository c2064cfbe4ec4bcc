// Stand-in for Realm (io.realm): in-memory schema model for migrations, not the real library.
package io.realm

/**
 * The classes of a DynamicRealm, by name.
 */
class RealmSchema internal constructor(private val realm: DynamicRealm) {

    private val classes = LinkedHashMap<String, RealmObjectSchema>()

    /**
     * The schema of the class, or null when there is no such class.
     */
    operator fun get(className: String): RealmObjectSchema? = classes[className]

    /**
     * Takes any name here, while Realm throws for an empty or too long class name.
     */
    fun create(className: String): RealmObjectSchema {
        require(!classes.containsKey(className)) { "Class already exists: $className" }
        return RealmObjectSchema(className, realm).also { classes[className] = it }
    }

    fun contains(className: String): Boolean = classes.containsKey(className)

    /**
     * Removes the class together with its objects.
     */
    fun remove(className: String) {
        require(classes.remove(className) != null) { "Cannot remove non-existing class '$className'" }
        realm.objects.remove(className)
    }
}
