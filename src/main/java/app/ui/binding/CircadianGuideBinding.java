/*
 * View binding for the circadian guide layout. inflate builds the view tree and passes it to bind,
 * which finds the image view and graph view by id and keeps them with the root ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midadex.midadex.use_cases.circadian_guide.widgets.GraphPathView;

import app.resources.Ids;
import app.resources.Layouts;

public final class CircadianGuideBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final GraphPathView graphPathView;

  public CircadianGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull GraphPathView graphPathView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.graphPathView = graphPathView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircadianGuideBinding bind(@NonNull View view) {
    int id;
    // The labeled block lets each lookup jump out while id still holds the failed id, so the error
    // names the first missing view.
    missingId: {
      id = Ids.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(view, id);
      if (imageView == null) {
        break missingId;
      }

      id = Ids.graphPathView;
      GraphPathView graphPathView = ViewBindings.findChildViewById(view, id);
      if (graphPathView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new CircadianGuideBinding((ConstraintLayout) view, imageView, graphPathView);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CircadianGuideBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding by hand keeps root as the layout itself, because
    // inflating attached would return parent instead. attachToParent true needs a non-null parent.
    View root = inflater.inflate(Layouts.circadianGuide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
