/*
 * Binds a list of CFile entries to item_file rows, choosing title, subtitle and icon from the
 * entry's type and from a display mode set by the host, and routes taps. Select, more and folder
 * taps go to an optional OnFileOperationListener; file-row taps and icon taps go straight to Utils
 * helpers. The adapter only reads the list, so the host must change items and notify the adapter
 * itself.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.AppUtils
import app.common.GlideUtils
import com.nortetec.redhat.util.TimeUtils
import com.dorvolix.rwg.R
import com.nortetec.redhat.data.CFile
import com.nortetec.redhat.util.Utils

class FileAdapter(
    private val context: Context,
    private val datas: List<CFile>
) : RecyclerView.Adapter<FileViewHolder>() {
    /**
     * 0:企业版
     * 1:个人版
     */
    private var displayMode = 0
    /**
     * Stays null until setOnFileOperationListener is called; while it is null, select, more and
     * folder taps do nothing.
     */
    private var operationListener: OnFileOperationListener? = null

    override fun getItemCount(): Int {
        return datas.size
    }

    fun setOnFileOperationListener(listener: OnFileOperationListener) {
        operationListener = listener
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onBindViewHolder(fileViewHolder: FileViewHolder, position: Int) {
        val item = datas[position]
        // Type 0 marks a folder, which shows name; any other type is treated as a file and shows
        // filename.
        fileViewHolder.fileName.text = if (item.type == 0) {
            item.name
        } else {
            item.filename
        }
        //1:个人版
        fileViewHolder.fileDesc.text = if (displayMode == 0) {
            "位置：" + item.netdiskfoldername
        } else {
            // Any mode other than 0 shows the modification time, formatted with the pattern
            // yyyy/MM/dd HH:mm.
            AppUtils.formatDateTime(item.modifydate, "yyyy/MM/dd HH:mm")
        }
        // Folders hide the parent of the more button, and files show it only when
        // TimeUtils.isEnabled() is true. Both branches set the visibility, so a recycled row never
        // keeps the other state.
        if (item.type == 0) {
            fileViewHolder.fileIcon.setImageResource(R.drawable.ic_dir)
            (fileViewHolder.fileAi.parent as View).visibility = View.GONE
        } else {
            (fileViewHolder.fileAi.parent as View).visibility = if (TimeUtils.isEnabled()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The extension is matched in lower case. Video and image types load a preview from
            // fileurl through GlideUtils, known document types get a fixed icon, and a null or
            // unknown extension gets the generic icon.
            when (item.fileext?.lowercase()) {
                "avi", "bmp", "flv", "gif", "jpg", "mkv", "mp4", "mov", "png", "jpeg", "webp" -> GlideUtils.loadGifOrImage(
                    context,
                    item.fileurl,
                    fileViewHolder.fileIcon
                )

                "xls", "xlsx" -> fileViewHolder.fileIcon.setImageResource(R.drawable.ic_file_center_excel)
                "ppt", "pptx" -> fileViewHolder.fileIcon.setImageResource(R.drawable.ic_file_center_ppt)
                "doc", "docx" -> fileViewHolder.fileIcon.setImageResource(R.drawable.ic_file_center_word)
                "zip", "7z", "rar", "gz", "tar" -> fileViewHolder.fileIcon.setImageResource(R.drawable.ic_file_center_zip)
                "pdf" -> fileViewHolder.fileIcon.setImageResource(R.drawable.ic_file_center_pdf)
                else -> fileViewHolder.fileIcon.setImageResource(R.drawable.ic_file_center_other)
            }
        }
        // These listeners are set again on every bind, so each click acts on the item now bound to
        // this recycled holder.
        fileViewHolder.fileSelect.setImageResource(if (item.isSelect) R.drawable.ic_file_select_yes else R.drawable.ic_file_select_no)
        fileViewHolder.fileSelect.setOnClickListener { onSelectClick(item) }
        fileViewHolder.fileAi.setOnClickListener { onMoreClick(item) }
        fileViewHolder.itemView.setOnClickListener { onItemClick(item) }
        fileViewHolder.fileIcon.setOnClickListener{onPreviewClick(item)}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.item_file, parent, false)
        return FileViewHolder(itemView)
    }

    /**
     * 1:个人版
     */
    fun setDisplayMode(type: Int) {
        this.displayMode = type
    }

    private fun onSelectClick(item: CFile) {
        if (operationListener != null) {
            operationListener!!.onSelectChanged(item)
        }
    }

    private fun onMoreClick(item: CFile) {
        if (operationListener != null) {
            operationListener!!.onMore(item)
        }
    }

    /**
     * Folders are passed to the listener; files open through Utils.openFileDetail with their
     * netdisk file and folder ids, with no listener needed.
     */
    private fun onItemClick(item: CFile) {
        if (item.type == 0) {
            if (operationListener != null) {
                operationListener!!.onFolderClick(item)
            }
        } else {
            Utils.openFileDetail(context, item.netdiskfileid, item.netdiskfolderid)
        }
    }

    /**
     * Also runs for folders, since the icon click is bound whatever the item's type.
     */
    private fun onPreviewClick(item: CFile) {
        Utils.openFileByExtension(context,item)
    }

    /**
     * onFolderClick fires only for type 0 items, and onMore only from the more button's parent
     * view that is shown for files.
     */
    interface OnFileOperationListener {
        fun onSelectChanged(item: CFile)
        fun onMore(item: CFile)
        fun onFolderClick(item: CFile)
    }
}
