/*
 * True only if every trigger condition passes evaluateConditionDefault; a null or empty condition
 * list gives true, and the Long is ignored.
 */
package app.onboarding

import com.midadex.midadex.specs.ActionTrigger
import com.midadex.midadex.specs.Condition

class TriggerConditionsCheck(
  private val trigger: ActionTrigger,
  private val viewModel: OffersViewModel
) : (Long) -> Boolean {
  override operator fun invoke(it: Long): Boolean {
    return trigger.conditions.orEmpty().all { condition: Condition -> viewModel.evaluateConditionDefault(condition) }
  }
}
