/*
 * Supplies a SessionTracker from AnalyticsModule.createSessionTracker, given a PlaybackViewModel
 * and a ScreenInputs read from their providers on each get(); the static provideSessionTracker
 * rejects a null result.
 */
package app.di2;

import app.playback.PlaybackViewModel;
import app.ui.flow.ScreenInputs;
import com.midadex.midadex.common.analytics.SessionTracker;

public final class SessionTrackerFactory implements dagger.internal.Factory<SessionTracker> {

	public final AnalyticsModule module;

	public final javax.inject.Provider<PlaybackViewModel> apiClient;

	public final javax.inject.Provider<ScreenInputs> configStore;

	/**
	 * Only stores the providers, and resolution waits for get(), so building this factory does not
	 * build its inputs.
	 */
	public SessionTrackerFactory(AnalyticsModule module, javax.inject.Provider<PlaybackViewModel> apiClient, javax.inject.Provider<ScreenInputs> configStore) {
		this.module = module;
		this.apiClient = apiClient;
		this.configStore = configStore;
	}

	@Override
	public SessionTracker get() {
		return provideSessionTracker(module, apiClient.get(), configStore.get());
	}

	public static SessionTrackerFactory create(AnalyticsModule module, javax.inject.Provider<PlaybackViewModel> apiClient, javax.inject.Provider<ScreenInputs> configStore) {
		return new SessionTrackerFactory(module, apiClient, configStore);
	}

	/**
	 * Callable with objects that are already resolved, without constructing the factory; a null
	 * from the module becomes a NullPointerException.
	 */
	public static SessionTracker provideSessionTracker(AnalyticsModule module, PlaybackViewModel apiClient, ScreenInputs configStore) {
		return dagger.internal.Preconditions.checkNotNullFromProvides(module.createSessionTracker(apiClient, configStore));
	}
}
