/*
 * Binds a pager layout: a ViewPager, a page indicator and two buttons inside a ConstraintLayout
 * root. inflate creates the tree and hands the root to bind, which finds the four children in a
 * fixed order and builds the binding only when all exist. A missing child stops the search and is
 * named in a NullPointerException. getViewPager returns the pager field under a second name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.midadex.midadex.common.controls.EButton;
import com.rd.PageIndicatorView;

import app.resources.Ids;
import app.resources.Layouts;
import androidx.viewbinding.ViewBindings;

public final class PagerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Filled from the view under Ids.pagerButton.
   */
  @NonNull
  public final EButton button;

  @NonNull
  public final PageIndicatorView indicator;

  @NonNull
  public final EButton nextButton;

  @NonNull
  public final ViewPager pager;

  public PagerBinding(@NonNull ConstraintLayout root, @NonNull EButton button,
      @NonNull PageIndicatorView indicator, @NonNull EButton nextButton,
      @NonNull ViewPager pager) {
    this.root = root;
    this.button = button;
    this.indicator = indicator;
    this.nextButton = nextButton;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only gives layout params here; the root is added to it by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(Layouts.pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run pagerButton, indicator, nextButton, pager; only the first missing id in that
      // order is reported.
      id = Ids.pagerButton;
      EButton button = (EButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = Ids.indicator;
      PageIndicatorView indicator = (PageIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = Ids.nextButton;
      EButton nextButton = (EButton) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = Ids.pager;
      // The cast follows the null check, so a view with this id that is not a ViewPager gives
      // ClassCastException instead of the missing-id message.
      ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check.
      return new PagerBinding((ConstraintLayout) rootView, button, indicator, nextButton, pager);
    }
    // Runs only after a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    // Names its callers read.
    @NonNull
    public ViewPager getViewPager() {
        // Returns the pager field, the ViewPager found under Ids.pager.
        return pager;
    }
}
