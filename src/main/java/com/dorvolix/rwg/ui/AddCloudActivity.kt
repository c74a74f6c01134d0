/*
 * Composes a new cloud post or edits an existing one. A post can hold text, a recorded voice clip,
 * up to nine images and file attachments, plus who is reminded and who can view it. init reads the
 * intent extras and wires the views, then either builds empty params or fetches the post through
 * loadDetail, which fills the screen via updateDetail. Publishing resets the upload flags and
 * passes the voice clip, each image and each file to uploadFile or uploadImage; the upload
 * callbacks call checkUploadState, which calls addCloud once no flag is left unset. imageList,
 * files, params and voiceFile are shared by all these steps, and contact choices come back as
 * SystemEvent messages over EventBus.
 */
package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager

import adapters.ImageGridAdapter

import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.data.ImagePojo
import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.AddCloudParams
import com.dorvolix.rwg.data.Cloud
import com.dorvolix.rwg.data.CloudFile
import com.dorvolix.rwg.data.SelectUser
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.helper.DatabaseHelper
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.network.UploadImageCallback
import com.dorvolix.rwg.util.CompressImage
import com.dorvolix.rwg.util.Utils
import com.dorvolix.rwg.util.VoicePlayer

import callbacks.PermissionCallback

import tools.DateUtils
import tools.FilePathUtils

import databinding.AddCloudBinding

import listeners.OnVoiceRecognitionFinishedListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import java.util.ArrayList
import java.util.HashMap

/**
 * The activity registers on the default EventBus in onCreate and unregisters in onDestroy, so
 * onEvent only receives selections while the screen exists.
 */
class AddCloudActivity : BaseActivity() {

    lateinit var binding: AddCloudBinding

    /**
     * Assigned in onCreate before init runs, so the download lambdas built in init can use it.
     */
    lateinit var context: AddCloudActivity

    private var projectId = 0
    private var from = 0
    private var cid = 0            //动态id
    private var eventId = 0
    private var selectUserType = 1  //点击选择用户的类型：1、提醒谁看 2、谁可以看

    private lateinit var adapter: ImageGridAdapter
    private lateinit var compresser: CompressImage
    private lateinit var params: AddCloudParams
    /**
     * Read once in init; its iscompanyproject value picks the title, the default view scope and
     * the public label in the contact picker.
     */
    private var user: User? = null
    /**
     * Attachments in display order; updateAttachment rebuilds the list from this, and
     * checkUploadState reads each entry's isUpload flag.
     */
    private val files: MutableList<CloudFile> = ArrayList()
    /**
     * The last entry is the add button (type -1) while fewer than nine images exist; real images
     * are inserted at size - 1 so they stay ahead of it.
     */
    private val imageList: MutableList<ImagePojo> = ArrayList()
    private var permissionType = 0 //0、图片权限 1、文件权限

    /**
     * A non-empty voiceText marks that a voice clip is attached; voiceFile is only created at
     * publish time, when the clip has no server audiofile yet.
     */
    private var voiceText: String = ""
    private var voiceLength: Int = 0
    private var voiceFile: CloudFile? = null

    lateinit var player: VoicePlayer

    @SuppressLint("SetJavaScriptEnabled")
    private fun init() {

        // A cid above zero switches the screen to edit mode, where the post is loaded from the
        // server instead of starting blank.
        cid = intent.getIntExtra("cid", 0)
        from = intent.getIntExtra("from", 0)
        eventId = intent.getIntExtra("eventId", 0)
        projectId = intent.getIntExtra("pid", 0)

        // Used only when from is 2 to prefill the voice view, or later replaced by a recognition
        // result or loaded detail.
        voiceText = intent.getStringExtra("text") ?: ""
        voiceLength = intent.getIntExtra("length", 0)

        user = DatabaseHelper.getInstance().findUser()
        if (user != null && user!!.iscompanyproject == 1) {
            binding.titleText.text = "公司动态"
        }

        player = VoicePlayer()

        // from 2 shows the voice row with the text and length extras; from 3 preloads attachments
        // from the "files" parcelable list.
        if (from == 2) {
            updateVoiceView()
        } else if (from == 3) {
            val list = intent.getParcelableArrayListExtra<CloudFile>("files")
            if (list != null) {
                files.addAll(list)
            }
            updateAttachment()
        }
        // The button pojo goes in before the adapter is created so the grid starts with just the
        // add cell.
        val button = ImagePojo()
        button.type = -1
        imageList.add(button)
        adapter = ImageGridAdapter(this, imageList)
        // Any item click sets permissionType 0 before asking for permission, so the shared
        // launcher handles the result as images.
        adapter.setOnItemClickedListener {
            permissionType = 0
            hideKeyboard()
            requestPermissionIfNeed()
        }
        binding.imageRecycler.adapter = adapter
        binding.imageRecycler.layoutManager = GridLayoutManager(this, 3)

        binding.voiceView.init(permissionManager, 0)
        binding.voiceView.setOnVoiceRecognitionFinishedListener(object :
            OnVoiceRecognitionFinishedListener {
            override fun onFinished(code: Int, length: Int, result: String) {
                // Only code 0 is accepted; any other code leaves the current voice state and text
                // box unchanged.
                if (code == 0) {
                    voiceText = result
                    voiceLength = length
                    binding.editContent.setText(result)
                    binding.voiceDuration.text = "${length}\""

                    binding.addVoice.visibility = View.GONE
                    binding.voiceLayout.visibility = View.VISIBLE
                }
            }
        })

        // The compressor works directly on imageList, and the listener shows loading while it
        // runs.
        compresser = CompressImage(this, imageList)
        compresser.setOnCompressCompletedListener(object :
            CompressImage.OnCompressCompletedListener {
            override fun onCompleted() {
                hideLoading()
                // Example: with 8 images plus the button (size 9), adding one makes size 10, so
                // removeLast drops the button and the grid shows nine images and no add cell.
                if (imageList.size > 9) {
                    imageList.removeLast()
                }
                adapter.notifyDataSetChanged()
            }

            override fun onStart() {
                showLoading()
            }
        })

        // The empty listener makes the guide overlay consume taps so they do not reach the views
        // beneath it.
        binding.guideLayout.setOnClickListener {}

        binding.back.setOnClickListener {
            hideKeyboard()
            finish()
        }
        binding.titleText.setOnClickListener { binding.guideLayout.visibility = View.VISIBLE }

        binding.guideClose.setOnClickListener { binding.guideLayout.visibility = View.GONE }

        // permissionType 1 routes the picker result to the attachment branch of the launcher.
        binding.addAttachment.setOnClickListener {
            permissionType = 1
            hideKeyboard()
            requestPermissionIfNeed()
        }

        binding.remindLayout.setOnClickListener {
            selectUserType = 1
            // The current id string is passed in, and the choice returns through onEvent, where
            // selectUserType decides which field it updates.
            Utils.openSelectContacts(this, ApiType.CloudContacts, params.reminduserids,
                title = "提醒谁看")
        }
        binding.canViewLayout.setOnClickListener {
            selectUserType = 2
            var addTo: String = "公开"
            // The suffix on the public label follows iscompanyproject: 0 gives the project-wide
            // text, anything else or a null user gives the company-wide text.
            addTo += if (user != null && user!!.iscompanyproject == 0) {
                "(所有项目人员)"
            } else {
                "(所有公司人员)"
            }
            Utils.openSelectContacts(this, ApiType.CloudContacts, params.canviewuserids,
                title = "谁可以看", publicText = addTo)
        }
        binding.publish.setOnClickListener {
            val content = binding.editContent.text.toString().trim()
            val count = voiceText.length

            // Continues when there is no voice clip at all or the text box is not empty, so a
            // voice clip with a cleared text box ends in the "请输入动态内容" toast.
            if (count <= 0 && voiceLength <= 0 || content.isNotEmpty()) {
                if (content.isEmpty()) {
                    // Empty text is allowed only with at least one image (size above 1, since the
                    // button counts) or one attachment.
                    if (imageList.size == 1 && files.isEmpty()) {
                        showToast("发布内容不能为空")
                        return@setOnClickListener
                    }
                }
                hideKeyboard()
                showLoading()

                // Content is only overwritten with non-empty text, so clearing the box while
                // editing keeps the loaded content in params.
                if (content.isNotEmpty()) {
                    params.content = content
                }

                // 上传语音、图片和附件
                if (imageList.size > 1 || files.isNotEmpty() || voiceText.isNotEmpty()) {
                    for (pojo in imageList) {
                        pojo.isUpload = false
                    }
                    for (file in files) {
                        file.isUpload = false
                    }
                    // A new upload happens only when params has no server audiofile, meaning the
                    // clip was recorded here; setting voiceFile makes checkUploadState wait for
                    // it.
                    if (voiceText.isNotEmpty()) {
                        val audio = params.audiofile
                        if (audio == null || audio.isEmpty()) {
                            val cfile = CloudFile()
                            cfile.localPath = binding.voiceView.recordWavFilePath
                            voiceFile = cfile
                            uploadFile(cfile)
                        }
                    }
                    // Every entry, the button included, goes through uploadImage, which marks
                    // entries with an empty local path as done without sending a request.
                    for (pojo in imageList) {
                        uploadImage(pojo)
                    }
                    for (file in files) {
                        uploadFile(file)
                    }
                } else {
                    // With nothing to upload, the post is sent at once.
                    addCloud()
                }

            } else {
                showToast("请输入动态内容")
            }
        }

        binding.addVoice.setOnClickListener {
            hideKeyboard()
            binding.voiceView.show()
        }

        // Both the local state and the server fields are cleared so addCloud sends an empty audio
        // file and length.
        binding.deleteVoice.setOnClickListener {
            hideKeyboard()
            player.stop()
            voiceText = ""
            voiceLength = 0
            voiceFile = null
            params.audiofile = ""
            params.audiolength = ""
            showAddVoiceView()
        }

        binding.voiceLayout.setOnClickListener {
            hideKeyboard()
            // Without a server file the local WAV recording is played; otherwise the file is
            // downloaded first, and a failed download shows a toast.
            val audio = params.audiofile
            if (audio == null || audio.isEmpty()) {
                player.play(binding.voiceView.recordWavFilePath, binding.voiceIcon)
            } else {
                Utils.downloadFile(context, params.audiofile!!,
                    { path -> player.play(path, binding.voiceIcon) }) {
                    Utils.showToast(context, "语音播放失败")
                }
            }
        }

        // In edit mode params is only assigned when loadDetail succeeds, so the handlers above
        // that read params depend on that load having finished.
        if (cid > 0) {
            binding.publish.setImageResource(R.drawable.ic_cloud_save)
            loadDetail()
        } else {
            params = AddCloudParams()
            params.projectid = projectId
            params.reminduserids = ""

            // A user with iscompanyproject 0 starts with scope "-2"; a null user or any other
            // value starts with "-1" and the "公开" label.
            if (user != null && user!!.iscompanyproject == 0) {
                params.canviewuserids = "-2"
            } else {
                params.canviewuserids = "-1"
                binding.canViewScope.text = "公开"
            }

            val instance = PreferencesHelper.getInstance()
            // The guide is shown once; the flag is cleared as soon as it is displayed.
            if (instance.isNeedShowCloudGuide()) {
                binding.guideLayout.visibility = View.VISIBLE
                instance.setNeedShowCloudGuide(false)
            }

            // Only new posts load the web view, with JavaScript, DOM storage, database and
            // file/content access enabled and caching turned off.
            with(binding.webView) {
                val ws = settings
                ws.setSupportZoom(false)
                ws.useWideViewPort = true
                ws.defaultTextEncodingName = "utf-8"
                ws.loadsImagesAutomatically = true
                ws.allowFileAccess = true
                ws.javaScriptEnabled = true
                ws.javaScriptCanOpenWindowsAutomatically = true
                ws.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                ws.cacheMode = WebSettings.LOAD_NO_CACHE
                ws.setAllowFileAccess(true)
                ws.setAllowContentAccess(true)
                ws.setDatabaseEnabled(true)
                ws.setDomStorageEnabled(true)
                webViewClient = WebViewClient()
                webChromeClient = WebChromeClient()

                loadUrl("https://cloud-site.example/html/pop.html")
            }
        }
    }

    private fun hideKeyboard() {
        DateUtils.hideKeyboard(this, binding.editContent)
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightMode(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddCloudBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registration happens before init so no selection event sent after setup is missed.
        EventBus.getDefault().register(this)
        context = this
        Utils.applyFixedHeight(binding.statusBarHeight)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any playing clip so playback does not outlive the screen.
        player.stop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // Type 30 carries a SelectUser, which is applied to the reminder field or the view field
        // depending on the last row tapped.
        if (event.type == 30) {
            val user = event.data as SelectUser
            if (selectUserType == 1) {
                params.reminduserids = user.userId
                binding.remindUsers.text = user.name
                // Selecting "-1" for reminders clears the id string to empty and hides the names
                // instead of storing "-1".
                if (user.userId == "-1") {
                    params.reminduserids = ""
                    binding.remindUsers.visibility = View.GONE
                    binding.remindIcon.setImageResource(R.drawable.ic_cloud_at)
                    binding.remindLabel.setTextColor(Color.parseColor("#1E1F20"))
                } else {
                    binding.remindUsers.visibility = View.VISIBLE
                    binding.remindIcon.setImageResource(R.drawable.ic_cloud_at_light)
                    binding.remindLabel.setTextColor(Color.parseColor("#77C285"))

                }
            } else if (selectUserType == 2) {
                params.canviewuserids = user.userId
                binding.canViewUsers.text = user.name
                // For viewers "-1" is stored as the id and the "公开" scope label replaces the name
                // list.
                if (user.userId == "-1") {
                    binding.canViewUsers.visibility = View.GONE
                    binding.canViewScope.visibility = View.VISIBLE
                    binding.canViewScope.text = "公开"
                    binding.canViewIcon.setImageResource(R.drawable.ic_cloud_users)
                    binding.canViewLabel.setTextColor(Color.parseColor("#1E1F20"))
                } else {
                    binding.canViewUsers.visibility = View.VISIBLE
                    binding.canViewScope.visibility = View.GONE
                    binding.canViewIcon.setImageResource(R.drawable.ic_cloud_users_light)
                    binding.canViewLabel.setTextColor(Color.parseColor("#77C285"))
                }
            }
        }
    }

    /**
     * One launcher serves both pickers; the branch is chosen by permissionType when the result
     * arrives, so it must match the picker that was launched.
     */
    @SuppressLint("Range")
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let {
                    if (permissionType == 0) {
                        it.clipData?.let { clipData ->
                            var count = clipData.itemCount
                            if (count > 0) {
                                if (imageList.size + count > 10) {
                                    count = 10 - imageList.size
                                }
                                if (count > 0) {
                                    for (i in 0 until count) {
                                        val uri = clipData.getItemAt(i).uri
                                        val pojo = ImagePojo()
                                        pojo.uri = uri
                                        imageList.add(imageList.size - 1, pojo)
                                    }
                                    compresser.startCompress()
                                }
                            }

                        } ?: run {
                            it.data?.let { uri ->
                                val pojo = ImagePojo()
                                pojo.uri = uri
                                imageList.add(imageList.size - 1, pojo)
                                compresser.startCompress()
                            }
                        }
                    } else {
                        it.data?.let { uri ->
                            // 读取所选文件的文件名、大小和本地路径
                            val file = CloudFile()
                            try {
                                // Name and size come from the first row of the provider query; if
                                // there is no row these fields stay unset.
                                val cursor = contentResolver.query(uri, null, null, null, null)
                                if (cursor != null && cursor.moveToFirst()) {
                                    //获取文件名
                                    val filename =
                                        cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                                    //获取文件大小
                                    val filesize =
                                        cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE))
                                    file.filename = filename
                                    file.filesize = filesize
                                }
                                cursor?.close()
                                // The extension is the text after the last dot, e.g.
                                // "/x/report.pdf" gives "pdf"; with no dot lastIndexOf returns -1,
                                // so the whole path is used.
                                file.localPath = FilePathUtils.getPath(context, uri)
                                if (file.localPath != null) {
                                    file.fileext = file.localPath!!
                                        .substring(file.localPath!!.lastIndexOf(".") + 1)
                                }
                            } catch (ignore: Exception) {
                            }
                            files.add(file)
                            updateAttachment()
                        }
                    }
                }
            }

        }

    private fun launchAlbumActivity() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        // Multi-select results arrive as clipData, which the launcher's image branch reads first.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true) // 允许多选
        launcher.launch(intent)
    }

    private fun launchFileActivity() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
        launcher.launch(intent)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On API 30 and above, a result for request code 2000 relaunches the matching picker once
        // all-files access is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (requestCode == 2000) {
                if (Environment.isExternalStorageManager()) {
                    if (permissionType == 0) {
                        launchAlbumActivity()
                    } else {
                        launchFileActivity()
                    }
                }
            }
        }
    }

    /**
     * Builds the request map and sends it as an update when cid is above zero, otherwise as a new
     * post.
     */
    private fun addCloud() {

        // The nested user and file objects copied from the loaded detail are cleared; files travel
        // under their own "clouddiskfiles" key instead.
        params.reminduser = null
        params.canviewuser = null
        params.clouddiskfiles = null

        val count = imageList.size
        // A size of 1 means only the button is left, so previews are cleared and removed images
        // are dropped from the post.
        if (count == 1) {
            params.previewimages = ""
        }

        val data: HashMap<String, Any> = HashMap()
        data["clouddisk"] = params

        // Only files that got a server url are sent, so files whose upload failed are left out.
        val validList: MutableList<CloudFile> = ArrayList()
        for (file in files) {
            if (!file.fileurl.isNullOrEmpty()) {
                validList.add(file)
            }
        }
        if (validList.isNotEmpty()) {
            data["clouddiskfiles"] = validList
        }

        val audio = params.audiofile
        // The uploaded voice url and length are copied in only when params does not already hold a
        // server audio file.
        if (audio == null || audio.isEmpty()) {
            if (voiceFile != null && voiceFile!!.fileurl != null) {
                params.audiofile = voiceFile!!.fileurl
                params.audiolength = "$voiceLength"
            }
        }

        if (cid > 0) {
            ApiManager.getInstance().updateCloud(data, object : SingleDataCallback<String>() {
                override fun onSuccess(u: String?) {
                    hideLoading()
                    showToast("保存成功")
                    // Both branches post SystemEvent(28) on success before closing; a new post
                    // also posts SystemEvent(42, eventId) when eventId is above zero.
                    EventBus.getDefault().post(SystemEvent(28))
                    finish()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }

                override fun onStart() {
                    showLoading()
                }
            })
        } else {
            ApiManager.getInstance().addCloud(data, object : SingleDataCallback<String>() {
                override fun onSuccess(u: String?) {
                    hideLoading()
                    showToast("发布成功")
                    EventBus.getDefault().post(SystemEvent(28))
                    if (eventId > 0) {
                        EventBus.getDefault().post(SystemEvent(42, eventId))
                    }
                    finish()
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

    /**
     * An empty local path means nothing needs uploading, so the file is marked done and the
     * completion check runs at once.
     */
    private fun uploadFile(file: CloudFile) {
        val path = file.localPath
        if (TextUtils.isEmpty(path)) {
            file.isUpload = true
            checkUploadState()
        } else {
            ApiManager.getInstance().uploadFile(path, FileUploadCallback(file, this))
        }
    }

    private fun uploadImage(pojo: ImagePojo) {
        val path = pojo.localPath
        if (TextUtils.isEmpty(path)) {
            pojo.isUpload = true
            checkUploadState()
        } else {
            ApiManager.getInstance().uploadImage(path, ImageUploadCallback(pojo, this))
        }
    }

    /**
     * A failure still marks the file done so publishing continues; only a success with a non-null
     * url sets fileurl.
     */
    class FileUploadCallback(private val file: CloudFile, private val activity: AddCloudActivity) :
        UploadImageCallback() {

        override fun onSuccess(url: String?) {
            if (url != null) {
                file.fileurl = url
                file.isUpload = true
                activity.checkUploadState()
            }
        }

        override fun onFailed(message: String?) {
            file.isUpload = true
            activity.checkUploadState()
        }
    }

    /**
     * Same flow as FileUploadCallback, but it stores the url on the image pojo.
     */
    class ImageUploadCallback(private val pojo: ImagePojo, private val activity: AddCloudActivity) :
        UploadImageCallback() {

        override fun onSuccess(url: String?) {
            if (url != null) {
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
     * Checks the voice clip, then images, then files, and stops at the first unfinished one. When
     * all are done it builds previewimages and calls addCloud.
     */
    fun checkUploadState() {
        var allFinished = true
        if (voiceFile != null && !voiceFile!!.isUpload) {
            allFinished = false
        }
        if (allFinished) {
            for (pojo in imageList) {
                if (!pojo.isUpload) {
                    allFinished = false
                    break
                }
            }
        }
        if (allFinished) {
            for (file in files) {
                if (!file.isUpload) {
                    allFinished = false
                    break
                }
            }
        }
        if (allFinished) {
            // Only type 0 entries with a url are joined, so the button is skipped. Example: urls
            // u1 and u2 give "u1,u2,", and the trailing comma is removed.
            if (imageList.size > 1) {
                val sb = StringBuffer()
                for (pojo in imageList) {
                    if (!TextUtils.isEmpty(pojo.url) && pojo.type == 0) {
                        sb.append(pojo.url)
                        sb.append(",")
                    }
                }
                if (sb.isNotEmpty()) {
                    sb.deleteCharAt(sb.length - 1)
                    params.previewimages = sb.toString()
                }
            }
            addCloud()
        }
    }

    /**
     * Opens the picker chosen by permissionType once permission is granted; a denial does nothing.
     */
    private fun requestPermissionIfNeed() {
        Utils.requestPermissions(this, permissionManager, object : PermissionCallback {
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
     * Rebuilds params from the server copy, defaulting reminder ids to empty and view ids to "-2".
     * A null result or a failure closes the screen.
     */
    private fun loadDetail() {
        ApiManager.getInstance()
            .getCloudDetail(projectId, cid, object : SingleDataCallback<Cloud>() {
                override fun onSuccess(d: Cloud?) {
                    hideLoading()
                    if (d != null) {
                        val params = AddCloudParams()
                        params.clouddiskid = d.clouddiskid
                        params.projectid = projectId
                        params.reminduserids = d.reminduserids ?: ""
                        params.canviewuserids = d.canviewuserids ?: "-2"
                        params.content = d.content
                        params.previewimages = d.previewimages
                        params.clouddiskfiles = d.clouddiskfiles
                        params.reminduser = d.reminduser
                        params.canviewuser = d.canviewuser
                        params.audiofile = d.audiofile
                        params.audiolength = d.audiolength

                        this@AddCloudActivity.params = params
                        updateDetail()
                    } else {
                        finish()
                    }
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                    finish()
                }

                override fun onStart() {
                    showLoading()
                }
            })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateDetail() {
        binding.editContent.setText(params.content)
        var audio = params.audiofile
        if (audio != null && !audio.isEmpty()) {
            // A stored audio file makes the post's content the voice text, and audiolength is
            // parsed as an integer for the duration label.
            voiceText = params.content ?: ""
            voiceLength = params.audiolength?.toInt() ?: 0
            updateVoiceView()
        }
        val previews = params.previewimages
        if (previews != null && !previews.isEmpty()) {
            val array = previews.split(",").toTypedArray()
            // Loaded preview urls are inserted ahead of the button and marked as already
            // compressed; the same nine-image cap then removes the button if needed.
            for (s in array) {
                val pojo = ImagePojo()
                pojo.url = s
                pojo.isCompress = true
                imageList.add(imageList.size - 1, pojo)
            }
            if (imageList.size > 9) {
                imageList.removeLast()
            }
            adapter.notifyDataSetChanged()
        }

        val files = params.clouddiskfiles
        if (files != null && !files.isEmpty()) {
            this.files.addAll(params.clouddiskfiles!!)
            updateAttachment()
        }
        val at = params.reminduser
        if (at != null && !at.isEmpty()) {
            // Nicknames are joined with "，", and the last separator is removed; e.g. A and B give
            // "A，B".
            val sb = StringBuilder()
            for (u in params.reminduser!!) {
                sb.append(u.nickname)
                sb.append("，")
            }
            sb.deleteCharAt(sb.length - 1)
            binding.remindUsers.text = sb.toString()
            binding.remindUsers.visibility = View.VISIBLE
            binding.remindIcon.setImageResource(R.drawable.ic_cloud_at_light)
            binding.remindLabel.setTextColor(Color.parseColor("#77C285"))

        }
        // "-1" shows "公开", "-2" shows "项目部", and any other value lists the viewer nicknames when
        // they were loaded.
        if (params.canviewuserids == "-1") {
            binding.canViewScope.text = "公开"
        } else if (params.canviewuserids == "-2") {
            binding.canViewScope.text = "项目部"
        } else {
            val visible = params.canviewuser
            if (visible != null && !visible.isEmpty()) {
                val sb = StringBuilder()
                for (u in params.canviewuser!!) {
                    sb.append(u.nickname)
                    sb.append("，")
                }
                sb.deleteCharAt(sb.length - 1)
                binding.canViewUsers.text = sb.toString()
                binding.canViewUsers.visibility = View.VISIBLE
                binding.canViewScope.visibility = View.GONE
                binding.canViewIcon.setImageResource(R.drawable.ic_cloud_users_light)
                binding.canViewLabel.setTextColor(Color.parseColor("#77C285"))
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun updateAttachment() {
        // Views are rebuilt from scratch each time so the rows always match the current files
        // list.
        binding.attachmentContainer.removeAllViews()
        for (i in files.indices) {
            val file = files[i]
            val child = LayoutInflater.from(this)
                .inflate(R.layout.item_add_cloud_attachment, null)
            val name = child.findViewById<TextView>(R.id.attachment_name)
            val delete = child.findViewById<ImageView>(R.id.delete)
            name.text = file.filename

            // Each delete captures its index i; rebuilding right after removal gives the remaining
            // rows fresh indices that match their positions.
            delete.setOnClickListener {
                files.removeAt(i)
                updateAttachment()
            }
            binding.attachmentContainer.addView(child)
        }
    }

    private fun showAddVoiceView() {
        binding.addVoice.visibility = View.VISIBLE
        binding.voiceLayout.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    private fun updateVoiceView() {
        binding.addVoice.visibility = View.GONE
        binding.voiceLayout.visibility = View.VISIBLE
        binding.editContent.setText(voiceText)
        binding.voiceDuration.text = "${voiceLength}\""
    }

}
