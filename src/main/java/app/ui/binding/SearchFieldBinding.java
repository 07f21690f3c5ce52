/*
 * Binds the search layout built from Layouts.searchField, which has a back button, a search text
 * field, a results container, an apply button, and title and message text views under a
 * ConstraintLayout root. inflate builds and optionally attaches the tree, then calls bind. bind
 * finds the six children in a fixed order, throws with the resource name of the first missing one,
 * and otherwise casts the root and constructs the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midadex.midadex.common.controls.EButton;

import app.resources.Ids;
import app.resources.Layouts;

/**
 * This is the ViewBinding used to inflate the layout of the SearchField
 */
public final class SearchFieldBinding implements ViewBinding {
    @NonNull
    public final EButton applyButton;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final AppCompatTextView messageView;
    @NonNull
    public final LinearLayout resultsLayout;
    @NonNull
    public final EditText searchField;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Parameters follow bind's lookup order: root, back, search field, results, apply, title,
     * message. titleView and messageView share a type, so exchanging them compiles without
     * complaint.
     */
    public SearchFieldBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton backButton, @NonNull EditText searchField,
            @NonNull LinearLayout resultsLayout, @NonNull EButton applyButton,
            @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView messageView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.searchField = searchField;
        this.resultsLayout = resultsLayout;
        this.applyButton = applyButton;
        this.titleView = titleView;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root matching layout
        // parameters. addView runs only when attachToParent is true.
        View root = inflater.inflate(Layouts.searchField, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchFieldBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked first, so a root with none of the children reports Ids.backButton.
            id = Ids.backButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = Ids.searchField;
            EditText searchField = ViewBindings.findChildViewById(rootView, id);
            if (searchField == null) {
                break missingId;
            }

            // Here the results container is found under Ids.resultsLayout, the same ID FormBinding
            // uses for its list container.
            id = Ids.resultsLayout;
            LinearLayout resultsLayout = ViewBindings.findChildViewById(rootView, id);
            if (resultsLayout == null) {
                break missingId;
            }

            id = Ids.applyButton;
            EButton applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            // Title and message are found under the shared Ids.titleText and Ids.textView, as in
            // the form and dialog layouts.
            id = Ids.titleText;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = Ids.textView;
            AppCompatTextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            // All lookups succeeded. The cast to ConstraintLayout happens only now, so a wrong
            // root class surfaces as ClassCastException after the children are found.
            return new SearchFieldBinding((ConstraintLayout) rootView, backButton, searchField,
                    resultsLayout, applyButton, titleView, messageView);
        }
        // id still holds the ID whose lookup failed, and its resource name goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
