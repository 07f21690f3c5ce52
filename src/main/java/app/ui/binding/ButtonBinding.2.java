/*
 * Wraps a layout whose root view is itself an EButton, so bind needs no child lookups: it casts
 * the given root and stores it in both fields. inflate builds Layouts.button, optionally adds the
 * result to the parent, and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midadex.midadex.common.controls.EButton;

import app.resources.Layouts;

/**
 * This is the ViewBinding used to inflate a layout whose root is a single EButton.
 */
public final class ButtonBinding implements ViewBinding {
    @NonNull
    public final EButton rootView;

    /**
     * Refers to the same EButton object as rootView, so either field reaches the one button.
     */
    @NonNull
    public final EButton primaryButton;

    public ButtonBinding(@NonNull EButton rootView, @NonNull EButton primaryButton) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
    }

    @Override
    @NonNull
    public EButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message rootView before any cast. A
        // root that is not an EButton throws ClassCastException on the following cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        EButton primaryButton = (EButton) rootView;

        return new ButtonBinding(primaryButton, primaryButton);
    }
}
