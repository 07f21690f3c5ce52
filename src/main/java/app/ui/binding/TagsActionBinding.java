/*
 * Gives typed access to the views of the Layouts.tagsAction layout. inflate builds the tree and
 * calls bind. bind resolves the button, the TagsView and two labels by id under the root, casts
 * the root to ConstraintLayout and stores everything in final fields. A missing view aborts bind
 * with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.Ids;
import app.resources.Layouts;

import com.midadex.midadex.common.controls.EButton;
import com.midadex.midadex.use_cases.main.widgets.TagsView;

public final class TagsActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EButton buttonOne;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView fourthLabel;

  @NonNull
  public final TagsView tagsView;

  /**
   * The label parameters come last, after tagsView, and bind passes them in this order. Both
   * labels share one type, so swapping them compiles but exchanges the views.
   */
  public TagsActionBinding(@NonNull ConstraintLayout rootView, @NonNull EButton buttonOne,
      @NonNull TagsView tagsView, @NonNull AppCompatTextView firstLabel,
      @NonNull AppCompatTextView fourthLabel) {
    this.rootView = rootView;
    this.buttonOne = buttonOne;
    this.tagsView = tagsView;
    this.firstLabel = firstLabel;
    this.fourthLabel = fourthLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagsActionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and then added manually. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(Layouts.tagsAction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagsActionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = Ids.buttonOne;
      EButton buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = Ids.tagsView;
      TagsView tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      // firstLabel is read from Ids.tagsLabel, and fourthLabel next from Ids.bottomLabel, so the
      // field names do not match the ids.
      id = Ids.tagsLabel;
      AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = Ids.bottomLabel;
      AppCompatTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new TagsActionBinding((ConstraintLayout) rootView, buttonOne, tagsView, firstLabel,
          fourthLabel);
    }
    // Only the first absent id is reported. If none of the views exist, the message names
    // Ids.buttonOne.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    // Names its callers read.
    @NonNull
    public EButton getActionButton() {
        return buttonOne;
    }
}
