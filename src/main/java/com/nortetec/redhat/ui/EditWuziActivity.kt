/*
 * Creates or edits one material record (`Wuzi`), whose `data.type` value from 0 to 6 chooses which
 * stage of the form is shown. `init` reads the intent extras. When `wid` is above 0 it fetches the
 * record from the server; otherwise it restores a draft saved in preferences under the current
 * user id and `localProjectId`. `updateDetail` then builds the views for that type, and each
 * editable view writes its changes straight back into `data`. Every image section shares one
 * picker launcher and one compressor, and `imageType` and `permissionType` tell them which list is
 * in use. On submit, the code validates per type, uploads every item that still has a local path,
 * waits until every `isUpload` flag is true, then sends one request map and announces success over
 * EventBus.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.core.view.isVisible
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.nortetec.redhat.R
import com.nortetec.redhat.apply.ApplyAttachmentEdit
import com.nortetec.redhat.apply.ApplyAttachmentShow
import com.nortetec.redhat.apply.ApplyDate3Edit
import com.nortetec.redhat.apply.ApplyMultiLineEdit
import com.nortetec.redhat.apply.ApplyNormalEdit
import com.nortetec.redhat.apply.ApplyUserEdit
import com.nortetec.redhat.apply.OnSelectActionListener
import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Attachment
import com.nortetec.redhat.data.SelectUser
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.User
import com.nortetec.redhat.data.Wuzi
import com.nortetec.redhat.data.WuziZerenren
import com.nortetec.redhat.helper.BackPressDialogHelper
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.CompressImage
import com.nortetec.redhat.util.NumberUtils
import com.nortetec.redhat.util.Utils
import com.nortetec.redhat.wuzi.ImageEditListenerAdapter
import com.nortetec.redhat.wuzi.WuziImageEdit
import com.nortetec.redhat.wuzi.WuziYesOrNoEdit
import com.nortetec.redhat.wuzi.WuziYesOrNoEdit2
import com.nortetec.redhat.wuzi.WuziYesOrNoEdit3
import com.nortetec.redhat.wuzi.WuziYesOrNoEdit4
import app.common.FilePathUtils
import app.binding.AddWuziBinding
import com.nortetec.redhat.base.permission.PermissionCallback
import com.nortetec.redhat.util.TimeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The activity registers with the default EventBus in `onCreate` and unregisters in `onDestroy`,
 * so `onEvent` only receives events while the screen exists.
 */
class EditWuziActivity : BaseActivity() {
    private lateinit var binding: AddWuziBinding
    private lateinit var context: EditWuziActivity
    /**
     * Server id of the record, read from the "wid" extra. A value of 0 means a new record. It
     * decides whether `init` loads from the server or from a draft, whether "materialid" is sent,
     * whether `saveWuzi` calls update or add, and whether leaving the screen can offer to keep a
     * draft.
     */
    private var wid = 0
    /**
     * Comes from the "pid" extra and is sent as "projectid". `localProjectId`, taken from
     * preferences, is used only as part of the draft key.
     */
    private var projectId = 0
    private var localProjectId = 0
    private var todoId = 0
    /**
     * When above 0, a successful add also posts `SystemEvent(42, eventId)`.
     */
    private var eventId = 0
    /**
     * A value of 0 means the image picker and any other value means the file picker. It is read
     * twice: when permission is granted and again when the picker result arrives. A second request
     * made in between would send the result to the wrong branch.
     */
    private var permissionType = 0
    /**
     * Chooses the image list for both the picker result and the compression-finished refresh. A
     * value of 0 is the attachment `imageList`, and 1 to 7 are the section lists in the order of
     * the `onCompleted` branches.
     */
    private var imageType = 0
    /**
     * Responsible-user ids for slots 2 to 6 on the type 1 screen. They start from
     * `othermateriallist`, are replaced by event 30, and are sent as "respuserid2" to
     * "respuserid6". Slots that never get an entry stay 0.
     */
    private var userId2 = 0
    private var userId3 = 0
    private var userId4 = 0
    private var userId5 = 0
    private var userId6 = 0
    /**
     * Assigned only in `init` or when `loadDetail` succeeds. When `wid` is above 0, nothing may
     * read it before the server answers, because reading a lateinit property before assignment
     * throws.
     */
    private lateinit var data: Wuzi
    /**
     * Dialog shown when a new record with content is left. `onKeep` stores the draft and
     * `onDiscard` deletes it.
     */
    private var helper: BackPressDialogHelper? = null
    /**
     * Exists only when `canEdit()` is true. In read-only mode it stays null, and every `?.` update
     * on it does nothing.
     */
    private var attachmentView: ApplyAttachmentEdit? = null
    /**
     * Non-image attachments, from the file picker or from `materialfilelist` entries whose type is
     * not 0.
     */
    private val fileList: MutableList<Attachment> = mutableListOf()
    /**
     * Images for the attachment section (`imageType` 0), limited to 9.
     */
    private val imageList: MutableList<ImagePojo> = mutableListOf()
    /**
     * Rebuilt by `checkUploadState` from `fileList` and `imageList` once every upload is done, and
     * sent as "materialfiles".
     */
    private val submitFiles: MutableList<Attachment> = mutableListOf()
    /**
     * Tasks linked to a type 1 record. The list starts from `data.tasklist`, events 1, 13 and 36
     * keep it in step, and its ids are sent as "taskids".
     */
    private val taskList: MutableList<Task> = mutableListOf()
    /**
     * One compressor shared by every image section. Its listener finds out which section to
     * refresh only from `imageType`.
     */
    private lateinit var compresser: CompressImage
    /**
     * The responsible-user slot (2 to 6) that the open user selection is for. `toSelectUser` sets
     * it and event 30 reads it.
     */
    private var userType = 0
    private var user: User? = null
    /**
     * One list per image section, each capped at 9. Images restored from the server carry only a
     * url and are marked compressed. Picked images carry a uri until compression.
     */
    private val xieHuoQianList: MutableList<ImagePojo> = mutableListOf()
    private val xieHuoHouList: MutableList<ImagePojo> = mutableListOf()
    private val cunFangList: MutableList<ImagePojo> = mutableListOf()
    private val yiQianShouList: MutableList<ImagePojo> = mutableListOf()
    private val guoChengChaYanList: MutableList<ImagePojo> = mutableListOf()
    private val yiShenpiChumenTiaoList: MutableList<ImagePojo> = mutableListOf()
    private val xieHuoWangbiChuchangList: MutableList<ImagePojo> = mutableListOf()
    /**
     * The section views exist only after `initType2` (the first five) or `initType6` (the last
     * two) runs. For other types they stay null and the `?.` calls do nothing.
     */
    private var xieHuoQian: WuziImageEdit? =
        null
    private var xieHuoHou: WuziImageEdit? =
        null
    private var cunFang: WuziImageEdit? =
        null
    private var yiQianShou: WuziImageEdit? =
        null
    private var guoChengChaYan: WuziImageEdit? =
        null
    private var yiShenpiChumenTiao: WuziImageEdit? =
        null
    private var xieHuoWangbiChuchang: WuziImageEdit? =
        null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddWuziBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registration happens before `init`, so events posted while the form is being built are
        // already delivered.
        EventBus.getDefault().register(this)
        // Must be set before `init`, because the listeners created there pass `context` to
        // `updateImages` and `updateFiles`.
        context = this
        init()
    }

    private fun init() {
        // Each missing extra defaults to 0, so an intent without "wid" opens a new record.
        wid = intent.getIntExtra("wid", 0)
        todoId = intent.getIntExtra("todoId", 0)
        projectId = intent.getIntExtra("pid", 0)
        eventId = intent.getIntExtra("eventId", 0)
        // `user` may be null. The draft key then falls back to user id 0, and `canEdit()` is false
        // because null never equals an Int.
        user = DatabaseHelper.getInstance().user
        localProjectId = PreferencesHelper.getInstance().projectId
        compresser = CompressImage(this)
        // `onStart` and `onCompleted` bracket every `startCompress` call, so the loading indicator
        // covers the whole compression.
        compresser.setOnCompressCompletedListener(object : CompressImage.StartListener {
            override fun onStart() {
                showLoading()
            }

            override fun onCompleted() {
                hideLoading()
                // imageType is read when compression finishes, not when it starts. It must still
                // hold the value set by the onConfirm that opened the picker. Each value
                // refreshes one section; 0 is the attachment section.
                when (imageType) {
                    0 -> {
                        attachmentView?.updateImages(context, imageList)
                    }
                    1 -> {
                        // 卸货前图片
                        xieHuoQian?.updateImages(context, xieHuoQianList)
                    }
                    2 -> {
                        // 卸货后图片
                        xieHuoHou?.updateImages(context, xieHuoHouList)
                    }
                    3 -> {
                        // 存放图片
                        cunFang?.updateImages(context, cunFangList)
                    }
                    4 -> {
                        // 已签收图片
                        yiQianShou?.updateImages(context, yiQianShouList)
                    }
                    5 -> {
                        // 过程查验图片
                        guoChengChaYan?.updateImages(context, guoChengChaYanList)
                    }

                    6 -> {
                        yiShenpiChumenTiao?.updateImages(context, yiShenpiChumenTiaoList)
                    }
                    7 -> {
                        xieHuoWangbiChuchang?.updateImages(context, xieHuoWangbiChuchangList)
                    }
                }
            }
        })
        // The title-bar back button and the system back button, through `helper.onBackPressed`,
        // both go through `saveToDBIfNeed`.
        binding.titleBar.run {
            setOnBackClickedListener {
                hideKeyboard()
                saveToDBIfNeed()
            }
        }
        binding.submit.setOnClickListener {
            saveWuziIfNeed()
        }
        binding.addTask.setOnClickListener {
            // Reads `data.materialid`, so it needs `data` to be assigned already.
            Utils.toCreateTask(this@EditWuziActivity, projectId = projectId, materialId = data.materialid)
        }
        binding.topCommonView.addView(ApplyNormalEdit(this, "项目名称", TimeUtils.getProjectName()))
        helper = BackPressDialogHelper(this, object : BackPressDialogHelper.DialogActionListener {
            override fun onKeep() {
                // Rebuilds `materialfilelist` from the in-memory attachments so the draft keeps
                // picked images by their `localPath`, even ones not yet uploaded. If both lists
                // are empty, the list already in `data` is kept unchanged.
                val files = arrayListOf<Attachment>()
                if (imageList.isNotEmpty()) {
                    for (image in imageList) {
                        val file = Attachment()
                        file.localPath = image.localPath
                        file.fileurl = image.url
                        files.add(file)
                    }
                }
                if (fileList.isNotEmpty()) {
                    files.addAll(fileList)
                }
                val hasFile = files.isNotEmpty()
                if (hasFile) {
                    data.materialfilelist = files
                }
                // The key is the user id (0 without a user) plus `localProjectId`. `deleteCache`
                // and the draft lookup in `init` use the same key.
                PreferencesHelper.getInstance().saveProjectData(user?.userid ?: 0, localProjectId, Utils.toJson(data))
                finish()
            }

            override fun onDiscard() {
                deleteCache()
                finish()
            }

            override fun onBackPressed() {
                hideKeyboard()
                saveToDBIfNeed()
            }
        })
        // Existing records are built after the network answer. Drafts and new records are built at
        // once.
        if (wid > 0) {
            loadDetail()
        } else {
            val jsonData: String? = PreferencesHelper.getInstance().getProjectData(user?.userid ?: 0, localProjectId)
            // A missing or empty draft starts a fresh type 0 record owned by the current user, so
            // `canEdit()` is true. `isneedunload` starts at 1, which `saveToDBIfNeed` treats as
            // untouched.
            if (TextUtils.isEmpty(jsonData)) {
                data = Wuzi()
                data.type = 0
                data.respuserid = user?.userid ?: 0
                data.isneedunload = 1
            } else {
                var wuzi: Wuzi? = null
                // Any parse error is swallowed, and a null result takes the same fresh-record path
                // as a missing draft.
                try {
                    wuzi = Gson().fromJson(jsonData, WuziTypeToken().type)
                } catch (ignore: Exception) {
                    // Catch Gson error
                }
                if (wuzi == null) {
                    data = Wuzi()
                    data.type = 0
                    data.respuserid = user?.userid ?: 0
                    data.isneedunload = 1
                } else {
                    data = wuzi
                }
            }
            // Restored drafts keep whatever type they were saved with.
            updateDetail()
        }
    }

    /**
     * Builds the creation stage. In the editable branch, each view's callback writes into `data`.
     * In the read-only branch the same values are shown with null callbacks. Each branch adds
     * views in the same order, so the layout matches.
     */
    private fun initType0() {
        if (canEdit()) {
            val title = data.title
            binding.contentView.addView(ApplyNormalEdit(this, "标题", title, "请输入标题", 0, true) { content -> data.title = content })
            val quotenum = data.quotenum
            binding.contentView.addView(ApplyNormalEdit(this, "引用需用计划单号", quotenum, "请填写单号", 0, false) { content -> data.quotenum = content })
            val isinquoteplan: Int = data.isinquoteplan
            val reason = data.reason
            binding.contentView.addView(WuziYesOrNoEdit(this, "入场物资是否在需用计划范围内", isinquoteplan, reason, "请描述入场缘由", true) { type, cause ->
                data.isinquoteplan = type
                data.reason = cause
            })
            val materialname = data.materialname
            binding.contentView.addView(ApplyMultiLineEdit(this, "物资名称及数量", materialname, "请输入名称及数量", true) { content -> data.materialname = content })
            val planarrivedate = data.planarrivedate
            binding.contentView.addView(ApplyDate3Edit(this, "计划到场时间", planarrivedate, true, true) { type, content -> data.planarrivedate = content })
            val isneedunload: Int = data.isneedunload
            // The count is shown as text, so a fresh record shows "0". Edits come back through
            // `NumberUtils.parseInt`.
            val unloadpeoplecount = data.unloadpeoplecount.toString()
            val unloadmachine = data.unloadmachine
            binding.contentView.addView(WuziYesOrNoEdit2(this, isneedunload, unloadpeoplecount, unloadmachine, true) { isNeedUnload, count, machine ->
                data.isneedunload = isNeedUnload
                data.unloadpeoplecount = NumberUtils.parseInt(count)
                data.unloadmachine = machine
            })
        } else {
            val title = data.title
            binding.contentView.addView(ApplyNormalEdit(this, "标题", title, true))
            // Only the read-only branch passes `quotenum` and `remark` through
            // `Utils.displayText`.
            val quotenum: String = Utils.displayText(data.quotenum)
            binding.contentView.addView(ApplyNormalEdit(this, "引用需用计划单号", quotenum, false))
            val isinquoteplan: Int = data.isinquoteplan
            val reason = data.reason
            binding.contentView.addView(WuziYesOrNoEdit(this, "入场物资是否在需用计划范围内", isinquoteplan, reason, "请描述入场缘由", false, null))
            val materialname = data.materialname
            binding.contentView.addView(ApplyMultiLineEdit(this, "物资名称及数量", materialname, true))
            val planarrivedate = data.planarrivedate
            binding.contentView.addView(ApplyDate3Edit(this, "计划到场时间", planarrivedate, true, false, null))
            val isneedunload: Int = data.isneedunload
            val unloadpeoplecount = data.unloadpeoplecount.toString()
            val unloadmachine = data.unloadmachine
            binding.contentView.addView(WuziYesOrNoEdit2(this, isneedunload, unloadpeoplecount, unloadmachine, false, null))
        }
    }

    @SuppressLint("InflateParams")
    private fun initType1() {
        // `taskList` is appended to, not cleared. This works because `updateDetail` builds the
        // form once per screen.
        data.tasklist?.run {
            if (isNotEmpty()) {
                taskList.addAll(this)
            }
        }

        val xcapIssetduifang = data.xcap_issetduifang
        // Both yes/no views are always added. `canEdit()` only decides whether they react to
        // input.
        binding.contentView.addView(WuziYesOrNoEdit3(this, "堆放位置是否已安排", xcapIssetduifang, canEdit()) { newType ->
            data.xcap_issetduifang = newType
        })
        val xcapIssetunload = data.xcap_issetunload
        binding.contentView.addView(WuziYesOrNoEdit4(this, "配合卸车是否已安排", xcapIssetunload, canEdit()) { newType ->
            data.xcap_issetunload = newType
        })
        // Editors always see the task area, with its add button. Viewers see it only when tasks
        // exist, and without the add button.
        if (canEdit()) {
            binding.taskView.isVisible = true
            updateTaskView()
        } else if (taskList.isNotEmpty()) {
            binding.taskView.isVisible = true
            binding.addTask.isVisible = false
            updateTaskView()
        }
        binding.zerenrenConfigView.root.isVisible = true
        // Each entry fills the slot given by its `type` (2 to 6), and entries with other types are
        // ignored. The arrow shows only when `canEdit(ren)` is true. The click handler checks
        // again inside `toSelectUser`, so tapping a locked slot does nothing.
        data.othermateriallist?.run {
            for (ren in this) {
                when (ren.type) {
                    2 -> {
                        userId2 = ren.respuserid
                        binding.zerenrenConfigView.user2Name.setText(ren.respnickname)
                        binding.zerenrenConfigView.user2Arrow.isVisible = canEdit(ren)
                        Utils.loadAvatar(this@EditWuziActivity, binding.zerenrenConfigView.user2Avatar, ren.respavatar)
                        binding.zerenrenConfigView.user2View.setOnClickListener { toSelectUser(ren) }

                    }

                    3 -> {
                        userId3 = ren.respuserid
                        binding.zerenrenConfigView.user3Name.setText(ren.respnickname)
                        binding.zerenrenConfigView.user3Arrow.isVisible = canEdit(ren)
                        Utils.loadAvatar(this@EditWuziActivity, binding.zerenrenConfigView.user3Avatar, ren.respavatar)
                        binding.zerenrenConfigView.user3View.setOnClickListener { toSelectUser(ren) }

                    }

                    4 -> {
                        userId4 = ren.respuserid
                        binding.zerenrenConfigView.user4Name.setText(ren.respnickname)
                        binding.zerenrenConfigView.user4Arrow.isVisible = canEdit(ren)
                        Utils.loadAvatar(this@EditWuziActivity, binding.zerenrenConfigView.user4Avatar, ren.respavatar)
                        binding.zerenrenConfigView.user4View.setOnClickListener { toSelectUser(ren) }

                    }

                    5 -> {
                        userId5 = ren.respuserid
                        binding.zerenrenConfigView.user5Name.setText(ren.respnickname)
                        binding.zerenrenConfigView.user5Arrow.isVisible = canEdit(ren)
                        Utils.loadAvatar(this@EditWuziActivity, binding.zerenrenConfigView.user5Avatar, ren.respavatar)
                        binding.zerenrenConfigView.user5View.setOnClickListener { toSelectUser(ren) }
                    }

                    6 -> {
                        userId6 = ren.respuserid
                        binding.zerenrenConfigView.user6Arrow.isVisible = canEdit(ren)
                        // Slot 6 may be empty. An id of 0 or less shows "无" and hides the avatar,
                        // matching the "none" choice that `toSelectUser` offers for this slot.
                        if (userId6 > 0) {
                            binding.zerenrenConfigView.user6Name.text = ren.respnickname
                            binding.zerenrenConfigView.user6Avatar.isVisible = true
                            Utils.loadAvatar(this@EditWuziActivity, binding.zerenrenConfigView.user6Avatar, ren.respavatar)
                        } else {
                            binding.zerenrenConfigView.user6Name.text = "无"
                            binding.zerenrenConfigView.user6Avatar.isVisible = false
                        }
                        binding.zerenrenConfigView.user6View.setOnClickListener { toSelectUser(ren) }
                    }
                }
            }
        }
    }

    /**
     * Builds the quantity stage: one yes/no with a description, then five image sections that
     * share a pattern. Each section removes a tapped image, opens the picker for its own
     * `imageType` on confirm, and starts from a comma-separated url string in `data`.
     */
    private fun initType2() {
        val slysIsenterequal = data.slys_isenterequal
        val slysNotequaldesc = data.slys_notequaldesc
        val isCanEdit = canEdit()
        binding.contentView.addView(WuziYesOrNoEdit(this, "入场物资数量是否与供货单一致", slysIsenterequal, slysNotequaldesc, "请描述数量偏差", isCanEdit) { type, content ->
            data.slys_isenterequal = type
            data.slys_notequaldesc = content
        })
        // `onTypeSelected` removes the image at `position`. `onConfirm` refuses at 9 images;
        // otherwise it records `imageType` 1 and image mode before asking for permission.
        xieHuoQian = WuziImageEdit(this, "卸货前照片上传", "", canEdit(), object : ImageEditListenerAdapter() {
            override fun onTypeSelected(position: Int) {
                xieHuoQianList.removeAt(position)
                xieHuoQian?.updateImages(context, xieHuoQianList)
            }

            override fun onConfirm() {
                // Only a full list is blocked here. A multi-select that would pass 9 is trimmed in
                // the launcher.
                if (xieHuoQianList.size >= 9) {
                    showToast("最多添加9张图片")
                    return
                }
                imageType = 1
                permissionType = 0
                hideKeyboard()
                requestPermissionIfNeed()
            }
        })
        // Splits the stored string on commas. For example, "u1,u2" gives two pojos with no
        // `localPath`, so `uploadType2Image` marks them uploaded without sending them. The
        // `isNotEmpty` guard stops an empty string from making one blank entry.
        data.slys_images1?.run {
            if (isNotEmpty()) {
                val images = split(",")
                for (image in images) {
                    val pojo = ImagePojo()
                    pojo.url = image
                    pojo.isCompress = true
                    xieHuoQianList.add(pojo)
                }
            }
        }
        xieHuoQian?.updateImages(this, xieHuoQianList)

        xieHuoHou = WuziImageEdit(this, "卸货后照片上传", "", canEdit(), object : ImageEditListenerAdapter() {
            override fun onTypeSelected(position: Int) {
                xieHuoHouList.removeAt(position)
                xieHuoHou?.updateImages(context, xieHuoHouList)
            }

            override fun onConfirm() {
                if (xieHuoHouList.size >= 9) {
                    showToast("最多添加9张图片")
                    return
                }
                imageType = 2
                permissionType = 0
                hideKeyboard()
                requestPermissionIfNeed()
            }
        })
        data.slys_images2?.run {
            if (isNotEmpty()) {
                val images = split(",")
                for (image in images) {
                    val pojo = ImagePojo()
                    pojo.url = image
                    pojo.isCompress = true
                    xieHuoHouList.add(pojo)
                }
            }
        }
        xieHuoHou?.updateImages(this, xieHuoHouList)

        cunFang = WuziImageEdit(this, "货物存放照片上传", "", canEdit(), object : ImageEditListenerAdapter() {
            override fun onTypeSelected(position: Int) {
                cunFangList.removeAt(position)
                cunFang?.updateImages(context, cunFangList)
            }

            override fun onConfirm() {
                if (cunFangList.size >= 9) {
                    showToast("最多添加9张图片")
                    return
                }
                imageType = 3
                permissionType = 0
                hideKeyboard()
                requestPermissionIfNeed()
            }
        })
        data.slys_images3?.run {
            if (isNotEmpty()) {
                val images = split(",")
                for (image in images) {
                    val pojo = ImagePojo()
                    pojo.url = image
                    pojo.isCompress = true
                    cunFangList.add(pojo)
                }
            }
        }
        cunFang?.updateImages(this, cunFangList)

        yiQianShou = WuziImageEdit(this, "已签收供货单上传", "", canEdit(), object : ImageEditListenerAdapter() {
            override fun onTypeSelected(position: Int) {
                yiQianShouList.removeAt(position)
                yiQianShou?.updateImages(context, yiQianShouList)
            }

            override fun onConfirm() {
                if (yiQianShouList.size >= 9) {
                    showToast("最多添加9张图片")
                    return
                }
                imageType = 4
                permissionType = 0
                hideKeyboard()
                requestPermissionIfNeed()
            }
        })
        data.slys_images4?.run {
            if (isNotEmpty()) {
                val images = split(",")
                for (image in images) {
                    val pojo = ImagePojo()
                    pojo.url = image
                    pojo.isCompress = true
                    yiQianShouList.add(pojo)
                }
            }
        }
        yiQianShou?.updateImages(this, yiQianShouList)

        guoChengChaYan = WuziImageEdit(this, "过程查验照片上传", "要求照片中有两个及以上验收人", canEdit(), object : ImageEditListenerAdapter() {
            override fun onTypeSelected(position: Int) {
                guoChengChaYanList.removeAt(position)
                guoChengChaYan?.updateImages(context, guoChengChaYanList)
            }

            override fun onConfirm() {
                if (guoChengChaYanList.size >= 9) {
                    showToast("最多添加9张图片")
                    return
                }
                imageType = 5
                permissionType = 0
                hideKeyboard()
                requestPermissionIfNeed()
            }
        })
        data.slys_images5?.run {
            if (isNotEmpty()) {
                val images = split(",")
                for (image in images) {
                    val pojo = ImagePojo()
                    pojo.url = image
                    pojo.isCompress = true
                    guoChengChaYanList.add(pojo)
                }
            }
        }
        guoChengChaYan?.updateImages(this, guoChengChaYanList)

        // The views are attached only after all five are built and filled. The order of these
        // calls is their order on screen.
        binding.contentView.addView(xieHuoQian)
        binding.contentView.addView(xieHuoHou)
        binding.contentView.addView(cunFang)
        binding.contentView.addView(yiQianShou)
        binding.contentView.addView(guoChengChaYan)
    }

    /**
     * Quality stage. The description is required only when `zlys_isenterok` is 0, as checked in
     * `saveWuziIfNeed`.
     */
    private fun initType3() {
        val isOk = data.zlys_isenterok
        val desc = data.zlys_isentererrordesc
        val isCanEdit = canEdit()
        binding.contentView.addView(WuziYesOrNoEdit(this, "入场物资质量是否全部为合格", isOk, desc, "请描述质量不合格物资名称及数量", isCanEdit) { type, content ->
            data.zlys_isenterok = type
            data.zlys_isentererrordesc = content
        })
    }

    /**
     * Sampling stage. `cyys_iserrordesc` is required only when `cyys_isok` is 0.
     */
    private fun initType4() {
        val isOk = data.cyys_isok
        val desc = data.cyys_iserrordesc
        val isCanEdit = canEdit()
        binding.contentView.addView(WuziYesOrNoEdit(this, "抽样验收/送检是否合格", isOk, desc, "请填写情况简述", isCanEdit) { type, content ->
            data.cyys_isok = type
            data.cyys_iserrordesc = content
        })
    }

    /**
     * Documents stage. `zlys_iserrordesc` is required only when `zlys_isok` is 0.
     */
    private fun initType5() {
        val isOk = data.zlys_isok
        val desc = data.zlys_iserrordesc
        val isCanEdit = canEdit()
        binding.contentView.addView(WuziYesOrNoEdit(this, "资料是否完整并合格", isOk, desc, "请描述资料缺陷", isCanEdit) { type, content ->
            data.zlys_isok = type
            data.zlys_iserrordesc = content
        })
    }

    /**
     * Exit-management stage. Its two image sections use `imageType` 6 and 7 and start from
     * `cmgl_images1` and `cmgl_images2`, following the same pattern as `initType2`.
     */
    private fun initType6() {
        yiShenpiChumenTiao = WuziImageEdit(this, "已审批出门条管理照片", "", canEdit(), object : ImageEditListenerAdapter() {
            override fun onTypeSelected(position: Int) {
                yiShenpiChumenTiaoList.removeAt(position)
                yiShenpiChumenTiao?.updateImages(context, yiShenpiChumenTiaoList)
            }

            override fun onConfirm() {
                if (yiShenpiChumenTiaoList.size >= 9) {
                    showToast("最多添加9张图片")
                    return
                }
                imageType = 6
                permissionType = 0
                hideKeyboard()
                requestPermissionIfNeed()
            }
        })
        data.cmgl_images1?.run {
            if (isNotEmpty()) {
                val images = split(",")
                for (image in images) {
                    val pojo = ImagePojo()
                    pojo.url = image
                    pojo.isCompress = true
                    yiShenpiChumenTiaoList.add(pojo)
                }
            }
        }
        yiShenpiChumenTiao?.updateImages(this, yiShenpiChumenTiaoList)

        xieHuoWangbiChuchang = WuziImageEdit(this, "卸货完毕空车出场照片", "", canEdit(), object : ImageEditListenerAdapter() {
            override fun onTypeSelected(position: Int) {
                xieHuoWangbiChuchangList.removeAt(position)
                xieHuoWangbiChuchang?.updateImages(context, xieHuoWangbiChuchangList)
            }

            override fun onConfirm() {
                if (xieHuoWangbiChuchangList.size >= 9) {
                    showToast("最多添加9张图片")
                    return
                }
                imageType = 7
                permissionType = 0
                hideKeyboard()
                requestPermissionIfNeed()
            }
        })
        data.cmgl_images2?.run {
            if (isNotEmpty()) {
                val images = split(",")
                for (image in images) {
                    val pojo = ImagePojo()
                    pojo.url = image
                    pojo.isCompress = true
                    xieHuoWangbiChuchangList.add(pojo)
                }
            }
        }
        xieHuoWangbiChuchang?.updateImages(this, xieHuoWangbiChuchangList)
        binding.contentView.addView(yiShenpiChumenTiao)
        binding.contentView.addView(xieHuoWangbiChuchang)
    }

    /**
     * `permissionType` is read when permission is granted, not when it is requested. If permission
     * is denied nothing happens, and `imageType` and `permissionType` keep the values already set.
     */
    private fun requestPermissionIfNeed() {
        Utils.requestPermission(this, permissionManager, object : PermissionCallback {
            override fun onGranted() {
                if (permissionType == 0) {
                    launchAlbumActivity()
                } else {
                    launchFileActivity()
                }
            }

            override fun onDenied() {}
        })
    }

    /**
     * With multiple selection allowed, several picks come back in `clipData` and a single pick may
     * come back only in `data`. The launcher handles both.
     */
    private fun launchAlbumActivity() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        launcher.launch(intent)
    }

    /**
     * Accepts any MIME type, but only content that can be opened, so `contentResolver` can query
     * its name and size.
     */
    private fun launchFileActivity() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        launcher.launch(intent)
    }

    /**
     * Registered in a property initializer, so registration happens while the activity is
     * constructed. `registerForActivityResult` must be called before the activity is started.
     */
    @SuppressLint("Range")
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            // A cancelled picker returns a result code other than `RESULT_OK`. A missing intent
            // also ends here without changes.
            val intent: Intent = result.data ?: return@registerForActivityResult
            if (permissionType == 0) {
                val images: MutableList<ImagePojo>
                // Picks the target list from `imageType`. Any value outside 1 to 7, including 0,
                // goes to the attachment `imageList`.
                when (imageType) {
                    1 -> {
                        // 卸货前照片
                        images = xieHuoQianList
                    }
                    2 -> {
                        // 卸货后照片
                        images = xieHuoHouList
                    }
                    3 -> {
                        // 存放照片
                        images = cunFangList
                    }
                    4 -> {
                        // 签收照片
                        images = yiQianShouList
                    }
                    5 -> {
                        // 过程查验照片
                        images = guoChengChaYanList
                    }
                    6 -> {
                        images = yiShenpiChumenTiaoList
                    }
                    7 -> {
                        images = xieHuoWangbiChuchangList
                    }
                    else -> {
                        images = imageList
                    }
                }
                val clipData = intent.clipData
                if (clipData != null) {
                    val count = clipData.itemCount
                    // Trims the selection so the list never passes 9. For example, with 7 images
                    // already present and 4 picked, `targetCount` is 9 - 7 = 2, and only the first
                    // 2 picked items are added. With 9 present, `targetCount` is 0 and nothing is
                    // added or compressed.
                    if (count > 0) {
                        var targetCount = count
                        val currentCount = images.size
                        if (currentCount + count > 9) {
                            targetCount = 9 - currentCount
                        }
                        if (targetCount > 0) {
                            for (i in 0 until targetCount) {
                                val item = clipData.getItemAt(i)
                                val pojo = ImagePojo()
                                pojo.uri = item.uri
                                images.add(pojo)
                            }
                            // The whole list is passed to the compressor, and the `onCompleted`
                            // branch for the same `imageType` refreshes the section.
                            compresser.startCompress(images)
                        }
                    }
                } else {
                    // A single pick adds one image. `onConfirm` already refused at 9, so the list
                    // holds at most 9 after this add.
                    val uri = intent.data
                    if (uri != null) {
                        val pojo = ImagePojo()
                        pojo.uri = uri
                        images.add(pojo)
                        compresser.startCompress(images)
                    }
                }
            } else {
                val uri = intent.data
                if (uri != null) {
                    // Type 1 marks a non-image attachment. `checkUploadState` passes file entries
                    // on unchanged, while images are rebuilt as type 0.
                    val file = Attachment()
                    try {
                        file.type = 1
                        // Name and size come from the first row of the provider's
                        // `OpenableColumns`. The cursor is closed only after the reads, and an
                        // exception from any lookup is swallowed.
                        val cursor = contentResolver.query(uri, null, null, null, null)
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                val name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                                val size = cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE))
                                file.filename = name
                                file.filesize = size
                            }
                            cursor.close()
                        }
                        val path = FilePathUtils.getPath(context, uri)
                        file.localPath = path
                        if (path != null) {
                            file.fileext = Utils.getFileExt(path)
                        }
                    } catch (ignore: Exception) {
                    }
                    // The file is added even if a lookup failed, keeping whatever fields were set
                    // before the failure.
                    fileList.add(file)
                    attachmentView?.updateFiles(context, fileList)
                }
            }
        }
    }

    /**
     * Adds the header, then the body for the current type, then remarks and attachments. Types
     * outside 0 to 6 get a header and footer but no body. Type 0 shows the creator, from the
     * record when editing and from the current user when new. Other types show the responsible
     * person from the record.
     */
    private fun updateDetail() {
        if (data.type == 0) {
            if (wid > 0) {
                binding.titleBar.setTitle("物资验收")
                binding.topCommonView.addView(ApplyUserEdit(this, "创建人", data.respavatar, data.respnickname))
            } else {
                binding.titleBar.setTitle("创建物资验收")
                binding.topCommonView.addView(ApplyUserEdit(this, "创建人", user?.avatar, user?.nickname))
            }
        } else {
            binding.topCommonView.addView(ApplyUserEdit(context, "负责人", data.respavatar, data.respnickname))
        }
        when (data.type) {
            0 -> {
                initType0()
            }
            1 -> {
                binding.titleBar.setTitle("现场安排")
                initType1()
            }
            2 -> {
                binding.titleBar.setTitle("数量验收")
                initType2()
            }
            3 -> {
                binding.titleBar.setTitle("质量验收")
                initType3()
            }
            4 -> {
                binding.titleBar.setTitle("抽样验收/送检")
                initType4()
            }
            5 -> {
                binding.titleBar.setTitle("资料验收")
                initType5()
            }
            6 -> {
                binding.titleBar.setTitle("出门管理")
                initType6()
            }
        }
        // Editors get a remark field that writes `data.remark`. Viewers get the text through
        // `Utils.displayText` with no callback.
        if (canEdit()) {
            binding.bottomCommonView.addView(ApplyMultiLineEdit(context, "备注", data.remark, "请输入备注") { content ->
                data.remark = content
            })
        } else {
            val remark = Utils.displayText(data.remark)
            binding.bottomCommonView.addView(ApplyMultiLineEdit(context, "备注", remark, false))
        }
        if (canEdit()) {
            // Four callbacks drive the attachment view. `onCountChanged` removes a file.
            // `onCancel` opens the file picker by setting `permissionType` to 1. `onTypeSelected`
            // removes an image. `onConfirm` opens the image picker for `imageType` 0 and refuses
            // at 9 images.
            attachmentView = ApplyAttachmentEdit(context, object : OnSelectActionListener {
                override fun onCountChanged(position: Int) {
                    fileList.removeAt(position)
                    attachmentView?.updateFiles(context, fileList)
                }

                override fun onCancel() {
                    permissionType = 1
                    hideKeyboard()
                    requestPermissionIfNeed()
                }

                override fun onTypeSelected(position: Int) {
                    imageList.removeAt(position)
                    attachmentView?.updateImages(context, imageList)
                }

                override fun onConfirm() {
                    if (imageList.size >= 9) {
                        showToast("最多添加9张图片")
                        return
                    }
                    imageType = 0
                    permissionType = 0
                    hideKeyboard()
                    requestPermissionIfNeed()
                }
            })
            // Stored attachments of type 0 become images and keep any `localPath` from a draft, so
            // such images are uploaded on submit. Every other type goes to `fileList` unchanged.
            val files = data.materialfilelist
            if (!files.isNullOrEmpty()) {
                for (file in files) {
                    if (file.type == 0) {
                        val pojo = ImagePojo()
                        pojo.url = file.fileurl
                        pojo.localPath = file.localPath
                        pojo.isCompress = true
                        imageList.add(pojo)
                    } else {
                        fileList.add(file)
                    }
                }
                if (fileList.isNotEmpty()) {
                    attachmentView?.updateFiles(this, fileList)
                }
                if (imageList.isNotEmpty()) {
                    attachmentView?.updateImages(this, imageList)
                }
            }
            binding.bottomCommonView.addView(attachmentView)
        } else {
            // Read-only mode shows the stored list as it is, and shows nothing when the list is
            // null or empty.
            val files = data.materialfilelist
            if (!files.isNullOrEmpty()) {
                binding.bottomCommonView.addView(ApplyAttachmentShow(this, files))
            }
        }
        if (canEdit()) {
            binding.submit.isVisible = true
        }
    }

    @SuppressLint("InflateParams")
    private fun updateTaskView() {
        // Every call rebuilds all rows from `taskList`, so callers only need to change the list
        // and then call this.
        binding.taskList.removeAllViews()
        if (taskList.isNotEmpty()) {
            binding.taskList.isVisible = true
            for (task in taskList) {
                val taskView: View = LayoutInflater.from(context).inflate(R.layout.item_qianzheng_task, null)
                Utils.bindTaskView(taskView, task, user)
                binding.taskList.addView(taskView)
            }
        } else {
            binding.taskList.isVisible = false
        }
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // Event 1 removes a task by id, 13 replaces a task in place, 36 appends one, and 30
        // applies a user choice. Each branch casts `event.data` to the type it expects, so a
        // payload of another type throws `ClassCastException`.
        when (event.type) {
            1 -> {
                val id = event.data as Int
                for (task in taskList) {
                    if (task.taskid == id) {
                        // Only the first match is removed. The `break` right after the removal
                        // stops the for-each iterator before it can throw
                        // `ConcurrentModificationException`.
                        taskList.remove(task)
                        break
                    }
                }
                updateTaskView()
            }
            13 -> {
                val task = event.data as Task?
                if (task != null) {
                    val hit = taskList.firstOrNull { item -> item.taskid == task.taskid }
                    // When no task matches, `hit` is null, `indexOf(null)` returns -1, and the
                    // list is unchanged, but the rows are still redrawn.
                    val index = taskList.indexOf(hit)
                    if (index >= 0) {
                        taskList[index] = task
                    }
                    updateTaskView()
                }
            }
            36 -> {
                val task = event.data as Task?
                if (task != null) {
                    taskList.add(task)
                    updateTaskView()
                }
            }

            30 -> {
                val scope = event.data as SelectUser
                // The selected id arrives as a string and is parsed. The result goes into
                // whichever slot `toSelectUser` stored in `userType`.
                val userId = NumberUtils.parseInt(scope.userId)
                when (userType) {
                    2 -> {
                        userId2 = userId
                        binding.zerenrenConfigView.user2Name.setText(scope.name)
                        Utils.loadAvatar(this@EditWuziActivity, binding.zerenrenConfigView.user2Avatar, scope.avatar)
                    }

                    3 -> {
                        userId3 = userId
                        binding.zerenrenConfigView.user3Name.setText(scope.name)
                        Utils.loadAvatar(this@EditWuziActivity, binding.zerenrenConfigView.user3Avatar, scope.avatar)
                    }

                    4 -> {
                        userId4 = userId
                        binding.zerenrenConfigView.user4Name.setText(scope.name)
                        Utils.loadAvatar(this@EditWuziActivity, binding.zerenrenConfigView.user4Avatar, scope.avatar)
                    }

                    5 -> {
                        userId5 = userId;
                        binding.zerenrenConfigView.user5Name.setText(scope.name)
                        Utils.loadAvatar(this@EditWuziActivity, binding.zerenrenConfigView.user5Avatar, scope.avatar)
                    }

                    6 -> {
                        userId6 = userId;
                        // For slot 6, a blank name shows "无", and an id of 0 or less hides the
                        // avatar. This is the same display `initType1` uses for an empty slot.
                        val name = if (scope.name.isNullOrEmpty()) "无" else scope.name;
                        binding.zerenrenConfigView.user6Name.text = name
                        if (userId6 > 0) {
                            binding.zerenrenConfigView.user6Avatar.isVisible = true
                            Utils.loadAvatar(this@EditWuziActivity, binding.zerenrenConfigView.user6Avatar, scope.avatar)
                        } else {
                            binding.zerenrenConfigView.user6Avatar.isVisible = false
                        }
                    }
                }
            }
        }
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // `currentFocus` is read again inside the checks. The keyboard is hidden only when some
        // view has focus and that view is attached to a window.
        if (imm.isActive && currentFocus != null) {
            if (currentFocus!!.windowToken != null) {
                imm.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    /**
     * Only new records can become drafts. When every field still equals the fresh-record defaults
     * and there are no attachments, the screen closes without asking. Any change shows the
     * keep/discard dialog. Existing records close at once, and unsaved edits are dropped.
     */
    private fun saveToDBIfNeed() {
        if (wid == 0) {
            // 草稿
            if (TextUtils.isEmpty(data.title)
                && TextUtils.isEmpty(data.quotenum)
                && data.isinquoteplan == 0
                && TextUtils.isEmpty(data.reason)
                && TextUtils.isEmpty(data.materialname)
                && TextUtils.isEmpty(data.planarrivedate)
                && (data.isneedunload == 1)
                && (data.unloadpeoplecount == 0)
                && TextUtils.isEmpty(data.unloadmachine)
                && TextUtils.isEmpty(data.remark)
                && imageList.isEmpty()
                && fileList.isEmpty()
            ) {
                finish()
            } else {
                helper?.showOrRestore()
            }
        } else {
            finish()
        }
    }

    private fun loadDetail() {
        // A successful call with a null body hides the loading indicator and builds no form. A
        // failure shows the message and closes the screen.
        ApiManager.getInstance().getWuziDetail(wid, object : SingleDataCallback<Wuzi?>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(response: Wuzi?) {
                hideLoading()
                if (response != null) {
                    data = response
                    updateDetail()
                }
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
                finish()
            }
        })
    }

    private fun deleteCache() {
        // Uses the same user id plus `localProjectId` key as the draft save and the draft load.
        PreferencesHelper.getInstance().removeProjectData(user?.userid ?: 0, localProjectId)
    }

    private fun canEdit(): Boolean {
        // True only when a logged-in user's id equals the record's `respuserid`. A null `user`
        // gives `null == Int`, which is false.
        return user?.userid == data.respuserid
    }

    private fun canEdit(ren: WuziZerenren): Boolean {
        // Entries in state 3 are locked. Otherwise the record's `respuserid` decides, not the
        // entry's own `respuserid`.
        if (ren.state == 3) {
            return false
        }
        return user?.userid == data.respuserid
    }

    /**
     * Checks the rules for the current type in order. The first one that fails shows its message
     * and stops the submit. Descriptions are required only when their yes/no flag is 0, and every
     * image section of types 2 and 6 needs at least one image.
     */
    private fun saveWuziIfNeed() {
        if (data.type == 0) {
            if (TextUtils.isEmpty(data.title)) {
                showToast("请输入标题")
                return
            }
            if (data.isinquoteplan == 0 && TextUtils.isEmpty(data.reason)) {
                showToast("请描述入场缘由")
                return
            }
            if (TextUtils.isEmpty(data.materialname)) {
                showToast("请输入物资名称及数量")
                return
            }
            if (TextUtils.isEmpty(data.planarrivedate)) {
                showToast("请选择计划到场时间")
                return
            }
            // When unloading is needed, the count is rejected only when negative, and the machine
            // text must not be empty.
            if (data.isneedunload == 1) {
                if ((data.unloadpeoplecount < 0)) {
                    showToast("请填写配合卸车的人数和机械")
                    return
                }
                if (TextUtils.isEmpty(data.unloadmachine)) {
                    showToast("请填写配合卸车的人数和机械")
                    return
                }
            }
        } else if (data.type == 2) {
            if (data.slys_isenterequal == 0 && (TextUtils.isEmpty(data.slys_notequaldesc))) {
                showToast("请描述数量偏差")
                return
            }
            if (xieHuoQianList.isEmpty()) {
                showToast("请上传卸货前照片")
                return
            }
            if (xieHuoHouList.isEmpty()) {
                showToast("请上传卸货后照片")
                return
            }
            if (cunFangList.isEmpty()) {
                showToast("请上传货物存放照片")
                return
            }
            if (yiQianShouList.isEmpty()) {
                showToast("请上传已签收供货单")
                return
            }
            if (guoChengChaYanList.isEmpty()) {
                showToast("请上传过程查验照片")
                return
            }
        } else if (data.type == 3) {
            if (data.zlys_isenterok == 0 && (TextUtils.isEmpty(data.zlys_isentererrordesc))) {
                showToast("请描述质量不合格物资名称及数量")
                return
            }
        } else if (data.type == 4) {
            if (data.cyys_isok == 0 && TextUtils.isEmpty(data.cyys_iserrordesc)) {
                showToast("请填写情况简述")
                return
            }
        } else if (data.type == 5) {
            if (data.zlys_isok == 0 && TextUtils.isEmpty(data.zlys_iserrordesc)) {
                showToast("请描述资料缺陷")
                return
            }
        } else if (data.type == 6) {
            // 已审批出门条管理照片
            if (yiShenpiChumenTiaoList.isEmpty()) {
                showToast("请上传已审批出门条管理照片")
                return
            }
            if (xieHuoWangbiChuchangList.isEmpty()) {
                showToast("请上传卸货完毕空车出场照片")
                return
            }
        }
        hideKeyboard()
        showLoading()
        // Types 0, 1, 3, 4 and 5 go straight to the attachment phase. Types 2 and 6 first run
        // their section uploads, and the matching check method starts the attachment phase only
        // when every section item is done.
        if (data.type == 0 || data.type == 1 || data.type == 3 || data.type == 4 || data.type == 5) {
            updateAttachmentIfNeed()
        } else if (data.type == 2) {
            (xieHuoQianList + xieHuoHouList + cunFangList + yiQianShouList + guoChengChaYanList).forEach { it.isUpload = false }
            // All flags are reset before the first upload. Images without a local path complete at
            // once and call `checkType2UploadState` right away, so a flag left true from an
            // earlier submit must not let that check pass early.
            for (image in xieHuoQianList) {
                uploadType2Image(image)
            }
            for (image in xieHuoHouList) {
                uploadType2Image(image)
            }
            for (image in cunFangList) {
                uploadType2Image(image)
            }
            for (image in yiQianShouList) {
                uploadType2Image(image)
            }
            for (image in guoChengChaYanList) {
                uploadType2Image(image)
            }
        } else if (data.type == 6) {
            (yiShenpiChumenTiaoList + xieHuoWangbiChuchangList).forEach { it.isUpload = false }
            // Same flow as type 2, over the two exit-management lists, finished by
            // `checkType6UploadState`.
            for (image in yiShenpiChumenTiaoList) {
                uploadType6Image(image)
            }
            for (image in xieHuoWangbiChuchangList) {
                uploadType6Image(image)
            }
        }
    }

    private fun updateAttachmentIfNeed() {
        // With no attachments, `submitFiles` is emptied and the request is sent at once, so no
        // stale entries from an earlier attempt go out.
        if (imageList.isEmpty() && fileList.isEmpty()) {
            submitFiles.clear()
            saveWuzi()
        } else {
            // Flags are reset before any upload starts, for the same reason as in the section
            // uploads. `checkUploadState` sends the request only when every image and every file
            // has `isUpload` set.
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

    private fun uploadImage(image: ImagePojo) {
        val localPath = image.localPath
        // An image with no local path is treated as already on the server. It is marked done and
        // the completion check runs at once.
        if (TextUtils.isEmpty(localPath)) {
            image.isUpload = true
            checkUploadState()
        } else {
            // The callback receives the image and this activity. What it changes and which check
            // it calls is decided inside that callback class.
            ApiManager.getInstance().uploadImage(localPath, WuziImageUploadCallback(image, this))
        }
    }

    private fun uploadType2Image(image: ImagePojo) {
        val localPath = image.localPath
        if (TextUtils.isEmpty(localPath)) {
            image.isUpload = true
            checkType2UploadState()
        } else {
            ApiManager.getInstance().uploadImage(localPath, WuziImageType2UploadCallback(image, this))
        }
    }

    private fun uploadType6Image(image: ImagePojo) {
        val localPath = image.localPath
        if (TextUtils.isEmpty(localPath)) {
            image.isUpload = true
            checkType6UploadState()
        } else {
            ApiManager.getInstance().uploadImage(localPath, WuziImageType6UploadCallback(image, this))
        }
    }

    private fun uploadFile(file: Attachment) {
        val localPath = file.localPath
        // A file with no local path counts as already uploaded and re-runs the completion check
        // immediately.
        if (TextUtils.isEmpty(localPath)) {
            file.isUpload = true
            checkUploadState()
        } else {
            ApiManager.getInstance().uploadFile(localPath, WuziAttachmentUploadCallback(file, this))
        }
    }

    fun checkUploadState() {
        // `all` is true for an empty list, so a batch with only files or only images can still
        // complete.
        val isAttachmentUploadCompleted = imageList.all { it.isUpload } && fileList.all { it.isUpload }
        if (isAttachmentUploadCompleted) {
            // Files without a url are dropped. Images become type 0 attachments carrying only
            // their url, and images without a url are skipped. For example, 2 images (one without
            // a url) and 1 file give 2 entries.
            submitFiles.clear()
            for (file in fileList) {
                if (file.fileurl.isNullOrEmpty()) continue
                submitFiles.add(file)
            }
            for (image in imageList) {
                if (TextUtils.isEmpty(image.url)) {
                    continue
                }
                val file = Attachment()
                file.type = 0
                file.fileurl = image.url
                submitFiles.add(file)
            }
            saveWuzi()
        }
    }

    fun checkType2UploadState() {
        // Validation already required every list to be non-empty, so this is true only once every
        // section image is marked uploaded.
        val isUpload1 = xieHuoQianList.all { it.isUpload }
        val isUpload2 = xieHuoHouList.all { it.isUpload }
        val isUpload3 = cunFangList.all { it.isUpload }
        val isUpload4 = yiQianShouList.all { it.isUpload }
        val isUpload5 = guoChengChaYanList.all { it.isUpload }
        if (isUpload1 && isUpload2 && isUpload3 && isUpload4 && isUpload5) {
            updateAttachmentIfNeed()
        }
    }

    fun checkType6UploadState() {
        val isUpload1 = yiShenpiChumenTiaoList.all { it.isUpload }
        val isUpload2 = xieHuoWangbiChuchangList.all { it.isUpload }
        if (isUpload1 && isUpload2) {
            updateAttachmentIfNeed()
        }
    }

    private fun saveWuzi() {
        // Every type sends "projectid", "remark" and "materialfiles", and "materialid" is added
        // only when editing. The fields for the current type are then added. Optional descriptions
        // are sent only when their flag is 0.
        val req = HashMap<String, Any>()
        req["projectid"] = projectId
        if (wid > 0) {
            req["materialid"] = wid
        }
        req["remark"] = data.remark ?: ""
        req["materialfiles"] = submitFiles
        when (data.type) {
            0 -> {
                req["title"] = data.title ?: ""
                req["quotenum"] = data.quotenum ?: ""
                req["isinquoteplan"] = data.isinquoteplan
                if (data.isinquoteplan == 0) {
                    req["reason"] = data.reason ?: ""
                }
                req["materialname"] = data.materialname ?: ""
                // Validation already rejected a null or empty date. Dots become dashes and seconds
                // are appended, so "YYYY.MM.DD hh:mm" becomes "YYYY-MM-DD hh:mm:00".
                req["planarrivedate"] = data.planarrivedate!!.replace(".", "-") + ":00"
                req["isneedunload"] = data.isneedunload
                // The count and machine are sent only when unloading is needed.
                if (data.isneedunload == 1) {
                    req["unloadpeoplecount"] = data.unloadpeoplecount
                    req["unloadmachine"] = data.unloadmachine ?: ""
                }
            }
            1 -> {
                req["respuserid2"] = userId2
                req["respuserid3"] = userId3
                req["respuserid4"] = userId4
                req["respuserid5"] = userId5
                req["respuserid6"] = userId6
                req["xcap_issetduifang"] = data.xcap_issetduifang
                req["xcap_issetunload"] = data.xcap_issetunload
                if (taskList.isNotEmpty()) {
                    // Task ids are joined with commas, so tasks 3 and 7 give "3,7". The key is
                    // left out when there are no tasks.
                    req["taskids"] = taskList.joinToString(",") { "${it.taskid}" }
                }
            }
            2 -> {
                req["slys_isenterequal"] = data.slys_isenterequal
                if (data.slys_isenterequal == 0) {
                    req["slys_notequaldesc"] = data.slys_notequaldesc ?: ""
                }
                // These url strings are the inverse of the comma split done in `initType2`.
                req["slys_images1"] = zipImageUrl(xieHuoQianList)
                req["slys_images2"] = zipImageUrl(xieHuoHouList)
                req["slys_images3"] = zipImageUrl(cunFangList)
                req["slys_images4"] = zipImageUrl(yiQianShouList)
                req["slys_images5"] = zipImageUrl(guoChengChaYanList)
            }
            3 -> {
                req["zlys_isenterok"] = data.zlys_isenterok
                if (data.zlys_isenterok == 0) {
                    req["zlys_isentererrordesc"] = data.zlys_isentererrordesc ?: ""
                }
            }
            4 -> {
                req["cyys_isok"] = data.cyys_isok
                if (data.cyys_isok == 0) {
                    req["cyys_iserrordesc"] = data.cyys_iserrordesc ?: ""
                }
            }
            5 -> {
                req["zlys_isok"] = data.zlys_isok
                if (data.zlys_isok == 0) {
                    req["zlys_iserrordesc"] = data.zlys_iserrordesc ?: ""
                }
            }
            6 -> {
                req["cmgl_images1"] = zipImageUrl(yiShenpiChumenTiaoList)
                req["cmgl_images2"] = zipImageUrl(xieHuoWangbiChuchangList)
            }
        }
        if (wid > 0) {
            ApiManager.getInstance().updateWuzi(req, object : SingleDataCallback<String?>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(response: String?) {
                    hideLoading()
                    showToast("提交成功")
                    EventBus.getDefault().post(SystemEvent(35))
                    if (todoId > 0) {
                        EventBus.getDefault().post(SystemEvent(33, todoId))
                    }
                    finish()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            })
        } else {
            // An add also posts the event for `eventId` and deletes the draft before closing, so
            // the same draft is not restored on the next visit.
            ApiManager.getInstance().addWuzi(req, object : SingleDataCallback<String?>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(response: String?) {
                    hideLoading()
                    showToast("提交成功")
                    EventBus.getDefault().post(SystemEvent(35))
                    if (eventId > 0) {
                        EventBus.getDefault().post(SystemEvent(42, eventId))
                    }
                    deleteCache()
                    finish()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            })
        }
    }

    private fun zipImageUrl(list: List<ImagePojo>): String {
        // Null and empty urls are dropped before joining, so images that never got a url leave no
        // empty gaps. For example, urls "a", null and "b" give "a,b".
        val urls = list.mapNotNull { it.url }.filter { it.isNotEmpty() }
        return urls.joinToString(",") { it }
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightMode(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the back-press dialog helper and stops event delivery, undoing the registration
        // made in `onCreate`.
        helper?.release()
        EventBus.getDefault().unregister(this)
    }

    private fun toSelectUser(ren: WuziZerenren) {
        // The slot number is stored before the selection opens, because event 30 carries only the
        // chosen user and not the slot. Only slot 6 offers a "none" choice, which `onEvent` shows
        // as "无".
        if (canEdit(ren)) {
            userType = ren.type
            if (userType == 6) {
                Utils.selectUser(this, ApiType.QianZhengTask, title = "选择责任人", isMultiSelect = false, showNone = true)
            } else {
                Utils.selectUser(this, ApiType.QianZhengTask, title = "选择责任人", isMultiSelect = false)
            }
        }
    }
}
