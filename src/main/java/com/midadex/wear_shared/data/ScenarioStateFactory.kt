/*
 * Builds ScenarioState values and finds a scenario's active phase from its duration and remaining
 * time, scaling each phase's relative start fraction back to the duration's units. modeInfo maps a
 * highness value onto equal bands, one per mode.
 */
package com.midadex.wear_shared.data

import com.midadex.midadex.specs.Scenario
import kotlin.math.max
import kotlin.math.min

object ScenarioStateFactory {
    fun create(
        scenario: Scenario,
        scenarioTitle: String,
        selectedDuration: Long,
        timeLeftOverride: Long? = null): ScenarioState {
        return ScenarioState(
        scenario = scenario,
            scenarioTitle = scenarioTitle,
            selectedDuration = selectedDuration,
            timeLeft = timeLeftOverride ?: selectedDuration,
            activePhaseInfo = getActivePhaseInfo(scenario, selectedDuration, selectedDuration))
    }

    fun getActivePhaseInfo(scenario: Scenario, duration: Long, timeLeft: Long): ScenarioActivePhaseInfo? {
        if (scenario.phases.isEmpty()) { return null; }

        // Relative position within the scenario, clamped to 0..1
        val realtime = 1 - min(1.0, max(1 / duration.toDouble() * timeLeft, 0.0));

        // The first phase starting after the elapsed fraction is the next phase, and the one
        // before it is current. For example, with starts 0, 0.5 and 1.0, duration 100 and timeLeft
        // 70, elapsed is 0.3, so next is 1 and current is 0.
        val currentPhaseIndex = scenario.phases.indexOfFirst { p ->
            p.relativeStartTime > realtime
        }

        // If no phase starts later, the last phase acts as next; a next index of 0 makes current
        // and next the same phase, with zero length.
        val nextPhaseIndex = currentPhaseIndex.takeIf { p -> p != -1 } ?: scenario.phases.lastIndex
        val currentPhaseOrdinal = max(nextPhaseIndex - 1, 0)

        val currentPhaseModel = scenario.phases[currentPhaseOrdinal];
        val nextPhaseModel = scenario.phases[nextPhaseIndex];

        val currentPhaseStartUnix = currentPhaseModel.relativeStartTime * duration;
        val currentPhaseFinishUnix = nextPhaseModel.relativeStartTime * duration;

        val currentPhaseTimeLeft = currentPhaseFinishUnix - currentPhaseStartUnix;
        // In the example, phase length is 50 and passed time is 100 - 0 - 70 = 30, so 20 is left.
        val phaseTimePassed = duration - currentPhaseStartUnix - timeLeft;

        val activeModeInfo = ScenarioModeInfo(
            name = MusicMode.valueOf(currentPhaseModel.modeId),
            intensity = currentPhaseModel.intensity)

        return ScenarioActivePhaseInfo(
            index = currentPhaseOrdinal,
            modeInfo = activeModeInfo,
            duration = currentPhaseTimeLeft.toLong(),
            timeLeft = (currentPhaseTimeLeft - phaseTimePassed).toLong())
    }

    /**
     * Picks the band highness falls in and returns the remainder inside that band as intensity.
     * With max 10 and five modes, the width is 2, so h 5.5 gives index 2 and intensity 1.5.
     */
    fun modeInfo(
        highness: Double,
        maxHighness: Double = ScenariosConsts.maxHighness,
        availableModeNames: List<MusicMode> = ScenariosConsts.availableModeNames): ScenarioModeInfo {
        val h = min(max(highness, 0.0), maxHighness)
        val width = maxHighness / availableModeNames.size
        val lastIdx = availableModeNames.size - 1
        val index = h.div(width).toInt()
        // At h equal to maxHighness the index equals size, so it is clamped to the last mode, and
        // intensity becomes 1.0.
        val adjustedIndex = min(max(index, 0), lastIdx)
        val name = availableModeNames[adjustedIndex]
        val modeIntensity = if (h >= maxHighness) 1.0 else h % width
        return ScenarioModeInfo(name = name, intensity = modeIntensity)
    }
}
