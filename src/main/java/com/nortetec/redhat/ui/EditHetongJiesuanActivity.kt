/*
 * Edits or creates a contract settlement record of one of several types and submits it to the
 * server. The record is either loaded by hid or built blank as type 0. updateDetail then shows the
 * section for data.type and wires each editor to write into data or into one of the local
 * attachment lists. Picking images or files goes through a permission check and one shared result
 * launcher, which reads the mode fields imageType, fileType and permissionType, set just before
 * launch, to choose the target list. Submitting validates per type, uploads the section's own
 * files, then the general attachments, and only after every upload finishes posts the parameters
 * and finishes; EventBus events keep the task list in step while the activity is registered.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import com.nortetec.redhat.R
import com.nortetec.redhat.apply.OnSelectActionListener
import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Attachment
import com.nortetec.redhat.data.Filter
import com.nortetec.redhat.data.HetongJiesuan
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.network.UploadImageCallback
import com.nortetec.redhat.util.CompressImage
import com.nortetec.redhat.util.Utils
import com.nortetec.redhat.util.TimeUtils
import app.binding.EditHetongJiesuanBinding
import app.listener.FilterListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.nortetec.redhat.base.permission.PermissionCallback
import app.common.AppUtils
import app.common.FilePathUtils

class EditHetongJiesuanActivity : BaseActivity() {
    private lateinit var binding: EditHetongJiesuanBinding
    /**
     * Holds this activity itself, so the anonymous listener objects below can pass it where a
     * Context is needed without qualifying this.
     */
    private lateinit var context: EditHetongJiesuanActivity
    /**
     * Set either from the server in loadDetail or as a blank record in init; canEdit, updateDetail
     * and the save path all read it, so they must run after one of those assignments.
     */
    private lateinit var data: HetongJiesuan
    private lateinit var compresser: CompressImage
    /**
     * Id of the record being edited; 0, also the default when the extra is missing, means a new
     * record, which selects addHetongJiesuan over updateHetongJiesuan and omits
     * contractsettlementid from the request.
     */
    private var hid: Int = 0 // 合同结算ID
    /**
     * When positive, a successful update posts SystemEvent 33 carrying this id.
     */
    private var todoId: Int = 0 // 待办事项ID
    private var projectId: Int = 0
    /**
     * When positive, a successful create posts SystemEvent 42 carrying this id.
     */
    private var eventId: Int = 0
    private var user: User? = null
    /**
     * Chooses where a picked file goes: 0 fileList, 1 jiliangFileList, 2 chanzhiFileList, 3
     * zhangzhangFileList. Each section's onCancel sets it right before the picker opens, and the
     * launcher reads it when the result returns.
     */
    private var fileType = 0 // 0普通文件 1计量资料
    /**
     * 0 routes picked images to imageList, 1 to jiliangImageList; the compressor's onCompleted
     * reads it again to refresh the matching view, so it must not change between launch and
     * completion.
     */
    private var imageType = 0 // 0普通图片 1计量资料
    /**
     * Decides both which picker requestPermissionIfNeed opens and how the launcher reads the
     * result: 0 means album images, any other value a single document.
     */
    private var permissionType = 0 // 0相册 1其他文件
    /**
     * 0 for submitButton, 1 for saveButton. It selects the type 1 validation, the state sent for
     * type 1, and which button label the success toast uses.
     */
    private var whichButtonClicked = 0

    /**
     * Titles indexed with data.type - 1, so type 1 uses the first entry and type 2 the second;
     * type 0 never indexes this list.
     */
    private val names = arrayListOf("合同执行情况", "产值计算", "账账核对", "挂账申请", "付款申请")

    /**
     * Registered as a property initializer so it exists before the activity starts, as
     * registerForActivityResult requires. One launcher serves every picker, so results are routed
     * by the mode fields; a result other than RESULT_OK leaves every list unchanged.
     */
    @SuppressLint("Range")
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { intent ->
                    if (permissionType == 0) {
                        var imageArrayList = imageList
                        if (imageType == 1) {
                            imageArrayList = jiliangImageList
                        }
                        intent.clipData?.also { cd ->
                            if (cd.itemCount > 0) {
                                // Multi-select results are capped so the target list never passes
                                // 9 images. With 7 present and 4 picked, to becomes 2 and only the
                                // first two picks are added; with 9 present, to is 0 and nothing
                                // is added or compressed.
                                var to = cd.itemCount
                                if (imageArrayList.size + to > 9) to = 9 - imageArrayList.size
                                if (to > 0) {
                                    for (j in 0 until to) {
                                        val image = ImagePojo()
                                        image.uri = cd.getItemAt(j).uri
                                        imageArrayList.add(image)
                                    }
                                    // The whole list is passed to the compressor, and its
                                    // completion callback set up in init redraws the view chosen
                                    // by imageType.
                                    compresser.startCompress(imageArrayList)
                                }
                            }
                        } ?: intent.data?.also {
                            val image = ImagePojo()
                            image.uri = it
                            imageArrayList.add(image)
                            compresser.startCompress(imageArrayList)
                        }
                    } else {
                        // Document results: fileType picks the target list and, after adding, the
                        // view to refresh; any value other than 1, 2 or 3 uses the general list.
                        var fileArrayList = fileList
                        when (fileType) {
                            1 -> fileArrayList = jiliangFileList
                            2 -> fileArrayList = chanzhiFileList
                            3 -> fileArrayList = zhangzhangFileList
                        }

                        intent.data?.also {
                            val file = Attachment()
                            try {
                                // type 1 marks a document; images turned into attachments for
                                // submission get type 0 instead.
                                file.type = 1
                                // Display name and size come from the provider's OpenableColumns;
                                // if the cursor has no first row they stay unset, and the cursor
                                // is closed either way.
                                contentResolver.query(it, null, null, null, null)?.also { cursor ->
                                    if (cursor.moveToFirst()) {
                                        val filename =
                                            cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                                        val filesize =
                                            cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE))
                                        file.filename = filename
                                        file.filesize = filesize
                                    }
                                    cursor.close()
                                }
                                // uploadFile sends this path later; if it stays empty, that step
                                // makes no request and the file is then left out of submission
                                // because it has no fileurl.
                                file.localPath = FilePathUtils.getFilePath(context, it)

                                file.localPath?.also { path ->
                                    val ext = path.substring(path.lastIndexOf(".") + 1)
                                    file.fileext = ext
                                }
                                // Measurement files record their uploader. onCountChanged in
                                // initType1 compares file.userid with the current user to decide
                                // whether a non-responsible user may delete the file. The dotted
                                // date is rewritten with dashes before submitting.
                                if (fileType == 1) {
                                    file.userid = user?.userid ?: 0
                                    file.nickname = user?.nickname
                                    file.avatar = user?.avatar
                                    file.createdate = AppUtils.formatNow("yyyy.MM.dd")
                                }
                            } catch (ignored: Exception) {
                            }
                            fileArrayList.add(file)
                            when (fileType) {
                                0 -> binding.attachmentEdit.updateFiles(context, fileArrayList)
                                1 -> binding.type1View.jiliangAttachment.updateFiles(context, fileArrayList)
                                2 -> binding.type2View.chanzhiAttachment.updateFiles(context, fileArrayList)
                                3 -> binding.type3View.attachmentEdit.updateFiles(context, fileArrayList)
                            }
                        }
                    }
                }
            }
        }

    private val fileList = ArrayList<Attachment>()
    private val imageList = ArrayList<ImagePojo>()
    private val submitFiles = ArrayList<Attachment>()
    private val taskList = ArrayList<Task>()
    private val jiliangFileList = ArrayList<Attachment>()
    private val jiliangImageList = ArrayList<ImagePojo>()
    private val submitJiliangFiles = ArrayList<Attachment>()
    private val chanzhiFileList = ArrayList<Attachment>()
    private val submitChanzhiFiles = ArrayList<Attachment>()
    private val zhangzhangFileList = ArrayList<Attachment>()
    private val submitZhangzhangFiles = ArrayList<Attachment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditHetongJiesuanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered before init so task events posted while this screen is open reach onEvent;
        // onDestroy unregisters.
        EventBus.getDefault().register(this)
        context = this
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register in onCreate; without it the event bus would keep delivering to
        // the destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightMode(this)
    }

    /**
     * Keeps taskList in step with other screens: type 1 removes the task whose id equals the Int
     * payload, 13 replaces the task with the same taskid, and 39 appends the posted task. Every
     * case redraws the task rows.
     */
    @Subscribe
    fun onEvent(event: SystemEvent) {
        when (event.type) {
            1 -> {
                val deleteId = event.data as Int
                // Stops at the first match, so one task at most is removed and the loop never
                // continues over the list it just changed.
                for (task in taskList) {
                    if (task.taskid == deleteId) {
                        taskList.remove(task)
                        break
                    }
                }
                updateTaskView()
            }
            13 -> {
                val taskChanged = event.data as Task?
                taskChanged?.let { change ->
                    val index = taskList.indexOfFirst { it.taskid == change.taskid }
                    // A changed task not already in the list is ignored, but the rows are still
                    // redrawn.
                    if (index >= 0) taskList[index] = change
                    updateTaskView()
                }
            }
            39 -> {
                val taskFinish = event.data as Task?
                taskFinish?.let { task ->
                    taskList.add(task)
                    updateTaskView()
                }
            }
        }
    }

    /**
     * Missing extras default to 0. For a new record it builds a blank type 0 record with
     * respuserid set to the current user, which is the field canEdit compares.
     */
    private fun init() {
        hid = intent.getIntExtra("hid", 0)
        todoId = intent.getIntExtra("todoId", 0)
        projectId = intent.getIntExtra("pid", 0)
        eventId = intent.getIntExtra("eventId", 0)
        user = DatabaseHelper.getInstance().getUser()
        compresser = CompressImage(this)
        // Completion redraws only the image view chosen by imageType, so imageType must still hold
        // the value set when the album was opened.
        compresser.setOnCompressCompletedListener(object :
            CompressImage.StartListener {
            override fun onStart() {
                showLoading()
            }

            override fun onCompleted() {
                hideLoading()
                if (imageType == 0) {
                    binding.attachmentEdit.updateImages(context, imageList)
                } else if (imageType == 1) {
                    binding.type1View.jiliangAttachment.updateImages(context, jiliangImageList)
                }
            }
        })

        // Both buttons share one save path; whichButtonClicked is set first because the type 1
        // validation, the sent state and the toast all read it.
        binding.submitButton.setOnClickListener {
            whichButtonClicked = 0
            saveHetongJiesuanIfNeed()
        }
        binding.saveButton.setOnClickListener {
            whichButtonClicked = 1
            saveHetongJiesuanIfNeed()
        }

        // Reads data.contractsettlementid at click time, so it relies on data having been set by
        // init or loadDetail.
        binding.type1View.addTask.setOnClickListener {
            Utils.openContractSettlement(
                this,
                projectId = projectId,
                contractSettlementId = data.contractsettlementid
            )
        }
        // The template download runs only after the permission is granted; a denial does nothing.
        binding.type1View.download.setOnClickListener {
            Utils.requestPermission(this, permissionManager, object : PermissionCallback {
                override fun onDenied() {}
                override fun onGranted() {
                    download()
                }
            })
        }

        binding.projectName.setContent(TimeUtils.getDefaultTitle())
        if (hid > 0) {
            loadDetail()
        } else {
            val test = HetongJiesuan()
            test.type = 0
            test.respuserid = user?.userid ?: 0
            data = test
            updateDetail()
        }
    }

    /**
     * A record in state 3 is read-only for everyone. Otherwise only the user whose id equals
     * respuserid may edit, and a null user never can.
     */
    private fun canEdit(): Boolean {
        if (data.state == 3) return false
        return user?.let { user ->
            data.respuserid == user.userid
        } ?: false
    }

    /**
     * An existing type 0 record shows its responsible user as applicant and a new one shows the
     * current user; other types take their title from names and keep the default applicant label.
     * Then one type section is shown, followed by the remark, the general attachments and the
     * buttons.
     */
    private fun updateDetail() {
        if (data.type == 0) {
            if (hid > 0) {
                binding.titleBar.setTitle("结算与付款")
                updateApplicantComponent("申请人", data.respnickname, data.respavatar)
            } else {
                binding.titleBar.setTitle("创建结算与付款")
                updateApplicantComponent("申请人", user?.nickname, user?.avatar)
            }
        } else {
            binding.titleBar.setTitle(names[data.type - 1])
            updateApplicantComponent(name = data.respnickname, avatar = data.respavatar)
        }

        // Types 4 and 5 have titles in names but no section here, so only the shared parts are
        // shown for them.
        when (data.type) {
            1 -> {
                initType1()
            }
            2 -> { // 产值计算
                initType2()
            }
            3 -> { // 账账核对
                initType3()
            }
            0 -> {
                initType0()
            }
        }

        // On an open type 1 record viewed by someone other than the responsible user the remark is
        // hidden; otherwise it is shown, editable only when canEdit, and read-only text goes
        // through Utils.formatText.
        if (data.type == 1 && data.state != 3 && !canEdit()) {
            binding.remark.visibility = View.GONE
        } else {
            binding.remark.setEnable(canEdit())
            binding.remark.setContent(if (canEdit()) data.remark else Utils.formatText(data.remark))
            binding.remark.setOnContentChangedListener { content -> data.remark = content }
        }

        // Three outcomes: hidden in that same open type 1 case, an editor with pickers when
        // canEdit, or otherwise a read-only list that appears only when the record has files.
        if (data.type == 1 && data.state != 3 && !canEdit()) {
            binding.attachmentEdit.visibility = View.GONE
        } else if (canEdit()) {
            binding.attachmentEdit.visibility = View.VISIBLE
            // The listener's slots carry these meanings: onTypeSelected removes an image,
            // onCountChanged removes a file, onConfirm opens the album and onCancel opens the file
            // picker.
            binding.attachmentEdit.setOnAttachmentChangedListener(object : OnSelectActionListener {

                override fun onTypeSelected(position: Int) {
                    imageList.removeAt(position)
                    binding.attachmentEdit.updateImages(context, imageList)
                }

                override fun onCountChanged(position: Int) {
                    fileList.removeAt(position)
                    binding.attachmentEdit.updateFiles(context, fileList)
                }

                override fun onConfirm() {
                    if (imageList.size >= 9) {
                        showToast("最多添加9张图片")
                    } else {
                        // The mode fields are set before the permission request because the
                        // launcher reads them only when the picker result comes back.
                        imageType = 0
                        permissionType = 0
                        hideKeyboard()
                        requestPermissionIfNeed()
                    }
                }

                override fun onCancel() {
                    fileType = 0
                    permissionType = 1
                    hideKeyboard()
                    requestPermissionIfNeed()
                }
            })

            // Saved attachments are split: type 0 entries become ImagePojo objects holding only a
            // url with isCompress set, the rest stay as files. No localPath is set for either
            // here, so the upload step treats them as done and submits them by their existing url.
            data.contractsettlementfilelist?.takeIf { it.isNotEmpty() }?.let {
                for (file in it) {
                    if (file.type == 0) {
                        val image = ImagePojo()
                        image.url = file.fileurl
                        image.isCompress = true
                        imageList.add(image)
                    } else {
                        fileList.add(file)
                    }
                }
                if (fileList.isNotEmpty()) {
                    binding.attachmentEdit.updateFiles(this, fileList)
                }
                if (imageList.isNotEmpty()) {
                    binding.attachmentEdit.updateImages(this, imageList)
                }
            }
        } else {
            if (!data.contractsettlementfilelist.isNullOrEmpty()) {
                binding.attachmentShow.visibility = View.VISIBLE
                binding.attachmentShow.updateAttachment(data.contractsettlementfilelist)
            }
        }

        // The submit button shows for any open type 1 record or whenever canEdit. For type 1
        // viewed by someone other than the responsible user its label becomes "保存", and
        // saveHetongJiesuan reads that label back to send state 1 instead of 3.
        if ((data.state != 3 && data.type == 1) || canEdit()) {
            binding.submitButton.visibility = View.VISIBLE
            if (data.type == 1 && user?.let { user -> data.respuserid == user.userid } != true) {
                binding.submitButton.text = "保存"
            }
        }
        // The separate save button is only for the responsible user on an open type 1 record, and
        // it always sends state 1.
        if (data.state != 3) {
            if (data.type == 1 && canEdit()) binding.saveButton.visibility = View.VISIBLE
        }
    }

    /**
     * title defaults to the label used for non-zero types, so those calls pass only name and
     * avatar.
     */
    private fun updateApplicantComponent(title: String = "责任人", name: String?, avatar: String?) {
        binding.applicant.setName(name)
        binding.applicant.setTitle(title)
        binding.applicant.setAvatar(avatar)
    }

    /**
     * Shows the task rows and the measurement material, with saved material split into images and
     * files the same way as the general attachments.
     */
    private fun initType1() {
        binding.type1View.root.visibility = View.VISIBLE
        binding.type1View.addTask.visibility = if (canEdit()) View.VISIBLE else View.GONE
        // 任务列表
        data.tasklist?.let {
            if (it.isNotEmpty()) {
                // Tasks are appended rather than replaced; each path through init leads to a
                // single updateDetail call, so the list starts empty.
                taskList.addAll(it)
            }
        }
        if (taskList.isNotEmpty()) updateTaskView()

        // 计量资料
        val type1EditState = data.type == 1 && data.state != 3
        // Unlike the general attachments, open type-1 records let any user add measurement
        // material here. onCountChanged still limits who may remove files.
        if (type1EditState || canEdit()) {
            binding.type1View.jiliangAttachment.visibility = View.VISIBLE
            binding.type1View.jiliangAttachment.setOnAttachmentChangedListener(object : OnSelectActionListener {

                override fun onTypeSelected(position: Int) {
                    jiliangImageList.removeAt(position)
                    binding.type1View.jiliangAttachment.updateImages(context, jiliangImageList)
                }

                // The responsible user may remove any file; anyone else may remove only files
                // whose userid equals their own, which the launcher sets for files they pick in
                // this section. Other files are refused with a toast and the list is left
                // unchanged.
                override fun onCountChanged(position: Int) {
                    val file = jiliangFileList[position]
                    val type1like = (user?.let { user -> data.respuserid == user.userid } ?: false)
                    if (!type1like) {
                        if (user?.let { user -> file.userid == user.userid } != true) {
                            showToast("您不能删除其他人上传的资料")
                            return
                        }
                    }
                    jiliangFileList.removeAt(position)
                    binding.type1View.jiliangAttachment.updateFiles(context, jiliangFileList)
                }

                override fun onConfirm() {
                    // The same 9-image cap as the general section, counted on jiliangImageList
                    // alone.
                    if (jiliangImageList.size >= 9) {
                        showToast("最多添加9张图片")
                    } else {
                        imageType = 1
                        permissionType = 0
                        hideKeyboard()
                        requestPermissionIfNeed()
                    }
                }

                override fun onCancel() {
                    fileType = 1
                    permissionType = 1
                    hideKeyboard()
                    requestPermissionIfNeed()
                }
            })

            data.contractsettlementdocumentlist?.takeIf { it.isNotEmpty() }?.let {
                for (file in it) {
                    if (file.type == 0) {
                        val image = ImagePojo()
                        image.url = file.fileurl
                        image.isCompress = true
                        jiliangImageList.add(image)
                    } else {
                        jiliangFileList.add(file)
                    }
                }
                if (jiliangFileList.isNotEmpty()) {
                    binding.type1View.jiliangAttachment.updateFiles(this, jiliangFileList)
                }
                if (jiliangImageList.isNotEmpty()) {
                    binding.type1View.jiliangAttachment.updateImages(this, jiliangImageList)
                }
            }

        } else {
            if (!data.contractsettlementdocumentlist.isNullOrEmpty()) {
                binding.type1View.jiliangAttachmentShow.visibility = View.VISIBLE
                binding.type1View.jiliangAttachmentShow.updateAttachment(data.contractsettlementdocumentlist)
            }
        }
    }

    /**
     * Type 2 has one money field and a file-only list; onConfirm and onTypeSelected do nothing
     * here, so no images can be added or removed in this section.
     */
    private fun initType2() {
        binding.type2View.root.visibility = View.VISIBLE
        binding.type2View.editChanzhiMoney.setEnable(canEdit())
        binding.type2View.editChanzhiMoney.setRequired(canEdit())
        binding.type2View.editChanzhiMoney.setContent(AppUtils.formatMoney(data.chanzhijisuan_money))
        binding.type2View.editChanzhiMoney.setOnContentChangedListener { content ->
            val d = Utils.parseDouble(content)
            // A parse result of -1.0 is stored as 0.0, which then fails the positive-amount check
            // on save.
            data.chanzhijisuan_money = if (d == -1.0) 0.0 else d
        }
        if (canEdit()) {
            binding.type2View.chanzhiAttachment.visibility = View.VISIBLE
            binding.type2View.chanzhiAttachment.setOnAttachmentChangedListener(object : OnSelectActionListener {
                override fun onConfirm() {

                }

                override fun onTypeSelected(position: Int) {

                }

                override fun onCountChanged(position: Int) {
                    chanzhiFileList.removeAt(position)
                    binding.type2View.chanzhiAttachment.updateFiles(context, chanzhiFileList)
                }

                override fun onCancel() {
                    fileType = 2
                    permissionType = 1
                    hideKeyboard()
                    requestPermissionIfNeed()
                }
            })
            // Unlike type 1, every saved document entry goes into the file list here, whatever its
            // type.
            data.contractsettlementdocumentlist?.let {
                for (file in it) {
                    chanzhiFileList.add(file)
                }
                if (chanzhiFileList.isNotEmpty()) {
                    binding.type2View.chanzhiAttachment.updateFiles(this, chanzhiFileList)
                }
            }
        } else {
            if (!data.contractsettlementdocumentlist.isNullOrEmpty()) {
                binding.type2View.chanzhiAttachmentShow.visibility = View.VISIBLE
                binding.type2View.chanzhiAttachmentShow.updateAttachment(data.contractsettlementdocumentlist)
            }
        }
    }

    /**
     * Mirrors type 2 with two money fields; each maps a parse result of -1.0 to 0.0, which the
     * save check then rejects.
     */
    private fun initType3() {
        binding.type3View.root.visibility = View.VISIBLE
        binding.type3View.editMoney1.setEnable(canEdit())
        binding.type3View.editMoney1.setRequired(canEdit())
        binding.type3View.editMoney1.setContent(AppUtils.formatMoney(data.zhangzhanghedui_czmoney))
        binding.type3View.editMoney1.setOnContentChangedListener { content ->
            val d = Utils.parseDouble(content)
            data.zhangzhanghedui_czmoney = if (d == -1.0) 0.0 else d
        }
        binding.type3View.editMoney2.setEnable(canEdit())
        binding.type3View.editMoney2.setRequired(canEdit())
        binding.type3View.editMoney2.setContent(AppUtils.formatMoney(data.zhangzhanghedui_heduimoney))
        binding.type3View.editMoney2.setOnContentChangedListener { content ->
            val d = Utils.parseDouble(content)
            data.zhangzhanghedui_heduimoney = if (d == -1.0) 0.0 else d
        }
        if (canEdit()) {
            binding.type3View.attachmentEdit.visibility = View.VISIBLE
            binding.type3View.attachmentEdit.setOnAttachmentChangedListener(object : OnSelectActionListener {
                override fun onConfirm() {

                }

                override fun onTypeSelected(position: Int) {

                }

                override fun onCountChanged(position: Int) {
                    zhangzhangFileList.removeAt(position)
                    binding.type3View.attachmentEdit.updateFiles(context, zhangzhangFileList)
                }

                // fileType 3 sends the picked file to zhangzhangFileList and refreshes this
                // section's view.
                override fun onCancel() {
                    fileType = 3
                    permissionType = 1
                    hideKeyboard()
                    requestPermissionIfNeed()
                }
            })

            data.contractsettlementdocumentlist?.let {
                for (file in it) {
                    zhangzhangFileList.add(file)
                }
                if (zhangzhangFileList.isNotEmpty()) {
                    binding.type3View.attachmentEdit.updateFiles(this, zhangzhangFileList)
                }
            }
        } else {
            if (!data.contractsettlementdocumentlist.isNullOrEmpty()) {
                binding.type3View.attachmentShow.visibility = View.VISIBLE
                binding.type3View.attachmentShow.updateAttachment(data.contractsettlementdocumentlist)
            }
        }
    }

    /**
     * Each type 0 field writes into data on every change, and its editability follows canEdit.
     */
    private fun initType0() {
        binding.type0View.root.visibility = View.VISIBLE

        binding.type0View.editTitle.setEnable(canEdit())
        binding.type0View.editTitle.setContent(data.title)
        binding.type0View.editTitle.setOnContentChangedListener { content -> data.title = content }

        binding.type0View.editObject.setEnable(canEdit())
        binding.type0View.editObject.setContent(data.payusername)
        binding.type0View.editObject.setOnContentChangedListener { content -> data.payusername = content }

        binding.type0View.editNumber.setEnable(canEdit())
        binding.type0View.editNumber.setContent(data.quotenum)
        binding.type0View.editNumber.setProjectId(projectId)
        // Choosing a contract number also sets the money: taken from the selection when its type
        // is 1, otherwise reset to 0, which the save check rejects until a positive amount is
        // entered.
        binding.type0View.editNumber.setOnNumberChangedListener { file ->
            data.quotenum = file.contractnum ?: ""
            if (file.type == 1) {
                data.contactmoney = file.contractmoney
                binding.type0View.editMoney.setContent(AppUtils.formatMoney(data.contactmoney))
            } else {
                data.contactmoney = 0.0
                binding.type0View.editMoney.setContent("0")
            }
        }

        binding.type0View.editMoney.setEnable(canEdit())
        binding.type0View.editMoney.setContent(AppUtils.formatMoney(data.contactmoney))
        binding.type0View.editMoney.setOnContentChangedListener { content ->
            val d = Utils.parseDouble(content)
            data.contactmoney = if (d == -1.0) 0.0 else d
        }

        binding.type0View.editDate.setEnable(canEdit())
        binding.type0View.editDate.updateDateText(data.startdate, data.enddate)
        // Dates are stored as the view reports them; saveHetongJiesuan turns dots into dashes
        // before sending.
        binding.type0View.editDate.setOnDateChangedListener { startDate, endDate ->
            data.startdate = startDate
            data.enddate = endDate
        }

        binding.type0View.editCategory.setEnable(canEdit())
        binding.type0View.editCategory.setProjectId(projectId)
        binding.type0View.editCategory.setContent(data.contractsettlementconfigname)
        // Only the chosen filter id is kept, and it must be positive to pass validation.
        binding.type0View.editCategory.setOnManagerUserChangedListener(object : FilterListener {
            override fun onFilterChanged(filter: Filter) {
                data.contractsettlementconfigid = filter.id
            }
        })
    }

    /**
     * Failure shows a toast and closes the screen. A null body only hides the loading view, so
     * data stays unset and the form is not filled.
     */
    private fun loadDetail() {
        ApiManager.getInstance().getHetongJiesuanDetail(hid,
            object : SingleDataCallback<HetongJiesuan?>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onFailed(msg: String?) {
                    hideLoading()
                    showToast(msg)
                    finish()
                }

                override fun onSuccess(data: HetongJiesuan?) {
                    hideLoading()
                    data?.let { value ->
                        this@EditHetongJiesuanActivity.data = value
                        updateDetail()
                    }
                }
            })
    }

    /**
     * Runs the shared permission helper, then opens the picker that permissionType names; a denial
     * leaves the screen as it is.
     */
    private fun requestPermissionIfNeed() {
        Utils.requestPermission(this, permissionManager, object : PermissionCallback {
            override fun onDenied() {}
            override fun onGranted() {
                if (permissionType == 0) {
                    launchAlbumActivity()
                } else {
                    launchFileActivity()
                }
            }
        })
    }

    /**
     * EXTRA_ALLOW_MULTIPLE lets the picker return several images in clipData; the launcher also
     * handles a single one in intent.data.
     */
    private fun launchAlbumActivity() {
        val intent = Intent(Intent.ACTION_PICK).setDataAndType(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"
        )
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        launcher.launch(intent)
    }

    /**
     * CATEGORY_OPENABLE limits results to content that can be opened as a stream, which the
     * launcher relies on when querying OpenableColumns. Only intent.data is read, so one file is
     * taken per pick.
     */
    private fun launchFileActivity() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        launcher.launch(intent)
    }

    /**
     * Hides the soft keyboard from the focused view before a picker opens; it does nothing when no
     * view has focus.
     */
    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = this.currentFocus
        if (imm.isActive && view != null) {
            view.windowToken?.let { imm.hideSoftInputFromWindow(it, InputMethodManager.HIDE_NOT_ALWAYS) }
        }
    }

    @SuppressLint("InflateParams")
    private fun updateTaskView() {
        binding.type1View.taskList.removeAllViews()
        if (taskList.isNotEmpty()) {
            for (i in taskList.indices) {
                val task = taskList[i]
                val content =
                    LayoutInflater.from(context).inflate(R.layout.item_qianzheng_task, null)
                Utils.bindTaskView(content, task, user)
                binding.type1View.taskList.addView(content)
            }
        }
    }

    fun download() {
        Utils.downloadToDocuments(this, "https://downloads.example/contractsettlementtemplate.xlsx")
    }

    /**
     * Validates per type and stops at the first failing rule with a toast. Type 0 needs every
     * field, types 2 and 3 need positive amounts and at least one file, and type 1 is checked only
     * when the responsible user submits a record in state 0 or 1.
     */
    private fun saveHetongJiesuanIfNeed() {
        if (data.type == 0) {
            if (data.title.isNullOrEmpty()) {
                showToast("请输入标题")
                return
            }
            if (data.payusername.isNullOrEmpty()) {
                showToast("请输入申请付款对象")
                return
            }
            if (data.quotenum.isNullOrEmpty()) {
                showToast("请输入对应合同编号")
                return
            }
            if (data.contactmoney <= 0.0) {
                showToast("请输入正确的合同金额")
                return
            }
            if (data.startdate.isNullOrEmpty()) {
                showToast("请选择统计周期")
                return
            }
            if (data.enddate.isNullOrEmpty()) {
                showToast("请选择统计周期")
                return
            }
            if (data.contractsettlementconfigid <= 0) {
                showToast("请选择申请类别")
                return
            }
        } else if (data.type == 1) {
            // For that type 1 case every task must be in state 3; with no tasks, at least one
            // measurement image or file is required. The save button and other users skip these
            // checks.
            if (whichButtonClicked == 0) {
                if (data.state == 0 || data.state == 1) {
                    if (user?.let { user -> data.respuserid == user.userid } ?: false) {
                        if (taskList.isNotEmpty()) {
                            if (!taskList.all { it.state == 3 }) {
                                showToast("所有任务完成后才能提交")
                                return
                            }
                        } else {
                            if (jiliangFileList.isEmpty() && jiliangImageList.isEmpty()) {
                                showToast("请上传计量资料")
                                return
                            }
                        }
                    }
                }
            }
        } else if (data.type == 2) {
            if (data.chanzhijisuan_money <= 0.0) {
                showToast("请输入计算产值金额")
                return
            }
            if (chanzhiFileList.isEmpty()) {
                showToast("请上传产值确认表")
                return
            }
        } else if (data.type == 3) {
            if (data.zhangzhanghedui_czmoney <= 0.0) {
                showToast("请输入监理或建设单位核定产值金额")
                return
            }
            if (data.zhangzhanghedui_heduimoney <= 0.0) {
                showToast("请输入账账核对金额")
                return
            }
            if (zhangzhangFileList.isEmpty()) {
                showToast("请上传账账核对确认单")
                return
            }
        }

        hideKeyboard()
        showLoading()
        // Uploads run as a chain. A type 1, 2 or 3 section uploads its own files first. Its check
        // function then calls uploadAttachmentIfNeed for the general attachments, and only that
        // step's check calls saveHetongJiesuan. Every other type starts directly at the general
        // attachments.
        if (data.type == 1) {
            uploadType1JiliangZiliaoIfNeed()
        } else if (data.type == 2) {
            uploadType2ChanzhiIfNeed()
        } else if (data.type == 3) {
            uploadType3QuerendanIfNeed()
        } else {
            uploadAttachmentIfNeed()
        }
    }

    /**
     * Builds the request map: common keys first, then type-specific ones. The submit lists are
     * filled only by the check functions, so this must run after the upload chain finishes.
     */
    private fun saveHetongJiesuan() {
        val params: HashMap<String, Any> = HashMap()
        params["projectid"] = projectId
        if (hid > 0) params["contractsettlementid"] = hid
        params["remark"] = data.remark ?: ""
        // submitFiles holds the uploaded general files plus each uploaded image turned into a type
        // 0 attachment.
        params.put("contractsettlementfilelist", submitFiles)

        if (data.type == 0) {
            params["title"] = data.title ?: ""
            params["payusername"] = data.payusername ?: ""
            params["quotenum"] = data.quotenum ?: ""
            params["contactmoney"] = data.contactmoney
            params["startdate"] = (data.startdate ?: "").replace(".", "-")
            params["enddate"] = (data.enddate ?: "").replace(".", "-")
            params["contractsettlementconfigid"] = data.contractsettlementconfigid
        } else if (data.type == 1) {
            // The save button always sends state 1; the submit button sends 1 when updateDetail
            // relabelled it "保存", otherwise 3.
            if (whichButtonClicked == 1) {
                params["state"] = 1
            } else {
                if (binding.submitButton.text == "保存") {
                    params["state"] = 1
                } else {
                    params["state"] = 3
                }
            }

            // Task ids are joined with commas and no trailing comma, so ids 5, 8 and 12 give
            // "5,8,12"; with no tasks the key is omitted.
            if (taskList.isNotEmpty()) {
                val count = taskList.size
                val sb = StringBuilder()
                for (i in taskList.indices) {
                    val taskId = taskList[i].taskid
                    sb.append(taskId)
                    if (i != count - 1) sb.append(",")
                }
                params["hetongzhixing_taskids"] = sb.toString()
            }

            for (file in submitJiliangFiles) {
                // Only dates containing a dot are rewritten, so dashed dates already on the server
                // pass through unchanged.
                file.createdate?.also { date ->
                    val value = if (date.contains(".")) date.replace(".", "-") else date
                    file.createdate = value
                }
            }
            params.put("contractsettlementdocumentlist", submitJiliangFiles)
        } else if (data.type == 2) {
            params["chanzhijisuan_money"] = data.chanzhijisuan_money
            params.put("contractsettlementdocumentlist", submitChanzhiFiles)
        } else if (data.type == 3) {
            params["zhangzhanghedui_czmoney"] = data.zhangzhanghedui_czmoney
            params["zhangzhanghedui_heduimoney"] = data.zhangzhanghedui_heduimoney
            params.put("contractsettlementdocumentlist", submitZhangzhangFiles)
        }

        if (hid > 0) {
            ApiManager.getInstance().updateHetongJiesuan(
                params,
                object : SingleDataCallback<String?>() {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onFailed(msg: String?) {
                        hideLoading()
                        showToast(msg)
                    }

                    override fun onSuccess(data: String?) {
                        hideLoading()
                        var title = binding.submitButton.text
                        // For type 1 saved with the save button the toast uses that button's
                        // label; otherwise it uses the submit button's, which may read "保存".
                        if (this@EditHetongJiesuanActivity.data.type == 1) {
                            if (whichButtonClicked == 1) {
                                title = binding.saveButton.text
                            }
                        }
                        showToast("${title}成功")
                        EventBus.getDefault().post(SystemEvent(38))
                        if (todoId > 0) EventBus.getDefault()
                            .post(SystemEvent(33, todoId))
                        finish()
                    }
                })
        } else {
            ApiManager.getInstance().addHetongJiesuan(
                params, object : SingleDataCallback<String?>() {
                    override fun onStart() {
                        showLoading()
                    }

                    // On failure the screen stays open with its data, and a new tap runs the whole
                    // upload chain again.
                    override fun onFailed(msg: String?) {
                        hideLoading()
                        showToast(msg)
                    }

                    override fun onSuccess(data: String?) {
                        hideLoading()
                        showToast("${binding.submitButton.text}成功")
                        EventBus.getDefault().post(SystemEvent(38))
                        if (eventId > 0) EventBus.getDefault().post(
                            SystemEvent(42, eventId)
                        )
                        finish()
                    }
                })
        }
    }

    /**
     * General attachment step, always the last link before saving. With both lists empty it clears
     * submitFiles and saves at once.
     */
    private fun uploadAttachmentIfNeed() {
        if (imageList.isEmpty() && fileList.isEmpty()) {
            submitFiles.clear()
            saveHetongJiesuan()
        } else {
            // Every flag is reset before any request starts. An item with no localPath is marked
            // done at once and calls checkUploadState; because the others are still false, that
            // check cannot save early.
            imageList.forEach { it.isUpload = false }
            fileList.forEach { it.isUpload = false }
            for (image in imageList) {
                uploadImage(image)
            }
            for (file in fileList) {
                uploadFile(file)
            }
        }
    }

    /**
     * First link for type 1: uploads measurement images and files, and checkType1UploadState then
     * moves on to the general attachments. Empty lists clear the submit list and skip straight
     * ahead.
     */
    private fun uploadType1JiliangZiliaoIfNeed() {
        if (jiliangImageList.isEmpty() && jiliangFileList.isEmpty()) {
            submitJiliangFiles.clear()
            uploadAttachmentIfNeed()
        } else {
            jiliangImageList.forEach { it.isUpload = false }
            jiliangFileList.forEach { it.isUpload = false }
            for (image in jiliangImageList) {
                uploadType1Image(image)
            }
            for (file in jiliangFileList) {
                uploadType1File(file)
            }
        }
    }

    /**
     * Type 3 link, files only; flags are reset before any upload for the same reason as in the
     * general step.
     */
    private fun uploadType3QuerendanIfNeed() {
        if (zhangzhangFileList.isEmpty()) {
            submitZhangzhangFiles.clear()
            uploadAttachmentIfNeed()
        } else {
            zhangzhangFileList.forEach { it.isUpload = false }
            for (file in zhangzhangFileList) {
                uploadType3File(file)
            }
        }
    }

    /**
     * Type 2 link, files only, ending in checkType2UploadState.
     */
    private fun uploadType2ChanzhiIfNeed() {
        if (chanzhiFileList.isEmpty()) {
            submitChanzhiFiles.clear()
            uploadAttachmentIfNeed()
        } else {
            chanzhiFileList.forEach { it.isUpload = false }
            for (file in chanzhiFileList) {
                uploadType2File(file)
            }
        }
    }

    /**
     * A file with an empty localPath sends nothing and counts as uploaded, keeping any fileurl it
     * already had. On success the returned string becomes fileurl. On failure only the loading
     * view is hidden and a toast shown; the check is never called, so this run never saves.
     */
    private fun uploadFile(file: Attachment) {
        val filepath = file.localPath
        if (TextUtils.isEmpty(filepath)) {
            file.isUpload = true
            checkUploadState()
        } else {
            ApiManager.getInstance()
                .uploadFile(filepath, object : UploadImageCallback() {
                    override fun onStart() {}

                    override fun onFailed(msg: String?) {
                        hideLoading()
                        showToast(msg)
                    }

                    override fun onSuccess(data: String?) {
                        file.fileurl = data
                        file.isUpload = true
                        checkUploadState()
                    }
                })
        }
    }

    /**
     * Same as uploadFile, but completion reports to checkType1UploadState, which feeds the type 1
     * submit list.
     */
    private fun uploadType1File(file: Attachment) {
        val filepath = file.localPath
        if (TextUtils.isEmpty(filepath)) {
            file.isUpload = true
            checkType1UploadState()
        } else {
            ApiManager.getInstance()
                .uploadFile(filepath, object : UploadImageCallback() {
                    override fun onStart() {}

                    override fun onFailed(msg: String?) {
                        hideLoading()
                        showToast(msg)
                    }

                    override fun onSuccess(data: String?) {
                        file.fileurl = data
                        file.isUpload = true
                        checkType1UploadState()
                    }
                })
        }
    }

    /**
     * Same as uploadFile, but completion reports to checkType3UploadState.
     */
    private fun uploadType3File(file: Attachment) {
        val filepath = file.localPath
        if (TextUtils.isEmpty(filepath)) {
            file.isUpload = true
            checkType3UploadState()
        } else {
            ApiManager.getInstance()
                .uploadFile(filepath, object : UploadImageCallback() {
                    override fun onStart() {}

                    override fun onFailed(msg: String?) {
                        hideLoading()
                        showToast(msg)
                    }

                    override fun onSuccess(data: String?) {
                        file.fileurl = data
                        file.isUpload = true
                        checkType3UploadState()
                    }
                })
        }
    }

    /**
     * Same as uploadFile, but completion reports to checkType2UploadState.
     */
    private fun uploadType2File(file: Attachment) {
        val filepath = file.localPath
        if (TextUtils.isEmpty(filepath)) {
            file.isUpload = true
            checkType2UploadState()
        } else {
            ApiManager.getInstance()
                .uploadFile(filepath, object : UploadImageCallback() {
                    override fun onStart() {}

                    override fun onFailed(msg: String?) {
                        hideLoading()
                        showToast(msg)
                    }

                    override fun onSuccess(data: String?) {
                        file.fileurl = data
                        file.isUpload = true
                        checkType2UploadState()
                    }
                })
        }
    }

    /**
     * Images go through uploadImage, and the returned string is stored as url; an empty localPath
     * counts as done without a request, as with files.
     */
    private fun uploadImage(image: ImagePojo) {
        val filepath = image.localPath
        if (TextUtils.isEmpty(filepath)) {
            image.isUpload = true
            checkUploadState()
        } else {
            ApiManager.getInstance()
                .uploadImage(filepath, object : UploadImageCallback() {
                    override fun onStart() {}

                    override fun onFailed(msg: String?) {
                        hideLoading()
                        showToast(msg)
                    }

                    override fun onSuccess(data: String?) {
                        image.url = data
                        image.isUpload = true
                        checkUploadState()
                    }
                })
        }
    }

    /**
     * Same as uploadImage, but completion reports to checkType1UploadState.
     */
    private fun uploadType1Image(image: ImagePojo) {
        val filepath = image.localPath
        if (TextUtils.isEmpty(filepath)) {
            image.isUpload = true
            checkType1UploadState()
        } else {
            ApiManager.getInstance()
                .uploadImage(filepath, object : UploadImageCallback() {
                    override fun onStart() {}

                    override fun onFailed(msg: String?) {
                        hideLoading()
                        showToast(msg)
                    }

                    override fun onSuccess(data: String?) {
                        image.url = data
                        image.isUpload = true
                        checkType1UploadState()
                    }
                })
        }
    }

    /**
     * Called after each finished item, and does nothing until every image and file is flagged.
     * Then it rebuilds submitFiles from files with a fileurl and images with a url, and saves.
     */
    fun checkUploadState() {
        var allImagesUpload = true
        for (image in imageList) {
            if (!image.isUpload) {
                allImagesUpload = false
                break
            }
        }
        var allFilesUpload = true
        for (file in fileList) {
            if (!file.isUpload) {
                allFilesUpload = false
                break
            }
        }

        if (allImagesUpload && allFilesUpload) {
            // Cleared first so a second run, after a failed upload and a new tap, does not send
            // entries twice.
            submitFiles.clear()
            for (file in fileList) {
                if (!TextUtils.isEmpty(file.fileurl)) submitFiles.add(file)
            }
            for (image in imageList) {
                // Each image becomes a new type 0 attachment carrying only its url; images without
                // a url are left out.
                if (!TextUtils.isEmpty(image.url)) {
                    val file = Attachment()
                    file.type = 0
                    file.fileurl = image.url
                    submitFiles.add(file)
                }
            }
            saveHetongJiesuan()
        }
    }

    /**
     * Type 1 version: builds submitJiliangFiles the same way, then starts the general attachment
     * step instead of saving.
     */
    fun checkType1UploadState() {
        var allImagesUpload = true
        for (image in jiliangImageList) {
            if (!image.isUpload) {
                allImagesUpload = false
                break
            }
        }
        var allFilesUpload = true
        for (file in jiliangFileList) {
            if (!file.isUpload) {
                allFilesUpload = false
                break
            }
        }

        if (allImagesUpload && allFilesUpload) {
            submitJiliangFiles.clear()
            for (file in jiliangFileList) {
                if (!TextUtils.isEmpty(file.fileurl)) submitJiliangFiles.add(file)
            }
            for (image in jiliangImageList) {
                if (!TextUtils.isEmpty(image.url)) {
                    val file = Attachment()
                    file.type = 0
                    file.fileurl = image.url
                    submitJiliangFiles.add(file)
                }
            }

            // Continuing the chain here means the general attachments always upload after the
            // measurement material, never alongside it.
            uploadAttachmentIfNeed()
        }
    }

    /**
     * Files only; once every one is flagged, keeps those with a fileurl and moves on to the
     * general attachments.
     */
    fun checkType3UploadState() {
        var allFilesUpload = true
        for (file in zhangzhangFileList) {
            if (!file.isUpload) {
                allFilesUpload = false
                break
            }
        }

        if (allFilesUpload) {
            submitZhangzhangFiles.clear()
            for (file in zhangzhangFileList) {
                if (!TextUtils.isEmpty(file.fileurl)) submitZhangzhangFiles.add(file)
            }

            uploadAttachmentIfNeed()
        }
    }

    /**
     * Same as checkType3UploadState, for chanzhiFileList and submitChanzhiFiles.
     */
    fun checkType2UploadState() {
        var allFilesUpload = true
        for (file in chanzhiFileList) {
            if (!file.isUpload) {
                allFilesUpload = false
                break
            }
        }

        if (allFilesUpload) {
            submitChanzhiFiles.clear()
            for (file in chanzhiFileList) {
                if (!TextUtils.isEmpty(file.fileurl)) submitChanzhiFiles.add(file)
            }

            uploadAttachmentIfNeed()
        }
    }
}
