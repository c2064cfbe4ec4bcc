package info.zalvirex.app_data.storages

import io.realm.DynamicRealm
import io.realm.RealmMigration

class Migration : RealmMigration {

  /**
   * Each step matches one exact version and increments it, so steps run in a chain. Starting at 7,
   * the 7, 8, 9 and 10 steps all run in order. Versions 2 to 6 have no steps of their own and go
   * on from the 7 step, which adds the key and field it needs when they are missing.
   */
  override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
    var version = oldVersion
    val schema = realm.schema

    val tools = MigrationTools(schema)

    if (version == 1L) {

      tools.create("UserRealm")
          .addPrimaryKey("login", String::class.java)
          .addField("name", String::class.java, isNullable = true)
          .addField("regDate", String::class.java, isNullable = true)
          .addField("token", String::class.java, isNullable = true)
          .addField("isPayed", Boolean::class.java)
          .addField("isStateSizeVideo", Boolean::class.java)

      version++
    }

    if (version in 2L..6L) version = 7L

    if (version == 7L) {

      tools.create("UserRealm")
          .addPrimaryKey("login", String::class.java)
          .addField("isPayed", Boolean::class.java)
          .removeField("payed")

      version++
    }

    if (version == 8L) {

      tools.create("UserRealm")
          .removeField("isPayed")

      version++
    }

    if (version == 9L) {

      tools.create("UserRealm")
          .addField("isTestAccount", Boolean::class.java)

      version++
    }

    // This is the last step, so it does not increment the version.
    if (version == 10L) {

      tools.create("UserRealm")
          .addField("offerUrl", String::class.java)
    }
  }

  companion object {
    /**
     * Must equal the version reached after the last migration step: 10 plus one.
     */
    const val VERSION_DB_SCHEMA = 11L
  }
}
