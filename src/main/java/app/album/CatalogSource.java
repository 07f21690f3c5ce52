package app.album;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ca.b_2;

import ya.a_2;

/**
 * Returns albums as AlbumDto lists, unlike MusicCatalog, which returns Album lists.
 */
public interface CatalogSource extends b_2 {
	@NotNull
	a_2<List<AlbumDto>> getAlbums();

}
