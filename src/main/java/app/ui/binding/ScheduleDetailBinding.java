/*
 * Wraps the Layouts.scheduleDetail view tree in one object with a final field per required view.
 * inflate creates the tree and delegates to bind. bind checks each id in a fixed sequence, wraps
 * the included icon bar with IconBarBinding.bind, and passes the results by position to the
 * constructor. The getters at the end give caller-facing names to those fields, and most of these
 * names differ from both the field and the id names. An absent view makes bind throw a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.Ids;
import app.resources.Layouts;

public final class ScheduleDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final TextView contentFour;

  /**
   * This is the same instance as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView contentOne;

  @NonNull
  public final TextView contentThree;

  @NonNull
  public final TextView contentTwo;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView footerLabel;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView headerOne;

  @NonNull
  public final TextView headerTwo;

  @NonNull
  public final AppCompatTextView heading;

  /**
   * Holds whatever IconBarBinding.bind returned for the view found under Ids.iconBar, not a View
   * itself.
   */
  @NonNull
  public final IconBarBinding includedIconBar;

  @NonNull
  public final AppCompatTextView middleLabel;

  @NonNull
  public final ImageView modesImageView;

  @NonNull
  public final LinearLayout modesLayout;

  @NonNull
  public final TextView modesValueOne;

  @NonNull
  public final TextView modesValueThree;

  @NonNull
  public final TextView modesValueTwo;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final AppCompatTextView subheading;

  @NonNull
  public final ImageView summaryImageView;

  @NonNull
  public final TextView summaryLabel;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final TextView summaryValueOne;

  @NonNull
  public final TextView summaryValueThree;

  @NonNull
  public final TextView summaryValueTwo;

  @NonNull
  public final AppCompatTextView topLabel;

  /**
   * Parameters follow the lookup sequence in bind, not the field order. Many share the type
   * TextView or AppCompatTextView, so the call in bind must match this order exactly. Swapping two
   * of the same type still compiles but stores the wrong view in a field.
   */
  public ScheduleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull TextView headerOne,
      @NonNull TextView headerTwo, @NonNull ImageButton buttonClose,
      @NonNull IconBarBinding includedIconBar, @NonNull ConstraintLayout detailsLayout,
      @NonNull AppCompatTextView heading, @NonNull TextView summaryValueOne,
      @NonNull TextView summaryValueTwo, @NonNull TextView summaryValueThree,
      @NonNull ImageView summaryImageView, @NonNull TextView summaryLabel,
      @NonNull LinearLayout summaryLayout, @NonNull AppCompatTextView subheading,
      @NonNull AppCompatTextView firstLabel, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView contentOne, @NonNull TextView contentTwo, @NonNull TextView contentThree,
      @NonNull TextView contentFour, @NonNull LinearLayout modesLayout,
      @NonNull ImageView modesImageView, @NonNull TextView modesValueOne,
      @NonNull TextView modesValueTwo, @NonNull TextView modesValueThree,
      @NonNull AppCompatTextView topLabel, @NonNull AppCompatTextView middleLabel,
      @NonNull AppCompatTextView footerLabel, @NonNull AppCompatTextView secondLabel,
      @NonNull TextView bottomText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.headerOne = headerOne;
    this.headerTwo = headerTwo;
    this.buttonClose = buttonClose;
    this.includedIconBar = includedIconBar;
    this.detailsLayout = detailsLayout;
    this.heading = heading;
    this.summaryValueOne = summaryValueOne;
    this.summaryValueTwo = summaryValueTwo;
    this.summaryValueThree = summaryValueThree;
    this.summaryImageView = summaryImageView;
    this.summaryLabel = summaryLabel;
    this.summaryLayout = summaryLayout;
    this.subheading = subheading;
    this.firstLabel = firstLabel;
    this.contentLayout = contentLayout;
    this.contentOne = contentOne;
    this.contentTwo = contentTwo;
    this.contentThree = contentThree;
    this.contentFour = contentFour;
    this.modesLayout = modesLayout;
    this.modesImageView = modesImageView;
    this.modesValueOne = modesValueOne;
    this.modesValueTwo = modesValueTwo;
    this.modesValueThree = modesValueThree;
    this.topLabel = topLabel;
    this.middleLabel = middleLabel;
    this.footerLabel = footerLabel;
    this.secondLabel = secondLabel;
    this.bottomText = bottomText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added by hand. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(Layouts.scheduleDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = Ids.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = Ids.headerOne;
      TextView headerOne = ViewBindings.findChildViewById(rootView, id);
      if (headerOne == null) {
        break missingId;
      }

      id = Ids.headerTwo;
      TextView headerTwo = ViewBindings.findChildViewById(rootView, id);
      if (headerTwo == null) {
        break missingId;
      }

      // buttonClose is read from Ids.closeButton, the same id the other close buttons in this
      // package use.
      id = Ids.closeButton;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = Ids.iconBar;
      // Fetched as a plain View; it becomes typed only through IconBarBinding.bind just below.
      View includedIconBar = ViewBindings.findChildViewById(rootView, id);
      if (includedIconBar == null) {
        break missingId;
      }
      // This call runs before the remaining lookups. Any exception it throws therefore surfaces
      // ahead of a missing-id error for a later view.
      IconBarBinding binding_includedIconBar = IconBarBinding.bind(includedIconBar);

      id = Ids.detailsLayout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = Ids.heading;
      AppCompatTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = Ids.summaryValueOne;
      TextView summaryValueOne = ViewBindings.findChildViewById(rootView, id);
      if (summaryValueOne == null) {
        break missingId;
      }

      id = Ids.summaryValueTwo;
      TextView summaryValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (summaryValueTwo == null) {
        break missingId;
      }

      id = Ids.summaryValueThree;
      TextView summaryValueThree = ViewBindings.findChildViewById(rootView, id);
      if (summaryValueThree == null) {
        break missingId;
      }

      // summaryImageView comes from Ids.summaryImage, not from an id named after the field.
      id = Ids.summaryImage;
      ImageView summaryImageView = ViewBindings.findChildViewById(rootView, id);
      if (summaryImageView == null) {
        break missingId;
      }

      id = Ids.summaryLabel;
      TextView summaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (summaryLabel == null) {
        break missingId;
      }

      id = Ids.summaryLayout;
      LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = Ids.subheading;
      AppCompatTextView subheading = ViewBindings.findChildViewById(rootView, id);
      if (subheading == null) {
        break missingId;
      }

      // firstLabel is read from Ids.descriptionLabel.
      id = Ids.descriptionLabel;
      AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      // The root view itself is also exposed as its own field.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The root cast just above runs only after the lookups up to Ids.descriptionLabel have
      // succeeded. A root that is not a ConstraintLayout throws ClassCastException there, but a
      // missing earlier view is reported first.
      id = Ids.contentOne;
      TextView contentOne = ViewBindings.findChildViewById(rootView, id);
      if (contentOne == null) {
        break missingId;
      }

      id = Ids.contentTwo;
      TextView contentTwo = ViewBindings.findChildViewById(rootView, id);
      if (contentTwo == null) {
        break missingId;
      }

      id = Ids.contentThree;
      TextView contentThree = ViewBindings.findChildViewById(rootView, id);
      if (contentThree == null) {
        break missingId;
      }

      id = Ids.contentFour;
      TextView contentFour = ViewBindings.findChildViewById(rootView, id);
      if (contentFour == null) {
        break missingId;
      }

      id = Ids.modesLayout;
      LinearLayout modesLayout = ViewBindings.findChildViewById(rootView, id);
      if (modesLayout == null) {
        break missingId;
      }

      // modesImageView comes from Ids.modesImage.
      id = Ids.modesImage;
      ImageView modesImageView = ViewBindings.findChildViewById(rootView, id);
      if (modesImageView == null) {
        break missingId;
      }

      id = Ids.modesValueOne;
      TextView modesValueOne = ViewBindings.findChildViewById(rootView, id);
      if (modesValueOne == null) {
        break missingId;
      }

      id = Ids.modesValueTwo;
      TextView modesValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (modesValueTwo == null) {
        break missingId;
      }

      id = Ids.modesValueThree;
      TextView modesValueThree = ViewBindings.findChildViewById(rootView, id);
      if (modesValueThree == null) {
        break missingId;
      }

      id = Ids.topLabel;
      AppCompatTextView topLabel = ViewBindings.findChildViewById(rootView, id);
      if (topLabel == null) {
        break missingId;
      }

      id = Ids.middleLabel;
      AppCompatTextView middleLabel = ViewBindings.findChildViewById(rootView, id);
      if (middleLabel == null) {
        break missingId;
      }

      id = Ids.footerLabel;
      AppCompatTextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      // secondLabel is read from Ids.bottomLabel, while footerLabel above uses Ids.footerLabel.
      id = Ids.bottomLabel;
      AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = Ids.bottomText;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      // contentLayout is passed twice, as the root and as its own field, so rootView and
      // contentLayout end up holding the same view.
      return new ScheduleDetailBinding(contentLayout, headerLayout, headerOne, headerTwo,
          buttonClose, binding_includedIconBar, detailsLayout, heading, summaryValueOne,
          summaryValueTwo, summaryValueThree, summaryImageView, summaryLabel, summaryLayout,
          subheading, firstLabel, contentLayout, contentOne, contentTwo, contentThree, contentFour,
          modesLayout, modesImageView, modesValueOne, modesValueTwo, modesValueThree, topLabel,
          middleLabel, footerLabel, secondLabel, bottomText);
    }
    // id holds the last id tried. For example, if only Ids.modesImage is absent, the message names
    // that entry and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The names AutoModeController reads for this layout's views.
  @NonNull
  public IconBarBinding getIncludedBar() {
    return includedIconBar;
  }

  @NonNull
  public ImageButton getCloseButton() {
    return buttonClose;
  }

  @NonNull
  public ConstraintLayout getAudioControls() {
    // Returns the ConstraintLayout found under Ids.detailsLayout.
    return detailsLayout;
  }

  @NonNull
  public LinearLayout getModeSelection() {
    return modesLayout;
  }

  @NonNull
  public LinearLayout getDurationSelection() {
    // Returns the LinearLayout under Ids.headerLayout, which is the first id bind checks.
    return headerLayout;
  }

  @NonNull
  public AppCompatTextView getFirstValue() {
    return heading;
  }

  @NonNull
  public TextView getDuration5Min() {
    // getDuration5Min, getDuration10Min and getDuration20Min return the views under
    // Ids.summaryValueOne, Two and Three, in that order.
    return summaryValueOne;
  }

  @NonNull
  public TextView getDuration10Min() {
    return summaryValueTwo;
  }

  @NonNull
  public TextView getDuration20Min() {
    return summaryValueThree;
  }

  @NonNull
  public AppCompatTextView getModeSelectedMessage() {
    return subheading;
  }

  @NonNull
  public TextView getNoteOne() {
    // getNoteOne through getNoteThree map to Ids.contentOne, contentTwo and contentThree.
    // getForceModeCountdown then returns the view under Ids.contentFour.
    return contentOne;
  }

  @NonNull
  public TextView getNoteTwo() {
    return contentTwo;
  }

  @NonNull
  public TextView getNoteThree() {
    return contentThree;
  }

  @NonNull
  public TextView getForceModeCountdown() {
    return contentFour;
  }

  @NonNull
  public AppCompatTextView getTuneSound() {
    // getTuneSound and getBackgroundMode return the labels under Ids.topLabel and Ids.middleLabel.
    return topLabel;
  }

  @NonNull
  public AppCompatTextView getBackgroundMode() {
    return middleLabel;
  }

  @NonNull
  public AppCompatTextView getChangeButton() {
    // Returns the label under Ids.footerLabel. getResetButton next returns the one under
    // Ids.bottomLabel.
    return footerLabel;
  }

  @NonNull
  public AppCompatTextView getResetButton() {
    return secondLabel;
  }

  @NonNull
  public ImageView getModeSelectionClose() {
    // Returns the image found under Ids.summaryImage.
    return summaryImageView;
  }

  @NonNull
  public TextView getSleepSchedule() {
    return bottomText;
  }

  @NonNull
  public TextView getModeFocus() {
    // getModeFocus, getModeRelax and getModeSleep return the views under Ids.modesValueOne, Two
    // and Three. getModeMove returns the one under Ids.headerOne.
    return modesValueOne;
  }

  @NonNull
  public TextView getModeRelax() {
    return modesValueTwo;
  }

  @NonNull
  public TextView getModeSleep() {
    return modesValueThree;
  }

  @NonNull
  public TextView getModeMove() {
    return headerOne;
  }

  @NonNull
  public ImageView getDurationClose() {
    // Returns the image found under Ids.modesImage.
    return modesImageView;
  }
}
