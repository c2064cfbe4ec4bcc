/*
 * Turns share requests into key/value maps with snake_case names, and converts users between the
 * domain and Realm models. Both share maps start from the same private base map and differ only in
 * the key used for isAccessRename.
 */
package info.zalvirex.app_data.utils

import info.zalvirex.app_data.repositories.realm.models.UserRealm
import info.zalvirex.app_domain.cameras.CreateShareRequest
import info.zalvirex.app_domain.user.User

object Mappings {

    /**
     * For a request with isAccessRename = true, this adds is_access_rename -> true on top of the
     * base map.
     */
    fun toCameraMap(request: CreateShareRequest) : MutableMap<String, Any> {
        val result = request.toHashMap()
        request.isAccessRename?.let {
            result["is_access_rename"] = it
        }
        return result
    }

    /**
     * This is the same as toCameraMap, except the rename flag is stored under
     * is_access_rename_group.
     */
    fun toGroupMap(request: CreateShareRequest) : MutableMap<String, Any> {
        val result = request.toHashMap()
        request.isAccessRename?.let {
            result["is_access_rename_group"] = it
        }
        return result
    }

    /**
     * Login is always included, while every other field is added only when non-null, because the
     * map's Any values cannot hold null. A request with only login set yields a one-entry map.
     */
    private fun CreateShareRequest.toHashMap(): HashMap<String, Any> {
        val result = hashMapOf<String, Any>()
        result["login"] = login
        contactName?.let {
            result["contact_name"] = it
        }
        isAccessArchive?.let {
            result["is_access_archive"] = it
        }
        isAccessSound?.let {
            result["is_access_sound"] = it
        }
        isAccessPTZ?.let {
            result["is_access_ptz"] = it
        }
        notifyByPush?.let {
            result["notify_by_push"] = it
        }
        notifyByTelegram?.let {
            result["notify_by_telegram"] = it
        }
        notifyByEmail?.let {
            result["notify_by_email"] = it
        }
        return result
    }

    /**
     * The fifth User argument is always passed as null, so whatever it holds does not survive a
     * round trip through UserRealm.
     */
    fun mapToUser(userRealm: UserRealm): User = with(userRealm) {
        User(
            login,
            name,
            this.regDate,
            this.token,
            null,
            isTestAccount = this.isTestAccount,
            offerUrl = this.offerUrl
        )
    }

    /**
     * Copies into a fresh UserRealm the same six fields that mapToUser reads back.
     */
    fun mapToUserRealm(user: User): UserRealm {
        return UserRealm().apply {
            login = user.login
            name = user.name
            regDate = user.regDate
            token = user.token
            isTestAccount = user.isTestAccount
            offerUrl = user.offerUrl
        }
    }



}
