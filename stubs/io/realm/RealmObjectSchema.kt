// Stand-in for Realm (io.realm): in-memory schema model for migrations, not the real library.
package io.realm

/**
 * The fields of one class of a DynamicRealm. Adding or removing a field also adds or removes its
 * value on every stored object of the class.
 */
class RealmObjectSchema internal constructor(
    val className: String,
    private val realm: DynamicRealm
) {

    /**
     * Applied to each stored object of a class by transform().
     */
    fun interface Function {
        fun apply(obj: DynamicRealmObject)
    }

    private class FieldInfo(val type: Class<*>?, var nullable: Boolean)

    private val fields = LinkedHashMap<String, FieldInfo>()
    private var primaryKeyField: String? = null

    /**
     * The name of the primary key field; throws when the class has none.
     */
    val primaryKey: String
        get() = primaryKeyField ?: throw IllegalStateException("$className doesn't have a primary key.")

    fun hasField(fieldName: String): Boolean = fields.containsKey(fieldName)

    fun hasPrimaryKey(): Boolean = primaryKeyField != null

    /**
     * Adds a field of a plain type. Primitive types are required, other types nullable.
     */
    fun addField(fieldName: String, fieldType: Class<*>, vararg attributes: FieldAttribute): RealmObjectSchema {
        require(!hasField(fieldName)) { "Field already exists in '$className': $fieldName" }
        // Any class is taken as the field type and the name is not checked, while Realm throws
        // IllegalArgumentException for an empty or over-long name and for a type it cannot store.
        fields[fieldName] = FieldInfo(fieldType, nullable = !fieldType.isPrimitive)
        objects().forEach { it.values[fieldName] = defaultValue(fieldName) }
        if (FieldAttribute.PRIMARY_KEY in attributes) {
            addPrimaryKey(fieldName)
        }
        return this
    }

    fun addRealmObjectField(fieldName: String, objectSchema: RealmObjectSchema?): RealmObjectSchema =
        addLinkField(fieldName, objectSchema)

    fun addRealmListField(fieldName: String, objectSchema: RealmObjectSchema?): RealmObjectSchema =
        addLinkField(fieldName, objectSchema)

    fun addRealmListField(fieldName: String, primitiveType: Class<*>): RealmObjectSchema {
        require(!hasField(fieldName)) { "Field already exists in '$className': $fieldName" }
        fields[fieldName] = FieldInfo(primitiveType, nullable = false)
        objects().forEach { it.values[fieldName] = mutableListOf<Any?>() }
        return this
    }

    fun removeField(fieldName: String): RealmObjectSchema {
        require(hasField(fieldName)) { "Field does not exist in '$className': $fieldName" }
        fields.remove(fieldName)
        if (primaryKeyField == fieldName) primaryKeyField = null
        objects().forEach { it.values.remove(fieldName) }
        return this
    }

    fun addPrimaryKey(fieldName: String): RealmObjectSchema {
        require(hasField(fieldName)) { "Field does not exist in '$className': $fieldName" }
        check(primaryKeyField == null) { "$className already has a primary key: $primaryKeyField" }
        // Values already stored in the field are not checked, while Realm refuses to make a field
        // holding duplicate values the primary key.
        primaryKeyField = fieldName
        return this
    }

    fun removePrimaryKey(): RealmObjectSchema {
        check(primaryKeyField != null) { "$className doesn't have a primary key." }
        primaryKeyField = null
        return this
    }

    fun isRequired(fieldName: String): Boolean = !field(fieldName).nullable

    fun isNullable(fieldName: String): Boolean = field(fieldName).nullable

    /**
     * Making a field required replaces null values on stored objects with the type's default.
     */
    fun setRequired(fieldName: String, required: Boolean): RealmObjectSchema {
        field(fieldName).nullable = !required
        if (required) {
            objects().forEach { if (it.values[fieldName] == null) it.values[fieldName] = defaultValue(fieldName) }
        }
        return this
    }

    fun setNullable(fieldName: String, nullable: Boolean): RealmObjectSchema = setRequired(fieldName, !nullable)

    /**
     * Runs the function on every stored object of the class.
     */
    fun transform(function: Function): RealmObjectSchema {
        objects().toList().forEach { function.apply(it) }
        return this
    }

    private fun addLinkField(fieldName: String, objectSchema: RealmObjectSchema?): RealmObjectSchema {
        requireNotNull(objectSchema) { "The linked class does not exist." }
        require(!hasField(fieldName)) { "Field already exists in '$className': $fieldName" }
        fields[fieldName] = FieldInfo(null, nullable = true)
        objects().forEach { it.values[fieldName] = null }
        return this
    }

    private fun field(fieldName: String): FieldInfo =
        fields[fieldName] ?: throw IllegalArgumentException("Field does not exist in '$className': $fieldName")

    private fun objects(): List<DynamicRealmObject> = realm.objects[className].orEmpty()

    private fun defaultValue(fieldName: String): Any? {
        val info = field(fieldName)
        if (info.nullable) return null
        return when (info.type) {
            java.lang.Boolean.TYPE, java.lang.Boolean::class.java -> false
            java.lang.Integer.TYPE, java.lang.Integer::class.java -> 0
            java.lang.Long.TYPE, java.lang.Long::class.java -> 0L
            java.lang.Short.TYPE, java.lang.Short::class.java -> 0.toShort()
            java.lang.Byte.TYPE, java.lang.Byte::class.java -> 0.toByte()
            java.lang.Float.TYPE, java.lang.Float::class.java -> 0f
            java.lang.Double.TYPE, java.lang.Double::class.java -> 0.0
            String::class.java -> ""
            else -> null
        }
    }
}
