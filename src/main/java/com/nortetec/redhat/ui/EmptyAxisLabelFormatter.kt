/*
 * Formats every axis value as an empty string, hiding axis labels.
 */
package com.nortetec.redhat.ui

import com.github.mikephil.charting.formatter.ValueFormatter

class EmptyAxisLabelFormatter : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        return ""
    }
}
