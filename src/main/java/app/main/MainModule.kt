package app.main

/** The root activity's module; MainPresenter and the rest come from the activity component. */
class MainModule
