/*
 * Star toggle button that holds a favorite flag, shows the matching star icon and reports user
 * taps through onFavoriteChanged.
 */
package info.zalvirex.app_common.presentation.main.cameras.list

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatImageButton

import info.zalvirex.app_common.R

class FavoritesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    var onFavoriteChanged: ((Boolean) -> Unit)? = null

    /**
     * The setter pushes each change to the image; the initial value alone sets no image.
     */
    private var starDrawable: Int = R.drawable.ic_star_favorites_inactive
        set(value) {
            field = value
            setImageResource(value)
        }

    var isFavorite: Boolean = false
        set(value) {
            field = value
            starDrawable = if (value) {
                R.drawable.ic_star_favorites_active
            } else {
                R.drawable.ic_star_favorites_inactive
            }
        }

    init {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(
            android.R.attr.selectableItemBackgroundBorderless,
            typedValue,
            true
        )
        setBackgroundResource(typedValue.resourceId)
        // A tap flips the flag and then reports the new value, while setting isFavorite in code
        // sends no notification.
        setOnClickListener {
            isFavorite = !isFavorite
            onFavoriteChanged?.invoke(isFavorite)
        }
        // Runs the setter so the inactive star image is actually applied.
        isFavorite = false
    }
}
