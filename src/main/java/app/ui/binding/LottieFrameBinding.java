/*
 * Binds a frame layout holding one Lottie animation view: bind looks up that child by id and wraps
 * it with the root. There is no inflate method, so callers must supply a view tree that is already
 * inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.Ids;
import androidx.viewbinding.ViewBindings;

public final class LottieFrameBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LottieAnimationView animation;

  public LottieFrameBinding(@NonNull FrameLayout root,
      @NonNull LottieAnimationView animation) {
    this.root = root;
    this.animation = animation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LottieFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup; if it returns null, the missing-id exception names Ids.frameAnimation.
      id = Ids.frameAnimation;
      LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      // The root is cast to FrameLayout unchecked, so a root of another class fails here with
      // ClassCastException.
      return new LottieFrameBinding((FrameLayout) rootView, animation);
    }
    // Reached only when the single lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
