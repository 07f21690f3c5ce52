package app.main

import dagger.Module

/** The root activity's module; MainPresenter and the rest come from the activity component. */
@Module
class MainModule
