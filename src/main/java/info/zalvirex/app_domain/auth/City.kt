/*
 * City address record with a display name built from its parts.
 */
package info.zalvirex.app_domain.auth

data class City(
    var aoguid: String ? = null,
    var parentguid: String? = null,
    var regioncode: String? = null,
    var shortname: String? = null,
    var offname: String? = null
) {
    /**
     * With shortname "g" and offname "Town" this returns "g. Town"; if either is empty or null, it
     * returns offname unchanged, possibly null.
     */
    val fullName: String? get() =
        if (offname.isNullOrEmpty() || shortname.isNullOrEmpty()) offname
        else "$shortname. $offname"
}
