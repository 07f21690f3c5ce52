package app.sharing

import com.midadex.midadex.specs.DeeplinksModel
import dagger.Module

/** Wraps the sharing link for the sharing screen's component (ScreenComponent.createSharing). */
@Module
class SocialSharingHolder(val socialSharing: DeeplinksModel.Link.SocialSharing)
