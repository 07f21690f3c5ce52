/*
 * Binds the schedule-list views, which are inflated straight into a caller-supplied parent instead
 * of into a standalone root. inflate() adds the layout's contents to the parent, then bind() looks
 * up the title, header, footer, divider, list and count under that parent. Because the root is the
 * parent, rootView is typed as a plain View. The layout is never wrapped in a new container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.Ids;
import app.resources.Layouts;

public final class ScheduleListBinding implements ViewBinding {
    /**
     * This is the parent passed to inflate(), not a view from the layout, so getRoot() returns the
     * caller's own container.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatTextView count;

    @NonNull
    public final View divider;

    /**
     * header, footer and divider are plain Views, so any view type under those ids is accepted
     * without a cast.
     */
    @NonNull
    public final View footer;

    @NonNull
    public final View header;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final AppCompatTextView title;

    public ScheduleListBinding(@NonNull View rootView, @NonNull AppCompatTextView title,
            @NonNull View header, @NonNull View footer, @NonNull View divider,
            @NonNull RecyclerView list, @NonNull AppCompatTextView count) {
        this.rootView = rootView;
        this.count = count;
        this.divider = divider;
        this.footer = footer;
        this.header = header;
        this.list = list;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ScheduleListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = Ids.scheduleTitle;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = Ids.scheduleHeader;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = Ids.scheduleFooter;
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = Ids.scheduleDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = Ids.scheduleList;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // count is resolved from Ids.valueText, the same id the other bindings use for value
            // or subtitle text, so it must be unique within the parent.
            id = Ids.valueText;
            AppCompatTextView count = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            // Because the root is stored as a plain View, bind() accepts any root type; only the
            // child casts can fail.
            return new ScheduleListBinding((View) rootView, title, header, footer, divider, list,
                    count);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Unlike the other bindings there is no attachToParent flag: inflating always adds the views
     * to parent, so a parent is required.
     */
    @NonNull
    public static ScheduleListBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails fast with a named exception before the inflater touches a null parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to parent, so after this call they
        // are already in the parent's hierarchy.
        inflater.inflate(Layouts.scheduleList, parent);
        // Binding the parent, not the inflated result, makes lookups search the whole parent; any
        // other view in it with a matching id could be found as well.
        return ScheduleListBinding.bind(parent);
    }
}
