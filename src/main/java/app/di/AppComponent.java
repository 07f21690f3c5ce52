/*
 * Declares the root Dagger graph, built from seven modules and marked with the singleton and two
 * custom scopes, so bindings with any of those scopes live as long as this component. It hands out
 * a few app-wide objects directly and fills the injected fields of the application and two
 * services. Activity-level graphs come from createSubcomponent, which needs an ActivityModule
 * instance for each call.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.di2.ActivityModule;
import app.di2.AnalyticsModule;
import app.di2.AnalyticsScope;
import app.di2.AppModule;
import app.di2.NetworkModule;
import app.di2.PacificModule;
import app.di2.PacificScope;
import app.di2.ServiceModule;
import app.di2.ServiceProviderModule;
import dagger.Component;
import javax.inject.Singleton;
import wear.WearConnectionModule;

import com.midadex.midadex.application.MidadexApp;
import com.midadex.midadex.services.audio.service.MediaService;
import com.midadex.midadex.services.wear.ListenerServiceFromWear;

import org.jetbrains.annotations.NotNull;

import strings.LocalisationService;

@Singleton
@AnalyticsScope
@PacificScope
@Component(modules = {AppModule.class, ServiceModule.class, ServiceProviderModule.class, NetworkModule.class,
        AnalyticsModule.class, PacificModule.class, WearConnectionModule.class})
public interface AppComponent {
    // Each call builds a separate activity-scoped child graph that can resolve every binding of
    // this component.
    @NotNull
    AppSubcomponentFactory createSubcomponent(@NotNull ActivityModule activityModule);

    @NotNull
    Context getContext();

    @NotNull
    LocalisationService getPlayerDependencies();

    @NotNull
    SharedPreferences getPreferences();

    // Members-injection methods fill the @Inject fields of objects Android creates itself, so they
    // must run before those fields are read.
    void injectApp(@NotNull MidadexApp midadexApp);

    void injectListenerService(@NotNull ListenerServiceFromWear listenerService);

    void injectMediaService(@NotNull MediaService mediaService);
}
