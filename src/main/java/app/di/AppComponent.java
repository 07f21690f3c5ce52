package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.di2.ActivityModule;

import com.midadex.midadex.application.MidadexApp;
import com.midadex.midadex.services.audio.service.MediaService;
import com.midadex.midadex.services.wear.ListenerServiceFromWear;

import org.jetbrains.annotations.NotNull;

import strings.LocalisationService;

/**
 * Root component. It exposes shared app objects and fills fields in classes that Android creates
 * itself.
 */
public interface AppComponent {
    @NotNull
    AppSubcomponentFactory createSubcomponent(@NotNull ActivityModule activityModule);

    @NotNull
    Context getContext();

    @NotNull
    LocalisationService getPlayerDependencies();

    @NotNull
    SharedPreferences getPreferences();

    /**
     * Android constructs the app and services, so their dependencies are set through these inject
     * methods instead of constructors.
     */
    void injectApp(@NotNull MidadexApp midadexApp);

    void injectListenerService(@NotNull ListenerServiceFromWear listenerService);

    void injectMediaService(@NotNull MediaService mediaService);
}
