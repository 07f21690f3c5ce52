/*
 * Binds a two-column picker layout made of an hour picker and a minute picker, each with a label,
 * separated by a divider and positioned with a guideline. inflate() creates the ConstraintLayout
 * and delegates to bind(). bind() resolves six children in a fixed order and throws, naming the
 * first absent id, if any is missing. The resulting fields give callers direct access to the
 * pickers for reading or setting values.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.Ids;
import app.resources.Layouts;

public final class PickerDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Kept as a plain View, so any view type under the divider id is accepted.
     */
    @NonNull
    public final View divider;

    /**
     * A ConstraintLayout Guideline is a view in the hierarchy, so it is looked up and bound like
     * the visible children.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final NumberPicker hourPicker;

    @NonNull
    public final AppCompatTextView hourLabel;

    @NonNull
    public final NumberPicker minutePicker;

    @NonNull
    public final AppCompatTextView minuteLabel;

    public PickerDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
            @NonNull View divider, @NonNull NumberPicker hourPicker,
            @NonNull AppCompatTextView hourLabel, @NonNull NumberPicker minutePicker,
            @NonNull AppCompatTextView minuteLabel) {
        this.rootView = rootView;
        this.divider = divider;
        this.guideline = guideline;
        this.hourPicker = hourPicker;
        this.hourLabel = hourLabel;
        this.minutePicker = minutePicker;
        this.minuteLabel = minuteLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PickerDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The guideline is checked first, so a layout missing both the guideline and a picker
            // reports the guideline.
            id = Ids.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = Ids.divider;
            // No cast is applied here, so this lookup can fail only by returning null, never with
            // ClassCastException.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = Ids.hourPicker;
            NumberPicker hourPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
            if (hourPicker == null) {
                break missingId;
            }

            id = Ids.hourLabel;
            AppCompatTextView hourLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (hourLabel == null) {
                break missingId;
            }

            id = Ids.minutePicker;
            NumberPicker minutePicker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
            if (minutePicker == null) {
                break missingId;
            }

            id = Ids.minuteLabel;
            AppCompatTextView minuteLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (minuteLabel == null) {
                break missingId;
            }

            // The constructor takes guideline before divider, the reverse of the field order, and
            // the two have different types, so a swap would not compile.
            return new PickerDialogBinding((ConstraintLayout) rootView, guideline, divider,
                    hourPicker, hourLabel, minutePicker, minuteLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PickerDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated against parent without attaching; it is added only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(Layouts.pickerDialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return PickerDialogBinding.bind(root);
    }
}
