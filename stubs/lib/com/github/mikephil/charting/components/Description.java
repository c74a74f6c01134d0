// Stand-in for MPAndroidChart's Description (MPAndroidChart is served only by JitPack, not Maven Central).
package com.github.mikephil.charting.components;

/** A line of text drawn in a chart's lower right corner. */
public class Description extends ComponentBase {
    private String text = "Description Label";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
