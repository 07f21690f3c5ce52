/*
 * Holds typed references to the eight views of the action panel layout: the root ConstraintLayout,
 * two EButtons, a close ImageButton, an inner content ConstraintLayout, an icon and two text
 * views. inflate builds the layout from Layouts.action_panel and hands its root to bind. bind
 * looks up each child by ID in a fixed order and either builds the binding or throws, naming the
 * first ID it could not find. Callers then read the public final fields or getRoot, and these
 * references never change after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Ids;
import app.resources.Layouts;

import com.midadex.midadex.common.controls.EButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EButton primaryButton;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final EButton secondaryButton;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView subtitle;

    /**
     * Takes the views as given and checks none of them. Only bind verifies that each one was
     * actually found in the tree.
     */
    public ActionPanelBinding(@NonNull ConstraintLayout rootView, @NonNull EButton primaryButton,
            @NonNull ImageButton closeButton, @NonNull ConstraintLayout content,
            @NonNull EButton secondaryButton, @NonNull ImageView icon,
            @NonNull AppCompatTextView title, @NonNull AppCompatTextView subtitle) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.closeButton = closeButton;
        this.content = content;
        this.secondaryButton = secondaryButton;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout
     * methods on the root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params that fit that
        // parent while leaving the view detached. Attaching is then decided only by
        // attachToParent, and a true value needs a non-null parent because addView is called on
        // it.
        View root = inflater.inflate(Layouts.action_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionPanelBinding bind(@NonNull View rootView) {
        // id is overwritten before every lookup, so when a break leaves the labeled block it still
        // holds the ID that came back null.
        int id;
        // Each lookup breaks out of this block on null, and reaching the end returns the binding.
        // The code after the block therefore runs only when a view is missing.
        missingId: {
            id = Ids.primary_button;
            // findChildViewById searches the children of rootView, not rootView itself. The cast
            // assumes the view under this ID is an EButton and throws ClassCastException
            // otherwise.
            EButton primaryButton = (EButton) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = Ids.close_button;
            ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = Ids.content;
            ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = Ids.secondary_button;
            EButton secondaryButton = (EButton) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }
            id = Ids.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = Ids.title;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = Ids.subtitle;
            AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            // This cast requires the top view of the layout to be a ConstraintLayout.
            return new ActionPanelBinding((ConstraintLayout) rootView, primaryButton, closeButton, content, secondaryButton, icon, title, subtitle);
        }
        // Turns the numeric ID into its resource name, so a missing close button reports the name
        // behind Ids.close_button rather than a bare integer. Lookups stop at the first gap, so
        // only one missing ID is reported per call.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
