// Stand-in for MPAndroidChart's ValueFormatter (MPAndroidChart is served only by JitPack, not Maven Central).
package com.github.mikephil.charting.formatter;

/** Turns an axis value into the label drawn for it. */
public abstract class ValueFormatter {
    /**
     * This stub has only getFormattedValue, while MPAndroidChart's ValueFormatter also has
     * getAxisLabel and getPointLabel.
     */
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
