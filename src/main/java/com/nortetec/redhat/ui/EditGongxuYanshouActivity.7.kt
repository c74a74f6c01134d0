package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.activity.result.contract.ActivityResultContracts
import callback.PermissionCallback
import com.nortetec.redhat.apply.ApplyAttachmentEdit
import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Attachment
import com.nortetec.redhat.data.GongxuYanshou
import com.nortetec.redhat.data.User
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.CompressImage
import com.nortetec.redhat.util.Utils
import app.common.AppUtils
import app.common.FilePathUtils
import app.binding.EditProcessAcceptanceBinding

/**
 * Screen for editing one GongxuYanshou record. Picked images and files go into the list chosen by
 * imageType or fileType when the picker returns.
 */
class EditGongxuYanshouActivity : BaseActivity() {

    private lateinit var context: EditGongxuYanshouActivity
    private lateinit var binding: EditProcessAcceptanceBinding

    private var gid = 0
    private lateinit var data: GongxuYanshou

    /**
     * Zero means the next pick is from the image album; any other value means a file pick. Both
     * requestPermissionIfNeed and the result launcher read it.
     */
    private var permissionType = 0
    /**
     * Picks the image list that receives results: 1 to 8 each map to their own list, and 0 or any
     * other value falls back to imageList.
     */
    private var imageType = 0
    private var fileType = 0
    private var user: User? = null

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

    private lateinit var compresser: CompressImage
    private var editZhuanjianAttachment: ApplyAttachmentEdit? = null

    /**
     * With multiple selection the result may come back in clipData instead of data, so the
     * launcher handles both.
     */
    private fun launchAlbumActivity() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        launcher.launch(intent)
    }

    private fun launchFileActivity() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        // Openable content URIs are needed so the OpenableColumns query on the result can report a
        // name and size.
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        launcher.launch(intent)
    }

    /**
     * If the provider lacks a column, getColumnIndex gives -1 and the read throws. The catch below
     * then leaves filename and filesize unset.
     */
    @SuppressLint("Range")
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            val data = it.data
            if (data != null) {
                if (permissionType == 0) {
                    var imagePojos = imageList
                    when(imageType) {
                        1 -> imagePojos = buweiImageList
                        2 -> imagePojos = jianchaImageList
                        3 -> imagePojos = zhenggaiImageList
                        4 -> imagePojos = zhiliangZhenggaiImageList
                        5 -> imagePojos = anquanZhenggaiImageList
                        6 -> imagePojos = chengpinZhenggaiImageList
                        7 -> imagePojos = zhuanjianJianchaImageList
                        8 -> imagePojos = zhuanJianImageList
                    }
                    if (data.clipData != null) {
                        // Caps the list at 9 images. For example, with 6 already held and 5
                        // picked, only the first 3 are added. With 9 or more held, nothing is
                        // added or compressed.
                        var totalCount = data.clipData!!.itemCount
                        if (totalCount > 0) {
                            // Keep at most 9 images in the list
                            val count = imagePojos.size
                            if (count + totalCount > 9) {
                                totalCount = 9 - count
                            }
                            if (totalCount > 0) {
                                for (i in 0 until totalCount) {
                                    val path = ImagePojo()
                                    path.uri = data.clipData!!.getItemAt(i).uri
                                    imagePojos.add(path)
                                }
                                compresser.startCompress(imagePojos)
                            }
                        }
                    } else if (data.data != null) {
                        val path = ImagePojo()
                        path.uri = data.data
                        imagePojos.add(path)
                        compresser.startCompress(imagePojos)
                    }
                }
                else {
                    var attachments = fileList
                    if (fileType == 1) {
                        attachments = zhuanJianFileList
                    }
                    if (data.data != null) {
                        val uri: Uri? = data.data
                        if (uri != null) {
                            val attachment = Attachment()
                            // A failure anywhere in this block is swallowed, and the partly filled
                            // attachment is still added below.
                            try {
                                attachment.type = 1
                                val cursor: Cursor? =
                                    contentResolver.query(uri, null, null, null, null)
                                if (cursor != null && cursor.moveToFirst()) {
                                    val displayName =
                                        cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                                    val size =
                                        cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE))
                                    attachment.filename = displayName
                                    attachment.filesize = size
                                }
                                cursor?.close()
                                attachment.localPath = FilePathUtils.getPath(context, uri)
                                val fileExtension: String? = attachment.localPath
                                if (fileExtension != null) {
                                    attachment.fileext = Utils.getFileExtensionFromUrl(fileExtension)
                                }
                                // Only fileType 1 attachments carry uploader details and a date.
                                // The user id falls back to 0 when no user is set.
                                if (fileType == 1) {
                                    attachment.userid = if (user == null) 0 else user!!.userid
                                    attachment.nickname = user?.nickname
                                    attachment.avatar = user?.avatar
                                    attachment.createdate = AppUtils.formatNow("yyyy.MM.dd")
                                }
                            } catch (ignored: java.lang.Exception) {
                            }
                            attachments.add(attachment)
                            // For a fileType other than 0 or 1, the attachment is stored but no
                            // view is refreshed.
                            when (fileType) {
                                0 -> binding.editAttachment.updateFiles(context, attachments)
                                1 -> editZhuanjianAttachment?.updateFiles(context, attachments)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun loadDetail() {
        ApiManager.getInstance().getGongxuYanshouDetail(gid, object: SingleDataCallback<GongxuYanshou>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(info: GongxuYanshou?) {
                hideLoading()
                if (info != null) {
                    // A null result leaves data unset and skips updateDetail, so the screen stays
                    // open without details.
                    data = info
                    updateDetail()
                }
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
                // Any load failure shows the message and closes the screen.
                finish()
            }
        })
    }

    /**
     * A picker opens only after permission is granted. On denial nothing happens.
     */
    fun requestPermissionIfNeed() {
        Utils.requestPermission(this, permissionManager, object : PermissionCallback {
            override fun onDenied() {
            }

            override fun onGranted() {
                if (permissionType == 0) {
                    launchAlbumActivity()
                } else {
                    launchFileActivity()
                }
            }
        })
    }
}
