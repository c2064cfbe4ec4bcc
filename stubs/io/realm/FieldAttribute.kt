// Stand-in for Realm (io.realm): in-memory schema model for migrations, not the real library.
package io.realm

/**
 * Extra properties a field can be given when it is added to a schema.
 */
enum class FieldAttribute {
    /**
     * Realm also has INDEXED and REQUIRED.
     */
    PRIMARY_KEY
}
