/*
 * Dagger factory that turns PlayerModule.actions() into the PaywallActions binding. Every get
 * calls the module again, and a null result throws NullPointerException instead of being injected.
 */
package app.paywall;

public final class ProvidePlayerFactory implements dagger.internal.Factory<PaywallActions> {
    public final PlayerModule module;

    public ProvidePlayerFactory(PlayerModule module) {
        this.module = module;
    }

    public static PaywallActions providePlayer(PlayerModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.actions());
    }

    public static ProvidePlayerFactory create(PlayerModule module) {
        return new ProvidePlayerFactory(module);
    }

    @Override
    public PaywallActions get() {
        return providePlayer(this.module);
    }
}
