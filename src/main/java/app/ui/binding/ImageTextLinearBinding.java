/*
 * Binds a LinearLayout-rooted layout to an ImageView under Ids.icon and an AppCompatTextView under
 * Ids.text. These are the same ids ImageTextConstraintBinding uses, but the root type differs.
 * bind checks the icon, then the text, and throws naming the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources.Ids;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextLinearBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final AppCompatTextView text;

    public ImageTextLinearBinding(@NonNull LinearLayout rootView,
                                  @NonNull ImageView icon,
                                  @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups use ViewBindings.findChildViewById, which returns null when no view under rootView
     * carries the id. id holds whichever id was tried last, so the exception names it.
     */
    @NonNull
    public static ImageTextLinearBinding bind(@NonNull View rootView) {
        int id = Ids.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = Ids.text;
            AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (text != null) {
                // Casting the root throws ClassCastException if the layout's root is not a
                // LinearLayout.
                return new ImageTextLinearBinding((LinearLayout) rootView, icon, text);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
