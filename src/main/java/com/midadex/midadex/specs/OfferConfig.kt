/*
 * Carries an offer's display configuration, which Gson fills from the SerializedName keys, and
 * flattens it into an Android Parcel so it can pass between components. writeToParcel writes each
 * field in constructor order, and Creator.createFromParcel reads them back in exactly that order,
 * so the two must always change together. Nested values such as the expiration behavior, banner,
 * artwork, purchase container and buttons write themselves into the same parcel stream. Android
 * finds CREATOR in the companion to rebuild instances.
 */
package com.midadex.midadex.specs

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import app.model.Media
import app.model.SubtitleFormat2
import kotlinx.parcelize.parcelableCreator

data class OfferConfig(
    @field:SerializedName("offerId")
    val offerId: String,
    @field:SerializedName("expirationBehavior")
    val expirationBehavior: ExpirationBehavior,
    @field:SerializedName("presentationRules")
    val presentationRules: List<PresentationRules>?,
    @field:SerializedName("bannerData")
    val bannerData: BannerData?,
    @field:SerializedName("titleId")
    val titleId: String?,
    @field:SerializedName("subTitleFormat")
    val subTitleFormat: SubtitleFormat2,
    @field:SerializedName("descriptionId")
    val descriptionId: String?,
    @field:SerializedName("animationId")
    val animationId: String?,
    @field:SerializedName("artwork")
    val artwork: Media?,
    @field:SerializedName("loopAnimation")
    val loopAnimation: Boolean,
    @field:SerializedName("purchaseContainer")
    val purchaseContainer: PurchaseContainer?,
    @field:SerializedName("actionButtons")
    val actionButtons: List<OfferButton>,
    @field:SerializedName("contextButtons")
    val contextButtons: List<OfferButton>,
    @field:SerializedName("menuButtonTitleId")
    val menuButtonTitleId: String?,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(offerId)
        (expirationBehavior as Parcelable).writeToParcel(out, flags)
        // A nullable list is written as a presence flag (0 for absent, 1 for present), then its
        // size, then each element. For example, two rules write 1, 2, rule, rule, while null
        // writes only 0, and the reader checks that flag before it reads a size.
        if (presentationRules == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(presentationRules.size); for (x in presentationRules) { x.writeToParcel(out, flags) } }
        if (bannerData == null) out.writeInt(0) else { out.writeInt(1); bannerData.writeToParcel(out, flags) }
        // writeString accepts null directly and readString gives the null back, so the nullable id
        // strings need no separate flag.
        out.writeString(titleId)
        (subTitleFormat as Parcelable).writeToParcel(out, flags)
        out.writeString(descriptionId)
        out.writeString(animationId)
        if (artwork == null) out.writeInt(0) else { out.writeInt(1); artwork.writeToParcel(out, flags) }
        // The Boolean is stored as an Int, 1 for true and 0 for false; the reader treats any
        // nonzero value as true.
        out.writeInt(if (loopAnimation) 1 else 0)
        if (purchaseContainer == null) out.writeInt(0) else { out.writeInt(1); purchaseContainer.writeToParcel(out, flags) }
        // Non-null lists have no presence flag and start with their size, so an empty list writes
        // just 0.
        out.writeInt(actionButtons.size); for (x in actionButtons) { x.writeToParcel(out, flags) }
        out.writeInt(contextButtons.size); for (x in contextButtons) { x.writeToParcel(out, flags) }
        out.writeString(menuButtonTitleId)
    }
    /**
     * Arguments are read by position in the order writeToParcel wrote them, and one step out of
     * order shifts every later read. offerId is read with !!, so a null string there throws.
     */
    class Creator : Parcelable.Creator<OfferConfig> { override fun createFromParcel(parcel: Parcel): OfferConfig { return OfferConfig(
        parcel.readString()!!,
        parcelableCreator<ExpirationBehavior>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else { val size = parcel.readInt(); ArrayList<PresentationRules>(size).apply { repeat(size) { add(PresentationRules.CREATOR.createFromParcel(parcel)) } } },
        if (parcel.readInt() == 0) null else parcelableCreator<BannerData>().createFromParcel(parcel),
        parcel.readString(),
        SubtitleFormat2.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Media.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else PurchaseContainer.CREATOR.createFromParcel(parcel),
        run { val size = parcel.readInt(); ArrayList<OfferButton>(size).apply { repeat(size) { add(OfferButton.CREATOR.createFromParcel(parcel)) } } },
        run { val size = parcel.readInt(); ArrayList<OfferButton>(size).apply { repeat(size) { add(OfferButton.CREATOR.createFromParcel(parcel)) } } },
        parcel.readString()
    ) }; override fun newArray(size: Int): Array<out OfferConfig?> = arrayOfNulls(size) }
    /**
     * JvmField exposes CREATOR as a static field, which is the name Android's Parcel machinery
     * looks up.
     */
    companion object { @JvmField val CREATOR: Parcelable.Creator<OfferConfig> = Creator() }
}
