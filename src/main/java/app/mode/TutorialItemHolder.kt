/*
 * Dagger module carrying the TutorialItem that TutorialController passes to createTutorial.
 */
package app.mode

import dagger.Module

@Module
class TutorialItemHolder(val tutorialItem: TutorialItem)
