package app.di2;

import analytics.events.AnalyticsTracker;
import app.database.EventDatabase;
import app.profile.UserProfileService;
import io.swagger.client.api.DefaultApi;

/**
 * Supplies an AnalyticsTracker built by AnalyticsModule.createLogSenderService from an
 * EventDatabase, a DefaultApi and a UserProfileService.
 */
public final class ApiServiceFactory implements P9.c_2<AnalyticsTracker> {

	public final AnalyticsModule module;

	public final za.a_2<EventDatabase> config;

	public final za.a_2<DefaultApi> api;

	public final za.a_2<UserProfileService> deviceInfo;

	public ApiServiceFactory(AnalyticsModule module, za.a_2<EventDatabase> config,
							 za.a_2<DefaultApi> api, za.a_2<UserProfileService> deviceInfo) {
		this.module = module;
		this.config = config;
		this.api = api;
		this.deviceInfo = deviceInfo;
	}

	/**
	 * Each call resolves config, api and deviceInfo in that order and builds again; no instance is
	 * kept.
	 */
	@Override
	public AnalyticsTracker get() {
		return provideApiService(module, config.get(), api.get(), deviceInfo.get());
	}

	public static ApiServiceFactory create(AnalyticsModule module, za.a_2<EventDatabase> config,
										   za.a_2<DefaultApi> api, za.a_2<UserProfileService> deviceInfo) {
		return new ApiServiceFactory(module, config, api, deviceInfo);
	}

	public static AnalyticsTracker provideApiService(AnalyticsModule module, EventDatabase config,
													 DefaultApi api, UserProfileService deviceInfo) {
		return P9.e_2.d(module.createLogSenderService(config, api, deviceInfo));
	}

}
