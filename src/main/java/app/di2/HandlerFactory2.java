/*
 * Supplies a CatalogSource by giving a Context and an AbTestService to
 * ServiceModule.provideAlbumService. get() reads both providers on each call, context first, and
 * the static provideHandler throws NullPointerException if the module returns null.
 */
package app.di2;

import android.content.Context;

import app.album.CatalogSource;
import app.content.AbTestService;

public final class HandlerFactory2 implements dagger.internal.Factory<CatalogSource> {

	public final ServiceModule module;

	public final javax.inject.Provider<Context> context;

	/**
	 * The AbTestService comes from handlerSource; if this provider throws, provideAlbumService is
	 * never called.
	 */
	public final javax.inject.Provider<AbTestService> handlerSource;

	public HandlerFactory2(ServiceModule module, javax.inject.Provider<Context> context, javax.inject.Provider<AbTestService> handlerSource) {
		this.module = module;
		this.context = context;
		this.handlerSource = handlerSource;
	}

	@Override
	public CatalogSource get() {
		return provideHandler(module, context.get(), handlerSource.get());
	}

	public static HandlerFactory2 create(ServiceModule module, javax.inject.Provider<Context> context, javax.inject.Provider<AbTestService> handlerSource) {
		return new HandlerFactory2(module, context, handlerSource);
	}

	/**
	 * Callable with objects that are already resolved, without constructing the factory.
	 */
	public static CatalogSource provideHandler(ServiceModule module, Context context, AbTestService handlerSource) {
		return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAlbumService(context, handlerSource));
	}
}
