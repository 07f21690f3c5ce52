/*
 * Supplies a TrackerComponent by handing sixteen resolved dependencies to
 * AnalyticsModule.createSyncManager. Several inputs are of types that other factories in this
 * package supply: Analytics, AnalyticsTracker and SessionTracker. The constructor or create only
 * stores the providers. get() resolves all of them in parameter order and passes them to
 * provideSessionState, which rejects a null module result.
 */
package app.di2;

import android.content.Context;

import analytics.events.AnalyticsTracker;
import analytics.events.CloudEventSource;
import analytics.events.EventFlowProvider;
import analytics.events.StateSource;
import analytics.events.TrackerComponent;
import app.network.NetworkState;
import app.playback.PlaybackViewModel;
import app.presenter.MainExecutor;
import app.presenter.WorkerExecutor;
import app.prefs.Storage;
import app.profile.UserProfileService;
import app.activity.MotionDataHolder;
import app.sensing.LocationSensor;
import app.ui.flow.ScreenInputs;
import com.midadex.midadex.common.analytics.Analytics;
import com.midadex.midadex.common.analytics.SessionTracker;

public final class SessionStateFactory implements dagger.internal.Factory<TrackerComponent> {

	public final AnalyticsModule module;

	public final javax.inject.Provider<Context> context;

	public final javax.inject.Provider<Analytics> analytics;

	/**
	 * sessionSource yields an AnalyticsTracker, the type ApiServiceFactory supplies.
	 */
	public final javax.inject.Provider<AnalyticsTracker> sessionSource;

	public final javax.inject.Provider<PlaybackViewModel> apiClient;

	public final javax.inject.Provider<UserProfileService> deviceInfo;

	public final javax.inject.Provider<StateSource> eventLog;

	public final javax.inject.Provider<EventFlowProvider> eventSink;

	/**
	 * Three different types fill the slots named for event sinks: EventFlowProvider comes via
	 * eventSink, CloudEventSource via eventSinkB and Storage via eventSinkC.
	 */
	public final javax.inject.Provider<CloudEventSource> eventSinkB;

	public final javax.inject.Provider<SessionTracker> sessionTracker;

	public final javax.inject.Provider<ScreenInputs> configStore;

	public final javax.inject.Provider<Storage> eventSinkC;

	/**
	 * profileStore, userStore and networkStore yield a LocationSensor, a NetworkState and a
	 * MotionDataHolder respectively; use the types, not the names, when wiring.
	 */
	public final javax.inject.Provider<LocationSensor> profileStore;

	public final javax.inject.Provider<NetworkState> userStore;

	public final javax.inject.Provider<MotionDataHolder> networkStore;

	/**
	 * Two executors reach the module: timerA gives the WorkerExecutor and timerB gives the
	 * MainExecutor.
	 */
	public final javax.inject.Provider<WorkerExecutor> timerA;

	public final javax.inject.Provider<MainExecutor> timerB;

	/**
	 * Stores the seventeen arguments as given without checking or calling them, so a null provider
	 * is found only when get() dereferences it.
	 */
	public SessionStateFactory(AnalyticsModule module, javax.inject.Provider<Context> context, javax.inject.Provider<Analytics> analytics, javax.inject.Provider<AnalyticsTracker> sessionSource, javax.inject.Provider<PlaybackViewModel> apiClient, javax.inject.Provider<UserProfileService> deviceInfo, javax.inject.Provider<StateSource> eventLog, javax.inject.Provider<EventFlowProvider> eventSink, javax.inject.Provider<CloudEventSource> eventSinkB, javax.inject.Provider<SessionTracker> sessionTracker, javax.inject.Provider<ScreenInputs> configStore, javax.inject.Provider<Storage> eventSinkC, javax.inject.Provider<LocationSensor> profileStore, javax.inject.Provider<NetworkState> userStore, javax.inject.Provider<MotionDataHolder> networkStore, javax.inject.Provider<WorkerExecutor> timerA, javax.inject.Provider<MainExecutor> timerB) {
		this.module = module;
		this.context = context;
		this.analytics = analytics;
		this.sessionSource = sessionSource;
		this.apiClient = apiClient;
		this.deviceInfo = deviceInfo;
		this.eventLog = eventLog;
		this.eventSink = eventSink;
		this.eventSinkB = eventSinkB;
		this.sessionTracker = sessionTracker;
		this.configStore = configStore;
		this.eventSinkC = eventSinkC;
		this.profileStore = profileStore;
		this.userStore = userStore;
		this.networkStore = networkStore;
		this.timerA = timerA;
		this.timerB = timerB;
	}

	@Override
	public TrackerComponent get() {
		// All sixteen providers are resolved left to right on every call before createSyncManager
		// runs. A throw from any provider stops the rest and skips the module call, and because
		// nothing is cached, each call pays the cost of every provider.
		return provideSessionState(module, context.get(), analytics.get(), sessionSource.get(), apiClient.get(), deviceInfo.get(), eventLog.get(), eventSink.get(), eventSinkB.get(), sessionTracker.get(), configStore.get(), eventSinkC.get(), profileStore.get(), userStore.get(), networkStore.get(), timerA.get(), timerB.get());
	}

	/**
	 * Takes the same arguments in the same order as the constructor; no two parameters share a
	 * type, so the compiler keeps the two lists aligned.
	 */
	public static SessionStateFactory create(AnalyticsModule module, javax.inject.Provider<Context> context, javax.inject.Provider<Analytics> analytics, javax.inject.Provider<AnalyticsTracker> sessionSource, javax.inject.Provider<PlaybackViewModel> apiClient, javax.inject.Provider<UserProfileService> deviceInfo, javax.inject.Provider<StateSource> eventLog, javax.inject.Provider<EventFlowProvider> eventSink, javax.inject.Provider<CloudEventSource> eventSinkB, javax.inject.Provider<SessionTracker> sessionTracker, javax.inject.Provider<ScreenInputs> configStore, javax.inject.Provider<Storage> eventSinkC, javax.inject.Provider<LocationSensor> profileStore, javax.inject.Provider<NetworkState> userStore, javax.inject.Provider<MotionDataHolder> networkStore, javax.inject.Provider<WorkerExecutor> timerA, javax.inject.Provider<MainExecutor> timerB) {
		return new SessionStateFactory(module, context, analytics, sessionSource, apiClient, deviceInfo, eventLog, eventSink, eventSinkB, sessionTracker, configStore, eventSinkC, profileStore, userStore, networkStore, timerA, timerB);
	}

	/**
	 * Static, so it builds from already-resolved objects. The module's result passes through
	 * checkNotNullFromProvides.
	 */
	public static TrackerComponent provideSessionState(AnalyticsModule module, Context context, Analytics analytics, AnalyticsTracker sessionSource, PlaybackViewModel apiClient, UserProfileService deviceInfo, StateSource eventLog, EventFlowProvider eventSink, CloudEventSource eventSinkB, SessionTracker sessionTracker, ScreenInputs configStore, Storage eventSinkC, LocationSensor profileStore, NetworkState userStore, MotionDataHolder networkStore, WorkerExecutor timerA, MainExecutor timerB) {
		// The module receives plain objects rather than providers, so every dependency has already
		// been built by the time createSyncManager starts.
		return dagger.internal.Preconditions.checkNotNullFromProvides(module.createSyncManager(context, analytics, sessionSource, apiClient, deviceInfo, eventLog, eventSink, eventSinkB, sessionTracker, configStore, eventSinkC, profileStore, userStore, networkStore, timerA, timerB));
	}

}
