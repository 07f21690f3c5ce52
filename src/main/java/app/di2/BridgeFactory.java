package app.di2;

import android.content.Context;

import analytics.events.StateSource;
import app.maintenance.ActivityProvider;
import app.notify.NotificationService;
import app.prefs.Storage;
import app.profile.UserProfileService;
import app.ui.flow.ScreenInputs;

/**
 * Supplies the NotificationService made by ServiceModule.createNotificationService from six
 * sources. Each source type occurs once among the fields.
 */
public final class BridgeFactory implements P9.c_2<NotificationService> {

	public final ServiceModule module;

	public final za.a_2<Context> context;

	public final za.a_2<UserProfileService> deviceInfo;

	public final za.a_2<ScreenInputs> configStore;

	public final za.a_2<StateSource> eventLog;

	public final za.a_2<Storage> eventSink;

	public final za.a_2<ActivityProvider> storage;

	public BridgeFactory(ServiceModule module, za.a_2<Context> context, za.a_2<UserProfileService> deviceInfo,
						 za.a_2<ScreenInputs> configStore, za.a_2<StateSource> eventLog, za.a_2<Storage> eventSink,
						 za.a_2<ActivityProvider> storage) {
		this.module = module;
		this.context = context;
		this.deviceInfo = deviceInfo;
		this.configStore = configStore;
		this.eventLog = eventLog;
		this.eventSink = eventSink;
		this.storage = storage;
	}

	/**
	 * Resolves all six sources on every call, left to right in field order, and keeps no built
	 * instance.
	 */
	@Override
	public NotificationService get() {
		return provideBridge(module, context.get(), deviceInfo.get(),
				configStore.get(), eventLog.get(), eventSink.get(),
				storage.get());
	}

	public static BridgeFactory create(ServiceModule module, za.a_2<Context> context,
									   za.a_2<UserProfileService> deviceInfo, za.a_2<ScreenInputs> configStore,
									   za.a_2<StateSource> eventLog, za.a_2<Storage> eventSink,
									   za.a_2<ActivityProvider> storage) {
		return new BridgeFactory(module, context, deviceInfo, configStore, eventLog, eventSink, storage);
	}

	/**
	 * Static, so it can be called with already-resolved objects and no factory instance.
	 */
	public static NotificationService provideBridge(ServiceModule module, Context context,
													UserProfileService deviceInfo, ScreenInputs configStore,
													StateSource eventLog, Storage eventSink,
													ActivityProvider storage) {
		return P9.e_2.d(module.createNotificationService(context, deviceInfo, configStore, eventLog, eventSink, storage));
	}
}
