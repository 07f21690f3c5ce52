/*
 * Binds the dialog layout: a ConstraintLayout root with two EButtons, a close ImageButton, an
 * action ConstraintLayout, an icon and two texts. bind looks up the seven children one by one,
 * stops at the first absent id, and builds the binding only when all are found. inflate creates
 * the tree without attaching it, attaches it on request and delegates to bind. getImageView
 * exposes iconView under another name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Ids;
import app.resources.Layouts;

import com.midadex.midadex.common.controls.EButton;

public final class DialogBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EButton firstButton;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ConstraintLayout actionLayout;
    @NonNull
    public final EButton secondButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;

    public DialogBinding(
            @NonNull ConstraintLayout root,
            @NonNull EButton firstButton,
            @NonNull ImageButton closeButton,
            @NonNull ConstraintLayout actionLayout,
            @NonNull EButton secondButton,
            @NonNull ImageView iconView,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText
    ) {
        this.root = root;
        this.firstButton = firstButton;
        this.closeButton = closeButton;
        this.actionLayout = actionLayout;
        this.secondButton = secondButton;
        this.iconView = iconView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogBinding bind(@NonNull View view) {
        // Each failed lookup leaves id at the view that was not found, so the NullPointerException
        // below names exactly that view. For example, if first_button, close_button and
        // action_layout resolve but second_button does not, the message carries the resource name
        // of Ids.second_button.
        int id = Ids.first_button;
        // Leaving this block means the view with the current id is missing.
        lookup:
        {
            // findChildViewById returns the found view cast to the declared type. A view of a
            // different class under this id fails with ClassCastException instead of reaching the
            // null check.
            EButton firstButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (firstButton == null) break lookup;

            id = Ids.close_button;
            ImageButton closeButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (closeButton == null) break lookup;

            id = Ids.action_layout;
            ConstraintLayout actionLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (actionLayout == null) break lookup;

            id = Ids.second_button;
            EButton secondButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (secondButton == null) break lookup;

            id = Ids.icon_image;
            ImageView iconView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (iconView == null) break lookup;

            // firstText comes from Ids.info_text and secondText from Ids.subtitle_text; the field
            // names do not follow the id names.
            id = Ids.info_text;
            AppCompatTextView firstText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (firstText == null) break lookup;

            id = Ids.subtitle_text;
            AppCompatTextView secondText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (secondText == null) break lookup;

            // The root is cast only after all seven children resolve. A root that is not a
            // ConstraintLayout therefore surfaces as ClassCastException only when every child is
            // present.
            return new DialogBinding((ConstraintLayout) view,
                    firstButton,
                    closeButton,
                    actionLayout,
                    secondButton,
                    iconView,
                    firstText,
                    secondText
            );
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.dialog, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    // The name BannerFragment reads.
    @NonNull
    public ImageView getImageView() {
        // Returns the iconView field itself, the view under Ids.icon_image.
        return iconView;
    }
}
