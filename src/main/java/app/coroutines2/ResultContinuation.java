/*
 * Declares a callback shape: a coroutine context plus a method that resumes with an untyped
 * result.
 */
package app.coroutines2;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public interface ResultContinuation<T> {
    @NotNull
    CoroutineContext getContext();
    void resumeWith(@NotNull Object result);
}
