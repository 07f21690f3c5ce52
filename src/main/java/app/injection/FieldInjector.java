package app.injection;

import dagger.MembersInjector;

public final class FieldInjector implements MembersInjector<HomeComponent> {
    /**
     * Overwrites any albumService already set on the target.
     */
    public static void injectField(HomeComponent target, AlbumService albumService) {
        target.albumService = albumService;
    }
}
