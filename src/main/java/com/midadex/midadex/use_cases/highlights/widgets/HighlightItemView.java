/*
 * Shows one highlight entry as an icon plus a line of text, inflated from control_highlight_item
 * into this ConstraintLayout. bindItem maps the item's icon to a drawable through HighlightIcons
 * and copies its text. The child views are looked up once and then served from a per-view id
 * cache.
 */
package com.midadex.midadex.use_cases.highlights.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlinx.android.extensions.LayoutContainer;

import com.midadex.midadex.AppResources;
import com.midadex.midadex.R;
import com.midadex.midadex.services.audio.HighlightIcons;

import java.util.HashMap;

public final class HighlightItemView extends ConstraintLayout implements LayoutContainer {
    /**
     * Created lazily by findCachedView and keyed by view id.
     */
    private HashMap viewCache;

    @Override
    public final View getContainerView() {
        return this;
    }

    /**
     * Expects the layout to contain both ids; a missing view makes the cast lookup return null and
     * the setter call throw.
     */
    public final void bindItem(HighlightItem highlightItem) {
        ((ImageView) findCachedView(AppResources.Id.imageView)).setImageResource(HighlightIcons.resourceFor(highlightItem.icon));
        AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedView(AppResources.Id.textView);
        appCompatTextView.setText((CharSequence) highlightItem.text);
    }

    public HighlightItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The layout is inflated with this view as its parent, so the image and text views become
        // direct descendants that findViewById can reach.
        inflate(context, R.layout.control_highlight_item, this);
    }

    /**
     * A lookup that returns null is stored too, but get then yields null again, so a missing id is
     * searched on every call.
     */
    private View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        HashMap hashMap = this.viewCache;
        Integer valueOf = Integer.valueOf(i);
        hashMap.put(valueOf, view);
        return view;
    }
}
