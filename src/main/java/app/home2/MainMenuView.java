package app.home2;

import app.presenter.BaseView;

import app.album.Album;

import Y9.k_2;

import app.model.FreemiumConfig;

import com.midadex.midadex.specs.MenuItems;
import com.midadex.midadex.specs.Scenario;

import app.banner.ScenarioBanner;

import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * observe* methods are streams of user input for the presenter. The remaining methods are commands
 * the presenter issues back to the view.
 */
public interface MainMenuView extends BaseView {
    @NotNull
    k_2<Album> observeActions();

    @NotNull
    k_2<Unit> observeBackClicks();

    @NotNull
    k_2<Album> observeItemClicks();

    @NotNull
    k_2<MainMenuEntry> observeMenuSelection();

    @NotNull
    k_2<PacificService> observeNavigation();

    @NotNull
    k_2<Scenario> observeScenarioSelected();

    @NotNull
    k_2<String> observeSearchQuery();

    @NotNull
    k_2<Album> observeSelection();

    @NotNull
    k_2<Unit> onCatalogClicks();

    void openMenu(@NotNull MenuItems menu);

    void selectItem(@NotNull PacificService item);

    /**
     * Toggles a single navigation item, leaving the others untouched.
     */
    void setItemEnabled(@NotNull PacificService item, boolean enabled);

    void setRemindersEnabled(boolean enabled);

    void setScenariosVisible(boolean visible);

    void setSyncing(boolean syncing);

    void setTimerEnabled(boolean enabled);

    void showError(@NotNull String error);

    void showItem(@NotNull Album item);

    void showItems(@NotNull List<? extends Album> items, FreemiumConfig config);

    void showMessage(@NotNull String message);

    void showPlaylist(@NotNull List<ScenarioBanner> playlist);

    void showScenarios(@NotNull List<Scenario> scenarios);

    void showSubtitle(@NotNull String subtitle);

    void showTitle(@NotNull String title);
}
