package app.di2;

import android.content.Context;

import analytics.events.EventFlowProvider;
import analytics.events.StateSource;
import app.network.NetworkState;
import app.playback.PlaybackViewModel;
import app.profile.UserProfileService;
import app.promo.OfferConfigService;
import app.scenarios.ScenarioViewModel;
import app.ui.flow.ScreenInputs;
import com.midadex.midadex.bl.weather.WeatherService;
import com.midadex.midadex.common.analytics.Analytics;
import com.midadex.midadex.common.analytics.SessionTracker;
import onboarding.OnboardingService;

/**
 * Builds Analytics through AnalyticsModule.createAnalytics from twelve sources. Each field is
 * known by its type parameter, and no type occurs twice among them.
 */
public final class AnalyticsFactory implements P9.c_2<Analytics> {

	public final AnalyticsModule module;

	public final za.a_2<PlaybackViewModel> apiClient;

	public final za.a_2<NetworkState> userProfile;

	public final za.a_2<WeatherService> weatherService;

	public final za.a_2<UserProfileService> deviceInfo;

	public final za.a_2<ScreenInputs> configStore;

	public final za.a_2<SessionTracker> sessionTracker;

	public final za.a_2<StateSource> eventLog;

	public final za.a_2<EventFlowProvider> eventSink;

	public final za.a_2<ScenarioViewModel> networkMonitor;

	public final za.a_2<OfferConfigService> userStore;

	public final za.a_2<OnboardingService> appInfo;

	public final za.a_2<Context> context;

	public AnalyticsFactory(AnalyticsModule module, za.a_2<PlaybackViewModel> apiClient,
							za.a_2<NetworkState> userProfile, za.a_2<WeatherService> weatherService, za.a_2<UserProfileService> deviceInfo,
							za.a_2<ScreenInputs> configStore, za.a_2<SessionTracker> sessionTracker, za.a_2<StateSource> eventLog,
							za.a_2<EventFlowProvider> eventSink, za.a_2<ScenarioViewModel> networkMonitor,
							za.a_2<OfferConfigService> userStore, za.a_2<OnboardingService> appInfo,
							za.a_2<Context> context) {
		this.module = module;
		this.apiClient = apiClient;
		this.userProfile = userProfile;
		this.weatherService = weatherService;
		this.deviceInfo = deviceInfo;
		this.configStore = configStore;
		this.sessionTracker = sessionTracker;
		this.eventLog = eventLog;
		this.eventSink = eventSink;
		this.networkMonitor = networkMonitor;
		this.userStore = userStore;
		this.appInfo = appInfo;
		this.context = context;
	}

	/**
	 * Every call resolves all twelve sources again and builds a new result; this class keeps no
	 * instance. Java evaluates arguments left to right, so the sources are asked in field order,
	 * apiClient first and context last.
	 */
	@Override
	public Analytics get() {
		return provideAnalytics(module, apiClient.get(), userProfile.get(),
				weatherService.get(), deviceInfo.get(), configStore.get(),
				sessionTracker.get(), eventLog.get(), eventSink.get(),
				networkMonitor.get(), userStore.get(), appInfo.get(), context.get());
	}

	/**
	 * Equivalent to calling the constructor directly.
	 */
	public static AnalyticsFactory create(AnalyticsModule module, za.a_2<PlaybackViewModel> apiClient,
										  za.a_2<NetworkState> userProfile, za.a_2<WeatherService> weatherService, za.a_2<UserProfileService> deviceInfo,
										  za.a_2<ScreenInputs> configStore, za.a_2<SessionTracker> sessionTracker,
										  za.a_2<StateSource> eventLog, za.a_2<EventFlowProvider> eventSink,
										  za.a_2<ScenarioViewModel> networkMonitor, za.a_2<OfferConfigService> userStore,
										  za.a_2<OnboardingService> appInfo, za.a_2<Context> context) {
		return new AnalyticsFactory(module, apiClient, userProfile, weatherService, deviceInfo, configStore, sessionTracker, eventLog, eventSink, networkMonitor, userStore, appInfo, context);
	}

	/**
	 * Being static, this can be called with already-resolved objects and no factory instance. The
	 * module's result passes through P9.e_2.d before it is returned.
	 */
	public static Analytics provideAnalytics(AnalyticsModule module, PlaybackViewModel apiClient,
											 NetworkState userProfile, WeatherService weatherService, UserProfileService deviceInfo,
											 ScreenInputs configStore, SessionTracker sessionTracker, StateSource eventLog,
											 EventFlowProvider eventSink, ScenarioViewModel networkMonitor,
											 OfferConfigService userStore, OnboardingService appInfo, Context context) {
		return P9.e_2.d(module.createAnalytics(apiClient, userProfile, weatherService, deviceInfo, configStore, sessionTracker, eventLog, eventSink, networkMonitor, userStore, appInfo, context));
	}
}
