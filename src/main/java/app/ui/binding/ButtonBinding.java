/*
 * Wraps a layout whose root is itself an EButton, so binding needs no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.midadex.midadex.common.controls.EButton;

import java.util.Objects;

import app.resources.Layouts;

import androidx.viewbinding.ViewBinding;

public final class ButtonBinding implements ViewBinding {
    @NonNull
    public final EButton button;
    @NonNull
    public final EButton buttonRef;

    public ButtonBinding(@NonNull EButton button, @NonNull EButton buttonRef) {
        this.button = button;
        this.buttonRef = buttonRef;
    }

    @Override
    @NonNull
    public EButton getRoot() {
        return button;
    }

    /**
     * Casts the root directly to EButton, which throws ClassCastException for any other view type;
     * button and buttonRef end up referencing the same object.
     */
    @NonNull
    public static ButtonBinding bind(@NonNull View view) {
        Objects.requireNonNull(view, "rootView");
        EButton button = (EButton) view;
        return new ButtonBinding((EButton) view, button);
    }

    @NonNull
    public static ButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because the view is inflated
        // unattached and then added to it by hand.
        View view = inflater.inflate(Layouts.button, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
