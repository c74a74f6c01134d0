/*
 * Shows a bottom sheet listing each Filter by name under a title, and reports the tapped one to an
 * optional listener. The sheet and its rows are built on the first show() call and kept, so later
 * calls reuse the same views without rebuilding them. Tapping a row dismisses the sheet before
 * onFilterSelected is called.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dorvolix.rwg.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nortetec.redhat.data.Filter

class ActionSheet(
    private val context: Context,
    private val title: String,
    private val filters: List<Filter>,
    private val listener: FilterListener? = null
) {

    private var dialog: BottomSheetDialog? = null

    @SuppressLint("InflateParams")
    fun show() {
        // The views are built only once; because filters is fixed at construction, the rows built
        // here stay valid for every later show.
        if (dialog == null) {
            val bottomSheet = LayoutInflater.from(context).inflate(R.layout.layout_action_sheet, null)
            val titleTV = bottomSheet.findViewById<TextView>(R.id.title)
            val listView = bottomSheet.findViewById<LinearLayout>(R.id.list_view)
            titleTV.text = title
            filters.forEach { filter ->
                val view = LayoutInflater.from(context).inflate(R.layout.item_qian_zheng_filter, null)
                view.findViewById<TextView>(R.id.name).text = filter.name
                view.setOnClickListener { onItemClick(filter, it) }
                listView.addView(view)
            }
            dialog = BottomSheetDialog(context, R.style.RoundedBottomSheetDialog)
            dialog?.setContentView(bottomSheet)
        }
        dialog?.let {
            // Show is called only when the sheet is not already visible, so a second call while it
            // is open does nothing.
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    private fun onItemClick(data: Filter, view: View) {
        dialog?.dismiss()
        listener?.onFilterSelected(data)
    }

    interface FilterListener {
        fun onFilterSelected(data: Filter)
    }

}
