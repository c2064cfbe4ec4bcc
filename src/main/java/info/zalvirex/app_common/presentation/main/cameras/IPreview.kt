/*
 * Contract for a camera tile that loads its preview from a URL using the given Glide requests and
 * displays a camera status.
 */
package info.zalvirex.app_common.presentation.main.cameras

import android.graphics.drawable.Drawable

import com.bumptech.glide.request.RequestListener

import info.zalvirex.app_common.app.GlideRequests
import info.zalvirex.app_domain.cameras.Camera

interface IPreview {
    fun loadPreview(
        previewUrl: String,
        glideRequests: GlideRequests,
        listener: RequestListener<Drawable>?
    )

    fun setStatus(status: Camera.Status)
}
