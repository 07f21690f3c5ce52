/*
 * Binds the tags panel layout to a TagsView, a title text, an AppCompatImageView and a subtitle
 * text under a ConstraintLayout root. inflate builds the view from Layouts.tagsPanel and passes
 * its root to bind. bind looks up the four children in constructor order and throws naming the
 * first id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.midadex.midadex.use_cases.main.widgets.TagsView;

import app.resources.Ids;
import app.resources.Layouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TagsPanelBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound from Ids.tags.
     */
    @NonNull
    public final TagsView tagsView;

    /**
     * The fully qualified type is the same AppCompatTextView that is imported; it is bound from
     * Ids.title.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView iconView;

    /**
     * Bound from Ids.subtitle.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    public TagsPanelBinding2(
        @NonNull ConstraintLayout rootView,
        @NonNull TagsView tagsView,
        @NonNull androidx.appcompat.widget.AppCompatTextView titleText,
                              @NonNull AppCompatImageView iconView,
        @NonNull androidx.appcompat.widget.AppCompatTextView subtitleText) {
      this.rootView = rootView;
      this.tagsView = tagsView;
      this.titleText = titleText;
      this.iconView = iconView;
      this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * id is reassigned before each lookup. If the tags and title views resolve but Ids.iconView
     * does not, the message names the iconView resource.
     */
    @NonNull
    public static TagsPanelBinding2 bind(@NonNull View rootView) {
      int id = Ids.tags;
      TagsView tagsView = (TagsView) ViewBindings.findChildViewById(rootView, id);
      if (tagsView != null) {
        id = Ids.title;
        androidx.appcompat.widget.AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
          id = Ids.iconView;
          AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
          if (iconView != null) {
              id = Ids.subtitle;
              AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
              if (subtitle != null) {
                  // Reached only when all four views were found. The root cast throws
                  // ClassCastException unless the root is a ConstraintLayout.
                  return new TagsPanelBinding2((ConstraintLayout) rootView, tagsView, titleText, iconView, subtitle);
              }
          }
        }
      }
      throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static TagsPanelBinding2 inflate(@NonNull LayoutInflater inflater,
                                              ViewGroup parent,
                                              boolean attachToParent) {
      // Passing false keeps the layout's own root as the result while parent still supplies layout
      // parameters. parent must be non-null when attachToParent is true.
      final View root = inflater.inflate(Layouts.tagsPanel, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      // bind runs after attaching, so a missing child throws with the root already in parent.
      return bind(root);
    }
}
