package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.midadex.midadex.common.controls.EButton;

import app.resources.Ids;
import app.resources.Layouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the recycler panel layout, which holds
 * an item list alongside primary and secondary buttons.
 */
public final class RecyclerPanelBinding implements ViewBinding
{
    /** The {@code @id} resource for the main panel content layout. */
    public static final int CONTENT_ID = Ids.panel_layout;

    /** The {@code @layout} resource used as the recycler panel layout. */
    public static final int RESOURCE = Layouts.recycler_panel;

    /** The root {@link ConstraintLayout} that contains all recycler panel views. */
    @NonNull public final ConstraintLayout root;

    /** The panel title text view. */
    @NonNull public final AppCompatTextView titleText;

    /** The list of items inside the panel. */
    @NonNull public final RecyclerView itemList;

    /** The main content container view. */
    @NonNull public final ConstraintLayout panelLayout;

    /** The primary action button. */
    @NonNull public final EButton primaryButton;

    /** The secondary content container layout. */
    @NonNull public final ConstraintLayout secondaryLayout;

    /** The secondary action button. */
    @NonNull public final EButton secondaryButton;

    /** The panel subtitle text view. */
    @NonNull public final AppCompatTextView subtitleText;

    /** The caption text view. */
    @NonNull public final AppCompatTextView captionText;

    /**
     * Creates a new binding instance wrapping the given root view
     * and providing direct access to all named view references.
     *
     * @param root             the root {@link ConstraintLayout} of the inflated recycler panel layout
     * @param titleText        the panel title text view
     * @param itemList         the list of items inside the panel
     * @param panelLayout      the main content container view
     * @param primaryButton    the primary action button
     * @param secondaryLayout  the secondary content container layout
     * @param secondaryButton  the secondary action button
     * @param subtitleText     the panel subtitle text view
     * @param captionText      the caption text view
     */
    public RecyclerPanelBinding (
        @NonNull ConstraintLayout root,
        @NonNull AppCompatTextView titleText,
        @NonNull RecyclerView itemList,
        @NonNull ConstraintLayout panelLayout,
        @NonNull EButton primaryButton,
        @NonNull ConstraintLayout secondaryLayout,
        @NonNull EButton secondaryButton,
        @NonNull AppCompatTextView subtitleText,
        @NonNull AppCompatTextView captionText)
    {
        // Assigns references without checks; non-null is enforced by bind, not by the annotations.
        this.root            = root;
        this.titleText       = titleText;
        this.itemList        = itemList;
        this.panelLayout     = panelLayout;
        this.primaryButton   = primaryButton;
        this.secondaryLayout = secondaryLayout;
        this.secondaryButton = secondaryButton;
        this.subtitleText    = subtitleText;
        this.captionText     = captionText;
    }

    /**
     * Creates a {@link RecyclerPanelBinding} from the given root view by
     * mapping all named panel view references to their view identifiers.
     *
     * @param view the root view of the inflated recycler panel layout,
     *              must not be {@code null}
     * @return a {@link RecyclerPanelBinding} instance bound to the given view
     * @throws NullPointerException if a required child view is missing
     */
    public static @NonNull RecyclerPanelBinding bind (@NonNull View view)
    {
        // Reused for every lookup so the exception message carries the resource name of the id
        // that failed.
        @IdRes int id;

        id = Ids.title_text;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        id = Ids.item_list;
        RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (itemList == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        // Goes through CONTENT_ID, so changing that constant also changes which view becomes
        // panelLayout.
        id = RecyclerPanelBinding.CONTENT_ID;
        ConstraintLayout panelLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (panelLayout == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        id = Ids.primary_button;
        EButton primaryButton = (EButton) ViewBindings.findChildViewById(view, id);
        if (primaryButton == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        id = Ids.container;
        // secondaryLayout is bound to Ids.container; the view with that id in this layout must be
        // a ConstraintLayout or the cast throws ClassCastException.
        ConstraintLayout secondaryLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (secondaryLayout == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        id = Ids.secondary_button;
        EButton secondaryButton = (EButton) ViewBindings.findChildViewById(view, id);
        if (secondaryButton == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        id = Ids.subtitle_text;
        AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        // captionText is bound to Ids.header_text, not to an id named after the field.
        id = Ids.header_text;
        AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (captionText == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        // The root is not looked up; the cast throws ClassCastException if the inflated root is
        // not a ConstraintLayout.
        return new RecyclerPanelBinding(
            (ConstraintLayout) view,
            titleText,
            itemList,
            panelLayout,
            primaryButton,
            secondaryLayout,
            secondaryButton,
            subtitleText,
            captionText);
    }

    /**
     * Loads the resource file, inflates it, and returns a binding instance.
     *
     * @param inflater                                the layout inflater used to inflate the layout resource
     * @param container              the parent view to attach the inflated layout to, or {@code null}
     * @param attachToRoot       {@code true} to attach the inflated layout to {@code container}
     * @return                         a {@link RecyclerPanelBinding} instance bound to the inflated view
     */
    public static @NonNull RecyclerPanelBinding inflate (
        @NonNull LayoutInflater inflater,
        ViewGroup container,
        boolean attachToRoot)
    {
        // attachToRoot false keeps the returned view the inflated root instead of the container; a
        // given container still supplies layout params.
        View root = inflater.inflate(RecyclerPanelBinding.RESOURCE, container, false);

        // A true flag with a null container makes addView throw NullPointerException.
        if (attachToRoot)
        {
            container.addView(root);
        }

        // Runs after addView, so a failed lookup throws with the view already inside the
        // container.
        return RecyclerPanelBinding.bind(root);
    }

    /**
     * Returns the root {@link ConstraintLayout} of the recycler panel layout.
     *
     * @return the root {@link ConstraintLayout}
     */
    @Override
    public @NonNull ConstraintLayout getRoot()
    {
        // Returns the root passed to the constructor, which bind takes from its view argument.
        return this.root;
    }
}
