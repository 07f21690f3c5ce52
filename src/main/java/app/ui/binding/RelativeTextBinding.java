/*
 * Binds the relative text layout: a RelativeLayout root with a title text view, a LinearLayout row
 * and three label text views, all found by IDs prefixed relative_. inflate builds
 * Layouts.relative_text and bind resolves the five children in order. bind returns the binding
 * when all of them exist and otherwise throws with the first missing ID's resource name. getRoot
 * returns the RelativeLayout type directly, so callers need no cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources.Ids;
import app.resources.Layouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelativeTextBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final LinearLayout row;

    @NonNull
    public final AppCompatTextView label1;

    @NonNull
    public final AppCompatTextView label2;

    @NonNull
    public final AppCompatTextView label3;

    /**
     * Stores the references unchecked; only bind confirms that each one was found.
     */
    public RelativeTextBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView title,
            @NonNull LinearLayout row, @NonNull AppCompatTextView label1,
            @NonNull AppCompatTextView label2, @NonNull AppCompatTextView label3) {
        this.rootView = rootView;
        this.title = title;
        this.row = row;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelativeTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false in the inflater call, so attaching is decided solely by
        // attachToParent below, which needs a non-null parent when true.
        View root = inflater.inflate(Layouts.relative_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelativeTextBinding bind(@NonNull View rootView) {
        // Overwritten before each lookup, so after a break it holds the ID that was not found.
        int id;
        missingId: {
            id = Ids.relative_title;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = Ids.relative_row;
            LinearLayout row = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (row == null) {
                break missingId;
            }
            id = Ids.relative_label_1;
            AppCompatTextView label1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }
            id = Ids.relative_label_2;
            AppCompatTextView label2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }
            id = Ids.relative_label_3;
            AppCompatTextView label3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }
            // This cast requires the top view of relative_text to be a RelativeLayout; any other
            // type throws ClassCastException.
            return new RelativeTextBinding((RelativeLayout) rootView, title, row, label1, label2, label3);
        }
        // For example, if relative_label_2 were absent, title, row and label1 would be found, the
        // block would break at label2, and the message would name relative_label_2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
