package app.injection;

import app.presenter.BaseView;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * The session id and the play, stop and pause calls come back as Observable; setMuted and close
 * return void.
 */
public interface SessionController extends BaseView {
    @NotNull
    io.reactivex.rxjava3.core.Observable<String> getSessionId();

    void setMuted(boolean value);

    @NotNull
    io.reactivex.rxjava3.core.Observable<Unit> play();

    void close();

    @NotNull
    io.reactivex.rxjava3.core.Observable<Unit> stop();

    @NotNull
    io.reactivex.rxjava3.core.Observable<Unit> pause();

    /** Clicks on "send the code again" (SignInViewModel). */
    @NotNull
    io.reactivex.rxjava3.core.Observable<Unit> kotlinResendSource();
}
