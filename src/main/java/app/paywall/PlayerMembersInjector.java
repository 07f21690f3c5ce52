package app.paywall;

import app.offers.OfferFormatter;

public final class PlayerMembersInjector implements dagger.MembersInjector<PaywallController> {
    /**
     * injectListener fills offerFormatter and injectController fills presenter. Both overwrite any
     * earlier value.
     */
    public static void injectListener(PaywallController instance, OfferFormatter listener) {
        instance.offerFormatter = listener;
    }

    public static void injectController(PaywallController instance, PaywallPresenter listener) {
        instance.presenter = listener;
    }
}
