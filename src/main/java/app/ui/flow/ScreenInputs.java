package app.ui.flow;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Inputs for a flow screen. Unit-typed getters only signal that something happened.
 */
public interface ScreenInputs {
    @NotNull
    ya.c_2<ScreenResult> getSteps();

    @NotNull
    ya.c_2<Unit> getFinished();

    @NotNull
    ya.c_2<Boolean> isReady();

    @NotNull
    ya.c_2<Selection> getFlow();

    @NotNull
    ya.c_2<Unit> getDone();

    @NotNull
    ya.c_2<Unit> getStart();
}
