/*
 * Holds typed references to the four child views of the animation-button layout: a Lottie
 * animation, a button, and two text views. inflate() builds the layout and passes its root to
 * bind(). bind() looks up each child by id and either returns a binding or throws. Callers then
 * read the public final fields, or call getRoot() for the ConstraintLayout that is the layout's
 * root, so no further lookups are needed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.midadex.midadex.common.controls.EButton;

import app.resources.Ids;
import app.resources.Layouts;

public final class AnimationButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final EButton button;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The parameters come in a different order from the fields (titleText before subtitleText), so
     * callers building a binding by hand must pass the two text views in this order.
     */
    public AnimationButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animation, @NonNull EButton button,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.animation = animation;
        this.button = button;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnimationButtonBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after any break it still holds the id that
        // failed. The exception below therefore names the first view that was not found, and the
        // lookups after it are skipped.
        missingId: {
            id = Ids.animation;
            LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            id = Ids.button;
            EButton button = (EButton) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = Ids.titleText;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // subtitleText is resolved from Ids.valueText, not a subtitle id, so the inflated
            // layout must contain an AppCompatTextView under that id.
            id = Ids.valueText;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root itself is cast to ConstraintLayout, so binding a differently typed root
            // fails with ClassCastException, not with the missing-view error.
            return new AnimationButtonBinding((ConstraintLayout) rootView, animation, button,
                    titleText, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AnimationButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater use the parent's layout
        // params without adding the view. attachToParent then adds it explicitly, which needs a
        // non-null parent.
        View root = inflater.inflate(Layouts.animationButton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return AnimationButtonBinding.bind(root);
    }
}
