package app.scenarios;

import Y9.k_2;

import com.midadex.midadex.specs.Scenario;
import com.midadex.wear_shared.data.ScenarioState;

import util.Optional;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Scenario state arrives wrapped in Optional, so absence is an emitted value, not a null.
 */
public interface ScenarioViewModel extends ca.b_2 {

    @NotNull
    ya.b_2<PlaybackState> events();

    @NotNull
    k_2<ScenariosConfiguration> observeDestination();

    @NotNull
    k_2<Optional<ScenarioState>> observeScenarioState();

    @NotNull
    k_2<List<Scenario>> observeScenarios();
}
