package app.di2;

import app.billing.license.LicenseMapper;
import app.prefs.Storage;
import app.profile.UserProfileService;
import dagger.internal.Factory;
import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

/**
 * Supplies LicenseMapper from Storage and UserProfileService. Resolving remoteDataSourceProvider
 * can pull in every dependency a UserProfileService needs.
 */
public final class MapperFactory2 implements Factory<LicenseMapper> {
    public final ServiceModule module;

    public final Provider<Storage> sessionProvider;

    public final Provider<UserProfileService> remoteDataSourceProvider;

    public MapperFactory2(ServiceModule module, Provider<Storage> sessionProvider, Provider<UserProfileService> remoteDataSourceProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }

    public static MapperFactory2 create(ServiceModule module, Provider<Storage> sessionProvider, Provider<UserProfileService> remoteDataSourceProvider) {
        return new MapperFactory2(module, sessionProvider, remoteDataSourceProvider);
    }

    /**
     * Proxies {@link ServiceModule#provideMapper(Storage, UserProfileService)}
     */
    public static LicenseMapper provideMapper(ServiceModule instance, Storage session, UserProfileService remoteDataSource) {
        // A null return throws NullPointerException.
        return checkNotNullFromProvides(instance.provideMapper(session, remoteDataSource));
    }

    @Override
    public LicenseMapper get() {
        // Storage is resolved first, and each get() resolves both providers again.
        return provideMapper(module, sessionProvider.get(), remoteDataSourceProvider.get());
    }
}
