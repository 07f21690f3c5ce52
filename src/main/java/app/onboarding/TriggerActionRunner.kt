/*
 * Runs every action of the trigger, in list order, through runActionWithDefaults; the Long
 * argument is not used.
 */
package app.onboarding

import com.midadex.midadex.specs.ActionTrigger

class TriggerActionRunner(private val trigger: ActionTrigger, private val viewModel: OffersViewModel) : (Long) -> Unit {
  override operator fun invoke(it: Long) {
    trigger.actions.forEach { viewModel.runActionWithDefaults(it) }
  }
}
