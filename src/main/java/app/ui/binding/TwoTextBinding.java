/*
 * Binds a ConstraintLayout-rooted layout to two AppCompatTextViews, stored as text2 from Ids.label
 * and text from Ids.text. bind checks them in that order and throws naming the first id it cannot
 * find. getFirstText and getSecondText return the same two fields under positional names.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Ids;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Bound from Ids.label; getFirstText returns it.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text2;

    /**
     * Bound from Ids.text; getSecondText returns it.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text;

    public TwoTextBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull androidx.appcompat.widget.AppCompatTextView text2,
        @NonNull androidx.appcompat.widget.AppCompatTextView text) {
      this.rootView = rootView;
      this.text2 = text2;
      this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * id tracks the current lookup. If Ids.label resolves but Ids.text does not, the exception
     * names the text resource.
     */
    @NonNull
    public static TwoTextBinding bind(@NonNull View rootView) {
        int id = Ids.label;
        AppCompatTextView text2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (text2 != null) {
            id = Ids.text;
            AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (text != null) {
                // The root cast throws ClassCastException unless the root is a ConstraintLayout.
                return new TwoTextBinding((ConstraintLayout) rootView, text2, text);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    // Names its callers read.
    @NonNull
    public AppCompatTextView getFirstText() {
        // Returns text2, the view bound from Ids.label.
        return text2;
    }

    @NonNull
    public AppCompatTextView getSecondText() {
        // Returns text, the view bound from Ids.text.
        return text;
    }
}
