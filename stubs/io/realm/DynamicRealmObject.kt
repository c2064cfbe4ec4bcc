// Stand-in for Realm (io.realm): in-memory schema model for migrations, not the real library.
package io.realm

/**
 * One stored object of a DynamicRealm, read and written by field name. Only fields of its class's
 * schema can be used.
 */
class DynamicRealmObject internal constructor(
    private val objectSchema: RealmObjectSchema,
    internal val values: MutableMap<String, Any?> = HashMap()
) {

    @Suppress("UNCHECKED_CAST")
    fun <E> get(fieldName: String): E {
        checkField(fieldName)
        return values[fieldName] as E
    }

    fun setString(fieldName: String, value: String?) {
        checkField(fieldName)
        require(value != null || objectSchema.isNullable(fieldName)) { "Field '$fieldName' is required." }
        values[fieldName] = value
    }

    fun setInt(fieldName: String, value: Int) {
        // Only the field's existence is checked, while Realm also throws when the field does not
        // hold integers or is the primary key.
        checkField(fieldName)
        values[fieldName] = value
    }

    private fun checkField(fieldName: String) {
        require(objectSchema.hasField(fieldName)) {
            "Class '${objectSchema.className}' has no field named '$fieldName'."
        }
    }
}
