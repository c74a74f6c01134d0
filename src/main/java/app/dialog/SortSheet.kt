/*
 * Presents four sort options in a bottom sheet and reports the chosen one through an optional
 * SortListener. The dialog and its click handlers are created on the first show() and reused after
 * that. Each option view maps to one listener method, from option_1 to onOption1 through option_4
 * to onOption4.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.dorvolix.rwg.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class SortSheet(private val context: Context, private val listener: SortListener? = null) {

    private var dialog: BottomSheetDialog? = null

    @SuppressLint("InflateParams")
    fun show() {
        if (dialog == null) {
            val layout = LayoutInflater.from(context).inflate(R.layout.layout_file_sort, null)
            layout.findViewById<TextView>(R.id.option_1).setOnClickListener { onOption1Click(it) }
            layout.findViewById<TextView>(R.id.option_2).setOnClickListener { onOption2Click(it) }
            layout.findViewById<TextView>(R.id.option_3).setOnClickListener { onOption3Click(it) }
            layout.findViewById<TextView>(R.id.option_4).setOnClickListener { onOption4Click(it) }
            dialog = BottomSheetDialog(context)
            dialog?.setContentView(layout)
        }
        dialog?.let {
            // Show is called only when the dialog is not already visible, so repeated calls while
            // it is open have no effect.
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    private fun onOption1Click(view: View) {
        // Each handler dismisses before notifying, so the listener runs while the sheet is already
        // closing.
        dialog?.dismiss()
        listener?.onOption1()
    }

    private fun onOption2Click(view: View) {
        dialog?.dismiss()
        listener?.onOption2()
    }

    private fun onOption3Click(view: View) {
        dialog?.dismiss()
        listener?.onOption3()
    }

    private fun onOption4Click(view: View) {
        dialog?.dismiss()
        listener?.onOption4()
    }

    interface SortListener {
        fun onOption1()
        fun onOption2()
        fun onOption3()
        fun onOption4()
    }

}
