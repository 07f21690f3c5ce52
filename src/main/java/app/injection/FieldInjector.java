package app.injection;

import O9.a_2;

public final class FieldInjector implements a_2<HomeComponent> {
    /**
     * Overwrites any albumService already set on the target.
     */
    public static void injectField(HomeComponent target, AlbumService albumService) {
        target.albumService = albumService;
    }
}
