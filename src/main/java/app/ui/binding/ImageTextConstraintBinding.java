/*
 * Binds an inflated layout whose root is a ConstraintLayout to its two required children, an
 * ImageView under Ids.icon and an AppCompatTextView under Ids.text. bind looks up the icon first
 * and then the text. It throws as soon as one is absent, so a returned binding has both references
 * set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Ids;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextConstraintBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final AppCompatTextView text;

    public ImageTextConstraintBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ImageView icon,
                                      @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup reassigns id before it runs, so the throw below names the view that failed. For
     * example, if the icon is found but Ids.text is not, id still holds Ids.text and the message
     * names the text view's resource.
     */
    @NonNull
    public static ImageTextConstraintBinding bind(@NonNull View rootView) {
        int id = Ids.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = Ids.text;
            AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (text != null) {
                // The root cast succeeds only for a ConstraintLayout; any other root type throws
                // ClassCastException here, after both children were found.
                return new ImageTextConstraintBinding((ConstraintLayout) rootView,
                        icon, text);
            }
        }
        // getResourceName turns the int id into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

}
