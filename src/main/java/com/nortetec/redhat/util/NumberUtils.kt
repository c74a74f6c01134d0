/*
 * The parsers trim first and fall back to zero instead of throwing.
 */
package com.nortetec.redhat.util

/**
 * Numbers typed into forms or sent as text. Empty or unreadable text counts as 0.
 */
object NumberUtils {

    fun parseDouble(text: String?): Double = text?.trim()?.toDoubleOrNull() ?: 0.0

    /**
     * parseInt does not truncate: "3.7" fails toIntOrNull and gives 0, while parseDouble reads "
     * 3.7 " as 3.7.
     */
    fun parseInt(text: String?): Int = text?.trim()?.toIntOrNull() ?: 0

    /** At most two decimals, trailing zeros dropped; zero and below give "0" (AppUtils.formatDouble). */
    @JvmStatic
    fun formatDouble(value: Double): String = app.common.AppUtils.formatDouble(value)
}
