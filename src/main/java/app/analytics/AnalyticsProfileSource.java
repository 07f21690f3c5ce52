package app.analytics;

import ca.b_2;

import com.midadex.midadex.specs.AnalyticsProfileItems;

import org.jetbrains.annotations.NotNull;

import ya.a_2;

public interface AnalyticsProfileSource extends b_2 {
    /**
     * Implementations must never return null; callers rely on the NotNull annotation.
     */
    @NotNull
    a_2<AnalyticsProfileItems> getProfileItems();
}
