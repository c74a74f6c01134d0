package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import callback.PermissionCallback
import com.dorvolix.rwg.apply.ApplyAttachmentEdit
import com.dorvolix.rwg.base.data.ImagePojo
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.Attachment
import com.dorvolix.rwg.data.GongxuYanshou
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.util.CompressImage
import com.dorvolix.rwg.util.Utils
import databinding.ActivityEditGongxuYanshouBinding
import utils.DateUtils
import utils.FilePathUtils

class EditGongxuYanshouActivity : BaseActivity() {
    private lateinit var binding : ActivityEditGongxuYanshouBinding
    lateinit var context: EditGongxuYanshouActivity
    private var user : User? = null
    private lateinit var data : GongxuYanshou
    private var gid : Int = 0
    private lateinit var compresser: CompressImage
    private val fileList: MutableList<Attachment> = ArrayList()
    private val imageList: MutableList<ImagePojo> = ArrayList()
    private val buweiImageList: MutableList<ImagePojo> = ArrayList()
    private val jianchaImageList: MutableList<ImagePojo> = ArrayList()
    private val zhenggaiImageList: MutableList<ImagePojo> = ArrayList()
    private val zhiliangZhenggaiImageList: MutableList<ImagePojo> = ArrayList()
    private val anquanZhenggaiImageList: MutableList<ImagePojo> = ArrayList()
    private val chengpinZhenggaiImageList: MutableList<ImagePojo> = ArrayList()
    private val zhuanjianJianchaImageList: MutableList<ImagePojo> = ArrayList()
    private val zhuanJianFileList: MutableList<Attachment> = ArrayList()
    private val zhuanJianImageList: MutableList<ImagePojo> = ArrayList()
    private var editZhuanjianAttachment : ApplyAttachmentEdit? = null

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity reaches STARTED; registering later throws.
     */
    @SuppressLint("Range")
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onLauncherResult(this, result)
        }

    var imageType = 0

    // - 0 fileList
    // - 1 zhuanJianFileList
    private var fileType = 0

    // - 0 pick images
    // - otherwise pick a file
    var permissionType = 0

    private fun launchAlbumActivity() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        launcher.launch(intent)
    }

    private fun launchFileActivity() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        launcher.launch(intent)
    }

    private fun onLauncherResult(host: EditGongxuYanshouActivity, result: ActivityResult) {
        if (result.resultCode != RESULT_OK) {
            return
        }
        // A successful result without an intent is ignored.
        val data = result.data ?: return
        if (host.permissionType == 0) {
            var imageList = host.imageList
            val imageType = host.imageType
            // imageType 0 or any value not listed here falls back to imageList.
            if (imageType == 1) {
                imageList = host.buweiImageList
            } else if (imageType == 2) {
                imageList = host.jianchaImageList
            } else if (imageType == 3) {
                imageList = host.zhenggaiImageList
            } else if (imageType == 4) {
                imageList = host.zhiliangZhenggaiImageList
            } else if (imageType == 5) {
                imageList = host.anquanZhenggaiImageList
            } else if (imageType == 6) {
                imageList = host.chengpinZhenggaiImageList
            }
            else if (imageType == 7) {
                imageList = host.zhuanjianJianchaImageList
            }
            else if (imageType == 8) {
                imageList = host.zhuanJianImageList
            }
            val clipData = data.clipData
            if (clipData != null) {
                // Picking several images returns them in clipData; picking a single one may arrive
                // only in data.data, handled below.
                var i = clipData.itemCount
                if (i > 0) {
                    // at most 9 images per list
                    if (imageList.size + i > 9) {
                        i = 9 - imageList.size
                    }
                    if (i > 0) {
                        for (j in 0 until i) {
                            val imagePojo = ImagePojo()
                            imagePojo.uri = clipData.getItemAt(j).uri
                            imageList.add(imagePojo)
                        }
                        // The whole target list is passed, including images added earlier.
                        host.compresser.compress(imageList)
                    }
                }
            } else {
                val uri = data.data
                if (uri != null) {
                    val imagePojo = ImagePojo()
                    imagePojo.uri = uri
                    imageList.add(imagePojo)
                    host.compresser.compress(imageList)
                }
            }
        } else {
            var fileList = host.fileList
            if (host.fileType == 1) {
                fileList = host.zhuanJianFileList
            }
            val uri = data.data
            if (uri != null) {
                val attachment = Attachment()
                // Any exception during the metadata lookup is swallowed; the attachment is still
                // added below with whatever fields were set before the failure.
                try {
                    attachment.type = 1 //文件类型
                    val cursor = host.contentResolver.query(uri, null, null, null, null)
                    if (cursor != null && cursor.moveToFirst()) {
                        @SuppressLint("Range") val fileName =
                            cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        val size = cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE))
                        attachment.filename = fileName
                        attachment.filesize = size
                    }
                    cursor?.close()

                    val path = FilePathUtils.getPath(host.context, uri)
                    attachment.localPath = path
                    val localPath = attachment.localPath
                    if (localPath != null) {
                        // Takes the text after the last dot, e.g. "/x/report.pdf" gives "pdf". A
                        // path with no dot gives index 0, so the whole path is stored.
                        val removeExtension = localPath.substring(localPath.lastIndexOf(".") + 1)
                        attachment.fileext = removeExtension
                    }
                    // Only fileType 1 attachments carry uploader details and a date; with no user
                    // the id is 0.
                    if (host.fileType == 1) {
                        attachment.userid = host.user?.userid?:0
                        attachment.nickname = host.user?.nickname
                        attachment.avatar = host.user?.avatar
                        attachment.createdate = DateUtils.getCurrentDate("yyyy.MM.dd")
                    }

                }catch (ignored: Exception){
                }
                fileList.add(attachment)
                // For any other fileType the attachment is added but no view is refreshed. For
                // type 1, a null editZhuanjianAttachment also skips the refresh.
                when (host.fileType) {
                    0 -> {
                        host.binding.attachmentEdit.updateFiles(host.context, fileList)
                    }
                    1 -> {
                        host.editZhuanjianAttachment?.updateFiles(host.context, fileList)
                    }
                }
            }
        }
    }

    private fun loadDetail() {
        ApiManager.getInstance().getGongxuYanshouDetail(gid, object : SingleDataCallback<GongxuYanshou?>() {
            override fun onStart() {
                showLoading()
            }

            // A null body hides the loader but leaves data unassigned and the screen unfilled.
            override fun onSuccess(yanshou: GongxuYanshou?) {
                hideLoading()
                if (yanshou != null) {
                    data = yanshou
                    updateDetail()
                }
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
                // A failed load shows the message and closes the screen.
                finish()
            }
        })
    }

    /**
     * Set permissionType before calling. It decides whether the image picker or the file picker
     * opens once permission is granted. A denial opens nothing.
     */
    fun requestPermissionIfNeed() {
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

}
