/*
 * Glide's RequestManager under the app's own type with a public constructor, so GlideApp can bind
 * each instance to the lifecycle it chooses.
 */
package info.zalvirex.app_common.app;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * The app's Glide request manager, handed out by GlideApp. Loading and clearing are Glide's own.
 */
public class GlideRequests extends RequestManager {

    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                         @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        // The lifecycle passed here decides when its requests start, stop and are cleared.
        super(glide, lifecycle, treeNode, context);
    }
}
