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

/**
 * Supplies a TrackerComponent through AnalyticsModule.createSyncManager. The Analytics and
 * AnalyticsTracker it takes are the types that AnalyticsFactory and ApiServiceFactory produce.
 */
public final class SessionStateFactory implements P9.c_2<TrackerComponent> {

	public final AnalyticsModule module;

	public final za.a_2<Context> context;

	public final za.a_2<Analytics> analytics;

	public final za.a_2<AnalyticsTracker> sessionSource;

	public final za.a_2<PlaybackViewModel> apiClient;

	public final za.a_2<UserProfileService> deviceInfo;

	public final za.a_2<StateSource> eventLog;

	public final za.a_2<EventFlowProvider> eventSink;

	public final za.a_2<CloudEventSource> eventSinkB;

	public final za.a_2<SessionTracker> sessionTracker;

	public final za.a_2<ScreenInputs> configStore;

	public final za.a_2<Storage> eventSinkC;

	public final za.a_2<LocationSensor> profileStore;

	public final za.a_2<NetworkState> userStore;

	public final za.a_2<MotionDataHolder> networkStore;

	/**
	 * WorkerExecutor and MainExecutor are separate types, so the two executors cannot change
	 * places between timerA and timerB without a type error.
	 */
	public final za.a_2<WorkerExecutor> timerA;

	public final za.a_2<MainExecutor> timerB;

	public SessionStateFactory(AnalyticsModule module, za.a_2<Context> context, za.a_2<Analytics> analytics, za.a_2<AnalyticsTracker> sessionSource, za.a_2<PlaybackViewModel> apiClient, za.a_2<UserProfileService> deviceInfo, za.a_2<StateSource> eventLog, za.a_2<EventFlowProvider> eventSink, za.a_2<CloudEventSource> eventSinkB, za.a_2<SessionTracker> sessionTracker, za.a_2<ScreenInputs> configStore, za.a_2<Storage> eventSinkC, za.a_2<LocationSensor> profileStore, za.a_2<NetworkState> userStore, za.a_2<MotionDataHolder> networkStore, za.a_2<WorkerExecutor> timerA, za.a_2<MainExecutor> timerB) {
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

	/**
	 * Resolves sixteen sources per call, left to right in constructor order. Nothing is cached
	 * here, so repeated calls build through the module each time. A source that throws stops the
	 * build before createSyncManager runs.
	 */
	@Override
	public TrackerComponent get() {
		return provideSessionState(module, context.get(), analytics.get(), sessionSource.get(), apiClient.get(), deviceInfo.get(), eventLog.get(), eventSink.get(), eventSinkB.get(), sessionTracker.get(), configStore.get(), eventSinkC.get(), profileStore.get(), userStore.get(), networkStore.get(), timerA.get(), timerB.get());
	}

	public static SessionStateFactory create(AnalyticsModule module, za.a_2<Context> context, za.a_2<Analytics> analytics, za.a_2<AnalyticsTracker> sessionSource, za.a_2<PlaybackViewModel> apiClient, za.a_2<UserProfileService> deviceInfo, za.a_2<StateSource> eventLog, za.a_2<EventFlowProvider> eventSink, za.a_2<CloudEventSource> eventSinkB, za.a_2<SessionTracker> sessionTracker, za.a_2<ScreenInputs> configStore, za.a_2<Storage> eventSinkC, za.a_2<LocationSensor> profileStore, za.a_2<NetworkState> userStore, za.a_2<MotionDataHolder> networkStore, za.a_2<WorkerExecutor> timerA, za.a_2<MainExecutor> timerB) {
		return new SessionStateFactory(module, context, analytics, sessionSource, apiClient, deviceInfo, eventLog, eventSink, eventSinkB, sessionTracker, configStore, eventSinkC, profileStore, userStore, networkStore, timerA, timerB);
	}

	/**
	 * Static, so it builds from already-resolved objects. The module's result passes through
	 * P9.e_2.d.
	 */
	public static TrackerComponent provideSessionState(AnalyticsModule module, Context context, Analytics analytics, AnalyticsTracker sessionSource, PlaybackViewModel apiClient, UserProfileService deviceInfo, StateSource eventLog, EventFlowProvider eventSink, CloudEventSource eventSinkB, SessionTracker sessionTracker, ScreenInputs configStore, Storage eventSinkC, LocationSensor profileStore, NetworkState userStore, MotionDataHolder networkStore, WorkerExecutor timerA, MainExecutor timerB) {
		return P9.e_2.d(module.createSyncManager(context, analytics, sessionSource, apiClient, deviceInfo, eventLog, eventSink, eventSinkB, sessionTracker, configStore, eventSinkC, profileStore, userStore, networkStore, timerA, timerB));
	}

}
