/*
 * Stores app settings, user data and per-item flags in Android SharedPreferences behind the
 * Storage interface. Every property and method goes through two private helpers. write picks a
 * SharedPreferences put call from the runtime type of the value, or turns the value into JSON with
 * Gson. read does the reverse by switching on the requested class. Keys come from the sealed
 * PreferenceKey hierarchy, whose key property gives the stored string, including per-id keys built
 * from an order or notification id. Collections are wrapped in small holder classes so Gson has a
 * concrete type to work with, and writing null removes the key.
 */
package app.prefs

import android.content.SharedPreferences
import app.catalog.SectionsData
import app.scenarios.ScenariosConfiguration
import app.util.enumValueOfOrNull
import com.midadex.midadex.common.analytics.AdjustEventToken
import com.midadex.midadex.models.LinkedAccounts
import com.midadex.midadex.models.NotificationDataWithTime
import com.midadex.midadex.models.User
import com.midadex.wear_shared.data.MusicMode
import com.google.gson.JsonSyntaxException
import io.swagger.client.model.ResponseAndroidConfig
import io.swagger.client.model.ResponseSubscriptionInfo
import io.swagger.client.model.ResponseUser
import io.swagger.client.model.ResponseUserProfileData
import io.swagger.client.model.ResponseV4DynamicVariable
import com.google.gson.Gson as JsonParser
import org.joda.time.LocalTime
import sleep.timer.TimeOfDay

/**
 * Holds no cached values: every getter reads the SharedPreferences it was given and every setter
 * writes to it, so a read after a write in the same process sees the new value.
 */
class PreferencesStore(private val prefs: SharedPreferences) : Storage {

    /**
     * Like the other Boolean flags here, read is called without a default, so an unset key comes
     * back null and the elvis turns it into false.
     */
    override var timerPlaySound: Boolean
        get() = read(PreferenceKey.TimerPlaySoundKey, Boolean::class.java) ?: false
        set(value) = write(PreferenceKey.TimerPlaySoundKey, value)

    /**
     * TimeOfDay is stored as a Gson JSON string; assigning null removes the key, and a missing key
     * reads back as null.
     */
    override var lastTimerValue: TimeOfDay?
        get() = read(PreferenceKey.LastTimerValueKey, TimeOfDay::class.java)
        set(value) = write(PreferenceKey.LastTimerValueKey, value)

    override var lastAlarmValue: TimeOfDay?
        get() = read(PreferenceKey.LastAlarmValueKey, TimeOfDay::class.java)
        set(value) = write(PreferenceKey.LastAlarmValueKey, value)

    /**
     * Stored as the enum constant's name, not its ordinal, so reordering MusicMode keeps saved
     * values readable; when the key is absent, a null string is what reaches enumValueOfOrNull.
     */
    override var musicMode: MusicMode?
        get() = enumValueOfOrNull(read(PreferenceKey.MusicModeKey, String::class.java), MusicMode::class.java)
        set(value) = write(PreferenceKey.MusicModeKey, value?.name)

    /**
     * Whether sony headphones were activated
     */
    override var sonyHeadphonesActivated: Boolean
        get() = read(PreferenceKey.SonyHeadphonesActivatedKey, Boolean::class.java) ?: false
        set(value) = write(PreferenceKey.SonyHeadphonesActivatedKey, value)

    /**
     * Whether sony deeplink was triggered.
     */
    override var sonyDeeplinkTriggered: Boolean
        get() = read(PreferenceKey.SonyDeeplinkTriggeredKey, Boolean::class.java) ?: false
        set(value) = write(PreferenceKey.SonyDeeplinkTriggeredKey, value)

    /**
     * Whether user already paired Sony headphones
     */
    override var sonyHeadphonesPaired: Boolean
        get() = read(PreferenceKey.SonyHeadphonesPairedKey, Boolean::class.java) ?: false
        set(value) = write(PreferenceKey.SonyHeadphonesPairedKey, value)

    override var backgroundModeEnabled: Boolean
        get() = read(PreferenceKey.BackgroundModeEnabledKey, Boolean::class.java) ?: false
        set(value) = write(PreferenceKey.BackgroundModeEnabledKey, value)

    /**
     * Falls back to DEFAULT_VOLUME, 100, only when nothing was stored; a stored 0 is returned as
     * 0, not replaced.
     */
    override var backgroundModeVolume: Int
        get() = read(PreferenceKey.BackgroundModeVolumeKey, Int::class.java) ?: DEFAULT_VOLUME
        set(value) = write(PreferenceKey.BackgroundModeVolumeKey, value)

    override var onboardingShowed: Boolean
        get() = read(PreferenceKey.OnboardingShowedKey, Boolean::class.java) ?: false
        set(value) = write(PreferenceKey.OnboardingShowedKey, value)

    /**
     * Setting null deletes the key, so a later read returns null rather than an empty string.
     */
    override var token: String?
        get() = read(PreferenceKey.TokenKey, String::class.java)
        set(value) = write(PreferenceKey.TokenKey, value)

    /**
     * Each id gets its own key, notificationData_<id>, so entries for different ids never
     * overwrite one another; an id with no stored entry yields null.
     */
    override fun getNotificationData(id: String): NotificationDataWithTime? {
        return read(PreferenceKey.NotificationDataKey(id), NotificationDataWithTime::class.java)
    }

    override fun setNotificationData(id: String, value: NotificationDataWithTime) {
        write(PreferenceKey.NotificationDataKey(id), value)
    }

    override var userProfile: User?
        get() = read(PreferenceKey.UserProfileKey, User::class.java)
        set(value) = write(PreferenceKey.UserProfileKey, value)

    /**
     * Never null to callers: a missing key and JSON that fails to parse both yield a configuration
     * built from an empty map.
     */
    override var lastScenariosConfiguration: ScenariosConfiguration
        get() = read(PreferenceKey.LastScenariosConfigurationKey, ScenariosConfiguration::class.java)
            ?: ScenariosConfiguration(emptyMap())
        set(value) = write(PreferenceKey.LastScenariosConfigurationKey, value)


    /**
     * The nullable Long and Int properties return null until first set, because read only falls
     * back to its null default when the key is missing; the -1 fallbacks inside read are not what
     * callers see for an unset key.
     */
    override var userReviewLastAskDate: Long?
        get() = read(PreferenceKey.UserReviewAskDateKey, Long::class.java)
        set(value) = write(PreferenceKey.UserReviewAskDateKey, value)

    override var userReviewLastAskVersionCode: Int?
        get() = read(PreferenceKey.UserReviewAskVersionKey, Int::class.java)
        set(value) = write(PreferenceKey.UserReviewAskVersionKey, value)

    override var firstInstallVersion: String?
        get() = read(PreferenceKey.FirstInstallVersionKey, String::class.java)
        set(value) = write(PreferenceKey.FirstInstallVersionKey, value)

    /**
     * Persisted as a native string set rather than JSON, so writing [a, b, a] stores {a, b}:
     * duplicates collapse, and the list read back need not keep the original order.
     */
    override var infoBannersOpened: List<String>
        get() = read(PreferenceKey.InfoBannersOpenedKey, CategoryIdSetHolder::class.java)?.values?.toList().orEmpty()
        set(value) = write(PreferenceKey.InfoBannersOpenedKey, CategoryIdSetHolder(value.toSet()))

    /**
     * Both offer maps share LongMapHolder but use separate keys; a missing or unreadable entry
     * reads as an empty map.
     */
    override var shownOfferIds: Map<String, Long>
        get() = read(PreferenceKey.ShownOfferIdsKey, LongMapHolder::class.java)?.values.orEmpty()
        set(value) = write(PreferenceKey.ShownOfferIdsKey, LongMapHolder(value))
    
    override var receivedOfferIds: Map<String, Long>
        get() = read(PreferenceKey.ReceivedOfferIdsKey, LongMapHolder::class.java)?.values.orEmpty()
        set(value) = write(PreferenceKey.ReceivedOfferIdsKey, LongMapHolder(value))

    /**
     * The list is wrapped in DynamicVariablesHolder so Gson can take the element type from the
     * holder's field; passing a bare List class would lose it to type erasure.
     */
    override var dynamicVariables: List<ResponseV4DynamicVariable>
        get() = read(PreferenceKey.DynamicVariablesKey, DynamicVariablesHolder::class.java)?.values?.toList().orEmpty()
        set(value) = write(PreferenceKey.DynamicVariablesKey, DynamicVariablesHolder(value))

    override var tutorialDoneCounts: Map<String, Int>
        get() = read(PreferenceKey.TutorialDoneCountsKey, TutorialCountsHolder::class.java)?.values.orEmpty()
        set(value) = write(PreferenceKey.TutorialDoneCountsKey, TutorialCountsHolder(value))

    /**
     * Each Pair goes through Gson as part of the holder's JSON, under its own key, and a missing
     * entry reads as an empty map.
     */
    override var soundControlInputs: Map<String, Pair<Float, Float>>
        get() = read(PreferenceKey.SoundControlInputsKey, SoundControlHolder::class.java)?.values.orEmpty()
        set(value) = write(PreferenceKey.SoundControlInputsKey, SoundControlHolder(value))

    override var linkedAccount: LinkedAccounts?
        get() = read(PreferenceKey.LinkedAccountKey, LinkedAccounts::class.java)
        set(value) = write(PreferenceKey.LinkedAccountKey, value)

    override var catalogueCategoryId: String?
        get() = read(PreferenceKey.CatalogueCategoryKey, String::class.java)
        set(value) = write(PreferenceKey.CatalogueCategoryKey, value)

    /**
     * The setter and getAdvertisingId share AdsIdKey; passing null here deletes the stored id.
     */
    override fun setAdsId(value: String?) = write(PreferenceKey.AdsIdKey, value)

    override fun getAdvertisingId() = read(PreferenceKey.AdsIdKey, String::class.java)

    override var liveEventUserName: String?
        get() = read(PreferenceKey.LiveEventUserNameKey, String::class.java)
        set(value) = write(PreferenceKey.LiveEventUserNameKey, value)

    override fun setLastCatalogOpenDate(value: Long) = write(PreferenceKey.LastCatalogOpenDateKey, value)

    override var stringMapEtag: String?
        get() = read(PreferenceKey.StringMapEtagKey, String::class.java)
        set(value) = write(PreferenceKey.StringMapEtagKey, value)

    override var manualBedTimeData: Float?
        get() = read(PreferenceKey.ManualBedTimeDataKey, Float::class.java)
        set(value) = write(PreferenceKey.ManualBedTimeDataKey, value)

    /**
     * Stored as one string "H:M,H:M" with unpadded fields, so 22:30 to 6:05 is written as
     * "22:30,6:5"; null removes the key.
     */
    override var manualSleepTimeData: Pair<LocalTime, LocalTime>?
        get() = read(PreferenceKey.ManualSleepTimeDataKey, String::class.java)?.let {
            // Reverses the setter: "23:15,7:0" splits into "23:15" and "7:0", each becomes
            // LocalTime(23, 15) and LocalTime(7, 0), and a pair is returned only when exactly two
            // times result, otherwise null.
            it.split(",")
                .map { time ->
                    time.split(":")
                        .let { segments ->
                            LocalTime(segments[0].toInt(), segments[1].toInt())
                        }
                }
                .takeIf { components -> components.size == 2 }?.let { components ->
                    components[0] to components[1]
                }
        }
        set(value) = write(
            PreferenceKey.ManualSleepTimeDataKey,
            value?.let { "${it.first.hourOfDay}:${it.first.minuteOfHour},${it.second.hourOfDay}:${it.second.minuteOfHour}" }
        )

    /**
     * One flag per order id under purchaseProcessed_<orderId>; an order never marked reads as
     * false.
     */
    override fun isPurchaseProcessed(orderId: String): Boolean {
        return read(PreferenceKey.PurchaseProcessedKey(orderId), Boolean::class.java) ?: false
    }

    override fun setPurchaseProcessed(orderId: String, processed: Boolean) {
        write(PreferenceKey.PurchaseProcessedKey(orderId), processed)
    }

    /**
     * All four pomodoro numbers return null until set, leaving any default value to the caller.
     */
    override var pomodoroLongBreakDuration: Int?
        get() = read(PreferenceKey.PomodoroLongBreakDurationKey, Int::class.java)
        set(value) = write(PreferenceKey.PomodoroLongBreakDurationKey, value)

    override var pomodoroProductiveDuration: Int?
        get() = read(PreferenceKey.PomodoroProductiveDurationKey, Int::class.java)
        set(value) = write(PreferenceKey.PomodoroProductiveDurationKey, value)

    override var pomodoroRounds: Int?
        get() = read(PreferenceKey.PomodoroRoundsKey, Int::class.java)
        set(value) = write(PreferenceKey.PomodoroRoundsKey, value)

    override var pomodoroShortBreakDuration: Int?
        get() = read(PreferenceKey.PomodoroShortBreakDurationKey, Int::class.java)
        set(value) = write(PreferenceKey.PomodoroShortBreakDurationKey, value)

    /**
     * Uses the same name-based encoding as musicMode but under its own key, so the focus and relax
     * modes are stored independently.
     */
    override var pomodoroFocusMode: MusicMode?
        get() = enumValueOfOrNull(read(PreferenceKey.PomodoroFocusModeKey, String::class.java), MusicMode::class.java)
        set(value) = write(PreferenceKey.PomodoroFocusModeKey, value?.name)

    override var pomodoroRelaxMode: MusicMode?
        get() = enumValueOfOrNull(read(PreferenceKey.PomodoroRelaxModeKey, String::class.java), MusicMode::class.java)
        set(value) = write(PreferenceKey.PomodoroRelaxModeKey, value?.name)

    //region private
    private val jsonConverter = JsonParser()

    /**
     * Returns default without calling a typed getter when the key is missing, and no caller here
     * passes a default, so an unset key reads as null. Otherwise it dispatches on clazz. A key
     * must be read with the class it was written as: SharedPreferences throws ClassCastException
     * on a type mismatch, and only JSON syntax errors are caught below.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> read(key: PreferenceKey, clazz: Class<T>, default: T? = null): T? =
        if (prefs.contains(key.key)) {
            // A class not listed in this when, including any new JSON model, throws
            // UnsupportedOperationException, so a new stored type has to be added both here and in
            // write.
            when (clazz) {
                String::class.java -> prefs.getString(key.key, default as? String)
                Int::class.java -> prefs.getInt(key.key, default as? Int ?: -1)
                Boolean::class.java -> prefs.getBoolean(key.key, default as? Boolean ?: false)
                Float::class.java -> prefs.getFloat(key.key, default as? Float ?: -1.0f)
                Long::class.java -> prefs.getLong(key.key, default as? Long ?: -1L)
                // Mirrors the putStringSet branch in write; the set is wrapped back into the
                // holder so infoBannersOpened can unwrap it.
                CategoryIdSetHolder::class.java -> (prefs.getStringSet(key.key, default as? Set<String>) ?: emptySet())
                        .let { CategoryIdSetHolder(it) }
                User::class.java, LinkedAccounts::class.java, SectionsData::class.java, DynamicVariablesHolder::class.java,
                ResponseSubscriptionInfo::class.java, ResponseUserProfileData::class.java, ResponseUser::class.java,
                ResponseAndroidConfig::class.java, TimeOfDay::class.java, TutorialCountsHolder::class.java,
                SoundControlHolder::class.java, LongMapHolder::class.java,
                NotificationDataWithTime::class.java, ScenariosConfiguration::class.java -> {
                    // getString returns the JSON text produced by toJson in write, and fromJson
                    // rebuilds an instance of exactly the requested class from it.
                    prefs.getString(key.key, null)?.let {
                        try {
                            jsonConverter.fromJson(it, clazz)
                        } catch (ex: JsonSyntaxException) {
                            // unreadable JSON is treated as absent
                            null
                        }
                    }
                }
                else -> throw UnsupportedOperationException("Not yet implemented")
            } as T?
        } else default

    /**
     * Chooses the put call from the runtime type of value, and null removes the key instead of
     * storing anything. An unsupported type throws before apply runs, so the pending edit is
     * dropped and nothing is written.
     */
    private fun write(key: PreferenceKey, value: Any?) =
        with(prefs.edit()) {
            when(value) {
                null ->  remove(key.key)
                is String -> putString(key.key, value as? String)
                is Int -> putInt(key.key, value as? Int ?: -1)
                is Boolean -> putBoolean(key.key, value as? Boolean ?: false)
                is Float -> putFloat(key.key, value as? Float ?: -1.0f)
                is Long -> putLong(key.key, value as? Long ?: -1L)
                is CategoryIdSetHolder -> putStringSet(key.key, value.values)
                is ResponseAndroidConfig, is ResponseSubscriptionInfo, is ResponseUserProfileData,
                is ResponseUser, is User, is TimeOfDay, is LinkedAccounts, is SectionsData,
                is DynamicVariablesHolder, is TutorialCountsHolder, is SoundControlHolder, is LongMapHolder,
                is NotificationDataWithTime, is ScenariosConfiguration -> {
                    // Serialises with the same Gson instance that read uses, so the JSON field
                    // names follow the model classes; renaming a model field means older stored
                    // JSON no longer fills it.
                    putString(key.key, jsonConverter.toJson(value))
                }
                else -> throw UnsupportedOperationException("Not yet implemented")
            }
            // apply updates the in-memory preferences at once and writes to disk asynchronously,
            // so a following read in this process already sees the change.
            apply()
        }

    /**
     * The holder classes give Gson a concrete class whose field carries the generic element types;
     * they are private and used only for storage.
     */
    private data class DynamicVariablesHolder(val values: List<ResponseV4DynamicVariable>)

    private data class TutorialCountsHolder(val values: Map<String, Int>)

    private data class SoundControlHolder(val values: Map<String, Pair<Float, Float>>)

    /**
     * Unlike the other holders, this one is stored as a native string set, not as JSON.
     */
    private data class CategoryIdSetHolder(val values: Set<String>)

    private data class LongMapHolder(val values: Map<String, Long>)

    /**
     * Fixed entries are objects, and entries tied to an order id, notification id or event token
     * are data classes; only the string from key reaches SharedPreferences.
     */
    private sealed class PreferenceKey {
        object MusicModeKey: PreferenceKey()
        object OnboardingShowedKey: PreferenceKey()
        object BackgroundModeEnabledKey: PreferenceKey()
        object BackgroundModeVolumeKey: PreferenceKey()
        object SonyHeadphonesActivatedKey: PreferenceKey()
        object SonyDeeplinkTriggeredKey: PreferenceKey()
        object SonyHeadphonesPairedKey: PreferenceKey()
        object LastTimerValueKey: PreferenceKey()
        object LastAlarmValueKey: PreferenceKey()
        object TimerPlaySoundKey: PreferenceKey()
        object TokenKey: PreferenceKey()
        object UserProfileKey: PreferenceKey()
        data class AdjustEventSentKey(val eventToken: AdjustEventToken): PreferenceKey()
        data class PurchaseProcessedKey(val orderId: String) : PreferenceKey()
        data class NotificationDataKey(val actionId: String): PreferenceKey()
        object UserReviewAskDateKey: PreferenceKey()
        object UserReviewAskVersionKey: PreferenceKey()
        object FirstInstallVersionKey: PreferenceKey()
        object LastScenariosConfigurationKey: PreferenceKey()
        object InfoBannersOpenedKey: PreferenceKey()
        object ShownOfferIdsKey: PreferenceKey()
        object ReceivedOfferIdsKey: PreferenceKey()
        object DynamicVariablesKey: PreferenceKey()
        object TutorialDoneCountsKey: PreferenceKey()
        object SoundControlInputsKey: PreferenceKey()
        object LinkedAccountKey: PreferenceKey()
        object CatalogueCategoryKey: PreferenceKey()
        object AdsIdKey: PreferenceKey()
        object LiveEventUserNameKey: PreferenceKey()
        object LastCatalogOpenDateKey: PreferenceKey()
        object StringMapEtagKey: PreferenceKey()
        object ManualSleepTimeDataKey: PreferenceKey()
        object ManualBedTimeDataKey: PreferenceKey()
        object PomodoroRoundsKey: PreferenceKey()
        object PomodoroProductiveDurationKey: PreferenceKey()
        object PomodoroShortBreakDurationKey: PreferenceKey()
        object PomodoroLongBreakDurationKey: PreferenceKey()
        object PomodoroFocusModeKey: PreferenceKey()
        object PomodoroRelaxModeKey: PreferenceKey()

        /**
         * The when covers every subclass of the sealed class, so adding a key without a string
         * fails to compile. These strings are the names on disk: changing one leaves earlier
         * values under the old name, where nothing reads them.
         */
        val key: String
            get() = when (this) {
                MusicModeKey -> "mode"
                OnboardingShowedKey -> "onboardingShowed"
                BackgroundModeEnabledKey -> "backgroundModeEnabled"
                BackgroundModeVolumeKey -> "backgroundModeVolume"
                SonyHeadphonesActivatedKey -> "sonyHeadphonesActivated"
                SonyDeeplinkTriggeredKey -> "sonyDeeplinkTriggered"
                SonyHeadphonesPairedKey -> "sonyHeadphonesPaired"
                LastTimerValueKey -> "lastTimerValue"
                LastAlarmValueKey -> "lastAlarmValue"
                TimerPlaySoundKey -> "timerPlaySound"
                TokenKey -> "token"
                UserProfileKey -> "userProfile"
                is AdjustEventSentKey -> "adjustEventSent_${eventToken.token}"
                is PurchaseProcessedKey -> "purchaseProcessed_$orderId"
                is NotificationDataKey -> "notificationData_$actionId"
                UserReviewAskDateKey -> "userReviewLastAskDate"
                UserReviewAskVersionKey -> "userReviewLastAskVersion"
                FirstInstallVersionKey -> "firstInstallVersion"
                LastScenariosConfigurationKey -> "lastScenariosConfiguration"
                InfoBannersOpenedKey -> "infoBannersOpened"
                ShownOfferIdsKey -> "shownOfferIds"
                ReceivedOfferIdsKey -> "receivedOfferIds"
                DynamicVariablesKey -> "dunamicVariables"
                TutorialDoneCountsKey -> "tutorialDoneCounts"
                SoundControlInputsKey -> "soundControlInputs"
                LinkedAccountKey -> "linkedAccount"
                CatalogueCategoryKey -> "catalogueCategoryId"
                AdsIdKey -> "adsId"
                LiveEventUserNameKey -> "liveEventUserName"
                LastCatalogOpenDateKey -> "lastCatalogOpenDate"
                StringMapEtagKey -> "stringMapEtag"
                ManualSleepTimeDataKey -> "manualSleepTimeData"
                ManualBedTimeDataKey -> "manualBedTimeData"
                PomodoroRoundsKey -> "pomodoroRounds"
                PomodoroProductiveDurationKey -> "pomodoroProductiveDuration"
                PomodoroShortBreakDurationKey -> "pomodoroShortBreakDuration"
                PomodoroLongBreakDurationKey -> "pomodoroLongBreakDuration"
                PomodoroFocusModeKey -> "pomodoroFocusMode"
                PomodoroRelaxModeKey -> "pomodoroRelaxMode"
            }
    }

    companion object {
        private const val DEFAULT_VOLUME = 100
    }
    //endregion
}
