/*
 * Supplies an AlarmService from ServiceModule.provideAlarmService, which takes no arguments; each
 * get() calls it again, and a null result raises NullPointerException.
 */
package app.di2;

import app.alarm.AlarmService;

public final class PreferencesFactory implements dagger.internal.Factory<AlarmService> {

	public final ServiceModule module;

	public PreferencesFactory(ServiceModule module) {
		this.module = module;
	}

	@Override
	public AlarmService get() {
		return providePreferences(module);
	}

	public static PreferencesFactory create(ServiceModule module) {
		return new PreferencesFactory(module);
	}

	public static AlarmService providePreferences(ServiceModule module) {
		return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAlarmService());
	}
}
