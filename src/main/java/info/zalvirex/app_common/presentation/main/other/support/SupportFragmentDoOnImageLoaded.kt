/*
 * Lets one no-argument callback serve as a Glide request listener for both outcomes.
 */
package info.zalvirex.app_common.presentation.main.other.support

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Calls the same function on both failure and success, so the progress indicator is hidden either
 * way.
 */
class SupportFragmentDoOnImageLoaded(
    private val function: () -> Boolean,
) : RequestListener<Drawable> {
    /**
     * Returning true tells Glide the event is handled, so it does not set the image or error
     * drawable on the target; false lets Glide go on.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean = function()

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean = function()
}
