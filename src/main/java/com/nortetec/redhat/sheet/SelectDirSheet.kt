/*
 * Wraps a directory tree picker in a bottom sheet dialog. Construction inflates the layout, wires
 * the confirm button and starts loading the project's directory tree. The loaded list fills the
 * tree view and also gates show(), which opens nothing until data exists. The dialog is built on
 * the first show() that finds data and is then reused. Confirming passes the first checked node's
 * id and name to the registered listener.
 */
package com.nortetec.redhat.sheet

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.common.AppUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nortetec.redhat.R
import com.nortetec.redhat.data.DirTree
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.widget.DirectoryTreeView
import rx.Subscription

@SuppressLint("InflateParams")
class SelectDirSheet constructor(private val context: Context) {
    private var dialog: BottomSheetDialog? = null

    /**
     * Inflated once with no parent; the same view is handed to the dialog when it is first built.
     */
    private val contentView: View = LayoutInflater.from(context).inflate(R.layout.layout_select_dir, null)
    private val treeView: DirectoryTreeView = contentView.findViewById(R.id.tree_view)

    private var subscription: Subscription? = null

    private val dirTrees = mutableListOf<DirTree>()

    /**
     * Read once at construction, so refresh() reloads the same project even if the stored id
     * changes later.
     */
    private var projectId = PreferencesHelper.getInstance().projectId

    init {
        contentView.findViewById<TextView>(R.id.ok).setOnClickListener { onConfirmClick(it) }
        loadTreeDirs()
    }

    private fun onConfirmClick(v: View) {
        val tree = treeView.getCheckedNodeIds()

        if (tree.isEmpty()) {
            showToast("请选择一个目录")
            return
        }

        dialog?.dismiss()

        // Only the first checked node is reported, even when several are checked.
        val d = tree[0]

        dirSelectedListener?.onDirSelected(d.id, d.name)
    }

    fun cancelRequest() {
        cancelSubscription(subscription)
    }

    private fun loadTreeDirs() {
        // Any earlier load is dropped first, so an older response does not also write into
        // dirTrees.
        cancelSubscription(subscription)
        subscription = ApiManager.getInstance().getTreeDir(projectId, object : ListDataCallback<DirTree>() {
            override fun onFailed(message: String?) {
                showToast(message)
            }

            override fun onSuccess(list: List<DirTree>?) {
                dirTrees.clear()
                // A null or empty result leaves dirTrees empty, which makes show() refuse to open.
                if (!list.isNullOrEmpty()) {
                    dirTrees.addAll(list)
                    treeView.setDirectories(dirTrees)
                }
            }
        })
    }

    fun refresh() {
        loadTreeDirs()
    }

    fun setUnselectableIds(ids: Set<Int>) {
        treeView.setUnselectableIds(ids)
    }

    fun show() {
        if (dirTrees.isEmpty()) {
            showToast("请联系管理员开通相关权限")
            return
        }
        if (dialog == null) {
            dialog = BottomSheetDialog(context)
                .apply {
                    setContentView(contentView)
                    // 获取弹窗容器
                    val bottomSheet = findViewById<View>(R.id.design_bottom_sheet)

                    if (bottomSheet != null) {
                        val behavior = BottomSheetBehavior.from(bottomSheet)
                        val screenHeight = this@SelectDirSheet.context.resources.displayMetrics.heightPixels
                        // Peek height is 90% of the screen height: a 2000px-tall display gives
                        // 1800px.
                        behavior.setPeekHeight((screenHeight.times(0.9)).toInt())

                        behavior.isHideable = true
                        // With fit-to-contents off the sheet can expand to full height, and the
                        // lock callback forces it back to expanded whenever it leaves that state.
                        behavior.isFitToContents = false
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED

                        // 添加回调阻止用户手动调整状态
                        behavior.addBottomSheetCallback(BottomSheetLockCallback(behavior))
                    }
                }
        }

        dialog?.let {
            // The guard keeps a second show() call from re-showing a dialog that is already
            // visible.
            if (!it.isShowing) it.show()
        }
    }

    private fun showToast(message: String?) {
        if (!message.isNullOrEmpty()) {
            AppUtils.showToast(context, message)
        }
    }

    private fun cancelSubscription(subscription: Subscription?) {
        if (subscription != null) {
            subscription.unsubscribe()
        }
    }

    fun setOnDirSelectedListener(listener: OnDirSelectedListener) {
        this.dirSelectedListener = listener
    }

    private var dirSelectedListener: OnDirSelectedListener? = null

    interface OnDirSelectedListener {
        fun onDirSelected(id: Int, name: String)
    }
}
