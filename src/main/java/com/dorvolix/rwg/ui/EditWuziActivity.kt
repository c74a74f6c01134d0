/*
 * Shows, edits and submits one Wuzi record at the stage chosen by data.type (0 to 6), either
 * loading an existing record by wid or starting a new type-0 record. init reads the intent extras
 * and sets up the image compressor, then loadDetail or a fresh Wuzi feeds updateDetail.
 * updateDetail builds the header, the type-specific form, the remark and the attachment views, and
 * each form widget writes its changes straight back into data. On submit, saveWuziIfNeed validates
 * and then starts a chain of uploads: stage images for types 2 and 6 first, then the shared images
 * and files. Each upload completion re-runs a check*UploadState gate, and the last gate calls
 * saveWuzi, which posts the field map to the add or update API. Picker results and compression
 * callbacks are routed by the imageType and permissionType fields, so every caller sets those
 * before requestPermissionIfNeed; EventBus events keep the task list and the responsible-user
 * slots current.
 */
package com.dorvolix.rwg.ui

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
import com.dorvolix.rwg.R
import com.dorvolix.rwg.apply.ApplyAttachmentEdit
import com.dorvolix.rwg.apply.ApplyAttachmentListener
import com.dorvolix.rwg.apply.ApplyAttachmentShow
import com.dorvolix.rwg.apply.ApplyDate3Edit
import com.dorvolix.rwg.apply.ApplyMultiLineEdit
import com.dorvolix.rwg.apply.ApplyNormalEdit
import com.dorvolix.rwg.apply.ApplyTextChangeListener
import com.dorvolix.rwg.apply.ApplyUserEdit
import com.dorvolix.rwg.apply.OnDateRangeChangeListener
import com.dorvolix.rwg.base.data.ImagePojo
import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.Attachment
import com.dorvolix.rwg.data.SelectUser
import com.dorvolix.rwg.data.Task
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.data.Wuzi
import com.dorvolix.rwg.data.WuziZerenren
import com.dorvolix.rwg.helper.DatabaseHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.util.CompressImage
import com.dorvolix.rwg.util.Utils
import com.dorvolix.rwg.wuzi.WuziImageEdit
import com.dorvolix.rwg.wuzi.WuziImageEditListener
import com.dorvolix.rwg.wuzi.WuziIntSelectListener
import com.dorvolix.rwg.wuzi.WuziUnloadEditListener
import com.dorvolix.rwg.wuzi.WuziYesOrNoEdit
import com.dorvolix.rwg.wuzi.WuziYesOrNoEdit2
import com.dorvolix.rwg.wuzi.WuziYesOrNoEdit3
import com.dorvolix.rwg.wuzi.WuziYesOrNoEdit4
import com.dorvolix.rwg.wuzi.WuziYesOrNoListener
import files.FilePathUtils
import common.AppTitles
import databinding.ActivityEditWuziBinding
import callback.PermissionCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList
import java.util.HashMap

/**
 * Holds all form state in fields and in data, so views built by updateDetail and the callbacks
 * that run later share the same lists and flags.
 */
class EditWuziActivity : BaseActivity() {
    private lateinit var binding: ActivityEditWuziBinding
    /**
     * Always this activity; assigned in onCreate before init so listener objects created later can
     * pass it to view updates.
     */
    private lateinit var context: EditWuziActivity
    /**
     * Record id from the intent; above 0 means the record is loaded, then sent back with
     * updateWuzi, while 0 builds a new record that is sent with addWuzi.
     */
    private var wid = 0
    private var projectId = 0
    private var eventId = 0
    /**
     * Sent with SystemEvent 33 after a successful update, only when above 0; eventId plays the
     * same role for SystemEvent 42 after an add.
     */
    private var todoId = 0
    /**
     * Chooses both the list that picked images go into and the view refreshed after compression: 0
     * is the shared imageList, 1 to 7 are the stage lists. Every onAdd sets it before
     * requestPermissionIfNeed.
     */
    private var imageType = 0
    /**
     * 0 opens the image picker and 1 the file picker; read in requestPermissionIfNeed and again in
     * the launcher callback to decide how to read the result.
     */
    private var permissionType = 0

    private var user: User? = null

    /**
     * Assigned either in init for a new record or in loadDetail's onSuccess; updateDetail and
     * every form listener read and write it afterwards.
     */
    private lateinit var data: Wuzi

    /**
     * Image sections for type 2, null until initType2 creates them; the launcher and compressor
     * refresh them by imageType.
     */
    private var xieHuoQian: WuziImageEdit? = null
    private var xieHuoHou: WuziImageEdit? = null
    private var cunFang: WuziImageEdit? = null
    private var yiQianShou: WuziImageEdit? = null
    private var guoChengChaYan: WuziImageEdit? = null

    /**
     * Image sections for type 6, created only in initType6.
     */
    private var yiShenpiChumenTiao: WuziImageEdit? = null
    private var xieHuoWangbiChuchang: WuziImageEdit? = null

    //type1 负责人
    private var userId2 = 0
    /**
     * Responsible-user ids for slots 3 to 6 (userId2 for slot 2 above); filled from
     * othermateriallist in initType1, replaced by event 30, and sent as respuserid2 to respuserid6
     * when data.type is 1.
     */
    private var userId3 = 0
    private var userId4 = 0
    private var userId5 = 0
    private var userId6 = 0
    /**
     * Slot type of the WuziZerenren row being changed; toSelectUser sets it so the next event 30
     * updates that slot only.
     */
    private var userType = 0
    /**
     * Unload people count kept as the raw text from WuziYesOrNoEdit2; empty means not filled,
     * which saveWuziIfNeed rejects and saveWuzi turns into 0.
     */
    private var userCount = ""

    /**
     * Shared attachments for every type: files here and images in imageList. Items from the server
     * get their url set, new picks a uri and later a localPath from compression or FilePathUtils.
     */
    private val fileList = ArrayList<Attachment>()
    private val imageList = ArrayList<ImagePojo>()
    private lateinit var compresser: CompressImage
    /**
     * Rebuilt from fileList and imageList in checkUploadState, or cleared when there are no
     * attachments, and sent as materialfiles.
     */
    private val submitFiles = ArrayList<Attachment>()

    /**
     * Tasks linked to a type-1 record; seeded from data.tasklist, changed by events 1, 36 and 13,
     * and sent as comma-joined taskids.
     */
    private val taskList = ArrayList<Task>()

    /**
     * Per-section image lists kept at 9 or fewer by each onAdd check and by the clipping in the
     * launcher.
     */
    private val xieHuoQianList = ArrayList<ImagePojo>()
    private val xieHuoHouList = ArrayList<ImagePojo>()
    private val cunFangList = ArrayList<ImagePojo>()
    private val yiQianShouList = ArrayList<ImagePojo>()
    private val guoChengChaYanList = ArrayList<ImagePojo>()
    private val yiShenpiChumenTiaoList = ArrayList<ImagePojo>()
    private val xieHuoWangbiChuchangList = ArrayList<ImagePojo>()
    /**
     * Created only when canEdit() is true, so every use goes through a safe call.
     */
    private var attachmentView: ApplyAttachmentEdit? = null

    /**
     * True only when a stored user exists and its userid equals data.respuserid; for example user
     * 12 on a record with respuserid 12 can edit, and with no stored user nothing is editable.
     */
    private fun canEdit(): Boolean {
        if (user == null) {
            return false
        }
        return user!!.userid == data.respuserid
    }

    /**
     * Per-slot variant: a row whose state is 3 is never editable; otherwise it uses the same
     * record-level respuserid check as canEdit().
     */
    private fun canEdit(ren: WuziZerenren): Boolean {
        if (ren.state == 3) {
            return false
        }
        if (user == null) {
            return false
        }
        return user!!.userid == data.respuserid
    }

    /**
     * Single result handler for both pickers; it does nothing unless the result is RESULT_OK with
     * data. The Range lint suppression covers the getColumnIndex calls on the cursor.
     */
    @SuppressLint("Range")
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data != null) {
                    // Falls back to the shared imageList when imageType is 0 or any value outside
                    // 1 to 7.
                    var list = imageList
                    if (permissionType == 0) {
                        //image
                        when (imageType) {
                            1 -> {
                                list = xieHuoQianList
                            }

                            2 -> {
                                list = xieHuoHouList
                            }

                            3 -> {
                                list = cunFangList
                            }

                            4 -> {
                                list = yiQianShouList
                            }

                            5 -> {
                                list = guoChengChaYanList
                            }

                            6 -> {
                                list = yiShenpiChumenTiaoList
                            }

                            7 -> {
                                list = xieHuoWangbiChuchangList
                            }
                        }
                        // clipData is set when the picker returned several items; otherwise the
                        // single uri is in data.
                        val clipData = result.data!!.clipData
                        if (clipData != null) {
                            var count = clipData.itemCount
                            if (count > 0) {
                                // Clips the count so the list never passes 9: with 7 images
                                // already present and 4 picked, count becomes 2 and only the first
                                // two picks are added; at 9 already, count becomes 0 and nothing
                                // is added.
                                if (list.size + count > 9) {
                                    count = 9 - list.size
                                }
                                if (count > 0) {
                                    for (i in 0 until count) {
                                        val uri = clipData.getItemAt(i).uri
                                        val temp = ImagePojo()
                                        temp.uri = uri
                                        list.add(temp)
                                    }
                                    // Compresses the whole target list; the listener set in init
                                    // shows loading on start and refreshes the view chosen by
                                    // imageType on completion. Server-loaded items were marked
                                    // isCompress = true when added.
                                    compresser.compressImages(list)
                                }
                            }
                        } else {
                            // No 9-image check here because every onAdd refuses to open the picker
                            // at 9, so the list holds at most 8 before this add.
                            val uri = result.data!!.data
                            if (uri != null) {
                                val temp = ImagePojo()
                                temp.uri = uri
                                list.add(temp)
                                compresser.compressImages(list)
                            }
                        }
                    } else {
                        //file
                        val uri = result.data!!.data
                        if (uri != null) {
                            val attachment = Attachment()
                            try {
                                attachment.type = 1
                                // The cursor is read only when it is non-null and has a first row;
                                // otherwise filename and filesize stay unset.
                                val returnCursor = contentResolver.query(uri, null, null, null, null)
                                if (returnCursor != null && returnCursor.moveToFirst()) {
                                    val filename =
                                        returnCursor.getString(returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                                    val filesize =
                                        returnCursor.getLong(returnCursor.getColumnIndex(OpenableColumns.SIZE))
                                    attachment.filename = filename
                                    attachment.filesize = filesize
                                }
                                returnCursor?.close()
                                attachment.localPath = FilePathUtils.getPath(context, uri)
                                if (attachment.localPath != null) {
                                    // Text after the last dot, so a path ending in report.pdf
                                    // gives pdf; with no dot lastIndexOf returns -1, the start
                                    // index becomes 0 and the whole path is used.
                                    val ext =
                                        attachment.localPath!!.substring(attachment.localPath!!.lastIndexOf(".") + 1)
                                    attachment.fileext = ext
                                }
                            } catch (e: Exception) {
                                //ignore
                            }
                            // Added even when localPath is null; uploadFile then treats an empty
                            // path as already uploaded.
                            fileList.add(attachment)
                            attachmentView?.updateFiles(context, fileList)
                        }
                    }
                }
            }
        }

    /**
     * Gate for type 2: called after each stage image finishes, whether skipped or uploaded through
     * UploadType2ImageCallback. Only once every item in all five lists has isUpload set does it
     * move on to the shared attachments; earlier calls just return.
     */
    fun checkType2UploadState() {
        var state = true
        for (item: ImagePojo in xieHuoQianList) {
            if (!item.isUpload) {
                state = false
                break
            }
        }
        if (state) {
            for (item: ImagePojo in xieHuoHouList) {
                if (!item.isUpload) {
                    state = false
                    break
                }
            }
        }
        if (state) {
            for (item: ImagePojo in cunFangList) {
                if (!item.isUpload) {
                    state = false
                    break
                }
            }
        }
        if (state) {
            for (item: ImagePojo in yiQianShouList) {
                if (!item.isUpload) {
                    state = false
                    break
                }
            }
        }
        if (state) {
            for (item: ImagePojo in guoChengChaYanList) {
                if (!item.isUpload) {
                    state = false
                    break
                }
            }
        }
        if (state) {
            updateAttachmentIfNeed()
        }
    }

    /**
     * Same gate for type 6 over its two lists; when both are fully uploaded it continues with
     * updateAttachmentIfNeed.
     */
    fun checkType6UploadState() {
        var state = true
        for (item: ImagePojo in yiShenpiChumenTiaoList) {
            if (!item.isUpload) {
                state = false
                break
            }
        }
        if (state) {
            for (item: ImagePojo in xieHuoWangbiChuchangList) {
                if (!item.isUpload) {
                    state = false
                    break
                }
            }
        }
        if (state) {
            updateAttachmentIfNeed()
        }
    }

    /**
     * Final gate before saving: waits until every shared image and file has isUpload set, then
     * rebuilds submitFiles and calls saveWuzi.
     */
    fun checkUploadState() {
        var state = true
        for (item: ImagePojo in imageList) {
            if (!item.isUpload) {
                state = false
                break
            }
        }
        if (state) {
            for (item: Attachment in fileList) {
                if (!item.isUpload) {
                    state = false
                    break
                }
            }
        }
        if (state) {
            //submit
            submitFiles.clear()
            // Files keep their own Attachment object, and only those with a non-empty fileurl are
            // sent.
            if (fileList.isNotEmpty()) {
                for (item: Attachment in fileList) {
                    if (!item.fileurl.isNullOrEmpty()) {
                        submitFiles.add(item)
                    }
                }
            }
            // Each image becomes a new Attachment with type 0 and its url; images without a url
            // are left out.
            if (imageList.isNotEmpty()) {
                for (item: ImagePojo in imageList) {
                    if (!item.url.isNullOrEmpty()) {
                        val attachment = Attachment()
                        attachment.type = 0
                        attachment.fileurl = item.url
                        submitFiles.add(attachment)
                    }
                }
            }
            saveWuzi()
        }
    }

    /**
     * Hides the soft keyboard only when the input method is active and a focused view has a window
     * token.
     */
    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive && this.currentFocus != null) {
            if (this.currentFocus!!.windowToken != null) {
                imm.hideSoftInputFromWindow(
                    this.currentFocus!!.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

    private fun init() {
        wid = intent.getIntExtra("wid", 0)
        todoId = intent.getIntExtra("todoId", 0)
        projectId = intent.getIntExtra("pid", 0)
        eventId = intent.getIntExtra("eventId", 0)
        user = DatabaseHelper.getInstance().findUser()
        compresser = CompressImage(this)
        // Runs around every compressImages call: onStart shows loading, and onCompleted hides it
        // and refreshes the view that matches the current imageType.
        compresser.setOnCompressCompletedListener(object : CompressImage.CompressCompletedListener {
            override fun onStart() {
                showLoading()
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onCompleted() {
                hideLoading()
                when (imageType) {
                    0 -> {
                        attachmentView?.updateImages(context, imageList)
                    }

                    1 -> {
                        xieHuoQian?.updateImages(context, xieHuoQianList)
                    }

                    2 -> {
                        xieHuoHou?.updateImages(context, xieHuoHouList)
                    }

                    3 -> {
                        cunFang?.updateImages(context, cunFangList)
                    }

                    4 -> {
                        yiQianShou?.updateImages(context, yiQianShouList)
                    }

                    5 -> {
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

        // Submit always goes through the validation in saveWuziIfNeed.
        binding.btnSubmit.setOnClickListener { saveWuziIfNeed() }
        binding.btnAddTask.setOnClickListener {
            Utils.openWuziSelector(
                this,
                projectId = projectId,
                materialId = data.materialid
            )
        }
        // Header row filled from AppTitles; it is added before any user row that updateDetail adds
        // to the same container.
        binding.headerContainer.addView(ApplyNormalEdit(this, "项目名称", AppTitles.getProjectTitle()))

        if (wid > 0) {
            loadDetail()
        } else {
            // New record: type 0, owned by the current user (0 when none is stored) so canEdit()
            // passes, and isneedunload starts at 1.
            data = Wuzi()
            data.type = 0
            data.respuserid = if (user == null) 0 else user!!.userid
            data.isneedunload = 1
            updateDetail()
        }
    }

    /**
     * Type 0 form: the editable branch wires each widget to write into data or userCount, and the
     * other branch builds the same widgets with no listeners, using displayed values.
     */
    private fun initType0() {
        if (canEdit()) {
            binding.contentContainer.addView(
                ApplyNormalEdit(
                    this,
                    "标题",
                    data.title,
                    "请输入标题",
                    maxLength = 0,
                    canEdit = true,
                    watcher = object : ApplyTextChangeListener {
                        override fun onChange(text: String) {
                            data.title = text
                        }
                    })
            )

            // The plan number field is read-only even for the editor, but its watcher still copies
            // any change into quotenum.
            binding.contentContainer.addView(ApplyNormalEdit(this,
                "引用需用计划单号",
                data.quotenum,
                "请填写单号",
                maxLength = 0,
                canEdit = false,
                watcher = object : ApplyTextChangeListener {
                    override fun onChange(text: String) {
                        data.quotenum = text
                    }
                })
            )

            binding.contentContainer.addView(
                WuziYesOrNoEdit(this,
                    "入场物资是否在需用计划范围内",
                    data.isinquoteplan,
                    data.reason,
                    "请描述入场缘由",
                    canEdit = true,
                    listener = object : WuziYesOrNoListener {
                        override fun onValueChange(value: Int, text: String?) {
                            data.isinquoteplan = value
                            data.reason = text
                        }
                    })
            )

            binding.contentContainer.addView(
                ApplyMultiLineEdit(
                    this,
                    "物资名称及数量",
                    data.materialname,
                    "请输入名称及数量",
                    canEdit = true,
                    watcher = object : ApplyTextChangeListener {
                        override fun onChange(text: String) {
                            data.materialname = text
                        }
                    })
            )

            binding.contentContainer.addView(
                ApplyDate3Edit(this,
                    "计划到场时间",
                    data.planarrivedate,
                    hasStart = true,
                    canEdit = true,
                    listener = object :
                        OnDateRangeChangeListener {
                        override fun onChange(
                            startDate: String,
                            endDate: String
                        ) {
                            // Only the end date is stored, although the widget is built with
                            // hasStart true.
                            data.planarrivedate = endDate
                        }
                    })
            )
            // A new record shows an empty people count instead of 0, so saveWuziIfNeed blocks
            // submit until the user enters one while unloading is required.
            val peopletext: String = if (wid > 0) {
                data.unloadpeoplecount.toString()
            } else {
                ""
            }
            userCount = peopletext
            binding.contentContainer.addView(
                WuziYesOrNoEdit2(this,
                    data.isneedunload,
                    peopletext,
                    data.unloadmachine,
                    canEdit = true,
                    listener = object : WuziUnloadEditListener {
                        override fun onValueChange(
                            value: Int,
                            ren: String,
                            machine: String?
                        ) {
                            data.isneedunload = value
                            // Kept as raw text and parsed only in saveWuzi.
                            userCount = ren
                            data.unloadmachine = machine
                        }
                    })
            )
        } else {
            binding.contentContainer.addView(ApplyNormalEdit(this, "标题", data.title, canEdit = true))
            binding.contentContainer.addView(
                ApplyNormalEdit(
                    this,
                    "引用需用计划单号",
                    Utils.displayValue(data.quotenum),
                    canEdit = false
                )
            )
            binding.contentContainer.addView(
                WuziYesOrNoEdit(this,
                    "入场物资是否在需用计划范围内",
                    data.isinquoteplan,
                    data.reason,
                    "请描述入场缘由",
                    canEdit = false,
                    listener = null
                )
            )
            binding.contentContainer.addView(ApplyMultiLineEdit(this, "物资名称及数量", data.materialname, canEdit = true))
            binding.contentContainer.addView(
                ApplyDate3Edit(
                    this,
                    "计划到场时间",
                    data.planarrivedate,
                    hasStart = true,
                    canEdit = false,
                    listener = null
                )
            )
            binding.contentContainer.addView(
                WuziYesOrNoEdit2(
                    this,
                    data.isneedunload,
                    data.unloadpeoplecount.toString(),
                    data.unloadmachine,
                    canEdit = false,
                    listener = null
                )
            )
        }
    }

    @SuppressLint("InflateParams")
    private fun initType1() {
        // Type 1 form: copies the record's tasks, adds two select widgets, shows the task section
        // and the responsible-user slots.
        if (!data.tasklist.isNullOrEmpty()) {
            taskList.addAll(data.tasklist!!)
        }
        binding.contentContainer.addView(
            WuziYesOrNoEdit3(this,
                "堆放位置是否已安排",
                data.xcap_issetduifang,
                canEdit(),
                object : WuziIntSelectListener {
                    override fun onValueChange(value: Int) {
                        data.xcap_issetduifang = value
                    }
                })
        )
        binding.contentContainer.addView(
            WuziYesOrNoEdit4(this,
                "配合卸车是否已安排",
                data.xcap_issetunload,
                canEdit(),
                object : WuziIntSelectListener {
                    override fun onValueChange(value: Int) {
                        data.xcap_issetunload = value
                    }
                })
        )
        // The editor always sees the task section; other users see it only when tasks exist, and
        // then without the add button.
        if (canEdit()) {
            binding.taskLayout.visibility = View.VISIBLE
            updateTaskView()
        } else {
            if (taskList.isNotEmpty()) {
                binding.taskLayout.visibility = View.VISIBLE
                binding.btnAddTask.visibility = View.GONE
                updateTaskView()
            }
        }

        binding.zerenrenConfigView.root.visibility = View.VISIBLE
        if (data.othermateriallist != null) {
            for (item: WuziZerenren in data.othermateriallist!!) {
                // Rows of type 2 to 6 fill the matching slot of zerenrenConfigView; other types
                // are ignored. The arrow is shown only when canEdit(item), and toSelectUser checks
                // canEdit(item) again on click.
                when (item.type) {
                    2 -> {
                        userId2 = item.respuserid
                        binding.zerenrenConfigView.user2Name.text = item.respnickname
                        binding.zerenrenConfigView.user2Arrow.visibility = if (canEdit(item)) View.VISIBLE else View.GONE
                        Utils.loadAvatar(this, binding.zerenrenConfigView.user2Avatar, item.respavatar)
                        binding.zerenrenConfigView.user2Layout.setOnClickListener {
                            toSelectUser(item)
                        }
                    }

                    3 -> {
                        userId3 = item.respuserid
                        binding.zerenrenConfigView.user3Name.text = item.respnickname
                        binding.zerenrenConfigView.user3Arrow.visibility = if (canEdit(item)) View.VISIBLE else View.GONE
                        Utils.loadAvatar(this, binding.zerenrenConfigView.user3Avatar, item.respavatar)
                        binding.zerenrenConfigView.user3Layout.setOnClickListener {
                            toSelectUser(item)
                        }
                    }

                    4 -> {
                        userId4 = item.respuserid
                        binding.zerenrenConfigView.user4Name.text = item.respnickname
                        binding.zerenrenConfigView.user4Arrow.visibility = if (canEdit(item)) View.VISIBLE else View.GONE
                        Utils.loadAvatar(this, binding.zerenrenConfigView.user4Avatar, item.respavatar)
                        binding.zerenrenConfigView.user4Layout.setOnClickListener {
                            toSelectUser(item)
                        }
                    }

                    5 -> {
                        userId5 = item.respuserid
                        binding.zerenrenConfigView.user5Name.text = item.respnickname
                        binding.zerenrenConfigView.user5Arrow.visibility = if (canEdit(item)) View.VISIBLE else View.GONE
                        Utils.loadAvatar(this, binding.zerenrenConfigView.user5Avatar, item.respavatar)
                        binding.zerenrenConfigView.user5Layout.setOnClickListener {
                            toSelectUser(item)
                        }
                    }

                    6 -> {
                        userId6 = item.respuserid
                        binding.zerenrenConfigView.user6Arrow.visibility = if (canEdit(item)) View.VISIBLE else View.GONE
                        // Slot 6 may be empty: an id of 0 shows the placeholder text and hides the
                        // avatar, while any positive id shows the name and avatar.
                        if (userId6 > 0) {
                            binding.zerenrenConfigView.user6Name.text = item.respnickname
                            binding.zerenrenConfigView.user6Avatar.visibility = View.VISIBLE
                            Utils.loadAvatar(this, binding.zerenrenConfigView.user6Avatar, item.respavatar)
                        } else {
                            binding.zerenrenConfigView.user6Name.text = "无"
                            binding.zerenrenConfigView.user6Avatar.visibility = View.GONE
                        }

                        binding.zerenrenConfigView.user6Layout.setOnClickListener {
                            toSelectUser(item)
                        }
                    }
                }
            }
        }
    }

    /**
     * Type 2 form: one yes/no question and five image sections, each created with its listener,
     * seeded from its stored URL string and then added to the content in a fixed order.
     */
    private fun initType2() {
        binding.contentContainer.addView(
            WuziYesOrNoEdit(this,
                "入场物资数量是否与供货单一致",
                data.slys_isenterequal,
                data.slys_notequaldesc,
                "请描述数量偏差",
                canEdit(),
                object : WuziYesOrNoListener {
                    override fun onValueChange(value: Int, text: String?) {
                        data.slys_isenterequal = value
                        data.slys_notequaldesc = text
                    }
                })
        )
        // onDelete removes the item at that index and refreshes the view. onAdd refuses at 9, or
        // sets imageType 1 and permissionType 0 before requesting permission, so the picker result
        // and the compression refresh go to xieHuoQianList.
        xieHuoQian = WuziImageEdit(this, "卸货前照片上传", "", canEdit(), object : WuziImageEditListener {
            override fun onDelete(position: Int) {
                xieHuoQianList.removeAt(position)
                xieHuoQian?.updateImages(context, xieHuoQianList)
            }

            override fun onAdd() {
                if (xieHuoQianList.size >= 9) {
                    showToast("最多添加9张图片")
                } else {
                    imageType = 1
                    permissionType = 0
                    hideKeyboard()
                    requestPermissionIfNeed()
                }
            }
        })
        // The stored value is a comma-separated URL list: u1,u2 gives two items with url set and
        // isCompress true. They have no localPath, so uploadType2Image counts them as uploaded and
        // zipImageUrl sends them again.
        if (!data.slys_images1.isNullOrEmpty()) {
            val array = data.slys_images1!!.split(",")
            for (url: String in array) {
                val item = ImagePojo()
                item.url = url
                item.isCompress = true
                xieHuoQianList.add(item)
            }
        }
        xieHuoQian?.updateImages(this, xieHuoQianList)

        // Same pattern as xieHuoQian with imageType 2 and slys_images2.
        xieHuoHou = WuziImageEdit(this, "卸货后照片上传", "", canEdit(), object : WuziImageEditListener {
            override fun onDelete(position: Int) {
                xieHuoHouList.removeAt(position)
                xieHuoHou?.updateImages(context, xieHuoHouList)
            }

            override fun onAdd() {
                if (xieHuoHouList.size >= 9) {
                    showToast("最多添加9张图片")
                } else {
                    imageType = 2
                    permissionType = 0
                    hideKeyboard()
                    requestPermissionIfNeed()
                }
            }
        })
        if (!data.slys_images2.isNullOrEmpty()) {
            val array = data.slys_images2!!.split(",")
            for (url: String in array) {
                val item = ImagePojo()
                item.url = url
                item.isCompress = true
                xieHuoHouList.add(item)
            }
        }
        xieHuoHou?.updateImages(this, xieHuoHouList)

        // Same pattern with imageType 3 and slys_images3.
        cunFang = WuziImageEdit(this, "货物存放照片上传", "", canEdit(), object : WuziImageEditListener {
            override fun onDelete(position: Int) {
                cunFangList.removeAt(position)
                cunFang?.updateImages(context, cunFangList)
            }

            override fun onAdd() {
                if (cunFangList.size >= 9) {
                    showToast("最多添加9张图片")
                } else {
                    imageType = 3
                    permissionType = 0
                    hideKeyboard()
                    requestPermissionIfNeed()
                }
            }
        })
        if (!data.slys_images3.isNullOrEmpty()) {
            val array = data.slys_images3!!.split(",")
            for (url: String in array) {
                val item = ImagePojo()
                item.url = url
                item.isCompress = true
                cunFangList.add(item)
            }
        }
        cunFang?.updateImages(this, cunFangList)

        // Same pattern with imageType 4 and slys_images4.
        yiQianShou = WuziImageEdit(this, "已签收供货单上传", "", canEdit(), object : WuziImageEditListener {
            override fun onDelete(position: Int) {
                yiQianShouList.removeAt(position)
                yiQianShou?.updateImages(context, yiQianShouList)
            }

            override fun onAdd() {
                if (yiQianShouList.size >= 9) {
                    showToast("最多添加9张图片")
                } else {
                    imageType = 4
                    permissionType = 0
                    hideKeyboard()
                    requestPermissionIfNeed()
                }
            }
        })
        if (!data.slys_images4.isNullOrEmpty()) {
            val array = data.slys_images4!!.split(",")
            for (url: String in array) {
                val item = ImagePojo()
                item.url = url
                item.isCompress = true
                yiQianShouList.add(item)
            }
        }
        yiQianShou?.updateImages(this, yiQianShouList)

        // Same pattern with imageType 5 and slys_images5; only this section passes a non-empty
        // hint text.
        guoChengChaYan =
            WuziImageEdit(this, "过程查验照片上传", "要求照片中有两个及以上验收人", canEdit(), object : WuziImageEditListener {
                override fun onDelete(position: Int) {
                    guoChengChaYanList.removeAt(position)
                    guoChengChaYan?.updateImages(context, guoChengChaYanList)
                }

                override fun onAdd() {
                    if (guoChengChaYanList.size >= 9) {
                        showToast("最多添加9张图片")
                    } else {
                        imageType = 5
                        permissionType = 0
                        hideKeyboard()
                        requestPermissionIfNeed()
                    }
                }
            })

        if (!data.slys_images5.isNullOrEmpty()) {
            val array = data.slys_images5!!.split(",")
            for (url: String in array) {
                val item = ImagePojo()
                item.url = url
                item.isCompress = true
                guoChengChaYanList.add(item)
            }
        }
        guoChengChaYan?.updateImages(this, guoChengChaYanList)

        // Added after all five lists are seeded, so each section shows its existing images from
        // the start.
        binding.contentContainer.addView(xieHuoQian)
        binding.contentContainer.addView(xieHuoHou)
        binding.contentContainer.addView(cunFang)
        binding.contentContainer.addView(yiQianShou)
        binding.contentContainer.addView(guoChengChaYan)
    }

    /**
     * Type 3 form: a single yes/no edit whose value and description go into zlys_isenterok and
     * zlys_isentererrordesc.
     */
    private fun initType3() {
        binding.contentContainer.addView(
            WuziYesOrNoEdit(this,
                "入场物资质量是否全部为合格",
                data.zlys_isenterok,
                data.zlys_isentererrordesc,
                "请描述质量不合格物资名称及数量",
                canEdit(),
                object : WuziYesOrNoListener {
                    override fun onValueChange(value: Int, text: String?) {
                        data.zlys_isenterok = value
                        data.zlys_isentererrordesc = text
                    }
                })
        )
    }

    /**
     * Type 4 form: a single yes/no edit stored in cyys_isok and cyys_iserrordesc.
     */
    private fun initType4() {
        binding.contentContainer.addView(
            WuziYesOrNoEdit(this,
                "抽样验收/送检是否合格",
                data.cyys_isok,
                data.cyys_iserrordesc,
                "请填写情况简述",
                canEdit(),
                object : WuziYesOrNoListener {
                    override fun onValueChange(value: Int, text: String?) {
                        data.cyys_isok = value
                        data.cyys_iserrordesc = text
                    }
                })
        )
    }

    /**
     * Type 5 form: a single yes/no edit stored in zlys_isok and zlys_iserrordesc.
     */
    private fun initType5() {
        binding.contentContainer.addView(
            WuziYesOrNoEdit(this,
                "资料是否完整并合格",
                data.zlys_isok,
                data.zlys_iserrordesc,
                "请描述资料缺陷",
                canEdit(),
                object : WuziYesOrNoListener {
                    override fun onValueChange(value: Int, text: String?) {
                        data.zlys_isok = value
                        data.zlys_iserrordesc = text
                    }
                })
        )
    }

    /**
     * Type 6 form: two image sections using imageType 6 and 7, seeded from the comma-separated
     * cmgl_images1 and cmgl_images2.
     */
    private fun initType6() {
        yiShenpiChumenTiao = WuziImageEdit(this, "已审批出门条管理照片", "", canEdit(), object : WuziImageEditListener {
            override fun onDelete(position: Int) {
                yiShenpiChumenTiaoList.removeAt(position)
                yiShenpiChumenTiao?.updateImages(context, yiShenpiChumenTiaoList)
            }

            override fun onAdd() {
                if (yiShenpiChumenTiaoList.size >= 9) {
                    showToast("最多添加9张图片")
                } else {
                    imageType = 6
                    permissionType = 0
                    hideKeyboard()
                    requestPermissionIfNeed()
                }
            }
        })
        if (!data.cmgl_images1.isNullOrEmpty()) {
            val array = data.cmgl_images1!!.split(",")
            for (url: String in array) {
                val item = ImagePojo()
                item.url = url
                item.isCompress = true
                yiShenpiChumenTiaoList.add(item)
            }
        }
        yiShenpiChumenTiao?.updateImages(this, yiShenpiChumenTiaoList)

        xieHuoWangbiChuchang =
            WuziImageEdit(this, "卸货完毕空车出场照片", "", canEdit(), object : WuziImageEditListener {
                override fun onDelete(position: Int) {
                    xieHuoWangbiChuchangList.removeAt(position)
                    xieHuoWangbiChuchang?.updateImages(context, xieHuoWangbiChuchangList)
                }

                override fun onAdd() {
                    if (xieHuoWangbiChuchangList.size >= 9) {
                        showToast("最多添加9张图片")
                    } else {
                        imageType = 7
                        permissionType = 0
                        hideKeyboard()
                        requestPermissionIfNeed()
                    }
                }
            })

        if (!data.cmgl_images2.isNullOrEmpty()) {
            val array = data.cmgl_images2!!.split(",")
            for (url: String in array) {
                val item = ImagePojo()
                item.url = url
                item.isCompress = true
                xieHuoWangbiChuchangList.add(item)
            }
        }
        xieHuoWangbiChuchang?.updateImages(this, xieHuoWangbiChuchangList)

        binding.contentContainer.addView(yiShenpiChumenTiao)
        binding.contentContainer.addView(xieHuoWangbiChuchang)
    }

    /**
     * Opens the gallery picker with multiple selection allowed; the launcher reads either clipData
     * or the single data uri.
     */
    private fun launchAlbumActivity() {
        val pickPhoto = Intent(Intent.ACTION_PICK)
        pickPhoto.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        pickPhoto.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        launcher.launch(pickPhoto)
    }

    /**
     * Opens a picker for any openable content type; the launcher reads a single uri for it.
     */
    private fun launchFileActivity() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        launcher.launch(intent)
    }

    /**
     * Loads the record by wid. On success the result replaces data and the screen is built; a null
     * result only hides loading, and a failure shows the message and closes the screen.
     */
    private fun loadDetail() {
        ApiManager.getInstance().getWuziDetail(wid, object : SingleDataCallback<Wuzi?> {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(data: Wuzi?) {
                hideLoading()
                if (data != null) {
                    this@EditWuziActivity.data = data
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

    /**
     * Once permission is granted, opens the picker that matches permissionType; cancelling does
     * nothing and leaves imageType and permissionType as set.
     */
    private fun requestPermissionIfNeed() {
        Utils.requestPermission(this, permissionManager, object : PermissionCallback {
            override fun onGranted() {
                if (permissionType == 0) {
                    //相册
                    launchAlbumActivity()
                } else {
                    launchFileActivity()
                }
            }

            override fun onCancel() {}
        })
    }

    /**
     * Builds the request map: projectid, materialid only when editing, remark, and materialfiles
     * from submitFiles, then the keys for data.type. Every null string field is sent as an empty
     * string.
     */
    private fun saveWuzi() {
        val map: MutableMap<String, Any> = HashMap()
        map["projectid"] = projectId
        if (wid > 0) {
            map["materialid"] = wid
        }
        map["remark"] = if (data.remark == null) "" else data.remark!!
        map["materialfiles"] = submitFiles
        when (data.type) {
            0 -> {
                map["title"] = if (data.title == null) "" else data.title!!
                map["quotenum"] = if (data.quotenum == null) "" else data.quotenum!!
                map["isinquoteplan"] = data.isinquoteplan
                // Each description key is sent only when its yes/no value is 0, matching the
                // checks in saveWuziIfNeed.
                if (data.isinquoteplan == 0) {
                    map["reason"] = if (data.reason == null) "" else data.reason!!
                }
                map["materialname"] = if (data.materialname == null) "" else data.materialname!!
                // Every dot becomes a dash and :00 is appended to the end; the non-null assertion
                // relies on saveWuziIfNeed having rejected an empty date for type 0.
                map["planarrivedate"] =
                    "${data.planarrivedate!!.replace(".", "-")}:00"
                map["isneedunload"] = data.isneedunload
                if (data.isneedunload == 1) {
                    // Sent only when unloading is needed; empty text gives 0, and otherwise
                    // Utils.parseIntOrDefault parses it.
                    map["unloadpeoplecount"] =
                        if (userCount.isNotEmpty()) Utils.parseIntOrDefault(userCount) else 0
                    map["unloadmachine"] = if (data.unloadmachine == null) "" else data.unloadmachine!!
                }
            }

            1 -> {
                map["respuserid2"] = userId2
                map["respuserid3"] = userId3
                map["respuserid4"] = userId4
                map["respuserid5"] = userId5
                map["respuserid6"] = userId6
                map["xcap_issetduifang"] = data.xcap_issetduifang
                map["xcap_issetunload"] = data.xcap_issetunload
                // Joins the task ids with commas and no trailing comma, so tasks 5 and 9 give 5,9;
                // taskids is omitted when the list is empty.
                if (taskList.isNotEmpty()) {
                    val maxIndex = taskList.size - 1
                    val builder = StringBuilder()
                    for (index: Int in taskList.indices) {
                        builder.append(taskList[index].taskid)
                        if (index != maxIndex) {
                            builder.append(",")
                        }
                    }
                    map["taskids"] = builder.toString()
                }
            }

            2 -> {
                map["slys_isenterequal"] = data.slys_isenterequal
                if (data.slys_isenterequal == 0) {
                    map["slys_notequaldesc"] = if (data.slys_notequaldesc == null) "" else data.slys_notequaldesc!!
                }
                // Each list becomes a comma-joined string of its non-empty URLs, which after the
                // upload chain include the newly uploaded images.
                map["slys_images1"] = zipImageUrl(xieHuoQianList)
                map["slys_images2"] = zipImageUrl(xieHuoHouList)
                map["slys_images3"] = zipImageUrl(cunFangList)
                map["slys_images4"] = zipImageUrl(yiQianShouList)
                map["slys_images5"] = zipImageUrl(guoChengChaYanList)
            }

            3 -> {
                map["zlys_isenterok"] = data.zlys_isenterok
                if (data.zlys_isenterok == 0) {
                    map["zlys_isentererrordesc"] =
                        if (data.zlys_isentererrordesc == null) "" else data.zlys_isentererrordesc!!
                }
            }

            4 -> {
                map["cyys_isok"] = data.cyys_isok
                if (data.cyys_isok == 0) {
                    map["cyys_iserrordesc"] = if (data.cyys_iserrordesc == null) "" else data.cyys_iserrordesc!!
                }
            }

            5 -> {
                map["zlys_isok"] = data.zlys_isok
                if (data.zlys_isok == 0) {
                    map["zlys_iserrordesc"] = if (data.zlys_iserrordesc == null) "" else data.zlys_iserrordesc!!
                }
            }

            6 -> {
                map["cmgl_images1"] = zipImageUrl(yiShenpiChumenTiaoList)
                map["cmgl_images2"] = zipImageUrl(xieHuoWangbiChuchangList)
            }
        }
        // Existing records are updated and new ones added; both post SystemEvent 35 on success,
        // then the matching id event when the id is positive, and close the screen. A failure only
        // shows the message, so the user can submit again.
        if (wid > 0) {
            ApiManager.getInstance().updateWuzi(map, object : SingleDataCallback<String> {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(data: String?) {
                    hideLoading()
                    showToast("提交成功")
                    EventBus.getDefault().post(SystemEvent(35))
                    if (todoId > 0) {
                        EventBus.getDefault()
                            .post(SystemEvent(33, todoId))
                    }
                    finish()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            })
        } else {
            ApiManager.getInstance().addWuzi(map, object : SingleDataCallback<String> {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(data: String?) {
                    hideLoading()
                    showToast("提交成功")
                    EventBus.getDefault().post(SystemEvent(35))
                    if (eventId > 0) {
                        EventBus.getDefault()
                            .post(SystemEvent(42, eventId))
                    }
                    finish()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            })
        }
    }

    /**
     * Checks the required fields for data.type and stops at the first failure with a toast; type 1
     * has no checks. It then hides the keyboard, shows loading and starts the upload chain that
     * ends in saveWuzi.
     */
    private fun saveWuziIfNeed() {
        when (data.type) {
            0 -> {
                if (data.title.isNullOrEmpty()) {
                    showToast("请输入标题")
                    return
                }
                if (data.isinquoteplan == 0) {
                    if (data.reason.isNullOrEmpty()) {
                        showToast("请描述入场缘由")
                        return
                    }
                }
                if (data.materialname.isNullOrEmpty()) {
                    showToast("请输入物资名称及数量")
                    return
                }
                if (data.planarrivedate.isNullOrEmpty()) {
                    showToast("请选择计划到场时间")
                    return
                }
                // With unloading required, both the people count text and the machine text must be
                // non-empty.
                if (data.isneedunload == 1) {
                    if (userCount.isEmpty()) {
                        showToast("请填写配合卸车的人数和机械")
                        return
                    }
                    if (data.unloadmachine.isNullOrEmpty()) {
                        showToast("请填写配合卸车的人数和机械")
                        return
                    }
                }
            }

            2 -> {
                if (data.slys_isenterequal == 0) {
                    if (data.slys_notequaldesc.isNullOrEmpty()) {
                        showToast("请描述数量偏差")
                        return
                    }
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
            }

            3 -> {
                if (data.zlys_isenterok == 0) {
                    if (data.zlys_isentererrordesc.isNullOrEmpty()) {
                        showToast("请描述质量不合格物资名称及数量")
                        return
                    }
                }
            }

            4 -> {
                if (data.cyys_isok == 0) {
                    if (data.cyys_iserrordesc.isNullOrEmpty()) {
                        showToast("请填写情况简述")
                        return
                    }
                }
            }

            5 -> {
                if (data.zlys_isok == 0) {
                    if (data.zlys_iserrordesc.isNullOrEmpty()) {
                        showToast("请描述资料缺陷")
                        return
                    }
                }
            }

            6 -> {
                if (yiShenpiChumenTiaoList.isEmpty()) {
                    showToast("请上传已审批出门条管理照片")
                    return
                }
                if (xieHuoWangbiChuchangList.isEmpty()) {
                    showToast("请上传卸货完毕空车出场照片")
                    return
                }
            }
        }
        hideKeyboard()
        showLoading()
        when (data.type) {
            // These types have no stage images, so they go straight to the shared attachments.
            0, 1, 3, 4, 5 -> {
                updateAttachmentIfNeed()
            }

            2 -> {
                (xieHuoQianList + xieHuoHouList + cunFangList + yiQianShouList + guoChengChaYanList).forEach { it.isUpload = false }
                for (item: ImagePojo in xieHuoQianList) {
                    uploadType2Image(item)
                }
                for (item: ImagePojo in xieHuoHouList) {
                    uploadType2Image(item)
                }
                for (item: ImagePojo in cunFangList) {
                    uploadType2Image(item)
                }
                for (item: ImagePojo in yiQianShouList) {
                    uploadType2Image(item)
                }
                for (item: ImagePojo in guoChengChaYanList) {
                    uploadType2Image(item)
                }
            }

            6 -> {
                (yiShenpiChumenTiaoList + xieHuoWangbiChuchangList).forEach { it.isUpload = false }
                for (item: ImagePojo in yiShenpiChumenTiaoList) {
                    uploadType6Image(item)
                }
                for (item: ImagePojo in xieHuoWangbiChuchangList) {
                    uploadType6Image(item)
                }
            }
        }
    }

    /**
     * Remembers the slot in userType so the next event 30 updates that slot. Slot 6 opens the
     * dialog with canEdit = true and the others without it; a locked row opens nothing.
     */
    private fun toSelectUser(ren: WuziZerenren) {
        if (canEdit(ren)) {
            userType = ren.type
            if (userType == 6) {
                Utils.showSelectDialog(this,
                    title = "选择责任人",
                    hint = "责任人",
                    canAdd = false,
                    canEdit = true)
            } else {
                Utils.showSelectDialog(this,
                    title = "选择责任人",
                    hint = "责任人",
                    canAdd = false)
            }
        }
    }

    /**
     * With no shared images or files, clears submitFiles and saves at once. Otherwise it resets
     * every flag and uploads each item, and each completion calls checkUploadState.
     */
    private fun updateAttachmentIfNeed() {
        if (imageList.isEmpty() && fileList.isEmpty()) {
            submitFiles.clear()
            saveWuzi()
            return
        }
        //upload
        imageList.forEach { it.isUpload = false }
        fileList.forEach { it.isUpload = false }
        for (item: ImagePojo in imageList) {
            uploadImage(item)
        }
        for (item: Attachment in fileList) {
            uploadFile(item)
        }
    }

    private fun updateDetail() {
        // For type 0 the user row comes from the loaded record when editing, or from the stored
        // local user for a new record; other types show the record's own user.
        if (data.type == 0) {
            if (wid > 0) {
                binding.titleBar.setTitle("物资验收")
                binding.headerContainer.addView(
                    ApplyUserEdit(
                        this,
                        "创建人",
                        data.respavatar,
                        data.respnickname
                    )
                )
            } else {
                binding.titleBar.setTitle("创建物资验收")
                binding.headerContainer.addView(ApplyUserEdit(this, "创建人", user?.avatar, user?.nickname))
            }
        } else {
            binding.headerContainer.addView(
                ApplyUserEdit(
                    context,
                    "负责人",
                    data.respavatar,
                    data.respnickname
                )
            )
        }
        // Sets the title bar and builds the form for data.type; type 0 sets its title above, and a
        // type outside 0 to 6 gets no form.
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
        // The remark is editable only for the editor, whose changes go into data.remark; others
        // see the displayed value.
        if (canEdit()) {
            binding.bottomContainer.addView(
                ApplyMultiLineEdit(
                    context,
                    "备注",
                    data.remark,
                    "请输入备注",
                    watcher = object : ApplyTextChangeListener {
                        override fun onChange(text: String) {
                            data.remark = text
                        }
                    })
            )
        } else {
            binding.bottomContainer.addView(ApplyMultiLineEdit(context, "备注", Utils.displayValue(data.remark), canEdit = false))
        }
        if (canEdit()) {
            // Attachment actions: adding an image is refused at 9, or sets imageType 0 so results
            // go to imageList; adding a file sets permissionType 1; removals drop the item at that
            // index and refresh the view.
            val listener = object : ApplyAttachmentListener {
                override fun onAddImage() {
                    if (imageList.size >= 9) {
                        showToast("最多添加9张图片")
                        return
                    }
                    imageType = 0
                    permissionType = 0
                    hideKeyboard()
                    requestPermissionIfNeed()
                }

                override fun onRemoveImage(position: Int) {
                    imageList.removeAt(position)
                    attachmentView?.updateImages(context, imageList)
                }

                override fun onAddFile() {
                    permissionType = 1
                    hideKeyboard()
                    requestPermissionIfNeed()
                }

                override fun onRemoveFile(position: Int) {
                    fileList.removeAt(position)
                    attachmentView?.updateFiles(context, fileList)
                }
            }
            attachmentView = ApplyAttachmentEdit(context, listener)
            // Splits the stored attachments: type 0 entries become image items with url and
            // isCompress set, and every other entry goes into fileList as returned.
            if (!data.materialfilelist.isNullOrEmpty()) {
                //update
                for (item: Attachment in data.materialfilelist!!) {
                    if (item.type == 0) {
                        val temp = ImagePojo()
                        temp.url = item.fileurl
                        temp.isCompress = true
                        imageList.add(temp)
                    } else {
                        fileList.add(item)
                    }
                }
                if (fileList.isNotEmpty()) {
                    attachmentView?.updateFiles(this, fileList)
                }
                if (imageList.isNotEmpty()) {
                    attachmentView?.updateImages(this, imageList)
                }
            }
            binding.bottomContainer.addView(attachmentView)
        } else {
            if (!data.materialfilelist.isNullOrEmpty()) {
                binding.bottomContainer.addView(ApplyAttachmentShow(this, data.materialfilelist!!))
            }
        }
        // The submit button is shown only to the editor; otherwise it keeps the visibility set in
        // the layout.
        if (canEdit()) {
            binding.btnSubmit.visibility = View.VISIBLE
        }
    }

    /**
     * Rebuilds every task row from taskList on each call and hides the container when the list is
     * empty.
     */
    @SuppressLint("InflateParams")
    private fun updateTaskView() {
        binding.taskContainer.removeAllViews()
        if (taskList.isNotEmpty()) {
            binding.taskContainer.visibility = View.VISIBLE
            for (item: Task? in taskList) {
                val view: View =
                    LayoutInflater.from(context).inflate(R.layout.item_qianzheng_task, null)
                Utils.bindTaskView(view, item, user)
                binding.taskContainer.addView(view)
            }
        } else {
            binding.taskContainer.visibility = View.GONE
        }
    }

    /**
     * An empty localPath means there is nothing to send, so the item is marked uploaded and the
     * gate runs at once; otherwise UploadFileCallback gets the attachment and this activity.
     */
    private fun uploadFile(file: Attachment) {
        val path = file.localPath
        if (TextUtils.isEmpty(path)) {
            file.isUpload = true
            checkUploadState()
        } else {
            ApiManager.getInstance().uploadFile(path, UploadFileCallback(file, this))
        }
    }

    /**
     * Same rule for shared images, reporting to checkUploadState.
     */
    private fun uploadImage(image: ImagePojo) {
        val path = image.localPath
        if (TextUtils.isEmpty(path)) {
            image.isUpload = true
            checkUploadState()
        } else {
            ApiManager.getInstance().uploadImage(path, UploadImageCallback(image, this))
        }
    }

    /**
     * Same rule for type-2 images, reporting to checkType2UploadState.
     */
    private fun uploadType2Image(image: ImagePojo) {
        val path = image.localPath
        if (TextUtils.isEmpty(path)) {
            image.isUpload = true
            checkType2UploadState()
        } else {
            ApiManager.getInstance().uploadImage(path, UploadType2ImageCallback(image, this))
        }
    }

    /**
     * Same rule for type-6 images, reporting to checkType6UploadState.
     */
    private fun uploadType6Image(image: ImagePojo) {
        val path = image.localPath
        if (TextUtils.isEmpty(path)) {
            image.isUpload = true
            checkType6UploadState()
        } else {
            ApiManager.getInstance().uploadImage(path, UploadType6ImageCallback(image, this))
        }
    }

    /**
     * Keeps only items with a non-empty url and joins them with commas: urls a, null and c give
     * a,c, and an empty list gives an empty string.
     */
    private fun zipImageUrl(list: List<ImagePojo>): String {
        val builder = StringBuilder()
        val temp = ArrayList<ImagePojo>()
        for (item: ImagePojo in list) {
            if (!item.url.isNullOrEmpty()) {
                temp.add(item)
            }
        }
        val maxIndex = temp.size - 1
        for (index: Int in temp.indices) {
            builder.append(temp[index].url)
            if (index != maxIndex) {
                builder.append(",")
            }
        }
        return builder.toString()
    }

    /**
     * The binding must exist before init because init adds views and click listeners; context is
     * set first because the listeners created in init pass it on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditWuziBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        context = this
        init()
    }

    /**
     * Unregisters the subscription made in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightMode(this)
    }

    /**
     * Type 1 carries a task id and removes the first task with that id; 30 carries a SelectUser
     * for the slot in userType; 36 appends a task; 13 replaces the task with the same id.
     */
    @Subscribe
    fun onEvent(event: SystemEvent) {
        when (event.type) {
            1 -> {
                val taskId = event.data as Int
                for (temp: Task in taskList) {
                    if (temp.taskid == taskId) {
                        taskList.remove(temp)
                        break
                    }
                }
                updateTaskView()
            }

            30 -> {
                val result = event.data as SelectUser
                // A null userId gives 0; the string is otherwise converted with toInt.
                val userId = result.userId?.toInt() ?: 0
                when (userType) {
                    2 -> {
                        userId2 = userId
                        binding.zerenrenConfigView.user2Name.text = result.name
                        Utils.loadAvatar(this, binding.zerenrenConfigView.user2Avatar, result.avatar)
                    }
                    3 -> {
                        userId3 = userId
                        binding.zerenrenConfigView.user3Name.text = result.name
                        Utils.loadAvatar(this, binding.zerenrenConfigView.user3Avatar, result.avatar)
                    }
                    4 -> {
                        userId4 = userId
                        binding.zerenrenConfigView.user4Name.text = result.name
                        Utils.loadAvatar(this, binding.zerenrenConfigView.user4Avatar, result.avatar)
                    }
                    5 -> {
                        userId5 = userId
                        binding.zerenrenConfigView.user5Name.text = result.name
                        Utils.loadAvatar(this, binding.zerenrenConfigView.user5Avatar, result.avatar)
                    }
                    6 -> {
                        userId6 = userId
                        binding.zerenrenConfigView.user6Name.text = result.name
                        // Picking an id of 0 hides slot 6's avatar while still showing the
                        // returned name.
                        if (userId6 > 0) {
                            binding.zerenrenConfigView.user6Avatar.visibility = View.VISIBLE
                            Utils.loadAvatar(this, binding.zerenrenConfigView.user6Avatar, result.avatar)
                        } else {
                            binding.zerenrenConfigView.user6Avatar.visibility = View.GONE
                        }
                    }
                }
            }

            36 -> {
                val task = event.data as Task?
                if (task != null) {
                    taskList.add(task)
                    updateTaskView()
                }
            }

            13 -> {
                val task = event.data as Task?
                if (task != null) {
                    // Replaces the task at the same index so list order is kept; a task whose id
                    // is not in the list is ignored.
                    var index = 0
                    for (temp: Task in taskList) {
                        if (temp.taskid == task.taskid) {
                            taskList[index] = task
                            break
                        }
                        index++
                    }
                    updateTaskView()
                }
            }
        }
    }
}
