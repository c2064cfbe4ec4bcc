/*
 * Shows a search field as a list row and reports the typed text only once typing pauses. bind sets
 * the hint from a string resource and installs a query listener. On each change, that listener
 * cancels any pending report and posts a new one CHANGE_TEXT_DELAY later on a main-thread handler.
 * Detaching from the window drops any report still pending.
 */
package info.zalvirex.app_common.presentation.main.cameras.list

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import info.zalvirex.app_common.databinding.ViewSearchItemBinding
import soft.eac.appmvptemplate.views.ABaseView
import soft.eac.listdelegate.IListItemView

class SearchItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ABaseView(ViewSearchItemBinding::class.java, context, attrs, defStyleAttr),
        IListItemView<Int> {

    private var searchTextChangeListener: ((String) -> Unit)? = null

    /**
     * This listener may be set before or after bind. The posted task reads this field when it
     * fires, so whichever listener is current at that moment receives the text, and null drops it.
     */
    fun setSearchTextChangeListener(listener: ((String) -> Unit)?) {
        searchTextChangeListener = listener
    }

    private val binding get() = viewBinding as ViewSearchItemBinding
    private val localHandler: Handler = Handler(Looper.getMainLooper())

    override fun onDetachedFromWindow() {
        // Removes pending reports so that no listener call happens after the view has left the
        // window.
        localHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    fun clearPredicate() {
        binding.svItem.setQuery("", false)
    }

    override fun bind(@StringRes item: Int, onClickListener: View.OnClickListener) {
        val svItem: SearchView = binding.svItem
        svItem.queryHint = svItem.resources.getString(item)
        svItem.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean = false
            override fun onQueryTextChange(newText: String): Boolean {
                // Cancelling before posting makes this a debounce. Typing c, ca, cat within 500 ms
                // reports only cat, 500 ms after the last keystroke.
                localHandler.removeCallbacksAndMessages(null)
                localHandler.postDelayed({ searchTextChangeListener?.invoke(newText) }, CHANGE_TEXT_DELAY)
                return true
            }
        })
    }

    companion object {
        // При смене текста ждем окончания ввода. поиск после окончания вводимого текста
        private const val CHANGE_TEXT_DELAY = 500L
    }
}
