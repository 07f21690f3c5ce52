/*
 * Flattens every flow's fragments in input order, treating a null fragment list as empty and
 * dropping fragments whose content is null.
 */
package app.onboarding

import com.midadex.midadex.specs.Flows
import com.midadex.midadex.specs.Fragment

object FragmentCollector : (List<Flows>) -> List<Fragment> {
  override operator fun invoke(it: List<Flows>): List<Fragment> {
    return it.flatMap { it.fragments.orEmpty().filter { it.content != null } }
  }
}
