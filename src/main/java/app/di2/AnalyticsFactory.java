/*
 * Supplies an Analytics object to a Dagger graph by passing twelve dependencies, plus the module
 * itself, to AnalyticsModule.createAnalytics. The constructor or create only stores one Provider
 * per dependency. Each get() call resolves every provider in argument order, then hands the
 * resolved objects to the static provideAnalytics, which calls the module and rejects a null
 * result. The factory keeps no result, so each get() runs the module method again, and whether the
 * same Analytics comes back depends on the providers and the module.
 */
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

public final class AnalyticsFactory implements dagger.internal.Factory<Analytics> {

	/**
	 * Module whose createAnalytics builds the result; it is held directly rather than through a
	 * Provider, so every get() uses this same module object.
	 */
	public final AnalyticsModule module;

	/**
	 * The module matches each provider to a parameter by position, not by field name: apiClient
	 * fills the PlaybackViewModel slot, userProfile the NetworkState slot and deviceInfo the
	 * UserProfileService slot.
	 */
	public final javax.inject.Provider<PlaybackViewModel> apiClient;

	public final javax.inject.Provider<NetworkState> userProfile;

	public final javax.inject.Provider<WeatherService> weatherService;

	public final javax.inject.Provider<UserProfileService> deviceInfo;

	public final javax.inject.Provider<ScreenInputs> configStore;

	public final javax.inject.Provider<SessionTracker> sessionTracker;

	public final javax.inject.Provider<StateSource> eventLog;

	public final javax.inject.Provider<EventFlowProvider> eventSink;

	public final javax.inject.Provider<ScenarioViewModel> networkMonitor;

	public final javax.inject.Provider<OfferConfigService> userStore;

	public final javax.inject.Provider<OnboardingService> appInfo;

	public final javax.inject.Provider<Context> context;

	/**
	 * Stores the providers without calling them, so no dependency is resolved until get(); nothing
	 * is checked for null, and a null provider shows up only as a NullPointerException on the
	 * first get().
	 */
	public AnalyticsFactory(AnalyticsModule module, javax.inject.Provider<PlaybackViewModel> apiClient,
							javax.inject.Provider<NetworkState> userProfile, javax.inject.Provider<WeatherService> weatherService, javax.inject.Provider<UserProfileService> deviceInfo,
							javax.inject.Provider<ScreenInputs> configStore, javax.inject.Provider<SessionTracker> sessionTracker, javax.inject.Provider<StateSource> eventLog,
							javax.inject.Provider<EventFlowProvider> eventSink, javax.inject.Provider<ScenarioViewModel> networkMonitor,
							javax.inject.Provider<OfferConfigService> userStore, javax.inject.Provider<OnboardingService> appInfo,
							javax.inject.Provider<Context> context) {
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

	@Override
	public Analytics get() {
		// Java evaluates arguments left to right, so providers are asked in order from apiClient
		// to context; if one throws, the later ones are not called and createAnalytics never runs.
		return provideAnalytics(module, apiClient.get(), userProfile.get(),
				weatherService.get(), deviceInfo.get(), configStore.get(),
				sessionTracker.get(), eventLog.get(), eventSink.get(),
				networkMonitor.get(), userStore.get(), appInfo.get(), context.get());
	}

	/**
	 * Static equivalent of the constructor; it adds no checks and no caching.
	 */
	public static AnalyticsFactory create(AnalyticsModule module, javax.inject.Provider<PlaybackViewModel> apiClient,
										  javax.inject.Provider<NetworkState> userProfile, javax.inject.Provider<WeatherService> weatherService, javax.inject.Provider<UserProfileService> deviceInfo,
										  javax.inject.Provider<ScreenInputs> configStore, javax.inject.Provider<SessionTracker> sessionTracker,
										  javax.inject.Provider<StateSource> eventLog, javax.inject.Provider<EventFlowProvider> eventSink,
										  javax.inject.Provider<ScenarioViewModel> networkMonitor, javax.inject.Provider<OfferConfigService> userStore,
										  javax.inject.Provider<OnboardingService> appInfo, javax.inject.Provider<Context> context) {
		return new AnalyticsFactory(module, apiClient, userProfile, weatherService, deviceInfo, configStore, sessionTracker, eventLog, eventSink, networkMonitor, userStore, appInfo, context);
	}

	/**
	 * Being static, this can be called with already-resolved objects and no factory instance. The
	 * module's result passes through checkNotNullFromProvides before it is returned.
	 */
	public static Analytics provideAnalytics(AnalyticsModule module, PlaybackViewModel apiClient,
											 NetworkState userProfile, WeatherService weatherService, UserProfileService deviceInfo,
											 ScreenInputs configStore, SessionTracker sessionTracker, StateSource eventLog,
											 EventFlowProvider eventSink, ScenarioViewModel networkMonitor,
											 OfferConfigService userStore, OnboardingService appInfo, Context context) {
		// checkNotNullFromProvides returns a non-null argument unchanged and throws
		// NullPointerException when createAnalytics returns null, so get() never hands out null.
		return dagger.internal.Preconditions.checkNotNullFromProvides(module.createAnalytics(apiClient, userProfile, weatherService, deviceInfo, configStore, sessionTracker, eventLog, eventSink, networkMonitor, userStore, appInfo, context));
	}
}
