/*
 * Extension functions derive status, finish date, formatted remaining time and phase info from a
 * ScenarioState. updated advances the state in place and returns the same object.
 */
@file:JvmName("ScenarioStateKt")

package com.midadex.wear_shared.data

import util.DateFormatter
import java.util.Date

private  val timeFormatter = DateFormatter()

fun ScenarioState.getActivePhaseInfo()
        = ScenarioStateFactory.getActivePhaseInfo(scenario = scenario, duration = selectedDuration, timeLeft = timeLeft)

/**
 * Checks run in order, so finished wins over starting, and starting wins over the end-sound
 * window.
 */
fun ScenarioState.getExecutionStatus() = when {
    isFinished() -> ScenarioExecutionStatus.finished
    getTimePassed() <= 0 -> ScenarioExecutionStatus.starting
    timeLeft <= ScenariosConsts.endSoundStartingTimeInSeconds -> ScenarioExecutionStatus.willFinish
    else -> ScenarioExecutionStatus.active
}

/**
 * Now is truncated to whole seconds before timeLeft seconds are added.
 */
fun ScenarioState.getFinishDate() = Date((Date().time / 1000 + timeLeft) * 1000)

fun ScenarioState.getTimeLeftString() = timeFormatter.formatDuration(timeLeft * 1000, false)

fun ScenarioState.getTimePassed() = selectedDuration - timeLeft

fun ScenarioState.isFinished() = timeLeft <= 0

fun ScenarioState.mode() = activePhaseInfo?.modeInfo?.name

fun ScenarioState.updated(withTimePassed: Long): ScenarioState {
    val updated = timeLeft - withTimePassed
    // A step that would go below zero leaves timeLeft unchanged, but the phase info is still
    // recomputed.
    if (updated >= 0) {
        timeLeft = updated
    }

    activePhaseInfo = getActivePhaseInfo()
    return this
}

val ScenarioActivePhaseInfo.timePassed get() = duration - timeLeft
