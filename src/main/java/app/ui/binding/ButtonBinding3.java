/*
 * Binds a layout whose root is itself the button, so getRoot and secondaryButton are always the
 * same view. inflate builds the view from Layouts.button2, and bind casts that root to EButton.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.midadex.midadex.common.controls.EButton;

import app.resources.Layouts;

/**
 * One button row (a linked account), the button being the whole layout.
 */
public final class ButtonBinding3 implements ViewBinding {
    @NonNull
    public final EButton secondaryButton;

    public ButtonBinding3(@NonNull EButton secondaryButton) {
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public EButton getRoot() {
        return secondaryButton;
    }

    @NonNull
    public static ButtonBinding3 bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the given view is not an EButton.
        return new ButtonBinding3((EButton) rootView);
    }

    @NonNull
    public static ButtonBinding3 inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the layout's root rather than the parent, which bind
        // needs; the addView below then attaches it only when asked.
        View root = inflater.inflate(Layouts.button2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
