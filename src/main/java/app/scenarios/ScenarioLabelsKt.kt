/*
 * Picks a running scenario's label from elapsed time: just started, finished, or the remaining
 * time.
 */
package app.scenarios

import app.presenter.StringResolver
import app.resources.StringKeys
import com.midadex.wear_shared.data.ScenarioState
import com.midadex.wear_shared.data.getTimeLeftString
import com.midadex.wear_shared.data.getTimePassed

fun ScenarioState.labelFor(stringResolver: StringResolver): String =
    when {
        // Checked first, so if selectedDuration is 2 or less, elapsed 2 still reads as just
        // started rather than finished.
        getTimePassed() <= 2 -> stringResolver.getString(StringKeys.scenarioJustStarted)
        getTimePassed() >= selectedDuration -> stringResolver.getString(StringKeys.scenarioFinished)
        else -> getTimeLeftString()
    }
