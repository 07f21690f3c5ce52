/*
 * Holds typed references to the views of the buttons-bar layout. inflate creates that layout and
 * hands its root to bind, which looks up five children by id in a fixed order and builds the
 * binding only when every one is found. The first id that cannot be found stops the search and is
 * reported by its resource name in a NullPointerException, so a built binding never holds a null
 * field. All fields are final, so the references cannot be reassigned after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.midadex.midadex.common.controls.EButton;

import app.resources.Ids;
import app.resources.Layouts;
import androidx.viewbinding.ViewBindings;

public final class ButtonsBarBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Filled from the view whose id is Ids.menuButton, not from an id that matches this field's
   * name.
   */
  @NonNull
  public final EButton firstButton;

  @NonNull
  public final EButton secondButton;

  @NonNull
  public final EButton thirdButton;

  @NonNull
  public final TextView text;

  @NonNull
  public final AppCompatTextView subtitle;

  public ButtonsBarBinding(@NonNull ConstraintLayout root, @NonNull EButton firstButton,
      @NonNull EButton secondButton, @NonNull EButton thirdButton, @NonNull TextView text,
      @NonNull AppCompatTextView subtitle) {
    this.root = root;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.text = text;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ButtonsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but attachToRoot false, so the parent only supplies layout
    // params; attaching happens through the explicit addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(Layouts.buttonsBar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonsBarBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after any break it still names the view that was
    // not found.
    int id;
    missingId: {
      id = Ids.menuButton;
      EButton firstButton = (EButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = Ids.secondButton;
      EButton secondButton = (EButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = Ids.thirdButton;
      EButton thirdButton = (EButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = Ids.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = Ids.caption;
      AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a ConstraintLayout fails with
      // ClassCastException, but only after all five children were found.
      return new ButtonsBarBinding((ConstraintLayout) rootView, firstButton, secondButton,
          thirdButton, text, subtitle);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
