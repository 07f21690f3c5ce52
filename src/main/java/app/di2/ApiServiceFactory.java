/*
 * Supplies an AnalyticsTracker by passing an EventDatabase, a DefaultApi and a UserProfileService
 * to AnalyticsModule.createLogSenderService. On every call, get() resolves the three providers in
 * that order and hands the results to the static provideApiService, which throws rather than
 * return null.
 */
package app.di2;

import analytics.events.AnalyticsTracker;
import app.database.EventDatabase;
import app.profile.UserProfileService;
import io.swagger.client.api.DefaultApi;

public final class ApiServiceFactory implements dagger.internal.Factory<AnalyticsTracker> {

	public final AnalyticsModule module;

	/**
	 * config yields the EventDatabase, the first argument of createLogSenderService.
	 */
	public final javax.inject.Provider<EventDatabase> config;

	public final javax.inject.Provider<DefaultApi> api;

	public final javax.inject.Provider<UserProfileService> deviceInfo;

	public ApiServiceFactory(AnalyticsModule module, javax.inject.Provider<EventDatabase> config,
							 javax.inject.Provider<DefaultApi> api, javax.inject.Provider<UserProfileService> deviceInfo) {
		this.module = module;
		this.config = config;
		this.api = api;
		this.deviceInfo = deviceInfo;
	}

	@Override
	public AnalyticsTracker get() {
		return provideApiService(module, config.get(), api.get(), deviceInfo.get());
	}

	public static ApiServiceFactory create(AnalyticsModule module, javax.inject.Provider<EventDatabase> config,
										   javax.inject.Provider<DefaultApi> api, javax.inject.Provider<UserProfileService> deviceInfo) {
		return new ApiServiceFactory(module, config, api, deviceInfo);
	}

	public static AnalyticsTracker provideApiService(AnalyticsModule module, EventDatabase config,
													 DefaultApi api, UserProfileService deviceInfo) {
		// Each call runs createLogSenderService again, because the factory stores no result
		// between calls.
		return dagger.internal.Preconditions.checkNotNullFromProvides(module.createLogSenderService(config, api, deviceInfo));
	}

}
