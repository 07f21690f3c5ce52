/*
 * Holds the startup settings for the Pacific module: enabled module bits, logic mode, random seed,
 * start time and nested sound settings. Fields are final and set once through the constructor,
 * then read back through plain getters. toString prints every field in declaration order for
 * logging.
 */
package com.midadex.core;

import java.util.EnumSet;

/**
 * PacificSettings struct is for passing in logic settings to Pacific module.
 */
public final class PacificSettings {

    /**
     * Enabled module bits
     */
    final EnumSet<ModuleBits> moduleBits;

    /**
     * General logic mode
     */
    final LogicMode logicMode;

    /**
     * Random seed used for module setup
     */
    final long randomSeed;

    /**
     * Start time hours
     */
    final int startHours;

    /**
     * Start time minutes
     */
    final int startMin;

    /**
     * Sound system configuration settings.
     */
    final SoundSystemSettings soundSystemSettings;

    /**
     * Stores each argument as given, with no range checks. startHours and startMin are not held to
     * clock ranges, and null references are accepted.
     */
    public PacificSettings(
            EnumSet<ModuleBits> moduleBits,
            LogicMode logicMode,
            long randomSeed,
            int startHours,
            int startMin,
            SoundSystemSettings soundSystemSettings) {
        this.moduleBits = moduleBits;
        this.logicMode = logicMode;
        this.randomSeed = randomSeed;
        this.startHours = startHours;
        this.startMin = startMin;
        this.soundSystemSettings = soundSystemSettings;
    }

    public LogicMode getLogicMode() {
        return logicMode;
    }

    /**
     * Returns the stored EnumSet itself rather than a copy, so changes made to the returned set
     * are visible through this object.
     */
    public EnumSet<ModuleBits> getModuleBits() {
        return moduleBits;
    }

    public long getRandomSeed() {
        return randomSeed;
    }

    public SoundSystemSettings getSoundSystemSettings() {
        return soundSystemSettings;
    }

    public int getStartHours() {
        return startHours;
    }

    public int getStartMin() {
        return startMin;
    }

    @Override
    public String toString() {
        return "PacificSettings{" +
                "moduleBits=" + moduleBits +
                "," + "logicMode=" + logicMode +
                "," + "randomSeed=" + randomSeed +
                "," + "startHours=" + startHours +
                "," + "startMin=" + startMin +
                "," + "soundSystemSettings=" + soundSystemSettings +
                "}";
    }

}
