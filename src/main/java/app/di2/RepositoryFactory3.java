/*
 * Builds an AbTestService from a Context, UserProfileService, Storage, DefaultApi, WorkerExecutor,
 * ScreenInputs and LocalisationService. The constructor or create only stores the providers. get()
 * resolves them in that order and passes the results to the static provideRepository, which calls
 * the module and turns a null result into a NullPointerException.
 */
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
 * ServiceModule.provideAbService from seven sources.
 */
public final class RepositoryFactory3 implements dagger.internal.Factory<AbTestService> {

	public final ServiceModule module;

	public final javax.inject.Provider<Context> context;

	public final javax.inject.Provider<UserProfileService> deviceInfo;

	/**
	 * Go by the types rather than the names: sessionSource gives the Storage, timer gives the
	 * WorkerExecutor and logger gives the LocalisationService, and the module receives them by
	 * position.
	 */
	public final javax.inject.Provider<Storage> sessionSource;

	public final javax.inject.Provider<DefaultApi> api;

	public final javax.inject.Provider<WorkerExecutor> timer;

	public final javax.inject.Provider<ScreenInputs> configStore;

	public final javax.inject.Provider<LocalisationService> logger;

	/**
	 * Only assigns the fields; no provider is called or checked for null until get().
	 */
	public RepositoryFactory3(ServiceModule module, javax.inject.Provider<Context> context, javax.inject.Provider<UserProfileService> deviceInfo, javax.inject.Provider<Storage> sessionSource, javax.inject.Provider<DefaultApi> api, javax.inject.Provider<WorkerExecutor> timer, javax.inject.Provider<ScreenInputs> configStore, javax.inject.Provider<LocalisationService> logger) {
		this.module = module;
		this.context = context;
		this.deviceInfo = deviceInfo;
		this.sessionSource = sessionSource;
		this.api = api;
		this.timer = timer;
		this.configStore = configStore;
		this.logger = logger;
	}

	@Override
	public AbTestService get() {
		// Provider order matches the parameter order of provideAbService. If any provider throws,
		// those after it are not asked and the module is not called, and each call repeats the
		// whole build.
		return provideRepository(module, context.get(), deviceInfo.get(), sessionSource.get(), api.get(), timer.get(), configStore.get(), logger.get());
	}

	public static RepositoryFactory3 create(ServiceModule module, javax.inject.Provider<Context> context, javax.inject.Provider<UserProfileService> deviceInfo, javax.inject.Provider<Storage> sessionSource, javax.inject.Provider<DefaultApi> api, javax.inject.Provider<WorkerExecutor> timer, javax.inject.Provider<ScreenInputs> configStore, javax.inject.Provider<LocalisationService> logger) {
		return new RepositoryFactory3(module, context, deviceInfo, sessionSource, api, timer, configStore, logger);
	}

	public static AbTestService provideRepository(ServiceModule module, Context context, UserProfileService deviceInfo, Storage sessionSource, DefaultApi api, WorkerExecutor timer, ScreenInputs configStore, LocalisationService logger) {
		return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAbService(context, deviceInfo, sessionSource, api, timer, configStore, logger));
	}

}
