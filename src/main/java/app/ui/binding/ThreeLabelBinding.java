/*
 * Binds a ConstraintLayout holding three text labels. bind, called directly or from inflate,
 * checks each label and throws naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Ids;
import app.resources.Layouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThreeLabelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView firstLabel;
    @NonNull
    public final AppCompatTextView secondLabel;
    @NonNull
    public final AppCompatTextView thirdLabel;

    public ThreeLabelBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatTextView firstLabel,
            @NonNull AppCompatTextView secondLabel,
            @NonNull AppCompatTextView thirdLabel) {
        this.root = root;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ThreeLabelBinding bind(@NonNull View view) {
        int id = Ids.firstLabel;
        AppCompatTextView firstLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (firstLabel != null) {
            id = Ids.secondLabel;
            AppCompatTextView secondLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (secondLabel != null) {
                id = Ids.thirdLabel;
                AppCompatTextView thirdLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (thirdLabel != null) {
                    return new ThreeLabelBinding((ConstraintLayout) view, firstLabel, secondLabel, thirdLabel);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ThreeLabelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the binding's root is the layout root. When attachToParent
        // is true, the view is added afterwards, so parent must then be non-null.
        View view = inflater.inflate(Layouts.threeLabel, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
