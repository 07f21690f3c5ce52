package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Ids;
import app.resources.Layouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the web panel layout, which holds an embedded
 * {@link WebView} alongside a label and a close button.
 */
public final class WebPanelBinding implements ViewBinding
{
    /** The {@code @id} resource for the web view. */
    public static final int CONTENT_ID = Ids.web_view;

    /** The {@code @layout} resource used as the web panel layout. */
    public static final int RESOURCE = Layouts.web_panel;

    /** The root {@link ConstraintLayout} that contains all web panel views. */
    @NonNull public final ConstraintLayout root;

    /** The close button of the web panel. */
    @NonNull public final ImageButton closeButton;

    /** The separator view. */
    @NonNull public final View separatorView;

    /** The panel title text view. */
    @NonNull public final AppCompatTextView labelText;

    /** The embedded {@link WebView}. */
    @NonNull public final WebView webView;

    /**
     * Creates a new binding instance wrapping the given root view
     * and providing direct access to all named view references.
     *
     * @param root          the root {@link ConstraintLayout} of the inflated web panel layout
     * @param closeButton   the close button of the web panel
     * @param separatorView the separator view
     * @param labelText     the panel title text view
     * @param webView       the embedded {@link WebView}
     */
    public WebPanelBinding (
        @NonNull ConstraintLayout root,
        @NonNull ImageButton closeButton,
        @NonNull View separatorView,
        @NonNull AppCompatTextView labelText,
        @NonNull WebView webView)
    {
        // Only stores references; nothing here rejects null, so bind is the checked path.
        this.root          = root;
        this.closeButton   = closeButton;
        this.separatorView = separatorView;
        this.labelText     = labelText;
        this.webView       = webView;
    }

    /**
     * Creates a {@link WebPanelBinding} from the given root view by
     * mapping all named panel view references to their view identifiers.
     *
     * @param view the root view of the inflated web panel layout, must
     *              not be {@code null}
     * @return a {@link WebPanelBinding} instance bound to the given view
     * @throws NullPointerException if a required child view is missing
     */
    public static @NonNull WebPanelBinding bind (@NonNull View view)
    {
        @IdRes int id;

        // closeButton is read from Ids.back_button and must be an ImageButton there, or the cast
        // throws ClassCastException.
        id = Ids.back_button;
        ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (closeButton == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        id = Ids.separator_view;
        View separatorView = ViewBindings.findChildViewById(view, id);
        if (separatorView == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        // labelText is read from Ids.header_text.
        id = Ids.header_text;
        AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (labelText == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        // The WebView lookup goes through CONTENT_ID, so the constant and this binding change
        // together.
        id = WebPanelBinding.CONTENT_ID;
        WebView webView = (WebView) ViewBindings.findChildViewById(view, id);
        if (webView == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        return new WebPanelBinding(
            (ConstraintLayout) view,
            closeButton,
            separatorView,
            labelText,
            webView);
    }

    /**
     * Loads the resource file, inflates it, and returns a binding instance.
     *
     * @param inflater  the layout inflater used to inflate the layout resource
     * @param container the parent view to attach the inflated layout to, or {@code null}
     * @param attachToRoot {@code true} to attach the inflated layout to {@code container}
     * @return         a {@link WebPanelBinding} instance bound to the inflated view
     */
    public static @NonNull WebPanelBinding inflate (
        @NonNull LayoutInflater inflater,
        ViewGroup container,
        boolean attachToRoot)
    {
        // Inflated unattached so the returned view is the panel root, not the container.
        View root = inflater.inflate(WebPanelBinding.RESOURCE, container, false);

        // Requires a non-null container when true; otherwise addView throws NullPointerException.
        if (attachToRoot)
        {
            container.addView(root);
        }

        // Binding after attaching means a missing view throws with the panel already added to the
        // container.
        return WebPanelBinding.bind(root);
    }

    /**
     * Returns the root {@link ConstraintLayout} of this web panel layout.
     *
     * @return the root {@link ConstraintLayout} of this web panel layout
     */
    @Override
    public @NonNull ConstraintLayout getRoot()
    {
        return this.root;
    }
}
