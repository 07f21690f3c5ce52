/*
 * Shows the onboarding processing screen from layout onboarding_page_6, calls b() on its animation
 * view, and after 4200 ms moves on by itself. The chain's consumer runs next on the Android main
 * thread, and next hands the router a transaction to a new OnboardingFinalController. No members
 * are injected. Views are looked up through a lazily filled map from id to View, which
 * _$_clearFindViewByIdCache resets.
 */
package com.midadex.midadex.use_cases.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.RouterTransaction;
import com.midadex.midadex.AppIds;
import com.midadex.midadex.R;
import com.midadex.midadex.di.components.ActivityComponent;
import com.midadex.midadex.use_cases.base.BaseController;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class ProcessingDataController extends BaseController {
    private HashMap _$_findViewCache;

    /**
     * Nothing is injected here, so it only checks the argument and returns 0 instead of an
     * injector.
     */
    @Override
    public final Object inject(ActivityComponent activityComponent) {
        Intrinsics.checkParameterIsNotNull(activityComponent, "activityComponent");
        return 0;
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        Intrinsics.checkParameterIsNotNull(viewGroup, "container");
        // attachToRoot is false, leaving the attach to the container to the caller.
        View inflate = layoutInflater.inflate(R.layout.onboarding_page_6, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou…page_6, container, false)");
        return inflate;
    }

    @Override
    public final void onViewCreated() {
        ((LottieAnimationView) _$_findCachedViewById(AppIds.ResourceIds.animationView)).b();
        // Moves on automatically once the timer fires on the main thread.
        Disposable timer = Observable.a(4200L, TimeUnit.MILLISECONDS).a(AndroidSchedulers.mainThread()).a(new Consumer<Long>() {
            @Override
            public final void accept(Long tick) {
                next();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(timer, "Observable.timer(4200, T… next()\n                }");
        // The subscription goes to autoDestroy under the key "timer" rather than into a field.
        autoDestroy("timer", timer);
    }

    private final void next() {
        getRouter().c(RouterTransaction.with(new OnboardingFinalController())
                .a((ControllerChangeHandler) new com.bluelinelabs.conductor.a.c_2())
                .b((ControllerChangeHandler) new com.bluelinelabs.conductor.a.c_2()));
    }

    @Override
    public final void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Same lookup as in OnboardingFinalController: a cached view is reused, a miss searches the
     * container view and stores the result, and with no container view null is returned without
     * caching.
     */
    @Override
    public final View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View containerView = getContainerView();
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
