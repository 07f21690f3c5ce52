/*
 * The header's view contract: the presenter pushes tabs, sections, the album chip and the menu
 * into it, and subscribes to the Observables of section, back and menu clicks it exposes.
 */
package app.dashboard

import app.album.Album
import app.presenter.BaseView
import com.midadex.midadex.specs.MenuItems
import com.midadex.midadex.specs.Section
import io.reactivex.rxjava3.core.Observable

/**
 * The home header: section tabs, the current album chip and the "more" menu.
 */
interface HomeView : BaseView {
    fun setSelectedTab(index: Int)
    fun showSections(sections: List<Section>)
    fun clearSections()
    fun showCurrentAlbum(album: Album, animate: Boolean)
    fun hideCurrentAlbum()
    fun openFlow(flowId: String)
    fun bindMenu(menuItems: MenuItems)
    fun getMenuSelections(): Observable<String>
    fun getBackClicks(): Observable<Unit>
    fun getSectionClicks(): Observable<Section>
}
