/*
 * Binds a layout from Layouts.viewPair without looking up any child. inflate creates the view and
 * bind wraps that single view, so root, contentView and getRoot all end up holding the inflated
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.resources.Layouts;

public final class ViewPairBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final View contentView;

    public ViewPairBinding(
            @NonNull View contentView,
            @NonNull View root
    ) {
        this.root = contentView;
        this.contentView = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ViewPairBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(Layouts.viewPair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPairBinding bind(@NonNull View root) {
        // A null argument throws NullPointerException with the message "rootView". Any view type
        // is accepted, as no cast is made.
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // The same view is passed as both arguments, so both fields refer to it whatever the
        // parameter order.
        return new ViewPairBinding(root, root);
    }
}
