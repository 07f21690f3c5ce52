/*
 * Ties the Layouts.timePicker tree to typed fields: a TimePicker, its icon and three labels.
 * inflate creates the tree and calls bind. bind finds each child by id, casts the root to
 * ConstraintLayout and builds the binding. getPicker and getStartText return two of the stored
 * views. A missing child makes bind throw a NullPointerException with the first absent id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.Ids;
import app.resources.Layouts;

import com.midadex.midadex.use_cases.schedulers.widgets.TimePicker;

public final class TimePickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView fourthLabel;

  @NonNull
  public final TimePicker pickerView;

  @NonNull
  public final AppCompatImageView pickerIcon;

  @NonNull
  public final AppCompatTextView secondLabel;

  /**
   * bind passes the labels in this exact parameter order. All three are AppCompatTextView, so
   * misordering them compiles but swaps the views.
   */
  public TimePickerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView firstLabel,
      @NonNull AppCompatTextView fourthLabel, @NonNull TimePicker pickerView,
      @NonNull AppCompatImageView pickerIcon, @NonNull AppCompatTextView secondLabel) {
    this.rootView = rootView;
    this.firstLabel = firstLabel;
    this.fourthLabel = fourthLabel;
    this.pickerView = pickerView;
    this.pickerIcon = pickerIcon;
    this.secondLabel = secondLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added by hand. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(Layouts.timePicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // firstLabel is read from Ids.timeLabel, while the next field, fourthLabel, comes from
      // Ids.firstLabel. The field names and the id names do not line up.
      id = Ids.timeLabel;
      AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = Ids.firstLabel;
      AppCompatTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = Ids.timePicker;
      TimePicker pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
        break missingId;
      }

      id = Ids.pickerIcon;
      AppCompatImageView pickerIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickerIcon == null) {
        break missingId;
      }

      // secondLabel comes from Ids.bottomLabel.
      id = Ids.bottomLabel;
      AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new TimePickerBinding((ConstraintLayout) rootView, firstLabel, fourthLabel, pickerView,
          pickerIcon, secondLabel);
    }
    // Only the first failed id is named. If the picker is absent, the message names Ids.timePicker
    // and the icon lookup is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    // Names its callers read.
    @NonNull
    public TimePicker getPicker() {
        return pickerView;
    }

    @NonNull
    public AppCompatTextView getStartText() {
        // Returns the label found under Ids.timeLabel, not the one found under Ids.firstLabel.
        return firstLabel;
    }
}
