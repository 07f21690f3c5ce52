/*
 * Binds the card layout that holds an image, a circular progress bar, an icon, a Lottie animation
 * view and a label. inflate creates the view tree and passes its root to bind, which finds the
 * five children by id in a fixed order and builds the binding only when all are present. The first
 * missing child stops the search and is named in a NullPointerException.
 * getAlbumDownloadingProgress gives callers the progress field under a second name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import app.resources.Ids;
import app.resources.Layouts;
import androidx.viewbinding.ViewBindings;

public final class LottieCardBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final CircularProgressBar progress;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final AppCompatTextView label;

  public LottieCardBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView image,
      @NonNull CircularProgressBar progress, @NonNull AppCompatImageView icon,
      @NonNull LottieAnimationView animation, @NonNull AppCompatTextView label) {
    this.root = root;
    this.image = image;
    this.progress = progress;
    this.icon = icon;
    this.animation = animation;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LottieCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below instead of by the inflater, so bind always receives the
    // inflated root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(Layouts.lottieCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // image and icon come from Ids.cardImage and Ids.cardIcon, while progress uses the shared
      // Ids.progress.
      id = Ids.cardImage;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = Ids.progress;
      CircularProgressBar progress = (CircularProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = Ids.cardIcon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // A view under Ids.animation that is not a LottieAnimationView raises ClassCastException
      // here instead of the missing-id message.
      id = Ids.animation;
      LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = Ids.label;
      AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check.
      return new LottieCardBinding((ConstraintLayout) rootView, image, progress, icon, animation,
          label);
    }
    // id holds the lookup that failed, so the message names one missing view, the first in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    // Names its callers read.
    @NonNull
    public CircularProgressBar getAlbumDownloadingProgress() {
        // Returns the same object as the progress field.
        return progress;
    }
}
