/*
 * Chart axis formatter that turns every value into an empty label, hiding axis text.
 */
package com.dorvolix.rwg.ui

import com.github.mikephil.charting.formatter.ValueFormatter

class EmptyAxisFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return ""
    }
}
