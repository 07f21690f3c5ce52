/*
 * Conductor change handler that fades and scales in the incoming view's page indicator and bottom
 * button. getAnimator hides both at once, then returns an AnimatorSet that runs one animator per
 * view together. Each animator goes from alpha 0 and scale 0.8 to full after a 150 ms delay, with
 * an AnticipateOvershootInterpolator. The outgoing view is never animated or changed.
 */
package com.midadex.midadex.use_cases.onboarding;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;

import com.bluelinelabs.conductor.changehandler.AnimatorChangeHandler;
import com.midadex.midadex.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingTransition extends AnimatorChangeHandler {
    public OnboardingTransition() {
        // 450 is the duration handed to the AnimatorChangeHandler base, in milliseconds.
        super(450, false);
    }

    /**
     * Nothing to restore, since getAnimator never changes the outgoing view.
     */
    @Override
    public final void resetFromView(View from) {
        Intrinsics.checkParameterIsNotNull(from, "from");
    }

    @Override
    public final Animator getAnimator(ViewGroup container, View from, View to, boolean isPush, boolean toAddedToContainer) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        AnimatorSet animatorSet = new AnimatorSet();
        // With no incoming view the empty set is returned and nothing animates.
        if (to == null) {
            return animatorSet;
        }
        // The incoming layout must contain both ids; a missing one yields null, and the not-null
        // check below throws.
        Iterable<View> views = CollectionsKt.listOf(new View[]{to.findViewById(R.id.pageIndicatorView), to.findViewById(R.id.bottomButton)});
        for (View view : views) {
            Intrinsics.checkExpressionValueIsNotNull(view, "it");
            // Setting alpha to 0 here keeps both views hidden from the moment getAnimator returns,
            // not only once the delayed animators begin.
            view.setAlpha(0.0f);
        }
        Collection<Animator> arrayList = new ArrayList<>(CollectionsKt.a(views));
        for (View view : views) {
            ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f), PropertyValuesHolder.ofFloat(View.SCALE_X, 0.8f, 1.0f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.8f, 1.0f));
            Intrinsics.checkExpressionValueIsNotNull(ofPropertyValuesHolder, "animator");
            ofPropertyValuesHolder.setInterpolator(new AnticipateOvershootInterpolator());
            ofPropertyValuesHolder.setStartDelay(150);
            arrayList.add(ofPropertyValuesHolder);
        }
        animatorSet.playTogether((List) arrayList);
        return animatorSet;
    }
}
