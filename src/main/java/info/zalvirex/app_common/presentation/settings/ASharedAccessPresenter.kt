/*
 * Handles the shared-access settings of an item: loading its shares, creating, editing and
 * removing them. Subclasses supply the four suspend backend calls at the bottom. This class parses
 * the item's id and name, runs those calls through doWithLoader, and passes the results to the
 * view. Loaded shares are stored on item.shares, and later loads reuse them.
 */
package info.zalvirex.app_common.presentation.settings

import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_common.presentation.settings.share.ISharedView
import info.zalvirex.app_data.extensions.getErrorMessageOrNull
import info.zalvirex.app_data.extensions.withRetry
import info.zalvirex.app_domain.ISharedItem
import info.zalvirex.app_domain.cameras.Share
import kotlinx.coroutines.Job

abstract class ASharedAccessPresenter<View : ISharedView> : ABasePresenter<View>() {

    fun loadSharesSettings(item: ISharedItem, onSuccess: ((ISharedItem) -> Unit)? = null) {
        // The id must parse as an Int: "12" gives 12, while null or "abc" makes the method return
        // quietly with no load and no callback.
        val id = item.id?.toIntOrNull() ?: return
        // A non-null shares list, even an empty one, counts as already loaded, so the backend is
        // skipped.
        if (item.shares != null) {
            if (onSuccess != null) {
                onSuccess.invoke(item)
            } else {
                viewState.update(item)
            }
            return
        }
        doWithLoader(false) {
            withRetry {
                // Storing the list on the item makes the next call take the cached branch above.
                item.shares = loadSharesSettings(id).toMutableList()
                if (onSuccess != null) {
                    onSuccess.invoke(item)
                } else {
                    viewState.update(item)
                }
            }
        }
    }

    fun createShare(item: ISharedItem, login: String, contactName: String?) {
        // Unlike loading, a missing or non-numeric id or a null name throws here, before any
        // loader starts.
        val itemId = item.id?.toIntOrNull() ?: throw IllegalArgumentException()
        val itemName = item.name ?: throw IllegalArgumentException()
        doWithLoader(false) {
            val share = createShare(itemId, itemName, login, contactName)
            viewState.onNewShare(share)
            // The new share is added to the view and then opened straight away for editing.
            viewState.onEditShare(share)
        }
    }

    fun onShareEdited(camera: ISharedItem, share: Share): Job = doWithLoader(false) {
        // Failures arrive through the callback and are shown as a toast, using the throwable's
        // message when it has one.
        saveShareSettings(camera, share) {
            if (it != null) {
                val msg = it.getErrorMessageOrNull()
                if (msg != null) {
                    viewState.toast(msg)
                } else {
                    viewState.toast(R.string.unknown_error)
                }
            } else {
                viewState.onUpdateShare(share)
            }
        }
    }

    fun onRemoveShareClicked(share: Share) {
        viewState.showRemoveShareDialog(share)
    }

    fun removeShare(item: ISharedItem, share: Share) {
        val itemId = item.id?.toIntOrNull() ?: throw IllegalArgumentException()
        val itemName = item.name ?: throw IllegalArgumentException()
        val login = share.login ?: throw IllegalArgumentException()
        doWithLoader(false) {
            val status = removeShare(itemId, itemName, login, share.contactName, share.id)
            // A false status becomes an exception, so onRemoveShare is not reached.
            if (status.not()) {
                throw Exception("sharing has not been removed")
            }
            viewState.onRemoveShare(share)
        }
    }

    private suspend fun saveShareSettings(
        item: ISharedItem,
        share: Share,
        onResult: (Throwable?) -> Unit
    ) {
        // These throws happen outside the try block, so they propagate instead of reaching
        // onResult.
        val itemId = item.id?.toIntOrNull() ?: throw IllegalArgumentException()
        val itemName = item.name ?: throw IllegalArgumentException()
        try {
            // The returned Share is discarded, and the view is updated with the share that was
            // passed in.
            share.run { saveShareSettings(itemId, itemName, this) }
            onResult(null)
        } catch (e: Exception) {
            onResult(e)
        }
    }

    protected abstract suspend fun createShare(itemId: Int, itemName: String, login: String, contactName: String?): Share

    protected abstract suspend fun removeShare(itemId: Int, itemName: String, login: String, contactName: String?, shareId: Int): Boolean

    protected abstract suspend fun loadSharesSettings(itemId: Int): List<Share>

    protected abstract suspend fun saveShareSettings(itemId: Int, itemName: String, share: Share): Share
}
