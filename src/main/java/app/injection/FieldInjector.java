/*
 * Dagger members injector that fills HomeComponent's albumService field. injectMembers calls get()
 * on the provider each time it runs and passes the result to the static injectField, which assigns
 * the field directly.
 */
package app.injection;

import dagger.MembersInjector;

public final class FieldInjector implements MembersInjector<HomeComponent> {
    private final javax.inject.Provider<AlbumService> albumServiceProvider;

    public FieldInjector(javax.inject.Provider<AlbumService> albumServiceProvider) {
        this.albumServiceProvider = albumServiceProvider;
    }

    @Override
    public void injectMembers(HomeComponent instance) {
        injectField(instance, albumServiceProvider.get());
    }

    public static void injectField(HomeComponent target, AlbumService albumService) {
        target.albumService = albumService;
    }
}
