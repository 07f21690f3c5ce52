/*
 * Binds the Layouts.tagsPanel tree to typed final fields: an animation, a layout holding tags, two
 * buttons, a TagsView and two labels. inflate creates the tree and passes its root to bind. bind
 * looks up each child in a fixed order, casts the root to ConstraintLayout and hands the views to
 * the constructor. The getters expose both buttons and the animation under caller-facing names.
 * Any missing child ends bind with a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.Ids;
import app.resources.Layouts;

import com.airbnb.lottie.LottieAnimationView;
import com.midadex.midadex.common.controls.EButton;
import com.midadex.midadex.use_cases.main.widgets.TagsView;

public final class TagsPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final EButton buttonOne;

  @NonNull
  public final EButton buttonTwo;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView fourthLabel;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final TagsView tagsView;

  /**
   * The parameter order matches the lookup order in bind, not the field order. Both EButtons and
   * both labels share a type, so a swapped argument still compiles.
   */
  public TagsPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout tagsLayout,
      @NonNull EButton buttonOne, @NonNull TagsView tagsView,
      @NonNull EButton buttonTwo, @NonNull AppCompatTextView firstLabel,
      @NonNull AppCompatTextView fourthLabel) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.tagsLayout = tagsLayout;
    this.buttonOne = buttonOne;
    this.tagsView = tagsView;
    this.buttonTwo = buttonTwo;
    this.firstLabel = firstLabel;
    this.fourthLabel = fourthLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagsPanelBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching and then added manually. With attachToParent true, a
    // null parent makes addView throw.
    View root = inflater.inflate(Layouts.tagsPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagsPanelBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = Ids.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // tagsLayout is required even though no getter exposes it; callers reach it only through the
      // public field.
      id = Ids.tagsLayout;
      LinearLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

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

      id = Ids.buttonTwo;
      EButton buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      // firstLabel is read from Ids.firstLabel, and fourthLabel next from Ids.bottomLabel.
      id = Ids.firstLabel;
      AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = Ids.bottomLabel;
      AppCompatTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new TagsPanelBinding((ConstraintLayout) rootView, animationView, tagsLayout, buttonOne,
          tagsView, buttonTwo, firstLabel, fourthLabel);
    }
    // id still holds the value that failed. For example, a panel missing only its second button
    // reports Ids.buttonTwo, and the two label lookups are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    // Names its callers read.
    @NonNull
    public EButton getFirstButton() {
        return buttonOne;
    }

    @NonNull
    public EButton getSecondButton() {
        // Returns the EButton found under Ids.buttonTwo.
        return buttonTwo;
    }

    @NonNull
    public LottieAnimationView getAnimation() {
        return animationView;
    }
}
