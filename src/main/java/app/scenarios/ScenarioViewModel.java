/*
 * Reactive view-model contract for scenarios: it gives streams of the scenario list, the current
 * scenario state and the destination, plus a PublishSubject for playback events. Being a
 * Disposable, it is released through dispose.
 */
package app.scenarios;

import io.reactivex.rxjava3.core.Observable;

import com.midadex.midadex.specs.Scenario;
import com.midadex.wear_shared.data.ScenarioState;

import util.Optional;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ScenarioViewModel extends io.reactivex.rxjava3.disposables.Disposable {

    @NotNull
    io.reactivex.rxjava3.subjects.PublishSubject<PlaybackState> events();

    @NotNull
    Observable<ScenariosConfiguration> observeDestination();

    @NotNull
    Observable<Optional<ScenarioState>> observeScenarioState();

    @NotNull
    Observable<List<Scenario>> observeScenarios();

    /** The names other callers use for the streams above. */
    @NotNull
    default Observable<Optional<ScenarioState>> scenarioState() {
        // Simply returns observeScenarioState, so it behaves exactly as that stream does.
        return observeScenarioState();
    }

    /**
     * A second alias of the same scenario-state stream.
     */
    @NotNull
    default Observable<Optional<ScenarioState>> getCurrentState() {
        return observeScenarioState();
    }

    /**
     * Returns the same subject as events; as with any PublishSubject, subscribers get only the
     * items emitted after they subscribe.
     */
    @NotNull
    default io.reactivex.rxjava3.subjects.PublishSubject<PlaybackState> commands() {
        return events();
    }
}
