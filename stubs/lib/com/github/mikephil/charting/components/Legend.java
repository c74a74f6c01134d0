// Stand-in for MPAndroidChart's Legend (MPAndroidChart is served only by JitPack, not Maven Central).
package com.github.mikephil.charting.components;

/** The list of data set colours and labels drawn under a chart. */
public class Legend extends ComponentBase {
}
