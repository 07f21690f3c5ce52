/*
 * Binds a LinearLayout row with a title, an icon and a subtitle. There is no inflate method, so
 * callers pass an already inflated row to bind.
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

public final class InfoRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatTextView titleText;
    /**
     * Typed as a plain ImageView, so any ImageView subclass found under Ids.rowIcon passes the
     * cast.
     */
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final AppCompatTextView subtitleText;

    public InfoRowBinding(
            @NonNull LinearLayout root,
            @NonNull AppCompatTextView titleText,
            @NonNull ImageView iconImage,
            @NonNull AppCompatTextView subtitleText) {
        this.root = root;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static InfoRowBinding bind(@NonNull View view) {
        int id = Ids.rowTitle;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = Ids.rowIcon;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconImage != null) {
                id = Ids.rowSubtitle;
                AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (subtitleText != null) {
                    return new InfoRowBinding((LinearLayout) view, titleText, iconImage, subtitleText);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
