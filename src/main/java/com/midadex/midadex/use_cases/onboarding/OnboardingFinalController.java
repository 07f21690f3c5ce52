/*
 * Shows the final onboarding screen from layout onboarding_page_7. When its bottom button is
 * tapped, it records in Storage that onboarding is complete and routes to a new MainController.
 * Storage arrives through inject, which fetches an OnboardingFinalInjector from the activity's
 * controller component, so inject must run before a tap reaches next, or next throws. Views are
 * found through a per-controller map from id to View, filled lazily from the container view.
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
import com.midadex.midadex.bl.storage.Storage;
import com.midadex.midadex.bl.storage.StorageKey;
import com.midadex.midadex.common.controls.EButton;
import com.midadex.midadex.di.components.ActivityComponent;
import com.midadex.midadex.di.components.ControllerComponent;
import com.midadex.midadex.di.modules.ActivityModule;
import com.midadex.midadex.use_cases.base.BaseController;
import com.midadex.midadex.use_cases.main.MainController;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingFinalController extends BaseController {
    /**
     * Public so the members injector can assign it directly; it stays null until injection, and
     * both getStorage and next throw rather than use a null value.
     */
    public Storage storage;
    private HashMap _$_findViewCache;

    public final Storage getStorage() {
        Storage storage = this.storage;
        if (storage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("storage");
        }
        return storage;
    }

    public final void setStorage(Storage storage) {
        Intrinsics.checkParameterIsNotNull(storage, "<set-?>");
        this.storage = storage;
    }

    /**
     * Asks the controller component for an OnboardingFinalInjector, lets it fill this controller's
     * storage and context, and returns that injector.
     */
    @Override
    public final Object inject(ActivityComponent activityComponent) {
        Intrinsics.checkParameterIsNotNull(activityComponent, "activityComponent");
        new ActivityModule();
        ControllerComponent controllerComponent = activityComponent.controllerComponent();
        new OnboardingFinalModule();
        OnboardingFinalInjector injector = controllerComponent.onboardingFinalInjector();
        injector.inject(this);
        return injector;
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        Intrinsics.checkParameterIsNotNull(viewGroup, "container");
        // attachToRoot is false, so only the inflated layout is returned and adding it to the
        // container is left to the caller.
        View inflate = layoutInflater.inflate(R.layout.onboarding_page_7, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou…page_7, container, false)");
        return inflate;
    }

    /**
     * The casts assume onboarding_page_7 holds both animationView and bottomButton; a missing id
     * gives a null lookup, and the call on it throws.
     */
    @Override
    public final void onViewCreated() {
        ((LottieAnimationView) _$_findCachedViewById(AppIds.ResourceIds.animationView)).b();
        ((EButton) _$_findCachedViewById(AppIds.ResourceIds.bottomButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                next();
            }
        });
    }

    // Marks onboarding as completed and moves on to the next screen.
    private final void next() {
        Storage storage = this.storage;
        if (storage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("storage");
        }
        storage.put((StorageKey) new StorageKey.OnboardingCompleted(), Boolean.TRUE);
        getRouter().c(RouterTransaction.with(new MainController())
                .a((ControllerChangeHandler) new com.bluelinelabs.conductor.a.b_2())
                .b((ControllerChangeHandler) new com.bluelinelabs.conductor.a.b_2()));
    }

    /**
     * Empties the map so later lookups search the container again; if the map was never created
     * there is nothing to clear.
     */
    @Override
    public final void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns a cached view when one is stored. On a miss it searches the container view and
     * caches the result, but while no container view exists it returns null without caching.
     * Example: the first bottomButton lookup searches and stores the view, and the second returns
     * it from the map.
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
