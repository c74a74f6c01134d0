package com.nortetec.redhat.ui

import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.nortetec.redhat.R
import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Filter
import com.nortetec.redhat.data.GongZhong
import com.nortetec.redhat.data.GongzhongState
import com.nortetec.redhat.data.LingxingYonggong
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils

import app.adapter.FilterAdapter
import app.binding.AddLingxingYonggongBinding
import app.common.AppUtils
import app.listener.DownloadListenerAdapter

import org.greenrobot.eventbus.EventBus

import java.io.File

class AddLingxingYonggongActivity : BaseActivity() {

    enum class GongzhongInfo {
        GONGZHONG,
        GONGZHONG_RENSHU,
        DELETE,
    }
    private val filters = mutableListOf<Filter>()
    private var filterType = FilterType.GONGQI
    private lateinit var filterAdapter: FilterAdapter
    /**
     * Filled by checkJiesuan and kept across the asynchronous image upload before submission.
     */
    private val submitParamsMap = hashMapOf<String, Any>()
    private var isEditable = false   // 表单是否可编辑
    private var isModify = false     // 是否为修改状态
    private val imageList = mutableListOf<ImagePojo>()         // 结算图片列表
    private val imageList2 = mutableListOf<ImagePojo>()        // 图片列表 2
    private val gongzhongList = mutableListOf<GongZhong>()     // 零星用工工种列表
    private var localProjectId = 0
    private var jid = 0             // 零星用工 id
    private var currentGongzhongIndex = 0    // 当前操作的工种索引
    private var todoId = 0
    private var zhibiao = 0         // 指标
    private var data : LingxingYonggong? = null
    private var user: User? = null

    private lateinit var binding: AddLingxingYonggongBinding

    private fun addGongzhongItemView(gongZhong: GongZhong) {
        gongzhongList.add(gongZhong)
        // Both row click listeners capture this index. A plain removal rebuilds every row, so each
        // row keeps pointing at its own list position.
        val itemIndex = gongzhongList.size - 1
        val gongZhongView = LayoutInflater.from(this).inflate(R.layout.view_add_gongzhong, null)
        val gongzhongListView = binding.gongzhongListView
        gongzhongListView.addView(gongZhongView)
        val gongzhongItem = gongZhongView.findViewById<LinearLayout>(R.id.item_gongzhong)
        val gongzhongItemView = gongZhongView.findViewById<LinearLayout>(R.id.item_gongzhong_view)

        val imageView = gongZhongView.findViewById<ImageView>(R.id.btn_delete) // 删除按钮
        val textTips = gongZhongView.findViewById<TextView>(R.id.text_type)
        // This reads the field currentGongzhongIndex, not itemIndex, so on an existing record the
        // tip's visibility depends on which row was last touched.
        if (currentGongzhongIndex == 0 && jid > 0) {
            textTips.visibility = View.GONE
        } else {
            textTips.visibility = View.VISIBLE
        }
        val settingGongzhong = gongZhongView.findViewById<TextView>(R.id.item_gongzhong)
        val settingGongzhongRenshu = gongZhongView.findViewById<TextView>(R.id.item_gongzhong_renshu)
        // On an existing record (jid > 0), each row starts in "kept" state: the cancel-delete icon
        // is shown, the feedback area is visible, and both feedback inputs are hidden and cleared.
        if (jid > 0) {
            imageView.visibility = View.VISIBLE
            settingGongzhongRenshu.visibility = View.GONE
            imageView.setImageResource(R.drawable.ic_cancel_delete_jixie)
            gongzhongItemView.visibility = View.VISIBLE
            settingGongzhong.text = gongZhong.workertype
            val number = "${gongZhong.workernum}人"
            settingGongzhongRenshu.text = number
            val fankuiView = gongZhongView.findViewById<View>(R.id.fankui_view)
            fankuiView.visibility = View.VISIBLE
            val gongzhongFankuiView = fankuiView.findViewById<LinearLayout>(R.id.gongzhong_fankui_view)
            val deleteFankuiView = fankuiView.findViewById<LinearLayout>(R.id.delete_fankui_view)
            hideFankuiItemIfNeed(true, fankuiView, gongzhongFankuiView)
            hideFankuiItemIfNeed(true, fankuiView, deleteFankuiView)
            showFankuiIfNeed(GongzhongInfo.DELETE)
        } else {
            imageView.visibility = View.GONE
        }
        gongzhongItem.setOnClickListener {
            if (isEditable) {
                hideKeyboard()
                filterType = FilterType.GONGZHONG
                currentGongzhongIndex = itemIndex
                binding.gongqiOrRenshuView.visibility = View.VISIBLE
                binding.gongqiView.visibility = View.VISIBLE
                binding.editCustom.setText("")
                filters.clear()
                filters.addAll(gongZhongArray)
                filterAdapter.notifyDataSetChanged()
            }
        }
        gongzhongItemView.setOnClickListener {
            if (isEditable) {
                hideKeyboard()
                filterType = FilterType.GONGZHONG_RENSHU
                currentGongzhongIndex = itemIndex
                binding.gongqiOrRenshuView.visibility = View.VISIBLE
                binding.gongqiView.visibility = View.VISIBLE
                binding.editCustom.setText("")
                filters.clear()
                filters.addAll(renshuArray)
                filterAdapter.notifyDataSetChanged()
            }
        }
        // 空点击，仅消费点击事件
        gongZhongView.setOnClickListener { }
        // 点击删除当前 item
        imageView.setOnClickListener {
            if (jid > 0) {
                currentGongzhongIndex = itemIndex
                val fankuiView = gongZhongView.findViewById<View>(R.id.fankui_view)
                // This toggles the row. A visible row is hidden and its entry set to NONE; a
                // hidden row is restored, but its state is not reset here.
                if (gongzhongItemView.visibility == View.GONE) {
                    gongzhongItemView.visibility = View.VISIBLE
                    imageView.setImageResource(R.drawable.ic_cancel_delete_jixie)
                    settingGongzhong.text = gongZhong.workertype
                    settingGongzhongRenshu.text = "${gongZhong.workernum}人"
                    fankuiView.visibility = View.VISIBLE
                    val gongzhongFankuiView =
                        gongZhongView.findViewById<LinearLayout>(R.id.gongzhong_fankui_view)
                    hideFankuiItemIfNeed(true, fankuiView, gongzhongFankuiView)
                    showFankuiIfNeed(GongzhongInfo.DELETE)
                } else {
                    gongzhongItemView.visibility = View.GONE
                    imageView.setImageResource(R.drawable.ic_delete_jixie)
                    // currentGongzhongIndex was just set to itemIndex, so this marks the row's own
                    // entry.
                    gongzhongList[currentGongzhongIndex].state = GongzhongState.NONE
                    val deleteFankuiView = gongZhongView.findViewById<LinearLayout>(R.id.delete_fankui_view)
                    hideFankuiItemIfNeed(true, fankuiView, deleteFankuiView)
                    fankuiView.visibility = View.GONE
                }
            } else {
                // On a new record the entry is really removed. All rows are rebuilt because the
                // captured indices after it would otherwise be off by one.
                gongzhongList.removeAt(itemIndex)
                initGongzhongListView() // 重新绑定数据
                updateAddGongzhongNumber()
            }
        }
    }

    private fun addJiesuanImages(images: String?) {
        if (!images.isNullOrEmpty()) {
            // For example, "a.jpg,b.jpg" gives two images. Parts are not trimmed, and the grid is
            // refreshed even when images is null or empty.
            val array = images.split(",")
            for (url in array) {
                val image = ImagePojo()
                image.url = url
                image.localPath = url
                // Images that come from the server count as already uploaded and compressed, so
                // the upload check passes for them and only newly added images block submission.
                image.isUpload = true
                image.isCompress = true
                imageList.add(image)
            }
        }
        val gridLayout = binding.jiesuanFormList
        updateJiesuanImages(gridLayout)
    }

    private fun bohuiShenhe(data: LingxingYonggong, fankuiText: String) {
        val shenhe = hashMapOf<String, Any>()
        shenhe["projectid"] = data.projectid
        shenhe["oddemployid"] = data.oddemployid
        shenhe["rejectinfo"] = fankuiText
        // An auditstate of -1 sends this as a rejection, with rejectinfo as the reason.
        shenhe["auditstate"] = -1
        ApiManager.getInstance().shenheLingxingYonggong(shenhe, object : SingleDataCallback<LingxingYonggong>() {
            override fun onSuccess(data: LingxingYonggong?) {
                hideLoading()
                showToast("操作成功")
                if (todoId > 0) {
                    EventBus.getDefault().o(SystemEvent(33, todoId))
                } else {
                    EventBus.getDefault().o(SystemEvent(10))
                }
                this@AddLingxingYonggongActivity.finish()
            }
            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }
            override fun onStart() {
                showLoading()
            }
        })
    }

    /**
     * modifyJiesuan runs only once every settlement image reports isUpload. An empty list passes
     * at once.
     */
    private fun checkJieSuanUploadState() {
        var isComplete = true
        for (pojo in imageList) {
            if (!pojo.isUpload) {
                isComplete = false
                break
            }
        }
        if (isComplete) {
            modifyJiesuan()
        }
    }

    private fun checkJiesuan() {
        // Trimming first makes whitespace-only input count as empty.
        val moneyInput = binding.editJiesuanMoney.text.toString().trim()
        if (moneyInput.isEmpty()) {
            showToast("请输入结算金额")
            return
        }
        val money = moneyInput.toDouble()
        if (money <= 0) {
            showToast("结算金额必须大于0")
            return
        }
        val content = binding.jiesuanFormContent.text.toString()
        // Either text or at least one image must be present; both may be given.
        if (content.isEmpty() && imageList.isEmpty()) { // content 和 image 必须有一个不为空
            showToast("请添加结算凭证")
            return
        }
        hideKeyboard()
        // Requires data to be loaded; a null value throws here.
        submitParamsMap["oddemployid"] = data!!.oddemployid
        submitParamsMap["projectid"] = data!!.projectid
        // The amount is passed through AppUtils.formatNumber and parsed back, so the submitted
        // value is the formatted one.
        val jisuan = AppUtils.formatNumber(money)
        submitParamsMap["confirmmoney"] = jisuan.toDouble()
        submitParamsMap["confirmtxt"] = content
        submitParamsMap["zhibiao"] = zhibiao
        // The filled map is submitted only after the upload step completes.
        uploadJieSuanImageIfNeed()
    }

    private fun checkUploadState() {
        var isComplete = true
        for (pojo in imageList2) {
            if (!pojo.isUpload) {
                isComplete = false
                break
            }
        }
        if (isComplete) {
            // jid 0 means a new record, so it is created; otherwise the existing one is modified.
            if (jid == 0) {
                add()
            } else {
                modifyShenhe(data!!)
            }
        }
    }

    private fun deleteCache() {
        val databaseHelper = DatabaseHelper.getInstance()
        // Without a user the cache is deleted for uid 0.
        val uid = user?.userid ?: 0
        databaseHelper.deleteLingXingYongGong(uid, localProjectId)
    }

    private fun download() {
        if (jid > 0) {
            ApiManager.getInstance().downloadLingxingYonggong(data!!.projectid, jid, object : SingleDataCallback<String>() {
                override fun onFailed(message: String?) {
                    hideLoading()
                }

                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(data: String?) {
                    // Loading is hidden here only when there is nothing to fetch. Otherwise it
                    // stays up until the download task ends.
                    if (!data.isNullOrEmpty()) {
                        downloadFile(data)
                    } else {
                        hideLoading()
                        showToast("暂无可下载结算单")
                    }
                }
            })
        }
    }

    private fun downloadFile(url: String) {
        val ext = Utils.getFileExtensionFromUrl(url)
        // For example, jid 12 and ext "pdf" give Documents/零星用工结算单-12.pdf, so a second download of
        // the same record uses the same name.
        val filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            .toString() + File.separator + "零星用工结算单-" + jid + "." + ext
        val file = File(filePath)
        DownloadTask.Builder(url, file)
            .j(false)
            .c(true)
            .d(1)
            .build()
            .r(object : DownloadListenerAdapter() {
                override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
                    // Every end cause hides the loading shown by download(); only COMPLETED counts
                    // as success.
                    hideLoading()
                    if (cause == EndCause.COMPLETED) {
                        showToast("文件已保存到 /sdcard/Documents/零星用工结算单-${jid}.${ext}")
                    } else {
                        showToast("下载出错,请稍后重试")
                    }
                }
            })
    }

    /**
     * For example, urls ["a","b"] give "a,b". Entries with a null or empty url are skipped, and an
     * empty list gives "".
     */
    private fun getSubmitImageUrls(list: List<ImagePojo>): String {
        if (list.isNotEmpty()) {
            val builder = StringBuffer()
            for (i in list.indices) {
                val pojo = list[i]
                val url = pojo.url
                if (!url.isNullOrEmpty()) {
                    builder.append(pojo.url)
                    if (i != list.size - 1) {      // 最后一张不加“,”
                        builder.append(",")
                    }
                }
            }
            return builder.toString()
        }
        return ""
    }

    /**
     * Does nothing unless isModify. With isAdd true the item is hidden and its input cleared. With
     * false the current entry is marked MODIFY, so callers must set currentGongzhongIndex first.
     */
    private fun hideFankuiItemIfNeed(isAdd: Boolean, fankuiView: View, item: LinearLayout) {
        if (isModify) {     // 修改状态才显示反馈
            if (isAdd) {    // 是否隐藏反馈输入 item
                item.visibility = View.GONE
                // In a two-child feedback item the second child is the input field.
                if (item.childCount == 2) { // 这里就分别表示工种和人数反馈的布局
                    val view = item.getChildAt(1)
                    if (view is EditText) {
                        view.setText("")
                    }
                }
            } else {    // 显示反馈 item
                gongzhongList[currentGongzhongIndex].state = GongzhongState.MODIFY // 修改标记
                fankuiView.visibility = View.VISIBLE
                item.visibility = View.VISIBLE
            }
        }
    }

    private fun hideKeyboard() {
        // editTitle serves only as the view passed for hiding the keyboard.
        AppUtils.hideKeyboard(this, binding.editTitle)
    }

    /**
     * Selects which list the shared filter panel is showing, and so which field a chosen value is
     * written to.
     */
    enum class FilterType {
        GONGQI,                 // 项目信息：工期
        CHENGBEN_FASHENG_FANG,  // 费用归属方
        JIESUAN_FANGSHI,        // 结算方式
        BAOGAN_GONGRI,          // 包干工日
        GONGZHONG,              // 工种类型
        GONGZHONG_RENSHU,       // 工种人数
        FENBAOFANG_NAME,        // 分包方
    }

}
