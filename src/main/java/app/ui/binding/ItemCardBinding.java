/*
 * Binds the card layout built from Layouts.itemCard, which has a title, a subtitle, an icon and a
 * footer text under a ConstraintLayout root. inflate builds the tree and optionally attaches it,
 * then bind looks up the four children in order, throwing on the first miss. Three getters at the
 * end expose the text views under the names their callers use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.Ids;
import app.resources.Layouts;

/**
 * This is the ViewBinding used to inflate the layout of the ItemCard
 */
public final class ItemCardBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView footerView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Takes title, subtitle, icon and footer in that order. Three of these are AppCompatTextView,
     * so a swapped argument compiles but shows text in the wrong place.
     */
    public ItemCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView,
            @NonNull ImageView iconView, @NonNull AppCompatTextView footerView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root layout parameters from the
        // parent without attaching it. The explicit addView below runs only when attachToParent is
        // true.
        View root = inflater.inflate(Layouts.itemCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = Ids.titleView;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = Ids.subtitleView;
            AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = Ids.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // The footer is found under the generic Ids.textView, which other layouts use for
            // their message text. Within this layout that ID must belong to the footer.
            id = Ids.textView;
            AppCompatTextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // Reached after all four lookups succeed; the root is cast to ConstraintLayout here.
            return new ItemCardBinding((ConstraintLayout) rootView, titleView, subtitleView,
                    iconView, footerView);
        }
        // Reports the first missing child by its resource name inside a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Names its callers read (the flow page's offered purchases).
    @NonNull
    public AppCompatTextView getTitle() {
        // getTitle, getDescription and getBadge return titleView, subtitleView and footerView. The
        // icon has no getter and is read through iconView.
        return titleView;
    }

    @NonNull
    public AppCompatTextView getDescription() {
        return subtitleView;
    }

    @NonNull
    public AppCompatTextView getBadge() {
        return footerView;
    }
}
