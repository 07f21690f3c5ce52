/*
 * Supplies an AlertManager from AppModule.provideMainHandler, whose only input is the MainExecutor
 * read from the timer provider on each get() call; a null module result is rejected with a
 * NullPointerException.
 */
package app.di2;

import app.alerts.AlertManager;
import app.presenter.MainExecutor;

public final class CacheFactory2 implements dagger.internal.Factory<AlertManager> {

	public final AppModule module;

	public final javax.inject.Provider<MainExecutor> timer;

	public CacheFactory2(AppModule module, javax.inject.Provider<MainExecutor> timer) {
		this.module = module;
		this.timer = timer;
	}

	@Override
	public AlertManager get() {
		// Nothing is cached, so each call reads timer again and reruns the module method.
		return provideCache(module, timer.get());
	}

	public static CacheFactory2 create(AppModule module, javax.inject.Provider<MainExecutor> timer) {
		return new CacheFactory2(module, timer);
	}

	public static AlertManager provideCache(AppModule module, MainExecutor timer) {
		return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMainHandler(timer));
	}
}
