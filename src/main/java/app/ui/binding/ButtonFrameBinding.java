/*
 * Wraps the button frame layout: a FrameLayout root holding one EButton under Ids.frame_button.
 * Both inflate overloads build Layouts.button_frame and hand it to bind. bind fails with the ID's
 * resource name when the button is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.Ids;
import app.resources.Layouts;

import com.midadex.midadex.common.controls.EButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final EButton button;

    public ButtonFrameBinding(@NonNull FrameLayout rootView, @NonNull EButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent-specific layout params are derived and the view
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonFrameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.button_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonFrameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = Ids.frame_button;
            EButton button = (EButton) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // This cast requires the top view of the layout to be a FrameLayout.
            return new ButtonFrameBinding((FrameLayout) rootView, button);
        }
        // There is only one lookup here, so the message always names frame_button. getResourceName
        // itself throws Resources.NotFoundException if the ID has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
