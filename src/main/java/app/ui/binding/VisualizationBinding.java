/*
 * Binds a visualization layout that holds two custom widgets, a modes widget and a tap widget,
 * inside a RelativeLayout root. inflate() builds the layout and calls bind(). bind() resolves both
 * widgets by id, failing on the first one missing. Two extra getters return the same widgets under
 * the names their callers use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midadex.midadex.use_cases.visualization.ModesVisualizationWidget;
import com.midadex.midadex.use_cases.visualization.TapVisualizationWidget;

import app.resources.Ids;
import app.resources.Layouts;

public final class VisualizationBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ModesVisualizationWidget modesWidget;

    @NonNull
    public final TapVisualizationWidget tapWidget;

    public VisualizationBinding(@NonNull RelativeLayout rootView,
            @NonNull ModesVisualizationWidget modesWidget, @NonNull TapVisualizationWidget tapWidget) {
        this.rootView = rootView;
        this.modesWidget = modesWidget;
        this.tapWidget = tapWidget;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VisualizationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The modes widget is checked first; if both widgets are absent the exception names
            // the modes widget's id.
            id = Ids.modesWidget;
            ModesVisualizationWidget modesWidget = (ModesVisualizationWidget) ViewBindings.findChildViewById(rootView, id);
            if (modesWidget == null) {
                break missingId;
            }

            id = Ids.tapWidget;
            TapVisualizationWidget tapWidget = (TapVisualizationWidget) ViewBindings.findChildViewById(rootView, id);
            if (tapWidget == null) {
                break missingId;
            }

            // The root cast to RelativeLayout happens last, so missing widgets are reported before
            // a wrong root type.
            return new VisualizationBinding((RelativeLayout) rootView, modesWidget, tapWidget);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VisualizationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params without attaching; it must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(Layouts.visualization, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return VisualizationBinding.bind(root);
    }

    // Names its callers read.
    @NonNull
    public TapVisualizationWidget getPointerView() {
        // Returns the tap widget, the same object as the public tapWidget field.
        return tapWidget;
    }

    @NonNull
    public ModesVisualizationWidget getSceneView() {
        // Returns the modes widget, the same object as the public modesWidget field.
        return modesWidget;
    }
}
