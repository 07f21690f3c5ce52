/*
 * Binds a ConstraintLayout root that holds a Conductor ChangeHandlerFrameLayout. Only the
 * container is looked up, and the root is exposed under two field names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Ids;
import app.resources.Layouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;

/**
 * Container layout
 */
public final class ContainerLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ChangeHandlerFrameLayout container;
    /**
     * This is the same object as rootLayout, since bind passes the root view for both.
     */
    @NonNull
    public final ConstraintLayout contentLayout;


    public ContainerLayoutBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ChangeHandlerFrameLayout container,
            @NonNull ConstraintLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ContainerLayoutBinding bind(@NonNull View view) {
        // findChildViewById searches the root's descendants, so the container must sit below the
        // root, not be the root itself. If it is absent, the exception names Ids.container.
        int id = Ids.container;
        ChangeHandlerFrameLayout container = (ChangeHandlerFrameLayout) ViewBindings.findChildViewById(view, id);
        if (container != null) {
            ConstraintLayout contentLayout = (ConstraintLayout) view;
            return new ContainerLayoutBinding((ConstraintLayout) view, container, contentLayout);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ContainerLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout root; with attachToParent true, parent
        // must be non-null.
        View view = inflater.inflate(Layouts.containerLayout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
