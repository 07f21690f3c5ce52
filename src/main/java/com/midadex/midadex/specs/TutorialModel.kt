/*
 * Turns a JSON tutorial description into a tree of serializable Kotlin objects.
 * TutorialModel.toModel wraps the raw string in a JSONObject and passes it to Tutorial.toModel,
 * which parses each entry of "items" as an Item. Each Item in turn builds its trigger conditions,
 * trigger events and action through the companion toModel of those types. The sealed types choose
 * a subtype by which key is present. Any exception raised along the way is logged, and the whole
 * result becomes null.
 */
package com.midadex.midadex.specs

import app.banner.BannerCategory
import logging.Logger
import app.util.doubleOrNull
import app.util.mapJsonObjects
import app.util.nullIfEmpty
import app.util.resIdOrNull
import java.io.Serializable
import org.json.JSONObject

object TutorialModel {

    /**
     * Both malformed JSON and any exception thrown while building the tree are caught here,
     * logged, and turned into a null result instead of propagating to the caller.
     */
    fun toModel(model: String): Tutorial? {
        return try {
            Tutorial.toModel(JSONObject(model))
        } catch (exception: Exception) {
            Logger.logException(exception)
            null
        }
    }

    sealed class Condition {

        companion object {
            /**
             * Only a "permission" key selects a subtype, so an object with any other key yields
             * null. A "permission" value that is not an object also yields null, through
             * Permission.toModel.
             */
            fun toModel(obj: JSONObject?): Condition? {
                if (obj == null) return null
                return when {
                    obj.has("permission") -> Permission.toModel(obj.optJSONObject("permission"))
                    else -> null
                }
            }
        }

        data class Permission(
            val dataType: BannerCategory, val granted: Boolean) : Condition(), Serializable {
            companion object {
                /**
                 * optBoolean makes granted false when the key is absent. dataType is resolved by
                 * BannerCategory.fromName from the raw string.
                 */
                fun toModel(obj: JSONObject?): Permission? {
                    if (obj == null) return null
                    return Permission(
                        BannerCategory.fromName(obj.optString("dataType")),
                        obj.optBoolean("granted"))
                }
            }
        }
    }

    data class Item(
        val itemId: String,
        val flowId: String,
        val skipFirstCount: Int? = null,
        val repeatCount: Int? = null,
        val delay: Double? = null,
        val eventsTimeout: Double? = null,
        val action: Action? = null,
        val triggerConditions: List<Condition>? = null,
        val triggerEvents: List<Event>? = null,
    ) : Serializable {
        companion object {
            /**
             * Each key is read on its own, so an item that lacks optional fields still builds.
             * optInt and optDouble supply 0 and NaN for absent numeric keys before resIdOrNull and
             * doubleOrNull convert them.
             */
            fun toModel(obj: JSONObject?): Item? {
                if (obj == null) return null
                return Item(
                    itemId = obj.optString("itemId"),
                    flowId = obj.optString("flowId"),
                    skipFirstCount = obj.optInt("skipFirstCount").resIdOrNull(),
                    repeatCount = obj.optInt("repeatCount").resIdOrNull(),
                    delay = obj.optDouble("delay").doubleOrNull(),
                    eventsTimeout = obj.optDouble("eventsTimeout").doubleOrNull(),
                    triggerConditions = obj.optJSONArray("triggerConditions").mapJsonObjects {
                        Condition.toModel(it)
                    },
                    triggerEvents = obj.optJSONArray("triggerEvents").mapJsonObjects {
                        Event.toModel(it)
                    },
                    action = Action.toModel(obj.optJSONObject("action")),
                )
            }
        }

    }

    data class Button(
        val buttonId: String,
        val titleId: String,
        val behavior: ButtonBehavior
    ) : Serializable {
        companion object {
            /**
             * Unlike the other fields, behavior is read with getJSONObject. That call throws
             * JSONException when the key is missing or not an object.
             */
            fun toModel(obj: JSONObject?): Button? {
                if (obj == null) return null
                return Button(
                    obj.optString("buttonId"),
                    obj.optString("titleId"),
                    ButtonBehavior.toModel(obj.getJSONObject("behavior")))
            }
        }
    }

    sealed class ButtonBehavior {
        companion object {
            /**
             * This never returns null. A null input, an unknown key, or a deeplink that cannot be
             * parsed all collapse to the Null object, while a "none" key gives None. Because
             * "none" is checked first, an object holding both keys becomes None.
             */
            fun toModel(obj: JSONObject?): ButtonBehavior {
                if (obj == null) return Null
                return when {
                    obj.has("none") -> None
                    obj.has("deeplink") -> Deeplink.toModel(obj.optJSONObject("deeplink")) ?: Null
                    else -> Null
                }
            }
        }

        /**
         * Null marks an absent or unparsable behavior and is kept distinct from None, which comes
         * only from an explicit "none" key.
         */
        object Null : ButtonBehavior(), Serializable

        object None : ButtonBehavior(), Serializable

        data class Deeplink(val value: String) : ButtonBehavior(), Serializable {
            companion object {
                fun toModel(obj: JSONObject?): Deeplink? {
                    if (obj == null) return null
                    return Deeplink(obj.optString("value"))
                }
            }
        }

    }

    sealed class Action {
        companion object {
            fun toModel(obj: JSONObject?): Action? {
                if (obj == null) return null
                // "openFlow" is checked first, so an object with both keys becomes OpenFlow. An
                // object with neither key gives null, which leaves Item.action null.
                return when {
                    obj.has("openFlow") -> OpenFlow.toModel(obj.optJSONObject("openFlow"))
                    obj.has("deeplink") -> Deeplink.toModel(obj.optJSONObject("deeplink"))
                    else -> null
                }
            }
        }

        data class OpenFlow(val flowId: String) : Action(), Serializable {
            companion object {
                fun toModel(obj: JSONObject?): OpenFlow? {
                    if (obj == null) return null
                    return OpenFlow(obj.optString("flowId"))
                }
            }
        }

        data class Deeplink(val link: String) : Action(), Serializable {
            companion object {
                fun toModel(obj: JSONObject?): Deeplink? {
                    if (obj == null) return null
                    return Deeplink(obj.optString("link"))
                }
            }
        }

    }

    data class Tutorial(
        val id: String,
        val items: List<Item>
    ) : Serializable {
        companion object {
            /**
             * This is the root of the tree. The id comes straight from "id", and each element of
             * "items" is parsed by Item.toModel.
             */
            fun toModel(obj: JSONObject?): Tutorial? {
                if (obj == null) return null
                return Tutorial(
                    obj.optString("id"),
                    obj.optJSONArray("items").mapJsonObjects { Item.toModel(it) },
                )
            }
        }
    }

    data class Event(
        val name: String,
        val parameter: String?
    ) : Serializable {
        companion object {
            /**
             * nullIfEmpty on parameter keeps an event without a parameter apart from one carrying
             * text, while name stays a plain string.
             */
            fun toModel(obj: JSONObject?): Event? {
                if (obj == null) return null
                return Event(
                    obj.optString("name"),
                    obj.optString("parameter").nullIfEmpty())
            }
        }
    }

}
