/*
 * Extension shortcuts delegating to TextUtils digit checking and trimmed-length counting.
 */
package app.text.util

import android.text.TextUtils

inline fun CharSequence.isDigitsOnly(): Boolean = TextUtils.isDigitsOnly(this)

inline val CharSequence.trimmedLength get() = TextUtils.getTrimmedLength(this)
