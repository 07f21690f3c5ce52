/*
 * Binds a list-item layout with a LinearLayout root holding an image, a circular progress bar, a
 * title, a rounded photo, an icon and a subtitle. inflate creates the tree and bind finds the six
 * children by id in a fixed order, building the binding only when all are present. The first
 * missing child stops the search and is named in a NullPointerException. It uses the same ids as
 * FramedProgressBinding except Ids.frame, and offers the same two extra accessors for icon and
 * progress.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.midadex.midadex.common.views.RoundedImageView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import app.resources.Ids;
import app.resources.Layouts;
import androidx.viewbinding.ViewBindings;

public final class ProgressImageItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CircularProgressBar progress;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RoundedImageView photo;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView subtitle;

  public ProgressImageItemBinding(@NonNull LinearLayout root, @NonNull ImageView image,
      @NonNull CircularProgressBar progress, @NonNull AppCompatTextView title,
      @NonNull RoundedImageView photo, @NonNull ImageView icon,
      @NonNull AppCompatTextView subtitle) {
    this.root = root;
    this.image = image;
    this.progress = progress;
    this.title = title;
    this.photo = photo;
    this.icon = icon;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProgressImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root receives no layout params from a
    // parent and addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true leads to addView on parent, so a non-null parent is required in that
    // case.
    View root = inflater.inflate(Layouts.progressImageItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run image, progress, title, photo, icon, subtitle; when several are missing, only
      // the first is reported.
      id = Ids.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = Ids.progress;
      CircularProgressBar progress = (CircularProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      // The root is cast to LinearLayout unchecked; a ConstraintLayout root, as the framed variant
      // uses, would fail here with ClassCastException.
      return new ProgressImageItemBinding((LinearLayout) rootView, image, progress, title, photo,
          icon, subtitle);
    }
    // id holds the lookup that returned null, so one missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    // Names its callers read.
    @NonNull
    public ImageView getActionImage() {
        // Returns the same object as the icon field, found under Ids.icon.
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
