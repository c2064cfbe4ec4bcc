/*
 * Runs Realm writes for subclasses, wrapping each one in a begin/commit transaction pair on the
 * Realm the caller passes in. The caller also owns and closes that Realm. The one exception is
 * deleteAllRealmData, which opens and closes the default instance itself.
 */
package info.zalvirex.app_data.storages

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmResults

abstract class ABaseLocalStorageRealm {

  /**
   * Defaults to the simple name of the runtime subclass, not of this base class.
   */
  protected var tag: String = javaClass.simpleName

  fun <T : RealmModel> saveChanges(realmObject: T, realm: Realm): T {
    realm.beginTransaction()
    // copyToRealmOrUpdate inserts the object or replaces the stored one with the same primary key.
    // copyFromRealm then returns a detached copy that stays readable after the Realm is closed.
    val realmObjectFrom = realm.copyFromRealm(realm.copyToRealmOrUpdate(realmObject))
    realm.commitTransaction()
    return realmObjectFrom
  }

  fun <T : RealmModel> saveChanges(realmObjects: List<T>, realm: Realm): List<T> {
    realm.beginTransaction()
    val realmObjectsFrom = realm.copyFromRealm(realm.copyToRealmOrUpdate(realmObjects))
    realm.commitTransaction()
    return realmObjectsFrom
  }

  fun <T : RealmModel> delete(realmClass: Class<T>, realm: Realm) {
    realm.beginTransaction()
    realm.delete(realmClass)
    realm.commitTransaction()
  }

  fun <T : RealmModel> delete(realmObjects: RealmResults<T>, realm: Realm) {
    realm.beginTransaction()
    realmObjects.deleteAllFromRealm()
    realm.commitTransaction()
  }

  /**
   * use closes the default instance even when deleting throws.
   */
  fun deleteAllRealmData() = Realm.getDefaultInstance().use { realm ->
    realm.beginTransaction()
    realm.deleteAll()
    realm.commitTransaction()
  }

}
