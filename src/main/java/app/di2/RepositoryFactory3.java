package app.di2;

import android.content.Context;

import app.content.AbTestService;
import app.prefs.Storage;
import app.presenter.WorkerExecutor;
import app.profile.UserProfileService;
import app.ui.flow.ScreenInputs;
import io.swagger.client.api.DefaultApi;
import strings.LocalisationService;

/**
 * Supplies the AbTestService that ReportFactory and HandlerFactory2 take as input. It is built by
 * ServiceModule.createAbTestService from seven sources.
 */
public final class RepositoryFactory3 implements P9.c_2<AbTestService> {

	public final ServiceModule module;

	public final za.a_2<Context> context;

	public final za.a_2<UserProfileService> deviceInfo;

	public final za.a_2<Storage> sessionSource;

	public final za.a_2<DefaultApi> api;

	public final za.a_2<WorkerExecutor> timer;

	public final za.a_2<ScreenInputs> configStore;

	public final za.a_2<LocalisationService> logger;

	public RepositoryFactory3(ServiceModule module, za.a_2<Context> context, za.a_2<UserProfileService> deviceInfo, za.a_2<Storage> sessionSource, za.a_2<DefaultApi> api, za.a_2<WorkerExecutor> timer, za.a_2<ScreenInputs> configStore, za.a_2<LocalisationService> logger) {
		this.module = module;
		this.context = context;
		this.deviceInfo = deviceInfo;
		this.sessionSource = sessionSource;
		this.api = api;
		this.timer = timer;
		this.configStore = configStore;
		this.logger = logger;
	}

	/**
	 * Resolves all seven sources per call, left to right. A source that fails to resolve stops the
	 * build before the module is called.
	 */
	@Override
	public AbTestService get() {
		return provideRepository(module, context.get(), deviceInfo.get(), sessionSource.get(), api.get(), timer.get(), configStore.get(), logger.get());
	}

	public static RepositoryFactory3 create(ServiceModule module, za.a_2<Context> context, za.a_2<UserProfileService> deviceInfo, za.a_2<Storage> sessionSource, za.a_2<DefaultApi> api, za.a_2<WorkerExecutor> timer, za.a_2<ScreenInputs> configStore, za.a_2<LocalisationService> logger) {
		return new RepositoryFactory3(module, context, deviceInfo, sessionSource, api, timer, configStore, logger);
	}

	/**
	 * Static, so it can be called with already-resolved objects and no factory instance.
	 */
	public static AbTestService provideRepository(ServiceModule module, Context context, UserProfileService deviceInfo, Storage sessionSource, DefaultApi api, WorkerExecutor timer, ScreenInputs configStore, LocalisationService logger) {
		return P9.e_2.d(module.createAbTestService(context, deviceInfo, sessionSource, api, timer, configStore, logger));
	}

}
