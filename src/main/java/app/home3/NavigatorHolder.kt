package app.home3

/**
 * Passes this controller as the MainNavigator when homeComponent is created.
 */
class NavigatorHolder(val navigator: MainNavigator)
