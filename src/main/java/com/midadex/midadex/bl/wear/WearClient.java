/*
 * Makes a wear client an RxJava Disposable that declares only dispose and isDisposed.
 */
package com.midadex.midadex.bl.wear;

import io.reactivex.rxjava3.disposables.Disposable;

public interface WearClient extends Disposable {
    @Override
    void dispose();

    @Override
    boolean isDisposed();
}
