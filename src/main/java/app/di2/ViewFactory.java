package app.di2;

import android.content.Context;

import analytics.events.EventFlowProvider;
import app.album.CatalogSource;
import app.album.MusicCatalog;
import app.presenter.MainExecutor;
import app.presenter.WorkerExecutor;
import strings.Api;

/**
 * Supplies a MusicCatalog built by ServiceModule.createMusicCatalog. Its CatalogSource is the type
 * HandlerFactory2 produces.
 */
public final class ViewFactory implements P9.c_2<MusicCatalog> {

	public final ServiceModule module;

	public final za.a_2<Context> context;

	public final za.a_2<CatalogSource> viewState;

	public final za.a_2<Api> viewConfig;

	/**
	 * timer holds the WorkerExecutor and timerB the MainExecutor. Their distinct types keep one
	 * from being passed in the other's place.
	 */
	public final za.a_2<WorkerExecutor> timer;

	public final za.a_2<MainExecutor> timerB;

	public final za.a_2<EventFlowProvider> eventSink;

	public ViewFactory(ServiceModule module, za.a_2<Context> context, za.a_2<CatalogSource> viewState, za.a_2<Api> viewConfig, za.a_2<WorkerExecutor> timer, za.a_2<MainExecutor> timerB, za.a_2<EventFlowProvider> eventSink) {
		this.module = module;
		this.context = context;
		this.viewState = viewState;
		this.viewConfig = viewConfig;
		this.timer = timer;
		this.timerB = timerB;
		this.eventSink = eventSink;
	}

	/**
	 * Resolves all six sources per call, left to right, and keeps no instance.
	 */
	@Override
	public MusicCatalog get() {
		return provideView(module, context.get(), viewState.get(), viewConfig.get(), timer.get(), timerB.get(), eventSink.get());
	}

	public static ViewFactory create(ServiceModule module, za.a_2<Context> context, za.a_2<CatalogSource> viewState, za.a_2<Api> viewConfig, za.a_2<WorkerExecutor> timer, za.a_2<MainExecutor> timerB, za.a_2<EventFlowProvider> eventSink) {
		return new ViewFactory(module, context, viewState, viewConfig, timer, timerB, eventSink);
	}

	public static MusicCatalog provideView(ServiceModule module, Context context, CatalogSource viewState, Api viewConfig, WorkerExecutor timer, MainExecutor timerB, EventFlowProvider eventSink) {
		return P9.e_2.d(module.createMusicCatalog(context, viewState, viewConfig, timer, timerB, eventSink));
	}


}
