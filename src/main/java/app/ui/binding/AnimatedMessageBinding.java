/*
 * Binds a ConstraintLayout holding a Lottie animation and two text views to typed fields. Callers
 * either inflate the layout through inflate, which then calls bind, or pass an already inflated
 * root straight to bind. Both paths run the same lookups and throw when a required child is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.Ids;
import app.resources.Layouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AnimatedMessageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final AppCompatTextView primaryText;
    @NonNull
    public final AppCompatTextView secondaryText;

    public AnimatedMessageBinding(
            @NonNull ConstraintLayout root,
            @NonNull LottieAnimationView animation,
            @NonNull AppCompatTextView primaryText,
            @NonNull AppCompatTextView secondaryText) {
        this.root = root;
        this.animation = animation;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Looks up the three children in a fixed order and stops at the first one absent. id is
     * reassigned before each lookup so the error names that child: if animation and primaryText
     * exist but secondaryText does not, the message reports the secondaryText resource. The root
     * must itself be a ConstraintLayout, or the cast throws ClassCastException.
     */
    @NonNull
    public static AnimatedMessageBinding bind(@NonNull View view) {
        int id = Ids.animation;
        LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
        if (animation != null) {
            id = Ids.primaryText;
            AppCompatTextView primaryText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (primaryText != null) {
                id = Ids.secondaryText;
                AppCompatTextView secondaryText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (secondaryText != null) {
                    return new AnimatedMessageBinding((ConstraintLayout) view, animation, primaryText, secondaryText);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static AnimatedMessageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards makes view the layout
        // root rather than the parent; parent must be non-null when attachToParent is true.
        View view = inflater.inflate(Layouts.animatedMessage, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
