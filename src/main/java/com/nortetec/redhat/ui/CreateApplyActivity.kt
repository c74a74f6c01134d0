/*
 * Builds, checks and saves one application form, picking its rows, required fields and request
 * fields from the numeric type. init reads the intent extras, then either loads an existing
 * application or starts an empty Apply and loads the custom field definitions. Both paths end in
 * updateDetail, which adds rows to binding.contentView; each row's callback writes edits straight
 * back into the shared data object. Save and submit both run saveApplyIfNeed, which checks the
 * fields, then uploads pending images and files, and only then calls saveApply. checkUploadState
 * is the gate between the two: saveApply runs only once every image and file has isUpload set.
 * saveApply turns data into a request map and sends it as an update or as a new application.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import app.binding.CreateApplyBinding
import com.nortetec.redhat.base.permission.PermissionCallback
import com.nortetec.redhat.apply.ApplyAttachmentEdit
import com.nortetec.redhat.apply.ApplyMultiItemEdit
import com.nortetec.redhat.apply.ApplyNormalEdit
import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.base.widget.DeleteConfirmDialog
import com.nortetec.redhat.data.Apply
import com.nortetec.redhat.data.Attachment
import com.nortetec.redhat.data.CustomApply
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.CompressImage
import com.nortetec.redhat.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import androidx.activity.result.contract.ActivityResultContracts
import app.common.FilePathUtils
import com.nortetec.redhat.util.NumberUtils
import com.nortetec.redhat.base.eventbus.SystemEvent
import org.greenrobot.eventbus.EventBus
import android.view.ViewGroup
import com.nortetec.redhat.util.TimeUtils
import com.nortetec.redhat.apply.OnSelectActionListener
import com.nortetec.redhat.apply.ApplyCopyEdit
import com.nortetec.redhat.apply.ApplyCustomEdit
import com.nortetec.redhat.apply.ApplyDate3Edit
import com.nortetec.redhat.apply.ApplyDateEdit
import com.nortetec.redhat.apply.ApplyMultiLineEdit
import com.nortetec.redhat.apply.ApplySelectOrEdit
import com.nortetec.redhat.apply.ApplyUserEdit
import app.common.AppUtils
import com.nortetec.redhat.apply.OnTextSelectedListener
import com.nortetec.redhat.apply.OnCloudFileSelectedListener
import app.common.formatMoney
import app.common.toInputString
import com.nortetec.redhat.apply.OnTextPairSelectedListener
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.InputType
import android.text.TextUtils
import com.nortetec.redhat.apply.ApplyDate2Edit

/**
 * Holds all form state in fields, because the rows, the activity result launcher and the network
 * callbacks read and write the same data, customs, imageList and fileList without passing them
 * around.
 */
class CreateApplyActivity : BaseActivity() {

    /**
     * Set to this activity in onCreate; the anonymous listener objects use it where `this` would
     * mean the listener, as in the attachment removal callbacks.
     */
    private lateinit var context: CreateApplyActivity
    /**
     * Inflated in onCreate before init runs, because init attaches the button listeners and every
     * update method adds its rows to binding.contentView.
     */
    private lateinit var binding: CreateApplyBinding

    /**
     * Chooses which update method builds the rows, which checks saveApplyIfNeed runs and which
     * keys saveApply sends. It starts from the "type" extra, but loadDetail replaces it with the
     * server's type when an existing application is edited.
     */
    private var type = 0
    /**
     * Id of an existing application, or 0 for a new one. A positive value shows the delete button,
     * loads the detail, adds "workflowid" to the request and sends it through updateApply instead
     * of addApply.
     */
    private var aid = 0
    /**
     * Sent as "workflowconfigid" and used with projectId to fetch the custom fields; loadDetail
     * overwrites it with the stored workflowconfigid.
     */
    private var cid = 0
    /**
     * Read from the "pid" extra and sent as "projectid"; the contract pickers for several types
     * also receive it.
     */
    private var projectId = 0

    private var saveType = 0
    /**
     * Comma separated user ids of the people who may view the application. loadDetail builds it
     * from canviewlist and the ApplyCopyEdit row replaces it; saveApply splits it on "," and
     * parses each piece, so "12,34" is sent as the list [12, 34].
     */
    private var userIds = ""
    private var userNames = ""

    /**
     * Must be assigned before updateDetail runs, since every row reads its starting value from it
     * and writes edits back into it. init sets a fresh Apply for new forms and loadDetail sets the
     * server copy.
     */
    lateinit var data: Apply
    var apply: Apply? = null
    private var todoId = 0
    /**
     * 0 when the user asked for images, anything else for a file. The attachment row sets it
     * before asking for permission, and both the launcher result and onActivityResult read it
     * later. It therefore has to keep its value until the picker returns.
     */
    private var permissionType = 0
    /**
     * Custom field definitions whose defaultvalue holds the user's answer. They come from
     * getCustomApply for a new form or from the stored jsonresult when editing. Every entry must
     * be non-empty before saving, and the whole list is sent back as JSON under "jsonresult".
     */
    private var customs = mutableListOf<CustomApply>()
    /**
     * Title from the intent; when null or empty, updateDetail shows data.workflowconfigname
     * instead.
     */
    private var title: String? = ""


    /**
     * Built in init over imageList; compressAll is called after new pictures are added to that
     * list, and its listener shows loading until it finishes, then redraws the images.
     */
    private lateinit var compresser: CompressImage
    /** 上传附件 */
    private var fileList = mutableListOf<Attachment>()
    /**
     * Picked and already stored pictures, capped at 9 by the launcher and by the add-image action.
     * Stored pictures enter with a url and isCompress set; picked ones enter with a uri.
     */
    private var imageList = mutableListOf<ImagePojo>()
    /**
     * Rebuilt on every completed upload round from the items that have a server url, or cleared
     * when there is nothing to upload, then sent as "workflowfiles" when non-empty.
     */
    private var submitFiles = mutableListOf<Attachment>()

    /**
     * Only updateType18 creates it; the type 18 checks read its names, and saveApply dereferences
     * it with !!, which holds because the rows for that type were built first.
     */
    private var multiItemEdit: ApplyMultiItemEdit? = null
    /**
     * lastMoney through money are the amount rows of type 11, kept so that contract selection and
     * autoCalcMoney can rewrite their text after the rows exist. Only updateType11 assigns them,
     * and the ?. calls do nothing for other types. lastMoney is not private, and LoadApplyCallback
     * receives this activity.
     */
    var lastMoney: ApplyNormalEdit? = null
    private var payMoney: ApplyNormalEdit? = null
    private var currentMoney: ApplyNormalEdit? = null
    private var currentPercent: ApplyNormalEdit? = null
    private var money: ApplyNormalEdit? = null
    /**
     * Created in updateDetail; updateFiles and updateImages go through it, so they may only run
     * after the form has been built.
     */
    private lateinit var attachmentView: ApplyAttachmentEdit

    /**
     * Logged-in user read from the local database in init; the fixed rows read its avatar,
     * nickname and phone number null-safely.
     */
    private var user: User? = null

    /**
     * registerForActivityResult has to be called before the activity reaches STARTED, so the
     * launcher is registered while the field is initialised. The Range suppression covers
     * getColumnIndex, which lint flags because it may return -1.
     */
    @SuppressLint("Range")
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {res->
            if (res.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            // This local `data` is the result Intent and hides the Apply field inside the lambda;
            // every `data.` below refers to the Intent.
            val data = res.data ?: return@registerForActivityResult
            // Both pickers share one launcher, so permissionType, set before the picker opened,
            // decides how to read the result.
            if (permissionType == 0) {
                //处理图片选择结果
                val clipData = data.clipData
                // clipData is filled when the user picks several pictures, which
                // EXTRA_ALLOW_MULTIPLE in launchAlbumActivity allows; a single pick comes back in
                // data.data.
                if (clipData != null) {
                    var count = clipData.itemCount
                    if (count <= 0) {
                        return@registerForActivityResult
                    } else {
                        // Only fills up to 9 in total: with 7 images already present and 4 picked,
                        // count becomes 9 - 7 = 2 and only the first two picked items are added.
                        if (imageList.size + count > 9) {
                            count = 9 - imageList.size
                        }
                        // Reached with 0 or less when the list was already full, so nothing is
                        // added and no compression starts.
                        if (count <= 0) {
                            return@registerForActivityResult
                        }
                        for (i in 0 until count) {
                            // A picked image holds only its uri at this point; compression runs
                            // over the list afterwards.
                            imageList.add(ImagePojo().apply { uri =  clipData.getItemAt(i).uri; isShowDelete = true })
                        }
                        // Compression runs once per batch, after all new items are in imageList,
                        // rather than once per picture.
                        compresser.compressAll()
                    }
                } else {
                    //只选择了一张图片
                    if (data.data != null) {
                        //添加
                        imageList.add(ImagePojo().apply {uri = data.data; isShowDelete = true})
                        // Same path for a single picture: add it, then compress the list.
                        compresser.compressAll()
                    }
                }
            } else {
                // The file branch accepts only one file per pick, through data.data.
                val uri = data.data ?: return@registerForActivityResult
                // Built up step by step; the catch below keeps whatever fields were already set.
                val attachment = Attachment()
                try {
                    // Type 1 marks a non-image attachment. checkUploadState creates images with
                    // type 0, and updateDetail splits stored attachments on type 0.
                    attachment.type = 1
                    // Display name and size come from the provider's OpenableColumns row, read
                    // only when the cursor has a first row.
                    val cursor = contentResolver.query(uri, null, null, null, null)
                    if (cursor != null && cursor.moveToFirst()) {
                        val name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        val size = cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE))
                        attachment.filesize = size
                        attachment.filename = name
                    }
                    // Closed after reading; when the query returned null, the safe call skips it.
                    cursor?.close()
                    // The resolved local path is what uploadFile sends. When it is empty,
                    // uploadFile marks the file as uploaded without sending anything.
                    attachment.localPath = FilePathUtils.getPath(context, uri)
                    val localPath = attachment.localPath
                    if (localPath != null) {
                        // Takes the text after the last dot, so "report.pdf" gives "pdf". With no
                        // dot, lastIndexOf returns -1 and the whole path is taken.
                        val ext = localPath.substring(localPath.lastIndexOf(".") + 1)
                        attachment.fileext = ext
                    }
                } catch (ignored: Exception) {
                }
                // Runs even when the try block threw, so the attachment is listed with whatever
                // name, size and path were set before the failure.
                fileList.add(attachment)
                // Redraws the file list of the attachment row right after the pick.
                updateFiles()
            }
        }


    /**
     * Called whenever the type 11 "this payment" field changes. The running total is the previous
     * total plus this payment: oldallmoney 3000 and applymoney 2000 give currentallmoney 5000, and
     * that value is written into its row.
     */
    fun autoCalcMoney() {
        data.currentallmoney = data.oldallmoney + data.applymoney
        currentMoney?.setContent(data.currentallmoney.toString())
        // The rate is only computed for a positive contract amount, so there is never a division
        // by zero. Otherwise payrate keeps its previous value.
        if (data.contractmoney > 0.0) {
            //付款比例（百分比）
            data.payrate = NumberUtils.formatDouble(data.currentallmoney / data.contractmoney * 100)
            currentPercent?.setContent(data.payrate)
        }
    }

    /**
     * Called once per finished or skipped upload and does nothing until every image and file has
     * isUpload set. With two images and one file, only the call after the third item goes on to
     * build the attachment list and save.
     */
    fun checkUploadState() {
        var isAllFinished = true
        for (image in imageList) {
            if (!image.isUpload) {
                isAllFinished = false
                break
            }
        }

        for (attachment in fileList) {
            if (!attachment.isUpload) {
                isAllFinished = false
                break
            }
        }
        if (isAllFinished) {
            // Cleared first so that a second completed round does not add the same attachments
            // again.
            submitFiles.clear()
            if (!fileList.isNullOrEmpty()) {
                // Only files that have a server url are sent; a file that never got a url is left
                // out.
                for (attachment in fileList) {
                    if (!attachment.fileurl.isNullOrEmpty()) {
                        submitFiles.add(attachment)
                    }
                }
            }
            if (!imageList.isNullOrEmpty()) {
                // Images are sent as attachments of type 0 that carry just the url, which matches
                // how updateDetail reads type 0 entries back into imageList.
                for (image in imageList) {
                    if (!image.url.isNullOrEmpty()) {
                        val attachment = Attachment()
                        attachment.type = 0
                        attachment.fileurl = image.url
                        submitFiles.add(attachment)
                    }
                }
            }
            // Runs once per completed round; saveApply then reports its own loading, success and
            // failure.
            saveApply()
        }
    }

    /**
     * Asks for confirmation before calling deleteApply with data.projectid, which comes from the
     * loaded detail, and aid. DeleteApplyCallback receives this activity and handles the result.
     */
    private fun deleteApplyIfNeed() {
        val builder: DeleteConfirmDialog.Builder = DeleteConfirmDialog.Builder(this)
        builder.setMessage("确定要删除该申请单吗？")
        builder.setConfirmListener { dialog, _ ->
            dialog.dismiss()
            ApiManager.getInstance().deleteApply(data.projectid, aid, DeleteApplyCallback(this))
        }
        builder.create().show()
    }

    /**
     * Called before opening a picker and before saving, so the soft keyboard does not stay over
     * the picker or the loading indicator.
     */
    private fun hideKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val currentFocus = currentFocus
        // Only hides when a view has focus and that view is attached to a window; without a window
        // token there is nothing to hide from.
        if (inputMethodManager.isActive && currentFocus != null) {
            if (currentFocus.windowToken != null) {
                inputMethodManager.hideSoftInputFromWindow(
                    currentFocus.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

    /**
     * Each int extra defaults to 0 when missing, which makes aid 0 mean a new application. The
     * compressor and the button listeners are set up before any network call, so they are in place
     * by the time updateDetail draws the form.
     */
    private fun init() {
        title = intent.getStringExtra("title")
        aid = intent.getIntExtra("aid", 0)
        cid = intent.getIntExtra("cid", 0)
        type = intent.getIntExtra("type", 0)
        todoId = intent.getIntExtra("todoId", 0)
        projectId = intent.getIntExtra("pid", 0)

        // Read once; the fixed header rows use it when updateDetail runs.
        user = DatabaseHelper.getInstance().getUser()

        // Created over the same imageList the launcher adds to; the listener shows loading when
        // compression starts and redraws the images when it completes.
        compresser = CompressImage(this, imageList)
        compresser.setOnCompressCompletedListener(object : CompressImage.StartListener {
            override fun onStart() {
                showLoading()
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onCompleted() {
                hideLoading()
                updateImages()
            }
        })
        // Submit and save differ only in saveType; both go through the same checks and uploads.
        binding.submit.setOnClickListener {
            saveType = 1
            saveApplyIfNeed()
        }

        binding.save.setOnClickListener {
            saveType = 0
            saveApplyIfNeed()
        }

        //删除申请按钮单击事件
        binding.delete.setOnClickListener {
            deleteApplyIfNeed()
        }

        //是否编辑己有申请
        if (aid > 0) {
            // Editing an existing application: the detail request fills data, type, cid and
            // customs before the form is built.
            binding.delete.visibility = View.VISIBLE
            loadDetail()
        } else {
            // A new form starts from an empty Apply, so every row begins with the model's default
            // values, and only the custom fields still have to be fetched.
            data = Apply()
            loadCustomApply()
        }
    }

    /**
     * Opens the gallery for images with multiple selection allowed; the result reaches the
     * launcher's image branch because permissionType is 0 on this path.
     */
    private fun launchAlbumActivity() {
        val innerIntent = Intent(Intent.ACTION_PICK)
        innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        innerIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        launcher.launch(innerIntent)
    }

    /**
     * Any MIME type is accepted. CATEGORY_OPENABLE limits the result to URIs that can be opened as
     * a stream, which the contentResolver query in the launcher depends on.
     */
    private fun launchFileActivity() {
        val innerIntent = Intent(Intent.ACTION_GET_CONTENT)
        innerIntent.type = "*/*"
        innerIntent.addCategory(Intent.CATEGORY_OPENABLE)
        launcher.launch(innerIntent)
    }

    /**
     * Fetches the custom field definitions for projectId and cid. A failure shows the message and
     * closes the screen. An empty or null list still builds the form, just without custom rows.
     */
    private fun loadCustomApply() {
        ApiManager.getInstance()
            .getCustomApply(projectId, cid, object : ListDataCallback<CustomApply>() {
                override fun onStart() {
                    showLoading()
                }
                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                    finish()
                }
                override fun onSuccess(t: MutableList<CustomApply>?) {
                    hideLoading()
                    if (!t.isNullOrEmpty()) {
                        customs.addAll(t)
                    }
                    updateDetail()
                }
            })
    }

    /**
     * Loads the stored application. A null result or a failure closes the screen. On success, type
     * and cid are taken from the server, so the form is drawn for the stored type whatever the
     * intent said.
     */
    private fun loadDetail() {
        ApiManager.getInstance().getApplyDetail(
            projectId, aid,
            object : SingleDataCallback<Apply>() {
                override fun onStart() {
                    showLoading()
                }
                override fun onSuccess(t: Apply?) {
                    hideLoading()
                    if (t == null) {
                        finish()
                        return
                    }
                    data = t
                    type = t.type
                    cid = t.workflowconfigid
                    // Turns the viewer list into two strings: users 1 and 2 named A and B give
                    // userIds "1,2" and userNames "A，B". The ids use an ASCII comma because
                    // saveApply splits on it, while the names use a full-width comma.
                    if (!t.canviewlist.isNullOrEmpty()) {
                        //如果申请单属性控制可查看人员列表
                        val builder = StringBuilder()
                        val builder2 = StringBuilder()
                        val size = t.canviewlist!!.size
                        for (i in 0 until size) {
                            val user = t.canviewlist!![i]
                            builder.append(user.userid)
                            builder2.append(user.nickname)
                            if (i != size - 1) {
                                builder.append(",")
                                builder2.append("，")
                            }
                        }
                        userIds = builder.toString()
                        userNames = builder2.toString()
                    }
                    // Stored custom answers come back as a JSON array string. The TypeToken keeps
                    // the generic list type, which erasure would otherwise drop, so Gson produces
                    // CustomApply objects.
                    if (!t.jsonresult.isNullOrEmpty()) {
                        //如果存在自定义数据，先反序列化
                        val gson = Gson()
                        val list = gson.fromJson<MutableList<CustomApply>>(t.jsonresult!!, object : TypeToken<MutableList<CustomApply>>() {}.type)
                        customs.addAll(list)
                    }
                    // Called only after data, type, userIds and customs are all in place, because
                    // updateDetail reads all of them while building rows.
                    updateDetail()
                }
                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                    finish()
                }
            }
        )
    }

    /**
     * Utils.requestPermission receives the base activity's permissionManager. On grant,
     * permissionType picks the gallery or the file picker; onDenied has no body, so a refusal
     * leaves the form as it was.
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
            override fun onDenied() {

            }
        })
    }

    // Collects the form fields for the current apply type, then updates an existing apply or adds a new one.
    private fun saveApply() {
        // Keys are the request field names; values are ints, strings, doubles, lists or the
        // attachment list, mixed in one map.
        val map = HashMap<String, Any>()

        map["state"] = saveType
        map["projectid"] = projectId
        map["workflowconfigid"] = cid
        // Only an existing application carries its id; without it the request goes to addApply
        // below.
        if (aid > 0) map["workflowid"] = aid
        if (userIds.isNotEmpty()) {
            // Each comma piece goes through Utils.parseIntOrDefault, so "12,34" becomes [12, 34].
            val idList = userIds.split(",").map { Utils.parseIntOrDefault(it) }
            map["canviewuserids"] = idList
        }
        // The remark row writes into data.remark; a null remark is sent as an empty string.
        map["remark"] = data.remark ?: ""

        if (submitFiles.isNotEmpty()) map["workflowfiles"] = submitFiles

        if (customs.isNotEmpty()) {
            // Serialised with Gson, the same format loadDetail parses from jsonresult, so saved
            // answers come back into the same rows.
            val customJson = Gson().toJson(customs)
            map["jsonresult"] = customJson
        }

        // The fields sent depend on the apply type
        when (type) {
            // Sends only the reason; updateDetail and saveApplyIfNeed have no branch for 100, so
            // this type gets no type-specific rows or checks.
            100 -> {
                map["applyreason"] = data.applyreason ?: ""
            }
            1 -> {
                // Every "." becomes "-" and ":00" is appended, so a value of the form yyyy.MM.dd
                // HH:mm is sent as yyyy-MM-dd HH:mm:00. The !! holds because saveApplyIfNeed
                // rejects an empty start or end date for this type first.
                map["startdate"] = data.startdate!!.replace(".", "-") + ":00"
                map["enddate"] = data.enddate!!.replace(".", "-") + ":00"
                // applytimeint is set through parseFloatOrZero in the rows, and the checks require
                // it to be above 0 before this point.
                map["applytimeint"] = data.applytimeint
                map["applytype"] = data.applytype ?: ""
                map["applyreason"] = data.applyreason ?: ""
                map["transferusername"] = data.transferusername ?: ""
                map["transfertel"] = data.transfertel ?: ""
            }
            2 -> {
                map["applyreason"] = data.applyreason ?: ""
                map["content"] = data.content ?: ""
                // Same date conversion as type 1; the overtime checks also require both dates.
                map["startdate"] = data.startdate!!.replace(".", "-") + ":00"
                map["enddate"] = data.enddate!!.replace(".", "-") + ":00"
                map["applytimeint"] = data.applytimeint
            }
            3 -> {
                map["applytype"] = data.applytype ?: ""
                map["applyreason"] = data.applyreason ?: ""
                map["filename"] = data.filename ?: ""
                // filecount comes from setType3FileCount and has been checked to be above 0.
                map["filecount"] = data.filecount
            }
            4 -> {
                map["meetingpeople"] = data.meetingpeople ?: ""
                map["applyreason"] = data.applyreason ?: ""
                map["meetingcount"] = data.meetingcount ?: ""
                // The reception dates are required by the type 4 checks, so the !! conversions
                // cannot meet a null here.
                map["startdate"] = data.startdate!!.replace(".", "-") + ":00"
                map["enddate"] = data.enddate!!.replace(".", "-") + ":00"
                map["meetingaddress"] = data.meetingaddress ?: ""
                map["meetingaccompanycount"] = data.meetingaccompanycount ?: ""
                // The budget amount is sent as a number; the checks require it to be above 0.
                map["applymoney"] = data.applymoney
            }
            5 -> {
                map["applyreason"] = data.applyreason ?: ""
                map["content"] = data.content ?: ""
                map["meetingcount"] = data.meetingcount ?: ""
                // The same conversion for the meeting time, which the type 5 checks require.
                map["startdate"] = data.startdate!!.replace(".", "-") + ":00"
                map["enddate"] = data.enddate!!.replace(".", "-") + ":00"
                map["meetingaddress"] = data.meetingaddress ?: ""
                map["applymoney"] = data.applymoney
            }
            6 -> {
                map["applyreason"] = data.applyreason ?: ""
                // Travel days in applytimeint are sent as entered and are not derived from the two
                // dates.
                map["startdate"] = data.startdate!!.replace(".", "-") + ":00"
                map["enddate"] = data.enddate!!.replace(".", "-") + ":00"
                map["applytimeint"] = data.applytimeint
                map["meetingaddress"] = data.meetingaddress ?: ""
                map["gotransport"] = data.gotransport ?: ""
                map["backtransport"] = data.backtransport ?: ""
            }
            7 -> {
                map["outusername"] = data.outusername ?: ""
                map["outtel"] = data.outtel ?: ""
                map["needusername"] = data.needusername ?: ""
                map["stampname"] = data.stampname ?: ""
                map["applyreason"] = data.applyreason ?: ""
                // The lending and return times are required by the type 7 checks before this
                // conversion.
                map["startdate"] = data.startdate!!.replace(".", "-") + ":00"
                map["enddate"] = data.enddate!!.replace(".", "-") + ":00"
            }
            8 -> {
                map["outusername"] = data.outusername ?: ""
                map["applyreason"] = data.applyreason ?: ""
                map["quotenum"] = data.quotenum ?: ""
                map["applytype"] = data.applytype ?: ""
                // Reimbursement sends the amount as a number and both account fields as text.
                map["applymoney"] = data.applymoney
                map["bankname"] = data.bankname ?: ""
                map["banknum"] = data.banknum ?: ""
            }
            9 -> {
                map["outusername"] = data.outusername ?: ""
                map["outpasscard"] = data.outpasscard ?: ""
                map["applyreason"] = data.applyreason ?: ""
                map["applymoney"] = data.applymoney
                // The repayment row picks only a date, so midnight is appended instead of ":00";
                // the type 9 checks require enddate.
                map["enddate"] = data.enddate!!.replace(".", "-") + " 00:00:00"
                map["bankname"] = data.bankname ?: ""
                map["banknum"] = data.banknum ?: ""
            }
            10 -> {
                map["outusername"] = data.outusername ?: ""
                map["outpasscard"] = data.outpasscard ?: ""
                map["quotenum"] = data.quotenum ?: ""
                map["applymoney"] = data.applymoney
            }
            11 -> {
                map["outpasscard"] = data.outpasscard ?: ""
                // Type 11 sends every amount of the payment calculation: contract amount, previous
                // total, this payment, the new total and the rate.
                map["contractmoney"] = data.contractmoney
                map["applyreason"] = data.applyreason ?: ""
                map["content"] = data.content ?: ""
                map["quotenum"] = data.quotenum ?: ""
                map["oldallmoney"] = data.oldallmoney
                map["applymoney"] = data.applymoney
                map["currentallmoney"] = data.currentallmoney
                // A null rate is sent as "0", although the type 11 checks already require a
                // non-empty rate.
                map["payrate"] = data.payrate ?: "0"
                map["paytype"] = data.paytype ?: ""
                map["applyrefname"] = data.applyrefname ?: ""
                map["payusername"] = data.payusername ?: ""
                map["bankname"] = data.bankname ?: ""
                map["banknum"] = data.banknum ?: ""
            }
            12 -> {
                map["applyrefname"] = data.applyrefname ?: ""
                map["outpasscard"] = data.outpasscard ?: ""
                map["outusername"] = data.outusername ?: ""
                map["applytype"] = data.applytype ?: ""
                map["applyreason"] = data.applyreason ?: ""
                map["content"] = data.content ?: ""
                map["applymoney"] = data.applymoney
                map["needusername"] = data.needusername ?: ""
            }
            13 -> {
                map["applyreason"] = data.applyreason ?: ""
                map["applytype"] = data.applytype ?: ""
                map["applymoney"] = data.applymoney
                map["invoicerate"] = data.invoicerate ?: ""
                map["invoiceservicename"] = data.invoiceservicename ?: ""
                map["invoicecompany"] = data.invoicecompany ?: ""
                map["invoicecompanynum"] = data.invoicecompanynum ?: ""
                map["invoiceaddress"] = data.invoiceaddress ?: ""
                map["invoicetel"] = data.invoicetel ?: ""
                map["bankname"] = data.bankname ?: ""
                map["banknum"] = data.banknum ?: ""
                map["content"] = data.content ?: ""
            }
            // Types 14 and 15 share their rows through updateType15 and send the same two fields.
            14, 15 -> {
                map["applyrefname"] = data.applyrefname ?: ""
                map["outpasscard"] = data.outpasscard ?: ""
            }
            16 -> {
                map["applyrefname"] = data.applyrefname ?: ""
                map["outpasscard"] = data.outpasscard ?: ""
                map["quotenum"] = data.quotenum ?: ""
                // Type 16 stores the purchase method in paytype and the purchase category in
                // applytype.
                map["applytype"] = data.applytype ?: ""
                map["paytype"] = data.paytype ?: ""
            }
            17 -> {
                map["outusername"] = data.outusername ?: ""
                map["applyrefname"] = data.applyrefname ?: ""
                map["outpasscard"] = data.outpasscard ?: ""
                map["applytype"] = data.applytype ?: ""
                map["content"] = data.content ?: ""
                // Type 17 keeps the supplier list in payusername.
                map["applymoney"] = data.applymoney
                map["payusername"] = data.payusername ?: ""
            }
            18 -> {
                map["applytype"] = data.applytype ?: ""
                map["outpasscard"] = data.outpasscard ?: ""
                map["stampname"] = data.stampname ?: ""
                map["content"] = data.content ?: ""
                map["applymoney"] = data.applymoney
                // Type 18 always has this row, because updateType18 creates it, so the !! holds
                // for this type.
                val names = multiItemEdit?.names!!
                val sb = StringBuilder()
                // Commas inside a name become full-width so they do not clash with the separator
                for (i in names.indices) {
                    // With names "A,B Ltd" and "C" the result is "A，B Ltd,C": each inner comma
                    // becomes full-width and an ASCII comma separates the entries.
                    sb.append(names[i]
                            .replace(",", "\uff0c"))
                    if (i != names.size - 1) {
                        sb.append(",")
                    }
                }
                // The joined names are sent as outusername; the row never writes data.outusername,
                // so only this value reaches the server.
                map["outusername"] = sb.toString()
            }
            19 -> {
                map["applyrefname"] = data.applyrefname ?: ""
                // The requesting unit is stored in outusername and the contract number chosen in
                // the picker in quotenum.
                map["outusername"] = data.outusername ?: ""
                map["applyreason"] = data.applyreason ?: ""
                map["quotenum"] = data.quotenum ?: ""
                map["applymoney"] = data.applymoney
            }
            20 -> {
                map["applyrefname"] = data.applyrefname ?: ""
                map["quotenum"] = data.quotenum ?: ""
                map["outusername"] = data.outusername ?: ""
                map["content"] = data.content ?: ""
                map["applymoney"] = data.applymoney
                // Type 20 keeps the paid total in oldallmoney and the amount still due in
                // contractmoney.
                map["oldallmoney"] = data.oldallmoney
                map["contractmoney"] = data.contractmoney
            }
            21 -> {
                // Type 21 keeps the material name in outusername and the handling method in
                // applytype.
                map["applyrefname"] = data.applyrefname ?: ""
                map["quotenum"] = data.quotenum ?: ""
                map["outusername"] = data.outusername ?: ""
                map["applyreason"] = data.applyreason ?: ""
                map["applytype"] = data.applytype ?: ""
                map["applymoney"] = data.applymoney
            }
        }

        // Both calls show the same toast and close the screen on success, but only an update also
        // posts the two extra events. A failure shows the error and leaves the form open, so the
        // user can press save or submit again.
        if (aid > 0) {
            ApiManager.getInstance().updateApply(map, object : SingleDataCallback<String?>() {
                // This parameter `data` is the response string and hides the Apply field inside
                // the callback.
                override fun onSuccess(data: String?) {
                    hideLoading()
                    showToast(if (saveType == 0) "保存成功" else "提交成功")
                    EventBus.getDefault().post(SystemEvent(34))
                    EventBus.getDefault().post(SystemEvent(44))
                    EventBus.getDefault().post(SystemEvent(38))
                    if (saveType == 1 && todoId > 0) {
                        EventBus.getDefault().post(SystemEvent(33, todoId))
                    }
                    finish()
                }

                override fun onStart() = showLoading()

                // Hides the loading started in saveApplyIfNeed; the form keeps all its values for
                // another attempt.
                override fun onFailed(errorMsg: String?) {
                    hideLoading()
                    showToast(errorMsg)
                }
            })
        } else {
            ApiManager.getInstance().addApply(map, object : SingleDataCallback<String?>() {
                override fun onSuccess(data: String?) {
                    hideLoading()
                    showToast(if (saveType == 0) "保存成功" else "提交成功")
                    EventBus.getDefault().post(SystemEvent(34))
                    if (saveType == 1 && todoId > 0) {
                        EventBus.getDefault().post(SystemEvent(33, todoId))
                    }
                    finish()
                }

                override fun onStart() = showLoading()

                override fun onFailed(errorMsg: String?) {
                    hideLoading()
                    showToast(errorMsg)
                }
            })
        }
    }
    /**
     * Checks run in the order the messages appear, and the first failing check shows its message
     * and returns, so the user fixes one field at a time. Only after the type checks and the
     * custom field checks pass does it hide the keyboard, start loading and begin the uploads.
     */
    private fun saveApplyIfNeed() {
        when (type) {
            1 -> { // 请假
                if (data.startdate.isNullOrEmpty() || data.enddate.isNullOrEmpty()) {
                    showToast("请选择请假时间")
                    return
                }
                // The days row stores text through parseFloatOrZero, so text that does not parse
                // is stored as 0 and is rejected here.
                if (data.applytimeint <= 0) {
                    showToast("请输入正确的请假天数")
                    return
                }
                if (data.applytype.isNullOrEmpty()) {
                    showToast("请输入请假类别")
                    return
                }
                if (data.applyreason.isNullOrEmpty()) {
                    showToast("请输入请假事由")
                    return
                }
                if (data.transferusername.isNullOrEmpty()
                ) {
                    showToast("请输入交接人姓名")
                    return
                }
                if (data.transfertel.isNullOrEmpty()) {
                    showToast("请输入交接人电话")
                    return
                }
            }
            2 -> { // 加班
                if (data.applyreason.isNullOrEmpty()) {
                    showToast("请输入加班事由")
                    return
                }
                if (data.content.isNullOrEmpty()) {
                    showToast("请输入工作内容")
                    return
                }
                if (data.startdate.isNullOrEmpty() || data.enddate.isNullOrEmpty()) {
                    showToast("请选择加班时间")
                    return
                }
                if (data.applytimeint <= 0) {
                    showToast("请输入正确的加班时长")
                    return
                }
            }
            3 -> { // 用章
                if (data.applytype.isNullOrEmpty()) {
                    showToast("请输入用章类型")
                    return
                }
                if (data.applyreason.isNullOrEmpty()) {
                    showToast("请输入用章事由")
                    return
                }
                if (data.filename.isNullOrEmpty()) {
                    showToast("请输入用章文件名称")
                    return
                }
                // filecount comes from parseIntOrDefault and must be at least 1.
                if (data.filecount <= 0) {
                    showToast("请输入正确的份数")
                    return
                }
            }
            4 -> { // 接待
                if (data.meetingpeople.isNullOrEmpty()) {
                    showToast("请输入招待对象")
                    return
                }

                if (data.applyreason.isNullOrEmpty()) {
                    showToast("请输入招待事由")
                    return
                }
                if (data.meetingcount.isNullOrEmpty()) {
                    showToast("请输入招待人数")
                    return
                }
                if (data.startdate.isNullOrEmpty() || data.enddate.isNullOrEmpty()) {
                    showToast("请选择招待时间")
                    return
                }
                if (data.meetingaddress.isNullOrEmpty()) {
                    showToast("请输入接待地点")
                    return
                }
                if (data.meetingaccompanycount.isNullOrEmpty()) {
                    showToast("请输入陪同人数")
                    return
                }
                // A budget of exactly 0 is refused as well as a negative one.
                if (data.applymoney <= 0F) {
                    showToast("请输入正确的预算金额")
                    return
                }
            }
            5 -> { // 会议
                if (data.applyreason.isNullOrEmpty()) {
                    showToast("请输入会议目的")
                    return
                }
                if (data.content.isNullOrEmpty()) {
                    showToast("请输入会议主题")
                    return
                }
                if (data.meetingcount.isNullOrEmpty()) {
                    showToast("请输入会议规模")
                    return
                }

                if (data.startdate.isNullOrEmpty() || data.enddate.isNullOrEmpty()) {
                    showToast("请选择会议时间")
                    return
                }
                if (data.meetingaddress.isNullOrEmpty()) {
                    showToast("请输入会议地点")
                    return
                }
                if (data.applymoney <= 0F) {
                    showToast("请输入正确的预算总费用")
                    return
                }
            }
            6 -> { // 出差
                if (data.applyreason.isNullOrEmpty()) {
                    showToast("请输入差旅事由")
                    return
                }
                if (data.startdate.isNullOrEmpty() || data.enddate.isNullOrEmpty()) {
                    showToast("请选择差旅时间")
                    return
                }
                if (data.applytimeint <= 0) {
                    showToast("请输入正确的差旅天数")
                    return
                }
                if (data.meetingaddress.isNullOrEmpty()) {
                    showToast("请输入差旅地点")
                    return
                }
                if (data.gotransport.isNullOrEmpty()) {
                    showToast("请输入交通工具（往）")
                    return
                }
                if (data.backtransport.isNullOrEmpty()) {
                    showToast("请输入交通工具（返）")
                    return
                }
            }
            7 -> { // 印章借出
                if (data.stampname.isNullOrEmpty()) {
                    showToast("请输入印章名称")
                    return
                }
                if (data.outusername.isNullOrEmpty()) {
                    showToast("请输入借出人")
                    return
                }
                if (data.outtel.isNullOrEmpty()) {
                    showToast("请输入借出人电话")
                    return
                }
                if (data.needusername.isNullOrEmpty()) {
                    showToast("请输入借用人/单位")
                    return
                }
                if (data.applyreason.isNullOrEmpty()) {
                    showToast("请输入借出事由")
                    return
                }
                if (data.startdate.isNullOrEmpty() || data.enddate.isNullOrEmpty()) {
                    showToast("请选择借出/归还时间")
                    return
                }
            }
            8 -> { // 报销
                if (data.outusername.isNullOrEmpty()) {
                    showToast("请输入报销人")
                    return
                }
                if (data.applyreason.isNullOrEmpty()) {
                    showToast("请输入报销事由")
                    return
                }
                if (data.quotenum.isNullOrEmpty()) {
                    showToast("请输入引用单号")
                    return
                }
                if (data.applytype.isNullOrEmpty()) {
                    showToast("请输入报销类型")
                    return
                }
                if (data.applymoney <= 0F) {
                    showToast("请输入正确的报销金额")
                    return
                }
                if (data.bankname.isNullOrEmpty()) {
                    showToast("请输入收款账户信息")
                    return
                }
                if (data.banknum.isNullOrEmpty()) {
                    showToast("请输入收款账户")
                    return
                }
            }
            9 -> { // 借款
                if (data.outusername.isNullOrEmpty()) {
                    showToast("请输入借款人姓名")
                    return
                }
                if (data.outpasscard.isNullOrEmpty()) {
                    showToast("请输入身份证号码")
                    return
                }
                if (data.applyreason.isNullOrEmpty()) {
                    showToast("请输入借款事由")
                    return
                }
                if (data.applymoney <= 0F) {
                    showToast("请输入正确的借款金额")
                    return
                }
                if (data.enddate.isNullOrEmpty()) {
                    showToast("请选择还款日期")
                    return
                }
                if (data.bankname.isNullOrEmpty()) {
                    showToast("请输入收款账户信息")
                    return
                }
                if (data.banknum.isNullOrEmpty()) {
                    showToast("请输入收款账户")
                    return
                }
            }
            10 -> { // 还款
                if (data.outusername.isNullOrEmpty()) {
                    showToast("请输入还款人姓名")
                    return
                }
                if (data.outpasscard.isNullOrEmpty()) {
                    showToast("请输入身份证号码")
                    return
                }
                if (data.quotenum.isNullOrEmpty()) {
                    showToast("请输入引用单号")
                    return
                }
                if (data.applymoney <= 0F) {
                    showToast("请输入正确的还款金额")
                    return
                }
            }
            11 -> { // 付款
                if (data.outpasscard.isNullOrEmpty()) {
                    showToast("请输入付款合同编号")
                    return
                }
                if (data.contractmoney <= 0F) {
                    showToast("请输入正确的合同金额")
                    return
                }
                if (data.applyreason.isNullOrEmpty()) {
                    showToast("请输入付款事由")
                    return
                }
                if (data.content.isNullOrEmpty()) {
                    showToast("请输入合同付款依据")
                    return
                }
                if (data.quotenum.isNullOrEmpty()) {
                    showToast("请输入引用单据号")
                    return
                }
                // Unlike this payment, the previous total may be 0, which allows a first payment
                // on a contract.
                if (data.oldallmoney < 0F) {
                    showToast("请输入正确的上次累计付款金额")
                    return
                }
                if (data.applymoney <= 0F) {
                    showToast("请输入正确的本次付款金额")
                    return
                }
                // The new total is normally filled by autoCalcMoney, but the user can still edit
                // it, so it is checked on its own.
                if (data.currentallmoney <= 0F) {
                    showToast("请输入正确的至本次累计付款金额")
                    return
                }
                // payrate stays empty when the contract amount was 0 during every calculation and
                // the rate was never typed in.
                if (data.payrate.isNullOrEmpty()) {
                    showToast("请输入正确的至本次累计付款比例")
                    return
                }
                if (data.paytype.isNullOrEmpty()) {
                    showToast("请输入付款方式")
                    return
                }
                if (data.applyrefname.isNullOrEmpty()) {
                    showToast("请输入付款项目")
                    return
                }
                if (data.payusername.isNullOrEmpty()) {
                    showToast("请输入付款对象")
                    return
                }
                if (data.bankname.isNullOrEmpty()) {
                    showToast("请输入收款账户信息")
                    return
                }
                if (data.banknum.isNullOrEmpty()) {
                    showToast("请输入收款账户")
                    return
                }
            }
            12 -> { // 挂账
                if (data.applyrefname.isNullOrEmpty()) {
                    showToast("请输入挂账项目")
                    return
                }
                if (data.outpasscard.isNullOrEmpty()) {
                    showToast("请输入对应合同编号")
                    return
                }
                if (data.outusername.isNullOrEmpty()) {
                    showToast("请输入应付单位全称")
                    return
                }
                if (data.applytype.isNullOrEmpty()) {
                    showToast("请输入挂账类别")
                    return
                }
                if (data.applyreason.isNullOrEmpty()) {
                    showToast("请输入挂账事项")
                    return
                }
                if (data.content.isNullOrEmpty()) {
                    showToast("请输入合同付款依据")
                    return
                }
                if (data.applymoney <= 0F) {
                    showToast("请输入正确的挂账金额")
                    return
                }
                if (data.needusername.isNullOrEmpty()) {
                    showToast("请输入成本所属单位")
                    return
                }
            }
            13 -> { // 开票
                if (data.applyreason.isNullOrEmpty()) {
                    showToast("请输入开票事由")
                    return
                }
                if (data.applytype.isNullOrEmpty()) {
                    showToast("请输入票种")
                    return
                }
                if (data.applymoney <= 0F) {
                    showToast("请输入正确的开票价税合计")
                    return
                }
                if (data.invoicerate.isNullOrEmpty()) {
                    showToast("请输入税率")
                    return
                }
                if (data.invoiceservicename.isNullOrEmpty()) {
                    showToast("请输入货物或应税劳务、服务名称")
                    return
                }
                if (data.invoicecompany.isNullOrEmpty()) {
                    showToast("请输入购买方名称")
                    return
                }
                if (data.invoicecompanynum.isNullOrEmpty()) {
                    showToast("请输入纳税人识别号")
                    return
                }
                if (data.invoiceaddress.isNullOrEmpty()) {
                    showToast("请输入地址")
                    return
                }
                if (data.invoicetel.isNullOrEmpty()) {
                    showToast("请输入电话")
                    return
                }
                if (data.bankname.isNullOrEmpty()) {
                    showToast("请输入开户行")
                    return
                }
                if (data.banknum.isNullOrEmpty()) {
                    showToast("请输入开户账号")
                    return
                }
                if (data.content.isNullOrEmpty()) {
                    showToast("请输入发票备注信息")
                    return
                }
            }
            14, 15 -> { // 项目
                if (data.applyrefname.isNullOrEmpty()) {
                    showToast("请输入项目名称")
                    return
                }
                if (data.outpasscard.isNullOrEmpty()) {
                    showToast("请输入项目合同编号")
                    return
                }
            }
            16 -> { // 采购
                if (data.applyrefname.isNullOrEmpty()) {
                    showToast("请输入项目名称")
                    return
                }
                if (data.outpasscard.isNullOrEmpty()) {
                    showToast("请输入项目合同编号")
                    return
                }
                if (data.quotenum.isNullOrEmpty()) {
                    showToast("请输入引用需用计划编号")
                    return
                }
                if (data.applytype.isNullOrEmpty()) {
                    showToast("请输入采购类别")
                    return
                }
                if (data.paytype.isNullOrEmpty()) {
                    showToast("请输入采购方式")
                    return
                }
            }
            17 -> { // 采购
                if (data.outusername.isNullOrEmpty()) {
                    showToast("请输入采购单位")
                    return
                }
                if (data.applyrefname.isNullOrEmpty()) {
                    showToast("请输入需用项目名称")
                    return
                }
                if (data.outpasscard.isNullOrEmpty()) {
                    showToast("请输入合同编号")
                    return
                }
                if (data.applytype.isNullOrEmpty()) {
                    showToast("请输入采购方式")
                    return
                }
                if (data.content.isNullOrEmpty()) {
                    showToast("请输入采购内容")
                    return
                }
                if (data.applymoney <= 0F) {
                    showToast("请输入正确的采购限制金额")
                    return
                }
                if (data.payusername.isNullOrEmpty()) {
                    showToast("请输入拟定供应商名单")
                    return
                }
            }
            18 -> { // 合同
                if (data.applytype.isNullOrEmpty()) {
                    showToast("请输入合同类型")
                    return
                }
                if (data.outpasscard.isNullOrEmpty()) {
                    showToast("请输入合同编号")
                    return
                }
                if (data.stampname.isNullOrEmpty()) {
                    showToast("请输入合同名称")
                    return
                }
                if (data.content.isNullOrEmpty()) {
                    showToast("请输入合同简要描述")
                    return
                }
                // The return inside the inline forEach leaves saveApplyIfNeed itself, so one empty
                // name stops the save.
                multiItemEdit?.apply {
                    // 检测主体
                    names.forEach {
                        if (it.isNullOrEmpty()) {
                            showToast("请输入合同主体单位名称")
                            return
                        }
                    }
                }
                if (data.applymoney <= 0F) {
                    showToast("请输入正确的合同金额")
                    return
                }
            }
            19 -> { // 请款
                if (data.applyrefname.isNullOrEmpty()) {
                    showToast("请输入项目名称")
                    return
                }
                if (data.outusername.isNullOrEmpty()) {
                    showToast("请输入请款单位")
                    return
                }
                if (data.applyreason.isNullOrEmpty()) {
                    showToast("请输入请款事由")
                    return
                }
                if (data.quotenum.isNullOrEmpty()) {
                    showToast("请输入引用合同号")
                    return
                }
                if (data.applymoney <= 0F) {
                    showToast("请输入正确的请款金额")
                    return
                }
            }
            20 -> { // 结算
                if (data.applyrefname.isNullOrEmpty()) {
                    showToast("请输入项目名称")
                    return
                }
                if (data.quotenum.isNullOrEmpty()) {
                    showToast("请输入对应合同编号")
                    return
                }
                if (data.outusername.isNullOrEmpty()) {
                    showToast("请输入结算对象")
                    return
                }
                if (data.content.isNullOrEmpty()) {
                    showToast("请输入结算内容简述")
                    return
                }
                if (data.applymoney <= 0F) {
                    showToast("请输入正确的结算总金额")
                    return
                }
                // Type 20 needs a paid total above 0, unlike type 11, where 0 is accepted.
                if (data.oldallmoney <= 0F) {
                    showToast("请输入正确的累计已付款金额")
                    return
                }
                if (data.contractmoney <= 0F) {
                    showToast("请输入正确的还应支付金额")
                    return
                }
            }
            21 -> { // 物资处理
                if (data.applyrefname.isNullOrEmpty()) {
                    showToast("请输入项目名称")
                    return
                }
                if (data.quotenum.isNullOrEmpty()) {
                    showToast("请输入合同编号")
                    return
                }
                if (data.outusername.isNullOrEmpty()) {
                    showToast("请输入物资名称")
                    return
                }
                if (data.applyreason.isNullOrEmpty()) {
                    showToast("请输入处理原因")
                    return
                }
                if (data.applytype.isNullOrEmpty()) {
                    showToast("请输入处理方式")
                    return
                }
                if (data.applymoney <= 0F) {
                    showToast("请输入正确的估算金额")
                    return
                }
            }
        }
        // Every custom field is required. The message joins the prompt with the field's name.
        if (customs.isNotEmpty()) {
            customs.forEach {
                if (it.defaultvalue.isNullOrEmpty()) {
                    showToast("请输入" + it.fieldname)
                    return
                }
            }
        }
        // Loading stays shown through the uploads and the save request, until saveApply's
        // callbacks hide it.
        hideKeyboard()
        showLoading()
        // With no images and no files there is nothing to wait for, so the list is emptied and the
        // request goes out at once.
        if (imageList.isEmpty() && fileList.isEmpty()) { // 不需要上传
            submitFiles.clear()
            saveApply()
        } else {
            // Starts one upload per image and one per file. The flags are reset first, so a retry
            // after a failed save runs saveApply once, when the last item is done.
            imageList.forEach { it.isUpload = false }
            // Stored attachments, which have no local path, are marked uploaded again right away
            // by uploadImage and uploadFile.
            fileList.forEach { it.isUpload = false }
            // Each call either finishes at once, for an empty local path, or hands off to an
            // upload callback; saveApply is reached only through checkUploadState.
            imageList.forEach {
                uploadImage(it)
            }
            fileList.forEach {
                uploadFile(it)
            }
        }
    }

    /**
     * Rows appear in the order they are added: project name, applicant, phone and viewers first,
     * then the type's own rows, then the custom fields, the remark and the attachment row. It
     * expects data, type, userIds and customs to be loaded already.
     */
    private fun updateDetail() {
        // takeUnless turns an empty title into null, so the Elvis falls back to the stored
        // workflow name.
        binding.titleBar.setTitle(title.takeUnless { it.isNullOrEmpty() } ?: data.workflowconfigname)
        binding.contentView.addView(
            ApplyNormalEdit(
                this, "项目名称", TimeUtils.projectName()
            )
        )
        binding.contentView.addView(
            ApplyUserEdit(
                this, user?.avatar, user?.nickname
            )
        )
        binding.contentView.addView(
            ApplyNormalEdit(
                this, "申请人电话", user?.phonenum
            )
        )
        // The viewer row only reports ids back; userNames keeps its loaded value.
        binding.contentView.addView(ApplyCopyEdit(
            this, userIds, userNames
        ) { userIds = it })
        // A type with no branch here, such as 100, gets no type rows and goes straight to the
        // custom fields.
        when (type) {
            1 -> updateType1()
            2 -> updateType2()
            3 -> updateType3()
            4 -> updateType4()
            5 -> updateType5()
            6 -> updateType6()
            7 -> updateType7()
            8 -> updateType8()
            9 -> updateType9()
            10 -> updateType10()
            11 -> updateType11()
            12 -> updateType12()
            13 -> updateType13()
            14 -> updateType14()
            15 -> updateType15()
            16 -> updateType16()
            17 -> updateType17()
            18 -> updateType18()
            19 -> updateType19()
            20 -> updateType20()
            21 -> updateType21()
        }
        customs.forEach {
            // datatype picks the row: 1 and 3 give a custom row with input mode 0, 2 and 5 give
            // one with mode 2, and 4 gives a date row. Any other datatype gets no row, but
            // saveApplyIfNeed still requires its value.
            when (it.datatype) {
                1, 3 ->
                    binding.contentView.addView(
                        ApplyCustomEdit(
                            this, it.fieldname, it.defaultvalue,
                            0
                        ) { v -> it.defaultvalue = v })

                2, 5 ->
                    binding.contentView.addView(
                        ApplyCustomEdit(
                            this, it.fieldname, it.defaultvalue,
                            2
                        ) { v -> it.defaultvalue = v })

                4 ->
                    binding.contentView.addView(
                        ApplyDate3Edit(
                            this, it.fieldname, it.defaultvalue
                        ) { _, end ->
                            it.defaultvalue = end.replace(".", "-") + ":00"
                        })
            }
        }
        binding.contentView.addView(ApplyMultiLineEdit(
            this, "备注", data.remark, "请输入备注"
        ) { remark -> data.remark = remark })
        // onCancel starts the file picker and onConfirm the image picker, both through the
        // permission request. The other two callbacks remove the image or file at the given
        // position and redraw that list.
        attachmentView = ApplyAttachmentEdit(
            this,
            object : OnSelectActionListener {
                override fun onCancel() {
                    // Set before asking for permission, because the grant and the picker result
                    // both read it afterwards.
                    permissionType = 1
                    hideKeyboard()
                    requestPermissionIfNeed()
                }

                override fun onConfirm() {
                    // The 9 image limit is checked before the picker opens; the launcher cuts a
                    // larger multi-pick down to the same limit.
                    if (imageList.size >= 9) {
                        showToast("最多添加9张图片")
                        return
                    }
                    permissionType = 0
                    hideKeyboard()
                    requestPermissionIfNeed()
                }

                override fun onTypeSelected(position: Int) {
                    // The position comes from the attachment row, which was drawn from this same
                    // list, so the indexes match.
                    imageList.removeAt(position)
                    attachmentView.updateImages(context, imageList)
                }

                override fun onCountChanged(position: Int) {
                    fileList.removeAt(position)
                    attachmentView.updateFiles(context, fileList)
                }
            }
        )
        binding.contentView.addView(attachmentView)
        // Stored attachments are split by type: type 0 become images that carry only their url and
        // are marked as compressed, and the rest go into fileList unchanged.
        val list = data.workflowfilelist
        if (!list.isNullOrEmpty()) {
            list.forEach {
                if (it.type == 0) {
                    val img = ImagePojo().apply {
                        url = it.fileurl
                        isCompress = true
                    }
                    imageList.add(img)
                } else {
                    fileList.add(it)
                }
            }
            // Each list is redrawn only when it has entries, so an application with only files
            // leaves the image area as it was.
            if (fileList.isNotEmpty())
                attachmentView.updateFiles(this, fileList)
            if (imageList.isNotEmpty())
                attachmentView.updateImages(this, imageList)
        }
    }

    /**
     * Called after a file pick, to redraw the file list of the attachment row.
     */
    private fun updateFiles() {
        attachmentView.updateFiles(this, fileList)
    }

    /**
     * Called when compression completes, so the images are redrawn with their compressed state.
     */
    private fun updateImages() {
        attachmentView.updateImages(this, imageList)
    }

    /**
     * Leave form rows; the date range, days, category, reason and handover contact match the
     * fields checked and sent for type 1.
     */
    private fun updateType1() {
        binding.contentView.addView(
            ApplyDateEdit(
                this, "请假时间", data.startdate, data.enddate
            ) { start, end ->
                data.startdate = start
                data.enddate = end
            })
        // Days are shown through AppUtils.formatDays and stored as a number; text that does not
        // parse becomes 0, which the checks then refuse.
        binding.contentView.addView(
            ApplyNormalEdit(
                this, "请假天数", AppUtils.formatDays(data.applytimeint),
                "请输入天数", 2
            ) { data.applytimeint = Utils.parseFloatOrZero(it) })
        // The int after the hint picks the option set of ApplySelectOrEdit; the forms use values 0
        // through 5.
        binding.contentView.addView(
            ApplySelectOrEdit(
                this, "请假类别", data.applytype, "请输入类别", 0
            ) { data.applytype = it })
        binding.contentView.addView(
            ApplyMultiLineEdit(
                this, "请假事由", data.applyreason, "请输入理由"
            ) { data.applyreason = it })
        binding.contentView.addView(
            ApplyNormalEdit(
                this, "工作交接人", data.transferusername, "请输入交接人姓名",
                0
            ) { data.transferusername = it })
        binding.contentView.addView(
            ApplyNormalEdit(
                this, "交接人电话", data.transfertel, "请输入交接人电话",
                0
            ) { data.transfertel = it })
    }

    /**
     * Repayment form rows; the amount goes through Utils.parseDouble and is stored without further
     * checks.
     */
    private fun updateType10() {
        binding.contentView.addView(
            ApplyNormalEdit(
                this, "还款人姓名", data.outusername,
                "请填写姓名", 0
            ) { data.outusername = it })
        binding.contentView.addView(
            ApplyNormalEdit(
                this, "身份证号码", data.outpasscard,
                "请填写身份证号", 0
            ) { data.outpasscard = it })
        binding.contentView.addView(
            ApplyNormalEdit(
                this, "引用借款单号", data.quotenum, "请输入单号", 0
            ) { data.quotenum = it })
        binding.contentView.addView(
            ApplyNormalEdit(
                this, "还款金额（\u00a5）", AppUtils.formatMoney(data.applymoney),
                "请填写金额", 2
            ) { data.applymoney = Utils.parseDouble(it) })
    }
    /**
     * Payment form rows. Picking a contract fills the contract amount and starts a request for the
     * previous total. Typing this payment recalculates the new total and the rate through
     * autoCalcMoney.
     */
    private fun updateType11() {
        binding.contentView.addView(ApplySelectOrEdit(this, projectId, "付款合同编号", data.outpasscard, "请填写编号") {
            // A selection with a null contract number stores an empty string, which the type 11
            // checks then refuse.
            data.outpasscard = it.contractnum ?: ""
            // Type 1 carries a contract amount and a previous total; any other selection clears the amounts
            if (it.type == 1) {
                data.contractmoney = it.contractmoney
                money?.setContent(it.contractmoney.toString())
                // The previous total is fetched asynchronously. lastMoney and oldallmoney are
                // filled when LoadApplyCallback answers, not here.
                ApiManager.getInstance().getLastMoney(projectId, it.contractnum, LoadApplyCallback(this))
            } else {
                // Any other selection resets all five amounts and their rows to 0, so no figures
                // from an earlier contract remain.
                data.contractmoney = 0.0
                money?.setContent("0")
                data.oldallmoney = 0.0
                lastMoney?.setContent("0")
                data.applymoney = 0.0
                payMoney?.setContent("0")
                data.currentallmoney = 0.0
                currentMoney?.setContent("0")
                data.payrate = "0"
                currentPercent?.setContent("0")
            }
        })
        // Assigned to the field before any selection can happen, so the picker callback above can
        // update its text once the user picks a contract.
        money = ApplyNormalEdit(this, "合同金额", AppUtils.formatAmount(data.contractmoney), "请填写金额", 2) {
            val value = Utils.parseDouble(it)
            // A parse result of -1.0 is not stored, so the field keeps its previous value.
            if (value != -1.0)
                data.contractmoney = value
        }
        binding.contentView.addView(money)
        binding.contentView.addView(ApplyMultiLineEdit(this, "付款事由", data.applyreason, "请输入理由") { data.applyreason = it })
        binding.contentView.addView(ApplyNormalEdit(this, "合同付款依据", data.content, "请填写付款依据", 0) { data.content = it })
        binding.contentView.addView(ApplyNormalEdit(this, "引用单据", data.quotenum, "请输入单号", 0) { data.quotenum = it })
        // The previous total is filled by the contract lookup, but the user can also edit it.
        lastMoney = ApplyNormalEdit(this, "上次累计付款金额", AppUtils.formatAmount(data.oldallmoney), "请填写金额", 2) {
            val value = Utils.parseDouble(it)
            if (value != -1.0)
                data.oldallmoney = value
        }
        binding.contentView.addView(lastMoney)
        // Clearing the field counts as 0 and still recalculates, so oldallmoney 3000 with an empty
        // field gives a total of 3000.
        payMoney = ApplyNormalEdit(this, "本次付款金额", AppUtils.formatAmount(data.applymoney), "请填写金额", 2) {
            if (it.isNullOrEmpty()) {
                data.applymoney = 0.0
                autoCalcMoney()
            } else {
                val value = Utils.parseDouble(it)
                if (value != -1.0) {
                    data.applymoney = value
                    autoCalcMoney()
                }
            }
        }
        binding.contentView.addView(payMoney)
        // Can be typed in, but the next change of this payment overwrites it through
        // autoCalcMoney.
        currentMoney = ApplyNormalEdit(this, "至本次累计付款金额", AppUtils.formatAmount(data.currentallmoney), "请填写金额", 2) {
            val value = Utils.parseDouble(it)
            if (value != -1.0)
                data.currentallmoney = value
        }
        binding.contentView.addView(currentMoney)
        // A stored "50%" is shown as "50"; whatever is typed is stored as text without further
        // parsing.
        currentPercent = ApplyNormalEdit(
            this,
            "至本次累计付款比例（%）",
            data.payrate?.replace("%", ""),
            "请填写比例",
            2
        ) { data.payrate = it }
        binding.contentView.addView(currentPercent)
        binding.contentView.addView(ApplyNormalEdit(this, "付款方式", data.paytype, "请填写方式", 0) { data.paytype = it })
        // The default from TimeUtils.defaultTitle is written into data at once through also, so
        // the required check passes even if the user never touches the row.
        binding.contentView.addView(ApplyNormalEdit(this,
            "付款项目",
            (if (data.applyrefname.isNullOrEmpty()) TimeUtils.defaultTitle() else data.applyrefname).also { data.applyrefname = it },
            "请填写名称",
            0) { data.applyrefname = it })
        binding.contentView.addView(ApplyNormalEdit(this, "付款对象全称", data.payusername, "请填写全称", 0) { data.payusername = it })
        binding.contentView.addView(ApplyNormalEdit(this, "收款账户信息", data.bankname, "请填写收款账户信息", 0) { data.bankname = it })
        binding.contentView.addView(ApplyNormalEdit(this, "收款账户", data.banknum, "请填写收款账户", 0) { data.banknum = it })
    }

    // 挂账申请
    private fun updateType12() {
        // 挂账项目，为空时使用默认项目名称
        binding.contentView.addView(
            ApplyNormalEdit(
                this,
                "挂账项目",
                (if (data.applyrefname.isNullOrEmpty()) TimeUtils.defaultProjectName() else data.applyrefname).also { data.applyrefname = it },
                "请填写名称",
                0,
                OnTextSelectedListener { data.applyrefname = it })
        )
        // 合同编号
        binding.contentView.addView(
            ApplySelectOrEdit(
                this,
                projectId,
                "对应合同编号",
                data.outpasscard,
                "请填写编号",
                OnCloudFileSelectedListener { file -> data.outpasscard = file.contractnum ?: "" })
        )
        // 应付单位
        binding.contentView.addView(
            ApplyNormalEdit(
                this,
                "应付单位全称",
                data.outusername,
                "请填写名称",
                0,
                OnTextSelectedListener { data.outusername = it })
        )
        // 挂账类别
        binding.contentView.addView(
            ApplyNormalEdit(
                this,
                "挂账类别",
                data.applytype,
                "请填写类别",
                0,
                OnTextSelectedListener { data.applytype = it })
        )
        // 挂账事项
        binding.contentView.addView(
            ApplyMultiLineEdit(
                this,
                "挂账事项",
                data.applyreason,
                "请输入事项",
                OnTextSelectedListener { data.applyreason = it })
        )
        // 合同付款依据
        binding.contentView.addView(
            ApplyNormalEdit(
                this,
                "合同付款依据",
                data.content,
                "请填写付款依据",
                0,
                OnTextSelectedListener { data.content = it })
        )
        // 挂账金额
        binding.contentView.addView(
            ApplyNormalEdit(
                this,
                "挂账金额",
                formatMoney(data.applymoney),
                "请填写金额",
                2,
                OnTextSelectedListener { data.applymoney = Utils.parseDouble(it) })
        )
        // 成本所属单位
        binding.contentView.addView(
            ApplyNormalEdit(
                this,
                "成本所属单位",
                data.needusername,
                "请填写名称",
                0,
                OnTextSelectedListener { data.needusername = it })
        )
    }

    // 开票申请
    private fun updateType13() {
        // 开票事由
        binding.contentView.addView(
            ApplyMultiLineEdit(
                this,
                "开票事由",
                data.applyreason,
                "请输入理由",
                OnTextSelectedListener { data.applyreason = it })
        )
        // 票种
        binding.contentView.addView(
            ApplyNormalEdit(
                this,
                "票种",
                data.applytype,
                "请填写种类",
                0,
                OnTextSelectedListener { data.applytype = it })
        )
        // 开票含税金额（元）
        binding.contentView.addView(
            ApplyNormalEdit(
                this,
                "开票价税合计（¥）",
                formatMoney(data.applymoney),
                "请填写金额",
                2,
                OnTextSelectedListener { data.applymoney = Utils.parseDouble(it) })
        )
        // 税率
        binding.contentView.addView(
            ApplyNormalEdit(
                this,
                "税率",
                data.invoicerate,
                "请填写利率",
                0,
                OnTextSelectedListener { data.invoicerate = it })
        )
        // 货物或应税劳务、服务名称
        binding.contentView.addView(
            ApplyNormalEdit(
                this,
                "货物或应税劳务、服务名称",
                data.invoiceservicename,
                "请填写名称",
                0,
                OnTextSelectedListener { data.invoiceservicename = it })
        )
        // 购买方名称
        binding.contentView.addView(
            ApplyNormalEdit(
                this,
                "购买方名称",
                data.invoicecompany,
                "请填写名称",
                0,
                OnTextSelectedListener { data.invoicecompany = it })
        )
        // 纳税人识别号
        binding.contentView.addView(
            ApplyNormalEdit(
                this,
                "纳税人识别号",
                data.invoicecompanynum,
                "请填写号码",
                0,
                OnTextSelectedListener { data.invoicecompanynum = it })
        )
        // 地址
        binding.contentView.addView(
            ApplyNormalEdit(
                this,
                "地址",
                data.invoiceaddress,
                "请填写地址",
                0,
                OnTextSelectedListener { data.invoiceaddress = it })
        )
        // 电话
        binding.contentView.addView(
            ApplyNormalEdit(
                this,
                "电话",
                data.invoicetel,
                "请填写电话",
                0,
                OnTextSelectedListener { data.invoicetel = it })
        )
        // 开户行
        binding.contentView.addView(
            ApplyNormalEdit(
                this,
                "开户行",
                data.bankname,
                "请填写开户行",
                0,
                OnTextSelectedListener { data.bankname = it })
        )
        // 开户账号
        binding.contentView.addView(
            ApplyNormalEdit(
                this,
                "开户账号",
                data.banknum,
                "请填写账号",
                0,
                OnTextSelectedListener { data.banknum = it })
        )
        // 发票备注信息
        binding.contentView.addView(
            ApplyMultiLineEdit(
                this,
                "发票备注信息",
                data.content,
                "请填写发票备注信息",
                OnTextSelectedListener { data.content = it })
        )
    }

    /**
     * Shares applyrefname and outpasscard with type 12, including the same fallback to the default
     * project name.
     */
    private fun updateType14() {
        // 项目名称，为空时使用默认项目名称
        binding.contentView.addView(
            ApplyNormalEdit(
                this,
                "项目名称",
                (if (data.applyrefname.isNullOrEmpty()) TimeUtils.defaultProjectName() else data.applyrefname).also { data.applyrefname = it },
                "请填写名称",
                0,
                OnTextSelectedListener { data.applyrefname = it })
        )
        // 项目合同编号
        binding.contentView.addView(
            ApplySelectOrEdit(
                this,
                projectId,
                "项目合同编号",
                data.outpasscard,
                "请填写编号",
                OnCloudFileSelectedListener { data.outpasscard = it.contractnum ?: "" })
        )
    }

    /**
     * Types 14 and 15 build the same rows, which matches their shared branches in the checks and
     * in saveApply.
     */
    private fun updateType15() {
        updateType14()
    }

    /**
     * Purchase request rows: project name, contract number from the picker, plan number, and the
     * category and method from option sets 3 and 4.
     */
    private fun updateType16() {
        // The project name falls back to TimeUtils.projectName() when applyrefname is null or
        // empty.
        binding.contentView.addView(
            ApplyNormalEdit(this, "项目名称",
                (if (data.applyrefname.isNullOrEmpty()) TimeUtils.projectName() else data.applyrefname).also { data.applyrefname = it },
                "请填写名称", 0,
                OnTextSelectedListener { data.applyrefname = it })
        )

        // Picking a contract stores its number, or an empty string when it has none, which the
        // checks then refuse.
        binding.contentView.addView(
            ApplySelectOrEdit(this, projectId, "项目合同编号", data.outpasscard,
                "请填写编号",
                OnCloudFileSelectedListener { file ->
                    data.outpasscard = file.contractnum ?: ""
                })
        )

        binding.contentView.addView(
            ApplyNormalEdit(this, "引用需用计划编号", data.quotenum, "请填写编号", 0,
                OnTextSelectedListener { data.quotenum = it })
        )

        // The category goes into applytype and the method into paytype, matching the keys
        // saveApply sends for type 16.
        binding.contentView.addView(
            ApplySelectOrEdit(this, "采购类别", data.applytype, "请填写类别",
                3,
                OnTextSelectedListener { data.applytype = it })
        )

        binding.contentView.addView(
            ApplySelectOrEdit(this, "采购方式", data.paytype, "请填写方式",
                4,
                OnTextSelectedListener { data.paytype = it })
        )
    }

    /**
     * Purchase rows for type 17; the method here is stored in applytype, not in paytype as in type
     * 16.
     */
    private fun updateType17() {
        binding.contentView.addView(
            ApplyNormalEdit(this, "采购单位", data.outusername, "请填写名称", 0,
                OnTextSelectedListener { data.outusername = it })
        )

        binding.contentView.addView(
            ApplyNormalEdit(this, "需用项目名称",
                (if (data.applyrefname.isNullOrEmpty()) TimeUtils.projectName() else data.applyrefname).also { data.applyrefname = it },
                "请填写名称", 0,
                OnTextSelectedListener { data.applyrefname = it })
        )

        binding.contentView.addView(
            ApplySelectOrEdit(this, projectId, "合同编号", data.outpasscard,
                "请填写编号",
                OnCloudFileSelectedListener { file ->
                    data.outpasscard = file.contractnum ?: ""
                })
        )

        binding.contentView.addView(
            ApplySelectOrEdit(this, "采购方式", data.applytype, "请填写方式",
                4,
                OnTextSelectedListener { data.applytype = it })
        )

        binding.contentView.addView(
            ApplyMultiLineEdit(this, "采购内容", data.content, "请输入内容",
                OnTextSelectedListener { data.content = it })
        )

        // This amount row uses toInputString for display and Utils.parseAmount for input, unlike
        // the parseDouble rows of other types.
        binding.contentView.addView(
            ApplyNormalEdit(this, "采购限制金额（¥）", data.applymoney.toInputString(),
                "请填写金额", 2,
                OnTextSelectedListener {
                    data.applymoney = Utils.parseAmount(it)
                })
        )

        binding.contentView.addView(
            ApplyNormalEdit(this, "拟定供应商名单", data.payusername, "请填写名单", 0,
                OnTextSelectedListener { data.payusername = it })
        )
    }

    /**
     * Contract rows. The unit names are kept in the multi-item row, not in data, and only
     * saveApply reads them back through multiItemEdit.
     */
    private fun updateType18() {

        binding.contentView.addView(
            ApplySelectOrEdit(this, "合同类型", data.applytype, "请填写类型",
                5,
                OnTextSelectedListener { data.applytype = it })
        )

        binding.contentView.addView(
            ApplyNormalEdit(this, "合同编号", data.outpasscard, "请填写编号", 0,
                OnTextSelectedListener { data.outpasscard = it })
        )

        binding.contentView.addView(
            ApplyNormalEdit(this, "合同名称", data.stampname, "请填写名称", 0,
                OnTextSelectedListener { data.stampname = it })
        )

        binding.contentView.addView(
            ApplyMultiLineEdit(this, "合同简要描述", data.content, "请输入内容",
                OnTextSelectedListener { data.content = it })
        )

        // Receives the stored outusername as its starting value; the names list it returns is what
        // the checks and saveApply use.
        multiItemEdit = ApplyMultiItemEdit(this, "合同主体单位", data.outusername,
            "请输入单位名称")
        binding.contentView.addView(multiItemEdit)

        binding.contentView.addView(
            ApplyNormalEdit(this, "合同金额", data.applymoney.toInputString(), "请填写金额", 2,
                OnTextSelectedListener {
                    data.applymoney = Utils.parseAmount(it)
                })
        )
    }

    /**
     * Payment request rows; the contract picked here fills quotenum, not outpasscard.
     */
    private fun updateType19() {
        binding.contentView.addView(
            ApplyNormalEdit(this, "项目名称",
                (if (data.applyrefname.isNullOrEmpty()) TimeUtils.projectName() else data.applyrefname).also { data.applyrefname = it },
                "请填写名称", 0,
                OnTextSelectedListener { data.applyrefname = it })
        )
        binding.contentView.addView(
            ApplyNormalEdit(this, "请款单位", data.outusername, "请填写单位", 0,
                OnTextSelectedListener { data.outusername = it })
        )
        binding.contentView.addView(
            ApplyMultiLineEdit(this, "请款事由", data.applyreason, "请输入理由",
                OnTextSelectedListener { data.applyreason = it })
        )

        // A contract without a number stores an empty string, which the checks then refuse.
        binding.contentView.addView(
            ApplySelectOrEdit(this, projectId, "合同引用", data.quotenum,
                "请填写合同号",
                OnCloudFileSelectedListener { file ->
                    data.quotenum = file.contractnum ?: ""
                })
        )

        binding.contentView.addView(
            ApplyNormalEdit(this, "请款金额（¥）", data.applymoney.toInputString(),
                "请填写金额", 2,
                OnTextSelectedListener {
                    data.applymoney = Utils.parseAmount(it)
                })
        )
    }

    /**
     * Each update method appends its rows to binding.contentView in call order, so the order of
     * addView calls is the on-screen order. Every row's callback writes its edit straight back
     * into data.
     */
    private fun updateType2() {
        // Overtime rows: reason, work content, time range and the hours as a number.
        binding.contentView.addView(
            ApplyMultiLineEdit(
                this,
                "加班事由", data.applyreason,
                "请输入理由"
            ) { data.applyreason = it }
        )
        binding.contentView.addView(
            ApplyMultiLineEdit(
                this,
                "工作内容", data.content,
                "请输入内容"
            ) { data.content = it }
        )
        binding.contentView.addView(ApplyDateEdit(this, "加班时间", data.startdate, data.enddate) { s, e ->
            data.startdate = s
            data.enddate = e
        })
        // Hours are shown through AppUtils.formatFloat and stored through parseFloatOrZero, so
        // text that does not parse becomes 0 and is refused on save.
        binding.contentView.addView(
            ApplyNormalEdit(
                this,
                "加班时长（小时）", AppUtils.formatFloat(data.applytimeint),
                "请输入时间",
                2
            ) {
                data.applytimeint = Utils.parseFloatOrZero(it)
            }
        )
    }

    /**
     * Settlement rows. The amount still due is stored in contractmoney and the paid total in
     * oldallmoney, which is how saveApply sends them.
     */
    private fun updateType20() {
        binding.contentView.addView(
            ApplyNormalEdit(
                this,
                "项目名称", (if (data.applyrefname.isNullOrEmpty()) TimeUtils.defaultProjectName() else data.applyrefname).also { data.applyrefname = it },
                "请填写名称",
                0
            ) { data.applyrefname = it }
        )
        // Picking a contract fills quotenum with its number, or with an empty string when it has
        // none.
        binding.contentView.addView(
            ApplySelectOrEdit(
                this,
                projectId,
                "对应合同编号", data.quotenum,
                "请填写编号"
            ) { data.quotenum = it.contractnum ?: "" }
        )
        binding.contentView.addView(
            ApplyNormalEdit(
                this,
                "结算对象", data.outusername,
                "请填写对象",
                0
            ) { data.outusername = it }
        )
        binding.contentView.addView(
            ApplyMultiLineEdit(
                this,
                "结算内容简述", data.content,
                "请输入内容"
            ) { data.content = it }
        )
        binding.contentView.addView(
            ApplyNormalEdit(
                this,
                "结算总金额（¥）", AppUtils.formatDouble(data.applymoney),
                "请填写金额",
                2
            ) {
                data.applymoney = Utils.parseDouble(it)
            }
        )
        binding.contentView.addView(
            ApplyNormalEdit(
                this,
                "累计已付款金额（¥）", AppUtils.formatDouble(data.oldallmoney),
                "请填写金额",
                2
            ) {
                data.oldallmoney = Utils.parseDouble(it)
            }
        )
        binding.contentView.addView(
            ApplyNormalEdit(
                this,
                "还应支付金额（¥）", AppUtils.formatDouble(data.contractmoney),
                "请填写金额",
                2
            ) {
                data.contractmoney = Utils.parseDouble(it)
            }
        )
    }

    /**
     * Material handling rows; the estimated remaining value is stored in applymoney and must be
     * above 0 to save.
     */
    private fun updateType21() {
        binding.contentView.addView(
            ApplyNormalEdit(
                this,
                "物资处理申请项目", (if (data.applyrefname.isNullOrEmpty()) TimeUtils.defaultProjectName() else data.applyrefname).also { data.applyrefname = it },
                "请填写名称",
                0
            ) { data.applyrefname = it }
        )
        binding.contentView.addView(
            ApplySelectOrEdit(
                this,
                projectId,
                "合同编号", data.quotenum,
                "请填写编号"
            ) { data.quotenum = it.contractnum ?: "" }
        )
        binding.contentView.addView(
            ApplyNormalEdit(
                this,
                "物资名称", data.outusername,
                "请填写名称",
                0
            ) { data.outusername = it }
        )
        binding.contentView.addView(
            ApplyMultiLineEdit(
                this,
                "处理原因", data.applyreason,
                "请输入原因"
            ) { data.applyreason = it }
        )
        binding.contentView.addView(
            ApplyNormalEdit(
                this,
                "处理方式", data.applytype,
                "请填写方式",
                0
            ) { data.applytype = it }
        )
        binding.contentView.addView(
            ApplyNormalEdit(
                this,
                "估算剩余价值（¥）", AppUtils.formatDouble(data.applymoney),
                "请填写金额",
                2
            ) {
                data.applymoney = Utils.parseDouble(it)
            }
        )
    }

    /**
     * Seal use rows; the type comes from option set 1 and the count is parsed through
     * setType3FileCount.
     */
    private fun updateType3() {
        binding.contentView.addView(ApplySelectOrEdit(this, "用章类型", data.applytype, "请填写类型", 1) {
            data.applytype = it
        })
        binding.contentView.addView(ApplyMultiLineEdit(this, "用章事由", data.applyreason, "请输入理由") {
            data.applyreason = it
        })
        binding.contentView.addView(
            ApplyNormalEdit(
                this,
                "用章文件名称", data.filename,
                "请填写名称",
                0
            ) {
                data.filename = it
            }
        )
        // Shown with toString, so a new form starts at the model's default count, and the checks
        // require more than 0.
        binding.contentView.addView(
            ApplyNormalEdit(
                this,
                "份数", data.filecount.toString(),
                "请填写数量",
                1
            ) {
                setType3FileCount(it)
            }
        )
    }

    // Write-back handlers for the rows added by updateType3.
    private fun setType3ApplyType(s: String) {
        // Stores the seal type chosen in the select row.
        data.applytype = s
    }

    private fun setType3ApplyReason(s: String) {
        // Stores the reason text as entered.
        data.applyreason = s
    }

    private fun setType3FileName(s: String) {
        // Stores the document name as entered.
        data.filename = s
    }

    private fun setType3FileCount(s: String) {
        // Parses the copy count through Utils.parseIntOrDefault; the checks refuse any result of 0
        // or less.
        data.filecount = Utils.parseIntOrDefault(s)
    }

    /**
     * Reception rows. The head counts use input mode 1 but are stored as text, and the checks only
     * require them to be non-empty.
     */
    private fun updateType4() {
        binding.contentView.addView(
            ApplyNormalEdit(this, "招待对象", data.meetingpeople, "请填写对象",
                0,OnTextSelectedListener { s -> data.meetingpeople = s })
        )
        binding.contentView.addView(
            ApplyMultiLineEdit(this, "招待事由", data.applyreason, "请输入理由",

                OnTextSelectedListener { s -> data.applyreason = s })
        )
        binding.contentView.addView(
            ApplyNormalEdit(this, "招待人数", data.meetingcount, "请填写人数",
                1,OnTextSelectedListener { s -> data.meetingcount = s })
        )
        // Both ends of the range are stored together each time the row reports a change.
        binding.contentView.addView(
            ApplyDateEdit(this,"招待时间",data.startdate,data.enddate,OnTextPairSelectedListener { startTime, endTime ->
                data.startdate=startTime
                data.enddate=endTime
            })
        )
        binding.contentView.addView(
            ApplyMultiLineEdit(this, "接待地点", data.meetingaddress, "请输入地点",
                OnTextSelectedListener { s -> data.meetingaddress = s })
        )
        binding.contentView.addView(
            ApplyNormalEdit(this, "陪同人数", data.meetingaccompanycount, "请填写人数",
                1,OnTextSelectedListener { s ->
                    data.meetingaccompanycount = s
                })
        )
        // The amount is shown through AppUtils.formatAmount and every edit is parsed back with
        // Utils.parseDouble, so data.applymoney stays numeric.
        binding.contentView.addView(
            ApplyNormalEdit(
                this, "预算金额（¥）", AppUtils.formatAmount(data.applymoney), "请填写金额",
                2,
                OnTextSelectedListener { s ->
                    data.applymoney = Utils.parseDouble(s)
                }
            )
        )
    }

    /**
     * Meeting rows; the scale is kept as text in meetingcount and the budget as a number in
     * applymoney.
     */
    private fun updateType5() {
        binding.contentView.addView(
            ApplyMultiLineEdit(
                this, "会议目的", data.applyreason, "请输入目的",
                OnTextSelectedListener { s -> data.applyreason = s }
            )
        )
        binding.contentView.addView(
            ApplyMultiLineEdit(
                this, "会议主题", data.content, "请输入主题",
                OnTextSelectedListener { s -> data.content = s }
            )
        )
        binding.contentView.addView(
            ApplyNormalEdit(
                this, "会议规模", data.meetingcount, "请填写人数",
                1,
                OnTextSelectedListener { s -> data.meetingcount = s }
            )
        )
        binding.contentView.addView(
            ApplyDateEdit(
                this, "会议时间", data.startdate, data.enddate,
                OnTextPairSelectedListener { startTime, endTime ->
                    data.startdate = startTime
                    data.enddate = endTime
                }
            )
        )
        binding.contentView.addView(
            ApplyMultiLineEdit(
                this, "会议地点", data.meetingaddress, "请输入地点",
                OnTextSelectedListener { s -> data.meetingaddress = s }
            )
        )
        binding.contentView.addView(
            ApplyNormalEdit(
                this, "预算总费用（¥）", AppUtils.formatAmount(data.applymoney), "请填写金额",
                2,
                OnTextSelectedListener { s ->
                    data.applymoney = Utils.parseDouble(s)
                }
            )
        )
    }

    /**
     * Business trip rows: reason, time range, days, place, and the transport for each direction.
     */
    private fun updateType6() {
        binding.contentView.addView(
            ApplyMultiLineEdit(
                this, "差旅事由", data.applyreason, "请输入理由",
                OnTextSelectedListener { s -> data.applyreason = s }
            )
        )
        binding.contentView.addView(
            ApplyDateEdit(
                this, "差旅时间", data.startdate, data.enddate,
                OnTextPairSelectedListener { startTime, endTime ->
                    data.startdate = startTime
                    data.enddate = endTime
                }
            )
        )
        // The day count is stored as a number in applytimeint and shown through
        // AppUtils.formatDayCount. It is edited separately from the date range above and is not
        // computed from it.
        binding.contentView.addView(
            ApplyNormalEdit(
                this, "差旅天数", AppUtils.formatDayCount(data.applytimeint), "请输入天数", 2,
                OnTextSelectedListener { s ->
                    data.applytimeint = Utils.parseFloatOrZero(s)
                }
            )
        )
        binding.contentView.addView(
            ApplyMultiLineEdit(
                this, "差旅地点", data.meetingaddress, "请输入地点",
                OnTextSelectedListener { s -> data.meetingaddress = s }
            )
        )
        binding.contentView.addView(
            ApplyNormalEdit(
                this, "交通工具（往）", data.gotransport, "请填写交通工具",
                0,
                OnTextSelectedListener { s -> data.gotransport = s }
            )
        )
        binding.contentView.addView(
            ApplyNormalEdit(
                this, "交通工具（返）", data.backtransport, "请填写交通工具",
                0,
                OnTextSelectedListener { s -> data.backtransport = s }
            )
        )
    }

    /**
     * Seal lending rows; the date row gets its own labels for the lending and return ends.
     */
    private fun updateType7() {
        binding.contentView.addView(ApplyNormalEdit(this, "印章名称", data.stampname, "请填写名称", 0) {
            data.stampname = it
        })
        binding.contentView.addView(ApplyNormalEdit(this, "借出人", data.outusername, "请填写姓名", 0) {
            data.outusername = it
        })
        binding.contentView.addView(ApplyNormalEdit(this, "借出人电话", data.outtel, "请填写电话", 0) {
            data.outtel = it
        })
        binding.contentView.addView(ApplyNormalEdit(this, "借用人/单位", data.needusername, "请填写人/单位", 0) {
            data.needusername = it
        })
        binding.contentView.addView(ApplyMultiLineEdit(this, "借出事由", data.applyreason, "请输入理由") {
            data.applyreason = it
        })
        // The two extra strings name the two ends of the range, where other date rows use the
        // widget's default labels.
        binding.contentView.addView(
            ApplyDateEdit(
                this,
                "借出/归还时间",
                data.startdate,
                data.enddate,
                "借出时间",
                "归还时间"
            ) { a, b ->
                data.startdate = a
                data.enddate = b
            })
    }

    /**
     * Reimbursement rows; the type comes from option set 2.
     */
    private fun updateType8() {
        binding.contentView.addView(ApplyNormalEdit(this, "报销人", data.outusername, "请填写姓名", 0) {
            data.outusername = it
        })
        binding.contentView.addView(ApplyMultiLineEdit(this, "报销事由", data.applyreason, "请输入理由") {
            data.applyreason = it
        })
        binding.contentView.addView(ApplyNormalEdit(this, "引用单号", data.quotenum, "请填写单号", 0) {
            data.quotenum = it
        })
        binding.contentView.addView(
            ApplySelectOrEdit(
                this,
                "报销类型",
                data.applytype,
                "请填写类型",
                2
            ) {
                data.applytype = it
            })
        // The amount is shown through AppUtils.format and parsed with Utils.parseDouble; the
        // checks require more than 0.
        binding.contentView.addView(
            ApplyNormalEdit(
                this,
                "报销金额（¥）",
                AppUtils.format(data.applymoney),
                "请填写金额",
                InputType.TYPE_CLASS_NUMBER
            ) {
                data.applymoney = Utils.parseDouble(it)
            })
        binding.contentView.addView(ApplyNormalEdit(this, "收款账户信息", data.bankname, "请填写收款账户信息", 0) {
            data.bankname = it
        })
        binding.contentView.addView(ApplyNormalEdit(this, "收款账户", data.banknum, "请填写收款账户", 0) {
            data.banknum = it
        })
    }

    /**
     * Loan rows; the repayment date row also reports a start value, but only enddate is checked
     * and sent for this type.
     */
    private fun updateType9() {
        binding.contentView.addView(ApplyNormalEdit(this, "借款人姓名", data.outusername, "请填写姓名", 0) {
            data.outusername = it
        })
        binding.contentView.addView(ApplyNormalEdit(this, "身份证号码", data.outpasscard, "请填写身份证号", 0) {
            data.outpasscard = it
        })
        binding.contentView.addView(ApplyMultiLineEdit(this, "借款事由", data.applyreason, "请输入理由") {
            data.applyreason = it
        })
        binding.contentView.addView(
            ApplyNormalEdit(
                this,
                "借款金额（¥）",
                AppUtils.format(data.applymoney),
                "请填写金额",
                InputType.TYPE_CLASS_NUMBER
            ) {
                data.applymoney = Utils.parseDouble(it)
            })
        // Both values from the single date row are stored, and saveApply appends " 00:00:00" to
        // the end value.
        binding.contentView.addView(ApplyDate2Edit(this, "还款日期", data.enddate) { a, b ->
            data.startdate = a
            data.enddate = b
        })
        binding.contentView.addView(ApplyNormalEdit(this, "收款账户信息", data.bankname, "请填写收款账户信息", 0) {
            data.bankname = it
        })
        binding.contentView.addView(ApplyNormalEdit(this, "收款账户", data.banknum, "请填写收款账户", 0) {
            data.banknum = it
        })
    }

    /**
     * A file with an empty local path, a stored attachment or a pick whose path could not be
     * resolved, counts as uploaded at once. If it has no fileurl, checkUploadState leaves it out
     * of submitFiles.
     */
    private fun uploadFile(file: Attachment) {
        val oldFile = file.localPath
        if (TextUtils.isEmpty(oldFile)) {
            file.isUpload = true
            checkUploadState()
        } else {
            // The callback receives the attachment and this activity, so the result can be written
            // to that attachment.
            ApiManager.getInstance().uploadFile(oldFile, AttachmentUploadCallback(file, this))
        }
    }

    /**
     * Works like uploadFile: an image without a local path counts as uploaded straight away and is
     * kept only if it has a url.
     */
    private fun uploadImage(file: ImagePojo) {
        val oldFile = file.localPath
        if (TextUtils.isEmpty(oldFile)) {
            file.isUpload = true
            checkUploadState()
        } else {
            // The callback receives the image and this activity, for the same reason as file
            // uploads.
            ApiManager.getInstance().uploadImage(oldFile, ImagePojoUploadCallback(file, this))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Environment.isExternalStorageManager exists only from Android 11 (API 30), so the check
        // is limited to those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Returning from the "all files access" settings screen
            if (requestCode == 2000) {
                // Leaving the settings screen without granting the access opens no picker.
                if (!Environment.isExternalStorageManager()) {
                    return
                }
                // Opens the picker that permissionType asked for before the settings screen was
                // shown.
                if (permissionType == 0) {
                    launchAlbumActivity()
                } else {
                    launchFileActivity()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before init, which attaches listeners to its buttons.
        binding = CreateApplyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Set before init, so every listener created from there on can use it.
        context = this
        init()
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, so the status bar style is set again when the user returns from
        // a picker or the settings screen.
        Utils.setStatusBarLightMode(this)
    }
}
