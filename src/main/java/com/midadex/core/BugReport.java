/*
 * Bundles five strings for a bug report: an audio file and four log texts.
 */
package com.midadex.core;

public final class BugReport {
    /*package*/ final String audioFile;
    /*package*/ final String logs;
    /*package*/ final String coreLogs;
    /*package*/ final String musicLogs;
    /*package*/ final String audioLogs;

    /**
     * All five parameters are Strings, so passing them in the wrong order still compiles. The
     * order is audioFile, logs, coreLogs, musicLogs, audioLogs, while the getters below run
     * alphabetically.
     */
    public BugReport(String audioFile, String logs, String coreLogs, String musicLogs, String audioLogs) {
        this.audioFile = audioFile;
        this.logs = logs;
        this.coreLogs = coreLogs;
        this.musicLogs = musicLogs;
        this.audioLogs = audioLogs;
    }

    public String getAudioFile() {
        return audioFile;
    }

    public String getAudioLogs() {
        return audioLogs;
    }

    public String getCoreLogs() {
        return coreLogs;
    }

    public String getLogs() {
        return logs;
    }

    public String getMusicLogs() {
        return musicLogs;
    }

    @Override
    public String toString() {
        // Prints every field in constructor order, so a large log string appears in full.
        return "BugReport{" +
                "audioFile=" + audioFile +
                ",logs=" + logs +
                ",coreLogs=" + coreLogs +
                ",musicLogs=" + musicLogs +
                ",audioLogs=" + audioLogs +
                "}";
    }
}
