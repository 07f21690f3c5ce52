/*
 * Injects TutorialController, with TutorialItemHolder serving as the subcomponent's module.
 */
package app.mode

import dagger.Subcomponent

/** The tutorial card's component (ScreenComponent.createTutorial). */
@Subcomponent(modules = [TutorialItemHolder::class])
interface TutorialComponent {
    fun inject(controller: TutorialController)
}
