/*
 * Calling inject fills SubscriptionController's injected fields from the PlaybackArgs module.
 */
package subscription

import dagger.Subcomponent

/** The subscription plans page ([SubscriptionController]); made by the paywall's createPlayback(). */
@Subcomponent(modules = [PlaybackArgs::class])
interface PlaybackComponent {
    fun inject(controller: SubscriptionController)
}
