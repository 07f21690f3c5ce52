/*
 * Bundles RxJava subjects for a screen's outgoing events; being Subjects, each is fed with onNext
 * by one side and subscribed to by another, and Unit ones only signal occurrence.
 */
package app.ui.flow;

import android.content.Intent;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface ScreenEvents {
    @NotNull
    io.reactivex.rxjava3.subjects.Subject<ScreenResult> getResults();

    @NotNull
    io.reactivex.rxjava3.subjects.Subject<Intent> getIntents();

    @NotNull
    io.reactivex.rxjava3.subjects.Subject<Unit> getBackClicks();

    @NotNull
    io.reactivex.rxjava3.subjects.Subject<Unit> getRetries();

    @NotNull
    io.reactivex.rxjava3.subjects.Subject<Unit> getDismisses();
}
