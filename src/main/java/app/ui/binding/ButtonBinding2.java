/*
 * Wraps a layout whose root is itself an EButton with no child views, so the binding is only a
 * typed handle on that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.midadex.midadex.common.controls.EButton;

import app.resources.Layouts;

public final class ButtonBinding2 implements ViewBinding {
    @NonNull
    public final EButton rootView;

    public ButtonBinding2(@NonNull EButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public EButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonBinding2 bind(@NonNull View rootView) {
        // This explicit null check gives a named NullPointerException before the cast. A
        // non-EButton root still fails with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ButtonBinding2((EButton) rootView);
    }

    @NonNull
    public static ButtonBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached and added afterwards only on request; a null parent is
        // allowed only when attachToParent is false.
        View root = inflater.inflate(Layouts.button2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ButtonBinding2.bind(root);
    }
}
