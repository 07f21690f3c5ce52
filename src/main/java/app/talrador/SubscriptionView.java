/*
 * Contract a subscription screen fulfils for its presenter. Each Observable method streams one
 * kind of input: price strings, retry, load, restore, subscribe, close and dismiss signals, and
 * purchases. showPurchase sends an offer and a purchase back to the view.
 */
package app.talrador;

import app.presenter.BaseView;

import com.midadex.midadex.specs.Purchase;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface SubscriptionView extends BaseView {


    @NotNull
    io.reactivex.rxjava3.core.Observable<String> priceEvents();

    @NotNull
    io.reactivex.rxjava3.core.Observable<Unit> retryEvents();

    @NotNull
    io.reactivex.rxjava3.core.Observable<Object> loadEvents();

    @NotNull
    io.reactivex.rxjava3.core.Observable<Object> restoreEvents();

    @NotNull
    io.reactivex.rxjava3.core.Observable<Unit> subscribePressed();

    @NotNull
    io.reactivex.rxjava3.core.Observable<Purchase> purchases();

    @NotNull
    io.reactivex.rxjava3.core.Observable<Unit> closeEvents();

    @NotNull
    io.reactivex.rxjava3.core.Observable<Unit> dismissEvents();

    /**
     * Unlike offerWithOptions, purchase has no NotNull annotation.
     */
    void showPurchase(@NotNull OfferWithOptions offerWithOptions, Purchase purchase);
}
