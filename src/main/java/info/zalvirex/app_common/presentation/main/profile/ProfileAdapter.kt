/*
 * Token list adapter that builds each row in code as a TokenListItemView and gives every row the
 * same create-new-token callback.
 */
package info.zalvirex.app_common.presentation.main.profile

import android.view.ViewGroup

import info.zalvirex.app_domain.user.ExternalAccessToken

import soft.eac.listdelegate.AListAdapter
import soft.eac.listdelegate.AListAdapter.DefaultViewHolder

class ProfileAdapter(
    private val onTokenCreated: (ExternalAccessToken) -> Unit
) : AListAdapter<ExternalAccessToken, DefaultViewHolder<ExternalAccessToken>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultViewHolder<ExternalAccessToken> {
        // viewType is ignored, because every row has one type.
        val itemView = TokenListItemView(parent.context)
        itemView.createNewTokenListener = onTokenCreated
        return createDefaultViewHolder(itemView)
    }
}
