/*
 * Reports whether every condition of an IfTrue widget holds, with each one evaluated by the
 * presenter under the given context overrides; null conditions become an empty list, so the result
 * is true.
 */
package app.onboarding

import com.midadex.midadex.specs.Condition
import com.midadex.midadex.specs.Widget

class ConditionsMetCheck(
	private val ifTrue: Widget.IfTrue,
	private val screenController: ScreenController,
	private val overrides: List<Widget.IndirectFragment.ContextOverrides>,
) : (Unit) -> Boolean {
	override operator fun invoke(it: Unit) =
		(ifTrue.conditions ?: emptyList<Condition>()).all {
			screenController.presenter.evaluateCondition(it, overrides)
		}
}
