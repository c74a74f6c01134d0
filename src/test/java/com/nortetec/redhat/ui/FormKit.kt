/*
 * Fills in the app's custom form fields the way a user would: typing into edit boxes, opening
 * selector and date overlays, tapping yes/no buttons and feeding attachments back through the
 * picker result. Selector and date helpers all rely on overlay, which finds the picker view a
 * field has added on top of the activity's content. Each helper taps through TestKit, and type and
 * attach idle the looper themselves, so callers can assert right after.
 */
package com.nortetec.redhat.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import com.nortetec.redhat.R
import com.nortetec.redhat.ui.TestKit.clickable
import com.nortetec.redhat.ui.TestKit.find
import com.nortetec.redhat.ui.TestKit.shows
import com.nortetec.redhat.ui.TestKit.tap
import com.nortetec.redhat.ui.TestKit.waitUntil
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files
import java.time.LocalDate

/** Form helpers of the settlement and acceptance tests: the Apply* fields as a user fills them. */
object FormKit {
    /** Types into the edit box of an ApplyNormalEdit / ApplyMultiLineEdit. */
    fun type(field: View, text: String) {
        // A single-line field holds R.id.edit and a multi-line field holds R.id.multiple_edit, so
        // whichever one exists is used. Idling afterwards lets text listeners run before the
        // caller checks anything.
        val edit = field.findViewById<EditText>(R.id.edit) ?: field.findViewById(R.id.multiple_edit)
        edit.setText(text)
        TestKit.idle()
    }

    /** The picker overlay a field added over the window last (selectors and date pickers). */
    private fun overlay(activity: Activity): View? {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Scans content's children from the last one down to index 1 and returns the first visible
        // one. Index 0, the activity's own layout, is never returned. For example, with the layout
        // at 0, a hidden picker at 1 and a shown picker at 2, child 2 is returned. With only one
        // child, the range 0 downTo 1 is empty and the result is null.
        return (content.childCount - 1 downTo 1).map { content.getChildAt(it) }.firstOrNull { it.visibility == View.VISIBLE }
    }

    /** Opens an ApplySelectOrEdit and taps the option with this name once the list shows it. */
    fun choose(activity: Activity, field: View, name: String) {
        tap(field.findViewById(R.id.result))
        // Options may load after the overlay opens, so the wait repeats. Comparing with true makes
        // a missing overlay count as not yet shown.
        waitUntil("option $name") { overlay(activity)?.let { shows(it, name) } == true }
        // The overlay is looked up again instead of being kept from the wait, then the clickable
        // view holding the name is tapped.
        tap(clickable(find(overlay(activity)!!, name)))
    }

    /** Opens an ApplySelectOrEdit and enters a value of one's own. */
    fun enter(activity: Activity, field: View, text: String) {
        tap(field.findViewById(R.id.result))
        // Waiting for custom_ok rather than for any overlay makes sure the selector that accepts a
        // typed value has been laid out.
        waitUntil("selector") { overlay(activity)?.findViewById<View>(R.id.custom_ok) != null }
        val selector = overlay(activity)!!
        selector.findViewById<EditText>(R.id.edit_custom).setText(text)
        tap(selector.findViewById(R.id.custom_ok))
    }

    /** Picks a period in an ApplyDate4Edit. */
    fun period(activity: Activity, field: View, start: LocalDate, end: LocalDate) {
        tap(field.findViewById(R.id.date_view))
        val selector = overlay(activity)!!
        val picker = selector.findViewById<DatePicker>(R.id.date_picker)
        // DatePicker months count from zero, so monthValue is lowered by one; March, for example,
        // becomes 2.
        picker.updateDate(start.year, start.monthValue - 1, start.dayOfMonth)
        // The end_date tap switches the same picker over to the end of the period, which is why
        // picker is reused for the second date.
        tap(selector.findViewById(R.id.end_date))
        picker.updateDate(end.year, end.monthValue - 1, end.dayOfMonth)
        tap(selector.findViewById(R.id.ok))
    }

    /** Picks a day (the time stays as shown) in an ApplyDate3Edit. */
    fun day(activity: Activity, field: View, date: LocalDate) {
        tap(field.findViewById(R.id.date_view))
        val selector = overlay(activity)!!
        selector.findViewById<DatePicker>(R.id.date_picker).updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        tap(selector.findViewById(R.id.ok))
    }

    /** Taps the right (是 / 合格) or left (否 / 不合格) button of a WuziYesOrNoEdit3. */
    fun answer(field: View, yes: Boolean) = tap(field.findViewById(if (yes) R.id.yes else R.id.no))

    /** A small picture in the app's files, as the album would hand it over. */
    fun photo(activity: Activity): Uri {
        // nanoTime keeps each photo's file name distinct when several are made in one test.
        val file = File(activity.filesDir, "photo-${System.nanoTime()}.jpg")
        // A 40×30 bitmap filled with one colour is enough to be a valid JPEG, written at quality
        // 90.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366AA.toInt()) }
            .compress(Bitmap.CompressFormat.JPEG, 90, file.outputStream())
        return Uri.fromFile(file)
    }

    /** A small document, as the file picker would hand it over. */
    fun document(activity: Activity, name: String): Uri {
        val file = File(activity.filesDir, name)
        // The content includes the name, so each document's bytes differ.
        Files.write(file.toPath(), "产值确认 $name".toByteArray())
        return Uri.fromFile(file)
    }

    /**
     * Taps an ApplyAttachmentEdit's image (or file) button and answers the picker the screen
     * opens with this item. All-files access is granted as the user would in the settings.
     */
    fun attach(activity: Activity, field: View, item: Uri, image: Boolean) {
        // All-files access is granted before the tap, so the screen goes straight to the picker.
        TestKit.allowAllFiles()
        tap(field.findViewById(if (image) R.id.add_image else R.id.add_file))
        // Robolectric only records the launch, so the started-for-result intent is taken from the
        // shadow, and the test fails if no picker was asked for.
        val asked = shadowOf(activity).nextStartedActivityForResult ?: throw AssertionError("no picker opened")
        // Sends the picker's answer back to the activity as RESULT_OK, with the item as the
        // intent's data.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(item))
        TestKit.idle()
    }
}
