/*
 * Binds the Lottie loader layout: a FrameLayout root with an animation, an image and a
 * CircularProgressBar. bind looks up the three children, uses the root itself as contentLayout,
 * and throws NullPointerException naming the first absent id. inflate creates the tree without
 * attaching it, attaches it on request and calls bind. getLockBadge and getProgress return
 * imageView and progressBar under other names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.resources.Ids;
import app.resources.Layouts;

import com.airbnb.lottie.LottieAnimationView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public final class LottieLoaderBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final LottieAnimationView animation;
    /**
     * Refers to the same FrameLayout object as root, so changes through either field affect one
     * view.
     */
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final CircularProgressBar progressBar;

    public LottieLoaderBinding(
            @NonNull FrameLayout root,
            @NonNull LottieAnimationView animationView,
            @NonNull FrameLayout contentLayout,
            @NonNull ImageView imageView,
            @NonNull CircularProgressBar progressBar
    ) {
        this.root = root;
        this.animation = animationView;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static LottieLoaderBinding bind(@NonNull View view) {
        // Ids.lottie_animation is checked before the root is cast. A root that is not a
        // FrameLayout and lacks this child therefore fails with NullPointerException, not
        // ClassCastException.
        int id = Ids.lottie_animation;
        // Leaving this block means the view with the current id is missing.
        lookup:
        {
            LottieAnimationView animationView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (animationView == null) break lookup;

            // The root is taken directly rather than by id, because findChildViewById searches
            // only below view and could not return view itself.
            FrameLayout contentLayout = (FrameLayout) view;

            id = Ids.loader_image;
            ImageView imageView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (imageView == null) break lookup;

            id = Ids.progress_bar;
            CircularProgressBar progressBar = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (progressBar == null) break lookup;

            // contentLayout is passed twice, filling both the root and the contentLayout
            // parameters.
            return new LottieLoaderBinding(
                    contentLayout,
                    animationView,
                    contentLayout,
                    imageView,
                    progressBar
            );
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }

    @NonNull
    public static LottieLoaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true and parent is null, addView throws.
        View root = inflater.inflate(Layouts.lottie_loader, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    // The names TypeSelector reads: the lock badge over a locked album, the download progress.
    @NonNull
    public ImageView getLockBadge() {
        return imageView;
    }

    @NonNull
    public CircularProgressBar getProgress() {
        return progressBar;
    }
}
