/*
 * Immutable bundle of five debug strings, returned by Pacific.dbgGetStateFrame: three state texts
 * and two fields whose names mark them as comma-separated. The constructor stores each argument
 * unchecked, so any of them may be null. Nothing in this class splits or parses the CSV text.
 */
package com.midadex.core;

public final class DbgStateFrame {
    /* package */ final String coreState;
    /* package */ final String musicState;
    /* package */ final String audioState;
    /* package */ final String inputsCsv;
    /* package */ final String timesCsv;

    public DbgStateFrame(
            String coreState,
            String musicState,
            String audioState,
            String inputsCsv,
            String timesCsv) {
        this.coreState = coreState;
        this.musicState = musicState;
        this.audioState = audioState;
        this.inputsCsv = inputsCsv;
        this.timesCsv = timesCsv;
    }

    public String getAudioState() {
        return audioState;
    }

    public String getCoreState() {
        return coreState;
    }

    public String getInputsCsv() {
        return inputsCsv;
    }

    public String getMusicState() {
        return musicState;
    }

    public String getTimesCsv() {
        return timesCsv;
    }

    @Override
    public String toString() {
        // The CSV fields are printed raw, so their own commas mix with the commas that separate
        // fields in this output.
        return "DbgStateFrame{" +
                "coreState=" + coreState +
                ",musicState=" + musicState +
                ",audioState=" + audioState +
                ",inputsCsv=" + inputsCsv +
                ",timesCsv=" + timesCsv +
                "}";
    }
}
