/*
 * Collects a name in a bottom sheet with one text field and a confirm button, and passes the
 * trimmed text to an optional listener. The sheet is built on the first show(). Content given to
 * setContent before then is kept in text, so it lands in the field when the sheet is built.
 * Dismissing the sheet clears the field.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.common.AppUtils
import com.dorvolix.rwg.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class NameInputDialog(
    private val context: Context,
    private val title: String,
    private val hint: String,
    private val listener: NameInputListener? = null
) {

    private var dialog: BottomSheetDialog? = null
    private var input: EditText? = null
    private var text: String = ""

    @SuppressLint("InflateParams")
    fun show() {
        if (dialog == null) {
            val bottomSheet = LayoutInflater.from(context).inflate(R.layout.layout_add_dir, null)
            input = bottomSheet.findViewById(R.id.edit_dir_name)
            bottomSheet.findViewById<TextView>(R.id.title).text = title
            input?.hint = hint
            input?.setText(text)
            bottomSheet.findViewById<TextView>(R.id.ok).setOnClickListener { onConfirmClick(it) }
            dialog = BottomSheetDialog(context)
            dialog?.setContentView(bottomSheet)
            dialog?.setOnDismissListener { onDismiss(it) }
        }
        dialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    fun setContent(content: String) {
        text = content
        input?.setText(content)
    }

    private fun onDismiss(dialogInterface: DialogInterface) {
        // Runs on every dismissal, including after a confirm, so a reopened sheet starts empty
        // unless setContent is called again.
        input?.setText("")
    }

    private fun onConfirmClick(view: View) {
        // Whitespace-only input trims to empty and is rejected with a toast, leaving the sheet
        // open.
        val content = input?.text.toString().trim()
        if (content.isEmpty()) {
            AppUtils.showToast(context, "请输入目录名")
            return
        }
        // The keyboard is hidden and the listener is called before dismissing, so onDismiss clears
        // the field only after the name has been read.
        AppUtils.hideKeyboard(context, input)
        listener?.onNameConfirmed(content)
        dialog?.dismiss()
    }

    interface NameInputListener {
        fun onNameConfirmed(name: String)
    }

}
