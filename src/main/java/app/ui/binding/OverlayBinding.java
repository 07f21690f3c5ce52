/*
 * Binds the overlay layout built from Layouts.overlay, a FrameLayout root holding one view under
 * Ids.overlayView. inflate builds the tree and adds it to the parent only when asked. bind then
 * finds the single child or throws, naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.Ids;
import app.resources.Layouts;

/**
 * This is the ViewBinding used to inflate the layout of the overlay view
 */
public final class OverlayBinding implements ViewBinding {
    /**
     * Typed as plain View, so any view class carrying Ids.overlayView is accepted. Callers that
     * need a subtype must cast it themselves.
     */
    @NonNull
    public final View overlayView;
    @NonNull
    public final FrameLayout rootView;

    public OverlayBinding(@NonNull FrameLayout rootView, @NonNull View overlayView) {
        this.rootView = rootView;
        this.overlayView = overlayView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters during inflation, but attaching is left to the
        // explicit addView below.
        View root = inflater.inflate(Layouts.overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OverlayBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = Ids.overlayView;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after the child was found.
            return new OverlayBinding((FrameLayout) rootView, overlayView);
        }
        // Only one lookup exists, so this message always names Ids.overlayView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
