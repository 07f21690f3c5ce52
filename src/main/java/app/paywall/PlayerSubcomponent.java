/*
 * Player-level Dagger subgraph built from a PlayerModule through ScreenComponent.createPlayer; it
 * injects a PaywallController and opens playback and subscription child graphs from their argument
 * objects.
 */
package app.paywall;

import app.talrador.OfferArgs;
import app.talrador.SubscriptionInjector;

import org.jetbrains.annotations.NotNull;

import subscription.PlaybackArgs;
import subscription.PlaybackComponent;

@dagger.Subcomponent(modules = PlayerModule.class)
public interface PlayerSubcomponent {
    @NotNull
    PlaybackComponent createPlayback(@NotNull PlaybackArgs playbackArgs);

    @NotNull
    SubscriptionInjector createQueue(@NotNull OfferArgs offerArgs);

    void inject2(@NotNull PaywallController paywallController);
}
