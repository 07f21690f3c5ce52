/*
 * Binds the time picker row: a ConstraintLayout root with a SwitchCompat toggle, a label, a
 * TimePicker, an icon and a value text. inflate builds Layouts.time_picker_row, and bind resolves
 * the five children in order. bind throws with the resource name of the first missing ID. The
 * label and value fields come from the shared title and subtitle IDs, so their names follow the
 * fields, not the IDs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Ids;
import app.resources.Layouts;

import com.midadex.midadex.use_cases.schedulers.widgets.TimePicker;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimePickerRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SwitchCompat toggle;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final TimePicker timePicker;

    @NonNull
    public final AppCompatImageView icon;

    /**
     * Looked up under Ids.subtitle, the same ID other bindings here use for their own text views.
     */
    @NonNull
    public final AppCompatTextView value;

    public TimePickerRowBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat toggle,
            @NonNull AppCompatTextView label, @NonNull TimePicker timePicker,
            @NonNull AppCompatImageView icon, @NonNull AppCompatTextView value) {
        this.rootView = rootView;
        this.toggle = toggle;
        this.label = label;
        this.timePicker = timePicker;
        this.icon = icon;
        this.value = value;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimePickerRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params; attaching happens through addView when
        // requested, and that requires a non-null parent.
        View root = inflater.inflate(Layouts.time_picker_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimePickerRowBinding bind(@NonNull View rootView) {
        // Always set to the lookup in progress, so the message after the block names the view that
        // was missing.
        int id;
        missingId: {
            id = Ids.toggle;
            SwitchCompat toggle = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }
            id = Ids.title;
            AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = Ids.time_picker;
            // The cast targets the imported app TimePicker widget, not android.widget.TimePicker;
            // a view of another class under this ID throws ClassCastException.
            TimePicker timePicker = (TimePicker) ViewBindings.findChildViewById(rootView, id);
            if (timePicker == null) {
                break missingId;
            }
            id = Ids.time_icon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = Ids.subtitle;
            AppCompatTextView value = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }
            return new TimePickerRowBinding((ConstraintLayout) rootView, toggle, label, timePicker, icon, value);
        }
        // Reached only via break. For example, a missing time_icon ends the lookups before
        // subtitle is tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
