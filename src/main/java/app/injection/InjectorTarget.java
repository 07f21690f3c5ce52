package app.injection;

import org.jetbrains.annotations.NotNull;

/**
 * Implementations receive a HomeComponent to fill in; the argument is declared not-null.
 */
public interface InjectorTarget {
    void inject(@NotNull HomeComponent component);
}
