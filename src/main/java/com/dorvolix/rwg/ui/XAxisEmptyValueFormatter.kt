package com.dorvolix.rwg.ui

import t3.l_2

/**
 * Hides the x-axis labels of the chart.
 */
class XAxisEmptyValueFormatter: l_2() {
    /**
     * Returns an empty string for every value passed in, so no label text is drawn.
     */
    override fun h(value: Float): String {
        return ""
    }
}
