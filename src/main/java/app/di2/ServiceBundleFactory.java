package app.di2;

import android.content.Context;
import app.model.FreemiumService;
import app.prefs.Storage;
import app.content.AbTestService;
import app.profile.UserProfileService;

/**
 * Builds a FreemiumService from coreModule and four providers. The field names do not follow the
 * types: configProvider supplies Storage, keyProvider the AbTestService and tokenProvider the
 * UserProfileService.
 */
public final class ServiceBundleFactory implements P9.c_2<FreemiumService> {
    public final ServiceModule coreModule;
    public final za.a_2<Context> contextProvider;
    public final za.a_2<Storage> configProvider;
    public final za.a_2<AbTestService> keyProvider;
    public final za.a_2<UserProfileService> tokenProvider;

    public ServiceBundleFactory(ServiceModule coreModule, za.a_2<Context> contextProvider, za.a_2<Storage> configProvider,
            za.a_2<AbTestService> keyProvider, za.a_2<UserProfileService> tokenProvider) {
        this.coreModule = coreModule;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.keyProvider = keyProvider;
        this.tokenProvider = tokenProvider;
    }

    public static ServiceBundleFactory create(ServiceModule coreModule, za.a_2<Context> contextProvider,
            za.a_2<Storage> configProvider, za.a_2<AbTestService> keyProvider, za.a_2<UserProfileService> tokenProvider) {
        return new ServiceBundleFactory(coreModule, contextProvider, configProvider, keyProvider, tokenProvider);
    }

    /**
     * Static, so a caller that already holds the four instances can skip the providers. The
     * module's result passes through P9.e_2.d before it is returned.
     */
    public static FreemiumService provideServiceBundle(ServiceModule coreModule, Context context, Storage storage,
            AbTestService abTestService, UserProfileService userProfileService) {
        return P9.e_2.d(coreModule.serviceBundle(context, storage, abTestService, userProfileService));
    }

    @Override // za.a_2
    public FreemiumService get() {
        // Reads every provider on each call and keeps nothing, so whether instances repeat is
        // decided by the providers and the module.
        return provideServiceBundle(coreModule, contextProvider.get(), configProvider.get(), keyProvider.get(), tokenProvider.get());
    }
}
