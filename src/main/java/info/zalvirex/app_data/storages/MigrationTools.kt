/*
 * Edits one Realm class schema at a time during a migration. create selects an existing class, or
 * makes a new one, into objSchema, and each later add or remove call acts on that selection and
 * returns this, so steps chain. Most calls first check whether the field or key already exists, so
 * a step run against a schema that already has it changes nothing. Call create before the field
 * methods: with no selection, most of them skip silently.
 */
package info.zalvirex.app_data.storages

import info.zalvirex.app_data.logging.Log
import io.realm.FieldAttribute
import io.realm.RealmObjectSchema
import io.realm.RealmSchema

class MigrationTools(var schema: RealmSchema) {

  /**
   * Null before create, after create(name, false) finds no class, or after the selected class is
   * removed.
   */
  private var objSchema: RealmObjectSchema? = null


  fun create(className: String): MigrationTools {
    return create(className, true)
  }

  /**
   * When isCreateIfNotFound is false and the class is missing, objSchema becomes null and later
   * calls skip.
   */
  fun create(className: String, isCreateIfNotFound: Boolean): MigrationTools {
    objSchema = schema[className]
    if (objSchema == null && isCreateIfNotFound) {
      objSchema = schema.create(className)
      log("create: $className")
    }
    return this
  }

  fun addPrimaryKey(
      fieldName: String, fieldType: Class<*>,
      needRemoveOldPrimaryKey: Boolean = false
  ): MigrationTools {
    // With no key yet, the field is added as a required primary key. Otherwise the old key is
    // swapped out.
    if (objSchema == null || objSchema?.hasPrimaryKey() == false) {
      addField(fieldName, fieldType, false, true, FieldAttribute.PRIMARY_KEY)
    } else {
      // Checked before the old key is removed, so values are only copied into a field that is new.
      val hasField = objSchema?.hasField(fieldName) ?: false
      objSchema?.primaryKey?.let { oldPrimaryKey ->
        removePrimaryKey()
        if (!hasField) {
          // Each row's old key value is copied into the new field. String fields take toString,
          // with null giving "". Int fields take an Int as is, narrow a Long (42L gives 42) and
          // parse a String ("17" gives 17). Anything else gets a random number in 1..9999999. For
          // other field types nothing is copied.
          objSchema?.addField(fieldName, fieldType)?.transform { obj ->
            when (fieldType.simpleName) {
              "String" -> {
                obj.setString(fieldName, (obj.get<Any?>(oldPrimaryKey) ?: "").toString())
              }
              "Int", "int", "Integer" -> {
                obj.setInt(
                    fieldName,
                    when (val fieldValue = obj.get<Any?>(oldPrimaryKey)) {
                      is Int -> fieldValue
                      is Long -> fieldValue.toInt()
                      is String -> fieldValue.toInt()
                      else -> (1..9999999).random()
                    }
                )
              }
            }
          }
        }
        // The new field becomes the key and is made required. The old key field stays unless
        // needRemoveOldPrimaryKey is set.
        objSchema?.addPrimaryKey(fieldName)
        objSchema?.let {
          if (!it.isRequired(fieldName)) {
            it.setRequired(fieldName, true)
          }
        }
        if (needRemoveOldPrimaryKey) {
          removeField(oldPrimaryKey)
        }
      }
    }
    return this
  }

  fun removePrimaryKey(): MigrationTools {
    if (objSchema != null && objSchema?.hasPrimaryKey() == true) {
      objSchema?.removePrimaryKey()
      log("removePrimaryKey: ${objSchema?.className}")
    }
    return this
  }

  fun addField(
      fieldName: String, fieldType: Class<*>,
      isNullable: Boolean = false,
      isRequired: Boolean = false,
      vararg attributes: FieldAttribute
  ): MigrationTools {
    // Nullable and required flags apply only to a newly added field. An existing field is left
    // unchanged.
    if (objSchema?.hasField(fieldName) == false) {
      objSchema?.addField(fieldName, fieldType, *attributes)
      if (isNullable) {
        objSchema?.let { if (!it.isNullable(fieldName)) it.setNullable(fieldName, true) }
      }
      if (isRequired) {
        objSchema?.let { if (!it.isRequired(fieldName)) it.setRequired(fieldName, true) }
      }
      log("${objSchema?.className}.addField: $fieldName [Type: $fieldType]")
    }
    return this
  }

  fun addRealmField(fieldName: String, fieldType: String): MigrationTools {
    if (objSchema?.hasField(fieldName) == false) {
      // The target class is looked up by name in the whole schema.
      objSchema?.addRealmObjectField(fieldName, schema[fieldType])
      log("${objSchema?.className}.addRealmField: $fieldName [Type: $fieldType]")
    }
    return this
  }

  fun addRealmList(realmListFieldName: String, realmListItemClassName: String): MigrationTools {
    if (objSchema?.hasField(realmListFieldName) == false) {
      val realmItemClass = schema[realmListItemClassName]
      objSchema?.addRealmListField(realmListFieldName, realmItemClass)
    }
    return this
  }

  fun addRealmList(realmListFieldName: String, fieldType: Class<*>): MigrationTools {
    if (objSchema?.hasField(realmListFieldName) == false) {
      objSchema?.addRealmListField(realmListFieldName, fieldType)
    }
    return this
  }

  fun removeField(fieldName: String): MigrationTools {
    if (objSchema == null || objSchema?.hasField(fieldName) == true) {
      objSchema?.removeField(fieldName)
      log("${objSchema?.className}.removeField: $fieldName")
    }
    return this
  }

  /**
   * Removes the class from the whole schema and clears the selection if that class was the
   * selected one.
   */
  fun remove(className: String): MigrationTools {
    val currentObjSchemaName = objSchema?.className
    if (schema.contains(className)) {
      schema.remove(className)
      log("remove: $className")
    }
    if (currentObjSchemaName != null && currentObjSchemaName == className) {
      objSchema = null
    }
    return this
  }


  /**
   * Removes the selected class, or does nothing when none is selected.
   */
  fun remove(): MigrationTools {
    objSchema?.run {
      val className = this.className
      remove(className)
    }
    return this
  }

  companion object {
    fun log(message: String) {
      Log.d("MIGRATION", message)
    }
  }
}
