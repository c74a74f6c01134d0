/*
 * Spanned helpers: reified getSpans over the whole text by default, and
 * CharSequence-to-SpannedString conversion.
 */
package app.text.util

import android.text.Spanned
import android.text.SpannedString

inline fun <reified T : Any> Spanned.getSpans2(start: Int = 0, end: Int = length): Array<T> {
    return getSpans(start, end, T::class.java)
}

inline fun CharSequence.toSpanned(): Spanned = SpannedString.valueOf(this)
