/*
 * Realm model for a stored user, with login as its primary key and non-null defaults for login and
 * offerUrl.
 */
package info.zalvirex.app_data.repositories.realm.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class UserRealm : RealmObject() {

    @PrimaryKey
    var login: String = ""

    var name: String? = null

    var regDate: String? = null

    var token: String? = null

    var isTestAccount: Boolean = false

    var offerUrl: String = ""
}
