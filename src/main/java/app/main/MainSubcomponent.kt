package app.main

import com.midadex.midadex.use_cases.root.RootActivity

/** Injects the root activity. */
interface MainSubcomponent {
    fun inject(activity: RootActivity)
}
