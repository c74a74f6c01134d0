/*
 * Draws an activity's window into a bitmap and writes it as a PNG file, returning that file.
 */
package com.nortetec.redhat

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Writes what an activity shows to a PNG in the folder the build names (system property screenshots.dir). */
object Screens {
    fun save(activity: Activity, name: String): File {
        // Runs the main looper's pending work first, so layout and posted updates are done before
        // drawing.
        shadowOf(Looper.getMainLooper()).idle()
        val decor = activity.window.decorView
        // Bitmap.createBitmap rejects zero sizes, so a decor view that has not been laid out still
        // yields a 1×1 image.
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val dir = File(System.getProperty("screenshots.dir", "target/screenshots")).apply { mkdirs() }
        // The quality argument is ignored for lossless PNG.
        return File(dir, "$name.png").also { file -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }
}
