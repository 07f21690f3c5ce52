/*
 * Binds the card layout: a ConstraintLayout root holding an icon and three text views for title,
 * subtitle and value. inflate() creates the view tree and hands its root to bind(). bind()
 * resolves each child by id, failing on the first one absent, and fills the public fields used by
 * callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.Ids;
import app.resources.Layouts;

public final class CardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * contentLayout is not a separate child view; bind() sets it to the same object as rootView,
     * so changes made through either field affect the same layout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView valueText;

    public CardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView icon,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView valueText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast here without an id lookup, so this step can never break out of the
            // block; only a wrong root type fails, with ClassCastException.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = Ids.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The card uses its own card-specific ids for title, subtitle and value, unlike the
            // detail card's text ids.
            id = Ids.cardTitle;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = Ids.cardSubtitle;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = Ids.cardValue;
            AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // rootView is cast again and passed twice, as root and as contentLayout, which gives
            // the aliasing described on the field.
            return new CardBinding((ConstraintLayout) rootView, contentLayout, icon, titleText,
                    subtitleText, valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps the parent's layout params
        // while letting the caller decide on attachment; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(Layouts.card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return CardBinding.bind(root);
    }
}
