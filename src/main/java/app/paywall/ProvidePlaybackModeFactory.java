/*
 * Dagger factory for the PlaybackMode held by a PlayerModule. get delegates to
 * providePlaybackMode, which calls playbackMode() on every request and throws NullPointerException
 * if it returns null; nothing is cached here.
 */
package app.paywall;

public final class ProvidePlaybackModeFactory implements dagger.internal.Factory<PlaybackMode> {
    public final PlayerModule module;

    public ProvidePlaybackModeFactory(PlayerModule module) {
        this.module = module;
    }

    public static ProvidePlaybackModeFactory create(PlayerModule module) {
        return new ProvidePlaybackModeFactory(module);
    }

    public static PlaybackMode providePlaybackMode(PlayerModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.playbackMode());
    }

    @Override
    public PlaybackMode get() {
        return providePlaybackMode(this.module);
    }
}
