package app.mode

/**
 * Wraps the item for the tutorial component built in TutorialController.inject.
 */
class TutorialItemHolder(val tutorialItem: TutorialItem)
