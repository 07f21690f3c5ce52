/*
 * Binds the form layout built from Layouts.form, which has a back button, a list container, an
 * input field, a submit button, and title and message text views under a ConstraintLayout root.
 * inflate builds and optionally attaches the tree, then calls bind. bind resolves the six children
 * in order, throws with the name of the first one missing, and otherwise casts the root and
 * constructs the binding.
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
 * This is the ViewBinding used to inflate the layout of the Form screen
 */
public final class FormBinding implements ViewBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final EButton submitButton;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final AppCompatTextView messageView;
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Parameter order is root, back button, list, input, submit, title, message, the same order
     * bind uses. titleView and messageView are both AppCompatTextView, so swapping them would
     * compile unnoticed.
     */
    public FormBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
            @NonNull LinearLayout listLayout, @NonNull EditText inputField,
            @NonNull EButton submitButton, @NonNull AppCompatTextView titleView,
            @NonNull AppCompatTextView messageView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.listLayout = listLayout;
        this.inputField = inputField;
        this.submitButton = submitButton;
        this.titleView = titleView;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with the parent for layout parameters but left unattached. It is
        // added to the parent only when asked, and bind receives it either way.
        View root = inflater.inflate(Layouts.form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run top to bottom and stop at the first null. The back button is checked
            // first, so a layout missing every view reports Ids.backButton.
            id = Ids.backButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // The listLayout field is filled from Ids.resultsLayout. The field name and the ID
            // differ, so searching the layout for the field's name will not find this view.
            id = Ids.resultsLayout;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            // The input is found under Ids.inputField, not the dialog's Ids.dialogInputField. Each
            // layout needs the ID its own binding asks for.
            id = Ids.inputField;
            EditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = Ids.submitButton;
            EButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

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

            // All six children were found, and only now is the root cast to ConstraintLayout. A
            // root of another class fails here with ClassCastException.
            return new FormBinding((ConstraintLayout) rootView, backButton, listLayout, inputField,
                    submitButton, titleView, messageView);
        }
        // Turns the failing ID into its resource name so the NullPointerException message says
        // which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
