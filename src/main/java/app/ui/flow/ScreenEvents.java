package app.ui.flow;

import android.content.Intent;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Every getter is declared non-null. Unit-typed values carry no data, only the fact that an event
 * happened.
 */
public interface ScreenEvents {
    @NotNull
    ya.c_2<ScreenResult> getResults();

    @NotNull
    ya.c_2<Intent> getIntents();

    @NotNull
    ya.c_2<Unit> getBackClicks();

    @NotNull
    ya.c_2<Unit> getRetries();

    @NotNull
    ya.c_2<Unit> getDismisses();
}
