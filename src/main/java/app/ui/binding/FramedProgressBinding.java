/*
 * Binds the framed-progress layout: inflate creates it and bind looks up seven children by id,
 * building the binding only when all are present. A missing child ends the lookup at once, and its
 * id is reported by resource name in a NullPointerException. Two accessors at the end return the
 * icon and progress fields under other names, so callers can reach the same views either way. The
 * one-argument inflate is a shortcut for inflating with no parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.midadex.midadex.common.views.RoundedImageView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import app.resources.Ids;
import app.resources.Layouts;
import androidx.viewbinding.ViewBindings;

public final class FramedProgressBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CircularProgressBar progress;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RoundedImageView photo;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView subtitle;

  public FramedProgressBinding(@NonNull ConstraintLayout root, @NonNull ImageView image,
      @NonNull CircularProgressBar progress, @NonNull FrameLayout frame,
      @NonNull AppCompatTextView title, @NonNull RoundedImageView photo, @NonNull ImageView icon,
      @NonNull AppCompatTextView subtitle) {
    this.root = root;
    this.image = image;
    this.progress = progress;
    this.frame = frame;
    this.title = title;
    this.photo = photo;
    this.icon = icon;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FramedProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent, and false keeps
    // addView from being reached, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramedProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below rather than to the inflater, so the root passed to
    // bind is the inflated layout itself and not the parent.
    View root = inflater.inflate(Layouts.framedProgress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramedProgressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, progress, frame, title, photo, icon, subtitle; if several are missing,
    // only the first in this order is reported.
    missingId: {
      id = Ids.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = Ids.progress;
      // The cast runs after the null check, so a view that has the right id but another class
      // raises ClassCastException rather than the missing-id message.
      CircularProgressBar progress = (CircularProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = Ids.frame;
      FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = Ids.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = Ids.photo;
      RoundedImageView photo = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = Ids.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = Ids.subtitle;
      AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root cast is unchecked; a root of any class other than ConstraintLayout fails here
      // with ClassCastException.
      return new FramedProgressBinding((ConstraintLayout) rootView, image, progress, frame, title,
          photo, icon, subtitle);
    }
    // id still holds the failed lookup, so the exception names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    // Names its callers read.
    @NonNull
    public ImageView getActionImage() {
        // Returns the same object as the icon field, the view found under Ids.icon.
        return icon;
    }

    /**
     * Returns the same object as the progress field, found under Ids.progress.
     */
    @NonNull
    public CircularProgressBar getAlbumDownloadingProgress() {
        return progress;
    }
}
