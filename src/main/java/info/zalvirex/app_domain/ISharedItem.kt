/*
 * Common shape for an item with an id, an editable name and shares.
 */
package info.zalvirex.app_domain

import info.zalvirex.app_domain.cameras.Share

interface ISharedItem {

    val id: String?

    var name: String?

    var shares: MutableList<Share>?
}
