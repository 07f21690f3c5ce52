/*
 * Supplies an ActivityProvider from AppModule.provideActivityProvider, a no-argument module method
 * that is called anew on each get(); a null result becomes a NullPointerException.
 */
package app.di2;

import app.maintenance.ActivityProvider;

public final class StoreFactory2 implements dagger.internal.Factory<ActivityProvider> {

	public final AppModule module;

	public StoreFactory2(AppModule module) {
		this.module = module;
	}

	@Override
	public ActivityProvider get() {
		return provideStore(module);
	}

	public static StoreFactory2 create(AppModule module) {
		return new StoreFactory2(module);
	}

	public static ActivityProvider provideStore(AppModule module) {
		return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideActivityProvider());
	}

}
