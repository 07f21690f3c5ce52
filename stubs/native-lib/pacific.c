/*
 * Stand-in for the app's native sound engine, libnative-lib (loaded by MidadexApp with
 * System.loadLibrary("native-lib")), whose C++ is not in the tree. It implements, in plain C, the
 * JNI methods that the Java/Kotlin code calls:
 *   com.midadex.core.Pacific.CppProxy: createPacific, getDefaultSettings, getPrettyUltrada,
 *     getUltradaValues and the instance methods used by PacificModule, PlayerController,
 *     PacificDataSync and Modes_ExtensionKt;
 *   com.midadex.model.StaticApi.CppProxy: getPrettyUltrada, getUltradaValues;
 *   com.midadex.midadex.bl.pacific.PacificExtensionKt.setAssetManager.
 * It makes no sound. It keeps the state it is given (play/pause, album, volume, inputs, motion,
 * weather, heart rate, sleep times, timer) and answers from it; getStatus derives its values from
 * that state and the clock. Natives nothing in the tree calls are left out: Pacific stop, releaseCore,
 * set/getInput, set/getUserInput(index), getUserInput0/1, getUserInputCount, dbg*, getCoreState,
 * getInputValues, configMonitor, setMotionSpeedMetersPerSec, setMotionPaceSecPerMeter, setAgeYears,
 * setOnsetLength, getAlbumFormatVersion, renderToFile, renderToVoid, refreshPlaybackStatus, getDx*;
 * StaticApi/CloudApi/ContentSpecs/Logger nativeDestroy, CloudApi native_logEvent, all ContentSpecs
 * and Logger statics.
 */
#include <jni.h>
#include <math.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define TEXT_MAX 1024

typedef struct {
    pthread_mutex_t lock;
    int core_ready, running, playing, paused;
    float volume;
    float user_input[2];
    int control_on;
    float control_intensity;
    char album[TEXT_MAX];
    char persistent_folder[TEXT_MAX];
    char last_external_event[TEXT_MAX];
    int reshuffles;
    float touch_x, touch_y;
    int motion_kind, steps;
    float cadence_per_sec;
    int weather;
    float cloud_cover, sunrise, sunset;
    int heart_rate, heart_rate_resting;
    float bed_time, wake_up_time;
    time_t timer_end; /* 0 when no timer runs */
    jobject event_callback, path_resolver, cloud_api, asset_manager; /* global refs */
} Engine;

static Engine *engine(jlong ref) { return (Engine *) (intptr_t) ref; }

static void copy_string(JNIEnv *env, jstring s, char *out) {
    out[0] = 0;
    if (s == NULL) return;
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    if (c == NULL) return;
    strncpy(out, c, TEXT_MAX - 1);
    out[TEXT_MAX - 1] = 0;
    (*env)->ReleaseStringUTFChars(env, s, c);
}

static void keep_ref(JNIEnv *env, jobject *slot, jobject value) {
    if (*slot != NULL) (*env)->DeleteGlobalRef(env, *slot);
    *slot = value != NULL ? (*env)->NewGlobalRef(env, value) : NULL;
}

static jobject enum_value(JNIEnv *env, const char *cls_name, const char *constant) {
    jclass cls = (*env)->FindClass(env, cls_name);
    if (cls == NULL) return NULL;
    char sig[256];
    snprintf(sig, sizeof sig, "L%s;", cls_name);
    jfieldID f = (*env)->GetStaticFieldID(env, cls, constant, sig);
    return f != NULL ? (*env)->GetStaticObjectField(env, cls, f) : NULL;
}

static int enum_ordinal(JNIEnv *env, jobject e) {
    if (e == NULL) return 0;
    jclass cls = (*env)->FindClass(env, "java/lang/Enum");
    return (*env)->CallIntMethod(env, e, (*env)->GetMethodID(env, cls, "ordinal", "()I"));
}

/* ---- Ultradian rhythm: a 90-minute cycle of rise, peak, fade and recharge over the day ---- */

#define CYCLE_SEC 5400.0

typedef struct {
    float ultrada;
    const char *condition, *direction, *phase;
    int tod_index; /* index into the TodUltradianPhase constants after UNDEFINED */
    int from_start_sec, to_end_sec;
} Ultrada;

static const char *PHASES[] = { "RISE", "PEAK", "FADE", "RECHARGE" };
static const char *TOD_PHASES[] = {
    "MORNINGRISE", "MORNINGPEAK", "MORNINGFADE", "MORNINGRECHARGE",
    "MIDDAYRISE", "MIDDAYPEAK", "MIDDAYFADE", "MIDDAYRECHARGE",
    "AFTERNOONRISE", "AFTERNOONPEAK", "AFTERNOONFADE", "AFTERNOONRECHARGE",
    "EVENINGRISE", "EVENINGPEAK", "EVENINGFADE", "EVENINGRECHARGE",
    "NIGHTRISE", "NIGHTPEAK", "NIGHTFADE", "NIGHTRECHARGE" };

/* dayFraction: 0..1 of the local day; rhythm: a shift of the cycle start in cycles, < 0 for none. */
static Ultrada ultrada_at(float dayFraction, float rhythm) {
    Ultrada u;
    double t = fmod(fmax(dayFraction, 0.0), 1.0) * 86400.0;
    double shift = rhythm >= 0 ? fmod(rhythm, 1.0) * CYCLE_SEC : 0.0;
    double p = fmod(t + CYCLE_SEC - shift, CYCLE_SEC) / CYCLE_SEC; /* position in the cycle */
    double angle = 2.0 * M_PI * (p - 0.125);
    double slope = cos(angle);
    int quarter = (int) (p * 4.0) % 4;
    double quarter_len = CYCLE_SEC / 4.0;
    double in_quarter = p * CYCLE_SEC - quarter * quarter_len;
    double hour = t / 3600.0;
    int part = hour >= 6 && hour < 11 ? 0 : hour >= 11 && hour < 14 ? 1 : hour >= 14 && hour < 18 ? 2
             : hour >= 18 && hour < 22 ? 3 : 4;
    u.ultrada = (float) (0.5 + 0.5 * sin(angle));
    u.direction = slope >= 0 ? "UPWARD" : "DOWNWARD";
    u.condition = slope > 0.5 ? "UPWARD_FAST" : slope > 0.1 ? "UPWARD_SLOW" : slope < -0.5 ? "DOWNWARD_FAST"
                : slope < -0.1 ? "DOWNWARD_SLOW" : "FLAT";
    u.phase = PHASES[quarter];
    u.tod_index = part * 4 + quarter;
    u.from_start_sec = (int) in_quarter;
    u.to_end_sec = (int) (quarter_len - in_quarter);
    return u;
}

static jobject ultrada_values(JNIEnv *env, Ultrada u) {
    jclass cls = (*env)->FindClass(env, "com/midadex/model/UltradaValues");
    jmethodID ctor = (*env)->GetMethodID(env, cls, "<init>",
        "(FLcom/midadex/model/UltradaCondition;Lcom/midadex/model/UltradaDirection;"
        "Lcom/midadex/model/UltradianPhase;Lcom/midadex/model/TodUltradianPhase;II)V");
    return (*env)->NewObject(env, cls, ctor, u.ultrada,
        enum_value(env, "com/midadex/model/UltradaCondition", u.condition),
        enum_value(env, "com/midadex/model/UltradaDirection", u.direction),
        enum_value(env, "com/midadex/model/UltradianPhase", u.phase),
        enum_value(env, "com/midadex/model/TodUltradianPhase", TOD_PHASES[u.tod_index]),
        (jint) u.from_start_sec, (jint) u.to_end_sec);
}

static float local_day_fraction(time_t now) {
    struct tm tm;
    localtime_r(&now, &tm);
    return (float) ((tm.tm_hour * 3600 + tm.tm_min * 60 + tm.tm_sec) / 86400.0);
}

JNIEXPORT jfloat JNICALL Java_com_midadex_core_Pacific_00024CppProxy_getPrettyUltrada(JNIEnv *env, jclass c, jfloat x, jfloat y) {
    return ultrada_at(x, y).ultrada;
}

JNIEXPORT jobject JNICALL Java_com_midadex_core_Pacific_00024CppProxy_getUltradaValues(JNIEnv *env, jclass c, jfloat x, jfloat y) {
    return ultrada_values(env, ultrada_at(x, y));
}

JNIEXPORT jfloat JNICALL Java_com_midadex_model_StaticApi_00024CppProxy_getPrettyUltrada(JNIEnv *env, jclass c, jfloat x, jfloat y) {
    return ultrada_at(x, y).ultrada;
}

JNIEXPORT jobject JNICALL Java_com_midadex_model_StaticApi_00024CppProxy_getUltradaValues(JNIEnv *env, jclass c, jfloat x, jfloat y) {
    return ultrada_values(env, ultrada_at(x, y));
}

/* ---- Creation ---- */

JNIEXPORT jobject JNICALL Java_com_midadex_core_Pacific_00024CppProxy_getDefaultSettings(JNIEnv *env, jclass c) {
    jclass enumSet = (*env)->FindClass(env, "java/util/EnumSet");
    jobject bits = (*env)->CallStaticObjectMethod(env, enumSet,
        (*env)->GetStaticMethodID(env, enumSet, "of", "(Ljava/lang/Enum;)Ljava/util/EnumSet;"),
        enum_value(env, "com/midadex/core/ModuleBits", "PLAYER_BIT"));
    jclass sound = (*env)->FindClass(env, "com/midadex/core/SoundSystemSettings");
    jobject soundSettings = (*env)->NewObject(env, sound,
        (*env)->GetMethodID(env, sound, "<init>", "(IIIIILjava/lang/String;I)V"),
        (jint) 44100, (jint) 512, (jint) 4, (jint) 16, (jint) 2, (*env)->NewStringUTF(env, ""), (jint) 0);
    time_t now = time(NULL);
    struct tm tm;
    localtime_r(&now, &tm);
    jclass settings = (*env)->FindClass(env, "com/midadex/core/PacificSettings");
    return (*env)->NewObject(env, settings,
        (*env)->GetMethodID(env, settings, "<init>",
            "(Ljava/util/EnumSet;Lcom/midadex/core/LogicMode;JIILcom/midadex/core/SoundSystemSettings;)V"),
        bits, enum_value(env, "com/midadex/core/LogicMode", "CLIENT_CONTROL"), (jlong) now,
        (jint) tm.tm_hour, (jint) tm.tm_min, soundSettings);
}

JNIEXPORT jobject JNICALL Java_com_midadex_core_Pacific_00024CppProxy_createPacific(JNIEnv *env, jclass c, jobject settings) {
    Engine *e = calloc(1, sizeof(Engine));
    pthread_mutex_init(&e->lock, NULL);
    e->volume = 1.0f;
    e->control_intensity = 1.0f;
    e->cloud_cover = -1.0f;
    e->bed_time = -1.0f;
    e->wake_up_time = -1.0f;
    jclass proxy = (*env)->FindClass(env, "com/midadex/core/Pacific$CppProxy");
    return (*env)->NewObject(env, proxy, (*env)->GetMethodID(env, proxy, "<init>", "(J)V"), (jlong) (intptr_t) e);
}

JNIEXPORT void JNICALL Java_com_midadex_core_Pacific_00024CppProxy_nativeDestroy(JNIEnv *env, jobject self, jlong ref) {
    Engine *e = engine(ref);
    keep_ref(env, &e->event_callback, NULL);
    keep_ref(env, &e->path_resolver, NULL);
    keep_ref(env, &e->cloud_api, NULL);
    keep_ref(env, &e->asset_manager, NULL);
    pthread_mutex_destroy(&e->lock);
    free(e);
}

JNIEXPORT void JNICALL Java_com_midadex_midadex_bl_pacific_PacificExtensionKt_setAssetManager(JNIEnv *env, jclass c, jobject pacific, jobject assets) {
    jclass cls = (*env)->GetObjectClass(env, pacific);
    Engine *e = engine((*env)->GetLongField(env, pacific, (*env)->GetFieldID(env, cls, "nativeRef", "J")));
    pthread_mutex_lock(&e->lock);
    keep_ref(env, &e->asset_manager, assets);
    pthread_mutex_unlock(&e->lock);
}

/* ---- Instance methods: each stores what it is given ---- */

#define METHOD(ret, name) JNIEXPORT ret JNICALL Java_com_midadex_core_Pacific_00024CppProxy_native_1##name
#define LOCKED(stmt) do { Engine *e = engine(ref); pthread_mutex_lock(&e->lock); stmt; pthread_mutex_unlock(&e->lock); } while (0)

METHOD(jboolean, initCore)(JNIEnv *env, jobject self, jlong ref) { LOCKED(e->core_ready = 1); return JNI_TRUE; }
METHOD(void, run)(JNIEnv *env, jobject self, jlong ref) { LOCKED(e->running = e->core_ready); }
METHOD(void, play)(JNIEnv *env, jobject self, jlong ref) { LOCKED((e->playing = 1, e->paused = 0)); }
METHOD(void, pause)(JNIEnv *env, jobject self, jlong ref, jboolean value) { LOCKED((e->paused = value, e->playing = !value)); }
METHOD(jboolean, getPlay)(JNIEnv *env, jobject self, jlong ref) { jboolean r; LOCKED(r = e->playing); return r; }
METHOD(void, reshuffle)(JNIEnv *env, jobject self, jlong ref) { LOCKED(e->reshuffles++); }
METHOD(void, setVolume)(JNIEnv *env, jobject self, jlong ref, jfloat v) { LOCKED(e->volume = v); }
METHOD(jfloat, getVolume)(JNIEnv *env, jobject self, jlong ref) { jfloat r; LOCKED(r = e->volume); return r; }
METHOD(void, setUserInput0)(JNIEnv *env, jobject self, jlong ref, jfloat v) { LOCKED(e->user_input[0] = v); }
METHOD(void, setUserInput1)(JNIEnv *env, jobject self, jlong ref, jfloat v) { LOCKED(e->user_input[1] = v); }
METHOD(void, touch)(JNIEnv *env, jobject self, jlong ref, jfloat x, jfloat y) { LOCKED((e->touch_x = x, e->touch_y = y)); }
METHOD(void, setMotionCadencePerSec)(JNIEnv *env, jobject self, jlong ref, jfloat v) { LOCKED(e->cadence_per_sec = v); }
METHOD(void, setMotionNumberOfSteps)(JNIEnv *env, jobject self, jlong ref, jint v) { LOCKED(e->steps = v); }
METHOD(void, setBedTime)(JNIEnv *env, jobject self, jlong ref, jfloat v) { LOCKED(e->bed_time = v); }
METHOD(void, setWakeUpTime)(JNIEnv *env, jobject self, jlong ref, jfloat v) { LOCKED(e->wake_up_time = v); }
METHOD(void, setSunsetEpochTime)(JNIEnv *env, jobject self, jlong ref, jfloat v) { LOCKED(e->sunset = v); }
METHOD(void, setSunriseEpochTime)(JNIEnv *env, jobject self, jlong ref, jfloat v) { LOCKED(e->sunrise = v); }
METHOD(void, setCloudCover)(JNIEnv *env, jobject self, jlong ref, jfloat v) { LOCKED(e->cloud_cover = v); }
METHOD(void, setHeartRate)(JNIEnv *env, jobject self, jlong ref, jint v) { LOCKED(e->heart_rate = v); }
METHOD(void, setHeartRateResting)(JNIEnv *env, jobject self, jlong ref, jint v) { LOCKED(e->heart_rate_resting = v); }

METHOD(void, setMotionKind)(JNIEnv *env, jobject self, jlong ref, jobject kind) {
    int k = enum_ordinal(env, kind);
    LOCKED(e->motion_kind = k);
}

METHOD(void, setWeather)(JNIEnv *env, jobject self, jlong ref, jobject weather) {
    int w = enum_ordinal(env, weather);
    LOCKED(e->weather = w);
}

METHOD(void, setControl)(JNIEnv *env, jobject self, jlong ref, jobject control) {
    jclass cls = (*env)->GetObjectClass(env, control);
    jboolean on = (*env)->GetBooleanField(env, control, (*env)->GetFieldID(env, cls, "isControlled", "Z"));
    jfloat intensity = (*env)->GetFloatField(env, control, (*env)->GetFieldID(env, cls, "intensity", "F"));
    LOCKED((e->control_on = on, e->control_intensity = intensity));
}

METHOD(void, setAlbum)(JNIEnv *env, jobject self, jlong ref, jstring album) {
    char text[TEXT_MAX];
    copy_string(env, album, text);
    LOCKED(memcpy(e->album, text, TEXT_MAX));
}

METHOD(void, setPersistentFolder)(JNIEnv *env, jobject self, jlong ref, jstring folder) {
    char text[TEXT_MAX];
    copy_string(env, folder, text);
    LOCKED(memcpy(e->persistent_folder, text, TEXT_MAX));
}

METHOD(void, externalEvent)(JNIEnv *env, jobject self, jlong ref, jobject event) {
    jclass cls = (*env)->GetObjectClass(env, event);
    char text[TEXT_MAX];
    copy_string(env, (jstring) (*env)->GetObjectField(env, event,
        (*env)->GetFieldID(env, cls, "event", "Ljava/lang/String;")), text);
    LOCKED(memcpy(e->last_external_event, text, TEXT_MAX));
}

METHOD(void, callbackForEvents)(JNIEnv *env, jobject self, jlong ref, jobject cb) { LOCKED(keep_ref(env, &e->event_callback, cb)); }
METHOD(void, setPathResolver)(JNIEnv *env, jobject self, jlong ref, jobject r) { LOCKED(keep_ref(env, &e->path_resolver, r)); }
METHOD(void, setCloudApi)(JNIEnv *env, jobject self, jlong ref, jobject api) { LOCKED(keep_ref(env, &e->cloud_api, api)); }

/* setTimer(seconds, true) starts a countdown of that many seconds (AlarmCommand.SetAlarm passes
 * its duration); false stops it, as cancelTimer and snoozeTimer do. */
METHOD(void, setTimer)(JNIEnv *env, jobject self, jlong ref, jint seconds, jboolean start) {
    time_t now = time(NULL);
    LOCKED(e->timer_end = start ? now + seconds : 0);
}
METHOD(void, cancelTimer)(JNIEnv *env, jobject self, jlong ref) { LOCKED(e->timer_end = 0); }
METHOD(void, snoozeTimer)(JNIEnv *env, jobject self, jlong ref) { LOCKED(e->timer_end = 0); }

/* Hours of the local day, wrapping midnight: bed 23, wake 7 covers 23:00 to 7:00. */
static int in_sleep(float bed, float wake, float hour) {
    if (bed < 0 || wake < 0 || bed >= 24 || wake >= 24 || bed == wake) return 0;
    return bed < wake ? hour >= bed && hour < wake : hour >= bed || hour < wake;
}

METHOD(jobject, getStatus)(JNIEnv *env, jobject self, jlong ref) {
    Engine *e = engine(ref);
    time_t now = time(NULL);
    float day = local_day_fraction(now);
    pthread_mutex_lock(&e->lock);
    int hr = e->heart_rate, rest = e->heart_rate_resting > 0 ? e->heart_rate_resting : 60;
    float sunrise = e->sunrise, sunset = e->sunset, cover = e->cloud_cover > 1 ? e->cloud_cover / 100 : e->cloud_cover;
    int timer_left = e->timer_end > now ? (int) (e->timer_end - now) : 0;
    int sleeping = in_sleep(e->bed_time, e->wake_up_time, day * 24);
    pthread_mutex_unlock(&e->lock);

    const char *heart = hr <= 0 ? "UNDEFINED" : hr < rest * 1.1 ? "LOW" : hr < rest * 1.5 ? "AVERAGE" : "HIGH";
    const char *light = sunrise <= 0 || sunset <= 0 ? "UNDEFINED"
                      : (float) now < sunrise || (float) now >= sunset ? "LOW"
                      : cover >= 0.5f ? "OBSCURED" : "FULL";
    jclass cls = (*env)->FindClass(env, "com/midadex/core/Status");
    jmethodID ctor = (*env)->GetMethodID(env, cls, "<init>",
        "(Lcom/midadex/model/UltradaValues;Lcom/midadex/core/HeartRateCondition;Lcom/midadex/core/SunlightCondition;IZ)V");
    return (*env)->NewObject(env, cls, ctor, ultrada_values(env, ultrada_at(day, -1)),
        enum_value(env, "com/midadex/core/HeartRateCondition", heart),
        enum_value(env, "com/midadex/core/SunlightCondition", light),
        (jint) timer_left, (jboolean) sleeping);
}
