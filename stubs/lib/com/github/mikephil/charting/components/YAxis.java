// Stand-in for MPAndroidChart's YAxis (MPAndroidChart is served only by JitPack, not Maven Central).
package com.github.mikephil.charting.components;

/**
 * This YAxis is empty in this stub, unlike MPAndroidChart, whose YAxis adds its AxisDependency and
 * inverted-axis settings.
 */
public class YAxis extends AxisBase {
}
