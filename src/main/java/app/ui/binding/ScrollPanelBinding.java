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
import androidx.recyclerview.widget.RecyclerView;

import app.resources.Ids;
import app.resources.Layouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the scroll panel layout, which holds a
 * horizontal scroll view alongside a recycler view of items.
 */
public final class ScrollPanelBinding implements ViewBinding
{
    /** The {@code @id} resource for the recycler view displaying panel items. */
    public static final int CONTENT_ID = Ids.tile_list;

    /** The {@code @layout} resource used as the scroll panel layout. */
    public static final int RESOURCE = Layouts.scroll_panel;

    /** The root {@link ConstraintLayout} that contains all scroll panel views. */
    @NonNull public final ConstraintLayout root;

    /** The toolbar layout. */
    @NonNull public final LinearLayout toolbarLayout;

    /** The main frame of the scroll panel. */
    @NonNull public final FrameLayout mainFrame;

    /** The horizontal scroll view. */
    @NonNull public final HorizontalScrollView chipScroll;

    /** The spacer view. */
    @NonNull public final View spacerView;

    /** The back button. */
    @NonNull public final ImageButton backButton;

    /** The recycler view that displays the items. */
    @NonNull public final RecyclerView tileList;

    /** The header text view. */
    @NonNull public final AppCompatTextView headerText;

    /**
     * Creates a new binding instance wrapping the given root view
     * and providing direct access to all named view references.
     *
     * @param root         the root {@link ConstraintLayout} of the inflated scroll panel layout
     * @param toolbarLayout the toolbar layout
     * @param mainFrame    the main frame of the scroll panel
     * @param chipScroll   the horizontal scroll view
     * @param spacerView   the spacer view
     * @param backButton   the back button
     * @param tileList     the recycler view that displays the items
     * @param headerText   the header text view
     */
    public ScrollPanelBinding (
        @NonNull ConstraintLayout root,
        @NonNull LinearLayout toolbarLayout,
        @NonNull FrameLayout mainFrame,
        @NonNull HorizontalScrollView chipScroll,
        @NonNull View spacerView,
        @NonNull ImageButton backButton,
        @NonNull RecyclerView tileList,
        @NonNull AppCompatTextView headerText)
    {
        // Stores references unchecked; bind is what guarantees each one is non-null.
        this.root          = root;
        this.toolbarLayout = toolbarLayout;
        this.mainFrame     = mainFrame;
        this.chipScroll    = chipScroll;
        this.spacerView    = spacerView;
        this.backButton    = backButton;
        this.tileList      = tileList;
        this.headerText    = headerText;
    }

    /**
     * Creates a {@link ScrollPanelBinding} from the given root view by
     * mapping all named panel view references to their view identifiers.
     *
     * @param view the root view of the inflated scroll panel layout, must
     *              not be {@code null}
     * @return a {@link ScrollPanelBinding} instance bound to the given view
     * @throws NullPointerException if a required child view is missing
     */
    public static @NonNull ScrollPanelBinding bind (@NonNull View view)
    {
        // Shared id variable so the thrown message names the lookup that came back null.
        @IdRes int id;

        // toolbarLayout is read from Ids.info_layout; that view must be a LinearLayout or the cast
        // throws ClassCastException.
        id = Ids.info_layout;
        LinearLayout toolbarLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (toolbarLayout == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        // mainFrame is read from Ids.body_frame.
        id = Ids.body_frame;
        FrameLayout mainFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (mainFrame == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        // chipScroll is read from Ids.tab_scroll and must be a HorizontalScrollView there.
        id = Ids.tab_scroll;
        HorizontalScrollView chipScroll = (HorizontalScrollView) ViewBindings.findChildViewById(view, id);
        if (chipScroll == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        id = Ids.spacer_view;
        View spacerView = ViewBindings.findChildViewById(view, id);
        if (spacerView == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        id = Ids.back_button;
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (backButton == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        // tileList comes through CONTENT_ID, which is Ids.tile_list.
        id = ScrollPanelBinding.CONTENT_ID;
        RecyclerView tileList = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (tileList == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        // headerText is the last lookup, so its absence is reported only when every earlier id was
        // found.
        id = Ids.header_text;
        AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (headerText == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        // The root is cast, not looked up; a root that is not a ConstraintLayout throws
        // ClassCastException here after all children were found.
        return new ScrollPanelBinding(
            (ConstraintLayout) view,
            toolbarLayout,
            mainFrame,
            chipScroll,
            spacerView,
            backButton,
            tileList,
            headerText);
    }

    /**
     * Loads the resource file, inflates it, and returns a binding instance.
     *
     * @param inflater  the layout inflater used to inflate the layout resource
     * @param container the parent view to attach the inflated layout to, or {@code null}
     * @param attachToRoot {@code true} to attach the inflated layout to {@code container}
     * @return         a {@link ScrollPanelBinding} instance bound to the inflated view
     */
    public static @NonNull ScrollPanelBinding inflate (
        @NonNull LayoutInflater inflater,
        ViewGroup container,
        boolean attachToRoot)
    {
        // attachToRoot false makes inflate return the panel root rather than the container; the
        // container only lends layout params.
        View root = inflater.inflate(ScrollPanelBinding.RESOURCE, container, false);

        // True with a null container throws NullPointerException from addView.
        if (attachToRoot)
        {
            container.addView(root);
        }

        // The view is already attached when bind runs, so a missing child throws with the panel
        // left in the container.
        return ScrollPanelBinding.bind(root);
    }

    /**
     * Returns the root {@link ConstraintLayout} of this scroll panel layout.
     *
     * @return the root {@link ConstraintLayout} of this scroll panel layout
     */
    @Override
    public @NonNull ConstraintLayout getRoot()
    {
        // Returns the ConstraintLayout root that bind received.
        return this.root;
    }

    // Names its callers read.
    @NonNull
    public FrameLayout getCatalogTabs() {
        return mainFrame;
    }

    @NonNull
    public View getCategoryShadow() {
        return spacerView;
    }
}
