/*
 * Describes a screen as a recursive tree of widget nodes. Each Widget carries optional variant
 * fields, and the container variants (VStack, HStack, ZStack, Wrapper, IfTrue) hold further
 * Widgets, so a whole layout is one nested value. Every type is marked @Parcelize, so the complete
 * tree can be written to and read back from a Parcel. Code that renders the tree has to inspect
 * which variant fields are non-null.
 */
package com.midadex.midadex.specs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to null, so Widget() has no variant set at all. Nothing here requires
 * exactly one field to be non-null, so consumers decide what happens when several are set.
 * active_scenario_tags reuses the HStack type rather than having a type of its own.
 */
@Parcelize
data class Widget(
    val text: Text? = null,
    val media: Media? = null,
    val button: Button? = null,
    val toggle: Toggle? = null,
    val vstack: VStack? = null,
    val hstack: HStack? = null,
    val zstack: ZStack? = null,
    val wrapper: Wrapper? = null,
    val spacer: Spacer? = null,
    val player: Player? = null,
    val if_true: IfTrue? = null,
    val auth: Auth? = null,
    val legal: LegalInfo? = null,
    val offered_purchases: OfferedPurchases? = null,
    val active_offer_media: ActiveOfferMedia? = null,
    val mode_button: ModeButton? = null,
    val my_albums: MyAlbums? = null,
    val active_scenario_tags: HStack? = null,
    val scenario_button: ScenarioButton? = null,
    val indirect: IndirectFragment? = null,
    val tag_stack: TagStack? = null,
) : Parcelable {

    /**
     * colors and value are required. The style and sizing fields can be omitted.
     */
    @Parcelize
    data class Text(val colors: Map<String, String>,
                    val style: String? = null,
                    val min_size: Int? = null,
                    val max_lines: Int? = null,
                    val value: String): Parcelable

    @Parcelize
    data class Media(val colors: Map<String, String>,
                     val aspect_ratio: Float? = null,
                     val height: Int? = null,
                     val corner_radius: Int? = null,
                     val shadow_index: Int? = null,
                     val radius: Int? = null,
                     val progress: Boolean? = null,
                     val background: String? = null,
                     val choreo: String? = null,
                     val video: String? = null): Parcelable

    /**
     * Only text is required. The pressed_ fields sit beside the plain background and border fields
     * as their pressed-state counterparts.
     */
    @Parcelize
    data class Button(val text: String,
                      val background: String? = null,
                      val border: String? = null,
                      val pressed_background: String? = null,
                      val pressed_border: String? = null,
                      val edge_insets: EdgeInsets? = null,
                      val closes_modal: Boolean? = null,
                      val press: Press? = null) : Parcelable {


        /**
         * analytics is nullable, so a Press may carry no analytics array.
         */
        @Parcelize
        data class Press(val analytics: JsonArray?): Parcelable

    }

    @Parcelize
    data class Toggle(val image_url: String,
                      val on: Boolean,
                      val label: String? = null) : Parcelable

    /**
     * subviews keeps list order, and each entry is itself a full Widget, so stacks can nest to any
     * depth.
     */
    @Parcelize
    data class VStack(val subviews: List<Widget>,
                      val alignment: HorizontalAlignment? = null) : Parcelable

    @Parcelize
    data class HStack(val subviews: List<Widget>,
                      val alignment: VerticalAlignment? = null) : Parcelable

    /**
     * Uses content rather than subviews, and takes separate horizontal and vertical alignments,
     * either of which may be null.
     */
    @Parcelize
    data class ZStack(
        val content: List<Widget>,
        val horizontalAlignment: HorizontalAlignment? = null,
        val verticalAlignment: VerticalAlignment? = null
    ) : Parcelable

    /**
     * Wraps exactly one child Widget, with optional width, height and background.
     */
    @Parcelize
    data class Wrapper(val content: Widget,
                       val width: Int? = null,
                       val height: Int? = null,
                       val apply_background: String? = null) : Parcelable

    @Parcelize
    data class Spacer(val height: Int) : Parcelable

    /**
     * Has no properties, so a non-null value marks this variant by its presence alone; the same
     * holds for Auth, LegalInfo, OfferedPurchases and ActiveOfferMedia.
     */
    @Parcelize
    open class Player : Parcelable

    /**
     * Both branches are required, so a Widget exists for either outcome of key.
     */
    @Parcelize
    data class IfTrue(val key: String,
                      val then: Widget,
                      val otherwise: Widget) : Parcelable

    @Parcelize
    class Auth : Parcelable

    @Parcelize
    open class LegalInfo : Parcelable

    @Parcelize
    class OfferedPurchases : Parcelable

    @Parcelize
    open class ActiveOfferMedia: Parcelable

    @Parcelize
    data class ModeButton(val dot_color: String? = null,
                          val paddings: EdgeInsets,
                          val link: String,
                          val action: ModeButtonAction) : Parcelable {
        /**
         * Lists the fixed set of actions a ModeButton can take.
         */
        enum class ModeButtonAction {
            EXIT_MODAL,
            OPEN_SIMPLE_MODE,
            OPEN_COMPLEX_MODE,
            MANAGE_ALBUM,
            ADD_TRACK_TO_PLAYLIST
        }
    }

    /**
     * Declared as an object, so every MyAlbums reference is the same single instance.
     */
    @Parcelize
    object MyAlbums: Parcelable

    @Parcelize
    data class ScenarioButton(val id: String) : Parcelable

    @Parcelize
    data class IndirectFragment(val active: Int, val values: List<String>) : Parcelable

    @Parcelize
    data class TagStack(val active: Int,
                        val values: List<String>,
                        val horizontal_alignment: HorizontalAlignment? = null,
                        val vertical_alignment: VerticalAlignment? = null) : Parcelable

    /**
     * The constants are lowercase, and VerticalAlignment below follows the same naming.
     */
    enum class HorizontalAlignment {
        leading, center, trailing
    }

    enum class VerticalAlignment {
        top, center, bottom
    }
}
