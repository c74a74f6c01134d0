/*
 * Screen for composing a new post, or editing an existing one, with text, an optional recorded
 * voice clip, up to nine images and file attachments, then sending it through ApiManager. Set-up
 * reads the launch extras and either loads the server record (edit mode) or builds fresh params
 * and may restore a local draft from DatabaseHelper. Publishing first uploads every local image,
 * file and voice clip, and each upload callback calls checkUploadState. When every item is flagged
 * as uploaded, checkUploadState collects the returned URLs into params and calls addCloud. Leaving
 * a new post with content goes through BackPressDialogHelper, which saves the draft or deletes it.
 */
package com.nortetec.redhat.ui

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

import com.nortetec.redhat.R
import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.AddCloudParams
import com.nortetec.redhat.data.Cloud
import com.nortetec.redhat.data.CloudFile
import com.nortetec.redhat.data.DBCloud
import com.nortetec.redhat.data.DBFile
import com.nortetec.redhat.data.DBTask
import com.nortetec.redhat.data.SelectUser
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.BackPressDialogHelper
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.network.UploadImageCallback
import com.nortetec.redhat.util.CompressImage
import com.nortetec.redhat.util.Utils
import com.nortetec.redhat.util.VoicePlayer

import app.adapter.CloudImageAdapter
import app.binding.AddCloudBinding
import app.common.AppUtils
import app.common.FilePathUtils
import app.listener.ResultListener

import com.nortetec.redhat.base.permission.PermissionCallback

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import rx.Subscription

class AddCloudActivity : BaseActivity() {

    /**
     * Request for the default users list. It is cancelled before each new request and in
     * onDestroy, so only one is in flight at a time.
     */
    private var subscription: Subscription? = null
    private var user: User? = null
    lateinit var context: AddCloudActivity
    lateinit var binding: AddCloudBinding
    /**
     * Plays either the local recording or a downloaded audio file, toggling the icon passed in. It
     * is stopped in onDestroy and when the clip is deleted.
     */
    lateinit var player: VoicePlayer

    /**
     * Launch mode from the "from" extra: 2 takes the voice text and length from extras, 3 takes
     * attachments from the "files" extra, and any value below 2 lets a saved draft be restored.
     */
    private var from = 0
    /**
     * Id of the existing post. A value above 0 switches to edit mode: details are loaded from the
     * server, updateCloud is used instead of addCloud, and no draft is saved.
     */
    private var cid = 0
    /**
     * When above 0, a successful publish also posts SystemEvent 42 carrying this id.
     */
    private var eventId = 0
    private var projectId = 0

    /**
     * Recognised speech text and clip length in seconds. A non-empty text or a positive length
     * means a recording is attached and text content becomes required.
     */
    private var voiceText: String = ""
    private var voiceLength = 0

    /**
     * Records which row opened the user picker (1 is the reminder row, 2 is the visibility row),
     * so that onEvent knows which params field the picked users fill.
     */
    private var selectUserType = 1
    /**
     * Upload holder for the local recording. It stays null when no new clip needs uploading, which
     * checkUploadState treats as already uploaded.
     */
    private var voiceFile: CloudFile? = null

    /**
     * Attachments in display order. Rows in attachmentView are rebuilt from this list, and an
     * entry counts as sent only once its fileurl is set.
     */
    private val files = ArrayList<CloudFile>()
    /**
     * Image grid backing list shared with the adapter and the compressor. Its last entry is the
     * type -1 add tile, and new images are always inserted just before it, so a size of 1 means no
     * images.
     */
    private val imageList = ArrayList<ImagePojo>()
    private lateinit var adapter: CloudImageAdapter
    /**
     * Created only for new posts (cid 0), which are the only ones saveToDBIfNeed routes through
     * the draft dialog.
     */
    private var helper: BackPressDialogHelper? = null
    /**
     * Users returned by loadDefaultSeeUser. Despite the name, addDefaultSeeUserIfNeed merges them
     * into the reminder list, not into the visibility list.
     */
    private val defaultSeeUsers = ArrayList<User>()
    /**
     * Set when default users arrive and cleared on first use, so the merge into the reminder list
     * happens at most once per fetch.
     */
    private var needAddDefaultSeeUser = false

    /**
     * Chooses what to open once storage permission is granted: 0 opens the album, anything else
     * opens the file picker. It must be set before requesting permission because the grant arrives
     * asynchronously.
     */
    private var permissionType = 0

    /**
     * Compresses the newly added entries of imageList in place and reports start and completion so
     * the grid can be refreshed.
     */
    private lateinit var compresser: CompressImage
    /**
     * Request body for the post. It is assigned in init for a new post and only in loadDetail's
     * success callback in edit mode, so in edit mode it is unset until the detail arrives.
     */
    private lateinit var params: AddCloudParams

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddCloudBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registration is paired with the unregister in onDestroy. It lets onEvent receive the
        // picker's SystemEvent results.
        EventBus.getDefault().register(this)
        context = this
        Utils.setStatusBarHeight(binding.statusBarHeight)
        init()
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightMode(this)
    }

    /**
     * Releases everything acquired in onCreate and init: playback, the dialog helper, the pending
     * request and the EventBus registration.
     */
    override fun onDestroy() {
        super.onDestroy()
        player.stop()
        helper?.release()
        unsubscribe(subscription)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Handles only event type 30, whose data is a SelectUser from the picker opened by tixingView
     * or whoSeeView. An empty userId clears the reminder row back to its plain icon and colour. A
     * userId of "-1" on the visibility row shows the public label. Any other ids show the picked
     * names and the highlighted icon.
     */
    @Subscribe
    fun onEvent(event: SystemEvent) {
        if (event.type == 30) {
            val user = event.data as SelectUser
            if (selectUserType == 1) {
                params.reminduserids = user.userId ?: ""
                binding.tixingUsers.text = user.name
                if (user.userId == "") {
                    binding.tixingUsers.visibility = View.GONE
                    binding.at.setImageResource(R.drawable.ic_cloud_at)
                    binding.tixing.setTextColor(Color.parseColor("#1E1F20"))
                } else {
                    binding.tixingUsers.visibility = View.VISIBLE
                    binding.at.setImageResource(R.drawable.ic_cloud_at_light)
                    binding.tixing.setTextColor(Color.parseColor("#77C285"))
                }
            } else if (selectUserType == 2) {
                params.canviewuserids = user.userId ?: ""
                binding.whoSeeUsers.text = user.name
                if (user.userId == "-1") {
                    binding.whoSeeUsers.visibility = View.GONE
                    binding.allSee.visibility = View.VISIBLE
                    binding.allSee.text = "公开"
                    binding.user.setImageResource(R.drawable.ic_cloud_users)
                    binding.whoSee.setTextColor(Color.parseColor("#1E1F20"))
                } else {
                    binding.whoSeeUsers.visibility = View.VISIBLE
                    binding.allSee.visibility = View.GONE
                    binding.user.setImageResource(R.drawable.ic_cloud_users_light)
                    binding.whoSee.setTextColor(Color.parseColor("#77C285"))
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "NotifyDataSetChanged")
    private fun init() {
        // All extras default to 0 or an empty string when absent, which means a new post with no
        // preset content.
        cid = intent.getIntExtra("cid", 0)
        from = intent.getIntExtra("from", 0)
        eventId = intent.getIntExtra("eventId", 0)
        projectId = intent.getIntExtra("pid", 0)
        voiceText = intent.getStringExtra("text") ?: ""
        voiceLength = intent.getIntExtra("length", 0)
        user = DatabaseHelper.getInstance().user

        // The title changes only when the user's iscompanyproject flag is 1. The same flag picks
        // the default visibility further down.
        if (user?.iscompanyproject == 1) binding.titleView.text = "公司动态"

        player = VoicePlayer()
        // Prefills from the extras before the grid and the draft restore run. Because a mode of 2
        // or 3 skips the draft restore below, these values are not mixed with a saved draft.
        if (from == 2) {
            updateVoiceView()
        } else if (from == 3) {
            val cloudFiles = intent.getParcelableArrayListExtra<CloudFile>("files")
            if (cloudFiles != null) files.addAll(cloudFiles)
            updateAttachment()
        }

        // Seeds the grid with the add tile (type -1). Every later insertion goes at size - 1 so
        // that this tile stays last.
        val pojo = ImagePojo()
        pojo.type = -1
        imageList.add(pojo)
        adapter = CloudImageAdapter(this, imageList)
        // Tapping an item sets permissionType to 0 first, so that the permission callback opens
        // the album.
        adapter.setOnItemClickedListener {
            permissionType = 0
            hideKeyboard()
            requestPermissionIfNeed()
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)

        // The recorder writes to recordWavFilePath. That path is later played, uploaded, copied
        // into a draft, or overwritten by a restored draft.
        binding.voiceView.init(permissionManager, 0)
        binding.voiceView.setOnVoiceRecognitionFinishedListener(object : ResultListener {
            @SuppressLint("SetTextI18n")
            override fun onResult(code: Int, length: Int, result: String) {
                // Code 0 is handled as a successful recognition. The text replaces whatever is in
                // the editor, and the length is shown with a trailing double quote.
                if (code == 0) {
                    voiceText = result
                    voiceLength = length
                    binding.editTitle.setText(result)
                    binding.voiceLength.text = "$length\""
                    binding.addVoice.visibility = View.GONE
                    binding.voiceInfoView.visibility = View.VISIBLE
                }
            }
        })
        // The compressor works directly on imageList, so entries added by the picker are
        // compressed in place before the grid is refreshed.
        compresser = CompressImage(this, imageList)
        compresser.setOnCompressCompletedListener(object : CompressImage.StartListener {
            override fun onStart() {
                showLoading()
            }

            override fun onCompleted() {
                hideLoading()
                // The grid holds at most nine images. For example, 8 images plus the tile is 9
                // entries; adding one more makes 10, and removeLast drops the tile itself, so a
                // full grid shows nine images and no add tile.
                if (imageList.size > 9) imageList.removeLast()
                adapter.notifyDataSetChanged()
            }
        })

        // Sets up the embedded web page, with JavaScript, DOM storage and file and content access
        // enabled and caching disabled, so the page is fetched fresh on each load.
        val webView = binding.webView
        val webSettings = webView.settings
        webSettings.setSupportZoom(false)
        webSettings.useWideViewPort = true
        webSettings.defaultTextEncodingName = "utf-8"
        webSettings.loadsImagesAutomatically = true
        webSettings.allowFileAccess = true
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.allowFileAccess = true
        webSettings.allowContentAccess = true
        webSettings.databaseEnabled = true
        webSettings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = WebChromeClient()
        webView.loadUrl("https://app.example/html/pop.html")

        // The empty listener makes the guide overlay clickable, so it consumes taps instead of
        // passing them to the views beneath it. Only the ok button hides it.
        binding.cloudManual.setOnClickListener { }
        // Back decides between finishing at once and showing the draft dialog, through
        // saveToDBIfNeed.
        binding.back.setOnClickListener {
            hideKeyboard()
            saveToDBIfNeed()
        }
        binding.titleView.setOnClickListener { binding.cloudManual.visibility = View.VISIBLE }
        binding.ok.setOnClickListener { binding.cloudManual.visibility = View.GONE }
        // Sets permissionType to 1 so that the permission callback opens the file picker instead
        // of the album.
        binding.addFile.setOnClickListener {
            permissionType = 1
            hideKeyboard()
            requestPermissionIfNeed()
        }
        // Opens the picker preselected with the current reminder ids. The result comes back to
        // onEvent as event type 30.
        binding.tixingView.setOnClickListener {
            selectUserType = 1
            Utils.selectUsers(
                this@AddCloudActivity,
                ApiType.SelectUserForTaskDog,
                params.reminduserids,
                0,
                null,
                "提醒谁看",
                null,
                null,
                false,
                false,
                true
            )
        }
        // The hint shown for the public option depends on the iscompanyproject flag. The current
        // viewer ids are passed so they start out selected.
        binding.whoSeeView.setOnClickListener {
            selectUserType = 2
            val hint1 = "公开" + if (user?.iscompanyproject == 0) "(所有项目人员)" else "(所有公司人员)"
            Utils.selectUsers(
                this@AddCloudActivity,
                ApiType.SelectUserForTaskDog,
                params.canviewuserids,
                0,
                null,
                "谁可以看",
                null,
                hint1
            )
        }
        // Validation: if a recording exists, the text box must not be empty. Otherwise at least
        // one of text, an image (size above 1 because of the add tile) or an attachment is
        // required.
        binding.actionView.setOnClickListener {
            val content = binding.editTitle.text.toString().trim()
            if (voiceText.isNotEmpty() || voiceLength > 0) {
                if (content.isEmpty()) {
                    showToast("请输入动态内容")
                    return@setOnClickListener
                }
            }
            if (content.isEmpty() && imageList.size == 1 && files.isEmpty()) {
                showToast("发布内容不能为空")
                return@setOnClickListener
            }
            hideKeyboard()
            showLoading()
            if (content.isNotEmpty()) {
                params.content = content
            }
            // Upload path. All flags are reset first so that no item from an earlier attempt
            // counts as done. Each upload then reports to checkUploadState, and the last one to
            // finish triggers addCloud.
            if (imageList.size > 1 || files.isNotEmpty() || voiceText.isNotEmpty()) {
                for (image in imageList) image.isUpload = false
                for (file in files) file.isUpload = false
                if (voiceText.isNotEmpty()) {
                    // A new recording is uploaded only when params has no audiofile yet. In edit
                    // mode an existing server clip is therefore reused rather than uploaded again.
                    if (params.audiofile.isNullOrEmpty()) {
                        val cloudFile = CloudFile()
                        cloudFile.localPath = binding.voiceView.recordWavFilePath
                        voiceFile = cloudFile
                        uploadFile(voiceFile!!)
                    }
                }
                // Entries with no local path, such as images already held as URLs, are flagged
                // immediately without a request.
                for (image in imageList) {
                    uploadImage(image)
                }
                for (file in files) {
                    uploadFile(file)
                }
            } else {
                // Plain text with nothing to upload goes straight to the server.
                addCloud()
            }
        }
        binding.addVoice.setOnClickListener {
            hideKeyboard()
            binding.voiceView.show()
        }
        // Clears both the local recording state and the params audio fields. After this, addCloud
        // sends no clip and checkUploadState does not wait for one.
        binding.voiceDelete.setOnClickListener {
            hideKeyboard()
            player.stop()
            voiceText = ""
            voiceLength = 0
            voiceFile = null
            params.audiofile = ""
            params.audiolength = ""
            showAddVoiceView()
        }
        // Before the clip is sent, the local wav is played. Once params has a server audiofile,
        // that file is opened or downloaded first and the resulting path is played, and a toast is
        // shown if that fails.
        binding.voiceInfoView.setOnClickListener {
            hideKeyboard()
            if (params.audiofile.isNullOrEmpty()) {
                player.toggle(binding.voiceView.recordWavFilePath, binding.voiceIcon)
            } else {
                Utils.openOrDownloadFile(context, params.audiofile!!, {
                    player.toggle(
                        it,
                        binding.voiceIcon
                    )
                }, { Utils.showToast(context, "语音播放失败") })
            }
        }


        // Edit mode swaps the action icon and waits for loadDetail. A new post instead builds
        // params locally and may restore a draft.
        if (cid > 0) {
            binding.actionView.setImageResource(R.drawable.ic_cloud_save)
            loadDetail()
        } else {
            params = AddCloudParams()
            params.projectid = projectId
            params.reminduserids = ""
            // Default visibility: "-2" when the user is known and iscompanyproject is 0, otherwise
            // "-1" with the public label.
            val isAllUser = user != null && user?.iscompanyproject == 0
            if (isAllUser) {
                params.canviewuserids = "-2"
            } else {
                params.canviewuserids = "-1"
                binding.allSee.text = "公开"
            }

            // The guide overlay is shown once, on the first new post, and the preference is
            // cleared right away.
            if (PreferencesHelper.getInstance().needShowCloudGuide) {
                binding.cloudManual.visibility = View.VISIBLE
                PreferencesHelper.getInstance().needShowCloudGuide = false
            }
            // Draft actions. onKeep saves the current editor state to the local database under
            // this user and project, onDiscard deletes that draft, and both then finish the
            // screen.
            val listener: BackPressDialogHelper.DialogActionListener =
                object : BackPressDialogHelper.DialogActionListener {
                    override fun onKeep() {
                        val projectId = this@AddCloudActivity.projectId
                        val userId = user?.userid ?: 0
                        val cloud = DBCloud()
                        cloud.userId = userId
                        cloud.projectId = projectId
                        cloud.content = binding.editTitle.text.toString().trim()
                        cloud.atUserIds = params.reminduserids
                        cloud.atUserNames = binding.tixingUsers.text.toString()
                        cloud.seeUserIds = params.canviewuserids
                        cloud.seeUserNames = binding.whoSeeUsers.text.toString()
                        // The recording lives at a fixed path reused by the recorder, so it is
                        // copied into filesDir under the user and project ids to survive until the
                        // draft is restored.
                        if (voiceLength > 0) {
                            cloud.audioText = voiceText
                            cloud.audioLength = voiceLength
                            cloud.audioPath =
                                this@AddCloudActivity.filesDir.path + File.separator + userId + "_" + projectId + "_voice.wav"
                            Utils.copyFile(binding.voiceView.recordWavFilePath, cloud.audioPath!!)
                        }

                        val dbFiles = ArrayList<DBFile>()
                        // The add tile (type -1) is skipped. Only local image paths are stored, so
                        // images that exist only as URLs are not kept in the draft.
                        for (image in imageList) {
                            if (image.type >= 0) {
                                val dbFile = DBFile()
                                dbFile.localPath = image.localPath
                                dbFiles.add(dbFile)
                            }
                        }
                        for (file in files) {
                            val dbFile = DBFile()
                            dbFile.type = 1
                            dbFile.url = file.fileurl
                            dbFile.name = file.filename
                            dbFile.size = file.filesize
                            dbFile.suffix = file.fileext
                            // A local path is kept only for attachments that have no uploaded URL
                            // yet, since an uploaded one can be restored from its URL.
                            if (dbFile.url.isNullOrEmpty()) dbFile.localPath = file.localPath
                            dbFiles.add(dbFile)
                        }
                        cloud.files.addAll(dbFiles)
                        // The primary key comes from the user and project, so saving again
                        // replaces the previous draft for that pair rather than adding a second
                        // one.
                        cloud.dbId = DBTask.makePrimaryKey(userId, projectId)
                        DatabaseHelper.getInstance().saveCloud(cloud)
                        finish()
                    }

                    // Discarding removes the stored draft for this user and project before
                    // leaving.
                    override fun onDiscard() {
                        deleteCache()
                        finish()
                    }

                    // Back pressed while the dialog is up runs the same check as the back button.
                    override fun onBackPressed() {
                        saveToDBIfNeed()
                    }
                }
            helper = BackPressDialogHelper(this, listener)
            // A draft is restored only when no voice or files were passed in (from below 2). Any
            // image, attachment, voice and user selection it holds replaces the defaults set
            // above.
            if (from < 2) {
                val cloud = DatabaseHelper.getInstance()
                    .getCloud(if (user != null) user!!.userid else 0, projectId)
                if (cloud != null) {
                    if (cloud.audioLength > 0) {
                        voiceText = cloud.audioText ?: ""
                        voiceLength = cloud.audioLength
                        updateVoiceView()
                        // Copies the saved clip back to the recorder's path, so that playback and
                        // upload use it as if it had just been recorded.
                        Utils.copyFile(
                            cloud.audioPath ?: "",
                            binding.voiceView.recordWavFilePath
                        )
                    }
                    binding.editTitle.setText(cloud.content)
                    for (file in cloud.files) {
                        // Type 0 entries are images. They are marked as already compressed,
                        // inserted before the add tile, and trimmed to nine, exactly as after a
                        // pick.
                        if (file.type == 0) {
                            val index = imageList.size - 1
                            val item = ImagePojo()
                            item.isCompress = true
                            item.localPath = file.localPath
                            imageList.add(index, item)
                            if (imageList.size > 9) imageList.removeLast()
                            adapter.notifyDataSetChanged()
                        } else {
                            // 本地文件已不存在的附件不再恢复
                            if (file.localPath.isNullOrEmpty() || File(file.localPath!!).exists()) {
                                val cloudFile = CloudFile()
                                cloudFile.fileurl = file.url
                                cloudFile.filename = file.name
                                cloudFile.filesize = file.size
                                cloudFile.fileext = file.suffix
                                cloudFile.localPath = file.localPath
                                files.add(cloudFile)
                            }
                            // The rows are rebuilt after each attachment entry, whether or not it
                            // was restored.
                            updateAttachment()
                        }
                    }
                    // Reapplies the saved reminder ids and names. An empty id string restores the
                    // plain, unhighlighted row.
                    params.reminduserids = cloud.atUserIds
                    binding.tixingUsers.text = cloud.atUserNames
                    if (params.reminduserids == "") {
                        binding.tixingUsers.visibility = View.GONE
                        binding.at.setImageResource(R.drawable.ic_cloud_at)
                        binding.tixing.setTextColor(Color.parseColor("#1E1F20"))
                    } else {
                        binding.tixingUsers.visibility = View.VISIBLE
                        binding.at.setImageResource(R.drawable.ic_cloud_at_light)
                        binding.tixing.setTextColor(Color.parseColor("#77C285"))
                    }
                    params.canviewuserids = cloud.seeUserIds
                    binding.whoSeeUsers.text = cloud.seeUserNames
                    // "-1" and "-2" are the two preset visibility values, each with its own label.
                    // Any other value is a list of picked users and keeps the saved names.
                    if (params.canviewuserids == "-1" || params.canviewuserids == "-2") {
                        binding.whoSeeUsers.visibility = View.GONE
                        binding.allSee.visibility = View.VISIBLE
                        binding.allSee.text = if (params.canviewuserids == "-1") "公开" else "项目部"
                        binding.user.setImageResource(R.drawable.ic_cloud_users)
                        binding.whoSee.setTextColor(Color.parseColor("#1E1F20"))
                    } else {
                        binding.whoSeeUsers.visibility = View.VISIBLE
                        binding.allSee.visibility = View.GONE
                        binding.user.setImageResource(R.drawable.ic_cloud_users_light)
                        binding.whoSee.setTextColor(Color.parseColor("#77C285"))
                        // This branch fetches the default users itself and returns early; every
                        // other path reaches the same call at the end of init.
                        loadDefaultSeeUser()
                        return
                    }
                }
            }
        }
        // Fetches default users for every path, including edit mode.
        loadDefaultSeeUser()
    }

    /**
     * Edit mode only. A null body or a failure finishes the screen, so the editor never stays open
     * without params.
     */
    private fun loadDetail() {
        ApiManager.getInstance().getCloudDetail(
            projectId, cid,
            object : SingleDataCallback<Cloud?>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(t: Cloud?) {
                    hideLoading()
                    if (t != null) {
                        // A fresh params is built from the record, with empty strings for missing
                        // text fields and "-2" as the visibility fallback. It is assigned to the
                        // field only after every field is filled.
                        val params = AddCloudParams()
                        params.clouddiskid = t.clouddiskid
                        params.projectid = projectId
                        params.reminduserids = t.reminduserids ?: ""
                        params.canviewuserids = t.canviewuserids ?: "-2"
                        params.content = t.content ?: ""
                        params.previewimages = t.previewimages ?: ""
                        params.clouddiskfiles = t.clouddiskfiles
                        params.reminduser = t.reminduser
                        params.canviewuser = t.canviewuser
                        params.audiofile = t.audiofile ?: ""
                        params.audiolength = t.audiolength ?: ""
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
            })
    }

    /**
     * Shows the recorded-clip row in place of the add-voice button and puts the recognised text
     * into the editor.
     */
    @SuppressLint("SetTextI18n")
    private fun updateVoiceView() {
        binding.addVoice.visibility = View.GONE
        binding.voiceInfoView.visibility = View.VISIBLE
        binding.editTitle.setText(voiceText)
        binding.voiceLength.text = "$voiceLength\""
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateDetail() {
        binding.editTitle.setText(params.content)
        if (!params.audiofile.isNullOrEmpty()) {
            voiceText = params.content ?: ""
            // audiolength arrives as a string and is converted with toInt.
            voiceLength = params.audiolength?.toInt() ?: 0
            updateVoiceView()
        }
        if (!params.previewimages.isNullOrEmpty()) {
            // previewimages is a comma-separated URL list. Each URL is inserted before the add
            // tile, and the list is then trimmed to nine images.
            for (url in params.previewimages!!.split(",")) {
                val item = ImagePojo()
                item.url = url
                item.isCompress = true
                imageList.add(imageList.size - 1, item)
            }
            if (imageList.size > 9) imageList.removeLast()
            adapter.notifyDataSetChanged()
        }
        if (!params.clouddiskfiles.isNullOrEmpty()) {
            files.addAll(params.clouddiskfiles!!)
            updateAttachment()
        }
        if (!params.reminduser.isNullOrEmpty()) {
            val builder = StringBuilder()
            for (item in params.reminduser!!) {
                builder.append(item.nickname).append("，")
            }
            // Names are joined with a full-width comma and the trailing one is removed. For
            // example, nicknames A and B give "A，B，" and then "A，B".
            builder.deleteCharAt(builder.length - 1)
            binding.tixingUsers.text = builder.toString()
            binding.tixingUsers.visibility = View.VISIBLE
            binding.at.setImageResource(R.drawable.ic_cloud_at_light)
            binding.tixing.setTextColor(Color.parseColor("#77C285"))
        }
        // The preset values only set the label text. Explicit user lists also switch the row to
        // its highlighted state.
        if (params.canviewuserids == "-1") {
            binding.allSee.text = "公开"
        } else if (params.canviewuserids == "-2") {
            binding.allSee.text = "项目部"
        } else if (!params.canviewuser.isNullOrEmpty()) {
            val builder = StringBuilder()
            for (item in params.canviewuser!!) {
                builder.append(item.nickname).append("，")
            }
            builder.deleteCharAt(builder.length - 1)
            binding.whoSeeUsers.text = builder.toString()
            binding.whoSeeUsers.visibility = View.VISIBLE
            binding.allSee.visibility = View.GONE
            binding.user.setImageResource(R.drawable.ic_cloud_users_light)
            binding.whoSee.setTextColor(Color.parseColor("#77C285"))
        }
    }

    /**
     * Merges the default users into the reminder ids and names, once per fetch.
     */
    private fun addDefaultSeeUserIfNeed() {
        if (!needAddDefaultSeeUser) return
        needAddDefaultSeeUser = false
        val userIds = StringBuilder()
        val userNames = StringBuilder()
        for ((index, user) in defaultSeeUsers.withIndex()) {
            if (index > 0) {
                userIds.append(",")
                userNames.append("，")
            }
            userIds.append(user.userid)
            userNames.append(user.nickname)
        }
        // With no existing reminder ids, the defaults are used as they stand.
        if (params.reminduserids.isNullOrEmpty()) {
            params.reminduserids = userIds.toString()
            binding.tixingUsers.text = userNames.toString()
        } else {
            // The defaults go first and duplicates are dropped in order. For example, default ids
            // 3,5 joined with existing "5,7" give "3,5,5,7", which becomes "3,5,7". Names are
            // deduplicated separately, by their own text.
            userIds.append(",").append(params.reminduserids)
            userNames.append("，").append(binding.tixingUsers.text)
            var set = LinkedHashSet<String>()
            set.addAll(userIds.split(","))
            params.reminduserids = TextUtils.join(",", set)
            set = LinkedHashSet()
            set.addAll(userNames.split("，"))
            binding.tixingUsers.text = TextUtils.join("，", set)
        }
        binding.tixingUsers.visibility = View.VISIBLE
        binding.at.setImageResource(R.drawable.ic_cloud_at_light)
        binding.tixing.setTextColor(Color.parseColor("#77C285"))
    }

    /**
     * Only fills the list and sets the flag. The merge itself happens later, in
     * addDefaultSeeUserIfNeed, which runs after a file is picked.
     */
    private fun loadDefaultSeeUser() {
        unsubscribe(subscription)
        subscription = ApiManager.getInstance()
            .getDefaultCloudFileSeeUser(projectId, object : ListDataCallback<User>() {
                override fun onSuccess(list: List<User>?) {
                    if (!list.isNullOrEmpty()) {
                        needAddDefaultSeeUser = true
                        defaultSeeUsers.addAll(list)
                    }
                }
            })
    }

    /**
     * Sends params to the server. The display-only user lists and the raw attachment list are
     * cleared from params, and only attachments that received a URL are sent, under their own key.
     */
    private fun addCloud() {
        params.reminduser = null
        params.canviewuser = null
        params.clouddiskfiles = null

        // 列表里只剩添加按钮（没有图片）时，清空预览图
        if (imageList.size == 1) {
            params.previewimages = ""
        }
        // The request body holds params under "clouddisk" and, when present, the uploaded
        // attachments under "clouddiskfiles".
        val map = HashMap<String, Any>()
        map["clouddisk"] = params

        val cloudFiles: MutableList<CloudFile> = ArrayList()
        for (file in files) {
            if (!file.fileurl.isNullOrEmpty()) {
                cloudFiles.add(file)
            }
        }
        if (cloudFiles.isNotEmpty()) {
            map["clouddiskfiles"] = cloudFiles
        }
        // A newly uploaded clip's URL and length are copied into params only when params has no
        // audiofile yet.
        if (params.audiofile.isNullOrEmpty()) {
            if (voiceFile?.fileurl != null) {
                params.audiofile = voiceFile?.fileurl!!
                params.audiolength = voiceLength.toString()
            }
        }

        // Both branches post SystemEvent 28 on success and finish. A failure only shows the
        // message and keeps the screen open, so the user can try again.
        if (cid > 0) {
            ApiManager.getInstance().updateCloud(map, object : SingleDataCallback<String?>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(t: String?) {
                    hideLoading()
                    showToast("保存成功")
                    EventBus.getDefault().post(SystemEvent(28))
                    finish()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            })
        } else {
            ApiManager.getInstance().addCloud(map, object : SingleDataCallback<String?>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(t: String?) {
                    hideLoading()
                    showToast("发布成功")
                    EventBus.getDefault().post(SystemEvent(28))
                    // Only a new post both posts the event-id event and deletes the local draft.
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

    private fun deleteCache() {
        val helper = DatabaseHelper.getInstance()
        helper.deleteCloud(user?.userid ?: 0, projectId)
    }

    /**
     * On success, the returned URL is stored on the entry. A failure still flags the entry as
     * uploaded, so publishing goes ahead without that image.
     */
    private fun uploadImage(image: ImagePojo) {
        val localPath = image.localPath
        if (TextUtils.isEmpty(localPath)) {
            image.isUpload = true
            checkUploadState()
        } else {
            ApiManager.getInstance()
                .uploadImage(localPath, object : UploadImageCallback() {
                    override fun onSuccess(url: String?) {
                        if (url != null) {
                            image.url = url
                            image.isUpload = true
                            checkUploadState()
                        }
                    }

                    override fun onFailed(message: String?) {
                        image.isUpload = true
                        checkUploadState()
                    }
                })
        }
    }

    /**
     * Same flow as uploadImage, but the URL is stored in fileurl. A failed attachment keeps
     * fileurl empty and is later filtered out in addCloud.
     */
    private fun uploadFile(file: CloudFile) {
        val localPath = file.localPath
        if (TextUtils.isEmpty(localPath)) {
            file.isUpload = true
            checkUploadState()
        } else {
            ApiManager.getInstance()
                .uploadFile(localPath, object : UploadImageCallback() {
                    override fun onSuccess(url: String?) {
                        if (url != null) {
                            file.fileurl = url
                            file.isUpload = true
                            checkUploadState()
                        }
                    }

                    override fun onFailed(message: String?) {
                        file.isUpload = true
                        checkUploadState()
                    }
                })
        }
    }

    /**
     * Runs after each upload result and calls addCloud only once the voice clip (if any), every
     * image entry and every attachment is flagged as uploaded.
     */
    internal fun checkUploadState() {
        var isAllUpload = if (voiceFile == null) true else voiceFile!!.isUpload
        for (image in imageList) {
            if (!image.isUpload) {
                isAllUpload = false
                break
            }
        }
        for (file in files) {
            if (!file.isUpload) {
                isAllUpload = false
                break
            }
        }
        if (isAllUpload) {
            // Joins the URLs of type 0 images that have a URL with commas, dropping the trailing
            // comma. If none qualify, previewimages keeps its previous value.
            if (imageList.size > 1) {
                val builder = StringBuffer()
                for (image in imageList) {
                    if (!TextUtils.isEmpty(image.url) && image.type == 0) {
                        builder.append(image.url)
                        builder.append(",")
                    }
                }
                if (builder.isNotEmpty()) {
                    builder.deleteCharAt(builder.length - 1)
                    params.previewimages = builder.toString()
                }
            }
            addCloud()
        }
    }

    /**
     * Asks for storage permission. On grant, the picker chosen by permissionType is opened; a
     * denial does nothing.
     */
    private fun requestPermissionIfNeed() {
        Utils.requestStoragePermission(this@AddCloudActivity, permissionManager, object : PermissionCallback {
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
     * The album picker allows multiple selection. The result arrives through clipData, or through
     * data for a single image.
     */
    private fun launchAlbumActivity() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        launcher.launch(intent)
    }

    /**
     * Opens any openable file type. The result is read as a single URI.
     */
    private fun launchFileActivity() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        launcher.launch(intent)
    }

    /**
     * Handles results from both pickers, telling them apart by permissionType rather than by
     * request.
     */
    @SuppressLint("Range")
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            if (data != null) {
                // 图片
                if (permissionType == 0) {
                    // Multiple selection is capped so that images plus the add tile do not exceed
                    // 10 entries. The new entries are then compressed.
                    val clipData = data.clipData
                    if (clipData != null) {
                        var count = clipData.itemCount
                        if (count > 0) {
                            // 九宫格的最后一个要排开
                            if (imageList.size + count > 10) {
                                // For example, with 7 images plus the tile (8 entries) and 5
                                // picked: 8 + 5 = 13, which is above 10, so count becomes 2. The
                                // list reaches 10, and the compressor callback then removes the
                                // tile.
                                count = 10 - imageList.size
                            }
                            if (count > 0) {
                                for (i in 0 until count) {
                                    val item = ImagePojo()
                                    item.uri = clipData.getItemAt(i).uri
                                    imageList.add(imageList.size - 1, item)
                                }
                                compresser.compressAll()
                            }
                        }
                    } else {
                        // The single-URI branch adds one image and relies on the compressor
                        // callback to trim the grid.
                        val uri = data.data
                        if (uri != null) {
                            val item = ImagePojo()
                            item.uri = uri
                            imageList.add(imageList.size - 1, item)
                            compresser.compressAll()
                        }
                    }
                } else {
                    // 文件
                    val uri = data.data
                    if (uri != null) {
                        val cloudFile = CloudFile()
                        try {
                            // Name and size come from the provider's display columns. The local
                            // path comes from FilePathUtils, and the extension is taken from that
                            // path.
                            val cursor = contentResolver.query(uri, null, null, null, null)
                            if (cursor != null) {
                                if (cursor.moveToFirst()) {
                                    val fileName =
                                        cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                                    val fileSize =
                                        cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE))
                                    cloudFile.filename = fileName
                                    cloudFile.filesize = fileSize
                                }
                            }
                            cursor?.close()
                            cloudFile.localPath = FilePathUtils.getPath(context, uri)
                            if (cloudFile.localPath != null) {
                                cloudFile.fileext =
                                    Utils.getFileExtensionFromUrl(cloudFile.localPath!!)
                            }
                        } catch (ignored: Exception) {
                        }
                        // Any exception above is swallowed, so the attachment is still added with
                        // whatever fields were filled before the error.
                        files.add(cloudFile)
                        updateAttachment()
                        // Picking a file is the only place where the pending default users are
                        // merged into the reminder list.
                        addDefaultSeeUserIfNeed()
                    }
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun updateAttachment() {
        binding.attachmentView.removeAllViews()
        for ((index, file) in files.withIndex()) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_add_cloud_attachment, null)
            val name: TextView = view.findViewById(R.id.attachment_name)
            val delete: ImageView = view.findViewById(R.id.delete)
            name.text = file.filename
            // Deleting removes the entry and rebuilds all rows, which gives the remaining handlers
            // fresh indices.
            delete.setOnClickListener {
                files.removeAt(index)
                updateAttachment()
            }
            binding.attachmentView.addView(view)
        }
    }

    private fun showAddVoiceView() {
        binding.addVoice.visibility = View.VISIBLE
        binding.voiceInfoView.visibility = View.GONE
    }

    private fun hideKeyboard() {
        AppUtils.hideKeyboard(this, binding.editTitle)
    }

    /**
     * Edit mode always finishes directly. A new post finishes without a dialog only when there is
     * no text, voice, image, attachment or reminder, and visibility is still "-1" or "-2";
     * anything else goes to the draft helper.
     */
    private fun saveToDBIfNeed() {
        if (cid == 0) {
            val content = binding.editTitle.text.toString().trim()
            if (content.isEmpty() && voiceLength == 0 && imageList.size == 1 && files.isEmpty()) {
                if (params.reminduserids.isNullOrEmpty()) {
                    if (params.canviewuserids == "-1") {
                        finish()
                        return
                    }
                    if (params.canviewuserids == "-2") {
                        finish()
                        return
                    }
                }
            }
            // Hands off to the draft dialog, whose listener may save the draft, delete it, or come
            // back here.
            helper?.showOrRestore()
        } else {
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && requestCode == 2000) {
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
