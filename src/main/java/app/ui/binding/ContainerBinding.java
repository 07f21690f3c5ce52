/*
 * Binds the container layout: a ConstraintLayout root holding one FrameLayout found by
 * Ids.container_layout. inflate creates the tree without attaching it, adds it to parent only on
 * request, and passes it to bind. bind throws rather than returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Ids;
import app.resources.Layouts;

public final class ContainerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout containerLayout;

    public ContainerBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout containerLayout) {
        this.root = root;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ContainerBinding bind(@NonNull View view) {
        int id = Ids.container_layout;
        // findChildViewById searches below view, not view itself, so the FrameLayout must be a
        // descendant of the root.
        FrameLayout containerLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (containerLayout == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return new ContainerBinding((ConstraintLayout) view, containerLayout);
    }

    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(Layouts.container, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
