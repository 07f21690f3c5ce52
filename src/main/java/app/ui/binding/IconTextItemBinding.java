/*
 * Binds a list-item view made of a content LinearLayout, an icon and a title under a FrameLayout
 * root. It has no inflate method, so the caller inflates the item and passes the root to bind.
 * bind finds the three children by ID in that order, throws naming the first one missing, and
 * otherwise builds the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.Ids;

public final class IconTextItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final FrameLayout rootView;

    public IconTextItemBinding(
            @NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout,
            @NonNull AppCompatImageView iconView, @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a FrameLayout holding all three children. The cast happens only after the
     * lookups succeed, so a missing child is reported before a wrong root class.
     */
    @NonNull
    public static IconTextItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = Ids.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The icon and title use the item-specific IDs itemIconView and itemTitleView,
            // separate from the Ids.iconView and Ids.titleView that ItemCardBinding looks up.
            id = Ids.itemIconView;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = Ids.itemTitleView;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new IconTextItemBinding((FrameLayout) rootView, contentLayout, iconView, titleView);
        }
        // id still holds the lookup that failed, and its resource name becomes part of the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
