package app.di2;

import app.alerts.AlertManager;
import app.presenter.MainExecutor;

/**
 * Supplies an AlertManager through AppModule.provideMainHandler, whose only input is the
 * MainExecutor. Each get() builds again.
 */
public final class CacheFactory2 implements P9.c_2<AlertManager> {

	public final AppModule module;

	public final za.a_2<MainExecutor> timer;

	public CacheFactory2(AppModule module, za.a_2<MainExecutor> timer) {
		this.module = module;
		this.timer = timer;
	}

	@Override
	public AlertManager get() {
		return provideCache(module, timer.get());
	}

	public static CacheFactory2 create(AppModule module, za.a_2<MainExecutor> timer) {
		return new CacheFactory2(module, timer);
	}

	public static AlertManager provideCache(AppModule module, MainExecutor timer) {
		return P9.e_2.d(module.provideMainHandler(timer));
	}
}
