package com.nortetec.redhat.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Attachment
import com.nortetec.redhat.data.GongxuYanshou
import com.nortetec.redhat.data.User
import com.nortetec.redhat.util.Utils

class EditGongxuYanshouActivity : BaseActivity() {
    private lateinit var data: GongxuYanshou
    private var gid: Int = 0

    private var user: User? = null
    private val fileList = mutableListOf<Attachment>()
    private val imageList = mutableListOf<ImagePojo>()
    private val submitFiles = mutableListOf<Attachment>()

    private val buweiImageList = mutableListOf<ImagePojo>()
    private val submitBuweiFiles = mutableListOf<Attachment>()
    private val jianchaImageList = mutableListOf<ImagePojo>()
    private val submitJianchaFiles = mutableListOf<Attachment>()
    private val zhenggaiImageList = mutableListOf<ImagePojo>()
    private val submitZhenggaiFiles = mutableListOf<Attachment>()
    private val zhiliangZhenggaiImageList = mutableListOf<ImagePojo>()
    private val submitZhiliangZhenggaiFiles = mutableListOf<Attachment>()
    private val anquanZhenggaiImageList = mutableListOf<ImagePojo>()
    private val submitAnquanZhenggaiFiles = mutableListOf<Attachment>()
    private val chengpinZhenggaiImageList = mutableListOf<ImagePojo>()
    private val submitChengpinZhenggaiFiles = mutableListOf<Attachment>()
    private val zhuanjianJianchaImageList = mutableListOf<ImagePojo>()
    private val submitZhuanjianJianchaFiles = mutableListOf<Attachment>()

    private val zhuanJianFileList = mutableListOf<Attachment>()
    private val zhuanJianImageList = mutableListOf<ImagePojo>()
    private val submitZhuanjianFiles = mutableListOf<Attachment>()

    private fun canEdit(): Boolean {
        // States -1 and 3 are read-only for everyone, whatever the type or user.
        if (data.state == -1) {
            return false
        }

        if (data.state == 3) {
            return false
        }
        if (data.type == 0) {
            if (gid > 0) {
                if (user == null) return false
                // For type 0 with gid > 0, only the user matching type3respuserid may edit. With
                // gid <= 0, a type 0 record stays editable even when user is null.
                if ((user!!.userid != data.type3respuserid)) {
                    return false
                }
            }
        } else {
            // Every non-zero type needs a signed-in user whose id matches respuserid.
            if (user == null) return false
            if ((user!!.userid != data.respuserid)) {
                return false
            }
        }

        return true
    }

    //图片和文件全部上传完成后，整理提交的附件并保存
    internal fun checkUploadState() {
        // This returns early while any image or file is still pending, so only the call that finds
        // every item uploaded goes on to save. Calling it once per finished upload is therefore
        // harmless.
        var b = true
        for (imagePojo in imageList) {
            if (imagePojo.isUpload == false) {
                b = false
                break
            }
        }
        if (b == false) return
        for (attachment in fileList) {
            if (attachment.isUpload == false) {
                b = false
                break
            }
        }
        if (b == false) return

        // Cleared first so a repeated call rebuilds the list instead of appending duplicates.
        submitFiles.clear()
        if (fileList.isNotEmpty()) {
            for (attachment in fileList) {
                // Items that finished but have a null or empty url are dropped rather than
                // submitted.
                if (attachment.fileurl.isNullOrEmpty() == false) {
                    submitFiles.add(attachment)
                }
            }
        }
        if (imageList.isNotEmpty()) {
            for (imagePojo in imageList) {
                if (imagePojo.url.isNullOrEmpty() == false) {
                    // Images are wrapped as type 0 attachments; file attachments are passed
                    // through unchanged, and files come before images in submitFiles.
                    val attachment = Attachment()
                    attachment.type = 0
                    attachment.fileurl = imagePojo.url
                    submitFiles.add(attachment)
                }
            }
        }
        // This still runs when both lists are empty, saving with an empty submitFiles.
        saveHetongJiesuan()
    }

    private fun downloadExcel(id: Int) {
        // The download goes through the permission check; the listener holds the id for use after
        // permission is granted.
        Utils.runWithPermission(this, permissionManager,
                DownloadExcelConfirmListener(id, this))
    }

    internal fun downloadFile(url: String) {
        Utils.downloadToDocuments(this, url)
    }

    internal fun hideKeyboard() {
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // This skips when nothing has focus or the focused view has no window token, since hiding
        // needs a token.
        if (manager.isActive && currentFocus != null) {
            if (currentFocus!!.windowToken != null) {
                // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
                manager.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    //部位图片全部上传完成后，整理提交的附件
    internal fun checkType1UploadState() {
        // This uses the same gate as checkUploadState but only for the buwei images, then defers
        // to uploadAttachmentIfNeed instead of saving directly.
        var b = true
        for (imagePojo in buweiImageList) {
            if (imagePojo.isUpload == false) {
                b = false
                break
            }
        }
        if (b == false) return
        submitBuweiFiles.clear()
        if (buweiImageList.isNotEmpty()) {
            for (imagePojo in buweiImageList) {
                if (imagePojo.url.isNullOrEmpty() == false) {
                    val attachment = Attachment()
                    attachment.type = 0
                    attachment.fileurl = imagePojo.url
                    submitBuweiFiles.add(attachment)
                }
            }
        }

        uploadAttachmentIfNeed()
    }

    //检查记录和整改图片全部上传完成后，整理提交的附件
    internal fun checkType2UploadState() {
        // Both the jiancha and zhenggai images must be uploaded before either submit list is
        // rebuilt, so the two lists always come from the same pass.
        var b = true
        for (imagePojo in jianchaImageList) {
            if (imagePojo.isUpload == false) {
                b = false
                break
            }
        }
        if (b == false) return
        for (imagePojo in zhenggaiImageList) {
            if (imagePojo.isUpload == false) {
                b = false
                break
            }
        }
        if (b == false) return
        submitJianchaFiles.clear()
        if (jianchaImageList.isNotEmpty()) {
            for (imagePojo in jianchaImageList) {
                if (imagePojo.url.isNullOrEmpty() == false) {
                    val attachment = Attachment()
                    attachment.type = 0
                    attachment.fileurl = imagePojo.url
                    submitJianchaFiles.add(attachment)
                }
            }
        }
        submitZhenggaiFiles.clear()
        if (zhenggaiImageList.isNotEmpty()) {
            for (imagePojo in zhenggaiImageList) {
                if (imagePojo.url.isNullOrEmpty() == false) {
                    val attachment = Attachment()
                    attachment.type = 0
                    attachment.fileurl = imagePojo.url
                    submitZhenggaiFiles.add(attachment)
                }
            }
        }

        uploadAttachmentIfNeed()
    }

    //专检相关图片和文件全部上传完成后，整理提交的附件
    internal fun checkType3UploadState() {
        // All six lists must be fully uploaded; one pending item in any of them stops the whole
        // rebuild.
        var b = true
        for (imagePojo in zhiliangZhenggaiImageList) {
            if (imagePojo.isUpload == false) {
                b = false
                break
            }
        }
        if (b == false) return
        for (imagePojo in anquanZhenggaiImageList) {
            if (imagePojo.isUpload == false) {
                b = false
                break
            }
        }
        if (b == false) return
        for (imagePojo in chengpinZhenggaiImageList) {
            if (imagePojo.isUpload == false) {
                b = false
                break
            }
        }
        if (b == false) return
        for (imagePojo in zhuanjianJianchaImageList) {
            if (imagePojo.isUpload == false) {
                b = false
                break
            }
        }
        if (b == false) return
        for (imagePojo in zhuanJianImageList) {
            if (imagePojo.isUpload == false) {
                b = false
                break
            }
        }
        if (b == false) return
        for (attachment in zhuanJianFileList) {
            if (attachment.isUpload == false) {
                b = false
                break
            }
        }
        if (b == false) return

        submitZhiliangZhenggaiFiles.clear()
        if (zhiliangZhenggaiImageList.isNotEmpty()) {
            for (imagePojo in zhiliangZhenggaiImageList) {
                if (imagePojo.url.isNullOrEmpty() == false) {
                    val attachment = Attachment()
                    attachment.type = 0
                    attachment.fileurl = imagePojo.url
                    submitZhiliangZhenggaiFiles.add(attachment)
                }
            }
        }
        submitAnquanZhenggaiFiles.clear()
        if (anquanZhenggaiImageList.isNotEmpty()) {
            for (imagePojo in anquanZhenggaiImageList) {
                if (imagePojo.url.isNullOrEmpty() == false) {
                    val attachment = Attachment()
                    attachment.type = 0
                    attachment.fileurl = imagePojo.url
                    submitAnquanZhenggaiFiles.add(attachment)
                }
            }
        }
        submitChengpinZhenggaiFiles.clear()
        if (chengpinZhenggaiImageList.isNotEmpty()) {
            for (imagePojo in chengpinZhenggaiImageList) {
                if (imagePojo.url.isNullOrEmpty() == false) {
                    val attachment = Attachment()
                    attachment.type = 0
                    attachment.fileurl = imagePojo.url
                    submitChengpinZhenggaiFiles.add(attachment)
                }
            }
        }
        submitZhuanjianJianchaFiles.clear()
        if (zhuanjianJianchaImageList.isNotEmpty()) {
            for (imagePojo in zhuanjianJianchaImageList) {
                if (imagePojo.url.isNullOrEmpty() == false) {
                    val attachment = Attachment()
                    attachment.type = 0
                    attachment.fileurl = imagePojo.url
                    submitZhuanjianJianchaFiles.add(attachment)
                }
            }
        }
        // submitZhuanjianFiles is cleared once and then filled from two sources: files first, then
        // images wrapped as type 0.
        submitZhuanjianFiles.clear()
        if (zhuanJianFileList.isNotEmpty()) {
            for (attachment in zhuanJianFileList) {
                if (attachment.fileurl.isNullOrEmpty() == false) {
                    submitZhuanjianFiles.add(attachment)
                }
            }
        }
        if (zhuanJianImageList.isNotEmpty()) {
            for (imagePojo in zhuanJianImageList) {
                if (imagePojo.url.isNullOrEmpty() == false) {
                    val attachment = Attachment()
                    attachment.type = 0
                    attachment.fileurl = imagePojo.url
                    submitZhuanjianFiles.add(attachment)
                }
            }
        }

        uploadAttachmentIfNeed()
    }
}
