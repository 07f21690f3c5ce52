/*
 * Binds the icon row layout: a ConstraintLayout root containing a LinearLayout row, an ImageView
 * icon and two text views. inflate builds Layouts.icon_row, and bind resolves the four children in
 * order. If any is absent, bind throws with the resource name of the first one missing.
 * getImageView gives a second name for icon.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Ids;
import app.resources.Layouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout row;

    @NonNull
    public final ImageView icon;

    /**
     * label1 and label2 are bound from the shared IDs title and subtitle, not from IDs of their
     * own.
     */
    @NonNull
    public final AppCompatTextView label1;

    @NonNull
    public final AppCompatTextView label2;

    public IconRowBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout row,
            @NonNull ImageView icon, @NonNull AppCompatTextView label1,
            @NonNull AppCompatTextView label2) {
        this.rootView = rootView;
        this.row = row;
        this.icon = icon;
        this.label1 = label1;
        this.label2 = label2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives layout params that fit it. Attaching happens only
        // through addView when attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(Layouts.icon_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconRowBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so the error after the labeled block names the view that
        // was missing.
        int id;
        missingId: {
            id = Ids.icon_row;
            LinearLayout row = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (row == null) {
                break missingId;
            }
            id = Ids.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = Ids.title;
            AppCompatTextView label1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }
            id = Ids.subtitle;
            AppCompatTextView label2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }
            // This cast requires a ConstraintLayout root.
            return new IconRowBinding((ConstraintLayout) rootView, row, icon, label1, label2);
        }
        // For example, a layout without the icon passes the icon_row lookup, breaks at icon, and
        // reports that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Names its callers read.
    @NonNull
    public ImageView getImageView() {
        // Returns the same object as the public icon field.
        return icon;
    }
}
