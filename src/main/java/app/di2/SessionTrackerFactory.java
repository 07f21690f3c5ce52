package app.di2;

import app.playback.PlaybackViewModel;
import app.ui.flow.ScreenInputs;
import com.midadex.midadex.common.analytics.SessionTracker;

/**
 * Supplies the SessionTracker that AnalyticsFactory and SessionStateFactory consume. It is built
 * from a PlaybackViewModel and a ScreenInputs.
 */
public final class SessionTrackerFactory implements P9.c_2<SessionTracker> {

	public final AnalyticsModule module;

	public final za.a_2<PlaybackViewModel> apiClient;

	public final za.a_2<ScreenInputs> configStore;

	public SessionTrackerFactory(AnalyticsModule module, za.a_2<PlaybackViewModel> apiClient, za.a_2<ScreenInputs> configStore) {
		this.module = module;
		this.apiClient = apiClient;
		this.configStore = configStore;
	}

	/**
	 * Resolves apiClient before configStore and builds anew on each call.
	 */
	@Override
	public SessionTracker get() {
		return provideSessionTracker(module, apiClient.get(), configStore.get());
	}

	public static SessionTrackerFactory create(AnalyticsModule module, za.a_2<PlaybackViewModel> apiClient, za.a_2<ScreenInputs> configStore) {
		return new SessionTrackerFactory(module, apiClient, configStore);
	}

	public static SessionTracker provideSessionTracker(AnalyticsModule module, PlaybackViewModel apiClient, ScreenInputs configStore) {
		return P9.e_2.d(module.createSessionTracker(apiClient, configStore));
	}
}
