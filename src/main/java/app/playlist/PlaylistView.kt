/*
 * Contract for the music catalog screen: the presenter sends sections and items down to the view,
 * and reads tab clicks and the chosen section from its two streams.
 */
package app.playlist

import app.catalog.SectionsData
import app.presenter.BaseView
import app.recycler.Item
import io.reactivex.rxjava3.core.Observable

/**
 * The music catalog: section tabs and the album cards of the selected section.
 */
interface PlaylistView : BaseView {
    fun showSections(sections: List<SectionsData>)
    fun showItems(items: List<Item>)
    fun scrollToStart()
    fun moveShadow(i: Int)
    fun getTabClicks(): Observable<Unit>
    fun getSectionSubject(): Observable<SectionsData>
}
