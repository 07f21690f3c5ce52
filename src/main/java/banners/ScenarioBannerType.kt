/*
 * Binds each ScenarioBanner to the info_row layout: the title is a localized string looked up by
 * the banner's key, the subtitle is the banner text, and the icon is loaded from its URL. The view
 * holder builds its binding once, when RecyclerView creates it, and bindItem reuses that binding
 * on every rebind.
 */
package banners

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.recycler.BaseItemConfigurator
import app.ui.binding.InfoRowBinding
import app.util.getLocalizedString
import app.util.loadImage
import com.midadex.midadex.R

/** Draws a ScenarioBanner as an info row: icon, title, text; a tap on them runs the banner's action. */
class ScenarioBannerType : BaseItemConfigurator<ScenarioBanner, ScenarioBannerType.BannerViewHolder>() {

    override val layoutId: Int
        get() = R.layout.info_row

    override fun bindItem(item: ScenarioBanner, viewHolder: BannerViewHolder, context: Context) {
        // bannerKey is a string key, not literal text; the localized lookup turns it into the
        // shown title.
        viewHolder.binding.titleText.text = context.getLocalizedString(item.bannerKey)
        viewHolder.binding.subtitleText.text = item.text
        viewHolder.binding.iconImage.loadImage(item.iconUrl)
        // On the row's views: ItemAdapter puts its own (here empty) click handler on the row itself.
        with(viewHolder.binding) { listOf(iconImage, titleText, subtitleText).forEach { it.setOnClickListener { item.onClick() } } }
    }

    override fun newViewHolder(itemView: View): BannerViewHolder = BannerViewHolder(itemView)

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = InfoRowBinding.bind(itemView)
    }
}
