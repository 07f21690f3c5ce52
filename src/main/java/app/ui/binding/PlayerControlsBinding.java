/*
 * Holds typed references to the twenty-six child views of the player-controls layout plus its
 * ConstraintLayout root, so callers avoid repeated view lookups. inflate builds the layout from
 * Layouts.playerControls and hands its root to bind. bind finds each child by id in a fixed order
 * and stops with an exception naming the first one absent. The constructor only stores references.
 * A second group of getters returns thirteen of the same fields under other names, so those views
 * can be reached through two names each.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.midadex.midadex.common.controls.EButton;
import com.midadex.midadex.common.controls.IconButton;
import com.shawnlin.numberpicker.NumberPicker;

import app.resources.Ids;
import app.resources.Layouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerControlsBinding implements ViewBinding {

    /**
     * The view given to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Also returned by getActiveScenarioPlayButton.
     */
    @NonNull
    public final IconButton rewindButton;

    /**
     * Bound from Ids.animation rather than an id matching the field name; getAnimationView returns
     * the same view.
     */
    @NonNull
    public final LottieAnimationView playAnimation;

    /**
     * Also returned by getAudioSettingsButton.
     */
    @NonNull
    public final IconButton forwardButton;

    /**
     * Also returned by getScenarioCounterLayout.
     */
    @NonNull
    public final LinearLayout leftLayout;

    /**
     * Bound from Ids.primaryButton, not an id named after the field.
     */
    @NonNull
    public final EButton actionButton;

    @NonNull
    public final LottieAnimationView waveAnimation;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final LinearLayout rightLayout;

    /**
     * Also returned by getScenarioTitle.
     */
    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Also returned by getTimePickerLayout.
     */
    @NonNull
    public final ConstraintLayout panelLayout;

    @NonNull
    public final AppCompatTextView labelText;

    /**
     * Typed as plain View, so bind applies no cast and any view class under Ids.divider is
     * accepted.
     */
    @NonNull
    public final View divider;

    /**
     * bind casts this to NumberPicker, so a different view class under Ids.picker fails with
     * ClassCastException.
     */
    @NonNull
    public final NumberPicker picker;

    /**
     * Also returned by getPlayButton.
     */
    @NonNull
    public final EButton confirmButton;

    /**
     * Also returned by getScenarioAnimationView.
     */
    @NonNull
    public final LottieAnimationView loaderAnimation;

    /**
     * Also returned by getShareMenuItem.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView artworkImage;

    /**
     * Also returned by getDurationMenuItem.
     */
    @NonNull
    public final AppCompatTextView firstLabel;

    /**
     * Also returned by getScenarioSubtitle.
     */
    @NonNull
    public final AppCompatTextView secondLabel;

    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * Also returned by getSetUpLayout.
     */
    @NonNull
    public final ConstraintLayout topLayout;

    /**
     * Bound from Ids.title, not from an id named after the field.
     */
    @NonNull
    public final AppCompatTextView statusText;

    /**
     * Also returned by getMenuOverlay.
     */
    @NonNull
    public final FrameLayout frameContainer;

    /**
     * Like divider, kept as plain View with no cast in bind.
     */
    @NonNull
    public final View separator;

    /**
     * Bound from Ids.subtitle, not from an id named after the field.
     */
    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final ImageButton infoButton;

    public PlayerControlsBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull IconButton rewindButton,
                                 @NonNull LottieAnimationView playAnimation,
                                 @NonNull IconButton forwardButton,
                                 @NonNull LinearLayout leftLayout,
                                 @NonNull EButton actionButton,
                                 @NonNull LottieAnimationView waveAnimation,
                                 @NonNull AppCompatTextView titleText,
                                 @NonNull LinearLayout rightLayout,
                                 @NonNull AppCompatTextView subtitleText,
                                 @NonNull ConstraintLayout panelLayout,
                                 @NonNull AppCompatTextView labelText,
                                 @NonNull View divider,
                                 @NonNull NumberPicker picker,
                                 @NonNull EButton confirmButton,
                                 @NonNull LottieAnimationView loaderAnimation,
                                 @NonNull ConstraintLayout contentLayout,
                                 @NonNull ImageView artworkImage,
                                 @NonNull AppCompatTextView firstLabel,
                                 @NonNull AppCompatTextView secondLabel,
                                 @NonNull ConstraintLayout bottomLayout,
                                 @NonNull ConstraintLayout topLayout,
                                 @NonNull AppCompatTextView statusText,
                                 @NonNull FrameLayout frameContainer,
                                 @NonNull View separator,
                                 @NonNull AppCompatTextView footerText,
                                 @NonNull ImageButton infoButton) {
        this.rootView = rootView;
        this.rewindButton = rewindButton;
        this.playAnimation = playAnimation;
        this.forwardButton = forwardButton;
        this.leftLayout = leftLayout;
        this.actionButton = actionButton;
        this.waveAnimation = waveAnimation;
        this.titleText = titleText;
        this.rightLayout = rightLayout;
        this.subtitleText = subtitleText;
        this.panelLayout = panelLayout;
        this.labelText = labelText;
        this.divider = divider;
        this.picker = picker;
        this.confirmButton = confirmButton;
        this.loaderAnimation = loaderAnimation;
        this.contentLayout = contentLayout;
        this.artworkImage = artworkImage;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.bottomLayout = bottomLayout;
        this.topLayout = topLayout;
        this.statusText = statusText;
        this.frameContainer = frameContainer;
        this.separator = separator;
        this.footerText = footerText;
        this.infoButton = infoButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up each child under rootView with ViewBindings.findChildViewById, one nested null
     * check per view, in constructor-argument order. Any null makes control skip every remaining
     * block and reach the throw, while id still holds the failed lookup. For example, if
     * rewindButton through labelText are found but Ids.divider is not, the message names the
     * divider resource. A view that is present but of another class fails its cast with
     * ClassCastException instead.
     */
    @NonNull
    public static PlayerControlsBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup and read only by the final throw.
        int id = Ids.rewindButton;
        IconButton rewindButton = (IconButton) ViewBindings.findChildViewById(rootView, id);
        if (rewindButton != null) {
            // The play animation is looked up by the generic Ids.animation id.
            id = Ids.animation;
            LottieAnimationView playAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (playAnimation != null) {
                id = Ids.forwardButton;
                IconButton forwardButton = (IconButton) ViewBindings.findChildViewById(rootView, id);
                if (forwardButton != null) {
                    id = Ids.leftLayout;
                    LinearLayout leftLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (leftLayout != null) {
                        // actionButton is found under Ids.primaryButton.
                        id = Ids.primaryButton;
                        EButton actionButton = (EButton) ViewBindings.findChildViewById(rootView, id);
                        if (actionButton != null) {
                            id = Ids.waveAnimation;
                            LottieAnimationView waveAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                            if (waveAnimation != null) {
                                id = Ids.titleText;
                                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (titleText != null) {
                                    id = Ids.rightLayout;
                                    LinearLayout rightLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (rightLayout != null) {
                                        id = Ids.subtitleText;
                                        AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (subtitleText != null) {
                                            id = Ids.panelLayout;
                                            ConstraintLayout panelLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (panelLayout != null) {
                                                id = Ids.labelText;
                                                AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (labelText != null) {
                                                    id = Ids.divider;
                                                    // No cast here, because divider is typed as View.
                                                    View divider = ViewBindings.findChildViewById(rootView, id);
                                                    if (divider != null) {
                                                        // The cast below fails unless the view under
                                                        // Ids.picker is a NumberPicker.
                                                        id = Ids.picker;
                                                        NumberPicker picker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
                                                        if (picker != null) {
                                                            id = Ids.confirmButton;
                                                            EButton confirmButton = (EButton) ViewBindings.findChildViewById(rootView, id);
                                                            if (confirmButton != null) {
                                                                id = Ids.loaderAnimation;
                                                                LottieAnimationView loaderAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                                                if (loaderAnimation != null) {
                                                                    id = Ids.contentLayout;
                                                                    ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (contentLayout != null) {
                                                                        id = Ids.artworkImage;
                                                                        ImageView artworkImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (artworkImage != null) {
                                                                            id = Ids.firstLabel;
                                                                            AppCompatTextView firstLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (firstLabel != null) {
                                                                                id = Ids.secondLabel;
                                                                                AppCompatTextView secondLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (secondLabel != null) {
                                                                                    id = Ids.bottomLayout;
                                                                                    ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (bottomLayout != null) {
                                                                                        id = Ids.topLayout;
                                                                                        ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (topLayout != null) {
                                                                                            // statusText comes from Ids.title here, and
                                                                                            // footerText later comes from Ids.subtitle.
                                                                                            id = Ids.title;
                                                                                            AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (statusText != null) {
                                                                                                id = Ids.frameContainer;
                                                                                                FrameLayout frameContainer =
                                                                                                        (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (frameContainer != null) {
                                                                                                    id = Ids.separator;
                                                                                                    // separator, like divider, needs no cast.
                                                                                                    View separator = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (separator != null) {
                                                                                                        id = Ids.subtitle;
                                                                                                        AppCompatTextView footerText =
                                                                                                                (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (footerText != null) {
                                                                                                            id = Ids.infoButton;
                                                                                                            ImageButton infoButton =
                                                                                                                    (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (infoButton != null) {
                                                                                                                // Reached only when all twenty-six lookups return
                                                                                                                // non-null. Casting rootView throws
                                                                                                                // ClassCastException if the layout's root is not a
                                                                                                                // ConstraintLayout.
                                                                                                                return new PlayerControlsBinding(
                                                                                                                        (ConstraintLayout) rootView,
                                                                                                                        rewindButton, playAnimation, forwardButton,
                                                                                                                        leftLayout, actionButton, waveAnimation, titleText,
                                                                                                                        rightLayout, subtitleText, panelLayout, labelText,
                                                                                                                        divider, picker, confirmButton, loaderAnimation,
                                                                                                                        contentLayout, artworkImage, firstLabel,
                                                                                                                        secondLabel, bottomLayout, topLayout, statusText,
                                                                                                                        frameContainer, separator, footerText, infoButton);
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
            }
        }
        // Reached after the first null lookup. The type is NullPointerException even though
        // nothing was dereferenced, and getResourceName supplies a readable name for the int id.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates with attachToParent passed as false, so the returned view is the layout's own root
     * rather than parent. parent still supplies layout parameters during inflation. The root is
     * added to parent by hand only when asked. parent may be null only when attachToParent is
     * false, since addView is called on it otherwise.
     */
    @NonNull
    public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
                                                ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(Layouts.playerControls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws after the root is already
        // attached to parent.
        return bind(root);
    }

    // The names the scenario player (app/playback3 ScenarioController) reads.
    @NonNull
    public FrameLayout getMenuOverlay() {
        // Returns the frameContainer field itself. The aliases hold no state of their own, so
        // rebinding a field changes what its alias returns.
        return frameContainer;
    }

    /**
     * Alias for firstLabel.
     */
    @NonNull
    public AppCompatTextView getDurationMenuItem() {
        return firstLabel;
    }

    /**
     * Alias for contentLayout, typed as ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getShareMenuItem() {
        return contentLayout;
    }

    /**
     * Alias for leftLayout.
     */
    @NonNull
    public LinearLayout getScenarioCounterLayout() {
        return leftLayout;
    }

    /**
     * Alias for playAnimation, the view bound from Ids.animation.
     */
    @NonNull
    public LottieAnimationView getAnimationView() {
        return playAnimation;
    }

    /**
     * Alias for panelLayout.
     */
    @NonNull
    public ConstraintLayout getTimePickerLayout() {
        return panelLayout;
    }

    /**
     * Alias for rewindButton.
     */
    @NonNull
    public IconButton getActiveScenarioPlayButton() {
        return rewindButton;
    }

    /**
     * Alias for confirmButton, not for actionButton.
     */
    @NonNull
    public EButton getPlayButton() {
        return confirmButton;
    }

    /**
     * Alias for forwardButton.
     */
    @NonNull
    public IconButton getAudioSettingsButton() {
        return forwardButton;
    }

    /**
     * Alias for loaderAnimation, not for playAnimation or waveAnimation.
     */
    @NonNull
    public LottieAnimationView getScenarioAnimationView() {
        return loaderAnimation;
    }

    /**
     * Alias for subtitleText, bound from Ids.subtitleText, not the footerText bound from
     * Ids.subtitle.
     */
    @NonNull
    public AppCompatTextView getScenarioTitle() {
        return subtitleText;
    }

    /**
     * Alias for secondLabel.
     */
    @NonNull
    public AppCompatTextView getScenarioSubtitle() {
        return secondLabel;
    }

    /**
     * Alias for topLayout.
     */
    @NonNull
    public ConstraintLayout getSetUpLayout() {
        return topLayout;
    }
}
