package app.text.util

import android.text.Html
import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Zero flags and null getter and handler are passed to HtmlCompat unchanged.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun String.fromHtml2(
    flags: Int = 0,
    imageGetter: Html.ImageGetter? = null,
    tagHandler: Html.TagHandler? = null
): Spanned = HtmlCompat.fromHtml(this, flags, imageGetter, tagHandler)

/**
 * Zero is passed through as the default option.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Spanned.toHtml2(option: Int = 0): String = HtmlCompat.toHtml(this, option)
