/*
 * Binds the volume picker layout, a ConstraintLayout root with seventeen child views. These
 * include two NumberPicker wheels from the shawnlin numberpicker library, an action EButton,
 * containers, dividers, icons and several text views. inflate builds Layouts.volume_picker, and
 * bind looks up each child in a fixed order. bind returns the binding only when all seventeen are
 * found and otherwise throws with the resource name of the first missing ID. Four IDs lack the
 * picker_ prefix: number_picker_1, number_picker_2, action_button and the shared subtitle ID,
 * which feeds value.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Ids;
import app.resources.Layouts;

import com.midadex.midadex.common.controls.EButton;
import com.shawnlin.numberpicker.NumberPicker;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VolumePickerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Most text fields are typed as TextView, so the cast in bind accepts any TextView subclass.
     * value, by contrast, needs an AppCompatTextView.
     */
    @NonNull
    public final TextView label1;

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final LinearLayout row;

    /**
     * This is the imported com.shawnlin.numberpicker class, not android.widget.NumberPicker, and
     * the cast in bind requires that class.
     */
    @NonNull
    public final NumberPicker picker1;

    /**
     * divider1 and divider2 are plain Views and are bound without a cast.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final NumberPicker picker2;

    @NonNull
    public final EButton actionButton;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final View divider2;

    @NonNull
    public final AppCompatTextView value;

    @NonNull
    public final TextView label4;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final TextView label5;

    @NonNull
    public final TextView label6;

    /**
     * Parameters follow field order. Many share a type, such as the TextViews and the two
     * NumberPickers around divider1, so swapping same-typed arguments compiles but stores the
     * wrong views.
     */
    public VolumePickerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label1,
            @NonNull ImageView icon1, @NonNull TextView label2, @NonNull TextView label3,
            @NonNull ConstraintLayout container, @NonNull LinearLayout row,
            @NonNull NumberPicker picker1, @NonNull View divider1, @NonNull NumberPicker picker2,
            @NonNull EButton actionButton, @NonNull FrameLayout frame, @NonNull View divider2,
            @NonNull AppCompatTextView value, @NonNull TextView label4, @NonNull ImageView icon2,
            @NonNull TextView label5, @NonNull TextView label6) {
        this.rootView = rootView;
        this.label1 = label1;
        this.icon1 = icon1;
        this.label2 = label2;
        this.label3 = label3;
        this.container = container;
        this.row = row;
        this.picker1 = picker1;
        this.divider1 = divider1;
        this.picker2 = picker2;
        this.actionButton = actionButton;
        this.frame = frame;
        this.divider2 = divider2;
        this.value = value;
        this.label4 = label4;
        this.icon2 = icon2;
        this.label5 = label5;
        this.label6 = label6;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VolumePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here; attachment happens only via addView when requested, and that needs
        // a non-null parent.
        View root = inflater.inflate(Layouts.volume_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VolumePickerBinding bind(@NonNull View rootView) {
        // Overwritten before every lookup, so after a break it holds the ID that came back null.
        int id;
        missingId: {
            id = Ids.picker_label_1;
            TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }
            id = Ids.picker_icon_1;
            ImageView icon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }
            id = Ids.picker_label_2;
            TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }
            id = Ids.picker_label_3;
            TextView label3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }
            id = Ids.picker_container;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = Ids.picker_row;
            LinearLayout row = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (row == null) {
                break missingId;
            }
            // The pickers are found by number_picker_1 and number_picker_2, not by picker_
            // prefixed IDs.
            id = Ids.number_picker_1;
            NumberPicker picker1 = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
            if (picker1 == null) {
                break missingId;
            }
            id = Ids.picker_divider_1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }
            id = Ids.number_picker_2;
            NumberPicker picker2 = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
            if (picker2 == null) {
                break missingId;
            }
            id = Ids.action_button;
            EButton actionButton = (EButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = Ids.picker_frame;
            FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }
            id = Ids.picker_divider_2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }
            // value is the only view here bound from the shared Ids.subtitle, which other bindings
            // in this package also look up.
            id = Ids.subtitle;
            AppCompatTextView value = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }
            id = Ids.picker_label_4;
            TextView label4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) {
                break missingId;
            }
            id = Ids.picker_icon_2;
            ImageView icon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }
            id = Ids.picker_label_5;
            TextView label5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label5 == null) {
                break missingId;
            }
            id = Ids.picker_label_6;
            TextView label6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label6 == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout for this cast to succeed.
            return new VolumePickerBinding((ConstraintLayout) rootView, label1, icon1, label2,
                                label3, container, row, picker1, divider1, picker2, actionButton,
                                frame, divider2, value, label4, icon2, label5, label6);
        }
        // For example, with picker_frame absent, the ten lookups before it succeed and the
        // eleventh breaks, so the message names picker_frame. Later IDs are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
