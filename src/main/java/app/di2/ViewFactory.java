/*
 * Builds a MusicCatalog from a Context, a CatalogSource, an Api, a WorkerExecutor, a MainExecutor
 * and an EventFlowProvider. get() resolves those six providers in order and passes the objects to
 * the static provideView, which calls the module and throws NullPointerException on a null result.
 * Nothing is cached, so each get() asks every provider again.
 */
package app.di2;

import android.content.Context;

import analytics.events.EventFlowProvider;
import app.album.CatalogSource;
import app.album.MusicCatalog;
import app.presenter.MainExecutor;
import app.presenter.WorkerExecutor;
import strings.Api;

/**
 * Supplies a MusicCatalog built by ServiceModule.provideDownloadManager. Its CatalogSource is the type
 * HandlerFactory2 produces.
 */
public final class ViewFactory implements dagger.internal.Factory<MusicCatalog> {

	public final ServiceModule module;

	public final javax.inject.Provider<Context> context;

	/**
	 * viewState gives the CatalogSource and viewConfig gives the Api, while timer and timerB give
	 * the worker and main executors.
	 */
	public final javax.inject.Provider<CatalogSource> viewState;

	public final javax.inject.Provider<Api> viewConfig;

	public final javax.inject.Provider<WorkerExecutor> timer;

	public final javax.inject.Provider<MainExecutor> timerB;

	public final javax.inject.Provider<EventFlowProvider> eventSink;

	public ViewFactory(ServiceModule module, javax.inject.Provider<Context> context, javax.inject.Provider<CatalogSource> viewState, javax.inject.Provider<Api> viewConfig, javax.inject.Provider<WorkerExecutor> timer, javax.inject.Provider<MainExecutor> timerB, javax.inject.Provider<EventFlowProvider> eventSink) {
		this.module = module;
		this.context = context;
		this.viewState = viewState;
		this.viewConfig = viewConfig;
		this.timer = timer;
		this.timerB = timerB;
		this.eventSink = eventSink;
	}

	@Override
	public MusicCatalog get() {
		// Arguments are resolved left to right, so a provider that throws stops the rest and the
		// module is never called.
		return provideView(module, context.get(), viewState.get(), viewConfig.get(), timer.get(), timerB.get(), eventSink.get());
	}

	public static ViewFactory create(ServiceModule module, javax.inject.Provider<Context> context, javax.inject.Provider<CatalogSource> viewState, javax.inject.Provider<Api> viewConfig, javax.inject.Provider<WorkerExecutor> timer, javax.inject.Provider<MainExecutor> timerB, javax.inject.Provider<EventFlowProvider> eventSink) {
		return new ViewFactory(module, context, viewState, viewConfig, timer, timerB, eventSink);
	}

	/**
	 * Callable with objects that are already resolved, without constructing the factory.
	 */
	public static MusicCatalog provideView(ServiceModule module, Context context, CatalogSource viewState, Api viewConfig, WorkerExecutor timer, MainExecutor timerB, EventFlowProvider eventSink) {
		return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDownloadManager(context, viewState, viewConfig, timer, timerB, eventSink));
	}


}
