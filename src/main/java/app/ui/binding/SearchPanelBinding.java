/*
 * Binds the search panel layout. inflate builds it from Layouts.searchPanel and passes the root to
 * bind. bind resolves six child views by id and wraps them with the ConstraintLayout root. Lookups
 * run in constructor-argument order, and the first one that comes back null ends binding with an
 * exception naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.midadex.midadex.common.controls.EButton;

import app.resources.Ids;
import app.resources.Layouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchPanelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound from Ids.animation, the same id PlayerControlsBinding uses for its play animation.
     * Each bind searches only under the root it is given.
     */
    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final EButton actionButton;

    @NonNull
    public final ImageButton closeButton;

    /**
     * bind casts the view under Ids.input to EditText; any other view class there fails with
     * ClassCastException.
     */
    @NonNull
    public final EditText input;

    /**
     * Bound from Ids.title.
     */
    @NonNull
    public final AppCompatTextView title;

    /**
     * Bound from Ids.subtitle.
     */
    @NonNull
    public final AppCompatTextView subtitle;

    /**
     * Stores the references without checks; bind is where each one is confirmed non-null.
     */
    public SearchPanelBinding(@NonNull ConstraintLayout rootView,
                              @NonNull LottieAnimationView animation,
                              @NonNull EButton actionButton,
                              @NonNull ImageButton closeButton,
                              @NonNull EditText input,
                              @NonNull AppCompatTextView title,
                              @NonNull AppCompatTextView subtitle) {
        this.rootView = rootView;
        this.animation = animation;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.input = input;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup reassigns id first, so a failed check falls through every enclosing block to the
     * throw with that id intact. For example, if the animation, action button and close button are
     * found but Ids.input is not, the message names the input resource.
     */
    @NonNull
    public static SearchPanelBinding bind(@NonNull View rootView) {
        int id = Ids.animation;
        LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
        if (animation != null) {
            id = Ids.actionButton;
            EButton actionButton = (EButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = Ids.closeButton;
                ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                if (closeButton != null) {
                    id = Ids.input;
                    EditText input = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (input != null) {
                        id = Ids.title;
                        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            id = Ids.subtitle;
                            AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (subtitle != null) {
                                // Reached only after all six lookups succeed. The root cast throws
                                // ClassCastException if the root is not a ConstraintLayout.
                                return new SearchPanelBinding((ConstraintLayout) rootView, animation,
                                        actionButton, closeButton, input, title, subtitle);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing int id into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * The layout is inflated with attach set to false so the returned view is the panel's root and
     * not parent. parent, when given, still supplies layout parameters. When attachToParent is
     * true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static SearchPanelBinding inflate(@NonNull LayoutInflater inflater,
                                             ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.searchPanel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any addView, so a missing child throws once the root is already in
        // parent.
        return bind(root);
    }
}
