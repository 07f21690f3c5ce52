/*
 * Injects HighlightsController, using the mapper module instance the parent passes in.
 */
package app.highlights

import dagger.Subcomponent

/** The highlights screen ([HighlightsController]); made by the parent's plus(HighlightMapperFactory). */
@Subcomponent(modules = [HighlightMapperFactory::class])
interface HighlightsComponent {
    fun inject(controller: HighlightsController)
}
