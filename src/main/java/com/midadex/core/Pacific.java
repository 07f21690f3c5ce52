/*
 * Defines the Java control surface of a native engine: playback, named and indexed inputs, motion
 * and body data, timers, offline rendering, settings and debug snapshots. The nested CppProxy
 * implements every interface method the same way. It passes its stored nativeRef and the arguments
 * to a matching private native method and returns what that method returns, so all behavior lives
 * behind JNI. Java code obtains an instance through the static createPacific, since the proxy
 * constructor is private; getDefaultSettings supplies a PacificSettings of the kind createPacific
 * takes. The native object is released at most once, through _djinni_private_destroy or finalize.
 */
package com.midadex.core;

import com.midadex.model.UltradaValues;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Every method is abstract and takes or returns plain values, enums or callback objects. The
 * interface checks nothing, so ranges, nulls and call order are left to the implementation.
 */
public interface Pacific {

    /**
     * Takes the desired pause state as a flag; CppProxy keeps no copy of it, so playback state has
     * to be read back through getPlay.
     */
    void pause(boolean value);

    void play();

    void stop();

    boolean getPlay();

    void reshuffle();

    void run();

    /**
     * initCore reports its outcome as a boolean; releaseCore is a separate call from the proxy's
     * own native release.
     */
    boolean initCore();

    void releaseCore();

    /**
     * Named inputs use a String key and user inputs use an int index; the Java side validates
     * neither, so unknown names and out-of-range indices go to the native side as they are.
     */
    void setInput(String name, float value);

    float getInput(String name);

    void setUserInput(int index, float val);

    /**
     * The fixed-slot setters and getters for 0 and 1 are their own native entry points, not
     * wrappers around the indexed setUserInput and getUserInput.
     */
    void setUserInput0(float val);

    void setUserInput1(float val);

    float getUserInput(int index);

    float getUserInput0();

    float getUserInput1();

    int getUserInputCount();

    void setControl(ControlIn control);

    /**
     * The three dbgCallback methods each hand one CallbackString object to the native side, and
     * CppProxy stores no reference to it.
     */
    void externalEvent(ExternalEvent event);
    void dbgCallbackStatusUpdate(CallbackString callback);
    void dbgCallbackMusicStateUpdate(CallbackString callback);
    void dbgCallbackAudioStateUpdate(CallbackString callback);

    /**
     * Each snapshot getter returns a value object built natively; its fields are final, so it
     * stays a fixed snapshot even as the engine moves on.
     */
    DbgStateFrame dbgGetStateFrame();

    CoreState getCoreState();

    InputValues getInputValues();

    void callbackForEvents(CallbackPacificEvent callback);

    void configMonitor(MonitorConfig config);

    /**
     * Speed and pace are set through separate calls, and Java converts neither into the other.
     * Pace is the reciprocal of speed, so a caller setting 2 m/s keeps the two consistent with 0.5
     * s/m.
     */
    void setMotionKind(MotionKinds kind);

    void setMotionSpeedMetersPerSec(float speed);

    void setMotionPaceSecPerMeter(float pace);

    void setMotionCadencePerSec(float cadence);

    void setMotionNumberOfSteps(int steps);

    void setPersistentFolder(String folder);

    void setAlbum(String album);

    /**
     * Times and years are passed as float and heart rates and onset length as int; none of them is
     * range-checked before the native call.
     */
    void setBedTime(float time);

    void setWakeUpTime(float time);

    float getVolume();

    void setVolume(float volume);

    void setAgeYears(float years);

    void setSunsetEpochTime(float time);

    void setSunriseEpochTime(float time);

    void setOnsetLength(int length);

    void setHeartRate(int heartRate);

    void setHeartRateResting(int heartRate);

    Status getStatus();


    BugReport dbgGenBugReport();

    void snoozeTimer();

    void cancelTimer();

    /**
     * setTimer addresses a timer by an int id plus a boolean command, while snoozeTimer and
     * cancelTimer take no id.
     */
    void setTimer(int timerID, boolean cmd);

    int getAlbumFormatVersion();

    void dbgSetRoadType(RoadType roadType);

    /**
     * Every argument goes to the native side unchecked, including the CallbackI64 and
     * progressPercentPeriod. Sample rate, channel count, bit depth, block size and maxSizeBytes
     * must therefore already be values the native side accepts.
     */
    void renderToFile(String filePath, long maxSizeBytes,
                      int sampleRate, int channels, int bitsPerSample,
                      int blockSize, boolean taggedWav, CallbackI64 callback, int progressPercentPeriod, boolean producePngPreview, boolean controlOn);

    /**
     * Like renderToFile, but takes a sample count instead of a path and size limit, and has no
     * WAV-tag or preview options.
     */
    void renderToVoid(long samplesToOut, int sampleRate, int channels, boolean controlOn, CallbackI64 callback, int progressPercentPeriod);

    void setWeather(WeatherType weather);

    /**
     * The resolver and cloud API objects are passed to the native side; CppProxy stores no
     * reference to either.
     */
    void setPathResolver(PathResolver resolver);

    void setCloudApi(CloudApi api);

    void refreshPlaybackStatus();

    void setCloudCover(float cover);

    void touch(float x, float y);

    /**
     * The five getDx readers each make their own native call, unlike getCoreState, which returns
     * its eight values together in one object.
     */
    float getDxSpeed();

    float getDxSpeedAvg();

    float getDxSpeedMA();

    float getDxMotionSmoothness();

    float getDxDriveStress();

    // Java proxy that forwards every call to the native object behind nativeRef
    final class CppProxy implements Pacific
    {
        /**
         * Makes the release happen once: getAndSet(true) returns the old value, so only the first
         * caller sees false and calls nativeDestroy. For example, an explicit
         * _djinni_private_destroy sees false and frees the native object; a later finalize then
         * sees true and skips.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * Handle to the native object. It is fixed for the proxy's lifetime and passed as the
         * first argument of every instance native call.
         */
        private final long nativeRef;
        /**
         * Private, so within Java only this class can build a proxy; createPacific returns its
         * Pacific from the native side. A zero handle is rejected with a RuntimeException before
         * it is stored.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Takes the handle explicitly, like every other native method of the proxy.
         */
        private native void nativeDestroy(long nativeRef);
        /**
         * Public, so an owner can free the native object early instead of waiting for garbage
         * collection; repeated or concurrent calls are absorbed by the destroyed flag.
         */
        public void _djinni_private_destroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Runs when the garbage collector finalizes the proxy. It reuses the once-only release, so
         * a proxy that was already destroyed explicitly is not freed a second time, and then calls
         * the superclass finalize.
         */
        @Override
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * Every override from here on follows one pattern: pass nativeRef and the unchanged
         * arguments to the private native twin declared right after it, and return that call's
         * value.
         */
        @Override
        public void pause(boolean value)
        {
            native_pause(this.nativeRef, value);
        }
        private native void native_pause(long _nativeRef, boolean value);

        @Override
        public void play()
        {
            native_play(this.nativeRef);
        }
        private native void native_play(long _nativeRef);

        @Override
        public void stop()
        {
            native_stop(this.nativeRef);
        }
        private native void native_stop(long _nativeRef);

        @Override
        public boolean getPlay()
        {
            return native_getPlay(this.nativeRef);
        }
        private native boolean native_getPlay(long _nativeRef);

        @Override
        public void reshuffle()
        {
            native_reshuffle(this.nativeRef);
        }
        private native void native_reshuffle(long _nativeRef);

        @Override
        public void run()
        {
            native_run(this.nativeRef);
        }
        private native void native_run(long _nativeRef);

        @Override
        public boolean initCore()
        {
            return native_initCore(this.nativeRef);
        }
        private native boolean native_initCore(long _nativeRef);

        /**
         * Goes through native_releaseCore only; the destroyed flag and nativeRef are left
         * untouched, so this call does not count as the proxy's release.
         */
        @Override
        public void releaseCore()
        {
            native_releaseCore(this.nativeRef);
        }
        private native void native_releaseCore(long _nativeRef);

        /**
         * A null name is passed to the native side as is; there is no Java-side check.
         */
        @Override
        public void setInput(String name, float value)
        {
            native_setInput(this.nativeRef, name, value);
        }
        private native void native_setInput(long _nativeRef, String name, float value);

        @Override
        public float getInput(String name)
        {
            return native_getInput(this.nativeRef, name);
        }
        private native float native_getInput(long _nativeRef, String name);

        @Override
        public void setUserInput(int index, float val)
        {
            native_setUserInput(this.nativeRef, index, val);
        }
        private native void native_setUserInput(long _nativeRef, int index, float val);

        @Override
        public void setUserInput0(float val)
        {
            native_setUserInput0(this.nativeRef, val);
        }
        private native void native_setUserInput0(long _nativeRef, float val);

        @Override
        public void setUserInput1(float val)
        {
            native_setUserInput1(this.nativeRef, val);
        }
        private native void native_setUserInput1(long _nativeRef, float val);

        @Override
        public float getUserInput(int index)
        {
            return native_getUserInput(this.nativeRef, index);
        }
        private native float native_getUserInput(long _nativeRef, int index);

        @Override
        public float getUserInput0()
        {
            return native_getUserInput0(this.nativeRef);
        }
        private native float native_getUserInput0(long _nativeRef);

        @Override
        public float getUserInput1()
        {
            return native_getUserInput1(this.nativeRef);
        }
        private native float native_getUserInput1(long _nativeRef);

        @Override
        public int getUserInputCount()
        {
            return native_getUserInputCount(this.nativeRef);
        }
        private native int native_getUserInputCount(long _nativeRef);

        /**
         * ControlIn and ExternalEvent objects are handed over whole; the proxy neither inspects
         * nor keeps them.
         */
        @Override
        public void setControl(ControlIn control)
        {
            native_setControl(this.nativeRef, control);
        }
        private native void native_setControl(long _nativeRef, ControlIn control);

        @Override
        public void externalEvent(ExternalEvent event)
        {
            native_externalEvent(this.nativeRef, event);
        }
        private native void native_externalEvent(long _nativeRef, ExternalEvent event);

        @Override
        public void dbgCallbackStatusUpdate(CallbackString callback)
        {
            native_dbgCallbackStatusUpdate(this.nativeRef, callback);
        }
        private native void native_dbgCallbackStatusUpdate(long _nativeRef, CallbackString callback);

        @Override
        public void dbgCallbackMusicStateUpdate(CallbackString callback)
        {
            native_dbgCallbackMusicStateUpdate(this.nativeRef, callback);
        }
        private native void native_dbgCallbackMusicStateUpdate(long _nativeRef, CallbackString callback);

        @Override
        public void dbgCallbackAudioStateUpdate(CallbackString callback)
        {
            native_dbgCallbackAudioStateUpdate(this.nativeRef, callback);
        }
        private native void native_dbgCallbackAudioStateUpdate(long _nativeRef, CallbackString callback);

        /**
         * The returned DbgStateFrame, CoreState and InputValues objects are created by the native
         * method, not assembled here.
         */
        @Override
        public DbgStateFrame dbgGetStateFrame()
        {
            return native_dbgGetStateFrame(this.nativeRef);
        }
        private native DbgStateFrame native_dbgGetStateFrame(long _nativeRef);

        @Override
        public CoreState getCoreState()
        {
            return native_getCoreState(this.nativeRef);
        }
        private native CoreState native_getCoreState(long _nativeRef);

        @Override
        public InputValues getInputValues()
        {
            return native_getInputValues(this.nativeRef);
        }
        private native InputValues native_getInputValues(long _nativeRef);

        /**
         * The event callback is passed to the native side; the proxy keeps no reference to it.
         */
        @Override
        public void callbackForEvents(CallbackPacificEvent callback)
        {
            native_callbackForEvents(this.nativeRef, callback);
        }
        private native void native_callbackForEvents(long _nativeRef, CallbackPacificEvent callback);

        /**
         * The MonitorConfig object is passed whole, so its frameIntervalSec reaches the native
         * side unvalidated.
         */
        @Override
        public void configMonitor(MonitorConfig config)
        {
            native_configMonitor(this.nativeRef, config);
        }
        private native void native_configMonitor(long _nativeRef, MonitorConfig config);

        @Override
        public void setMotionKind(MotionKinds kind)
        {
            native_setMotionKind(this.nativeRef, kind);
        }
        private native void native_setMotionKind(long _nativeRef, MotionKinds kind);

        @Override
        public void setMotionSpeedMetersPerSec(float speed)
        {
            native_setMotionSpeedMetersPerSec(this.nativeRef, speed);
        }
        private native void native_setMotionSpeedMetersPerSec(long _nativeRef, float speed);

        @Override
        public void setMotionPaceSecPerMeter(float pace)
        {
            native_setMotionPaceSecPerMeter(this.nativeRef, pace);
        }
        private native void native_setMotionPaceSecPerMeter(long _nativeRef, float pace);

        @Override
        public void setMotionCadencePerSec(float cadence)
        {
            native_setMotionCadencePerSec(this.nativeRef, cadence);
        }
        private native void native_setMotionCadencePerSec(long _nativeRef, float cadence);

        @Override
        public void setMotionNumberOfSteps(int steps)
        {
            native_setMotionNumberOfSteps(this.nativeRef, steps);
        }
        private native void native_setMotionNumberOfSteps(long _nativeRef, int steps);

        /**
         * Folder and album strings, including null, are forwarded without a check.
         */
        @Override
        public void setPersistentFolder(String folder)
        {
            native_setPersistentFolder(this.nativeRef, folder);
        }
        private native void native_setPersistentFolder(long _nativeRef, String folder);

        @Override
        public void setAlbum(String album)
        {
            native_setAlbum(this.nativeRef, album);
        }
        private native void native_setAlbum(long _nativeRef, String album);

        @Override
        public void setBedTime(float time)
        {
            native_setBedTime(this.nativeRef, time);
        }
        private native void native_setBedTime(long _nativeRef, float time);

        @Override
        public void setWakeUpTime(float time)
        {
            native_setWakeUpTime(this.nativeRef, time);
        }
        private native void native_setWakeUpTime(long _nativeRef, float time);

        /**
         * getVolume and setVolume call separate native methods; no volume value is cached in Java.
         */
        @Override
        public float getVolume()
        {
            return native_getVolume(this.nativeRef);
        }
        private native float native_getVolume(long _nativeRef);

        @Override
        public void setVolume(float volume)
        {
            native_setVolume(this.nativeRef, volume);
        }
        private native void native_setVolume(long _nativeRef, float volume);

        @Override
        public void setAgeYears(float years)
        {
            native_setAgeYears(this.nativeRef, years);
        }
        private native void native_setAgeYears(long _nativeRef, float years);

        @Override
        public void setSunsetEpochTime(float time)
        {
            native_setSunsetEpochTime(this.nativeRef, time);
        }
        private native void native_setSunsetEpochTime(long _nativeRef, float time);

        @Override
        public void setSunriseEpochTime(float time)
        {
            native_setSunriseEpochTime(this.nativeRef, time);
        }
        private native void native_setSunriseEpochTime(long _nativeRef, float time);

        @Override
        public void setOnsetLength(int length)
        {
            native_setOnsetLength(this.nativeRef, length);
        }
        private native void native_setOnsetLength(long _nativeRef, int length);

        @Override
        public void setHeartRate(int heartRate)
        {
            native_setHeartRate(this.nativeRef, heartRate);
        }
        private native void native_setHeartRate(long _nativeRef, int heartRate);

        @Override
        public void setHeartRateResting(int heartRate)
        {
            native_setHeartRateResting(this.nativeRef, heartRate);
        }
        private native void native_setHeartRateResting(long _nativeRef, int heartRate);

        @Override
        public Status getStatus()
        {
            return native_getStatus(this.nativeRef);
        }
        private native Status native_getStatus(long _nativeRef);

        @Override
        public BugReport dbgGenBugReport()
        {
            return native_dbgGenBugReport(this.nativeRef);
        }
        private native BugReport native_dbgGenBugReport(long _nativeRef);

        @Override
        public void snoozeTimer()
        {
            native_snoozeTimer(this.nativeRef);
        }
        private native void native_snoozeTimer(long _nativeRef);

        @Override
        public void cancelTimer()
        {
            native_cancelTimer(this.nativeRef);
        }
        private native void native_cancelTimer(long _nativeRef);

        /**
         * The timer id and command pass through unchanged; the Java side does not check which ids
         * exist.
         */
        @Override
        public void setTimer(int timerID, boolean cmd)
        {
            native_setTimer(this.nativeRef, timerID, cmd);
        }
        private native void native_setTimer(long _nativeRef, int timerID, boolean cmd);

        @Override
        public int getAlbumFormatVersion()
        {
            return native_getAlbumFormatVersion(this.nativeRef);
        }
        private native int native_getAlbumFormatVersion(long _nativeRef);

        @Override
        public void dbgSetRoadType(RoadType roadType)
        {
            native_dbgSetRoadType(this.nativeRef, roadType);
        }
        private native void native_dbgSetRoadType(long _nativeRef, RoadType roadType);

        /**
         * Eleven caller arguments plus nativeRef make up the twelve parameters of
         * native_renderToFile.
         */
        @Override
        public void renderToFile(String filePath, long maxSizeBytes, int sampleRate, int channels, int bitsPerSample, int blockSize, boolean taggedWav, CallbackI64 callback, int progressPercentPeriod, boolean producePngPreview, boolean controlOn)
        {
            native_renderToFile(this.nativeRef, filePath, maxSizeBytes, sampleRate, channels, bitsPerSample, blockSize, taggedWav, callback, progressPercentPeriod, producePngPreview, controlOn);
        }
        private native void native_renderToFile(long _nativeRef, String filePath, long maxSizeBytes, int sampleRate, int channels, int bitsPerSample, int blockSize, boolean taggedWav, CallbackI64 callback, int progressPercentPeriod, boolean producePngPreview, boolean controlOn);

        @Override
        public void renderToVoid(long samplesToOut, int sampleRate, int channels, boolean controlOn, CallbackI64 callback, int progressPercentPeriod)
        {
            native_renderToVoid(this.nativeRef, samplesToOut, sampleRate, channels, controlOn, callback, progressPercentPeriod);
        }
        private native void native_renderToVoid(long _nativeRef, long samplesToOut, int sampleRate, int channels, boolean controlOn, CallbackI64 callback, int progressPercentPeriod);

        @Override
        public void setWeather(WeatherType weather)
        {
            native_setWeather(this.nativeRef, weather);
        }
        private native void native_setWeather(long _nativeRef, WeatherType weather);

        /**
         * Like setCloudApi below, this only hands the object to the native side.
         */
        @Override
        public void setPathResolver(PathResolver resolver)
        {
            native_setPathResolver(this.nativeRef, resolver);
        }
        private native void native_setPathResolver(long _nativeRef, PathResolver resolver);

        @Override
        public void setCloudApi(CloudApi api)
        {
            native_setCloudApi(this.nativeRef, api);
        }
        private native void native_setCloudApi(long _nativeRef, CloudApi api);

        @Override
        public void refreshPlaybackStatus()
        {
            native_refreshPlaybackStatus(this.nativeRef);
        }
        private native void native_refreshPlaybackStatus(long _nativeRef);

        @Override
        public void setCloudCover(float cover)
        {
            native_setCloudCover(this.nativeRef, cover);
        }
        private native void native_setCloudCover(long _nativeRef, float cover);

        @Override
        public void touch(float x, float y)
        {
            native_touch(this.nativeRef, x, y);
        }
        private native void native_touch(long _nativeRef, float x, float y);

        /**
         * Each getDx call is a separate native round trip.
         */
        @Override
        public float getDxSpeed()
        {
            return native_getDxSpeed(this.nativeRef);
        }
        private native float native_getDxSpeed(long _nativeRef);

        @Override
        public float getDxSpeedAvg()
        {
            return native_getDxSpeedAvg(this.nativeRef);
        }
        private native float native_getDxSpeedAvg(long _nativeRef);

        @Override
        public float getDxSpeedMA()
        {
            return native_getDxSpeedMA(this.nativeRef);
        }
        private native float native_getDxSpeedMA(long _nativeRef);

        @Override
        public float getDxMotionSmoothness()
        {
            return native_getDxMotionSmoothness(this.nativeRef);
        }
        private native float native_getDxMotionSmoothness(long _nativeRef);

        @Override
        public float getDxDriveStress()
        {
            return native_getDxDriveStress(this.nativeRef);
        }
        private native float native_getDxDriveStress(long _nativeRef);

        /**
         * The static methods receive no handle, so they do not act on any particular proxy's
         * native object.
         */
        public static native float getPrettyUltrada(float _x, float _y);

        /**
         * Returns UltradaValues from com.midadex.model, the only type in this file imported from
         * another package besides AtomicBoolean.
         */
        public static native UltradaValues getUltradaValues(float _x, float _y);

        /**
         * Supplies a PacificSettings of the type that createPacific takes.
         */
        public static native PacificSettings getDefaultSettings();

        /**
         * The only way in this class for Java code to obtain a Pacific, since the proxy
         * constructor is private.
         */
        public static native Pacific createPacific(PacificSettings settings);
    }
}
