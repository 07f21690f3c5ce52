/*
 * Builds a PriceProvider by reading the AbTestService provider on each get() and passing the
 * result to ServiceModule.providePromoConfig through the static provideReport, which lets no null
 * through.
 */
package app.di2;

import app.content.AbTestService;
import app.promo.PriceProvider;

/**
 * Supplies a PriceProvider from ServiceModule.providePromoConfig. Its only input is the
 * AbTestService that RepositoryFactory3 produces.
 */
public final class ReportFactory implements dagger.internal.Factory<PriceProvider> {

	public final ServiceModule module;

	public final javax.inject.Provider<AbTestService> reportSource;

	public ReportFactory(ServiceModule module, javax.inject.Provider<AbTestService> reportSource) {
		this.module = module;
		this.reportSource = reportSource;
	}

	@Override
	public PriceProvider get() {
		return provideReport(module, reportSource.get());
	}

	public static ReportFactory create(ServiceModule module, javax.inject.Provider<AbTestService> reportSource) {
		return new ReportFactory(module, reportSource);
	}

	public static PriceProvider provideReport(ServiceModule module, AbTestService reportSource) {
		// Nothing is cached here, so whether repeated get() calls share a PriceProvider depends on
		// the module and on the reportSource provider.
		return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePromoConfig(reportSource));
	}
}
