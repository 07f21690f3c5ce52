/*
 * Declares a disposable source whose getAlbums subject holds the latest list of AlbumDto values.
 */
package app.album;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public interface CatalogSource extends Disposable {
	@NotNull
	BehaviorSubject<List<AlbumDto>> getAlbums();

}
