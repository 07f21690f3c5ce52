/*
 * Binds a LinearLayout-rooted list layout to a RecyclerView under Ids.list and an
 * AppCompatTextView stored as emptyText. bind resolves the list first, then the text, and throws
 * naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.Ids;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView list;

    /**
     * Bound from Ids.subtitle rather than an id matching the field name.
     */
    @NonNull
    public final AppCompatTextView emptyText;

    public RecyclerListBinding(
        @NonNull LinearLayout rootView,
        @NonNull RecyclerView list,
        @NonNull AppCompatTextView emptyText) {
        this.rootView = rootView;
        this.list = list;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * id holds the lookup in progress. If Ids.list resolves but Ids.subtitle does not, the message
     * names the subtitle resource.
     */
    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        int id = Ids.list;
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (list != null) {
            id = Ids.subtitle;
            AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (text != null) {
                // The local named text becomes the emptyText field. The root cast throws
                // ClassCastException unless the root is a LinearLayout.
                return new RecyclerListBinding((LinearLayout) rootView, list, text);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
