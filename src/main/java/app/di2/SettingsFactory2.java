/*
 * Supplies a ScreenInputs from AppModule.provideAppCallbacksService, which takes no arguments;
 * each get() calls it again, and a null result throws NullPointerException.
 */
package app.di2;

import app.ui.flow.ScreenInputs;

public final class SettingsFactory2 implements dagger.internal.Factory<ScreenInputs> {

	public final AppModule module;

	public SettingsFactory2(AppModule module) {
		this.module = module;
	}

	@Override
	public ScreenInputs get() {
		return provideSettings(module);
	}

	public static SettingsFactory2 create(AppModule module) {
		return new SettingsFactory2(module);
	}

	public static ScreenInputs provideSettings(AppModule module) {
		return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAppCallbacksService());
	}

}
