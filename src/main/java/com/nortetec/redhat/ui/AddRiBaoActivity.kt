/*
 * Builds an Android screen for creating or editing a daily report (RiBao): it fills the form from
 * an existing or latest report, lets the user add images, file attachments and problems, then
 * uploads and submits everything. Images and files come back through one result launcher, and
 * permissionType decides which branch reads the result. On submit, each image and file is uploaded
 * on its own, and every callback calls checkUploadState. Only when all items are marked done does
 * that call assemble the comma-joined image URLs and call addRiBao, which sends either an update
 * or a create request. Picking a user for a problem arrives as a SystemEvent of type 30 through
 * EventBus.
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
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.nortetec.redhat.R
import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.ProblemParams
import com.nortetec.redhat.data.RiBao
import com.nortetec.redhat.data.RiBaoFile
import com.nortetec.redhat.data.SelectUser
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.network.UploadImageCallback
import com.nortetec.redhat.util.CompressImage
import com.nortetec.redhat.util.Utils
import app.adapter.ImageAdapter
import app.binding.ActivityAddRibaoBinding
import app.common.AppUtils
import app.common.FilePathUtils
import com.nortetec.redhat.base.permission.PermissionCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Calendar

class AddRiBaoActivity : BaseActivity() {
    /**
     * View binding inflated in onCreate; every method below reads the form through it, so onCreate
     * must set it before init runs.
     */
    private lateinit var binding: ActivityAddRibaoBinding
    /**
     * Set to this in onCreate and passed to FilePathUtils.getPath when a picked file's path is
     * resolved.
     */
    private lateinit var context: AddRiBaoActivity
    /**
     * Shares the same imageList instance as compresser, so the list must be changed in place and
     * never reassigned.
     */
    private lateinit var adapter: ImageAdapter
    private lateinit var compresser: CompressImage

    /**
     * Report id from the intent; a value above 0 selects edit mode (loadDetail, updateRiBao), and
     * 0 selects create mode (loadLatest, addRiBao).
     */
    private var rid: Int = 0
    /**
     * When above 0 after a successful create, its value is posted with event 33 in place of event
     * 31.
     */
    private var todoId: Int = 0
    private var projectId: Int = 0
    /**
     * Set to 0 by the image grid click and to 1 by the add-file button, then read again when the
     * permission is granted and when the launcher result arrives, so both sides of the round trip
     * agree on images versus files.
     */
    private var permissionType = 0
    private var localProjectId: Int = 0
    /**
     * Index in problems of the row whose reminder user is being chosen; set before opening the
     * user picker and read in onEvent.
     */
    private var problemIndex: Int = 0
    /**
     * Stays null until loadDetail, loadLatest or initDetail supplies it; addRiBao does nothing but
     * hide loading while it is null.
     */
    private var riBao: RiBao? = null
    private var user: User? = null
    /**
     * Current date in yyyy.MM.dd, the same format the date label and the date picker use.
     */
    private var today: String = ""
    /**
     * Image grid data; the last entry is normally the type -1 "add" item, so new images are
     * inserted at size - 1.
     */
    private var imageList: MutableList<ImagePojo> = arrayListOf()
    private var files: MutableList<RiBaoFile> = arrayListOf()
    /**
     * Holds new, edited and deleted problems alike; the dostate of each tells them apart, and the
     * whole list is sent with the report.
     */
    private var problems: MutableList<ProblemParams> = arrayListOf()

    /**
     * Handles both the image picker (permissionType 0) and the file picker (otherwise); a
     * cancelled result is ignored.
     */
    @SuppressLint("Range")
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.let { data ->
                if (permissionType == 0) {
                    // Multi-select pickers return clipData; when it is null, the single data URI
                    // is used instead.
                    data.clipData?.let { clip ->
                        val size = clip.itemCount
                        if (size > 0) {
                            // at most 10 entries including the trailing "add" item
                            var len = size
                            // Example: 3 images plus the add item gives a size of 4, and picking 8
                            // gives 12 > 10, so len = 6; the list then holds 10 entries, and
                            // onCompleted drops the last one, the add item, leaving 9 images.
                            if (imageList.size + len > 10) {
                                len = 10 - imageList.size
                            }
                            if (len > 0) {
                                for (i in 0 until len) {
                                    ImagePojo().apply {
                                        uri = clip.getItemAt(i).uri
                                        imageList.add(imageList.size - 1, this)
                                    }
                                }
                                // Compression runs after all insertions; its listener shows
                                // loading, then trims the list and refreshes the grid.
                                compresser.compressAll()
                            }
                        }
                    } ?: data.data?.let { uri ->
                        ImagePojo().apply {
                            this.uri = uri
                            imageList.add(imageList.size - 1, this)
                        }
                        compresser.compressAll()
                    }
                } else {
                    // File branch: one attachment per pick, with name and size taken from the
                    // content provider.
                    data.data?.let { uri ->
                        files.add(RiBaoFile().apply {
                            // If reading the metadata or the path fails, the user is told and the
                            // RiBaoFile is not added.
                            try {
                                // Only the first row is read, and the DISPLAY_NAME and SIZE
                                // columns give filename and filesize.
                                val projection = contentResolver.query(uri, null, null, null, null)
                                projection?.let { cursor ->
                                    if (cursor.moveToFirst()) {
                                        val name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                                        val size = cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE))
                                        filename = name
                                        filesize = size
                                    }
                                }
                                projection?.close()
                                // localPath is what uploadFile sends.
                                localPath = FilePathUtils.getPath(context, uri)!!
                                localPath?.let {
                                    // The extension is taken from the resolved local path, not
                                    // from the display name.
                                    fileext = Utils.getFileExtensionFromUrl(it)
                                }
                            } catch (_: Exception) {
                                showToast("文件读取失败")
                                return@let
                            }
                        })
                        // The attachment rows are rebuilt from files so the new entry appears.
                        updateAttachment()
                    }
                }
            }
        }
    }

    /**
     * Final step of a submit: sends riBao, all problems, and only those files that got a fileurl;
     * it is reached through checkUploadState, or directly when there is nothing to upload.
     */
    private fun addRiBao() {
        val map = hashMapOf<String, Any>()
        // The submit handler already showed loading, so the early return must hide it.
        val report = riBao ?: run {
            hideLoading()
            return
        }
        map["dailyreport"] = report
        map["dailyreportproblems"] = problems
        val fileList = arrayListOf<RiBaoFile>()
        for (item in files) {
            // Files whose upload failed, or which never got a URL, are left out of
            // dailyreportfiles.
            if (item.fileurl.isNullOrEmpty().not()) {
                fileList.add(item)
            }
        }
        // With no uploaded files the dailyreportfiles key is omitted entirely rather than sent
        // empty.
        if (fileList.isNotEmpty()) {
            map["dailyreportfiles"] = fileList
        }
        // In edit mode the report goes to updateRiBao and event 31 is posted on success.
        if (rid > 0) {
            ApiManager.getInstance().updateRiBao(map, object : SingleDataCallback<String>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(t: String?) {
                    hideLoading()
                    showToast("提交成功")
                    EventBus.getDefault().post(SystemEvent(31))
                    finish()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            })
        } else {
            ApiManager.getInstance().addRiBao(map, object : SingleDataCallback<String>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(t: String?) {
                    hideLoading()
                    showToast("提交成功")
                    if (todoId > 0) {
                        EventBus.getDefault().post(SystemEvent(33, todoId))
                    } else {
                        EventBus.getDefault().post(SystemEvent(31))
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
     * Called once per finished upload, including items skipped at once, so only the call that
     * finds every image and file marked isUpload goes on to submit.
     */
    fun checkUploadState() {
        var finished = true
        for (item in imageList) {
            if (item.isUpload.not()) {
                finished = false
                break
            }
        }
        if (finished) {
            for (item in files) {
                if (item.isUpload.not()) {
                    finished = false
                    break
                }
            }
        }
        if (finished) {
            // A size of 1 means only the add item is present, so previewimages keeps the empty
            // string the submit handler set.
            if (imageList.size > 1) {
                val urls = StringBuffer()
                for (item in imageList) {
                    // Only entries of type 0 with a URL are joined, which keeps the add item out;
                    // a failed upload has no new url and is skipped.
                    if (TextUtils.isEmpty(item.url).not() && item.type == 0) {
                        urls.append(item.url).append(",")
                    }
                }
                if (urls.isNotEmpty()) {
                    // Drops the trailing comma: the URLs a and b build "a,b," and become "a,b".
                    urls.deleteCharAt(urls.length - 1)
                    riBao?.previewimages = urls.toString()
                }
            }
            addRiBao()
        }
    }

    /**
     * Hides the soft keyboard through editName's window; called before pickers and dialogs open.
     */
    private fun hideKeyboard() {
        AppUtils.hideKeyboard(this, binding.editName)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun init() {
        rid = intent.getIntExtra("rid", 0)
        todoId = intent.getIntExtra("todoId", 0)
        projectId = intent.getIntExtra("pid", 0)
        localProjectId = PreferencesHelper.getInstance().projectId
        user = DatabaseHelper.getInstance().getUser()
        today = AppUtils.formatCurrentDate("yyyy.MM.dd")
        // type -1 marks the trailing "add image" item
        ImagePojo().apply {
            type = -1
            imageList.add(this)
        }
        adapter = ImageAdapter(this, imageList).apply {
            // Any grid item click starts the image flow; the adapter decides which items report
            // clicks.
            setOnItemClickedListener {
                permissionType = 0
                hideKeyboard()
                requestPermissionIfNeed()
            }
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        // Compresses imageList in place; its listener below wraps the work in loading and
        // refreshes the grid afterwards.
        compresser = CompressImage(this, imageList)
        compresser.setOnCompressCompletedListener(object : CompressImage.StartListener {
            override fun onStart() {
                showLoading()
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onCompleted() {
                hideLoading()
                // More than 9 entries means the list is full, so the last entry (normally the add
                // item) is removed to cap the grid.
                if (imageList.size > 9) {
                    imageList.removeLast()
                }
                adapter.notifyDataSetChanged()
            }
        })
        // Resets the form to an empty create state; the date returns to the placeholder text,
        // which submit rejects.
        binding.clear.setOnClickListener {
            binding.date.text = "请选择日期"
            binding.editWeather.setText("")
            binding.editTemperature.setText("")
            binding.editName.setText("")
            binding.editWork.setText("")
            binding.editSecurity.setText("")
            binding.editSecurityWay.setText("")
            binding.editTomorrow.setText("")
            binding.editOther.setText("")

            problems.clear()
            updateProblemList()

            // The list is cleared in place and the add item re-added, because the adapter and
            // compresser hold this same instance.
            imageList.clear()
            ImagePojo().apply {
                type = -1
                imageList.add(this)
            }
            adapter.notifyDataSetChanged()

            files.clear()
            updateAttachment()
        }
        binding.rili.setOnClickListener {
            showSelectDateView()
        }
        binding.addProblem.setOnClickListener {
            problems.add(ProblemParams())
            updateProblemList()
        }
        binding.addFile.setOnClickListener {
            permissionType = 1
            hideKeyboard()
            requestPermissionIfNeed()
        }
        // Validates the form, copies the fields into riBao, then either starts uploads or submits
        // directly.
        binding.submit.setOnClickListener {
            val date = binding.date.text.toString()
            // Comparing with the placeholder text is how an unset date is detected.
            if (date == "请选择日期") {
                showToast("日期不能为空")
                return@setOnClickListener
            }
            if (binding.editWork.text.toString().trim().isEmpty()) {
                showToast("工作内容不能为空")
                return@setOnClickListener
            }
            // Counts only problems that are not deleted, so the number in the error message
            // matches the titles shown by updateProblemList.
            var index = 0
            for (problem in problems) {
                if (problem.dostate == -1) {
                    continue
                }
                index++
                if (problem.content.isNullOrEmpty()) {
                    showToast("请填写问题${index}的内容")
                    return@setOnClickListener
                }
            }
            hideKeyboard()
            showLoading()
            riBao?.apply {
                previewimages = ""
                // Turns the displayed yyyy.MM.dd into yyyy-MM-dd for the request.
                reportdate = date.replace(".", "-")
                tianqi = binding.editWeather.text.toString().trim()
                wendu = binding.editTemperature.text.toString().trim()
                content = binding.editWork.text.toString().trim()
                anquanneirong = binding.editSecurity.text.toString().trim()
                anquancuoshi = binding.editSecurityWay.text.toString().trim()
                mingrijihua = binding.editTomorrow.text.toString().trim()
                otherinfo = binding.editOther.text.toString().trim()
            }
            // Every flag is cleared before any upload starts; an item without localPath completes
            // at once, and the cleared flags keep that early check from finding stale true values
            // left by a previous submit.
            if (imageList.size > 1 || files.isNotEmpty()) {
                for (item in imageList) {
                    item.isUpload = false
                }
                for (item in files) {
                    item.isUpload = false
                }
                for (item in imageList) {
                    uploadImage(item)
                }
                for (item in files) {
                    uploadFile(item)
                }
            } else {
                addRiBao()
            }
        }
        // Edit mode loads the report by rid; create mode prefills from the latest report of the
        // project.
        if (rid > 0) {
            binding.titleBar.setTitle("编辑日报")
            loadDetail()
        } else {
            binding.titleBar.setTitle("创建日报")
            loadLatest()
        }
    }

    /**
     * Starts a blank report for projectId dated today, with the user's nickname shown; used when
     * no latest report can be loaded.
     */
    private fun initDetail() {
        riBao = RiBao().apply {
            projectid = projectId
            reportdate = today.replace(".", "-")
        }
        binding.date.text = today
        binding.editName.setText(user?.nickname)
    }

    /**
     * Opens the gallery with multi-select allowed; the result goes to the launcher's image branch.
     */
    private fun launchAlbumActivity() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        launcher.launch(intent)
    }

    /**
     * Opens any openable document; the launcher's file branch reads it.
     */
    private fun launchFileActivity() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        launcher.launch(intent)
    }

    /**
     * A null result leaves riBao null, so a later submit only hides loading.
     */
    private fun loadDetail() {
        ApiManager.getInstance().getRiBaoDetail(projectId, rid, object : SingleDataCallback<RiBao>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: RiBao?) {
                hideLoading()
                if (t != null) {
                    riBao = t
                    updateDetail()
                }
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }
        })
    }

    /**
     * Prefills a new report from the project's latest one, or falls back to a blank report when
     * there is none or the request fails.
     */
    private fun loadLatest() {
        ApiManager.getInstance().getLatestRiBao(projectId, object : SingleDataCallback<RiBao>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: RiBao?) {
                hideLoading()
                if (t == null) {
                    initDetail()
                } else {
                    riBao = t
                    // updateDetail shows the latest report's date, so the label is reset to today
                    // afterwards.
                    updateDetail()
                    binding.date.text = today
                }
            }

            override fun onFailed(message: String?) {
                hideLoading()
                initDetail()
            }
        })
    }

    /**
     * The action runs only after the permission is granted; a denial does nothing.
     */
    private fun requestPermissionIfNeed() {
        Utils.requestPermission(this, permissionManager, object : PermissionCallback {
            override fun onDenied() {
            }

            override fun onGranted() {
                // permissionType was set by the click that started this request.
                if (permissionType == 0) {
                    launchAlbumActivity()
                } else {
                    launchFileActivity()
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun showSelectDateView() {
        val c: Calendar = Calendar.getInstance()
        // Month is zero-based, so it is incremented and zero-padded: month 2 and day 5 become 03
        // and 05, so the label reads year.03.05, matching the today format.
        val dialog: DatePickerDialog = DatePickerDialog(this, { _: DatePicker?, year: Int, month: Int, day: Int ->
            val month2 = (month + 1).toString()
            val month3 = if ((month + 1) < 10) "0$month2" else month2
            val day2 = day.toString()
            val day3 = if (day < 10) "0$day2" else day2
            val str = "$year.$month3.$day3"
            binding.date.text = str
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
        val datePicker: DatePicker = dialog.datePicker
        // Limits the picker to today or earlier.
        datePicker.maxDate = System.currentTimeMillis()
        dialog.show()
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateAttachment() {
        binding.attachmentView.removeAllViews()
        for ((i, item) in files.withIndex()) {
            val itemView = LayoutInflater.from(this).inflate(R.layout.item_ribao_attachment, null)
            val name: TextView = itemView.findViewById(R.id.name)
            val size: TextView = itemView.findViewById(R.id.size)
            val delete: ImageView = itemView.findViewById(R.id.delete)
            name.text = item.filename
            size.text = "（${AppUtils.formatSizeMB(item.filesize)}）"
            delete.setOnClickListener {
                // Removes by the index captured when the row was built, then rebuilds so the
                // remaining rows get fresh indices.
                files.removeAt(i)
                updateAttachment()
            }
            binding.attachmentView.addView(itemView)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateDetail() {
        riBao?.apply {
            binding.date.text = AppUtils.formatDateTime(reportdate, "yyyy.MM.dd")
            binding.editWeather.setText(tianqi)
            binding.editTemperature.setText(wendu)
            binding.editName.setText(nickname)
            binding.editWork.setText(content)
            binding.editSecurity.setText(anquanneirong)
            binding.editSecurityWay.setText(anquancuoshi)
            binding.editTomorrow.setText(mingrijihua)
            binding.editOther.setText(otherinfo)

            if (dailyreportproblemlist.isNullOrEmpty().not()) {
                for (item in dailyreportproblemlist!!) {
                    problems.add(ProblemParams().apply {
                        dailyreportproblemid = item.dailyreportproblemid
                        content = item.content
                        respuserid = item.respuserid
                        name = item.respnickname
                        // Loaded problems get dostate 100; editing one or changing its reminder
                        // user sets 1, and deleting it sets -1.
                        dostate = 100
                    })
                }
                updateProblemList()
            }

            if (previewimages.isNullOrEmpty().not()) {
                // Each stored URL becomes an image entry that already has a url and is flagged
                // isCompress; nothing here sets its localPath, so uploadImage marks it done
                // without uploading.
                for (url in previewimages!!.split(",")) {
                    ImagePojo().apply {
                        this.url = url
                        this.isCompress = true
                        imageList.add(imageList.size - 1, this)
                    }
                }
                if (imageList.size > 9) {
                    imageList.removeLast()
                }
                adapter.notifyDataSetChanged()
            }

            if (dailyreportfiles.isNullOrEmpty().not()) {
                // Loaded files keep their fileurl, so addRiBao sends them again even though they
                // are not re-uploaded.
                files.addAll(dailyreportfiles!!)
                updateAttachment()
            }
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateProblemList() {
        binding.problemList.removeAllViews()
        var index = 0
        for ((i, item) in problems.withIndex()) {
            // dostate -1 marks a saved problem that was deleted
            if (item.dostate != -1) {
                index++
                val itemView = LayoutInflater.from(this).inflate(R.layout.item_problem, null)
                val editProblem: EditText = itemView.findViewById(R.id.edit_problem)
                val delete: ImageView = itemView.findViewById(R.id.delete)
                val at: ImageView = itemView.findViewById(R.id.at)
                val tixing: TextView = itemView.findViewById(R.id.tixing)
                val tixingUsers: TextView = itemView.findViewById(R.id.tixing_users)
                val title: TextView = itemView.findViewById(R.id.title)
                val tixingView: LinearLayout = itemView.findViewById(R.id.tixing_view)

                title.text = "问题$index"

                editProblem.setText(item.content)
                editProblem.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Writes straight into the ProblemParams, so no separate save step is
                        // needed; a saved problem that is edited is marked 1.
                        item.content = s?.toString()
                        if (item.dailyreportproblemid > 0) {
                            item.dostate = 1
                        }
                    }
                })

                // A problem with a reminder user above 0 shows that user's name and green styling;
                // otherwise the name is hidden.
                if (item.respuserid > 0) {
                    at.setImageResource(R.drawable.ic_ribao_at_green)
                    tixing.setTextColor(Color.parseColor("#77C285"))
                    tixingUsers.text = item.name
                    tixingUsers.visibility = View.VISIBLE
                } else {
                    at.setImageResource(R.drawable.ic_ribao_at)
                    tixing.setTextColor(Color.parseColor("#8F92A1"))
                    tixingUsers.text = ""
                    tixingUsers.visibility = View.GONE
                }

                delete.setOnClickListener {
                    // A saved problem stays in the list marked -1 so the deletion is still sent; a
                    // new problem is simply removed.
                    if (item.dailyreportproblemid > 0) {
                        item.dostate = -1
                    } else {
                        problems.removeAt(i)
                    }
                    updateProblemList()
                }

                tixingView.setOnClickListener {
                    // Reads the live EditText rather than item.content, so text typed a moment ago
                    // is checked too.
                    if (editProblem.text.toString().trim().isEmpty()) {
                        showToast("请先填写问题内容")
                        return@setOnClickListener
                    }
                    hideKeyboard()
                    // Remembers which problem the chosen user belongs to; the choice comes back as
                    // event 30 in onEvent.
                    problemIndex = i
                    Utils.startSelectUser(this, ApiType.ManagerContacts,
                        title = "提醒谁看", multiSelect = false)
                }

                binding.problemList.addView(itemView)
            }
        }
    }

    /**
     * Uploads one attachment; a file with no localPath counts as finished at once, which keeps
     * checkUploadState from waiting on it.
     */
    private fun uploadFile(file: RiBaoFile) {
        if (file.localPath.isNullOrEmpty()) {
            file.isUpload = true
            checkUploadState()
            return
        }
        ApiManager.getInstance().uploadFile(file.localPath, RiBaoFileUploadCallback(file, this))
    }

    /**
     * Same scheme for images: with no localPath there is nothing to upload, so the image is marked
     * done and the check runs.
     */
    private fun uploadImage(image: ImagePojo) {
        if (image.localPath.isNullOrEmpty()) {
            image.isUpload = true
            checkUploadState()
            return
        }
        ApiManager.getInstance().uploadImage(image.localPath, ImagePojoUploadCallback(image, this))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (requestCode == 0x7d0 && Environment.isExternalStorageManager()) {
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
        binding = ActivityAddRibaoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registers for SystemEvent delivery; onDestroy unregisters to match.
        EventBus.getDefault().register(this)
        context = this
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        if (event.type == 30) {
            val user = event.data as SelectUser
            // The user id arrives as a value that is converted with toInt before it is stored as
            // respuserid.
            val userId = user.userId!!.toInt()
            val problem = problems[problemIndex]
            problem.respuserid = userId
            problem.name = user.name
            // Marks a saved problem as changed so the new reminder user is sent.
            if (problem.dailyreportproblemid > 0) {
                problem.dostate = 1
            }
            updateProblemList()
        }
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }

    /**
     * Upload callback for one image: stores the returned URL and marks the image done, then lets
     * the activity check whether the whole batch has finished.
     */
    class ImagePojoUploadCallback(private val pojo: ImagePojo,
                                  private val activity: AddRiBaoActivity) : UploadImageCallback() {
        override fun onSuccess(url: String?) {
            // A null URL returns without marking the image done, so this callback triggers no
            // check.
            if (url == null) {
                return
            }
            pojo.url = url
            pojo.isUpload = true
            activity.checkUploadState()
        }

        override fun onFailed(message: String?) {
            // A failure still marks the image done, so the batch can finish; with no new url it is
            // left out of previewimages.
            pojo.isUpload = true
            activity.checkUploadState()
        }
    }

    /**
     * Upload callback for one attachment; fileurl is what addRiBao uses to decide whether the file
     * is sent.
     */
    class RiBaoFileUploadCallback(private val file: RiBaoFile,
                                  private val activity: AddRiBaoActivity) : UploadImageCallback() {
        override fun onSuccess(url: String?) {
            if (url == null) {
                return
            }
            file.fileurl = url
            file.isUpload = true
            activity.checkUploadState()
        }

        override fun onFailed(message: String?) {
            // A failed file is marked done without a fileurl, so the report is submitted without
            // it.
            file.isUpload = true
            activity.checkUploadState()
        }
    }
}
