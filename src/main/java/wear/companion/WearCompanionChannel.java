package wear.companion;

import Y9.k_2;

import com.midadex.wear_shared.data.CompanionMessage;
import com.midadex.wear_shared.data.MusicMode;
import com.midadex.wear_shared.data.SensorData;

import org.jetbrains.annotations.NotNull;

public interface WearCompanionChannel extends ca.b_2 {

    @NotNull
    k_2<WearAction> getCommands();

    @NotNull
    k_2<MusicMode> getMusicMode();

    @NotNull
    k_2<SensorData> getSensorData();

    /**
     * Takes any number of messages, including none; the array is declared not-null.
     */
    void sendData(@NotNull CompanionMessage... vararg);
}
