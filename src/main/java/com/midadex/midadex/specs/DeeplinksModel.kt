/*
 * Turns a JSON string into a typed list of in-app links. DeeplinksModel.toModel parses the text,
 * Deeplinks.toModel walks the "links" array, and Link.toModel picks one subtype per element by
 * which key it contains, then hands the value to that subtype's own toModel. SharingMedia and
 * SharingSuccessAction use the same key dispatch for the nested parts of a social-sharing link.
 * Missing or unrecognized objects become the Null singletons rather than Kotlin null, so every
 * nested media and success-action field gets a non-null value. AudioAdjustConfig alone also
 * implements Parcelable.
 */
package com.midadex.midadex.specs

import app.util.mapJsonObjects
import app.util.nullIfEmpty
import app.util.toStringList
import logging.Logger
import com.google.gson.Gson
import android.os.Parcel
import android.os.Parcelable
import com.midadex.wear_shared.specs.MediaSource
import java.io.Serializable
import org.json.JSONObject

object DeeplinksModel {

    /**
     * Any exception thrown during the nested parsing is logged and turns the whole result into
     * null. This covers a JSONException from malformed text and a Gson error in AudioAdjustConfig,
     * so one bad link discards every link.
     */
    fun toModel(model: String): Deeplinks? = try {
        Deeplinks.toModel(JSONObject(model))
    } catch (e: Exception) {
        Logger.logException(e)
        null
    }

    /**
     * Wraps the parsed links. Because it is Serializable, it can be put into Bundles and Intent
     * extras.
     */
    data class Deeplinks(
            val links: List<Link>

    ) : Serializable {

        companion object {
            /**
             * Returns null for null json. Otherwise each element of the "links" array goes through
             * mapJsonObjects into Link.toModel, so an unrecognized element comes back as Link.Null
             * rather than null.
             */
            fun toModel(json: JSONObject?): Deeplinks? {
                return json?.let {
                    Deeplinks(
                            links = json.optJSONArray("links").mapJsonObjects { Link.toModel(it) },
                    )
                }
            }
        }
    }

    /**
     * A sealed set of link kinds, so a when over a Link can be exhaustive. Data subtypes carry a
     * payload; object subtypes are payload-free singletons compared by identity.
     */
    sealed class Link {

        companion object {
            /**
             * Branches are tested top to bottom and the first key present wins, so an object
             * holding both "flowScreen" and "webUrl" becomes a FlowScreen and the webUrl part is
             * ignored. Each value must be a JSON object: optJSONObject yields null for a string or
             * number, the subtype parser then returns null, and ?: Null turns that into Link.Null.
             */
            fun toModel(json: JSONObject?): Link {
                return when {
                    json == null -> Null
                    json.has("socialSharing") -> SocialSharing.toModel(json.optJSONObject("socialSharing")) ?: Null
                    json.has("flowScreen") -> FlowScreen.toModel(json.optJSONObject("flowScreen")) ?: Null
                    json.has("overrideFlow") -> OverrideFlow.toModel(json.optJSONObject("overrideFlow")) ?: Null
                    json.has("tutorial") -> Tutorial.toModel(json.optJSONObject("tutorial")) ?: Null
                    json.has("webUrl") -> WebUrl.toModel(json.optJSONObject("webUrl")) ?: Null
                    json.has("playingMode") -> {
                        // Logs the whole element, not only its "playingMode" value, before parsing
                        // it.
                        Logger.log("Change Mode Link: $json")
                        PlayingMode.toModel(json.optJSONObject("playingMode")) ?: Null
                    }
                    json.has("liveEvent") -> LiveEvent.toModel(json.optJSONObject("liveEvent")) ?: Null
                    json.has("openSystemUrl") -> OpenSystemUrl.toModel(json.optJSONObject("openSystemUrl")) ?: Null
                    json.has("shareReferral") -> ShareReferral.toModel(json.optJSONObject("shareReferral")) ?: Null
                    // For this key, and for "player" and "requestAppstoreReview", only the
                    // presence of the key matters; the value is never read.
                    json.has("sharePromocode") -> SharePromocode
                    json.has("permission") -> Permission.toModel(json.optJSONObject("permission")) ?: Null
                    json.has("bedtime") -> Bedtime.toModel(json.optJSONObject("bedtime")) ?: Null
                    // The "automode" key produces Autoplay, and "sleep_schedule" is snake case
                    // unlike the other keys. Renaming a type therefore never changes the JSON key
                    // it is read from.
                    json.has("automode") -> Autoplay.toModel(json.optJSONObject("automode")) ?: Null
                    json.has("sleep_schedule") -> SleepSchedule.toModel(json.optJSONObject("sleep_schedule")) ?: Null
                    json.has("settings") -> Settings.toModel(json.optJSONObject("settings")) ?: Null
                    json.has("audioAdjust") -> AudioAdjust.toModel(json.optJSONObject("audioAdjust")) ?: Null
                    json.has("player") -> Player
                    json.has("requestAppstoreReview") -> RequestStoreReview
                    else -> Null
                }
            }
        }

        /**
         * A missing "id" becomes an empty string through optString, so id is never null.
         * optBoolean gives false for a missing or non-boolean closeOtherScreens, so this nullable
         * field is never null when built by toModel; the same holds for every closeOtherScreens
         * below.
         */
        data class FlowScreen(
                val id: String,
                val closeOtherScreens: Boolean?

        ) : Link(), Serializable {

            companion object {
                fun toModel(json: JSONObject?): FlowScreen? {
                    return json?.let {
                        FlowScreen(
                                id = json.optString("id"),
                                closeOtherScreens = json.optBoolean("closeOtherScreens"),
                        )
                    }
                }
            }
        }

        /**
         * Both ids default to empty strings when absent, and nothing checks that either is set.
         */
        data class OverrideFlow(
                val flowId: String,
                val screenId: String

        ) : Link(), Serializable {

            companion object {
                fun toModel(json: JSONObject?): OverrideFlow? {
                    return json?.let {
                        OverrideFlow(
                                flowId = json.optString("flowId"),
                                screenId = json.optString("screenId"),
                        )
                    }
                }
            }
        }

        /**
         * Only flowId is read, and it is an empty string when absent.
         */
        data class Tutorial(
                val flowId: String

        ) : Link(), Serializable {

            companion object {
                fun toModel(json: JSONObject?): Tutorial? {
                    return json?.let {
                        Tutorial(
                                flowId = json.optString("flowId"),
                        )
                    }
                }
            }
        }

        /**
         * WebUrl and OpenSystemUrl have the same fields and the same parsing. Only the JSON key,
         * "webUrl" or "openSystemUrl", decides which type a link becomes.
         */
        data class WebUrl(
                val url: String,
                val closeOtherScreens: Boolean?

        ) : Link(), Serializable {

            companion object {
                fun toModel(json: JSONObject?): WebUrl? {
                    return json?.let {
                        WebUrl(
                                url = json.optString("url"),
                                closeOtherScreens = json.optBoolean("closeOtherScreens"),
                        )
                    }
                }
            }
        }

        /**
         * Parsed exactly like WebUrl; callers tell them apart only by type.
         */
        data class OpenSystemUrl(
                val url: String,
                val closeOtherScreens: Boolean?

        ) : Link(), Serializable {

            companion object {
                fun toModel(json: JSONObject?): OpenSystemUrl? {
                    return json?.let {
                        OpenSystemUrl(
                                url = json.optString("url"),
                                closeOtherScreens = json.optBoolean("closeOtherScreens"),
                        )
                    }
                }
            }
        }

        data class PlayingMode(
                val playingMode: String,
                val closeOtherScreens: Boolean?

        ) : Link(), Serializable {

            companion object {
                fun toModel(json: JSONObject?): PlayingMode? {
                    return json?.let {
                        // The value comes from the "mode" key inside the "playingMode" object, not
                        // from a key named "playingMode".
                        PlayingMode(
                                playingMode = json.optString("mode"),
                                closeOtherScreens = json.optBoolean("closeOtherScreens"),
                        )
                    }
                }
            }
        }

        /**
         * liveEventId is an empty string when the key is missing.
         */
        data class LiveEvent(
                val liveEventId: String,
                val closeOtherScreens: Boolean?

        ) : Link(), Serializable {

            companion object {
                fun toModel(json: JSONObject?): LiveEvent? {
                    return json?.let {
                        LiveEvent(
                                liveEventId = json.optString("liveEventId"),
                                closeOtherScreens = json.optBoolean("closeOtherScreens"),
                        )
                    }
                }
            }
        }

        /**
         * messageKey is an empty string when the key is missing.
         */
        data class ShareReferral(
                val messageKey: String,
                val closeOtherScreens: Boolean?

        ) : Link(), Serializable {

            companion object {
                fun toModel(json: JSONObject?): ShareReferral? {
                    return json?.let {
                        ShareReferral(
                                messageKey = json.optString("messageKey"),
                                closeOtherScreens = json.optBoolean("closeOtherScreens"),
                        )
                    }
                }
            }
        }

        /**
         * A singleton with no payload; since there is only one instance, == and is both match it.
         */
        object SharePromocode : Link(), Serializable

        /**
         * type is copied as a plain string with no check against known permission names; a missing
         * key gives "".
         */
        data class Permission(
                val type: String,

        ) : Link(), Serializable {

            companion object {
                fun toModel(json: JSONObject?): Permission? {
                    return json?.let {
                        Permission(
                                type = json.optString("type"),
                        )
                    }
                }
            }
        }

        /**
         * Bedtime, Autoplay, SleepSchedule and Settings each carry only closeOtherScreens and
         * parse the same way. Only the dispatch key in Link.toModel tells them apart.
         */
        data class Bedtime(
                val closeOtherScreens: Boolean?

        ) : Link(), Serializable {

            companion object {
                fun toModel(json: JSONObject?): Bedtime? {
                    return json?.let {
                        Bedtime(
                                closeOtherScreens = json.optBoolean("closeOtherScreens"),
                        )
                    }
                }
            }
        }

        data class Autoplay(
                val closeOtherScreens: Boolean?

        ) : Link(), Serializable {

            companion object {
                fun toModel(json: JSONObject?): Autoplay? {
                    return json?.let {
                        Autoplay(
                                closeOtherScreens = json.optBoolean("closeOtherScreens"),
                        )
                    }
                }
            }
        }

        data class SleepSchedule(
                val closeOtherScreens: Boolean?

        ) : Link(), Serializable {

            companion object {
                fun toModel(json: JSONObject?): SleepSchedule? {
                    return json?.let {
                        SleepSchedule(
                                closeOtherScreens = json.optBoolean("closeOtherScreens"),
                        )
                    }
                }
            }
        }

        data class Settings(
                val closeOtherScreens: Boolean?

        ) : Link(), Serializable {

            companion object {
                fun toModel(json: JSONObject?): Settings? {
                    return json?.let {
                        Settings(
                                closeOtherScreens = json.optBoolean("closeOtherScreens"),
                        )
                    }
                }
            }
        }

        /**
         * config is null when "config" is missing or not an object. By contrast, SocialSharing's
         * nested parts fall back to Null singletons.
         */
        data class AudioAdjust(
                val config: AudioAdjustConfig?,
                val closeOtherScreens: Boolean?

        ) : Link(), Serializable {

            /**
             * Holds optional text ids and an optional background media. Its Parcelable
             * implementation lets it travel through a Parcel on its own, apart from the
             * Serializable link types.
             */
            data class AudioAdjustConfig(
                    val titleId: String?,
                    val subtitleId: String?,
                    val sideLeftId: String?,
                    val sideRightId: String?,
                    val sideBottomId: String?,
                    val sideTopId: String?,
                    val backgroundMedia: MediaSource?

            ) : Parcelable {

                /**
                 * Zero means the parcel carries no file descriptors.
                 */
                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * The write order is the parcel format: six strings in field order, then
                 * backgroundMedia. createFromParcel must read in exactly this order, so a new
                 * field has to go at the same position in both. writeString accepts null, so
                 * absent ids come back as null.
                 */
                override fun writeToParcel(out: Parcel, flags: Int) {
                    out.writeString(titleId)
                    out.writeString(subtitleId)
                    out.writeString(sideLeftId)
                    out.writeString(sideRightId)
                    out.writeString(sideBottomId)
                    out.writeString(sideTopId)
                    // When backgroundMedia is null, writeParcelable writes a null marker, and
                    // readParcelable turns that back into null.
                    out.writeParcelable(backgroundMedia, flags)
                }

                companion object {

                    @JvmField
                    val CREATOR: Parcelable.Creator<AudioAdjustConfig> = object : Parcelable.Creator<AudioAdjustConfig> {
                        // Arguments are positional and follow the write order: titleId,
                        // subtitleId, sideLeftId, sideRightId, sideBottomId, sideTopId, then
                        // backgroundMedia. The class loader of AudioAdjustConfig resolves the
                        // MediaSource class stored in the parcel.
                        override fun createFromParcel(parcel: Parcel): AudioAdjustConfig {
                            return AudioAdjustConfig(
                                    parcel.readString(),
                                    parcel.readString(),
                                    parcel.readString(),
                                    parcel.readString(),
                                    parcel.readString(),
                                    parcel.readString(),
                                    parcel.readParcelable<MediaSource>(AudioAdjustConfig::class.java.classLoader)
                            )
                        }

                        // The framework calls this to allocate arrays when it unparcels arrays of
                        // this type.
                        override fun newArray(size: Int): Array<AudioAdjustConfig?> {
                            return arrayOfNulls(size)
                        }
                    }

                    /**
                     * Each id is read with optString, which yields "" for a missing key, and the
                     * result is passed through nullIfEmpty. backgroundMedia is null when its key
                     * is absent or its value is not an object.
                     */
                    fun toModel(json: JSONObject?): AudioAdjustConfig? {
                        return json?.let {
                            AudioAdjustConfig(
                                    titleId = json.optString("titleId").nullIfEmpty(),
                                    subtitleId = json.optString("subtitleId").nullIfEmpty(),
                                    sideLeftId = json.optString("sideLeftId").nullIfEmpty(),
                                    sideRightId = json.optString("sideRightId").nullIfEmpty(),
                                    sideBottomId = json.optString("sideBottomId").nullIfEmpty(),
                                    sideTopId = json.optString("sideTopId").nullIfEmpty(),
                                    backgroundMedia = json.optJSONObject("backgroundMedia")?.let {
                                        // Turns the JSONObject back into text and lets Gson map it
                                        // onto MediaSource. A Gson parse error here propagates up
                                        // to DeeplinksModel.toModel, which then discards the whole
                                        // result.
                                        Gson().fromJson(it.toString(), MediaSource::class.java)
                                    }
                            )
                        }
                    }
                }
            }

            companion object {
                fun toModel(json: JSONObject?): AudioAdjust? {
                    return json?.let {
                        AudioAdjust(
                                config = AudioAdjustConfig.toModel(json.optJSONObject("config")),
                                closeOtherScreens = json.optBoolean("closeOtherScreens"),
                        )
                    }
                }
            }
        }


        /**
         * media and actionOnSuccess are never null. A missing or unrecognized nested object
         * becomes SharingMedia.Null or SharingSuccessAction.Null, so callers check for those
         * objects instead of null. titleId and descriptionId default to "".
         */
        data class SocialSharing(
                val titleId: String,
                val descriptionId: String,
                val media: SharingMedia,
                val actionOnSuccess: SharingSuccessAction

        ) : Link(), Serializable {

            companion object {
                fun toModel(json: JSONObject?): SocialSharing? {
                    return json?.let {
                        SocialSharing(
                                titleId = json.optString("titleId"),
                                descriptionId = json.optString("descriptionId"),
                                media = SharingMedia.toModel(json.optJSONObject("media")),
                                actionOnSuccess = SharingSuccessAction.toModel(json.optJSONObject("actionOnSuccess")),
                        )
                    }
                }
            }
        }

        /**
         * Player and RequestStoreReview carry no data; their JSON values are ignored.
         */
        object Player : Link(), Serializable

        object RequestStoreReview : Link(), Serializable

        /**
         * Returned by Link.toModel for null input, for an element with no known key, or for a
         * known key whose value is not a JSON object.
         */
        object Null : Link(), Serializable
    }

    /**
     * Uses the same first-key-wins dispatch as Link: "image" is checked before "video", so an
     * object with both becomes Image.
     */
    sealed class SharingMedia {

        companion object {
            fun toModel(json: JSONObject?): SharingMedia {
                return when {
                    json == null -> Null
                    json.has("image") -> Image.toModel(json.optJSONObject("image")) ?: Null
                    json.has("video") -> Video.toModel(json.optJSONObject("video")) ?: Null
                    else -> Null
                }
            }
        }

        /**
         * urls is built from the "urls" array by toStringList.
         */
        data class Image(
                val urls: List<String>

        ) : SharingMedia(), Serializable {

            companion object {
                fun toModel(json: JSONObject?): Image? {
                    return json?.let {
                        Image(
                                urls = json.optJSONArray("urls").toStringList(),
                        )
                    }
                }
            }
        }

        /**
         * Both strings default to "" when their keys are missing.
         */
        data class Video(
                val url: String,
                val previewImageUrl: String

        ) : SharingMedia(), Serializable {

            companion object {
                fun toModel(json: JSONObject?): Video? {
                    return json?.let {
                        Video(
                                url = json.optString("url"),
                                previewImageUrl = json.optString("previewImageUrl"),
                        )
                    }
                }
            }
        }

        /**
         * Returned for null media, an unknown key, or an "image" or "video" value that is not an
         * object.
         */
        object Null : SharingMedia(), Serializable
    }

    /**
     * What happens after a successful share. An explicit "none" and a missing object stay
     * distinct, as None and Null.
     */
    sealed class SharingSuccessAction {

        companion object {
            fun toModel(json: JSONObject?): SharingSuccessAction {
                return when {
                    json == null -> Null
                    // The presence of "none" alone gives None; its value is ignored.
                    json.has("none") -> None
                    json.has("tutorial") -> Tutorial.toModel(json.optJSONObject("tutorial")) ?: Null
                    else -> Null
                }
            }
        }

        /**
         * Unlike Link.Tutorial, which holds only a flowId, this carries display text ids and an
         * image. titleId defaults to "", while the two optional fields go through nullIfEmpty.
         */
        data class Tutorial(
                val titleId: String,
                val descriptionId: String?,
                val imageUrl: String?

        ) : SharingSuccessAction(), Serializable {

            companion object {
                fun toModel(json: JSONObject?): Tutorial? {
                    return json?.let {
                        Tutorial(
                                titleId = json.optString("titleId"),
                                descriptionId = json.optString("descriptionId").nullIfEmpty(),
                                imageUrl = json.optString("imageUrl").nullIfEmpty(),
                        )
                    }
                }
            }
        }

        /**
         * The explicit no-action answer from the JSON.
         */
        object None : SharingSuccessAction(), Serializable

        /**
         * Returned for null input, an unknown key, or a "tutorial" value that is not an object.
         */
        object Null : SharingSuccessAction(), Serializable
    }
}
