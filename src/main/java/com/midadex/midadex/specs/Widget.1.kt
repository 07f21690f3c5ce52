/*
 * Declares Widget as a Parcelable holder of nullable child specs, each typed by a spec class, with
 * parceling generated by @Parcelize from the constructor properties. MyAlbums is a singleton, and
 * LegalInfo, ActiveOfferMedia and Player are stateless open classes, so their parcel form carries
 * nothing but their type.
 */
package com.midadex.midadex.specs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Widget(
    val text: Text? = null,
    val media: Media? = null,
    val button: Button? = null,
    val toggle: Toggle? = null,
    val vStack: VStack? = null,
    val hStack: HStack? = null,
    val zStack: ZStack? = null,
    val wrapper: Wrapper? = null,
    val spacer: Spacer? = null,
    val player: Player? = null,
    val ifTrue: IfTrue? = null,
    val auth: Auth? = null,
    val legalInfo: LegalInfo? = null,
    val offeredPurchases: OfferedPurchases? = null,
    val activeOfferMedia: ActiveOfferMedia? = null,
    val modeButton: ModeButton? = null,
    val myAlbums: MyAlbums? = null,
    val hScroll: HStack? = null,
    val scenarioButton: ScenarioButton? = null,
    val indirectFragment: IndirectFragment? = null,
    val tagStack: TagStack? = null
): Parcelable {

    @Parcelize
    object MyAlbums: Parcelable

    @Parcelize
    open class LegalInfo: Parcelable

    @Parcelize
    open class ActiveOfferMedia: Parcelable

    @Parcelize
    open class Player: Parcelable
}
