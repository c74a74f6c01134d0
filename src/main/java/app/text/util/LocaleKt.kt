/*
 * Exposes TextUtils layout-direction lookup as a Locale extension; RequiresApi limits callers to
 * API 17 and above.
 */
package app.text.util

import android.annotation.SuppressLint
import android.os.Build
import android.text.TextUtils
import androidx.annotation.RequiresApi
import java.util.Locale

@Suppress("NOTHING_TO_INLINE")
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
@SuppressLint("ClassVerificationFailure")
inline fun Locale.getLayoutDirection() = TextUtils.getLayoutDirectionFromLocale(this)
