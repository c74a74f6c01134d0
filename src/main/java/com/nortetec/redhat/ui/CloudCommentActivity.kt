/*
 * Lets a user write or edit a comment on a cloud-disk item, with up to nine images, any number of
 * file attachments and a list of users to remind, then posts it. Picked images go into imageList
 * ahead of a trailing placeholder entry and are compressed by CompressImage. Picked files go into
 * files and are shown as removable rows. On submit each image and file is uploaded, each per-item
 * callback calls checkUploadState, and once every entry is flagged uploaded addComment sends the
 * comment with its image and file urls. A positive ccid switches to edit mode, where the existing
 * comment is loaded first and saving calls the update API instead of add.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.app.Activity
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
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.nortetec.redhat.R
import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.CloudComment
import com.nortetec.redhat.data.CloudFile
import com.nortetec.redhat.data.SelectUser
import com.nortetec.redhat.data.User
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.CompressImage
import com.nortetec.redhat.util.Utils
import app.adapter.CloudImageAdapter
import app.binding.ActivityCloudCommentBinding
import app.common.AppUtils
import app.common.FilePathUtils
import com.nortetec.redhat.base.permission.PermissionCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

class CloudCommentActivity : BaseActivity() {
    private lateinit var binding: ActivityCloudCommentBinding
    private lateinit var context: CloudCommentActivity
    /**
     * Request for the project's default reminder users; it is cancelled before a new request is
     * made and again in onDestroy.
     */
    private var subscription: Subscription? = null
    /**
     * Read from the intent extras "cid", "ccid" and "pid" in init; a ccid above zero means an
     * existing comment is being edited.
     */
    private var cid = 0
    private var ccid = 0
    private var projectId = 0
    /**
     * 0 selects the image picker and any other value the file picker. The click handlers set it,
     * and the permission callback, the picker result and onActivityResult read it again, so it
     * must be set before requestPermissionIfNeed.
     */
    private var permissionType = 0
    /**
     * Attachments in display order; an entry without a localPath is counted as uploaded without
     * sending anything.
     */
    private val files: MutableList<CloudFile> = ArrayList()
    private lateinit var adapter: CloudImageAdapter
    /**
     * Selected images followed by one placeholder of type -1 added in init. New images are
     * inserted before the placeholder, so a size of 1 means no images.
     */
    private val imageList: MutableList<ImagePojo> = ArrayList()
    private lateinit var comment: CloudComment
    private lateinit var compresser: CompressImage
    private val defaultSeeUsers: MutableList<User> = ArrayList()
    /**
     * Set once default users have loaded and cleared by the first file pick, so the defaults are
     * merged at most once.
     */
    private var needAddDefaultSeeUser = false
    /**
     * Handles both pickers. With permissionType 0 each returned image becomes an ImagePojo
     * inserted before the placeholder, and all images are then compressed again; otherwise the
     * single returned document is read into a CloudFile.
     */
    @SuppressLint("Range")
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    if (permissionType == 0) {
                        val clipData = data.clipData
                        if (clipData != null) {
                            var count = clipData.itemCount
                            if (count > 0) {
                                // Caps the batch so images plus placeholder reach at most 10. With
                                // only the placeholder and 15 picked, count becomes 9, and
                                // onCompleted then drops the trailing placeholder, leaving 9
                                // images.
                                if (imageList.size + count > 10) {
                                    count = 10 - imageList.size
                                }
                                // Zero or less when the grid is already full, in which case
                                // nothing is added.
                                if (count > 0) {
                                    for (i in 0 until count) {
                                        val pojo = ImagePojo()
                                        pojo.uri = clipData.getItemAt(i).uri
                                        imageList.add(imageList.size - 1, pojo)
                                    }
                                    compresser.compressAll()
                                }
                            }
                        } else {
                            // A single selection arrives in data rather than in clipData.
                            val uri = data.data
                            if (uri != null) {
                                val pojo = ImagePojo()
                                pojo.uri = uri
                                imageList.add(imageList.size - 1, pojo)
                                compresser.compressAll()
                            }
                        }
                    } else {
                        val uri = data.data
                        if (uri != null) {
                            val cloudFile = CloudFile()
                            try {
                                // Name and size come from the provider's OpenableColumns row; if
                                // the cursor is null or empty they stay unset.
                                val returnCursor = contentResolver.query(uri, null, null, null, null)
                                if (returnCursor != null && returnCursor.moveToFirst()) {
                                    val name = returnCursor.getString(returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                                    val size = returnCursor.getLong(returnCursor.getColumnIndex(OpenableColumns.SIZE))
                                    cloudFile.filename = name
                                    cloudFile.filesize = size
                                }
                                returnCursor?.close()
                                // uploadFile later sends this local path; the extension is derived
                                // only when a path was resolved.
                                cloudFile.localPath = FilePathUtils.getPathFromUri(context, uri)
                                cloudFile.localPath?.let {
                                    cloudFile.fileext = Utils.getFileExtensionFromUrl(it)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            files.add(cloudFile)
                            updateAttachment()
                            // The first file pick also merges in the project's default reminder
                            // users.
                            addDefaultSeeUserIfNeed()
                        }
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCloudCommentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered before init so onEvent receives events for the whole lifetime; unregistered
        // in onDestroy.
        EventBus.getDefault().register(this)
        context = this
        init()
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }

    private fun init() {
        cid = intent.getIntExtra("cid", 0)
        ccid = intent.getIntExtra("ccid", 0)
        projectId = intent.getIntExtra("pid", 0)
        // Placeholder that stays last in imageList. Any item click in the grid opens the image
        // picker.
        imageList.add(ImagePojo().apply { type = -1 })
        adapter = CloudImageAdapter(this, imageList)
        adapter.setOnItemClickedListener {
            permissionType = 0
            hideKeyboard()
            requestPermissionIfNeed()
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        // The compressor shares imageList with the adapter, so it works on the same entries the
        // grid shows.
        compresser = CompressImage(this, imageList)
        compresser.setOnCompressCompletedListener(
            object : CompressImage.StartListener {
                override fun onStart() {
                    showLoading()
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onCompleted() {
                    hideLoading()
                    // More than 9 entries means 9 images plus the placeholder, so removing the
                    // last entry hides the add tile once the limit is reached.
                    if (imageList.size > 9) {
                        imageList.removeLast()
                    }
                    adapter.notifyDataSetChanged()
                }
            },
        )
        binding.addFile.setOnClickListener {
            permissionType = 1
            hideKeyboard()
            requestPermissionIfNeed()
        }

        binding.tixingView.setOnClickListener {
            val apiType = ApiType.SelectUserForTaskDog;
            Utils.showSelectUserDialog(this, apiType, comment.reminduserids, title = "提醒谁看", multiSelect = true);
        }

        binding.flagListView.setOnClickListener { it.visibility = View.GONE }
        binding.titleBar.setOnActionClickedListener {
            val title = binding.editTitle.text.toString().trim()
            // Blank text, only the placeholder and no files counts as empty and stops here.
            if (title.isEmpty() && imageList.size == 1 && files.isEmpty()) {
                showToast("评论内容不能为空")
                return@setOnActionClickedListener
            } else {
                hideKeyboard()
                showLoading()
                // Blank text leaves comment.content unchanged, so in edit mode the loaded content
                // is kept.
                if (title.isNotEmpty()) {
                    comment.content = title
                }
                if (imageList.size > 1 || files.isNotEmpty()) {
                    // The flags are reset first so that checkUploadState waits for every entry of
                    // this submit, including entries sent in an earlier attempt.
                    imageList.forEach { it.isUpload = false }
                    files.forEach { it.isUpload = false }
                    // An image without a localPath is flagged done at once inside uploadImage.
                    for (image in imageList) {
                        uploadImage(image)
                    }
                    for (file in files) {
                        uploadFile(file)
                    }
                } else {
                    // Nothing to upload, so the comment is sent directly.
                    addComment()
                }
            }
        }

        // Edit mode loads the existing comment into the form. New mode starts from an empty
        // comment bound to this project and cloud item, with no reminder ids.
        if (ccid > 0) {
            binding.titleBar.setAction(R.drawable.ic_cloud_save)
            loadDetail()
        } else {
            comment = CloudComment()
            comment.projectid = projectId
            comment.clouddiskid = cid
            comment.reminduserids = ""
        }
        // Runs in both modes; its result is applied only on the first file pick.
        loadDefaultSeeUser()
    }

    private fun hideKeyboard() {
        AppUtils.hideKeyboard(this, binding.editTitle)
    }

    private fun loadDetail() {
        ApiManager.getInstance().getCloudCommentDetail(
            projectId,
            ccid,
            object : SingleDataCallback<CloudComment>() {
                // A null body closes the screen, and so does a failure.
                override fun onSuccess(data: CloudComment?) {
                    hideLoading()
                    data?.let {
                        comment = it
                        updateDetail()
                    } ?: finish()
                }

                override fun onFailed(msg: String?) {
                    hideLoading()
                    showToast(msg)
                    finish()
                }

                override fun onStart() {
                    showLoading()
                }
            },
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateDetail() {
        binding.editTitle.setText(comment.content)

        // Stored image urls are comma separated. Each becomes an already-compressed entry inserted
        // before the placeholder, so "a,b" yields two entries.
        comment.previewimages?.takeIf { it.isNotEmpty() }?.let {
            val split = it.split(",")
            for (s in split) {
                val image = ImagePojo()
                image.url = s
                image.isCompress = true
                imageList.add(imageList.size - 1, image)
            }
            // Same 9-image rule as onCompleted: the placeholder is dropped when the grid is full.
            if (imageList.size > 9) {
                imageList.removeLast()
            }
            adapter.notifyDataSetChanged()
        }

        comment.clouddiskfiles?.takeIf { it.isNotEmpty() }?.let {
            files.addAll(it)
            updateAttachment()
        }

        // Nicknames are joined with full-width commas and deleteCharAt drops the trailing
        // separator, so users A and B show as A，B.
        comment.reminduser?.takeIf { it.isNotEmpty() }?.let {
            val namesBuilder = StringBuilder()
            for (user in it) {
                namesBuilder.append(user.nickname)
                namesBuilder.append("，")
            }
            namesBuilder.deleteCharAt(namesBuilder.length - 1)
            binding.tixingUsers.text = namesBuilder.toString()
            binding.tixingUsers.visibility = View.VISIBLE
            // Marks the reminder row as having a selection.
            binding.atIcon.setImageResource(R.drawable.ic_cloud_at_light)
            binding.tixing.setTextColor(Color.parseColor("#77C285"))
        }

    }

    private fun loadDefaultSeeUser() {
        unsubscribe(subscription)
        subscription = ApiManager.getInstance().getDefaultCloudFileSeeUser(
            projectId,
            object : ListDataCallback<User>() {
                override fun onSuccess(list: MutableList<User>?) {
                    // Only a non-empty list arms the one-time merge in addDefaultSeeUserIfNeed.
                    if (!list.isNullOrEmpty()) {
                        needAddDefaultSeeUser = true
                        defaultSeeUsers.addAll(list)
                    }
                }
            },
        )
    }
    /**
     * Builds comma-separated ids and full-width-comma names from defaultSeeUsers. These are used
     * as they are when nothing is selected, or else put in front of the current selection.
     */
    private fun addDefaultSeeUserIfNeed() {
        if (needAddDefaultSeeUser) {
            needAddDefaultSeeUser = false
            val idsBuilder = java.lang.StringBuilder()
            val namesBuilder = java.lang.StringBuilder()
            for (i in defaultSeeUsers.indices) {
                val user = defaultSeeUsers[i]
                if (i > 0) {
                    idsBuilder.append(",")
                    namesBuilder.append("，")
                }
                idsBuilder.append(user.userid)
                namesBuilder.append(user.nickname)
            }

            if (comment.reminduserids.isNullOrEmpty()) {
                comment.reminduserids = idsBuilder.toString()
                binding.tixingUsers.text = namesBuilder.toString()
            } else {
                // For example, defaults "3,5" and current "5,7" give "3,5,5,7", which the set
                // below reduces to "3,5,7".
                idsBuilder.append(",").append(comment.reminduserids)
                namesBuilder.append("，").append(binding.tixingUsers.text)
                // Merge with the existing selection, dropping duplicates while keeping order
                val unique = LinkedHashSet<String>()
                unique.addAll(idsBuilder.toString().split(","))
                comment.reminduserids = TextUtils.join(",", unique)
                unique.clear()
                unique.addAll(namesBuilder.toString().split("，"))
                binding.tixingUsers.text = TextUtils.join("，", unique)
            }
            binding.tixingUsers.visibility = View.VISIBLE
            binding.atIcon.setImageResource(R.drawable.ic_cloud_at_light)
            binding.tixing.setTextColor(Color.parseColor("#77C285"))
        }
    }

    /**
     * Called after each upload finishes or is skipped. Only when every image and file is flagged
     * does it collect the urls and send the comment.
     */
    fun checkUploadState() {
        if (imageList.all { it.isUpload } && files.all { it.isUpload }) {
            if (imageList.size > 1) {
                val imageString = StringBuffer()
                for (image in imageList) {
                    // Only type 0 entries with a url are kept, which leaves out the type -1
                    // placeholder; two images with urls a and b give "a,b".
                    if (!TextUtils.isEmpty(image.url) && image.type == 0) {
                        imageString.append(image.url)
                        imageString.append(",")
                    }
                }
                if (imageString.isNotEmpty()) {
                    // Removes the trailing comma.
                    imageString.deleteCharAt(imageString.length - 1)
                    comment.previewimages = imageString.toString()
                }
            }
            addComment()
        }
    }

    /**
     * An entry without a localPath is flagged done at once. Otherwise the file is sent and
     * ImageUploadCallback reports the outcome back through checkUploadState.
     */
    private fun uploadImage(image: ImagePojo) {
        val path = image.localPath
        if (TextUtils.isEmpty(path)) {
            image.isUpload = true
            checkUploadState()
        } else {
            path?.let {
                ApiManager.getInstance().uploadImage(
                    path,
                    ImageUploadCallback(
                        image,
                        this@CloudCommentActivity,
                    ),
                )
            }
        }
    }

    /**
     * Same pattern as uploadImage, reporting through CloudFileUploadCallback.
     */
    private fun uploadFile(file: CloudFile) {
        val path = file.localPath
        if (TextUtils.isEmpty(path)) {
            file.isUpload = true
            checkUploadState()
        } else {
            ApiManager.getInstance().uploadFile(
                path,
                CloudFileUploadCallback(
                    file,
                    this@CloudCommentActivity,
                ),
            )
        }
    }

    private fun addComment() {
        // Only the placeholder left means every image was removed, so any stored preview images
        // are cleared.
        if (imageList.size == 1) {
            comment.previewimages = ""
        }
        val params = HashMap<String, Any>()
        params["clouddiskcomment"] = comment

        // Only files with a url are sent, so a newly picked file whose upload failed is left out.
        val fs = files.filter {
            !it.fileurl.isNullOrEmpty()
        }

        if (fs.isNotEmpty()) {
            params["clouddiskfiles"] = fs
        }

        // Edit mode updates and new mode adds. Both post SystemEvent(28) and close on success, and
        // stay open with a toast on failure.
        if (ccid > 0) {
            ApiManager.getInstance().updateCloudComment(
                params,
                object : SingleDataCallback<String>() {
                    override fun onSuccess(data: String?) {
                        hideLoading()
                        showToast("保存成功")
                        EventBus.getDefault().post(SystemEvent(28))
                        finish()
                    }

                    override fun onFailed(msg: String?) {
                        hideLoading()
                        showToast(msg)
                    }

                    override fun onStart() {
                        showLoading()
                    }
                },
            )
        } else {
            ApiManager.getInstance().addCloudComment(
                params,
                object : SingleDataCallback<String>() {
                    override fun onSuccess(data: String?) {
                        hideLoading()
                        showToast("发布成功")
                        EventBus.getDefault().post(SystemEvent(28))
                        finish()
                    }

                    override fun onFailed(msg: String?) {
                        hideLoading()
                        showToast(msg)
                    }

                    override fun onStart() {
                        showLoading()
                    }
                },
            )
        }
    }

    /**
     * The granted callback opens the picker that permissionType selects; a denial does nothing.
     */
    private fun requestPermissionIfNeed() {
        Utils.requestPermission(
            this,
            permissionManager,
            object : PermissionCallback {
                override fun onDenied() {}

                override fun onGranted() {
                    if (permissionType == 0) {
                        launchAlbumActivity()
                    } else {
                        launchFileActivity()
                    }
                }
            },
        )
    }

    private fun launchAlbumActivity() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        // Allows several images to be chosen, and these come back in clipData.
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true)
        launcher.launch(intent)
    }

    private fun launchFileActivity() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        // Any openable content type.
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        launcher.launch(intent)
    }

    @SuppressLint("InflateParams")
    private fun updateAttachment() {
        // Every row is rebuilt, so each delete listener's captured index matches the current files
        // list.
        binding.attachmentView.removeAllViews()
        for (i in files.indices) {
            val file = files[i]
            val view = LayoutInflater.from(this).inflate(R.layout.item_add_cloud_attachment, null)
            val name = view.findViewById<TextView>(R.id.attachment_name)
            val delete = view.findViewById<ImageView>(R.id.delete)
            name.text = file.filename
            delete.setOnClickListener {
                files.removeAt(i)
                updateAttachment()
            }
            binding.attachmentView.addView(view)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On Android 11 and above, returning from request 2000 with all-files access granted
        // resumes the picker that was asked for.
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

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // Type 30 events carry a SelectUser whose ids replace the reminder ids; an empty id clears
        // the highlight and hides the names row.
        if (event.type == 30) {
            val selectUser = event.data as SelectUser

            comment.reminduserids = selectUser.userId
            binding.tixingUsers.text = selectUser.name

            if (selectUser.userId == "") {
                binding.tixingUsers.visibility = View.GONE
                binding.atIcon.setImageResource(R.drawable.ic_cloud_at)
                binding.tixing.setTextColor(Color.parseColor("#1E1F20"))
            } else {
                binding.tixingUsers.visibility = View.VISIBLE
                binding.atIcon.setImageResource(R.drawable.ic_cloud_at_light)
                binding.tixing.setTextColor(Color.parseColor("#77C285"))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unsubscribe(subscription)
        EventBus.getDefault().unregister(this)
    }
}
