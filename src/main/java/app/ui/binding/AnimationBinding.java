/*
 * Holds typed references to the three child views of the animation layout and to its
 * ConstraintLayout root. inflate builds the view tree without attaching it, adds it to the parent
 * if asked, and hands it to bind. bind looks up each child by id in a fixed order and either
 * builds the binding or throws. The fields never change after construction, so a binding stays
 * tied to one view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Ids;
import app.resources.Layouts;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimationBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final AppCompatTextView titleText;

    public AnimationBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageView iconView,
            @NonNull LottieAnimationView animation,
            @NonNull AppCompatTextView titleText
    ) {
        this.root = root;
        this.iconView = iconView;
        this.animation = animation;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AnimationBinding bind(@NonNull View view) {
        // id always holds the id most recently looked up, so a failed lookup puts that view's name
        // in the exception message. For example, if the icon is found but Ids.animation_view is
        // absent, the message carries the resource name of animation_view.
        int id = Ids.animation_icon;
        // Leaving this block means the view with the current id is missing.
        lookup:
        {
            AppCompatImageView iconView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (iconView == null) break lookup;

            id = Ids.animation_view;
            LottieAnimationView animation = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (animation == null) break lookup;

            id = Ids.animation_text;
            AppCompatTextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (titleText == null) break lookup;

            // The cast requires the root itself to be a ConstraintLayout. Any other root type
            // throws ClassCastException here, and only after all three children were found.
            return new AnimationBinding(
                    (ConstraintLayout) view,
                    iconView,
                    animation,
                    titleText
            );
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }

    @NonNull
    public static AnimationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets parent supply layout params. addView then
        // attaches the root when requested, which requires parent to be non-null.
        View root = inflater.inflate(Layouts.animation, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    // Names its callers read.
    @NonNull
    public AppCompatImageView getAlbumBadge() {
        return iconView;
    }
}
