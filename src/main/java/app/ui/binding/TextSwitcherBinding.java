/*
 * Gives typed access to a settings-style layout with a text switcher, a title, a close image
 * button, a switch, an action EButton, a label, a seek bar and a value text. inflate creates the
 * tree from Layouts.textSwitcher and passes its root to bind. bind looks up eight children by id
 * in a fixed order and builds an instance only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id. Four getters return existing fields under the
 * names callers read.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midadex.midadex.common.controls.EButton;
import com.midadex.midadex.common.controls.ETextSwitcher;

import app.resources.Ids;
import app.resources.Layouts;

public final class TextSwitcherBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ETextSwitcher textSwitcher;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final SwitchCompat toggle;

    @NonNull
    public final EButton actionButton;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final AppCompatTextView valueText;

    public TextSwitcherBinding(
            @NonNull ConstraintLayout root,
            @NonNull ETextSwitcher textSwitcher,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatImageButton closeButton,
            @NonNull SwitchCompat toggle,
            @NonNull EButton actionButton,
            @NonNull AppCompatTextView labelText,
            @NonNull SeekBar seekBar,
            @NonNull AppCompatTextView valueText
    ) {
        this.root = root;
        this.textSwitcher = textSwitcher;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.toggle = toggle;
        this.actionButton = actionButton;
        this.labelText = labelText;
        this.seekBar = seekBar;
        this.valueText = valueText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TextSwitcherBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching, so the returned view is the layout's own root, then adds it
        // to parent by hand. parent may be null only when attachToParent is false.
        View root = inflater.inflate(Layouts.textSwitcher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextSwitcherBinding bind(@NonNull View root) {
        // id always holds the id being looked up, so the failure path can report exactly which
        // view was absent.
        int id = Ids.textSwitcher;
        // A null result means no view with that id exists under root, and a view of another type
        // makes the cast throw ClassCastException. Later lookups run only after earlier ones
        // succeed.
        ETextSwitcher textSwitcher = ((ETextSwitcher) ViewBindings.findChildViewById(root, id));
        if (textSwitcher != null) {
            // The title is found under Ids.switcherTitleText.
            id = Ids.switcherTitleText;
            AppCompatTextView titleText = ((AppCompatTextView) ViewBindings.findChildViewById(root, id));
            if (titleText != null) {
                id = Ids.closeButton;
                AppCompatImageButton closeButton = ((AppCompatImageButton) ViewBindings.findChildViewById(root, id));
                if (closeButton != null) {
                    id = Ids.toggle;
                    SwitchCompat toggle = ((SwitchCompat) ViewBindings.findChildViewById(root, id));
                    if (toggle != null) {
                        id = Ids.actionButton;
                        EButton actionButton = ((EButton) ViewBindings.findChildViewById(root, id));
                        if (actionButton != null) {
                            id = Ids.labelText;
                            AppCompatTextView labelText = ((AppCompatTextView) ViewBindings.findChildViewById(root, id));
                            if (labelText != null) {
                                id = Ids.seekBar;
                                SeekBar seekBar = ((SeekBar) ViewBindings.findChildViewById(root, id));
                                if (seekBar != null) {
                                    id = Ids.valueText;
                                    AppCompatTextView valueText = ((AppCompatTextView) ViewBindings.findChildViewById(root, id));
                                    if (valueText != null) {
                                        // Reached only after all eight lookups succeeded. The root
                                        // is cast to ConstraintLayout, so a top view of another
                                        // type throws ClassCastException here.
                                        return new TextSwitcherBinding(
                                                ((ConstraintLayout) root),
                                                textSwitcher,
                                                titleText,
                                                closeButton,
                                                toggle,
                                                actionButton,
                                                labelText,
                                                seekBar,
                                                valueText
                                        );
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
        // For example, with the first five views present but the label missing, the message ends
        // with the full resource name of Ids.labelText.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Names its callers read.
    @NonNull
    public SeekBar getVolumeSeekBar() {
        // getVolumeSeekBar returns the seekBar field.
        return seekBar;
    }

    @NonNull
    public SwitchCompat getBackgroundSoundSwitch() {
        // getBackgroundSoundSwitch returns toggle, the SwitchCompat found under Ids.toggle.
        return toggle;
    }

    @NonNull
    public AppCompatTextView getVolumeTitle() {
        // getVolumeTitle returns labelText.
        return labelText;
    }

    @NonNull
    public AppCompatImageButton getBackgroundSoundLock() {
        // getBackgroundSoundLock returns closeButton, the image button found under
        // Ids.closeButton.
        return closeButton;
    }
}
