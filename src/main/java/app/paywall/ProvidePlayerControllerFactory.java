/*
 * Dagger factory for the PlayerController a PlayerModule supplies. get calls the static
 * providePlayerController, which asks the module's playerController() each time and throws
 * NullPointerException on a null result.
 */
package app.paywall;

public final class ProvidePlayerControllerFactory implements dagger.internal.Factory<PlayerController> {
    public final PlayerModule module;

    public ProvidePlayerControllerFactory(PlayerModule module) {
        this.module = module;
    }

    /**
     * Returns a new factory per call, since each one wraps its own module.
     */
    public static ProvidePlayerControllerFactory create(PlayerModule module) {
        return new ProvidePlayerControllerFactory(module);
    }

    public static PlayerController providePlayerController(PlayerModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.playerController());
    }

    @Override
    public PlayerController get() {
        return providePlayerController(this.module);
    }
}
