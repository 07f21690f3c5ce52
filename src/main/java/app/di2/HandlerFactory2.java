package app.di2;

import android.content.Context;

import app.album.CatalogSource;
import app.content.AbTestService;

/**
 * Supplies a CatalogSource from a Context and the AbTestService that RepositoryFactory3 produces.
 * ViewFactory takes this CatalogSource.
 */
public final class HandlerFactory2 implements P9.c_2<CatalogSource> {

	public final ServiceModule module;

	public final za.a_2<Context> context;

	public final za.a_2<AbTestService> handlerSource;

	public HandlerFactory2(ServiceModule module, za.a_2<Context> context, za.a_2<AbTestService> handlerSource) {
		this.module = module;
		this.context = context;
		this.handlerSource = handlerSource;
	}

	/**
	 * Resolves context before handlerSource on every call.
	 */
	@Override
	public CatalogSource get() {
		return provideHandler(module, context.get(), handlerSource.get());
	}

	public static HandlerFactory2 create(ServiceModule module, za.a_2<Context> context, za.a_2<AbTestService> handlerSource) {
		return new HandlerFactory2(module, context, handlerSource);
	}

	public static CatalogSource provideHandler(ServiceModule module, Context context, AbTestService handlerSource) {
		return P9.e_2.d(module.createCatalogSource(context, handlerSource));
	}
}
