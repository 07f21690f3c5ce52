/*
 * Holds typed references to the views of the Layouts.auth layout so callers skip repeated id
 * lookups. inflate builds the view tree and hands its root to bind. bind finds each required child
 * by id, casts the root to ConstraintLayout and passes everything to the constructor. getRoot and
 * the getters then read the stored final fields. If a child is missing, bind stops with a
 * NullPointerException that names the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.Ids;
import app.resources.Layouts;

import com.airbnb.lottie.LottieAnimationView;
import com.midadex.midadex.use_cases.auth.control.AuthControl;

public final class AuthBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final AuthControl controlView;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView fourthLabel;

  @NonNull
  public final AppCompatTextView secondLabel;

  /**
   * The labels arrive in first, second, fourth order, which differs from the field order. bind
   * must pass them the same way, because all three share one type and a swap would still compile
   * while wiring the wrong view.
   */
  public AuthBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animationView,
      @NonNull ImageButton backButton, @NonNull AuthControl controlView,
      @NonNull AppCompatTextView firstLabel, @NonNull AppCompatTextView secondLabel,
      @NonNull AppCompatTextView fourthLabel) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.backButton = backButton;
    this.controlView = controlView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.fourthLabel = fourthLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The tree is inflated without attaching, so its layout params can come from parent, and then
    // added by hand. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(Layouts.auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = Ids.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // backButton is read from Ids.closeButton, so the ids are not named after the fields.
      id = Ids.closeButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = Ids.authControl;
      AuthControl controlView = ViewBindings.findChildViewById(rootView, id);
      if (controlView == null) {
        break missingId;
      }

      id = Ids.firstLabel;
      AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      // secondLabel comes from Ids.authLabel, and fourthLabel next comes from Ids.bottomLabel.
      id = Ids.authLabel;
      AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = Ids.bottomLabel;
      AppCompatTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded. The cast throws ClassCastException if
      // the inflated root is not a ConstraintLayout.
      return new AuthBinding((ConstraintLayout) rootView, animationView, backButton, controlView,
          firstLabel, secondLabel, fourthLabel);
    }
    // id holds the value set just before the failed lookup. For example, a layout lacking the
    // close button reports Ids.closeButton even if later views are also missing. getResourceName
    // turns the id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    // Names its callers read.
    @NonNull
    public AuthControl getAuthControl() {
        return controlView;
    }

    @NonNull
    public AppCompatTextView getTitleText() {
        // Returns the label found under Ids.firstLabel.
        return firstLabel;
    }

    @NonNull
    public AppCompatTextView getSubtitleText() {
        return secondLabel;
    }

    @NonNull
    public AppCompatTextView getFooterText() {
        return fourthLabel;
    }

    @NonNull
    public LottieAnimationView getAnimation() {
        return animationView;
    }
}
