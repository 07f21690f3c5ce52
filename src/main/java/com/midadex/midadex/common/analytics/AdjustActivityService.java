/*
 * Declares a service whose whole contract is RxJava Disposable's dispose and isDisposed.
 */
package com.midadex.midadex.common.analytics;

import io.reactivex.rxjava3.disposables.Disposable;

public interface AdjustActivityService extends Disposable {
    @Override
    void dispose();

    @Override
    boolean isDisposed();
}
