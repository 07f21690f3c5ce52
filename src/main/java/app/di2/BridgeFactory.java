/*
 * Builds a NotificationService for a Dagger graph from a Context, UserProfileService,
 * ScreenInputs, StateSource, Storage and ActivityProvider. The constructor or create only stores
 * the providers. get() asks them for their objects in that parameter order, and provideBridge then
 * passes the objects to the module and rejects a null result.
 */
package app.di2;

import android.content.Context;

import analytics.events.StateSource;
import app.maintenance.ActivityProvider;
import app.notify.NotificationService;
import app.prefs.Storage;
import app.profile.UserProfileService;
import app.ui.flow.ScreenInputs;

/**
 * Supplies the NotificationService made by ServiceModule.provideNotificationService from six
 * sources. Each source type occurs once among the fields.
 */
public final class BridgeFactory implements dagger.internal.Factory<NotificationService> {

	public final ServiceModule module;

	public final javax.inject.Provider<Context> context;

	public final javax.inject.Provider<UserProfileService> deviceInfo;

	public final javax.inject.Provider<ScreenInputs> configStore;

	public final javax.inject.Provider<StateSource> eventLog;

	/**
	 * Go by the types here: eventSink yields the Storage and storage yields the ActivityProvider,
	 * and the module receives them by position.
	 */
	public final javax.inject.Provider<Storage> eventSink;

	public final javax.inject.Provider<ActivityProvider> storage;

	/**
	 * Nothing is resolved here, and a null provider goes unnoticed until get() dereferences it.
	 */
	public BridgeFactory(ServiceModule module, javax.inject.Provider<Context> context, javax.inject.Provider<UserProfileService> deviceInfo,
						 javax.inject.Provider<ScreenInputs> configStore, javax.inject.Provider<StateSource> eventLog, javax.inject.Provider<Storage> eventSink,
						 javax.inject.Provider<ActivityProvider> storage) {
		this.module = module;
		this.context = context;
		this.deviceInfo = deviceInfo;
		this.configStore = configStore;
		this.eventLog = eventLog;
		this.eventSink = eventSink;
		this.storage = storage;
	}

	@Override
	public NotificationService get() {
		// Each call resolves all six providers afresh and calls the module again, because this
		// class caches no instance; if a provider throws, the ones after it and the module are
		// skipped.
		return provideBridge(module, context.get(), deviceInfo.get(),
				configStore.get(), eventLog.get(), eventSink.get(),
				storage.get());
	}

	public static BridgeFactory create(ServiceModule module, javax.inject.Provider<Context> context,
									   javax.inject.Provider<UserProfileService> deviceInfo, javax.inject.Provider<ScreenInputs> configStore,
									   javax.inject.Provider<StateSource> eventLog, javax.inject.Provider<Storage> eventSink,
									   javax.inject.Provider<ActivityProvider> storage) {
		return new BridgeFactory(module, context, deviceInfo, configStore, eventLog, eventSink, storage);
	}

	public static NotificationService provideBridge(ServiceModule module, Context context,
													UserProfileService deviceInfo, ScreenInputs configStore,
													StateSource eventLog, Storage eventSink,
													ActivityProvider storage) {
		// A null from provideNotificationService becomes a NullPointerException here instead of
		// reaching the caller.
		return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideNotificationService(context, deviceInfo, configStore, eventLog, eventSink, storage));
	}
}
