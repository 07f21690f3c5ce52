/*
 * Wraps a layout whose root is a ConstraintLayout, with no child lookups. bind casts the root and
 * stores it as both rootView and contentRoot. There is no inflate method, so the caller inflates
 * the layout first.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * This is the ViewBinding for a layout whose root is a single ConstraintLayout
 */
public final class LayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentRoot;
    @NonNull
    public final ConstraintLayout rootView;

    public LayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentRoot) {
        this.rootView = rootView;
        this.contentRoot = contentRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message rootView. A root that is not a
        // ConstraintLayout throws ClassCastException on the next line.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        ConstraintLayout contentRoot = (ConstraintLayout) rootView;
        return new LayoutBinding(contentRoot, contentRoot);
    }
}
