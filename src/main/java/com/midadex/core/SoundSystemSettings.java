/*
 * Carries the sound system configuration as seven final fields, set once by the constructor and
 * read through getters. It is nested inside PacificSettings, and its toString output appears
 * within the PacificSettings string.
 */
package com.midadex.core;

/**
 * SoundSystemSettings is for passing configuration of sound system
 */
public final class SoundSystemSettings {

    /**
     * Rate of sound processing
     */
    final int rate;

    /**
     * Sound engine render buffer size
     */
    final int renderBufferSize;

    /**
     * Multiplier for scheduling buffer
     */
    final int schedulingBufferMultiplier;

    /**
     * Bit depth of sound generation
     */
    final int bitDepth;

    /**
     * Number of channels in sound generation
     */
    final int numberOfChannels;

    /**
     * Name of output file
     */
    final String outputFileName;

    /**
     * Bitrate of output
     */
    final int bitrate;

    /**
     * Copies each argument into its field without validation, so zero or negative sizes, rates and
     * channel counts are accepted, and so is a null outputFileName. The explicit super call only
     * invokes Object's constructor.
     */
    public SoundSystemSettings(
            int rate,
            int renderBufferSize,
            int schedulingBufferMultiplier,
            int bitDepth,
            int numberOfChannels,
            String outputFileName,
            int bitrate) {
        super();
        this.rate = rate;
        this.renderBufferSize = renderBufferSize;
        this.schedulingBufferMultiplier = schedulingBufferMultiplier;
        this.bitDepth = bitDepth;
        this.numberOfChannels = numberOfChannels;
        this.outputFileName = outputFileName;
        this.bitrate = bitrate;
    }

    public int getBitDepth() {
        return bitDepth;
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getNumberOfChannels() {
        return numberOfChannels;
    }

    public String getOutputFileName() {
        return outputFileName;
    }

    public int getRate() {
        return rate;
    }

    public int getRenderBufferSize() {
        return renderBufferSize;
    }

    /**
     * Returned as stored; the multiplier is not applied to renderBufferSize anywhere in this
     * class.
     */
    public int getSchedulingBufferMultiplier() {
        return schedulingBufferMultiplier;
    }

    @Override
    public String toString() {
        // Prints outputFileName without quotes, so a null name appears as the word null and an
        // empty name leaves nothing after the equals sign.
        return "SoundSystemSettings{" +
                "rate=" + rate +
                "," + "renderBufferSize=" + renderBufferSize +
                "," + "schedulingBufferMultiplier=" + schedulingBufferMultiplier +
                "," + "bitDepth=" + bitDepth +
                "," + "numberOfChannels=" + numberOfChannels +
                "," + "outputFileName=" + outputFileName +
                "," + "bitrate=" + bitrate +
                "}";
    }

}
