package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.midadex.midadex.common.controls.EButton;

import app.resources.Ids;
import app.resources.Layouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the linear panel layout, which holds
 * an inner layout alongside an action button.
 */
public final class LinearPanelBinding implements ViewBinding
{
    /** The {@code @id} resource for the action button of the panel. */
    public static final int CONTENT_ID = Ids.action_button;

    /** The {@code @layout} resource used as the linear panel layout. */
    public static final int RESOURCE = Layouts.linear_panel;

    /** The root {@link LinearLayout} that contains all panel views. */
    @NonNull public final LinearLayout root;

    /** The left content layout of the panel. */
    @NonNull public final LinearLayout leftLayout;

    /** The same {@link LinearLayout} as {@link #root}. */
    @NonNull public final LinearLayout rightLayout;

    /** The action button. */
    @NonNull public final EButton actionButton;

    /**
     * Creates a new binding instance wrapping the given root view
     * and providing direct access to all named view references.
     *
     * @param root           the root {@link LinearLayout} of the inflated panel layout
     * @param leftLayout     the left content layout of the panel
     * @param rightLayout    the right content layout of the panel
     * @param actionButton   the action button
     */
    public LinearPanelBinding (
        @NonNull LinearLayout root,
        @NonNull LinearLayout leftLayout,
        @NonNull LinearLayout rightLayout,
        @NonNull EButton actionButton)
    {
        // Stores references without checks; bind is the path that ensures each one is non-null.
        this.root         = root;
        this.leftLayout   = leftLayout;
        this.rightLayout  = rightLayout;
        this.actionButton = actionButton;
    }

    /**
     * Creates a {@link LinearPanelBinding} from the given root view by
     * mapping all named panel view references to their view identifiers.
     *
     * @param view                                the root view of the inflated panel layout,
     *              must not be {@code null}
     * @return                                   a {@link LinearPanelBinding} instance bound
     *              to the given view
     * @throws NullPointerException  if a required child view is missing
     */
    public static @NonNull LinearPanelBinding bind (@NonNull View view)
    {
        @IdRes int id;

        // leftLayout is the only child looked up before the root is reused, so it is the first id
        // reported when missing.
        id = Ids.left_layout;
        LinearLayout leftLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (leftLayout == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        // rightLayout is the root itself, so root and rightLayout always refer to the same
        // LinearLayout; there is no lookup and so no null check, but the cast throws
        // ClassCastException if the root is not a LinearLayout.
        LinearLayout rightLayout = (LinearLayout) view;

        // CONTENT_ID is the action button id, so the button is bound through that constant.
        id = LinearPanelBinding.CONTENT_ID;
        EButton actionButton = (EButton) ViewBindings.findChildViewById(view, id);
        if (actionButton == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        return new LinearPanelBinding(
            (LinearLayout) view,
            leftLayout,
            rightLayout,
            actionButton);
    }

    /**
     * Loads the resource file, inflates it, and returns a binding instance.
     *
     * @param inflater       the layout inflater used to inflate the layout resource
     * @param container      the parent view to attach the inflated layout to, or {@code null}
     * @param attachToRoot   {@code true} to attach the inflated layout to {@code container}
     * @return               a {@link LinearPanelBinding} instance bound to the inflated view
     */
    public static @NonNull LinearPanelBinding inflate (
        @NonNull LayoutInflater inflater,
        ViewGroup container,
        boolean attachToRoot)
    {
        // Inflates unattached so the call returns the panel root rather than the container.
        View root = inflater.inflate(LinearPanelBinding.RESOURCE, container, false);

        // A true flag requires a non-null container, or addView throws NullPointerException.
        if (attachToRoot)
        {
            container.addView(root);
        }

        // Binding after addView means a missing view throws with the panel already attached.
        return LinearPanelBinding.bind(root);
    }

    /**
     * Returns the root {@link LinearLayout} of this panel layout.
     *
     * @return the root {@link LinearLayout}
     */
    @Override
    public @NonNull LinearLayout getRoot()
    {
        return this.root;
    }
}
