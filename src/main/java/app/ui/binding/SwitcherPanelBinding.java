/*
 * Binds a LinearLayout holding two ETextSwitchers with a LinearLayout between them. bind is
 * reached either directly or through inflate, and it throws naming the first required child it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.midadex.midadex.common.controls.ETextSwitcher;

import app.resources.Ids;
import app.resources.Layouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwitcherPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ETextSwitcher firstSwitcher;
    @NonNull
    public final LinearLayout middleLayout;
    /**
     * Resolved under Ids.label rather than an id named after the field, so the layout must give
     * its second switcher that id.
     */
    @NonNull
    public final ETextSwitcher secondSwitcher;

    public SwitcherPanelBinding(
            @NonNull LinearLayout root,
            @NonNull ETextSwitcher firstSwitcher,
            @NonNull LinearLayout middleLayout,
            @NonNull ETextSwitcher secondSwitcher) {
        this.root = root;
        this.firstSwitcher = firstSwitcher;
        this.middleLayout = middleLayout;
        this.secondSwitcher = secondSwitcher;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SwitcherPanelBinding bind(@NonNull View view) {
        int id = Ids.firstSwitcher;
        ETextSwitcher firstSwitcher = (ETextSwitcher) ViewBindings.findChildViewById(view, id);
        if (firstSwitcher != null) {
            id = Ids.middleLayout;
            LinearLayout middleLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (middleLayout != null) {
                id = Ids.label;
                ETextSwitcher secondSwitcher = (ETextSwitcher) ViewBindings.findChildViewById(view, id);
                if (secondSwitcher != null) {
                    return new SwitcherPanelBinding((LinearLayout) view, firstSwitcher, middleLayout, secondSwitcher);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static SwitcherPanelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added by hand when attachToParent is true, which requires a
        // non-null parent in that case.
        View view = inflater.inflate(Layouts.switcherPanel, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
