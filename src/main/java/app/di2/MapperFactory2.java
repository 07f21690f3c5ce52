/*
 * Builds a ReviewService from a Storage and a UserProfileService via
 * ServiceModule.provideAccountService. UserProfileService is the type RemoteDataSourceFactory
 * produces.
 */
package app.di2;

import app.billing.license.ReviewService;
import app.prefs.Storage;
import app.profile.UserProfileService;
import dagger.internal.Factory;
import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

/**
 * Supplies ReviewService from Storage and UserProfileService. Resolving remoteDataSourceProvider
 * can pull in every dependency a UserProfileService needs.
 */
public final class MapperFactory2 implements Factory<ReviewService> {
    public final ServiceModule module;

    /**
     * Supplies the Storage, the first module argument.
     */
    public final Provider<Storage> sessionProvider;

    /**
     * Supplies the UserProfileService, the second module argument.
     */
    public final Provider<UserProfileService> remoteDataSourceProvider;

    public MapperFactory2(ServiceModule module, Provider<Storage> sessionProvider, Provider<UserProfileService> remoteDataSourceProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }

    public static MapperFactory2 create(ServiceModule module, Provider<Storage> sessionProvider, Provider<UserProfileService> remoteDataSourceProvider) {
        // Equivalent to the constructor.
        return new MapperFactory2(module, sessionProvider, remoteDataSourceProvider);
    }

    /**
     * Proxies {@link ServiceModule#provideAccountService(Storage, UserProfileService)}
     */
    public static ReviewService provideMapper(ServiceModule instance, Storage session, UserProfileService remoteDataSource) {
        // A null ReviewService becomes a NullPointerException.
        return checkNotNullFromProvides(instance.provideAccountService(session, remoteDataSource));
    }

    @Override
    public ReviewService get() {
        // Storage is resolved first and then the UserProfileService; if the first throws, the
        // second is never requested.
        return provideMapper(module, sessionProvider.get(), remoteDataSourceProvider.get());
    }
}
