/*
 * Binds the highlights layout: a ConstraintLayout root with a close ImageButton, a
 * HighlightsEmptyView, a title, a RecyclerView and a subtitle. bind resolves the five children in
 * declaration order and throws NullPointerException naming the first absent one. inflate inflates
 * without attaching, optionally adds the root to parent, then calls bind. The fields are final, so
 * each binding stays tied to the one view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.Ids;
import app.resources.Layouts;

import com.midadex.midadex.use_cases.highlights.widgets.HighlightsEmptyView;

public final class HighlightsBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageButton button;
    @NonNull
    public final HighlightsEmptyView emptyView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView subtitleText;

    public HighlightsBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageButton button,
            @NonNull HighlightsEmptyView emptyView,
            @NonNull AppCompatTextView titleText,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView subtitleText
    ) {
        this.root = root;
        this.button = button;
        this.emptyView = emptyView;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HighlightsBinding bind(@NonNull View view) {
        // The field named button is the view with Ids.close_button. It is the first lookup, so a
        // layout without it fails here before any other view is checked.
        int id = Ids.close_button;
        // Leaving this block means the view with the current id is missing.
        lookup:
        {
            ImageButton button = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (button == null) break lookup;

            id = Ids.highlights_empty_view;
            HighlightsEmptyView emptyView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (emptyView == null) break lookup;

            id = Ids.highlights_title;
            AppCompatTextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (titleText == null) break lookup;

            // recyclerView is looked up under Ids.scrolling_content, the same id PlayerBinding
            // uses for its TopFadingEdgeScrollView. In this layout the view must be a
            // RecyclerView, or the assignment throws ClassCastException.
            id = Ids.scrolling_content;
            RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) break lookup;

            id = Ids.subtitle_text;
            AppCompatTextView subtitleText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) break lookup;

            return new HighlightsBinding(
                    (ConstraintLayout) view,
                    button,
                    emptyView,
                    titleText,
                    recyclerView,
                    subtitleText
            );
        }
        // Reached only through break lookup. id then holds the failed id, and getResourceName
        // turns it into its package:type/name form for the message.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }

    @NonNull
    public static HighlightsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.highlights, parent, false);
        // If attachToParent is true and parent is null, addView throws.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
