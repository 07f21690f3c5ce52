/*
 * Contract for the main menu screen. The observe and on methods expose the user's actions as
 * Observable streams: clicks, back presses, menu and scenario selection, navigation and search
 * text. The void methods let the caller push state back into the screen, such as titles, item
 * lists, scenarios, enabled flags, the syncing state and error or info messages. BaseView supplies
 * the members shared with the app's other views.
 */
package app.home2;

import app.presenter.BaseView;

import app.album.Album;

import io.reactivex.rxjava3.core.Observable;

import app.model.FreemiumConfig;

import com.midadex.midadex.specs.MenuItems;
import com.midadex.midadex.specs.Scenario;

import banners.ScenarioBanner;

import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface MainMenuView extends BaseView {
    @NotNull
    Observable<Album> observeActions();

    @NotNull
    Observable<Unit> observeBackClicks();

    @NotNull
    Observable<Album> observeItemClicks();

    @NotNull
    Observable<MainMenuEntry> observeMenuSelection();

    @NotNull
    Observable<PacificService> observeNavigation();

    @NotNull
    Observable<Scenario> observeScenarioSelected();

    /**
     * Emits the search text as the user enters it.
     */
    @NotNull
    Observable<String> observeSearchQuery();

    @NotNull
    Observable<Album> observeSelection();

    @NotNull
    Observable<Unit> onCatalogClicks();

    void openMenu(@NotNull MenuItems menu);

    /**
     * PacificService is also the item type that observeNavigation emits, so a navigation event can
     * be echoed back here as the selected item.
     */
    void selectItem(@NotNull PacificService item);

    void setItemEnabled(@NotNull PacificService item, boolean enabled);

    void setRemindersEnabled(boolean enabled);

    void setScenariosVisible(boolean visible);

    void setSyncing(boolean syncing);

    void setTimerEnabled(boolean enabled);

    void showError(@NotNull String error);

    void showItem(@NotNull Album item);

    /**
     * Unlike items, config carries no NotNull annotation.
     */
    void showItems(@NotNull List<? extends Album> items, FreemiumConfig config);

    void showMessage(@NotNull String message);

    void showPlaylist(@NotNull List<ScenarioBanner> playlist);

    void showScenarios(@NotNull List<Scenario> scenarios);

    void showSubtitle(@NotNull String subtitle);

    void showTitle(@NotNull String title);
}
