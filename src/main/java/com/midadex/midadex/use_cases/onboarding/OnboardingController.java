/*
 * Runs the onboarding screen, a ViewPager of pages with a top button and a bottom button. Dagger
 * injection supplies the presenter, which must exist before onAttach attaches this view to it.
 * Page changes go through changePage, which replays the page's animation and subtitle fade and
 * sets up both buttons. OnboardingControllerKt maps each page to its bottom-button action, title
 * and enabled state. Permission results pushed by the presenter through setPermissions re-run
 * changePage so the bottom button reflects them.
 */
package com.midadex.midadex.use_cases.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.a.c_2;
import com.midadex.midadex.AppResources;
import com.midadex.midadex.R;
import com.midadex.midadex.common.Permission;
import com.midadex.midadex.common.controls.EButton;
import com.midadex.midadex.common.util.Dimens;
import com.midadex.midadex.di.component.ActivityComponent;
import com.midadex.midadex.di.component.ControllerComponent;
import com.midadex.midadex.di.module.ActivityModule;
import com.midadex.midadex.use_cases.base.BaseController;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import kotlin.a.f;
import kotlin.a.u;

public final class OnboardingController extends BaseController implements OnboardingView {
    /**
     * Set by OnboardingController_MembersInjector; onAttach and the permission buttons dereference
     * it without a null check.
     */
    public OnboardingPresenter presenter;
    /**
     * Null until the first changePage; used to tell a real page change from a refresh of the same
     * page.
     */
    private Integer currentPage;
    /**
     * Latest permission states from the presenter, read when deciding whether an allow button is
     * enabled.
     */
    private Map<Permission, Boolean> permissions = u.a();
    private OnboardingPagerAdapter pageAdapter;
    /**
     * Page reported by the pager during a swipe; applied only once scrolling goes idle.
     */
    private int selectedPage;
    private HashMap viewCache;

    /**
     * Builds the controller-level component, injects this controller's fields, and registers the
     * presenter with autoDestroy so it is destroyed with the controller.
     */
    @Override
    public final Object inject(ActivityComponent activityComponent) {
        new ActivityModule();
        ControllerComponent controllerComponent = activityComponent.plus();
        new OnboardingModule();
        OnboardingInjector onboardingInjector = controllerComponent.plus();
        onboardingInjector.inject(this);
        OnboardingPresenter onboardingPresenter = this.presenter;
        autoDestroy("presenter", onboardingPresenter);
        return onboardingInjector;
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.controller_onboarding, viewGroup, false);
        return inflate;
    }

    public final OnboardingPresenter getPresenter() {
        OnboardingPresenter onboardingPresenter = this.presenter;
        return onboardingPresenter;
    }

    public final void setPresenter(OnboardingPresenter onboardingPresenter) {
        this.presenter = onboardingPresenter;
    }

    @Override
    public final void onViewCreated() {
        // Kept in a field so changePage can map a pager position to its OnboardingPage.
        final OnboardingPagerAdapter adapter = new OnboardingPagerAdapter(getContext());
        this.pageAdapter = adapter;
        ViewPager viewPager = (ViewPager) _$_findCachedViewById(AppResources.Id.viewPager);
        viewPager.setAdapter(adapter);
        ((ViewPager) _$_findCachedViewById(AppResources.Id.viewPager)).a(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public final void onPageSelected(int i) {
                // Only recorded here, so page effects don't fire partway through a drag.
                OnboardingController.this.selectedPage = i;
            }

            @Override
            public final void onPageScrollStateChanged(int i) {
                // Settle on the selected page once scrolling is idle
                if (i == 0) {
                    OnboardingController.this.changePage(OnboardingController.this.selectedPage, true);
                }
            }
        });
        ((ViewPager) _$_findCachedViewById(AppResources.Id.viewPager)).post(new Runnable() {
            @Override
            public final void run() {
                OnboardingController.this.changePage(0, false);
            }
        });
        ((EButton) _$_findCachedViewById(AppResources.Id.bottomButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Does nothing before the first changePage or when the position maps to no page.
                Integer page = OnboardingController.this.currentPage;
                if (page != null) {
                    OnboardingPage itemForPosition = adapter.getItemForPosition(page.intValue());
                    if (itemForPosition == null) {
                        return;
                    }
                    OnboardingController.this.touched(OnboardingControllerKt.bottomButtonType(itemForPosition));
                }
            }
        });
        ((EButton) _$_findCachedViewById(AppResources.Id.topButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Skip advances exactly one page; it doesn't jump to the end.
                OnboardingController.this.touched(OnboardingButtonType.skip);
            }
        });
    }

    /**
     * Takes a pager position and whether the button change should animate. It resets the pages on
     * either side, so swiping back replays them, and runs entrance effects only when the position
     * differs from currentPage.
     */
    private final void changePage(int i, boolean z) {
        OnboardingPagerAdapter onboardingPagerAdapter = this.pageAdapter;
        if (onboardingPagerAdapter != null) {
            OnboardingPage itemForPosition = onboardingPagerAdapter.getItemForPosition(i);
            if (itemForPosition != null) {
                // Reset the neighbouring pages
                for (View view : f.a(new View[]{((ViewPager) _$_findCachedViewById(AppResources.Id.viewPager)).findViewWithTag(Integer.valueOf(i - 1)), ((ViewPager) _$_findCachedViewById(AppResources.Id.viewPager)).findViewWithTag(Integer.valueOf(i + 1))})) {
                    if (view != null) {
                        View findViewById;
                        LottieAnimationView lottieAnimationView = (LottieAnimationView) view.findViewById(R.id.animationView);
                        if (lottieAnimationView != null) {
                            lottieAnimationView.d();
                        }
                        if (lottieAnimationView != null) {
                            lottieAnimationView.setProgress(0.0f);
                        }
                        findViewById = view.findViewById(R.id.subtitle);
                        ViewPropertyAnimator viewPropertyAnimator = null;
                        if (findViewById != null) {
                            viewPropertyAnimator = findViewById.animate();
                            if (viewPropertyAnimator != null) {
                                viewPropertyAnimator.cancel();
                            }
                        }
                        if (findViewById != null) {
                            findViewById.setAlpha(0.0f);
                        }
                    }
                }
                // Calls for the page already shown, from setPermissions or a second idle state,
                // skip this block so the animation and fade don't restart.
                if (this.currentPage == null || this.currentPage.intValue() != i) {
                    this.currentPage = Integer.valueOf(i);
                    View viewWithTag = ((ViewPager) _$_findCachedViewById(AppResources.Id.viewPager)).findViewWithTag(Integer.valueOf(i));
                    if (viewWithTag != null) {
                        LottieAnimationView lottieAnimationView2 = (LottieAnimationView) viewWithTag.findViewById(R.id.animationView);
                        if (lottieAnimationView2 != null) {
                            lottieAnimationView2.b();
                        }
                        View findViewById2 = viewWithTag.findViewById(R.id.subtitle);
                        if (findViewById2 != null) {
                            // Alpha is forced to 0 first so the subtitle always fades in from
                            // invisible over 2000 ms.
                            findViewById2.setAlpha(0.0f);
                        }
                        if (findViewById2 != null) {
                            ViewPropertyAnimator animator = findViewById2.animate();
                            if (animator != null) {
                                ViewPropertyAnimator alpha = animator.alpha(1.0f);
                                if (alpha != null) {
                                    alpha.setDuration(2000);
                                }
                            }
                        }
                    }
                    // Example: a swipe settles with z true, giving a 200 ms move; the first page
                    // and permission refreshes pass false, giving 0 ms.
                    long j = z ? 200 : 0;
                    ((EButton) _$_findCachedViewById(AppResources.Id.topButton)).animate().translationY(OnboardingControllerKt.topButtonVisible(itemForPosition) ? 0.0f : Dimens.dpToPx(getContext(), 56.0f)).alpha(OnboardingControllerKt.topButtonVisible(itemForPosition) ? 1.0f : 0.0f).setDuration(j);
                    EButton eButton = (EButton) _$_findCachedViewById(AppResources.Id.bottomButton);
                    eButton.setText(OnboardingControllerKt.title(OnboardingControllerKt.bottomButtonType(itemForPosition), getContext()));
                }
                // Recomputed on every call, even for the same page, so a newly granted permission
                // disables its allow button at once.
                EButton eButton2 = (EButton) _$_findCachedViewById(AppResources.Id.bottomButton);
                eButton2.setEnabled(OnboardingControllerKt.enabled(OnboardingControllerKt.bottomButtonType(itemForPosition), getPermissions()));
            }
        }
    }

    @Override
    public final void onDestroyView(View view) {
        ViewPager viewPager = (ViewPager) _$_findCachedViewById(AppResources.Id.viewPager);
        // Detaches the adapter before the base class tears the view down.
        viewPager.setAdapter(null);
        super.onDestroyView(view);
    }

    @Override
    public final void onAttach(View view) {
        super.onAttach(view);
        OnboardingPresenter onboardingPresenter = this.presenter;
        // The subscription returned by attach is handed to autoDetach, which ties it to this
        // view's attachment.
        Disposable attach = onboardingPresenter.attach(this);
        autoDetach(attach);
    }

    @Override
    public final Map<Permission, Boolean> getPermissions() {
        return this.permissions;
    }

    @Override
    public final void setPermissions(Map<Permission, Boolean> map) {
        // Re-applies the current page without animation so only the bottom button's enabled state
        // changes; before the first page is shown, the map is just stored.
        this.permissions = map;
        if (this.currentPage != null) {
            changePage(((Number) this.currentPage).intValue(), false);
        }
    }

    @Override
    public final void nextScreen() {
        // Behaves like skip and moves one page forward.
        skip();
    }

    /**
     * continueButton and skip both advance one page, the allow buttons ask the presenter for the
     * matching permission, and next leaves onboarding.
     */
    private final void touched(OnboardingButtonType onboardingButtonType) {
        switch (onboardingButtonType) {
            case continueButton:
            case skip:
                skip();
                return;
            case allowLocation:
                this.presenter.requestPermission(Permission.location);
                return;
            case allowGoogleFit:
                this.presenter.requestPermission(Permission.googleFit);
                return;
            case next:
                next();
                return;
            default:
                return;
        }
    }

    private final void skip() {
        // Example: with 5 pages the last index is 4, so from page 3 this moves to 4 and from page
        // 4 it does nothing. With no adapter, count becomes -1 and it never moves.
        int intValue = this.currentPage != null ? ((Number) this.currentPage).intValue() : 0;
        ViewPager viewPager = (ViewPager) _$_findCachedViewById(AppResources.Id.viewPager);
        PagerAdapter adapter = viewPager.getAdapter();
        int count = (adapter != null ? adapter.getCount() : 0) - 1;
        if (intValue < count) {
            ((ViewPager) _$_findCachedViewById(AppResources.Id.viewPager)).setCurrentItem(intValue + 1);
        }
    }

    private final void next() {
        // Hands the router a transaction for a new ProcessingDataController, with c_2 instances
        // passed to both builder calls.
        getRouter().c(RouterTransaction.with(new ProcessingDataController()).a(new c_2()).b(new c_2()));
    }

    @Override
    public final View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = getContainerView();
        if (view == null) {
            return null;
        }
        view = view.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), view);
        return view;
    }

    @Override
    public final void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }
}
