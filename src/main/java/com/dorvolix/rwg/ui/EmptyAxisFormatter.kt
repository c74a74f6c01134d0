package com.dorvolix.rwg.ui

import t3.l_2

/**
 * Returns an empty string for every value, so any label produced through this formatter is blank.
 */
class EmptyAxisFormatter : l_2() {
    override fun h(value: Float): String {
        return ""
    }
}
