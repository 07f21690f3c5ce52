/*
 * Keeps the onboarding permission state and drives an OnboardingView from it. onInit copies each
 * permission map from the PermissionManager's permissionStates into ScreenState.permissions.
 * onAttach subscribes the view to that property, so each map reaches view.setPermissions, and
 * every map after the first one an attachment receives also calls view.nextScreen.
 * requestPermission only forwards to the PermissionManager and never touches the state itself.
 */
package com.midadex.midadex.use_cases.onboarding;

import com.midadex.midadex.common.Permission;
import com.midadex.midadex.common.PermissionManager;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import lib.mvp.rx.core.presenter.BasePresenter;
import lib.mvp.rx.core.state.StateCallback;
import lib.mvp.rx.core.state.StateProperty;

public final class OnboardingPresenter extends BasePresenter<OnboardingView, OnboardingPresenter.ScreenState> {
    private final PermissionManager permissions;

    /**
     * State kept across attachments: permissions starts as an empty map, and needScroll tells the
     * attach callback whether it has already received a map.
     */
    public static final class ScreenState {
        private boolean needScroll;
        private final StateProperty<Map<Permission, Boolean>> permissions = StateProperty.create(MapsKt.emptyMap());

        public final boolean getNeedScroll() {
            return this.needScroll;
        }

        public final void setNeedScroll(boolean needScroll) {
            this.needScroll = needScroll;
        }

        public final StateProperty<Map<Permission, Boolean>> getPermissions() {
            return this.permissions;
        }
    }

    @Override
    public final void onInit() {
        // The registration of this consumer is handed to autoDestroy under the key "permissions";
        // the consumer writes every map it receives into state.
        autoDestroy("permissions", ((Observable) this.permissions.permissionStates).a(new Consumer<Map<Permission, Boolean>>() {
            @Override
            public final void accept(Map<Permission, Boolean> map) {
                StateProperty<Map<Permission, Boolean>> permissions = ((ScreenState) OnboardingPresenter.this.state).getPermissions();
                Intrinsics.checkExpressionValueIsNotNull(permissions, "state.permissions");
                permissions.set(map);
            }
        }));
    }

    public OnboardingPresenter(PermissionManager permissions) {
        super(new ScreenState());
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        this.permissions = permissions;
    }

    @Override
    protected final Disposable onAttach(final OnboardingView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // needScroll lives in presenter state, not in the view. It is cleared on each attach, so
        // the replayed current state only fills the newly attached view.
        ((ScreenState) this.state).setNeedScroll(false);
        // Example: attach while an empty map is stored. The first callback shows the empty map and
        // sets needScroll; a later map with one permission granted arrives with needScroll true,
        // so the view gets that map and moves to its next screen.
        CompositeDisposable disposables = bind().add(((ScreenState) this.state).getPermissions().subscribe(new StateCallback() {
            @Override
            public final void call(Object o) {
                // Bridges the untyped StateCallback call to the typed overload; the cast assumes
                // the property only carries permission maps.
                call((Map<Permission, Boolean>) o);
            }

            public final void call(Map<Permission, Boolean> map) {
                Intrinsics.checkExpressionValueIsNotNull(map, "it");
                view.setPermissions(map);
                // The first emission only fills the view; later changes advance to the next page.
                if (((ScreenState) OnboardingPresenter.this.state).getNeedScroll()) {
                    view.nextScreen();
                    return;
                }
                ((ScreenState) OnboardingPresenter.this.state).setNeedScroll(true);
            }
        })).disposables;
        Intrinsics.checkExpressionValueIsNotNull(disposables, "bind()\n            .add(…    })\n            .get()");
        return disposables;
    }

    /**
     * The state changes only when a new map comes back through the consumer set up in onInit.
     */
    public final void requestPermission(Permission permission) {
        Intrinsics.checkParameterIsNotNull(permission, "type");
        this.permissions.request(permission);
    }
}
