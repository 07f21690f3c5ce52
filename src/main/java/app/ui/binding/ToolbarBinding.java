/*
 * Binds a ConstraintLayout toolbar with a close ImageButton, a text label and a
 * ChangeHandlerFrameLayout for content. bind resolves all three before building the binding and
 * throws naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;

import app.resources.Ids;
import app.resources.Layouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageButton closeButton;
    /**
     * Looked up under Ids.container, the id the container, main panel and visualization bindings
     * also use; each lookup searches only below the root passed to bind.
     */
    @NonNull
    public final ChangeHandlerFrameLayout contentContainer;
    @NonNull
    public final AppCompatTextView label;

    public ToolbarBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageButton closeButton,
            @NonNull ChangeHandlerFrameLayout contentContainer,
            @NonNull AppCompatTextView label) {
        this.root = root;
        this.closeButton = closeButton;
        this.contentContainer = contentContainer;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View view) {
        int id = Ids.closeButton;
        ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (closeButton != null) {
            id = Ids.container;
            ChangeHandlerFrameLayout contentContainer = (ChangeHandlerFrameLayout) ViewBindings.findChildViewById(view, id);
            if (contentContainer != null) {
                id = Ids.label;
                AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (label != null) {
                    return new ToolbarBinding((ConstraintLayout) view, closeButton, contentContainer, label);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; when attachToParent is true, the view is then added to parent,
        // which must be non-null in that case.
        View view = inflater.inflate(Layouts.toolbar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
