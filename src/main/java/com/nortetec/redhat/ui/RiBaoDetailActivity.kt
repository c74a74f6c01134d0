/*
 * Shows one daily report fetched from the server and lets its author edit or delete it. onCreate
 * inflates the binding, registers on EventBus and calls init, which reads the rid and pid extras
 * and starts loadDetail. A successful load stores the report in riBao, and updateDetail rebuilds
 * the text fields, problem list, image grid and attachment rows from it. Deletion goes through a
 * confirm dialog and DeleteCallback, which posts SystemEvent(31) and closes the screen, and every
 * received SystemEvent of type 31 makes the screen load the report again.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.binding.RibaoDetailBinding
import app.common.AppUtils
import app.common.GlideUtils
import app.common.ScreenUtils
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.base.widget.DeleteConfirmDialog
import com.nortetec.redhat.data.CloudFile
import com.nortetec.redhat.data.RiBao
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class RiBaoDetailActivity : BaseActivity() {

    /**
     * Side length of each square thumbnail: the screen width minus px(84), which covers the two 32
     * side paddings and two 10 gaps, split over three columns. For example, if px(84) returns 252
     * on a 1080-wide screen, cw is (1080 - 252) / 3 = 276.
     */
    private val cw = (ScreenUtils.getScreenWidth() - px(32 * 2 + 10 * 2).toInt()) / 3

    private lateinit var binding: RibaoDetailBinding

    /**
     * Project id from the "pid" extra; it is sent with rid when the detail is requested.
     */
    private var projectId = 0

    private var rid = 0

    private var today = ""

    private var user: User? = null
    /**
     * Set only by a successful, non-null load, so the edit and delete actions depend on a load
     * having finished first.
     */
    private var riBao: RiBao? = null

    private fun delete() {

        val builder = DeleteConfirmDialog.Builder(this)
        builder.setMessage("确定要删除该日报吗？")
        // The dialog is dismissed before the request starts, and the id of the loaded report is
        // sent with a DeleteCallback bound to this activity.
        builder.setConfirmListener { dialog, _ ->
            dialog.dismiss()
            ApiManager.getInstance().deleteRiBao(
                riBao?.dailyreportid!!, DeleteCallback(this)
            )
        }
        builder.create().show()
    }

    private fun init() {
        // A missing extra leaves the id at 0.
        rid = intent.getIntExtra("rid", 0)
        projectId = intent.getIntExtra("pid", 0)

        user = DatabaseHelper.getInstance().user
        today = AppUtils.formatCurrentDate("yyyy.MM.dd")

        // The file menu gets the activity's permission manager here, before any attachment row can
        // open it.
        binding.fileMoreMenu.init(permissionManager)

        binding.edit.setOnClickListener {
            // The edit screen gets the project id of the loaded report, or 0 when it has none.
            Utils.openRiBaoEdit(this, riBao?.dailyreportid!!, projectId = riBao?.projectid ?: 0)
        }

        binding.delete.setOnClickListener {
            delete()
        }

        loadDetail()
    }

    private fun loadDetail() {
        ApiManager.getInstance().getRiBaoDetail(projectId, rid, object : SingleDataCallback<RiBao>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(data: RiBao?) {
                hideLoading()
                // A null result only hides the loading indicator and leaves the previous content
                // on screen.
                if (data != null) {
                    riBao = data
                    updateDetail()
                }
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

        })
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateAttachment() {
        // The rows are cleared first, so calling this again after a reload does not add
        // duplicates.
        binding.fileView.removeAllViews()
        if (riBao?.dailyreportfiles.isNullOrEmpty()) {
            binding.fileContainer.visibility = View.GONE
        } else {
            binding.fileContainer.visibility = View.VISIBLE
            riBao?.dailyreportfiles!!.forEach {
                val view = LayoutInflater.from(this).inflate(R.layout.item_cloud_attachment, null)
                val attachmentName = view.findViewById<TextView>(R.id.attachment_name)
                val size = view.findViewById<TextView>(R.id.size)
                val download = view.findViewById<ImageView>(R.id.download)
                attachmentName.text = it.filename
                size.text = "（${AppUtils.formatSizeMB(it.filesize)}）"
                (view.findViewById<ImageView>(R.id.ai_file).parent as View).visibility = View.GONE
                (view.findViewById<ImageView>(R.id.preview_file).parent as View).visibility = View.GONE
                download.setOnClickListener { _ ->
                    val cloudFile = CloudFile()
                    cloudFile.fileurl = it.fileurl
                    cloudFile.filename = it.filename
                    cloudFile.filesize = it.filesize
                    binding.fileMoreMenu.showMenu(cloudFile)
                }
                binding.fileView.addView(view)
            }
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateDetail() {
        val utils = Utils

        // The report date is reformatted to the same pattern that init uses for today; any empty
        // field is shown as "-".
        val date = AppUtils.formatDateTime(riBao?.reportdate, "yyyy.MM.dd")

        binding.name.text = utils.orDefault(riBao?.nickname, "-")
        binding.date.text = utils.orDefault(date, "-")
        binding.weather.text = utils.orDefault(riBao?.tianqi, "-")
        binding.temperature.text = utils.orDefault(riBao?.wendu, "-")

        binding.content.text = utils.orDefault(riBao?.content, "-")
        binding.security.text = utils.orDefault(riBao?.anquanneirong, "-")
        binding.securityWay.text = utils.orDefault(riBao?.anquancuoshi, "-")
        binding.tomorrow.text = utils.orDefault(riBao?.mingrijihua, "-")
        binding.other.text = utils.orDefault(riBao?.otherinfo, "-")

        // 设置待解决问题
        binding.problemList.removeAllViews()
        // An empty or missing list shows the noProblem placeholder instead of the list.
        if (riBao?.dailyreportproblemlist.isNullOrEmpty()) {
            binding.noProblem.visibility = View.VISIBLE
            binding.problemList.visibility = View.GONE
        } else {
            binding.noProblem.visibility = View.GONE
            binding.problemList.visibility = View.VISIBLE
            riBao?.dailyreportproblemlist!!.forEachIndexed { index, problem ->
                val view = LayoutInflater.from(this).inflate(R.layout.item_ribao_detail_problem, null)
                val title = view.findViewById<TextView>(R.id.title)
                val content = view.findViewById<TextView>(R.id.content)
                val at = view.findViewById<TextView>(R.id.at)
                // Problems are numbered from 1, so the first item at index 0 gets the title suffix
                // 1.
                title.text = "待解决问题${index + 1}"
                content.text = problem.content
                // The mention line is shown only when the problem has a responsible user id
                // greater than 0.
                if (problem.respuserid > 0) {
                    at.visibility = View.VISIBLE
                    at.text = "提到了：${problem.respnickname}"
                }
                binding.problemList.addView(view)
            }
        }

        // 处理图片
        binding.imageView.removeAllViews()
        if (riBao?.previewimages.isNullOrEmpty()) {
            binding.imageContainer.visibility = View.GONE
        } else {
            binding.imageContainer.visibility = View.VISIBLE
            // previewimages holds comma-separated image urls; the list is also handed to the
            // preview so a tap can page through every image.
            val images = riBao?.previewimages!!.split(",").toMutableList()

            binding.imageView.columnCount = 3
            // This is ceiling division. For example, 7 images give 7 / 3 + 1 = 3 rows, and 6
            // images give exactly 2.
            binding.imageView.rowCount = if (images.size % 3 == 0) images.size / 3 else (images.size / 3 + 1)

            images.forEachIndexed { index, url ->
                val view = LayoutInflater.from(this).inflate(R.layout.item_cloud_image_2, null)
                val image = view.findViewById<ImageView>(R.id.image)
                val lp = image.layoutParams as FrameLayout.LayoutParams
                lp.height = cw
                lp.width = cw
                // Items at indices 2, 5, 8 and so on end a row, so their right margin is removed
                // to keep the three columns inside the width that cw was computed for.
                if ((index + 1) % 3 == 0) {
                    lp.rightMargin = 0
                }
                GlideUtils.loadImage(this, url, image)
                image.setOnClickListener {
                    utils.openImagePreview(this, images, index)
                }
                binding.imageView.addView(view)
            }
        }


        // 处理文件
        updateAttachment()

        // The edit and delete buttons are made visible only when the report was created within the
        // last 24 hours and belongs to the stored user.
        if (utils.isWithin24Hours(riBao?.createdate) && riBao?.userid == user?.userid) {
            binding.btnView.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before init, because init wires listeners on its views.
        binding = RibaoDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The activity registers before the first load starts, so events of type 31 reach onEvent
        // from then on.
        EventBus.getDefault().register(this)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // 31: a daily report was changed or deleted
        if (event.type == 31) {
            // The full layout is rebuilt from the fresh response; every list is cleared before it
            // is refilled.
            loadDetail()
        }
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }

    class DeleteCallback(private val activity: RiBaoDetailActivity) : SingleDataCallback<String>() {

        override fun onStart() {
            activity.showLoading()
        }

        override fun onSuccess(data: String?) {
            activity.hideLoading()
            activity.showToast("删除成功")
            // Subscribers to type 31 are told about the deletion before the activity closes.
            EventBus.getDefault().post(SystemEvent(31))
            activity.finish()
        }

        override fun onFailed(message: String?) {
            activity.hideLoading()
            activity.showToast(message)
        }

    }

}
