package app.di2;

import app.alarm.AlarmEventsService;
import app.alarm.AlarmService;
import app.sync.PacificService;

/**
 * Supplies an AlarmEventsService from a PacificService and an AlarmService, the type
 * PreferencesFactory produces.
 */
public final class LoggerFactory2 implements P9.c_2<AlarmEventsService> {

	public final ServiceModule module;

	public final za.a_2<AlarmService> logSource;

	public final za.a_2<PacificService> logSink;

	public LoggerFactory2(ServiceModule module, za.a_2<AlarmService> logSource, za.a_2<PacificService> logSink) {
		this.module = module;
		this.logSource = logSource;
		this.logSink = logSink;
	}

	/**
	 * Resolves logSource before logSink on every call.
	 */
	@Override
	public AlarmEventsService get() {
		return provideLogger(module, logSource.get(), logSink.get());
	}

	public static LoggerFactory2 create(ServiceModule module, za.a_2<AlarmService> logSource, za.a_2<PacificService> logSink) {
		return new LoggerFactory2(module, logSource, logSink);
	}

	public static AlarmEventsService provideLogger(ServiceModule module, AlarmService logSource, PacificService logSink) {
		return P9.e_2.d(module.createAlarmEventsService(logSource, logSink));
	}
}
