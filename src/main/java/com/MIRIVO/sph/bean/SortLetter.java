/*
 * An immutable pair: both fields are final and set only by the constructor, so a section's letter
 * and start cannot change once it is built.
 */
package com.MIRIVO.sph.bean;

/**
 * A section of the brand list: its letter and the row where it starts.
 */
public class SortLetter {

    private final String letterStr;
    private final int height;

    public SortLetter(String letterStr, int height) {
        this.letterStr = letterStr;
        this.height = height;
    }

    public String getLetterStr() {
        return letterStr;
    }

    public int getHeight() {
        return height;
    }
}
