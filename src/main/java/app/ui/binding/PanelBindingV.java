package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Ids;
import app.resources.Layouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the panel layout with its frames and views.
 */
public final class PanelBindingV implements ViewBinding
{
    /** The {@code @layout} resource inflated by this binding. */
    public static final int RESOURCE = Layouts.panel;

    /** The root {@link ConstraintLayout} that contains all panel views. */
    @NonNull public final ConstraintLayout root;

    /** The header view. */
    @NonNull public final View headerView;

    /** The footer view. */
    @NonNull public final View footerView;

    /** The left frame. */
    @NonNull public final FrameLayout leftFrame;

    /** The center frame. */
    @NonNull public final FrameLayout centerFrame;

    /** The right frame. */
    @NonNull public final FrameLayout rightFrame;

    /** The top frame. */
    @NonNull public final FrameLayout topFrame;

    /** The bottom frame. */
    @NonNull public final FrameLayout bottomFrame;

    /** The overlay view. */
    @NonNull public final View overlayView;

    /** The divider view. */
    @NonNull public final View dividerView;

    /** The same {@link ConstraintLayout} as {@link #root}. */
    @NonNull public final ConstraintLayout contentLayout;

    /** The shadow view. */
    @NonNull public final View shadowView;

    /** The sheet frame. */
    @NonNull public final FrameLayout sheetFrame;

    /** The handle view. */
    @NonNull public final View handleView;

    /** The bottom sheet frame. */
    @NonNull public final FrameLayout bottomSheetFrame;

    /**
     * Creates a new binding instance wrapping the given root view
     * and providing direct access to all named view references.
     *
     * @param root            the root {@link ConstraintLayout} of the inflated panel layout
     * @param headerView      the header view
     * @param footerView      the footer view
     * @param leftFrame       the left frame
     * @param centerFrame     the center frame
     * @param rightFrame      the right frame
     * @param topFrame        the top frame
     * @param bottomFrame     the bottom frame
     * @param overlayView     the overlay view
     * @param dividerView     the divider view
     * @param contentLayout   the content layout
     * @param shadowView      the shadow view
     * @param sheetFrame      the sheet frame
     * @param handleView      the handle view
     * @param bottomSheetFrame the bottom sheet frame
     */
    public PanelBindingV (
        @NonNull ConstraintLayout root,
        @NonNull View headerView,
        @NonNull View footerView,
        @NonNull FrameLayout leftFrame,
        @NonNull FrameLayout centerFrame,
        @NonNull FrameLayout rightFrame,
        @NonNull FrameLayout topFrame,
        @NonNull FrameLayout bottomFrame,
        @NonNull View overlayView,
        @NonNull View dividerView,
        @NonNull ConstraintLayout contentLayout,
        @NonNull View shadowView,
        @NonNull FrameLayout sheetFrame,
        @NonNull View handleView,
        @NonNull FrameLayout bottomSheetFrame)
    {
        // Stores the references as given; the @NonNull annotations are not checked at runtime, so
        // only bind guarantees every field is non-null.
        this.root             = root;
        this.headerView       = headerView;
        this.footerView       = footerView;
        this.leftFrame        = leftFrame;
        this.centerFrame      = centerFrame;
        this.rightFrame       = rightFrame;
        this.topFrame         = topFrame;
        this.bottomFrame      = bottomFrame;
        this.overlayView      = overlayView;
        this.dividerView      = dividerView;
        this.contentLayout    = contentLayout;
        this.shadowView       = shadowView;
        this.sheetFrame       = sheetFrame;
        this.handleView       = handleView;
        this.bottomSheetFrame = bottomSheetFrame;
    }

    /**
     * Creates a {@link PanelBindingV} from the given root view by
     * mapping all named panel view references to their view identifiers.
     *
     * @param view the root view of the inflated panel layout, must not be {@code null}
     * @return a {@link PanelBindingV} instance bound to the given view
     * @throws NullPointerException if a required child view is missing
     */
    public static @NonNull PanelBindingV bind (@NonNull View view)
    {
        // One id variable is reused for every lookup, so each exception message names the resource
        // of exactly the id that came back null.
        @IdRes int id;

        // Lookups run in field order and stop at the first null, so a layout missing several views
        // reports only the first of them.
        id = Ids.header_view;
        View headerView = ViewBindings.findChildViewById(view, id);
        if (headerView == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        id = Ids.footer_view;
        View footerView = ViewBindings.findChildViewById(view, id);
        if (footerView == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        id = Ids.left_frame;
        // A view of another type under this id fails the cast with ClassCastException before the
        // null check; only an absent id reaches the NullPointerException.
        FrameLayout leftFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (leftFrame == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        id = Ids.center_frame;
        FrameLayout centerFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (centerFrame == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        id = Ids.right_frame;
        FrameLayout rightFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (rightFrame == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        id = Ids.top_frame;
        FrameLayout topFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (topFrame == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        id = Ids.bottom_frame;
        FrameLayout bottomFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (bottomFrame == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        id = Ids.overlay_view;
        View overlayView = ViewBindings.findChildViewById(view, id);
        if (overlayView == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        id = Ids.divider_view;
        View dividerView = ViewBindings.findChildViewById(view, id);
        if (dividerView == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        // The content layout is the root itself rather than a child lookup, so it needs no null
        // check; the cast throws ClassCastException if the inflated root is not a
        // ConstraintLayout.
        ConstraintLayout contentLayout = (ConstraintLayout) view;

        id = Ids.shadow_view;
        View shadowView = ViewBindings.findChildViewById(view, id);
        if (shadowView == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        id = Ids.sheet_frame;
        FrameLayout sheetFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (sheetFrame == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        id = Ids.handle_view;
        View handleView = ViewBindings.findChildViewById(view, id);
        if (handleView == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        id = Ids.bottom_sheet_frame;
        FrameLayout bottomSheetFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (bottomSheetFrame == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        // The root is cast again here, so root and contentLayout always hold the same object.
        return new PanelBindingV(
            (ConstraintLayout) view,
            headerView,
            footerView,
            leftFrame,
            centerFrame,
            rightFrame,
            topFrame,
            bottomFrame,
            overlayView,
            dividerView,
            contentLayout,
            shadowView,
            sheetFrame,
            handleView,
            bottomSheetFrame);
    }

    /**
     * Loads the resource file, inflates it, and returns a binding instance.
     *
     * @param inflater   the layout inflater used to inflate the layout resource
     * @param container  the parent view to attach the inflated layout to, or {@code null}
     * @param attachToRoot {@code true} to attach the inflated layout to {@code container}
     * @return a {@link PanelBindingV} instance bound to the inflated view
     */
    public static @NonNull PanelBindingV inflate (
        @NonNull LayoutInflater inflater,
        ViewGroup container,
        boolean attachToRoot)
    {
        // Inflates with attachToRoot false so the call returns the panel's own root rather than
        // the container; a non-null container still supplies the layout params for that root.
        View root = inflater.inflate(PanelBindingV.RESOURCE, container, false);

        // With attachToRoot true the container must be non-null, or addView throws
        // NullPointerException.
        if (attachToRoot)
        {
            container.addView(root);
        }

        // Binding runs after addView, so if a required child is missing the exception is thrown
        // while the view is already attached to the container.
        return PanelBindingV.bind(root);
    }

    /**
     * Returns the root {@link ConstraintLayout} of this panel layout.
     *
     * @return the root {@link ConstraintLayout} of this panel layout
     */
    @Override
    public @NonNull ConstraintLayout getRoot()
    {
        // Returns the same ConstraintLayout that bind received as its view argument.
        return this.root;
    }
}
