package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;

import app.resources.Ids;
import app.resources.Layouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the Lottie panel layout, which holds
 * a Lottie animation, an info layout with body and tab areas,
 * and an action layout with a menu button.
 */
public final class LottiePanelBinding implements ViewBinding
{
    /** The {@code @id} resource for the action content layout. */
    public static final int ACTION_ID = Ids.action_layout;

    /** The {@code @id} resource for the animation view. */
    public static final int ANIMATION_ID = Ids.animation_view;

    /** The {@code @id} resource for the bottom divider. */
    public static final int BOTTOM_DIVIDER_ID = Ids.bottom_divider;

    /** The {@code @id} resource for the info body frame container. */
    public static final int BODY_ID = Ids.body_frame;

    /** The {@code @id} resource for the change-handler frame container. */
    public static final int CONTAINER_ID = Ids.container;

    /** The {@code @id} resource for the info content layout. */
    public static final int INFO_ID = Ids.info_layout;

    /** The {@code @id} resource for the menu button. */
    public static final int MENU_ID = Ids.menu_button;

    /** The {@code @id} resource for the panel message text view. */
    public static final int MESSAGE_ID = Ids.message_text;

    /** The {@code @layout} resource used as the Lottie panel layout. */
    public static final int RESOURCE = Layouts.lottie_panel;

    /** The {@code @id} resource for the tab scroll view. */
    public static final int TAB_ID = Ids.tab_scroll;

    /** The {@code @id} resource for the top divider. */
    public static final int TOP_DIVIDER_ID = Ids.top_divider;

    /** The root {@link ConstraintLayout} that contains all Lottie panel views. */
    @NonNull public final ConstraintLayout root;

    /** The Lottie animation view. */
    @NonNull public final LottieAnimationView animationView;

    /** The panel message text view. */
    @NonNull public final AppCompatTextView messageText;

    /** The top divider. */
    @NonNull public final View topDivider;

    /** The bottom divider. */
    @NonNull public final View bottomDivider;

    /** The info content layout. */
    @NonNull public final LinearLayout infoLayout;

    /** The body frame. */
    @NonNull public final FrameLayout bodyFrame;

    /** The horizontal scroll view of the tabs. */
    @NonNull public final HorizontalScrollView tabScroll;

    /** The change-handler frame container. */
    @NonNull public final ChangeHandlerFrameLayout changeFrame;

    /** The action content layout. */
    @NonNull public final LinearLayout actionLayout;

    /** The menu button. */
    @NonNull public final ImageButton menuButton;

    /**
     * Creates a new binding instance wrapping the given root view
     * and providing direct access to all named view references.
     *
     * @param root     the root {@link ConstraintLayout} of the inflated Lottie panel layout
     * @param animationView the Lottie animation view
     * @param messageText   the panel message text view
     * @param topDivider    the top divider
     * @param bottomDivider the bottom divider
     * @param infoLayout    the info content layout
     * @param bodyFrame     the body frame
     * @param tabScroll     the horizontal scroll view of the tabs
     * @param changeFrame   the change-handler frame container
     * @param actionLayout  the action content layout
     * @param menuButton    the menu button
     */
    public LottiePanelBinding (
        @NonNull ConstraintLayout root,
        @NonNull LottieAnimationView animationView,
        @NonNull AppCompatTextView messageText,
        @NonNull View topDivider,
        @NonNull View bottomDivider,
        @NonNull LinearLayout infoLayout,
        @NonNull FrameLayout bodyFrame,
        @NonNull HorizontalScrollView tabScroll,
        @NonNull ChangeHandlerFrameLayout changeFrame,
        @NonNull LinearLayout actionLayout,
        @NonNull ImageButton menuButton)
    {
        // Stores references as given; @NonNull is not checked at runtime here.
        this.root          = root;
        this.animationView = animationView;
        this.messageText   = messageText;
        this.topDivider    = topDivider;
        this.bottomDivider = bottomDivider;
        this.infoLayout    = infoLayout;
        this.bodyFrame     = bodyFrame;
        this.tabScroll     = tabScroll;
        this.changeFrame   = changeFrame;
        this.actionLayout  = actionLayout;
        this.menuButton    = menuButton;
    }

    /**
     * Creates a {@link LottiePanelBinding} from the given root view by
     * mapping all named panel view references to their view identifiers.
     *
     * @param view the root view of the inflated Lottie panel layout,
     *              must not be {@code null}
     * @return a {@link LottiePanelBinding} instance bound to the given view
     * @throws NullPointerException if a required child view is missing
     */
    public static @NonNull LottiePanelBinding bind (@NonNull View view)
    {
        // One id variable shared by all lookups, so the exception message always names the id that
        // failed.
        @IdRes int id;

        // Every lookup here goes through the public id constants, so changing a constant changes
        // both what bind reads and what callers see.
        id = LottiePanelBinding.ANIMATION_ID;
        LottieAnimationView animationView =
            (LottieAnimationView) ViewBindings.findChildViewById(view, id);
        if (animationView == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        id = LottiePanelBinding.MESSAGE_ID;
        AppCompatTextView messageText =
            (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (messageText == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        id = LottiePanelBinding.TOP_DIVIDER_ID;
        View topDivider = ViewBindings.findChildViewById(view, id);
        if (topDivider == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        id = LottiePanelBinding.BOTTOM_DIVIDER_ID;
        View bottomDivider = ViewBindings.findChildViewById(view, id);
        if (bottomDivider == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        id = LottiePanelBinding.INFO_ID;
        LinearLayout infoLayout =
            (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (infoLayout == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        // BODY_ID is Ids.body_frame; the view under it must be a FrameLayout or the cast throws
        // ClassCastException.
        id = LottiePanelBinding.BODY_ID;
        FrameLayout bodyFrame =
            (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (bodyFrame == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        // TAB_ID is Ids.tab_scroll and must resolve to a HorizontalScrollView.
        id = LottiePanelBinding.TAB_ID;
        HorizontalScrollView tabScroll =
            (HorizontalScrollView) ViewBindings.findChildViewById(view, id);
        if (tabScroll == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        // changeFrame is read from CONTAINER_ID, which is Ids.container; in this layout that view
        // must be a ChangeHandlerFrameLayout or the cast throws ClassCastException.
        id = LottiePanelBinding.CONTAINER_ID;
        ChangeHandlerFrameLayout changeFrame =
            (ChangeHandlerFrameLayout) ViewBindings.findChildViewById(view, id);
        if (changeFrame == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        id = LottiePanelBinding.ACTION_ID;
        LinearLayout actionLayout =
            (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (actionLayout == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        // The menu button is the last lookup, so it is reported missing only after all earlier ids
        // were found.
        id = LottiePanelBinding.MENU_ID;
        ImageButton menuButton =
            (ImageButton) ViewBindings.findChildViewById(view, id);
        if (menuButton == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        // The root is cast rather than looked up; a root that is not a ConstraintLayout throws
        // ClassCastException.
        return new LottiePanelBinding(
            (ConstraintLayout) view,
            animationView,
            messageText,
            topDivider,
            bottomDivider,
            infoLayout,
            bodyFrame,
            tabScroll,
            changeFrame,
            actionLayout,
            menuButton);
    }

    /**
     * Loads the resource file, inflates it, and returns a binding instance.
     *
     * @param inflater  the layout inflater used to inflate the layout resource
     * @param container the parent view to attach the inflated layout to, or {@code null}
     * @param attachToRoot {@code true} to attach the inflated layout to {@code container}
     * @return         a {@link LottiePanelBinding} instance bound to the inflated view
     */
    public static @NonNull LottiePanelBinding inflate (
        @NonNull LayoutInflater inflater,
        ViewGroup container,
        boolean attachToRoot)
    {
        // Inflates unattached so the returned view is the panel root; a non-null container still
        // provides layout params.
        View root = inflater.inflate(LottiePanelBinding.RESOURCE, container, false);

        // A true flag needs a non-null container, or addView throws NullPointerException.
        if (attachToRoot)
        {
            container.addView(root);
        }

        // Binding runs after addView, so a failed lookup throws with the view already attached.
        return LottiePanelBinding.bind(root);
    }

    /**
     * Returns the root {@link ConstraintLayout} of this Lottie panel layout.
     *
     * @return the root {@link ConstraintLayout} of this Lottie panel layout
     */
    @Override
    public @NonNull ConstraintLayout getRoot()
    {
        // Returns the ConstraintLayout root that bind received as its view argument.
        return this.root;
    }

    // Names its callers read.
    @NonNull
    public LinearLayout getCatalogSections() {
        return infoLayout;
    }

    @NonNull
    public FrameLayout getCatalogTabs() {
        return bodyFrame;
    }

    @NonNull
    public LinearLayout getCurrentAlbumLayout() {
        return actionLayout;
    }

    @NonNull
    public View getBottomBackground() {
        return topDivider;
    }
}
