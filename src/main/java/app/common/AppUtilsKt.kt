package app.common

import android.content.Context
import android.view.View
import java.util.Date

// Kotlin forms of the AppUtils helpers, as plain and as extension functions.

fun formatDateTime(dateTime: String?, outputFormat: String): String = AppUtils.formatDateTime(dateTime, outputFormat)

@JvmName("formatDateTimeOf")
fun String?.formatDateTime(outputFormat: String): String = AppUtils.formatDateTime(this, outputFormat)

fun formatDouble(d: Double): String = AppUtils.formatDouble(d)

@JvmName("formatDoubleOf")
fun Double.formatDouble(): String = AppUtils.formatDouble(this)

fun Float.formatFloat(): String = AppUtils.formatFloat(this)

/** A money amount: at most two decimals, zero and below give "0" (AppUtils.formatMoney). */
fun formatMoney(money: Double): String = AppUtils.formatMoney(money)

/**
 * An amount as the starting text of an input field: empty for zero, so the hint shows, else at
 * most two decimals with trailing zeros dropped (negatives kept), which parses back.
 */
fun Double.toInputString(): String = if (this == 0.0) "" else AppUtils.formatNumber(this)

fun formatSizeMB(size: Long): String = AppUtils.formatSizeMB(size)

fun hideKeyboard(context: Context, root: View) = AppUtils.hideKeyboard(context, root)

/** The current time if the text does not parse. */
fun String?.parseDate(fmt: String): Date = AppUtils.parseDate(this, fmt)

fun String?.parseDateNormalized(fmt: String): Date = AppUtils.parseDateNormalized(this, fmt)

fun String?.toDate(fmt: String): Date = AppUtils.parseDateNormalized(this, fmt)

/** The server's current time, cut to the precision of fmt. */
fun currentDate(fmt: String): Date = AppUtils.parseDateOrNow(fmt)

fun todayDate(fmt: String): Date = AppUtils.parseDateOrNow(fmt)

fun formatCurrentDate(fmt: String): String = AppUtils.formatCurrentDate(fmt)

fun Context.toast(message: String?) = AppUtils.showToast(this, message)
