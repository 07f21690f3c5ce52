package app.di2;

import app.content.AbTestService;
import app.promo.PriceProvider;

/**
 * Supplies a PriceProvider from ServiceModule.createPriceProvider. Its only input is the
 * AbTestService that RepositoryFactory3 produces.
 */
public final class ReportFactory implements P9.c_2<PriceProvider> {

	public final ServiceModule module;

	public final za.a_2<AbTestService> reportSource;

	public ReportFactory(ServiceModule module, za.a_2<AbTestService> reportSource) {
		this.module = module;
		this.reportSource = reportSource;
	}

	@Override
	public PriceProvider get() {
		return provideReport(module, reportSource.get());
	}

	public static ReportFactory create(ServiceModule module, za.a_2<AbTestService> reportSource) {
		return new ReportFactory(module, reportSource);
	}

	public static PriceProvider provideReport(ServiceModule module, AbTestService reportSource) {
		return P9.e_2.d(module.createPriceProvider(reportSource));
	}
}
