/*
 * Built on MainModule, this subcomponent fills RootActivity's injected members.
 */
package app.main

import com.midadex.midadex.use_cases.root.RootActivity
import dagger.Subcomponent

/** Injects the root activity. */
@Subcomponent(modules = [MainModule::class])
interface MainSubcomponent {
    fun inject(activity: RootActivity)
}
