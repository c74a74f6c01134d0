/*
 * Edits one task whose kind comes from the intent's "type": 1 shows the biangengTongzhi form, 2
 * site feedback with yes/no sections and a linked child task, 3 a text evaluation, and 4 the
 * jiesuan/qianzheng claim form. init reads the intent extras, wires every control, sets up the
 * image compressor and the per-type handlers, then calls loadDetail. When the Task arrives,
 * updateDetail fills the form and seeds imageList with attachments that are already uploaded. On
 * save, a check* method validates the input into submitParamsMap, then uploads pending
 * attachments. Each upload callback calls checkUploadState, and once nothing is pending the
 * matching save* method adds the URL list and posts updateTaskInfoFree. Level, state,
 * responsible-user and executor changes bypass this flow and are sent as soon as they are picked.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.nortetec.redhat.R
import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.SelectUser
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.TaskUser
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.CompressImage
import com.nortetec.redhat.util.Utils
import app.adapter.StringAdapter
import app.binding.QianzhengModifyTaskBinding
import app.common.AppUtils
import app.common.FilePathUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.min
import com.nortetec.redhat.network.UploadImageCallback
import app.listener.TaskListener
import com.nortetec.redhat.base.permission.PermissionCallback

class QianzhengModifyTaskActivity : BaseActivity() {

    /**
     * Taken from the intent's "id". It keys the detail load, the level, state and user updates,
     * and the "taskid" sent by types 1, 3 and 4.
     */
    private var taskId = 0
    private var projectId = 0
    /**
     * From the intent's "type". Values 1..4 choose the layout, the per-type setup, the save path
     * and the grid that shows attachments. Any other value shows no section, and save does
     * nothing.
     */
    private var taskType = 0
    /**
     * 0 when guanjianTiqian is selected and 1 when guanjianYanwu is. A nonzero value negates the
     * submitted day count, so 5 days with guanjianYanwu go out as -5.
     */
    private var guanjianType = 0
    /**
     * Same scheme as guanjianType for the childTask section: 3 days with childTaskYanwu are sent
     * as -3.
     */
    private var childTaskType = 0
    /**
     * 0 after tapping managerPanel and 1 after tapping userPanel. onEvent uses it to choose
     * between updateTaskManager and updateTaskUser for the picked user.
     */
    private var userType = 0
    lateinit var binding: QianzhengModifyTaskBinding
    /**
     * Set only when loadDetail succeeds. Handlers that read it (the state panel, updateLevel,
     * updateState, the child-task add button, updateBiangengImages) throw
     * UninitializedPropertyAccessException if they run before the detail has loaded.
     */
    private lateinit var task: Task
    private lateinit var cuoshiAdapter: StringAdapter
    private lateinit var compresser: CompressImage
    private lateinit var context: QianzhengModifyTaskActivity
    /**
     * The request for the cuoshi options. It is unsubscribed before a new load and in onDestroy.
     */
    private var subscription: Subscription? = null

    /**
     * The single child task linked to a type 2 feedback. It comes from the first entry of the
     * child list or from the add-task result. The delete callback and a matching type 1 event
     * clear it.
     */
    var childTask: Task? = null
    /**
     * Filled by the check* methods and completed by the save* methods. It is a field because the
     * send may happen later in checkUploadState. Only checkXianchangFankui clears it, so for types
     * 1 and 4 keys from an earlier attempt stay in the map.
     */
    private val submitParamsMap = HashMap<String, Any>()
    /**
     * Options loaded from the server for cuoshiAdapter; selectCuoshi below holds the chosen ones
     * in the order they were picked.
     */
    private val cuoshiList: MutableList<String> = ArrayList()
    private val selectCuoshi: MutableList<String> = ArrayList()

    /**
     * Gallery result: only clipData items are read, so a result that carries a single data URI and
     * no clipData adds nothing.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                val clipData = data?.clipData
                if (clipData != null && clipData.itemCount > 0) {
                    var count = clipData.itemCount
                    // Caps the total at 9 attachments: with 7 present and 4 picked, count becomes
                    // 2 and only the first two picks are kept.
                    if (imageList.size + clipData.itemCount > 9) {
                        count = 9 - imageList.size
                    }
                    for (i in 0 until count) {
                        val image = ImagePojo()
                        image.uri = clipData.getItemAt(i).uri
                        imageList.add(image)
                    }
                    // The compressor's completion listener set in init hides this loading
                    // indicator and redraws the grid for the current taskType.
                    showLoading()
                    compresser.compressAll()
                }
            }
        }
    /**
     * Result of AddQianzhengTaskActivity. It builds a Task that holds only the returned id and
     * title, with 0 and "" when the extras are missing, and shows it as the linked child.
     */
    private val launcher2 = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val newId = result.data?.getIntExtra("id", 0) ?: 0
                val newTitle = result.data?.getStringExtra("title") ?: ""
                childTask = Task()
                childTask!!.taskid = newId
                childTask!!.title = newTitle
                updateBiangengTask()
            }
        }
    /**
     * PDF result: the file is marked as compressed so it skips the compressor, and it is added
     * with the path FilePathUtils resolves. The grid is redrawn directly. The 9-item limit was
     * already checked in PdfAddListener before the picker opened.
     */
    private val launcher3 = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val uri = result.data?.data
                if (uri != null) {
                    val image = ImagePojo()
                    image.isCompress = true
                    image.localPath = FilePathUtils.getPath(this, uri)
                    imageList.add(image)
                    when (taskType) {
                        1 -> updateBiangengImages(binding.biangengTongzhiList)
                        2 -> updateBiangengImages(binding.xianchangFankui.biangengImages)
                        4 -> updateBiangengImages(binding.shenbaoDetailList)
                    }
                }
            }
        }

    /**
     * Every attachment, images and PDFs alike, also handed to the compressor. Entries loaded from
     * the server have url equal to localPath and isUpload true. New entries stay isUpload false
     * until an upload callback sets it.
     */
    val imageList: MutableList<ImagePojo> = ArrayList()

    @SuppressLint("InflateParams")
    private fun addCuoshiItemView(str: String) {
        if (binding.xianchangFankui.shigongList.visibility != View.VISIBLE) {
            binding.xianchangFankui.shigongList.visibility = View.VISIBLE
        }

        val listview = LayoutInflater.from(this)
            .inflate(R.layout.item_shigong_list, null)
        val shigongName = listview.findViewById<TextView>(R.id.shigong_name)
        val shigongDelete = listview.findViewById<ImageView>(R.id.shigong_delete)

        shigongName.text = str
        shigongDelete.setOnClickListener {
            selectCuoshi.remove(str)
            binding.xianchangFankui.shigongList.removeView(listview)
            if (selectCuoshi.isEmpty()) {
                binding.xianchangFankui.shigongList.visibility = View.GONE
            }
        }
        binding.xianchangFankui.shigongList.addView(listview)
    }

    /**
     * Type 1 validation: a title is required, plus either change text or at least one attachment.
     * The dates are shown as yyyy.MM.dd and sent as yyyy-MM-dd; an empty date is sent as "".
     */
    private fun checkBiangengTongzhi() {
        val title = binding.editName.text.toString().trim()
        if (title.isEmpty()) {
            showToast("请输入任务名称")
            return
        }
        val visa = binding.tongzhiContent.text.toString().trim()
        if (visa.isEmpty() && imageList.isEmpty()) {
            showToast("请输入变更内容")
            return
        }
        hidekeyboard()
        val fawenDate = binding.fawenDate.text
        val qianshouDate = binding.qianshouDate.text
        submitParamsMap["taskid"] = taskId
        submitParamsMap["projectid"] = projectId
        submitParamsMap["title"] = title
        submitParamsMap["desc"] = binding.editDesc.text.toString().trim()
        submitParamsMap["visatxt"] = visa
        submitParamsMap["visasendname"] = binding.editFajianren.text.toString().trim()
        submitParamsMap["visasenddate"] = if (fawenDate.isNotEmpty()) fawenDate.toString().replace(".", "-") else ""
        submitParamsMap["visareceivename"] = binding.editShoujianren.text.toString().trim()
        submitParamsMap["visareceivedate"] =
            if (qianshouDate.isNotEmpty()) qianshouDate.toString().replace(".", "-") else ""
        // The request goes out from uploadImageIfNeed if nothing is pending; otherwise
        // checkUploadState sends it after the last upload callback.
        uploadImageIfNeed()
    }

    /**
     * Type 4 validation follows whichever qianzheng sub-view is visible. The yes side needs an
     * amount above 0 and either detail text or an attachment, and sets isapplytovisa to 1. The no
     * side needs a remark and sets isapplytovisa to 2.
     */
    private fun checkJiesuanBaogao() {
        val title = binding.editName.text.toString().trim()
        if (title.isEmpty()) {
            showToast("请输入任务名称")
            return
        }
        if (binding.qianzhengYesView.visibility == View.VISIBLE) {
            val moneyStr = binding.editJiesuanMoney.text.toString().trim()
            val visatxt = binding.shenbaoDetailContent.text.toString()
            if (moneyStr.isEmpty()) {
                showToast("请输入申报金额")
                return
            }
            // Text that is not a number becomes 0.0 and is rejected by the check below, so "abc"
            // gets the same toast as "0".
            val money = moneyStr.toDoubleOrNull() ?: 0.0
            if (money <= 0) {
                showToast("申报金额必须大于0")
                return
            }
            if (visatxt.isEmpty() && imageList.isEmpty()) {
                showToast("请添加申请详情")
                return
            }
            submitParamsMap["isapplytovisa"] = 1
            // The amount goes through AppUtils.formatNumber and is parsed back, so the value sent
            // is whatever that formatting keeps.
            val formatted = AppUtils.formatNumber(money)
            submitParamsMap["applymoney"] = formatted.toDouble()
            submitParamsMap["visatxt"] = visatxt
        } else {
            val remark = binding.editQianzhengRemark.text.toString().trim()
            if (remark.isEmpty()) {
                showToast("请输入备注内容")
                return
            }
            submitParamsMap["isapplytovisa"] = 2
            submitParamsMap["remark"] = remark
        }
        hidekeyboard()
        submitParamsMap["taskid"] = taskId
        submitParamsMap["projectid"] = projectId
        submitParamsMap["title"] = title
        submitParamsMap["desc"] = binding.editDesc.text.toString().trim()
        uploadImageIfNeed()
    }

    /**
     * Each upload callback calls this. It triggers the save for the current type only once every
     * attachment reports isUpload. Failed uploads also set isUpload, so they do not block the save
     * and are left out of visaimgs because their url stays empty. Type 3 never gets here.
     */
    fun checkUploadState() {
        if (imageList.all { it.isUpload }) {
            when (taskType) {
                1 -> saveBiangengTongzhi()
                2 -> saveXianchangFankui()
                4 -> saveJiesuanBaogao()
            }
        }
    }

    /**
     * Type 2 validation. Each section is checked only while its view is visible, and the method
     * stops at the first bad field with a toast. It clears the map first, so the partly filled map
     * from a failed attempt does not carry over.
     */
    private fun checkXianchangFankui() {
        hidekeyboard()
        val title = binding.editName.text.toString().trim()
        if (title.isEmpty()) {
            showToast("请输入任务名称")
            return
        }
        submitParamsMap.clear()
        submitParamsMap["title"] = title
        submitParamsMap["projectid"] = projectId
        submitParamsMap["taskid"] = task.taskid
        submitParamsMap["desc"] = binding.editDesc.text.toString().trim()

        // A visible biangeng section requires the workload text, sent as the raw string, and at
        // least one attachment.
        if (binding.xianchangFankui.biangengView.visibility == View.VISIBLE) {
            val amount = binding.xianchangFankui.biangengCount.text.toString().trim()
            if (amount.isEmpty()) {
                showToast("请输入已发生工作量")
                return
            }
            if (imageList.isEmpty()) {
                showToast("请上传现场说明图片")
                return
            }
            submitParamsMap["visaischange"] = 1
            submitParamsMap["visafinishcount"] = amount
        } else {
            submitParamsMap["visaischange"] = 0
        }

        if (binding.xianchangFankui.shigongView.visibility == View.VISIBLE) {
            if (selectCuoshi.isEmpty()) {
                showToast("请增加施工措施")
                return
            }
            // Joins the chosen options with "@" between them, so ["a", "b"] becomes "a@b", the
            // same form updateXianchangFankui splits on load.
            val shigongcuoshitxt = StringBuffer()
            for (i in selectCuoshi.indices) {
                shigongcuoshitxt.append(selectCuoshi[i])
                if (i != selectCuoshi.size - 1) {
                    shigongcuoshitxt.append("@")
                }
            }
            submitParamsMap["isaddshigongcuoshi"] = 1
            submitParamsMap["shigongcuoshitxt"] = shigongcuoshitxt.toString()
        } else {
            submitParamsMap["isaddshigongcuoshi"] = 0
        }

        if (binding.xianchangFankui.guanjianView.visibility == View.VISIBLE) {
            val guanjiangongqidyasStr = binding.xianchangFankui.guanjianCount.text.toString().trim()
            if (guanjiangongqidyasStr.isEmpty()) {
                showToast("请输入延误或提前天数")
                return
            }
            // Rejects text that is not an integer, and values of 0 or below; the sign is added
            // afterwards from guanjianType.
            val days = guanjiangongqidyasStr.toIntOrNull()
            if (days == null || days <= 0) {
                showToast("天数必须大于0")
                return
            }
            submitParamsMap["isimpactguanjiangongqi"] = 1
            submitParamsMap["guanjiangongqidays"] = if (guanjianType != 0) -days else days
        } else {
            submitParamsMap["isimpactguanjiangongqi"] = 0
        }

        if (binding.xianchangFankui.childTaskView.visibility == View.VISIBLE) {
            val childTaskDaysStr = binding.xianchangFankui.childTaskCount.text.toString().trim()
            if (childTaskDaysStr.isEmpty()) {
                showToast("请输入延误或提前天数")
                return
            }
            val days = childTaskDaysStr.toIntOrNull()
            if (days == null || days <= 0) {
                showToast("天数必须大于0")
                return
            }
            submitParamsMap["isimpactchildtasks"] = 1
            submitParamsMap["impactchildtaskdays"] = if (childTaskType != 0) -days else days
        } else {
            submitParamsMap["isimpactchildtasks"] = 0
        }
        // If any attachment is still pending, uploads start and checkUploadState performs the save
        // later; otherwise the save runs now.
        if (imageList.isNotEmpty()) {
            val allUpload = imageList.all { it.isUpload }
            if (allUpload) {
                val images = StringBuffer()
                for (image in imageList) {
                    if (!TextUtils.isEmpty(image.url)) {
                        images.append(image.url).append(",")
                    }
                }
                if (images.isNotEmpty()) {
                    images.deleteCharAt(images.length - 1)
                }
                submitParamsMap["visaimgs"] = images.toString()
                saveXianchangFankui()
            } else {
                for (image in imageList) {
                    if (!image.isUpload) {
                        uploadImage(image)
                    }
                }
            }
        } else {
            saveXianchangFankui()
        }
    }

    /**
     * Placeholder shown when the executor list comes back empty.
     */
    private fun clearZhiXingZhe() {
        binding.doPeopleAvatars.visibility = View.GONE
        binding.doPeopleCount.visibility = View.VISIBLE
        binding.doPeopleCount.text = "无"
    }

    /**
     * Type 1 only: the two date rows open the same picker, with type 0 filling fawenDate and any
     * other value filling qianshouDate.
     */
    private fun coverBiangengTongzhi() {
        binding.fawenDateView.setOnClickListener { v: View? -> showSelectDateView(0) }
        binding.qianshouDateView.setOnClickListener { v: View? -> showSelectDateView(1) }
    }

    /**
     * Type 4 yes/no toggle. The selected side gets the filled drawable and white text. The
     * visibility of qianzhengYesView is the only state kept, and checkJiesuanBaogao reads it.
     */
    private fun coverJiesuanBaogao() {
        binding.qianzhengYes.setOnClickListener { v: View? ->
            binding.qianzhengYes.setBackgroundResource(R.drawable.bg_left_blue_4)
            binding.qianzhengNo.setBackgroundResource(R.drawable.bg_right_border_blue_4)
            binding.qianzhengYes.setTextColor(Color.parseColor("#FFFFFF"))
            binding.qianzhengNo.setTextColor(Color.parseColor("#8F92A1"))
            binding.qianzhengYesView.visibility = View.VISIBLE
            binding.qianzhengNoView.visibility = View.GONE
        }
        binding.qianzhengNo.setOnClickListener { v: View? ->
            binding.qianzhengNo.setBackgroundResource(R.drawable.bg_right_blue_4)
            binding.qianzhengYes.setBackgroundResource(R.drawable.bg_left_border_blue_4)
            binding.qianzhengYes.setTextColor(Color.parseColor("#8F92A1"))
            binding.qianzhengNo.setTextColor(Color.parseColor("#FFFFFF"))
            binding.qianzhengYesView.visibility = View.GONE
            binding.qianzhengNoView.visibility = View.VISIBLE
        }
    }

    /**
     * Type 2 setup. Each of the four yes/no toggles keeps its answer only as the visibility of its
     * view, and checkXianchangFankui reads that visibility. The two direction toggles set
     * guanjianType and childTaskType. It also wires the child-task buttons and the cuoshi picker,
     * then loads the options.
     */
    private fun coverXianchangFankui() {
        binding.xianchangFankui.biangengYes
            .setOnClickListener { v: View? ->
                binding.xianchangFankui.biangengYes.setBackgroundResource(R.drawable.bg_left_blue_4)
                binding.xianchangFankui.biangengNo.setBackgroundResource(R.drawable.bg_right_border_blue_4)
                binding.xianchangFankui.biangengYes.setTextColor(
                    Color.parseColor(
                        "#FFFFFF"
                    ))
                binding.xianchangFankui.biangengNo.setTextColor(
                    Color.parseColor(
                        "#8F92A1"
                    )
                )
                binding.xianchangFankui.biangengView.visibility = View.VISIBLE
            }
        binding.xianchangFankui.biangengNo
            .setOnClickListener { v: View? ->
                binding.xianchangFankui.biangengNo.setBackgroundResource(R.drawable.bg_right_blue_4)
                binding.xianchangFankui.biangengYes.setBackgroundResource(R.drawable.bg_left_border_blue_4)
                binding.xianchangFankui.biangengYes.setTextColor(
                    Color.parseColor(
                        "#8F92A1"
                    )
                )
                binding.xianchangFankui.biangengNo.setTextColor(
                    Color.parseColor(
                        "#FFFFFF"
                    )
                )
                binding.xianchangFankui.biangengView.visibility = View.GONE
            }
        binding.xianchangFankui.shigongYes.setOnClickListener { v: View? ->
            binding.xianchangFankui.shigongYes.setBackgroundResource(R.drawable.bg_left_blue_4)
            binding.xianchangFankui.shigongNo.setBackgroundResource(R.drawable.bg_right_border_blue_4)
            binding.xianchangFankui.shigongYes.setTextColor(Color.parseColor("#FFFFFF"))
            binding.xianchangFankui.shigongNo.setTextColor(Color.parseColor("#8F92A1"))
            binding.xianchangFankui.shigongView.visibility = View.VISIBLE
        }
        binding.xianchangFankui.shigongNo.setOnClickListener { v: View? ->
            binding.xianchangFankui.shigongNo.setBackgroundResource(R.drawable.bg_right_blue_4)
            binding.xianchangFankui.shigongYes.setBackgroundResource(R.drawable.bg_left_border_blue_4)
            binding.xianchangFankui.shigongYes.setTextColor(Color.parseColor("#8F92A1"))
            binding.xianchangFankui.shigongNo.setTextColor(Color.parseColor("#FFFFFF"))
            binding.xianchangFankui.shigongView.visibility = View.GONE
        }
        binding.xianchangFankui.guanjianYes.setOnClickListener { v: View? ->
            binding.xianchangFankui.guanjianYes.setBackgroundResource(R.drawable.bg_left_blue_4)
            binding.xianchangFankui.guanjianNo.setBackgroundResource(R.drawable.bg_right_border_blue_4)
            binding.xianchangFankui.guanjianYes.setTextColor(Color.parseColor("#FFFFFF"))
            binding.xianchangFankui.guanjianNo.setTextColor(Color.parseColor("#8F92A1"))
            binding.xianchangFankui.guanjianView.visibility = View.VISIBLE
        }
        binding.xianchangFankui.guanjianNo.setOnClickListener { v: View? ->
            binding.xianchangFankui.guanjianNo.setBackgroundResource(R.drawable.bg_right_blue_4)
            binding.xianchangFankui.guanjianYes.setBackgroundResource(R.drawable.bg_left_border_blue_4)
            binding.xianchangFankui.guanjianYes.setTextColor(Color.parseColor("#8F92A1"))
            binding.xianchangFankui.guanjianNo.setTextColor(Color.parseColor("#FFFFFF"))
            binding.xianchangFankui.guanjianView.visibility = View.GONE
        }
        binding.xianchangFankui.childTaskYes.setOnClickListener { v: View? ->
            binding.xianchangFankui.childTaskYes.setBackgroundResource(R.drawable.bg_left_blue_4)
            binding.xianchangFankui.childTaskNo.setBackgroundResource(R.drawable.bg_right_border_blue_4)
            binding.xianchangFankui.childTaskYes.setTextColor(Color.parseColor("#FFFFFF"))
            binding.xianchangFankui.childTaskNo.setTextColor(Color.parseColor("#8F92A1"))
            binding.xianchangFankui.childTaskView.visibility = View.VISIBLE
        }
        binding.xianchangFankui.childTaskNo.setOnClickListener { v: View? ->
            binding.xianchangFankui.childTaskNo.setBackgroundResource(R.drawable.bg_right_blue_4)
            binding.xianchangFankui.childTaskYes.setBackgroundResource(R.drawable.bg_left_border_blue_4)
            binding.xianchangFankui.childTaskYes.setTextColor(Color.parseColor("#8F92A1"))
            binding.xianchangFankui.childTaskNo.setTextColor(Color.parseColor("#FFFFFF"))
            binding.xianchangFankui.childTaskView.visibility = View.GONE
        }
        binding.xianchangFankui.guanjianTiqian
            .setOnClickListener { v: View? ->
                guanjianType = 0
                binding.xianchangFankui.guanjianTiqian.setBackgroundResource(R.drawable.bg_left_blue_4)
                binding.xianchangFankui.guanjianYanwu.setBackgroundResource(R.drawable.bg_right_border_blue_4)
                binding.xianchangFankui.guanjianTiqian.setTextColor(
                    Color.parseColor(
                        "#FFFFFF"
                    )
                )
                binding.xianchangFankui.guanjianYanwu.setTextColor(
                    Color.parseColor(
                        "#8F92A1"
                    )
                )
            }
        binding.xianchangFankui.guanjianYanwu
            .setOnClickListener { v: View? ->
                guanjianType = 1
                binding.xianchangFankui.guanjianYanwu.setBackgroundResource(R.drawable.bg_right_blue_4)
                binding.xianchangFankui.guanjianTiqian
                    .setBackgroundResource(R.drawable.bg_left_border_blue_4)
                binding.xianchangFankui.guanjianTiqian.setTextColor(
                    Color.parseColor(
                        "#8F92A1"
                    )
                )
                binding.xianchangFankui.guanjianYanwu.setTextColor(
                    Color.parseColor(
                        "#FFFFFF"
                    )
                )
            }
        binding.xianchangFankui.childTaskTiqian
            .setOnClickListener { v: View? ->
                childTaskType = 0
                binding.xianchangFankui.childTaskTiqian.setBackgroundResource(R.drawable.bg_left_blue_4)
                binding.xianchangFankui.childTaskYanwu.setBackgroundResource(R.drawable.bg_right_border_blue_4)
                binding.xianchangFankui.childTaskTiqian.setTextColor(Color.parseColor("#FFFFFF"))
                binding.xianchangFankui.childTaskYanwu.setTextColor(Color.parseColor("#8F92A1"))
            }
        binding.xianchangFankui.childTaskYanwu.setOnClickListener { v: View? ->
            childTaskType = 1
            binding.xianchangFankui.childTaskYanwu.setBackgroundResource(R.drawable.bg_right_blue_4)
            binding.xianchangFankui.childTaskTiqian.setBackgroundResource(R.drawable.bg_left_border_blue_4)
            binding.xianchangFankui.childTaskTiqian.setTextColor(Color.parseColor("#8F92A1"))
            binding.xianchangFankui.childTaskYanwu.setTextColor(Color.parseColor("#FFFFFF"))
        }
        binding.xianchangFankui.biangengImageAdd.setOnClickListener { v: View? -> binding.addFileView.visibility = View.VISIBLE }
        // Reads task, so it needs the detail to be loaded. The child is created with this task as
        // "pid", and the result arrives in launcher2.
        binding.xianchangFankui.biangengTaskAdd.setOnClickListener { v: View? ->
            val intent = Intent(
                this@QianzhengModifyTaskActivity,
                AddQianzhengTaskActivity::class.java
            )
            intent.putExtra("pid", task.taskid)
            intent.putExtra("projectId", task.projectid)
            launcher2.launch(intent)
        }
        // Deletes the linked child right away, without waiting for save; DeleteTaskCallback
        // unlinks it on success.
        binding.xianchangFankui.biangengDeleteTask.setOnClickListener { v: View? ->
            ApiManager.getInstance()
                .deleteTask(
                    listOf(childTask?.taskid), DeleteTaskCallback(
                        this@QianzhengModifyTaskActivity
                    )
                )
        }
        // This row is shown only after updateBiangengTask has found childTask set.
        binding.xianchangFankui.biangengTaskView.setOnClickListener { v: View? ->
            Utils.openTaskDetail(this@QianzhengModifyTaskActivity, childTask!!.taskid)
        }
        binding.xianchangFankui.shigongAdd.setOnClickListener(View.OnClickListener { v: View? -> binding.cuoshiView.visibility = View.VISIBLE })
        binding.cuoshiView.setOnClickListener(View.OnClickListener { v: View -> v.visibility = View.GONE })
        cuoshiAdapter =
            StringAdapter(this, cuoshiList)
        // Nothing stops the same option from being picked twice; it is then stored and shown
        // twice.
        cuoshiAdapter.setOnItemClickedListener {
            selectCuoshi.add(it)
            addCuoshiItemView(it)
            binding.cuoshiView.visibility = View.GONE
        }
        binding.cuoshiRecyclerView.adapter = cuoshiAdapter
        binding.cuoshiRecyclerView.layoutManager = LinearLayoutManager(this)
        loadCuoshi()
    }

    /**
     * Joins the non-empty urls with commas, so [u1, "", u3] gives "u1,u3"; an empty list gives "".
     */
    private fun getSubmitImageUrls(): String {
        if (imageList.isNotEmpty()) {
            val images = StringBuffer()
            for (i in imageList.indices) {
                val image = imageList[i]
                if (!image.url.isNullOrEmpty()) {
                    images.append(image.url)
                    if (i != imageList.size - 1) {
                        images.append(",")
                    }
                }
            }
            return images.toString()
        }
        return ""
    }

    private fun hidekeyboard() {
        AppUtils.hideKeyboard(this, binding.editName)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun init() {
        taskId = intent.getIntExtra("id", 0)
        taskType = intent.getIntExtra("type", 0)
        projectId = intent.getIntExtra("pid", 0)
        binding.biangengTongzhiImageAdd.setOnClickListener { v: View? ->
            hidekeyboard()
            binding.addFileView.visibility = View.VISIBLE
        }
        binding.shenbaoImageAdd.setOnClickListener { v: View? ->
            hidekeyboard()
            binding.addFileView.visibility = View.VISIBLE
        }
        binding.addFileView.setOnClickListener { v: View -> v.visibility = View.GONE }
        binding.chooseImage.setOnClickListener { v: View? ->
            binding.addFileView.visibility = View.GONE
            Utils.requestStoragePermission(this, permissionManager, ImageAddListener(this))
        }
        binding.choosePdfFile.setOnClickListener {
            binding.addFileView.visibility = View.GONE
            // 2001 is the request code that onActivityResult maps to launchPdfIntent.
            Utils.requestStoragePermission(this, permissionManager, PdfAddListener(this), 2001)
        }
        binding.titleBar.setOnBackClickedListener {
            hidekeyboard()
            finish()
        }
        binding.levelPanel.setOnClickListener(View.OnClickListener { v: View -> v.visibility = View.GONE })
        binding.statePanel.setOnClickListener(View.OnClickListener { v: View -> v.visibility = View.GONE })
        binding.levelView.setOnClickListener { v: View? ->
            hidekeyboard()
            binding.levelPanel.visibility = View.VISIBLE
        }
        binding.level1.setOnClickListener { v: View? ->
            binding.levelPanel.visibility = View.GONE
            updateLevel(0)
        }
        binding.level2.setOnClickListener { v: View? ->
            binding.levelPanel.visibility = View.GONE
            updateLevel(1)
        }
        binding.level3.setOnClickListener { v: View? ->
            binding.levelPanel.visibility = View.GONE
            updateLevel(2)
        }
        binding.level4.setOnClickListener { v: View? ->
            binding.levelPanel.visibility = View.GONE
            updateLevel(3)
        }
        // Chooses which states to offer. visapreparationtype above 0 hides state3, state5 and
        // state6. The responsibility check then decides state3 alone, overriding that rule. For
        // example, visapreparationtype 1 for a task the user is not responsible for leaves state3
        // visible and hides state5 and state6.
        binding.stateView.setOnClickListener { v: View? ->
            hidekeyboard()
            binding.statePanel.visibility = View.VISIBLE
            if (task.visapreparationtype > 0) {
                binding.state3.visibility = View.GONE
                binding.state5.visibility = View.GONE
                binding.state6.visibility = View.GONE
            } else {
                binding.state3.visibility = View.VISIBLE
                binding.state5.visibility = View.VISIBLE
                binding.state6.visibility = View.VISIBLE
            }
            if (Utils.isTaskResponsible(task)) {
                binding.state3.visibility = View.GONE
            } else {
                binding.state3.visibility = View.VISIBLE
            }
        }
        // Buttons map to sent states: state1..state4 give 0..3, state5 gives -1 and state6 gives
        // -2.
        binding.state1.setOnClickListener { v: View? ->
            binding.statePanel.visibility = View.GONE
            updateState(0)
        }
        binding.state2.setOnClickListener { v: View? ->
            binding.statePanel.visibility = View.GONE
            updateState(1)
        }
        binding.state3.setOnClickListener { v: View? ->
            binding.statePanel.visibility = View.GONE
            updateState(2)
        }
        binding.state4.setOnClickListener { v: View? ->
            binding.statePanel.visibility = View.GONE
            updateState(3)
        }
        binding.state5.setOnClickListener { v: View? ->
            binding.statePanel.visibility = View.GONE
            updateState(-1)
        }
        binding.state6.setOnClickListener { v: View? ->
            binding.statePanel.visibility = View.GONE
            updateState(-2)
        }
        binding.managerPanel.setOnClickListener { v: View? ->
            hidekeyboard()
            userType = 0
            Utils.selectUser(
                this,
                ApiType.QianZhengTask,
                title = "选择责任人",
                isMultiSelect = false,
                selectedType = 10
            )
        }
        binding.userPanel.setOnClickListener { v: View? ->
            hidekeyboard()
            userType = 1
            Utils.selectUser(
                this,
                ApiType.QianZhengTask,
                title = "选择执行者",
                isMultiSelect = false,
                selectedType = 10
            )
        }
        binding.cancel.setOnClickListener { v: View? ->
            hidekeyboard()
            finish()
        }
        // Types 1, 2 and 4 validate and may upload first; type 3 has no attachments and saves
        // directly.
        binding.save.setOnClickListener {
            when (taskType) {
                1 -> checkBiangengTongzhi()
                2 -> checkXianchangFankui()
                3 -> saveBiangengPinggu()
                4 -> checkJiesuanBaogao()
            }
        }
        compresser = CompressImage(this, imageList)
        // Runs after compressAll finishes and redraws the grid for the current type with the new
        // entries.
        compresser.setOnCompressCompletedListener {
            hideLoading()
            when (taskType) {
                1 -> updateBiangengImages(binding.biangengTongzhiList)
                2 -> updateBiangengImages(binding.xianchangFankui.biangengImages)
                4 -> updateBiangengImages(binding.shenbaoDetailList)
            }
        }
        when (taskType) {
            1 -> coverBiangengTongzhi()
            2 -> coverXianchangFankui()
            4 -> coverJiesuanBaogao()
        }
        loadDetail()
    }

    fun launchImageIntent() {
        // Gallery pick that allows several images; the result is handled by launcher.
        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            "image/*"
        )
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        launcher.launch(intent)
    }

    fun launchPdfIntent() {
        // Opens a chooser limited to openable PDF files; launcher3 handles the result.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.setType("application/pdf")
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        launcher3.launch(Intent.createChooser(intent, "选择PDF文件"))
    }

    /**
     * Appends to cuoshiList instead of replacing it. It is called once per screen from
     * coverXianchangFankui.
     */
    private fun loadCuoshi() {
        unsubscribe(subscription)
        subscription = ApiManager.getInstance().getCuoshiList(object : ListDataCallback<String>() {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(data: List<String>?) {
                    if (data != null && data.isNotEmpty()) {
                        cuoshiList.addAll(data)
                        cuoshiAdapter.notifyDataSetChanged()
                    }
                }
            })
    }

    /**
     * The screen cannot work without task, so a failed request or a null result closes it.
     */
    private fun loadDetail() {
        ApiManager.getInstance().getTaskDetail(taskId, object : SingleDataCallback<Task>() {
                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                    finish()
                }

                override fun onSuccess(data: Task?) {
                    hideLoading()
                    if (data != null) {
                        task = data
                        updateDetail()
                    } else {
                        finish()
                    }
                }

                override fun onStart() {
                    showLoading()
                }
            })
    }

    /**
     * Type 3 builds its own local params map and sends at once, with no attachments or upload
     * step.
     */
    private fun saveBiangengPinggu() {
        val title = binding.editName.text.toString().trim()
        val visatxt = binding.editPinggu.text.toString().trim()
        if (title.isEmpty()) {
            showToast("请输入任务名称")
            return
        }
        if (visatxt.isEmpty()) {
            showToast("请输入评估内容")
            return
        }
        hidekeyboard()
        val params = HashMap<String, Any>()
        params["taskid"] = taskId
        params["projectid"] = projectId
        params["visatxt"] = visatxt
        params["title"] = title
        params["desc"] = binding.editDesc.text.toString().trim()
        ApiManager.getInstance()
            .updateTaskInfoFree(params, object : SingleDataCallback<Task>() {
                    override fun onFailed(message: String?) {
                        hideLoading()
                        showToast(message)
                    }

                    override fun onSuccess(data: Task?) {
                        hideLoading()
                        showToast("保存成功")
                        // Event 11 is posted after each successful save here and after each state
                        // change.
                        EventBus.getDefault().post(SystemEvent(11))
                        finish()
                    }

                    override fun onStart() {
                        showLoading()
                    }
                })
    }

    /**
     * Reached from uploadImageIfNeed or checkUploadState once nothing is pending. It adds the
     * comma-joined attachment URLs before sending.
     */
    private fun saveBiangengTongzhi() {
        submitParamsMap["visaimgs"] = getSubmitImageUrls()
        ApiManager.getInstance()
            .updateTaskInfoFree(submitParamsMap, object : SingleDataCallback<Task>() {
                    override fun onFailed(message: String?) {
                        hideLoading()
                        showToast(message)
                    }

                    override fun onSuccess(data: Task?) {
                        hideLoading()
                        showToast("保存成功")
                        EventBus.getDefault().post(SystemEvent(11))
                        finish()
                    }

                    override fun onStart() {
                        showLoading()
                    }
                })
    }

    /**
     * Same send as type 1, reached by the same two paths, for the type 4 fields.
     */
    private fun saveJiesuanBaogao() {
        submitParamsMap["visaimgs"] = getSubmitImageUrls()
        ApiManager.getInstance()
            .updateTaskInfoFree(submitParamsMap, object : SingleDataCallback<Task>() {
                    override fun onFailed(message: String?) {
                        hideLoading()
                        showToast(message)
                    }

                    override fun onSuccess(data: Task?) {
                        hideLoading()
                        showToast("保存成功")
                        EventBus.getDefault().post(SystemEvent(11))
                        finish()
                    }

                    override fun onStart() {
                        showLoading()
                    }
                })
    }

    /**
     * Switching biangeng off while a child task is linked deletes that child first and submits
     * only after the delete succeeds. If the delete fails, a generic failure toast appears and
     * nothing is saved.
     */
    private fun saveXianchangFankui() {
        submitParamsMap["visaimgs"] = getSubmitImageUrls()
        if (binding.xianchangFankui.biangengView.visibility == View.GONE && childTask != null) {
            ApiManager.getInstance()
                .deleteTask(listOf(childTask?.taskid), object : SingleDataCallback<String>() {
                        override fun onFailed(message: String?) {
                            hideLoading()
                            showToast("保存失败")
                        }

                        override fun onSuccess(data: String?) {
                            submitXianchangFankui()
                        }

                        override fun onStart() {
                            showLoading()
                        }
                    })
        } else {
            submitXianchangFankui()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showSelectDateView(type: Int) {
        // The picker opens on today's date. Its month is 0-based, so 1 is added, and month and day
        // are zero-padded: month index 2, day 5 gives yyyy.03.05.
        val calendar = Calendar.getInstance()
        val dialog = DatePickerDialog(
            this,
            { _, year: Int, month: Int, dayOfMonth: Int ->
                val realMonth = month + 1
                var monthStr = realMonth.toString()
                if (realMonth < 10) {
                    monthStr = "0$monthStr"
                }
                var daystr = dayOfMonth.toString()
                if (dayOfMonth < 10) {
                    daystr = "0$daystr"
                }
                val date = "$year.$monthStr.$daystr"
                if (type == 0) {
                    binding.fawenDate.text = date
                } else {
                    binding.qianshouDate.text = date
                }
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        dialog.show()
    }

    /**
     * Final type 2 request, called directly or after the linked child has been deleted.
     */
    private fun submitXianchangFankui() {
        ApiManager.getInstance()
            .updateTaskInfoFree(submitParamsMap, object : SingleDataCallback<Task>() {
                    override fun onFailed(message: String?) {
                        hideLoading()
                        showToast(message)
                    }

                    override fun onSuccess(data: Task?) {
                        hideLoading()
                        showToast("保存成功")
                        EventBus.getDefault().post(SystemEvent(11))
                        finish()
                    }

                    override fun onStart() {
                        showLoading()
                    }
                })
    }

    @SuppressLint("InflateParams")
    private fun updateBiangengImages(view: GridLayout) {
        if (imageList.isEmpty()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
        view.removeAllViews()
        view.columnCount = 3
        val rows = if ((imageList.size % 3 == 0)) (imageList.size / 3) else (imageList.size / 3 + 1)
        view.rowCount = rows
        for (i in imageList.indices) {
            val image = imageList[i]
            val listview = LayoutInflater.from(this)
                .inflate(R.layout.item_add_task_comment_image, null)
            val imageview = listview.findViewById<ImageView>(R.id.image)
            val deleteview = listview.findViewById<ImageView>(R.id.delete_image)
            Utils.loadThumbnail(this, image.localPath, imageview)
            val parentTask = task.parenttask
            if (parentTask != null && parentTask.state == 0) {
                (deleteview.parent as View).visibility = View.VISIBLE
            } else {
                if (image.localPath.startsWith("http")) {
                    // the part between the last "_" and the extension holds the upload time
                    val startIndex = image.localPath.lastIndexOf("_")
                    val endIndex = image.localPath.lastIndexOf(".")
                    val uniqueId = image.localPath.substring(startIndex + 1, endIndex)
                    val createTime = Utils.parseLongOrDefault(uniqueId)
                    // Utils.parseLongOrDefault is expected to return -1 when parsing fails; those
                    // files then keep their delete icon hidden.
                    if (createTime == -1L) {
                        (deleteview.parent as View).visibility = View.GONE
                    } else {
                        val startTimeStr = task.parenttask?.modifydate
                        if (startTimeStr.isNullOrEmpty()) {
                            (deleteview.parent as View).visibility = View.GONE
                        } else {
                            val startTime = AppUtils.parseDateNormalized(startTimeStr, "yyyyMMddHHmmss")
                            // createTime is compared with Date.time, which is in milliseconds, so
                            // the number in the file name has to be on that scale to ever count as
                            // newer.
                            if (createTime > startTime.time) {
                                (deleteview.parent as View).visibility = View.VISIBLE
                            } else {
                                (deleteview.parent as View).visibility = View.GONE
                            }
                        }
                    }
                } else {
                    (deleteview.parent as View).visibility = View.VISIBLE
                }
            }
            imageview.setOnClickListener { v: View? -> Utils.openDocumentUrl(this, image.localPath) }
            // The index is captured when the grid is built. This works because each delete
            // rebuilds the grid at once, so every remaining button holds a current index.
            deleteview.setOnClickListener { v: View? ->
                imageList.removeAt(i)
                updateBiangengImages(view)
            }
            view.addView(listview)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateBiangengTask() {
        if (childTask != null) {
            binding.xianchangFankui.biangengTaskAdd.visibility = View.GONE
            binding.xianchangFankui.biangengTaskView.visibility = View.VISIBLE
            binding.xianchangFankui.biangengTaskTitle.text =
                "#" + childTask?.taskid + " " + childTask?.title
        } else {
            binding.xianchangFankui.biangengTaskAdd.visibility = View.VISIBLE
            binding.xianchangFankui.biangengTaskView.visibility = View.GONE
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateDetail() {
        binding.editName.setText(task.title)
        if (task.respuser != null) {
            Utils.loadAvatar(this, binding.managerAvatar, task.respuser?.avatar)
            binding.managerName.text = task.respuser?.nickname
        }
        val assilist = task.assilist
        if (assilist != null && assilist.isNotEmpty()) {
            val count = min(3, assilist.size)
            for (i in 0 until count) {
                val user = assilist[i]
                val view = LayoutInflater.from(this)
                    .inflate(R.layout.item_do_people, null)
                val nameview = view.findViewById<TextView>(R.id.name)
                val avatarview = view.findViewById<ImageView>(R.id.avatar)
                Utils.loadAvatar(this, avatarview, user.avatar)
                if (i == 0) {
                    nameview.visibility = View.VISIBLE
                    nameview.text = user.nickname
                } else {
                    nameview.visibility = View.GONE
                }
                binding.doPeopleAvatars.addView(view)
            }
            if (assilist.size > 3) {
                binding.doPeopleCount.text = "+" + (assilist.size - 3)
            }
        }
        val level = task.level
        Utils.setLevelIconAndText(level, binding.levelIcon, binding.levelText)
        val status = task.state
        Utils.setStateText(status, binding.stateText)
        binding.editDesc.setText(task.desc)
        when (taskType) {
            1 -> {
                binding.titleBar.setTitle("依据收集")
                binding.biangengTongzhiLayout.visibility = View.VISIBLE
                binding.editFajianren.setText(task.visasendname)
                binding.editShoujianren.setText(task.visareceivename)
                // Shown in the yyyy.MM.dd form that checkBiangengTongzhi turns back into
                // yyyy-MM-dd.
                binding.fawenDate.text = AppUtils.formatDateTime(task.visasenddate, "yyyy.MM.dd")
                binding.qianshouDate.text = AppUtils.formatDateTime(task.visareceivedate, "yyyy.MM.dd")
                binding.tongzhiContent.setText(task.visatxt)
                updateQianzhengImage(task.visaimgs)
            }

            2 -> {
                binding.titleBar.setTitle("现场反馈")
                binding.xianchangFankui.root.visibility = View.VISIBLE
                updateXianchangFankui()
            }

            3 -> {
                binding.titleBar.setTitle("技术评估")
                binding.biangengPingguLayout.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(task.visatxt)) {
                    binding.editPinggu.setText(task.visatxt)
                }
            }

            4 -> {
                binding.titleBar.setTitle("索赔办理")
                binding.jiesuanBaogaoLayout.visibility = View.VISIBLE
                updateJiesuanBaogao()
            }
        }
    }

    private fun updateJiesuanBaogao() {
        // Any value up to 1, including 0, shows the yes side; other values show the no side with
        // the stored remark.
        if (task.isapplytovisa <= 1) {
            binding.qianzhengYes.setBackgroundResource(R.drawable.bg_left_blue_4)
            binding.qianzhengNo.setBackgroundResource(R.drawable.bg_right_border_blue_4)
            binding.qianzhengYes.setTextColor(Color.parseColor("#FFFFFF"))
            binding.qianzhengNo.setTextColor(Color.parseColor("#8F92A1"))
            binding.qianzhengYesView.visibility = View.VISIBLE
            binding.qianzhengNoView.visibility = View.GONE
            updateJiesuanImage(task.visaimgs)
            binding.shenbaoDetailContent.setText(task.visatxt)
            // A stored amount of 0 or less leaves the field empty, so it has to be entered again
            // before saving.
            if (task.applymoney > 0) {
                binding.editJiesuanMoney.setText(AppUtils.formatNumber(task.applymoney))
            }
        } else {
            binding.qianzhengNo.setBackgroundResource(R.drawable.bg_right_blue_4)
            binding.qianzhengYes.setBackgroundResource(R.drawable.bg_left_border_blue_4)
            binding.qianzhengYes.setTextColor(Color.parseColor("#8F92A1"))
            binding.qianzhengNo.setTextColor(Color.parseColor("#FFFFFF"))
            binding.qianzhengYesView.visibility = View.GONE
            binding.qianzhengNoView.visibility = View.VISIBLE
            binding.editQianzhengRemark.setText(task.remark)
        }
    }

    @SuppressLint("InflateParams")
    private fun updateJiesuanImage(imageUrl: String?) {
        if (!imageUrl.isNullOrEmpty()) {
            val urls = imageUrl.split(",")
            for (url in urls) {
                val image = ImagePojo()
                image.url = url
                image.localPath = url
                image.isCompress = true
                image.isUpload = true
                imageList.add(image)
            }
        }
        updateBiangengImages(binding.shenbaoDetailList)
    }

    /**
     * Sent as soon as a level is tapped. The icon changes only when the server returns a task, and
     * a failure leaves the old level showing.
     */
    private fun updateLevel(level: Int) {
        ApiManager.getInstance().updateTaskLevel(
            taskId, task.projectid, level, object : SingleDataCallback<Task>() {
                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }

                override fun onSuccess(data: Task?) {
                    hideLoading()
                    if (data != null) {
                        Utils.setLevelIconAndText(level, binding.levelIcon, binding.levelText)
                    }
                }

                override fun onStart() {
                    showLoading()
                }
            }
        )
    }

    @SuppressLint("InflateParams")
    private fun updateQianzhengImage(imageUrl: String?) {
        if (!imageUrl.isNullOrEmpty()) {
            val urls = imageUrl.split(",")
            for (url in urls) {
                val image = ImagePojo()
                image.url = url
                image.localPath = url
                image.isCompress = true
                image.isUpload = true
                imageList.add(image)
            }
        }
        updateBiangengImages(binding.biangengTongzhiList)
    }

    /**
     * Sent as soon as a state is tapped. On failure, the server message goes to
     * Utils.confirmTaskState, and TaskUpdateCallback repeats the success UI below if that flow
     * hands back a task.
     */
    private fun updateState(state: Int) {
        ApiManager.getInstance().updateTaskState(taskId, task.projectid, state,
            object : SingleDataCallback<Task>() {
                override fun onFailed(message: String?) {
                    hideLoading()
                    Utils.confirmTaskState(
                        context, message, state, task,
                        TaskUpdateCallback(state, this@QianzhengModifyTaskActivity)
                    )
                }

                override fun onSuccess(data: Task?) {
                    hideLoading()
                    if (data != null) {
                        Utils.setStateText(state, binding.stateText)
                        EventBus.getDefault().post(SystemEvent(11))
                        EventBus.getDefault().post(SystemEvent(13))
                    }
                }

                override fun onStart() {
                    showLoading()
                }
            })
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateXianchangFankui() {
        val bindingView = binding.xianchangFankui
        if (task.visaischange == 1) {
            bindingView.biangengYes.setBackgroundResource(R.drawable.bg_left_blue_4)
            bindingView.biangengNo.setBackgroundResource(R.drawable.bg_right_border_blue_4)
            bindingView.biangengYes.setTextColor(Color.parseColor("#FFFFFF"))
            bindingView.biangengNo.setTextColor(Color.parseColor("#8F92A1"))
            bindingView.biangengView.visibility = View.VISIBLE
            ApiManager.getInstance().getTaskChildList(projectId, taskId,
                object : ListDataCallback<Task>() {
                        override fun onFailed(message: String?) {
                            hideLoading()
                            showToast(message)
                        }

                        override fun onSuccess(data: List<Task>?) {
                            hideLoading()
                            if (data != null && data.isNotEmpty()) {
                                childTask = data[0]
                            }
                            updateBiangengTask()
                        }

                        override fun onStart() {
                            showLoading()
                        }
                    })
        } else {
            bindingView.biangengView.visibility = View.GONE
        }
        bindingView.biangengCount.setText(task.visafinishcount)
        if (!TextUtils.isEmpty(task.visaimgs)) {
            val imageUrls = task.visaimgs!!.split(",")
            for (url in imageUrls) {
                val image = ImagePojo()
                image.url = url
                image.localPath = url
                image.isCompress = true
                image.isUpload = true
                imageList.add(image)
            }
            // Unlike the other types, the grid is drawn here only when attachments exist; it
            // starts out per the layout otherwise.
            updateBiangengImages(bindingView.biangengImages)
        }

        if (task.isaddshigongcuoshi == 1) {
            bindingView.shigongYes.setBackgroundResource(R.drawable.bg_left_blue_4)
            bindingView.shigongNo.setBackgroundResource(R.drawable.bg_right_border_blue_4)
            bindingView.shigongYes.setTextColor(Color.parseColor("#FFFFFF"))
            bindingView.shigongNo.setTextColor(Color.parseColor("#8F92A1"))
            bindingView.shigongView.visibility = View.VISIBLE
        } else {
            bindingView.shigongView.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(task.shigongcuoshitxt)) {
            // Each "@"-separated part becomes both a selectCuoshi entry and a removable row,
            // mirroring how checkXianchangFankui joins them.
            val contents = task.shigongcuoshitxt!!.split("@")
            for (content in contents) {
                selectCuoshi.add(content)
                addCuoshiItemView(content)
            }
        }
        if (task.isimpactguanjiangongqi == 1) {
            bindingView.guanjianYes.setBackgroundResource(R.drawable.bg_left_blue_4)
            bindingView.guanjianNo.setBackgroundResource(R.drawable.bg_right_border_blue_4)
            bindingView.guanjianYes.setTextColor(Color.parseColor("#FFFFFF"))
            bindingView.guanjianNo.setTextColor(Color.parseColor("#8F92A1"))
            bindingView.guanjianView.visibility = View.VISIBLE
            if (task.guanjiangongqidays > 0) {
                guanjianType = 0
                bindingView.guanjianTiqian
                    .setBackgroundResource(R.drawable.bg_left_blue_4)
                bindingView.guanjianYanwu
                    .setBackgroundResource(R.drawable.bg_right_border_blue_4)
                bindingView.guanjianTiqian.setTextColor(Color.parseColor("#FFFFFF"))
                bindingView.guanjianYanwu.setTextColor(Color.parseColor("#8F92A1"))
            } else {
                guanjianType = 1
                bindingView.guanjianYanwu
                    .setBackgroundResource(R.drawable.bg_right_blue_4)
                bindingView.guanjianTiqian
                    .setBackgroundResource(R.drawable.bg_left_border_blue_4)
                bindingView.guanjianTiqian.setTextColor(Color.parseColor("#8F92A1"))
                bindingView.guanjianYanwu.setTextColor(Color.parseColor("#FFFFFF"))
            }
            bindingView.guanjianCount.setText(abs(task.guanjiangongqidays).toString())
        } else {
            bindingView.guanjianView.visibility = View.GONE
        }

        if (task.isimpactchildtasks == 1) {
            bindingView.childTaskYes.setBackgroundResource(R.drawable.bg_left_blue_4)
            bindingView.childTaskNo.setBackgroundResource(R.drawable.bg_right_border_blue_4)
            bindingView.childTaskYes.setTextColor(Color.parseColor("#FFFFFF"))
            bindingView.childTaskNo.setTextColor(Color.parseColor("#8F92A1"))
            bindingView.childTaskView.visibility = View.VISIBLE
            if (task.impactchildtaskdays > 0) {
                childTaskType = 0
                bindingView.childTaskTiqian.setBackgroundResource(R.drawable.bg_left_blue_4)
                bindingView.childTaskYanwu
                    .setBackgroundResource(R.drawable.bg_right_border_blue_4)
                bindingView.childTaskTiqian.setTextColor(Color.parseColor("#FFFFFF"))
                bindingView.childTaskYanwu.setTextColor(Color.parseColor("#8F92A1"))
            } else {
                childTaskType = 1
                bindingView.childTaskYanwu.setBackgroundResource(R.drawable.bg_right_blue_4)
                bindingView.childTaskTiqian
                    .setBackgroundResource(R.drawable.bg_left_border_blue_4)
                bindingView.childTaskTiqian.setTextColor(Color.parseColor("#8F92A1"))
                bindingView.childTaskYanwu.setTextColor(Color.parseColor("#FFFFFF"))
            }
            bindingView.childTaskCount.setText(abs(task.impactchildtaskdays).toString())
        } else {
            bindingView.childTaskView.visibility = View.GONE
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateZhiXingZhe(list: List<TaskUser>) {
        val count = min(3, list.size)
        for (i in 0 until count) {
            val user = list[i]
            val view = LayoutInflater.from(this)
                .inflate(R.layout.item_do_people, null)
            val nameview = view.findViewById<TextView>(R.id.name)
            val avatarview = view.findViewById<ImageView>(R.id.avatar)
            Utils.loadAvatar(this, avatarview, user.avatar)
            if (i == 0) {
                nameview.visibility = View.VISIBLE
                nameview.text = user.nickname
            } else {
                nameview.visibility = View.GONE
            }
            binding.doPeopleAvatars.addView(view)
        }
        if (list.size > 3) {
            binding.doPeopleCount.visibility = View.VISIBLE
            binding.doPeopleCount.text = "+" + (list.size - 3)
        } else {
            binding.doPeopleCount.visibility = View.INVISIBLE
        }
    }

    private fun uploadImage(image: ImagePojo) {
        val path: String = image.localPath
        // The extension is matched without regard to case, so "A.PDF" also takes the file upload
        // path.
        if (path.lowercase().endsWith(".pdf")) {
            ApiManager.getInstance()
                .uploadFile(path, ImageUploadCallback(image, this))
        } else {
            ApiManager.getInstance()
                .uploadImage(path, RetryImageUploadCallback(image, this))
        }
    }

    /**
     * Starts one upload per pending attachment and leaves the save to checkUploadState. With no
     * attachments, or none pending, it saves for the current type right away.
     */
    private fun uploadImageIfNeed() {
        if (imageList.isNotEmpty()) {
            val hasuploadImage = imageList.any { !it.isUpload }
            if (hasuploadImage) {
                for (image in imageList) {
                    if (!image.isUpload) {
                        uploadImage(image)
                    }
                }
            } else {
                when (taskType) {
                    1 -> saveBiangengTongzhi()
                    2 -> saveXianchangFankui()
                    4 -> saveJiesuanBaogao()
                }
            }
        } else {
            when (taskType) {
                1 -> saveBiangengTongzhi()
                2 -> saveXianchangFankui()
                4 -> saveJiesuanBaogao()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                if (requestCode == 2000) {
                    launchImageIntent()
                } else if (requestCode == 2001) {
                    launchPdfIntent()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = QianzhengModifyTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered in onCreate and unregistered in onDestroy, so onEvent runs only while the
        // screen exists.
        EventBus.getDefault().register(this)
        context = this
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        unsubscribe(subscription)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // A type 1 event carries an Int task id. It matters only on a type 2 screen, and unlinks
        // the child when the id matches the linked one.
        if (event.type == 1) {
            if (taskType == 2) {
                val childId = event.data as Int
                if (childTask != null && childId == childTask!!.taskid) {
                    childTask = null
                    binding.xianchangFankui.biangengTaskAdd.visibility = View.VISIBLE
                    binding.xianchangFankui.biangengTaskView.visibility = View.GONE
                }
            }
        } else if (event.type == 30 && event.from == 10) {
            // Type 30 carries the SelectUser chosen in the dialog opened from init; from 10 marks
            // this screen's own picks, not those of the child task screen opened over it.
            val selectUser = event.data as SelectUser
            // A null userId is sent as 0.
            val userId = selectUser.userId?.toInt() ?: 0
            // Slot 0 replaces the responsible user. Any other slot replaces the executor list with
            // a one-element list holding the picked id.
            if (userType == 0) {
                ApiManager.getInstance().updateTaskManager(taskId, task.projectid, userId, object : SingleDataCallback<Task>() {
                        override fun onFailed(message: String?) {
                            hideLoading()
                            showToast(message)
                        }

                        override fun onSuccess(data: Task?) {
                            hideLoading()
                            if (data != null) {
                                // The local task is updated so that later reads, such as the
                                // responsibility check in the state panel, see the new responsible
                                // user.
                                task.respuser = data.respuser
                                task.respuserid = data.respuser?.userid ?: 0
                                Utils.loadAvatar(
                                    context,
                                    binding.managerAvatar,
                                    selectUser.avatar
                                )
                                // Name and avatar come from the picked SelectUser, not from the
                                // server's returned task.
                                binding.managerName.text = selectUser.name
                                Utils.postTaskEvents(data)
                            }
                        }

                        override fun onStart() {
                            showLoading()
                        }
                    })
            } else {
                val userIds = ArrayList<Int>()
                userIds.add(userId)
                ApiManager.getInstance().updateTaskUser(taskId, task.projectid, userIds, object : SingleDataCallback<Task>() {
                        @SuppressLint("SetTextI18n", "InflateParams")
                        override fun onSuccess(data: Task?) {
                            hideLoading()
                            showToast("操作成功")
                            if (data != null) {
                                task.assilist = data.assilist
                                val assilist = data.assilist
                                if (assilist != null) {
                                    // An empty returned list shows the placeholder; otherwise the
                                    // old avatars are removed before the new ones are drawn.
                                    if (assilist.isEmpty()) {
                                        clearZhiXingZhe()
                                    } else {
                                        binding.doPeopleAvatars.removeAllViews()
                                        binding.doPeopleAvatars.visibility = View.VISIBLE
                                        updateZhiXingZhe(assilist)
                                    }
                                }
                                Utils.postTaskEvents(data)
                            }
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
        }
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }

    // Callbacks that act on the task-editing screen through the activity they are given.
    class ImageAddListener(val activity: QianzhengModifyTaskActivity) : PermissionCallback {
        override fun onGranted() {
            // Refuses only when exactly 9 attachments exist; launcher trims a larger multi-pick
            // down to the remaining room.
            if(activity.imageList.size == 9) {
                activity.showToast("最多只能添加9个素材")
            } else {
                activity.launchImageIntent()
            }
        }

        override fun onDenied() {

        }
    }

    class PdfAddListener(val activity: QianzhengModifyTaskActivity) : PermissionCallback{
        override fun onGranted() {
            // Same limit as ImageAddListener; launcher3 adds its single file without checking the
            // count again.
            if(activity.imageList.size == 9) {
                activity.showToast("最多只能添加9个素材")
            } else {
                activity.launchPdfIntent()
            }
        }

        override fun onDenied() {

        }
    }

    /**
     * Handles PDF uploads. A failure still marks the entry as uploaded with no url, so it is left
     * out of visaimgs and the save goes ahead with the rest.
     */
    class ImageUploadCallback(val pojo: ImagePojo, val activity: QianzhengModifyTaskActivity) :UploadImageCallback(){
        override fun onFailed(message: String?) {
            pojo.isUpload = true
            activity.checkUploadState()
        }

        override fun onSuccess(url: String?) {
            if(url != null){
                pojo.url = url
                pojo.isUpload = true
                activity.checkUploadState()
            }
        }
    }

    /**
     * Used by the child-task delete button. On success it unlinks the child and brings back the
     * add button.
     */
    class DeleteTaskCallback(val activity: QianzhengModifyTaskActivity) :
        SingleDataCallback<String>() {
        override fun onStart() {
            activity.showLoading()
        }

        override fun onSuccess(t: String?) {
            activity.hideLoading()
            activity.showToast("删除成功")
            activity.childTask = null
            activity.binding.xianchangFankui.biangengTaskAdd.visibility = View.VISIBLE
            activity.binding.xianchangFankui.biangengTaskView.visibility = View.GONE
        }

        override fun onFailed(message: String?) {
            activity.hideLoading()
            activity.showToast(message)
        }
    }

    /**
     * Handles non-PDF uploads the same way ImageUploadCallback handles PDFs: success stores the
     * url, failure marks the entry done without one.
     */
    class RetryImageUploadCallback(val pojo: ImagePojo, val activity: QianzhengModifyTaskActivity) : UploadImageCallback() {
        override fun onSuccess(url: String?) {
            if(url != null){
                pojo.url = url
                pojo.isUpload = true
                activity.checkUploadState()
            }
        }

        override fun onFailed(message: String?) {
            pojo.isUpload = true
            activity.checkUploadState()
        }
    }

    /**
     * Passed to Utils.confirmTaskState after a failed state update. When that flow returns a task,
     * it shows the requested state and posts events 11 and 13, as updateState does on success.
     */
    class TaskUpdateCallback(
        private val state: Int,
        val activity: QianzhengModifyTaskActivity
    ) : TaskListener {
        override fun onTask(t: Task?) {
            if (t != null) {
                Utils.setStateText(state, activity.binding.stateText)
                EventBus.getDefault().post(SystemEvent(11))
                EventBus.getDefault().post(SystemEvent(13))
            }
        }

    }
}
