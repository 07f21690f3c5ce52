/*
 * Binds a RelativeLayout with a header container, a divider, two ChangeHandlerFrameLayouts and a
 * VisualizationWidget. bind resolves all five children in order and throws naming the first one
 * absent, and inflate feeds a freshly inflated root into bind. The two getters at the end expose
 * the right container and the divider under the names their callers use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.midadex.midadex.use_cases.visualization.VisualizationWidget;

import app.resources.Ids;
import app.resources.Layouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VisualizationScreenBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ChangeHandlerFrameLayout headerContainer;
    /**
     * A plain View, looked up without a cast, so any view type under Ids.divider passes;
     * getCatalogOverlay returns this same view.
     */
    @NonNull
    public final View divider;
    /**
     * Found under the shared Ids.container id, while its sibling uses Ids.rightContainer.
     */
    @NonNull
    public final ChangeHandlerFrameLayout leftContainer;
    @NonNull
    public final ChangeHandlerFrameLayout rightContainer;
    @NonNull
    public final VisualizationWidget visualization;

    public VisualizationScreenBinding(
            @NonNull RelativeLayout root,
            @NonNull ChangeHandlerFrameLayout headerContainer,
            @NonNull View divider,
            @NonNull ChangeHandlerFrameLayout leftContainer,
            @NonNull ChangeHandlerFrameLayout rightContainer,
            @NonNull VisualizationWidget visualization) {
        this.root = root;
        this.headerContainer = headerContainer;
        this.divider = divider;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.visualization = visualization;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static VisualizationScreenBinding bind(@NonNull View view) {
        int id = Ids.headerContainer;
        ChangeHandlerFrameLayout headerContainer = (ChangeHandlerFrameLayout) ViewBindings.findChildViewById(view, id);
        if (headerContainer != null) {
            id = Ids.divider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider != null) {
                id = Ids.container;
                ChangeHandlerFrameLayout leftContainer = (ChangeHandlerFrameLayout) ViewBindings.findChildViewById(view, id);
                if (leftContainer != null) {
                    id = Ids.rightContainer;
                    ChangeHandlerFrameLayout rightContainer = (ChangeHandlerFrameLayout) ViewBindings.findChildViewById(view, id);
                    if (rightContainer != null) {
                        id = Ids.visualization;
                        VisualizationWidget visualization = (VisualizationWidget) ViewBindings.findChildViewById(view, id);
                        if (visualization != null) {
                            return new VisualizationScreenBinding((RelativeLayout) view, headerContainer, divider, leftContainer, rightContainer, visualization);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static VisualizationScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand when attachToParent is true, so parent must be
        // non-null in that case.
        View view = inflater.inflate(Layouts.visualizationScreen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Names its callers read.
    @NonNull
    public ChangeHandlerFrameLayout getTutorialContainer() {
        // Returns rightContainer, so content pushed through getTutorialContainer lands in the view
        // found under Ids.rightContainer.
        return rightContainer;
    }

    @NonNull
    public View getCatalogOverlay() {
        // Returns the divider view, so changes made through getCatalogOverlay apply to the view
        // under Ids.divider.
        return divider;
    }
}
