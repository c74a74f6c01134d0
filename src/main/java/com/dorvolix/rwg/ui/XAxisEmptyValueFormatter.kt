package com.dorvolix.rwg.ui

import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Hides the x-axis labels of the chart.
 */
class XAxisEmptyValueFormatter: ValueFormatter() {
    /**
     * Returns an empty string for every value passed in, so no label text is drawn.
     */
    override fun getFormattedValue(value: Float): String {
        return ""
    }
}
