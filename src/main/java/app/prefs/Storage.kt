/*
 * Declares the app's stored settings: timer and alarm times, playback and headphone flags, token
 * and profile, offer, banner and tutorial bookkeeping, and the pomodoro durations and modes. Every
 * default member below the first block holds no value of its own and only reads or writes one
 * first-block member, so several names often share one stored value, and writing through one of
 * them changes what the others return.
 */
package app.prefs

import app.scenarios.ScenariosConfiguration
import com.midadex.midadex.models.LinkedAccounts
import com.midadex.midadex.models.NotificationDataWithTime
import com.midadex.midadex.models.User
import com.midadex.wear_shared.data.MusicMode
import io.swagger.client.model.ResponseV4DynamicVariable
import org.joda.time.LocalTime
import sleep.timer.TimeOfDay

/**
 * The app's persisted settings (PreferencesStore). The members after the first block are the names
 * callers read and write the same values under.
 */
interface Storage {
    var timerPlaySound: Boolean
    var lastTimerValue: TimeOfDay?
    var lastAlarmValue: TimeOfDay?
    var musicMode: MusicMode?
    var sonyHeadphonesActivated: Boolean
    var sonyDeeplinkTriggered: Boolean
    var sonyHeadphonesPaired: Boolean
    var backgroundModeEnabled: Boolean
    var backgroundModeVolume: Int
    /**
     * onboardingShowed is the single value behind isTutorialEnabled(), initialReady(),
     * isIntroShown and onboardingCompleted; setting isIntroShown = true also makes the other three
     * return true.
     */
    var onboardingShowed: Boolean
    var token: String?
    fun getNotificationData(id: String): NotificationDataWithTime?
    fun setNotificationData(id: String, value: NotificationDataWithTime)
    var userProfile: User?
    var lastScenariosConfiguration: ScenariosConfiguration
    var userReviewLastAskDate: Long?
    var userReviewLastAskVersionCode: Int?
    var firstInstallVersion: String?
    var infoBannersOpened: List<String>
    var shownOfferIds: Map<String, Long>
    var receivedOfferIds: Map<String, Long>
    var dynamicVariables: List<ResponseV4DynamicVariable>
    var tutorialDoneCounts: Map<String, Int>
    var soundControlInputs: Map<String, Pair<Float, Float>>
    var linkedAccount: LinkedAccounts?
    var catalogueCategoryId: String?
    fun setAdsId(value: String?)
    fun getAdvertisingId(): String?
    var liveEventUserName: String?
    fun setLastCatalogOpenDate(value: Long)
    var stringMapEtag: String?
    var manualBedTimeData: Float?
    var manualSleepTimeData: Pair<LocalTime, LocalTime>?
    fun isPurchaseProcessed(orderId: String): Boolean
    fun setPurchaseProcessed(orderId: String, processed: Boolean)
    var pomodoroLongBreakDuration: Int?
    var pomodoroProductiveDuration: Int?
    var pomodoroRounds: Int?
    var pomodoroShortBreakDuration: Int?
    var pomodoroFocusMode: MusicMode?
    var pomodoroRelaxMode: MusicMode?

    val authToken: String? get() = token
    /**
     * saveToken accepts null, so the token can be cleared through it; saveUserProfile and
     * saveLinkedAccounts take only non-null values, so clearing those needs the userProfile and
     * linkedAccount properties themselves.
     */
    fun saveToken(value: String?) { token = value }
    fun saveUserProfile(value: User) { userProfile = value }
    val linkedAccounts: LinkedAccounts? get() = linkedAccount
    fun saveLinkedAccounts(value: LinkedAccounts) { linkedAccount = value }
    fun getModeInputs() = soundControlInputs
    fun setModeInputs(value: Map<String, Pair<Float, Float>>) { soundControlInputs = value }
    fun getProductiveMode() = pomodoroFocusMode
    fun setProductiveMode(value: MusicMode?) { pomodoroFocusMode = value }
    fun getBreakMode() = pomodoroRelaxMode
    fun setBreakMode(value: MusicMode?) { pomodoroRelaxMode = value }
    /**
     * The pomodoro getters return the stored nullable Ints as they are, so a caller must pick its
     * own value when one is null.
     */
    fun getProductiveMinutes() = pomodoroProductiveDuration
    fun getShortBreakMinutes() = pomodoroShortBreakDuration
    fun getLongBreakMinutes() = pomodoroLongBreakDuration
    fun getRoundsCount() = pomodoroRounds
    fun loadScenarios() = lastScenariosConfiguration
    fun saveScenarios(value: ScenariosConfiguration) { lastScenariosConfiguration = value }
    fun saveAlarm(value: TimeOfDay) { lastAlarmValue = value }
    fun saveTimer(value: TimeOfDay) { lastTimerValue = value }
    /**
     * savedTime() and savedEndTime both return the value saveTimer wrote, while lastTime() returns
     * the alarm value written by saveAlarm.
     */
    fun savedTime() = lastTimerValue
    fun playSound() = timerPlaySound
    fun lastTime() = lastAlarmValue
    /**
     * soundEnabled and playSound() share timerPlaySound, so turning the sound off through
     * soundEnabled makes playSound() return false.
     */
    var soundEnabled: Boolean get() = timerPlaySound; set(value) { timerPlaySound = value }
    val savedEndTime: TimeOfDay? get() = lastTimerValue
    fun getVolume() = backgroundModeVolume
    fun setVolume(value: Int) { backgroundModeVolume = value }
    fun isBackgroundModeEnabled() = backgroundModeEnabled
    var manualBedTime: Float? get() = manualBedTimeData; set(value) { manualBedTimeData = value }
    var manualSleepTime: Pair<LocalTime, LocalTime>? get() = manualSleepTimeData; set(value) { manualSleepTimeData = value }
    /**
     * saveTutorialCounters replaces the whole map: to bump one key, read getTutorialCounters(),
     * copy it with that key changed and save the copy.
     */
    fun getTutorialCounters() = tutorialDoneCounts
    fun saveTutorialCounters(value: Map<String, Int>) { tutorialDoneCounts = value }
    fun isTutorialEnabled() = onboardingShowed
    fun initialReady() = onboardingShowed
    var isIntroShown: Boolean get() = onboardingShowed; set(value) { onboardingShowed = value }
    var onboardingCompleted: Boolean get() = onboardingShowed; set(value) { onboardingShowed = value }
    /**
     * This connected alias stores into the paired flag, a different value from the activated flag
     * that the next three members use; setting isAutoPlayOn therefore changes what isSonyEnabled
     * and isSonyConnectionEnabled return.
     */
    var isSonyConnected: Boolean get() = sonyHeadphonesPaired; set(value) { sonyHeadphonesPaired = value }
    val isSonyEnabled: Boolean get() = sonyHeadphonesActivated
    var isAutoPlayOn: Boolean get() = sonyHeadphonesActivated; set(value) { sonyHeadphonesActivated = value }
    fun isSonyConnectionEnabled() = sonyHeadphonesActivated
    fun setHeadphonesLinkOpened(value: Boolean) { sonyDeeplinkTriggered = value }
    /**
     * dismissedBannerIds() returns infoBannersOpened, the list that saveDismissedBannerIds
     * replaces whole; saving listOf("b") after listOf("a") leaves only "b".
     */
    fun dismissedBannerIds() = infoBannersOpened
    fun userName() = liveEventUserName
    fun saveUserName(value: String?) { liveEventUserName = value }
    fun lastSectionId() = catalogueCategoryId
    fun setLastSectionId(value: String?) { catalogueCategoryId = value }
    fun setLastOpenedTime(value: Long) = setLastCatalogOpenDate(value)
    /**
     * shownOneTimeOffers maps onto shownOfferIds, but displayTimes maps onto receivedOfferIds;
     * these are two separate maps, and each setter replaces its map whole rather than merging
     * entries.
     */
    var shownOneTimeOffers: Map<String, Long> get() = shownOfferIds; set(value) { shownOfferIds = value }
    var displayTimes: Map<String, Long> get() = receivedOfferIds; set(value) { receivedOfferIds = value }
    fun isOrderProcessed(orderId: String) = isPurchaseProcessed(orderId)
    fun setOrderProcessed(orderId: String, processed: Boolean) = setPurchaseProcessed(orderId, processed)
    fun setStringsEtag(value: String?) { stringMapEtag = value }
    fun getStringsVersion() = stringMapEtag
    fun getStartVersion() = firstInstallVersion
    fun setStartVersion(value: String?) { firstInstallVersion = value }
    fun setAdvertisingId(value: String?) = setAdsId(value)

    // BannerInfoStore keeps the ids of the banners already shown.
    fun saveDismissedBannerIds(ids: List<String>) { infoBannersOpened = ids }

    /** The names app/billing/license/LicenseStatusProvider uses for the last review ask (wave-2 sdk). */
    fun getLastSyncTime() = userReviewLastAskDate
    /**
     * The sync setters take non-null values, so through these names the stored review-ask date and
     * version code can be overwritten but not cleared.
     */
    fun setLastSyncTime(value: Long) { userReviewLastAskDate = value }
    fun getLastSyncCode() = userReviewLastAskVersionCode
    fun setLastSyncCode(value: Int) { userReviewLastAskVersionCode = value }
}
