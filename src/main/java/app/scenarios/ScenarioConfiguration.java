/*
 * An immutable value holder for a single duration, with equality and hashing based on that value
 * alone.
 */
package app.scenarios;

import org.jetbrains.annotations.NotNull;

public final class ScenarioConfiguration {
    public final long duration;

    public ScenarioConfiguration(long duration) {
        this.duration = duration;
    }

    public final long getDuration() {
        return duration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because the class is final, the instanceof test matches only this exact type, and it
        // also rejects null.
        if (!(o instanceof ScenarioConfiguration)) {
            return false;
        }
        ScenarioConfiguration other = (ScenarioConfiguration) o;
        return duration == other.duration;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: two configurations with the same duration have the same hash.
        return Long.hashCode(duration);
    }

    @Override
    @NotNull
    public String toString() {
        return "ScenarioConfiguration(duration=" + duration + ")";
    }
}
