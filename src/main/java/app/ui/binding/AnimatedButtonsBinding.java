/*
 * Gives typed access to the views of a layout holding a Lottie animation, a linear container, an
 * included discounts panel, five EButton controls and four text views. inflate creates the layout
 * from Layouts.animatedButtons and hands its root to bind. bind looks up each required child by id
 * in a fixed order and builds an instance only when every one is present. A missing view ends
 * binding with a NullPointerException naming the first id not found, so a partly filled binding is
 * never returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.midadex.midadex.common.controls.EButton;

import app.resources.Ids;
import app.resources.Layouts;

public final class AnimatedButtonsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final LinearLayout container;

    /**
     * Binding for the included panel, built by DiscountsBinding.bind from the view found under
     * Ids.discountsPanel, so the panel's own children are reached through it rather than through
     * this class.
     */
    @NonNull
    public final DiscountsBinding panel;

    @NonNull
    public final EButton firstButton;

    @NonNull
    public final EButton secondButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final EButton thirdButton;

    @NonNull
    public final EButton fourthButton;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final EButton fifthButton;

    @NonNull
    public final AppCompatTextView footerText;

    public AnimatedButtonsBinding(
            @NonNull ConstraintLayout root,
            @NonNull LottieAnimationView animation,
            @NonNull LinearLayout container,
            @NonNull DiscountsBinding panel,
            @NonNull EButton firstButton,
            @NonNull EButton secondButton,
            @NonNull AppCompatTextView titleText,
            @NonNull EButton thirdButton,
            @NonNull EButton fourthButton,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView descriptionText,
            @NonNull EButton fifthButton,
            @NonNull AppCompatTextView footerText
    ) {
        // Stores the given references as they are, with no lookup or check of its own; bind is the
        // path that makes sure each one was actually found in the tree.
        this.root = root;
        this.animation = animation;
        this.container = container;
        this.panel = panel;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.titleText = titleText;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.fifthButton = fifthButton;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the view bind received, cast to ConstraintLayout, which is the top of the
        // inflated layout.
        return root;
    }

    @NonNull
    public static AnimatedButtonsBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attachToRoot false, so the inflater returns the layout's own root rather
        // than parent, and the root is then added by hand; bind therefore always gets the layout's
        // root. parent may be null only when attachToParent is false, because addView is called on
        // it otherwise.
        View root = inflater.inflate(Layouts.animatedButtons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnimatedButtonsBinding bind(@NonNull View root) {
        // id always holds the id being looked up, so when a lookup fails and the nesting falls
        // through, it names exactly the view that was missing.
        int id = Ids.animation;
        // Each lookup returns null when no view with that id exists under root, and the cast
        // throws ClassCastException if the view found has another type. Later lookups run only
        // after the earlier ones succeed, so this order decides which missing view gets reported.
        LottieAnimationView animation = ((LottieAnimationView) ViewBindings.findChildViewById(root, id));
        if (animation != null) {
            id = Ids.container;
            LinearLayout container = ((LinearLayout) ViewBindings.findChildViewById(root, id));
            if (container != null) {
                id = Ids.discountsPanel;
                View panelRoot = ViewBindings.findChildViewById(root, id);
                if (panelRoot != null) {
                    // The included panel is bound as soon as its root is found, before the
                    // remaining buttons are looked up.
                    DiscountsBinding panel = DiscountsBinding.bind(panelRoot);
                    id = Ids.firstButton;
                    EButton firstButton = ((EButton) ViewBindings.findChildViewById(root, id));
                    if (firstButton != null) {
                        id = Ids.secondButton;
                        EButton secondButton = ((EButton) ViewBindings.findChildViewById(root, id));
                        if (secondButton != null) {
                            id = Ids.titleText;
                            AppCompatTextView titleText = ((AppCompatTextView) ViewBindings.findChildViewById(root, id));
                            if (titleText != null) {
                                id = Ids.thirdButton;
                                EButton thirdButton = ((EButton) ViewBindings.findChildViewById(root, id));
                                if (thirdButton != null) {
                                    id = Ids.fourthButton;
                                    EButton fourthButton = ((EButton) ViewBindings.findChildViewById(root, id));
                                    if (fourthButton != null) {
                                        id = Ids.subtitleText;
                                        AppCompatTextView subtitleText = ((AppCompatTextView) ViewBindings.findChildViewById(root, id));
                                        if (subtitleText != null) {
                                            id = Ids.descriptionText;
                                            AppCompatTextView descriptionText = ((AppCompatTextView) ViewBindings.findChildViewById(root, id));
                                            if (descriptionText != null) {
                                                id = Ids.fifthButton;
                                                EButton fifthButton = ((EButton) ViewBindings.findChildViewById(root, id));
                                                if (fifthButton != null) {
                                                    // The footer text view is found under
                                                    // Ids.captionText, the same id
                                                    // CircularProgressBinding uses for its caption text.
                                                    id = Ids.captionText;
                                                    AppCompatTextView footerText = ((AppCompatTextView) ViewBindings.findChildViewById(root, id));
                                                    if (footerText != null) {
                                                        // Reached only when all twelve child lookups
                                                        // succeeded. The root view itself is cast to
                                                        // ConstraintLayout here, which throws
                                                        // ClassCastException if the layout's top view has
                                                        // another type.
                                                        return new AnimatedButtonsBinding(
                                                                ((ConstraintLayout) root),
                                                                animation,
                                                                container,
                                                                panel,
                                                                firstButton,
                                                                secondButton,
                                                                titleText,
                                                                thirdButton,
                                                                fourthButton,
                                                                subtitleText,
                                                                descriptionText,
                                                                fifthButton,
                                                                footerText
                                                        );
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the view id that was not found
        String missingId = root.getResources().getResourceName(id);
        // getResourceName turns the numeric id into its full package:type/entry name. If, say, the
        // animation were present but the container absent, the message would end with the name of
        // Ids.container.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
