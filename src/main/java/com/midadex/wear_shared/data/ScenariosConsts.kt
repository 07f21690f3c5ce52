package com.midadex.wear_shared.data

object ScenariosConsts {
    /** Highness runs from 0 to this value, split into one equal band per mode. */
    const val maxHighness = 3.0

    /** The modes a scenario moves through, from the lowest band to the highest. */
    val availableModeNames = listOf(MusicMode.sleep, MusicMode.relax, MusicMode.focus)

    /** Seconds before the end at which a scenario counts as about to finish. */
    const val endSoundStartingTimeInSeconds = 60L

    /** Seconds between two scenario state updates while playing. */
    const val defaultUpdateRate = 1L

    /** Seconds a scenario runs when no duration was chosen or stored. */
    const val defaultScenarioDuration = 30L * 60
}
