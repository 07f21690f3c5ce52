/*
 * Binds a LinearLayout row of six IconButtons and gives them role names. bind checks the icons in
 * order from first to sixth and fails on the first one absent, and the role getters then read the
 * bound fields. There is no inflate method here, so callers obtain the row elsewhere and pass its
 * root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.midadex.midadex.common.controls.IconButton;

import app.resources.Ids;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final IconButton firstIcon;
    @NonNull
    public final IconButton secondIcon;
    @NonNull
    public final IconButton thirdIcon;
    @NonNull
    public final IconButton fourthIcon;
    @NonNull
    public final IconButton fifthIcon;
    @NonNull
    public final IconButton sixthIcon;

    public IconBarBinding(
            @NonNull LinearLayout root,
            @NonNull IconButton firstIcon,
            @NonNull IconButton secondIcon,
            @NonNull IconButton thirdIcon,
            @NonNull IconButton fourthIcon,
            @NonNull IconButton fifthIcon,
            @NonNull IconButton sixthIcon) {
        this.root = root;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.sixthIcon = sixthIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The root must be a LinearLayout for the final cast. id tracks the icon being looked up: if
     * the first three icons are found but fourthIcon is absent, the exception names Ids.fourthIcon
     * and the fifth and sixth lookups never run.
     */
    @NonNull
    public static IconBarBinding bind(@NonNull View view) {
        int id = Ids.firstIcon;
        IconButton firstIcon = (IconButton) ViewBindings.findChildViewById(view, id);
        if (firstIcon != null) {
            id = Ids.secondIcon;
            IconButton secondIcon = (IconButton) ViewBindings.findChildViewById(view, id);
            if (secondIcon != null) {
                id = Ids.thirdIcon;
                IconButton thirdIcon = (IconButton) ViewBindings.findChildViewById(view, id);
                if (thirdIcon != null) {
                    id = Ids.fourthIcon;
                    IconButton fourthIcon = (IconButton) ViewBindings.findChildViewById(view, id);
                    if (fourthIcon != null) {
                        id = Ids.fifthIcon;
                        IconButton fifthIcon = (IconButton) ViewBindings.findChildViewById(view, id);
                        if (fifthIcon != null) {
                            id = Ids.sixthIcon;
                            IconButton sixthIcon = (IconButton) ViewBindings.findChildViewById(view, id);
                            if (sixthIcon != null) {
                                return new IconBarBinding((LinearLayout) view, firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon, sixthIcon);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Names its callers read.
    @NonNull
    public IconButton getPlayButton() {
        // Each role getter returns a field directly, so role names and fields refer to the same
        // six views; moving a role to another icon only means changing the field returned here.
        return firstIcon;
    }

    @NonNull
    public IconButton getPlaybackSettingsButton() {
        // getAudioSettingsButton below returns this same secondIcon, so both names point to one
        // button.
        return secondIcon;
    }

    @NonNull
    public IconButton getMoreButton() {
        return thirdIcon;
    }

    @NonNull
    public IconButton getTimerButton() {
        return fourthIcon;
    }

    @NonNull
    public IconButton getWhatsNewButton() {
        return fifthIcon;
    }

    @NonNull
    public IconButton getReframeButton() {
        return sixthIcon;
    }

    // AutoModeController's name for the playback settings button.
    @NonNull
    public IconButton getAudioSettingsButton() {
        // Kept in step with getPlaybackSettingsButton; if that getter moves to another icon, this
        // one must move too, or the two names will refer to different buttons.
        return secondIcon;
    }
}
