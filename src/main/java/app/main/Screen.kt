/*
 * Lower-case constants name each root screen; Screen2 is merely an alias.
 */
package app.main

/** The root screen RootActivity shows. */
enum class Screen {
    none,
    onboarding,
    main,
    talraDor,
    paywall
}

typealias Screen2 = Screen
