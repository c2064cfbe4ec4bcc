/*
 * Hands out Glide request managers tied to a lifecycle. with() maps a fragment, or the
 * FragmentActivity found by unwrapping a context, to one cached GlideRequests per owner. Any other
 * context shares a single application-wide manager. OwnerLifecycle passes AndroidX events to
 * Glide's listeners and drops the cache entry on destroy. The map and the application field are
 * guarded by the class monitor through the synchronized helpers.
 */
package info.zalvirex.app_common.app;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Entry point for loading images: one GlideRequests per fragment or activity, whose requests
 * start, stop and are cleared with that owner's lifecycle. A context that belongs to no activity
 * gets the application-wide GlideRequests, which is never stopped.
 * Call on the main thread.
 */
public final class GlideApp {

    /**
     * Weak keys let an owner be collected even if its entry was never removed; onDestroy removes
     * it explicitly through forget.
     */
    private static final Map<LifecycleOwner, GlideRequests> OWNED = new WeakHashMap<>();

    /**
     * Created on the first with() that finds no FragmentActivity, then reused for the rest of the
     * process.
     */
    private static GlideRequests applicationRequests;

    private static final RequestManagerTreeNode NO_DESCENDANTS = new RequestManagerTreeNode() {
        @NonNull
        @Override
        public Set<RequestManager> getDescendants() {
            return Collections.emptySet();
        }
    };

    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        // requireContext throws IllegalStateException for a fragment that is not attached. The
        // fragment itself, not its activity, is the owner.
        return forOwner(fragment, fragment.requireContext());
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        Context current = context;
        // Walks the wrapper chain. For example, a ContextThemeWrapper around a FragmentActivity
        // resolves to that activity after one step.
        while (current instanceof ContextWrapper) {
            if (current instanceof FragmentActivity) {
                return forOwner((FragmentActivity) current, current);
            }
            Context base = ((ContextWrapper) current).getBaseContext();
            // Stops at a wrapper that returns itself as its base, which would otherwise loop
            // forever. A null base also ends the loop, since null is no ContextWrapper.
            if (base == current) break;
            current = base;
        }
        // Plain Activities, services and the application context all end here, so their loads are
        // never paused or cleared by a lifecycle.
        return forApplication(context.getApplicationContext());
    }

    private static synchronized GlideRequests forOwner(LifecycleOwner owner, Context context) {
        GlideRequests requests = OWNED.get(owner);
        if (requests == null) {
            // Registering the observer replays the owner's earlier events at once, while no
            // listener exists yet. addListener then brings the new manager up to the current
            // state.
            OwnerLifecycle lifecycle = new OwnerLifecycle(owner);
            requests = new GlideRequests(Glide.get(context), lifecycle, NO_DESCENDANTS, context);
            // A destroyed owner has already destroyed its requests in the constructor.
            if (!lifecycle.isDestroyed()) OWNED.put(owner, requests);
        }
        return requests;
    }

    private static synchronized GlideRequests forApplication(Context applicationContext) {
        if (applicationRequests == null) {
            applicationRequests = new GlideRequests(Glide.get(applicationContext),
                    new ApplicationLifecycle(), NO_DESCENDANTS, applicationContext);
        }
        return applicationRequests;
    }

    private static synchronized void forget(LifecycleOwner owner) {
        // Called from OwnerLifecycle.onDestroy. A later with() for the same owner builds a new,
        // already destroyed manager and does not cache it.
        OWNED.remove(owner);
    }

    /**
     * Passes an AndroidX lifecycle on to Glide's listeners.
     */
    private static final class OwnerLifecycle implements Lifecycle, DefaultLifecycleObserver {
        private final LifecycleOwner owner;
        private final Set<LifecycleListener> listeners = new HashSet<>();

        OwnerLifecycle(LifecycleOwner owner) {
            this.owner = owner;
            owner.getLifecycle().addObserver(this);
        }

        boolean isDestroyed() {
            return owner.getLifecycle().getCurrentState() == androidx.lifecycle.Lifecycle.State.DESTROYED;
        }

        @Override
        public void addListener(@NonNull LifecycleListener listener) {
            listeners.add(listener);
            // Brings a late listener up to date: DESTROYED gives onDestroy, STARTED or RESUMED
            // gives onStart, and INITIALIZED or CREATED gives onStop.
            androidx.lifecycle.Lifecycle.State state = owner.getLifecycle().getCurrentState();
            if (state == androidx.lifecycle.Lifecycle.State.DESTROYED) {
                listener.onDestroy();
            } else if (state.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
                listener.onStart();
            } else {
                listener.onStop();
            }
        }

        @Override
        public void removeListener(@NonNull LifecycleListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void onStart(@NonNull LifecycleOwner source) {
            // Iterates over a copy, so a listener that adds or removes listeners during its
            // callback does not break the loop.
            for (LifecycleListener listener : new ArrayList<>(listeners)) listener.onStart();
        }

        @Override
        public void onStop(@NonNull LifecycleOwner source) {
            for (LifecycleListener listener : new ArrayList<>(listeners)) listener.onStop();
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner source) {
            for (LifecycleListener listener : new ArrayList<>(listeners)) listener.onDestroy();
            source.getLifecycle().removeObserver(this);
            forget(owner);
        }
    }

    /**
     * The application's lifecycle: started from the first listener on, never stopped.
     */
    private static final class ApplicationLifecycle implements Lifecycle {
        @Override
        public void addListener(@NonNull LifecycleListener listener) {
            // Every listener is started at once and never stopped or destroyed, so nothing is
            // stored and removal has nothing to undo.
            listener.onStart();
        }

        @Override
        public void removeListener(@NonNull LifecycleListener listener) {
        }
    }
}
