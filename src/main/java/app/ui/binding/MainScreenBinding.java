/*
 * Binds the main screen layout, whose root is a MainLayout, to sixteen typed fields. bind looks up
 * each child by id in a fixed order, and for the top and bottom bars it passes the found view on
 * to IconBarBinding.bind and SwitcherPanelBinding2.bind, so those fields hold nested bindings
 * rather than views. The first id that cannot be found stops the search and is named in a
 * NullPointerException; exceptions raised inside the nested bind calls propagate unchanged. The
 * root itself fills two fields, and three accessors at the end return existing fields under other
 * names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.midadex.midadex.common.controls.EButton;
import com.midadex.midadex.use_cases.info_system.widgets.InfoSystemBannersWidget;
import com.midadex.midadex.use_cases.main.MainLayout;
import com.midadex.midadex.use_cases.main.MainScrollView;
import com.midadex.midadex.use_cases.main.widgets.TagsView;
import com.midadex.midadex.use_cases.main.widgets.TodayOfferButton;
import com.midadex.midadex.use_cases.main.widgets.TypeSelector;

import app.resources.Ids;
import app.resources.Layouts;
import androidx.viewbinding.ViewBindings;

public final class MainScreenBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Holds the same object as mainLayout; bind passes the root cast once into both constructor
   * parameters.
   */
  @NonNull
  public final MainLayout rootView;

  /**
   * Kept as a plain View with no cast, so any view class under Ids.header is accepted.
   */
  @NonNull
  public final View header;

  @NonNull
  public final InfoSystemBannersWidget banners;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Built by IconBarBinding.bind from the view with id topBar, not looked up directly.
   */
  @NonNull
  public final IconBarBinding topBar;

  /**
   * A nested binding built from the view under Ids.bottomBar, not the view itself.
   */
  @NonNull
  public final SwitcherPanelBinding2 bottomBar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EButton actionButton;

  @NonNull
  public final TodayOfferButton todayOfferButton;

  /**
   * Same object as rootView and getRoot, not a child found by id.
   */
  @NonNull
  public final MainLayout mainLayout;

  @NonNull
  public final View spacerTop;

  @NonNull
  public final View spacerBottom;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TagsView tagsView;

  @NonNull
  public final MainScrollView scrollView;

  @NonNull
  public final TypeSelector typeSelector;

  public MainScreenBinding(@NonNull MainLayout rootView,
      @NonNull View header, @NonNull InfoSystemBannersWidget banners,
      @NonNull ImageButton menuButton, @NonNull LinearLayout linearLayout,
      @NonNull IconBarBinding topBar, @NonNull SwitcherPanelBinding2 bottomBar,
      @NonNull ConstraintLayout constraintLayout, @NonNull EButton actionButton,
      @NonNull TodayOfferButton todayOfferButton, @NonNull MainLayout mainLayout,
      @NonNull View spacerTop, @NonNull View spacerBottom, @NonNull AppCompatTextView titleText,
      @NonNull TagsView tagsView, @NonNull MainScrollView scrollView,
      @NonNull TypeSelector typeSelector) {
    this.rootView = rootView;
    this.header = header;
    this.banners = banners;
    this.menuButton = menuButton;
    this.linearLayout = linearLayout;
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.constraintLayout = constraintLayout;
    this.actionButton = actionButton;
    this.todayOfferButton = todayOfferButton;
    this.mainLayout = mainLayout;
    this.spacerTop = spacerTop;
    this.spacerBottom = spacerBottom;
    this.titleText = titleText;
    this.tagsView = tagsView;
    this.scrollView = scrollView;
    this.typeSelector = typeSelector;
  }

  @Override
  @NonNull
  public MainLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when asked, is done by addView below, which needs a non-null parent; the inflater
    // only takes layout params from the parent.
    View root = inflater.inflate(Layouts.mainScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups start with header and follow the order of the code below; the first missing id is
      // the one reported.
      id = Ids.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = Ids.banners;
      InfoSystemBannersWidget banners = (InfoSystemBannersWidget) ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = Ids.menuButton;
      ImageButton menuButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      // linearLayout is found under Ids.container, so its name does not match its id.
      id = Ids.container;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The null check comes first, so a missing topBar is reported by this method's message
      // before IconBarBinding.bind is called.
      id = Ids.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // An exception thrown inside IconBarBinding.bind is not caught here; the labelled block only
      // handles breaks.
      IconBarBinding topBar_ = IconBarBinding.bind(topBar);

      id = Ids.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // Same order applies for bottomBar, which is wrapped by SwitcherPanelBinding2.bind.
      SwitcherPanelBinding2 bottomBar_ = SwitcherPanelBinding2.bind(bottomBar);

      // constraintLayout comes from Ids.contentLayout and is also returned by getControlsLayout.
      id = Ids.contentLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = Ids.actionButton;
      EButton actionButton = (EButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = Ids.todayOfferButton;
      TodayOfferButton todayOfferButton = (TodayOfferButton) ViewBindings.findChildViewById(rootView, id);
      if (todayOfferButton == null) {
        break missingId;
      }

      // A cast of the root, not a lookup, so id is not changed; a root that is not a MainLayout
      // throws ClassCastException here, before the spacer lookups run.
      MainLayout mainLayout = (MainLayout) rootView;

      id = Ids.spacerTop;
      View spacerTop = ViewBindings.findChildViewById(rootView, id);
      if (spacerTop == null) {
        break missingId;
      }

      id = Ids.spacerBottom;
      View spacerBottom = ViewBindings.findChildViewById(rootView, id);
      if (spacerBottom == null) {
        break missingId;
      }

      id = Ids.titleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.tagsView;
      TagsView tagsView = (TagsView) ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      id = Ids.scrollView;
      MainScrollView scrollView = (MainScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = Ids.typeSelector;
      TypeSelector typeSelector = (TypeSelector) ViewBindings.findChildViewById(rootView, id);
      if (typeSelector == null) {
        break missingId;
      }

      // mainLayout is passed twice, once as the root and once as the mainLayout field.
      return new MainScreenBinding(mainLayout, header, banners,
          menuButton, linearLayout, topBar_, bottomBar_, constraintLayout, actionButton,
          todayOfferButton, mainLayout, spacerTop, spacerBottom, titleText, tagsView, scrollView,
          typeSelector);
    }
    // id still holds the failed lookup; the nested bindings' ids are never reported here, because
    // their failures do not break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    // Names its callers read.
    @NonNull
    public ImageButton getCloseButton() {
        // Returns menuButton, the ImageButton found under Ids.menuButton.
        return menuButton;
    }

    @NonNull
    public View getBackground() {
        // Returns header, the plain View found under Ids.header.
        return header;
    }

    @NonNull
    public ConstraintLayout getControlsLayout() {
        // Returns constraintLayout, the view found under Ids.contentLayout.
        return constraintLayout;
    }
}
