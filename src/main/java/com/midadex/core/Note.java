/*
 * Pairs a NoteName with an octave stored as a signed byte, so the octave can range from -128 to
 * 127. The constructor checks neither the octave nor a null name.
 */
package com.midadex.core;

public final class Note {
    /* package */ final NoteName name;
    /* package */ final byte octave;

    public Note(NoteName name, byte octave) {
        this.name = name;
        this.octave = octave;
    }

    public NoteName getName() {
        return name;
    }

    public byte getOctave() {
        return octave;
    }

    @Override
    public String toString() {
        return "Note{" +
                "name=" + name +
                ",octave=" + octave +
                "}";
    }
}
