/*
 * Two values, compared by identity: ordinal 0 is default_ and 1 is scenarios.
 */
package app.home2

/**
 * The sections of the main menu (MainMenuView, ScenariosController; home.HomePresenter calls it
 * HomeSection): the default view, or the scenarios list.
 */
enum class PacificService {
    default_,
    scenarios
}
