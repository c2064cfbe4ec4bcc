/*
 * Holds typed references to the views of the player control panel, so callers reach its eight
 * image views, two linear containers and five switcher views without repeated lookups. Both
 * inflate overloads build the tree from R.layout.player_control_panel and pass it to bind. bind
 * looks up each required child by id in a fixed order, then either constructs the binding or
 * throws an exception that names the first id it could not find. Every field is final and set once
 * in the private constructor, so a binding stays tied to the one tree it was bound to.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;

import soft.eac.viewswitcher.ViewSwitcherView;

public final class PlayerControlPanelBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed through getRoot, whose LinearLayout return
     * type spares callers a cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPiP;

    @NonNull
    public final ImageView ivPtzMoveCenter;

    @NonNull
    public final ImageView ivPtzMoveDown;

    @NonNull
    public final ImageView ivPtzMoveLeft;

    @NonNull
    public final ImageView ivPtzMoveRight;

    @NonNull
    public final ImageView ivPtzMoveUp;

    @NonNull
    public final ImageView ivScreenShot;

    @NonNull
    public final ImageView ivSettings;

    @NonNull
    public final LinearLayout llLeftControlPanel;

    @NonNull
    public final LinearLayout llPtzControl;

    @NonNull
    public final ViewSwitcherView vsvFullScreen;

    @NonNull
    public final ViewSwitcherView vsvHD;

    @NonNull
    public final ViewSwitcherView vsvMute;

    @NonNull
    public final ViewSwitcherView vsvNotify;

    @NonNull
    public final ViewSwitcherView vsvRealSize;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private PlayerControlPanelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPiP,
            @NonNull ImageView ivPtzMoveCenter, @NonNull ImageView ivPtzMoveDown,
            @NonNull ImageView ivPtzMoveLeft, @NonNull ImageView ivPtzMoveRight,
            @NonNull ImageView ivPtzMoveUp, @NonNull ImageView ivScreenShot,
            @NonNull ImageView ivSettings, @NonNull LinearLayout llLeftControlPanel,
            @NonNull LinearLayout llPtzControl, @NonNull ViewSwitcherView vsvFullScreen,
            @NonNull ViewSwitcherView vsvHD, @NonNull ViewSwitcherView vsvMute,
            @NonNull ViewSwitcherView vsvNotify, @NonNull ViewSwitcherView vsvRealSize) {
        this.rootView = rootView;
        this.ivPiP = ivPiP;
        this.ivPtzMoveCenter = ivPtzMoveCenter;
        this.ivPtzMoveDown = ivPtzMoveDown;
        this.ivPtzMoveLeft = ivPtzMoveLeft;
        this.ivPtzMoveRight = ivPtzMoveRight;
        this.ivPtzMoveUp = ivPtzMoveUp;
        this.ivScreenShot = ivScreenShot;
        this.ivSettings = ivSettings;
        this.llLeftControlPanel = llLeftControlPanel;
        this.llPtzControl = llPtzControl;
        this.vsvFullScreen = vsvFullScreen;
        this.vsvHD = vsvHD;
        this.vsvMute = vsvMute;
        this.vsvNotify = vsvNotify;
        this.vsvRealSize = vsvRealSize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout params from a container and the caller must add
     * it to a hierarchy itself.
     */
    @NonNull
    public static PlayerControlPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerControlPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed over only so the root's layout attributes become proper layout
        // params; attachToRoot stays false so the inflater returns the panel itself rather than
        // the parent, and attaching happens explicitly below.
        View root = inflater.inflate(R.layout.player_control_panel, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerControlPanelBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // Each step stores the id before looking it up, so after a break id holds the one that
        // failed; with ivPiP and vsvHD both absent, the message names ivPiP because it is checked
        // first.
        missingId: {
            id = R.id.ivPiP;
            // findChildViewById searches the root's children and their descendants but not the
            // root itself, and yields null when no view carries the id.
            ImageView ivPiP = ViewBindings.findChildViewById(rootView, id);
            if (ivPiP == null) {
                break missingId;
            }

            id = R.id.ivPtzMoveCenter;
            ImageView ivPtzMoveCenter = ViewBindings.findChildViewById(rootView, id);
            if (ivPtzMoveCenter == null) {
                break missingId;
            }

            id = R.id.ivPtzMoveDown;
            ImageView ivPtzMoveDown = ViewBindings.findChildViewById(rootView, id);
            if (ivPtzMoveDown == null) {
                break missingId;
            }

            id = R.id.ivPtzMoveLeft;
            ImageView ivPtzMoveLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivPtzMoveLeft == null) {
                break missingId;
            }

            id = R.id.ivPtzMoveRight;
            ImageView ivPtzMoveRight = ViewBindings.findChildViewById(rootView, id);
            if (ivPtzMoveRight == null) {
                break missingId;
            }

            id = R.id.ivPtzMoveUp;
            ImageView ivPtzMoveUp = ViewBindings.findChildViewById(rootView, id);
            if (ivPtzMoveUp == null) {
                break missingId;
            }

            id = R.id.ivScreenShot;
            ImageView ivScreenShot = ViewBindings.findChildViewById(rootView, id);
            if (ivScreenShot == null) {
                break missingId;
            }

            id = R.id.ivSettings;
            ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
            if (ivSettings == null) {
                break missingId;
            }

            id = R.id.llLeftControlPanel;
            LinearLayout llLeftControlPanel = ViewBindings.findChildViewById(rootView, id);
            if (llLeftControlPanel == null) {
                break missingId;
            }

            id = R.id.llPtzControl;
            LinearLayout llPtzControl = ViewBindings.findChildViewById(rootView, id);
            if (llPtzControl == null) {
                break missingId;
            }

            id = R.id.vsvFullScreen;
            ViewSwitcherView vsvFullScreen = ViewBindings.findChildViewById(rootView, id);
            if (vsvFullScreen == null) {
                break missingId;
            }

            id = R.id.vsvHD;
            ViewSwitcherView vsvHD = ViewBindings.findChildViewById(rootView, id);
            if (vsvHD == null) {
                break missingId;
            }

            id = R.id.vsvMute;
            ViewSwitcherView vsvMute = ViewBindings.findChildViewById(rootView, id);
            if (vsvMute == null) {
                break missingId;
            }

            id = R.id.vsvNotify;
            ViewSwitcherView vsvNotify = ViewBindings.findChildViewById(rootView, id);
            if (vsvNotify == null) {
                break missingId;
            }

            id = R.id.vsvRealSize;
            ViewSwitcherView vsvRealSize = ViewBindings.findChildViewById(rootView, id);
            if (vsvRealSize == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups found a view.
            return new PlayerControlPanelBinding((LinearLayout) rootView, ivPiP, ivPtzMoveCenter,
                    ivPtzMoveDown, ivPtzMoveLeft, ivPtzMoveRight, ivPtzMoveUp, ivScreenShot,
                    ivSettings, llLeftControlPanel, llPtzControl, vsvFullScreen, vsvHD, vsvMute,
                    vsvNotify, vsvRealSize);
        }
        // Turns the numeric id into its resource name for the message, for example
        // "info.zalvirex.app_common:id/ivPiP".
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException, so a caller that wants to recover from a
        // mismatched layout must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
