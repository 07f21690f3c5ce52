/*
 * Gives typed access to a setup layout with a Lottie animation, four image buttons, an icon, three
 * PomodoroDurationPickerView pickers, a label, a start EButton and a footer text. inflate creates
 * the tree from Layouts.pomodoroSetup and passes it to bind. bind looks up twelve children by id
 * in a fixed order and returns a binding only when all exist; otherwise it throws a
 * NullPointerException naming the first missing id. Three getters return existing fields under the
 * names callers read.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.midadex.midadex.common.controls.EButton;
import com.midadex.midadex.use_cases.pomodoro.setup.PomodoroDurationPickerView;

import app.resources.Ids;
import app.resources.Layouts;

public final class PomodoroSetupBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LottieAnimationView animation;

    /**
     * Found under Ids.menuButton, the same id MainScreenBinding2 uses for its menu button.
     */
    @NonNull
    public final ImageButton playButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageButton resetButton;

    /**
     * minutesPicker, secondsPicker and breakPicker share one view class, so only their ids
     * (Ids.minutesPicker, Ids.secondsPicker, Ids.breakPicker) tell them apart in bind.
     */
    @NonNull
    public final PomodoroDurationPickerView minutesPicker;

    @NonNull
    public final ImageButton increaseButton;

    @NonNull
    public final ImageButton decreaseButton;

    @NonNull
    public final PomodoroDurationPickerView secondsPicker;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final PomodoroDurationPickerView breakPicker;

    @NonNull
    public final EButton startButton;

    @NonNull
    public final AppCompatTextView footerText;

    public PomodoroSetupBinding(
            @NonNull ConstraintLayout root,
            @NonNull LottieAnimationView animation,
            @NonNull ImageButton playButton,
            @NonNull ImageView iconImage,
            @NonNull ImageButton resetButton,
            @NonNull PomodoroDurationPickerView minutesPicker,
            @NonNull ImageButton increaseButton,
            @NonNull ImageButton decreaseButton,
            @NonNull PomodoroDurationPickerView secondsPicker,
            @NonNull AppCompatTextView labelText,
            @NonNull PomodoroDurationPickerView breakPicker,
            @NonNull EButton startButton,
            @NonNull AppCompatTextView footerText
    ) {
        // Stores the references as given without checking them; bind is the path that ensures each
        // was found.
        this.root = root;
        this.animation = animation;
        this.playButton = playButton;
        this.iconImage = iconImage;
        this.resetButton = resetButton;
        this.minutesPicker = minutesPicker;
        this.increaseButton = increaseButton;
        this.decreaseButton = decreaseButton;
        this.secondsPicker = secondsPicker;
        this.labelText = labelText;
        this.breakPicker = breakPicker;
        this.startButton = startButton;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PomodoroSetupBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching, so the result is the layout's own root, then adds it to
        // parent by hand. A null parent works only with attachToParent false.
        View root = inflater.inflate(Layouts.pomodoroSetup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PomodoroSetupBinding bind(@NonNull View root) {
        // id always holds the id being looked up, so the failure path below names the view that
        // was absent.
        int id = Ids.animation;
        // A null result means no view with that id exists under root, and a wrong type makes the
        // cast throw ClassCastException. Each later lookup runs only after the earlier ones
        // succeed.
        LottieAnimationView animation = ((LottieAnimationView) ViewBindings.findChildViewById(root, id));
        if (animation != null) {
            id = Ids.menuButton;
            ImageButton playButton = ((ImageButton) ViewBindings.findChildViewById(root, id));
            if (playButton != null) {
                // The icon is found under Ids.pomodoroIcon, and the label, further down, under
                // Ids.pomodoroLabelText.
                id = Ids.pomodoroIcon;
                ImageView iconImage = ((ImageView) ViewBindings.findChildViewById(root, id));
                if (iconImage != null) {
                    id = Ids.resetButton;
                    ImageButton resetButton = ((ImageButton) ViewBindings.findChildViewById(root, id));
                    if (resetButton != null) {
                        id = Ids.minutesPicker;
                        PomodoroDurationPickerView minutesPicker = ((PomodoroDurationPickerView) ViewBindings.findChildViewById(root, id));
                        if (minutesPicker != null) {
                            id = Ids.increaseButton;
                            ImageButton increaseButton = ((ImageButton) ViewBindings.findChildViewById(root, id));
                            if (increaseButton != null) {
                                id = Ids.decreaseButton;
                                ImageButton decreaseButton = ((ImageButton) ViewBindings.findChildViewById(root, id));
                                if (decreaseButton != null) {
                                    id = Ids.secondsPicker;
                                    PomodoroDurationPickerView secondsPicker = ((PomodoroDurationPickerView) ViewBindings.findChildViewById(root, id));
                                    if (secondsPicker != null) {
                                        id = Ids.pomodoroLabelText;
                                        AppCompatTextView labelText = ((AppCompatTextView) ViewBindings.findChildViewById(root, id));
                                        if (labelText != null) {
                                            id = Ids.breakPicker;
                                            PomodoroDurationPickerView breakPicker = ((PomodoroDurationPickerView) ViewBindings.findChildViewById(root, id));
                                            if (breakPicker != null) {
                                                id = Ids.startButton;
                                                EButton startButton = ((EButton) ViewBindings.findChildViewById(root, id));
                                                if (startButton != null) {
                                                    id = Ids.footerText;
                                                    AppCompatTextView footerText = ((AppCompatTextView) ViewBindings.findChildViewById(root, id));
                                                    if (footerText != null) {
                                                        // Reached only when all twelve lookups succeeded.
                                                        // The root is cast to ConstraintLayout here, so a
                                                        // top view of another type throws
                                                        // ClassCastException.
                                                        return new PomodoroSetupBinding(
                                                                ((ConstraintLayout) root),
                                                                animation,
                                                                playButton,
                                                                iconImage,
                                                                resetButton,
                                                                minutesPicker,
                                                                increaseButton,
                                                                decreaseButton,
                                                                secondsPicker,
                                                                labelText,
                                                                breakPicker,
                                                                startButton,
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
        // If, say, the seconds picker were missing, the seven earlier lookups would have
        // succeeded, and the message would end with the full resource name of Ids.secondsPicker.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Names its callers read.
    @NonNull
    public LottieAnimationView getAnimationView() {
        // getAnimationView returns the same object as the animation field.
        return animation;
    }

    @NonNull
    public ImageButton getInfoButton() {
        // getInfoButton returns resetButton, the view found under Ids.resetButton.
        return resetButton;
    }

    @NonNull
    public PomodoroDurationPickerView getLongBreakPhaseDuration() {
        // getLongBreakPhaseDuration returns minutesPicker, the picker found under
        // Ids.minutesPicker.
        return minutesPicker;
    }
}
