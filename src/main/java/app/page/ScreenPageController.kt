package app.page

/** A backend flow's page: the onboarding ScreenController, which shows one Screen spec. */
typealias ScreenPageController = app.onboarding.ScreenController
