/*
 * Binds the input-bar layout: inflate creates the view tree and bind finds four children by id,
 * returning a binding only when all of them exist. The first missing child ends the search, and
 * its resource name goes into a NullPointerException. getUserNameEditText is a second way to reach
 * the input field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.midadex.midadex.common.controls.EButton;

import app.resources.Ids;
import app.resources.Layouts;
import androidx.viewbinding.ViewBindings;

public final class InputBarBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EButton button;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final EditText input;

  public InputBarBinding(@NonNull ConstraintLayout root, @NonNull EButton button,
      @NonNull ImageButton imageButton, @NonNull AppCompatTextView label, @NonNull EditText input) {
    this.root = root;
    this.button = button;
    this.imageButton = imageButton;
    this.label = label;
    this.input = input;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static InputBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so a caller asking to attach must pass a
    // non-null parent.
    View root = inflater.inflate(Layouts.inputBar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run button, menuButton, subtitle, input; only the first missing one in that order
      // is reported.
      id = Ids.button;
      EButton button = (EButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // imageButton comes from Ids.menuButton and the label below from Ids.subtitle, so field
      // names here do not match the layout ids.
      id = Ids.menuButton;
      ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = Ids.subtitle;
      AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = Ids.input;
      EditText input = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout unchecked; a different root class ends in
      // ClassCastException.
      return new InputBarBinding((ConstraintLayout) rootView, button, imageButton, label, input);
    }
    // Runs only after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    // Names its callers read.
    @NonNull
    public EditText getUserNameEditText() {
        // Returns the input field, the EditText found under Ids.input.
        return input;
    }
}
