/*
 * Supplies an AlarmEventsService from ServiceModule.provideAlarmEventsService, which is fed an
 * AlarmService and a PacificService. get() reads logSource and then logSink on every call and
 * passes both to the static provideLogger, which throws NullPointerException if the module returns
 * null.
 */
package app.di2;

import app.alarm.AlarmEventsService;
import app.alarm.AlarmService;
import app.sync.PacificService;

public final class LoggerFactory2 implements dagger.internal.Factory<AlarmEventsService> {

	public final ServiceModule module;

	/**
	 * Yields an AlarmService, the same type PreferencesFactory supplies.
	 */
	public final javax.inject.Provider<AlarmService> logSource;

	public final javax.inject.Provider<PacificService> logSink;

	public LoggerFactory2(ServiceModule module, javax.inject.Provider<AlarmService> logSource, javax.inject.Provider<PacificService> logSink) {
		this.module = module;
		this.logSource = logSource;
		this.logSink = logSink;
	}

	@Override
	public AlarmEventsService get() {
		return provideLogger(module, logSource.get(), logSink.get());
	}

	public static LoggerFactory2 create(ServiceModule module, javax.inject.Provider<AlarmService> logSource, javax.inject.Provider<PacificService> logSink) {
		return new LoggerFactory2(module, logSource, logSink);
	}

	public static AlarmEventsService provideLogger(ServiceModule module, AlarmService logSource, PacificService logSink) {
		return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAlarmEventsService(logSource, logSink));
	}
}
