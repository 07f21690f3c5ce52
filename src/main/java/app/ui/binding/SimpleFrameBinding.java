/*
 * Binds a frame layout with a single child found under Ids.content: inflate creates the tree, and
 * bind finds that child and wraps it with the root. If the child is missing, bind throws a
 * NullPointerException naming its id. getPickerLine returns the same child under another name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.Ids;
import app.resources.Layouts;
import androidx.viewbinding.ViewBindings;

public final class SimpleFrameBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Kept as a plain View with no cast, so any view class under Ids.content is accepted.
   */
  @NonNull
  public final View content;

  public SimpleFrameBinding(@NonNull FrameLayout root, @NonNull View content) {
    this.root = root;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SimpleFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(Layouts.simpleFrame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = Ids.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root is cast to FrameLayout unchecked; a root of another class ends in
      // ClassCastException.
      return new SimpleFrameBinding((FrameLayout) rootView, content);
    }
    // Reached only when the single lookup returned null, so the message always names Ids.content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    // Names its callers read.
    @NonNull
    public View getPickerLine() {
        // Returns the content field, the view found under Ids.content.
        return content;
    }
}
