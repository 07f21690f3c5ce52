package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.midadex.midadex.use_cases.circadian_guide.widgets.GraphView;

import app.resources.Ids;
import app.resources.Layouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the graph panel layout, which holds a
 * {@link GraphView} alongside start and end layouts,
 * a summary text view, and buttons.
 */
public final class GraphPanelBinding implements ViewBinding
{
    /** The {@code @id} resource for the end layout container. */
    public static final int END_ID = Ids.end_layout;

    /** The {@code @id} resource for the graph view. */
    public static final int GRAPH_ID = Ids.graph_view;

    /** The {@code @id} resource for the start layout container. */
    public static final int START_ID = Ids.start_layout;

    /** The {@code @layout} resource used as the graph panel layout. */
    public static final int RESOURCE = Layouts.graph_panel;

    /** The root {@link RelativeLayout} that contains all graph panel views. */
    @NonNull public final RelativeLayout root;

    /** The back button. */
    @NonNull public final ImageButton backButton;

    /** The chart content container layout. */
    @NonNull public final LinearLayout chartLayout;

    /** The {@link GraphView} widget. */
    @NonNull public final GraphView graphView;

    /** The refresh button. */
    @NonNull public final AppCompatImageButton refreshButton;

    /** The range layout. */
    @NonNull public final LinearLayout rangeLayout;

    /** The range label text view. */
    @NonNull public final AppCompatTextView rangeLabel;

    /** The start layout. */
    @NonNull public final LinearLayout startLayout;

    /** The start text view. */
    @NonNull public final AppCompatTextView startText;

    /** The end layout. */
    @NonNull public final LinearLayout endLayout;

    /** The end text view. */
    @NonNull public final AppCompatTextView endText;

    /** The summary text view. */
    @NonNull public final AppCompatTextView summaryText;

    /** The footer container layout. */
    @NonNull public final LinearLayout footerLayout;

    /**
     * Creates a new binding instance wrapping the given root view
     * and providing direct access to all named view references.
     *
     * @param root      the root {@link RelativeLayout} of the inflated graph panel layout
     * @param backButton the back button
     * @param chartLayout the chart content container layout
     * @param graphView   the {@link GraphView} widget
     * @param refreshButton the refresh button
     * @param rangeLayout the range layout
     * @param rangeLabel  the range label text view
     * @param startLayout the start layout
     * @param startText   the start text view
     * @param endLayout   the end layout
     * @param endText     the end text view
     * @param summaryText the summary text view
     * @param footerLayout the footer container layout
     */
    public GraphPanelBinding (
        @NonNull RelativeLayout root,
        @NonNull ImageButton backButton,
        @NonNull LinearLayout chartLayout,
        @NonNull GraphView graphView,
        @NonNull AppCompatImageButton refreshButton,
        @NonNull LinearLayout rangeLayout,
        @NonNull AppCompatTextView rangeLabel,
        @NonNull LinearLayout startLayout,
        @NonNull AppCompatTextView startText,
        @NonNull LinearLayout endLayout,
        @NonNull AppCompatTextView endText,
        @NonNull AppCompatTextView summaryText,
        @NonNull LinearLayout footerLayout)
    {
        // Stores the references unchecked; the annotations do not reject null at runtime.
        this.root          = root;
        this.backButton    = backButton;
        this.chartLayout   = chartLayout;
        this.graphView     = graphView;
        this.refreshButton = refreshButton;
        this.rangeLayout   = rangeLayout;
        this.rangeLabel    = rangeLabel;
        this.startLayout   = startLayout;
        this.startText     = startText;
        this.endLayout     = endLayout;
        this.endText       = endText;
        this.summaryText   = summaryText;
        this.footerLayout  = footerLayout;
    }

    /**
     * Creates a {@link GraphPanelBinding} from the given root view by
     * mapping all named panel view references to their view identifiers.
     *
     * @param view the root view of the inflated graph panel layout, must
     *              not be {@code null}
     * @return a {@link GraphPanelBinding} instance bound to the given view
     * @throws NullPointerException if a required child view is missing
     */
    public static @NonNull GraphPanelBinding bind (@NonNull View view)
    {
        // Reused for every lookup so the message names the resource of the id that came back null.
        @IdRes int id;

        // Lookups run in field order and stop at the first missing view.
        id = Ids.back_button;
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (backButton == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        id = Ids.chart_layout;
        LinearLayout chartLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (chartLayout == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        // The graph view comes through GRAPH_ID, so the constant and this lookup change together.
        id = GraphPanelBinding.GRAPH_ID;
        GraphView graphView = (GraphView) ViewBindings.findChildViewById(view, id);
        if (graphView == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        // refreshButton is cast to AppCompatImageButton, narrower than the ImageButton used for
        // backButton; a plain ImageButton under this id throws ClassCastException.
        id = Ids.refresh_button;
        AppCompatImageButton refreshButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
        if (refreshButton == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        id = Ids.range_layout;
        LinearLayout rangeLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (rangeLayout == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        id = Ids.range_label;
        AppCompatTextView rangeLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (rangeLabel == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        // Start and end layouts go through START_ID and END_ID while their text views use Ids
        // directly, so the layout ids and text ids change independently.
        id = GraphPanelBinding.START_ID;
        LinearLayout startLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (startLayout == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        id = Ids.start_text;
        AppCompatTextView startText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (startText == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        id = GraphPanelBinding.END_ID;
        LinearLayout endLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (endLayout == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        id = Ids.end_text;
        AppCompatTextView endText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (endText == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        // summaryText is read from Ids.header_text.
        id = Ids.header_text;
        AppCompatTextView summaryText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (summaryText == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        id = Ids.footer_layout;
        LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (footerLayout == null) throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));

        // This root is a RelativeLayout; the cast throws ClassCastException if the layout root
        // changes type.
        return new GraphPanelBinding(
            (RelativeLayout) view,
            backButton,
            chartLayout,
            graphView,
            refreshButton,
            rangeLayout,
            rangeLabel,
            startLayout,
            startText,
            endLayout,
            endText,
            summaryText,
            footerLayout);
    }

    /**
     * Loads the resource file, inflates it, and returns a binding instance.
     *
     * @param inflater  the layout inflater used to inflate the layout resource
     * @param container the parent view to attach the inflated layout to, or {@code null}
     * @param attachToRoot {@code true} to attach the inflated layout to {@code container}
     * @return         a {@link GraphPanelBinding} instance bound to the inflated view
     */
    public static @NonNull GraphPanelBinding inflate (
        @NonNull LayoutInflater inflater,
        ViewGroup container,
        boolean attachToRoot)
    {
        // attachToRoot false keeps the returned view the inflated root instead of the container.
        View root = inflater.inflate(GraphPanelBinding.RESOURCE, container, false);

        // True with a null container makes addView throw NullPointerException.
        if (attachToRoot)
        {
            container.addView(root);
        }

        // The view is attached before binding, so a missing child throws while it stays in the
        // container.
        return GraphPanelBinding.bind(root);
    }

    /**
     * Returns the root {@link RelativeLayout} of this graph panel layout.
     *
     * @return the root {@link RelativeLayout} of this graph panel layout
     */
    @Override
    public @NonNull RelativeLayout getRoot()
    {
        // Returns the RelativeLayout root, the same object bind received.
        return this.root;
    }

    // Names its callers read.
    @NonNull
    public LinearLayout getContentLayout() {
        return chartLayout;
    }

    @NonNull
    public LinearLayout getInputsContainer() {
        return footerLayout;
    }

    @NonNull
    public LinearLayout getUpcomingPhasesLayout() {
        return rangeLayout;
    }

    @NonNull
    public LinearLayout getPermissionsLayout() {
        return endLayout;
    }
}
