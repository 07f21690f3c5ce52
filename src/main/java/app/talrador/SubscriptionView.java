package app.talrador;

import app.presenter.BaseView;

import com.midadex.midadex.specs.Purchase;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface SubscriptionView extends BaseView {


    @NotNull
    Y9.k_2<String> priceEvents();

    @NotNull
    Y9.k_2<Unit> retryEvents();

    @NotNull
    Y9.k_2<Object> loadEvents();

    @NotNull
    Y9.k_2<Object> restoreEvents();

    @NotNull
    Y9.k_2<Unit> subscribePressed();

    @NotNull
    Y9.k_2<Purchase> purchases();

    @NotNull
    Y9.k_2<Unit> closeEvents();

    @NotNull
    Y9.k_2<Unit> dismissEvents();

    void showPurchase(@NotNull OfferWithOptions offerWithOptions, Purchase purchase);
}
