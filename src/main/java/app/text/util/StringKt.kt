/*
 * Exposes TextUtils.htmlEncode as a String extension property for HTML escaping.
 */
package app.text.util

import android.text.TextUtils

val String.htmlEncode2: String
    get() = TextUtils.htmlEncode(this)
