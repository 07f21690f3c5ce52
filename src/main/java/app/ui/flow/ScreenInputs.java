/*
 * Bundles RxJava subjects that drive a screen: steps carry ScreenResult, isReady a Boolean,
 * getFlow a Selection, and the Unit-typed ones mark moments without data.
 */
package app.ui.flow;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface ScreenInputs {
    @NotNull
    io.reactivex.rxjava3.subjects.Subject<ScreenResult> getSteps();

    @NotNull
    io.reactivex.rxjava3.subjects.Subject<Unit> getFinished();

    @NotNull
    io.reactivex.rxjava3.subjects.Subject<Boolean> isReady();

    @NotNull
    io.reactivex.rxjava3.subjects.Subject<Selection> getFlow();

    @NotNull
    io.reactivex.rxjava3.subjects.Subject<Unit> getDone();

    @NotNull
    io.reactivex.rxjava3.subjects.Subject<Unit> getStart();
}
