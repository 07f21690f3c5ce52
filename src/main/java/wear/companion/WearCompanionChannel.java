/*
 * Link to a companion wear device: it exposes streams of WearAction commands, MusicMode values and
 * SensorData readings, and sends CompanionMessage values out through sendData. Being a Disposable,
 * it can be disposed by its owner.
 */
package wear.companion;

import io.reactivex.rxjava3.core.Observable;

import com.midadex.wear_shared.data.CompanionMessage;
import com.midadex.wear_shared.data.MusicMode;
import com.midadex.wear_shared.data.SensorData;

import org.jetbrains.annotations.NotNull;

public interface WearCompanionChannel extends io.reactivex.rxjava3.disposables.Disposable {

    @NotNull
    Observable<WearAction> getCommands();

    @NotNull
    Observable<MusicMode> getMusicMode();

    @NotNull
    Observable<SensorData> getSensorData();

    /**
     * Varargs, so one call may pass zero or more messages.
     */
    void sendData(@NotNull CompanionMessage... vararg);
}
