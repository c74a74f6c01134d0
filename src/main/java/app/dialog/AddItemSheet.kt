/*
 * Offers two choices in a bottom sheet, adding a directory or adding a file, and forwards the
 * choice to an optional AddItemListener. The sheet is inflated on the first show() and reused
 * after that. Each click dismisses it first, then calls the matching listener method.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dorvolix.rwg.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class AddItemSheet(private val context: Context, private val listener: AddItemListener? = null) {

    private var dialog: BottomSheetDialog? = null

    @SuppressLint("InflateParams")
    fun show() {
        // One-time setup; later calls skip straight to showing the existing dialog.
        if (dialog == null) {
            val layout = LayoutInflater.from(context).inflate(R.layout.layout_add_dir_or_file, null)
            layout.findViewById<LinearLayout>(R.id.add_dir).setOnClickListener { onAddDirClick(it) }
            layout.findViewById<LinearLayout>(R.id.add_file).setOnClickListener { onAddFileClick(it) }
            dialog = BottomSheetDialog(context)
            dialog?.setContentView(layout)
        }
        dialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    private fun onAddDirClick(view: View) {
        dialog?.dismiss()
        listener?.onAddDir()
    }

    private fun onAddFileClick(view: View) {
        dialog?.dismiss()
        listener?.onAddFile()
    }

    interface AddItemListener {
        fun onAddDir()
        fun onAddFile()
    }

}
