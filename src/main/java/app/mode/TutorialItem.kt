/*
 * Describes one tutorial screen and its buttons; every class here is Serializable, so a whole item
 * can be put in a Bundle.
 */
package app.mode

import androidx.annotation.DrawableRes
import app.deeplink.DeepLink
import java.io.Serializable

/**
 * Every field has a default, so TutorialItem() is an empty item with a 54 dp image size and no
 * buttons.
 */
data class TutorialItem(
    val title: String = "",
    val description: String = "",
    val imageUrl: String? = null,
    @DrawableRes val imageRes: Int? = null,
    val imageFixedSizeDp: Int? = 54,
    val buttons: List<TutorialButton> = listOf()
) : Serializable {
    data class TutorialButton(
        val title: String,
        val action: ButtonAction,
        val primary: Boolean = false
    ) : Serializable {

        /**
         * Each subtype implements Serializable itself, since the sealed base does not.
         */
        sealed class ButtonAction {
            data class Deeplink(val url: String) : ButtonAction(), Serializable

            data class DeleteAlbumAction(val modeId: String) : ButtonAction(), Serializable
            data class Link(val linkType: DeepLink) : ButtonAction(), Serializable

            data class CancelLoadingAlbum(var modeId: String) : ButtonAction(), Serializable

            object NoneAction : ButtonAction(), Serializable
            object DismissAction : ButtonAction(), Serializable
        }
    }
}
