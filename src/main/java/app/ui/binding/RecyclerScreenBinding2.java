/*
 * Binds a layout that has a RelativeLayout root and a single RecyclerView. inflate() builds the
 * layout and hands it to bind(). bind() finds the list or throws, so callers can attach an adapter
 * to the list field straight away.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.Ids;
import app.resources.Layouts;

public final class RecyclerScreenBinding2 implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RecyclerView list;

    public RecyclerScreenBinding2(@NonNull RelativeLayout rootView, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerScreenBinding2 bind(@NonNull View rootView) {
        // With only one required child there is no labeled block; a failed lookup throws directly
        // here.
        int id = Ids.recyclerList;
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (list == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast to RelativeLayout only after the list lookup succeeds, so a missing
        // list is reported before a wrong root type.
        return new RecyclerScreenBinding2((RelativeLayout) rootView, list);
    }

    @NonNull
    public static RecyclerScreenBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached and attached afterwards only on request; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(Layouts.recyclerScreen2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return RecyclerScreenBinding2.bind(root);
    }
}
