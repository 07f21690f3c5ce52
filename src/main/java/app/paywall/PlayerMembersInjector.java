/*
 * Dagger field injector for PaywallController. injectMembers takes one OfferFormatter from
 * listenerProvider and one PaywallPresenter from controllerProvider, then writes them into the
 * controller's offerFormatter and presenter fields. The static setters let component code assign a
 * single field directly, without going through providers.
 */
package app.paywall;

import app.offers.OfferFormatter;

public final class PlayerMembersInjector implements dagger.MembersInjector<PaywallController> {
    private final javax.inject.Provider<OfferFormatter> listenerProvider;

    private final javax.inject.Provider<PaywallPresenter> controllerProvider;

    public PlayerMembersInjector(javax.inject.Provider<OfferFormatter> listenerProvider,
            javax.inject.Provider<PaywallPresenter> controllerProvider) {
        this.listenerProvider = listenerProvider;
        this.controllerProvider = controllerProvider;
    }

    @Override
    public void injectMembers(PaywallController instance) {
        // Providers are asked again on every call, so unscoped bindings give each injected
        // controller its own instances.
        injectListener(instance, listenerProvider.get());
        injectController(instance, controllerProvider.get());
    }

    public static void injectListener(PaywallController instance, OfferFormatter listener) {
        instance.offerFormatter = listener;
    }

    public static void injectController(PaywallController instance, PaywallPresenter listener) {
        instance.presenter = listener;
    }
}
