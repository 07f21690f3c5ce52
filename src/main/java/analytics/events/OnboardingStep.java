/*
 * Lists the onboarding steps WELCOME, NOTIFICATIONS and AUTH in that order, which is also their
 * ordinal order. getEntries returns a list cached once from values().
 */
package analytics.events;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum OnboardingStep {
    WELCOME,
    NOTIFICATIONS,
    AUTH;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<OnboardingStep> getEntries() {
        return $ENTRIES;
    }
}
