package com.nortetec.redhat.ui

import android.os.Bundle
import android.text.TextUtils
import app.binding.EditProcessAcceptanceBinding
import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Attachment
import com.nortetec.redhat.data.GongxuYanshou
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.util.Utils

class EditGongxuYanshouActivity : BaseActivity() {
    private lateinit var binding: EditProcessAcceptanceBinding
    var context: EditGongxuYanshouActivity? = null

    private val chengpinZhenggaiImageList: MutableList<ImagePojo> = ArrayList()
    private val submitChengpinZhenggaiFiles: MutableList<Attachment> = ArrayList()
    private val zhuanjianJianchaImageList: MutableList<ImagePojo> = ArrayList()
    private val submitZhuanjianJianchaFiles: MutableList<Attachment> = ArrayList()
    private val zhuanJianFileList: MutableList<Attachment> = ArrayList()
    private val zhuanJianImageList: MutableList<ImagePojo> = ArrayList()
    private val submitZhuanjianFiles: MutableList<Attachment> = ArrayList()
    private var type3Data: GongxuYanshou? = null
    private val zhiliangZhenggaiImageList: MutableList<ImagePojo> = ArrayList()
    private val submitZhiliangZhenggaiFiles: MutableList<Attachment> = ArrayList()
    private val anquanZhenggaiImageList: MutableList<ImagePojo> = ArrayList()
    private val submitAnquanZhenggaiFiles: MutableList<Attachment> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditProcessAcceptanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this
        init()
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }

    /**
     * Uploads the pending type-3 images and files; rectification images are only
     * uploaded for checks marked as not OK (0). With nothing to upload, the
     * submit lists are cleared and the attachment upload continues directly.
     */
    private fun uploadType3IfNeed() {
        // A null type3Data makes these false, so rectification images are only considered when a
        // check is explicitly 0.
        var zhiliangNeedUpload = type3Data?.zhuanjian_zhiliangjianchaisok == 0
        var anquanNeedUpload = type3Data?.zhuanjian_anquansheshiisok == 0
        var chengpinNeedUpload = type3Data?.zhuanjian_chengpinbaohuisok == 0
        // Flags are dropped for empty lists so that any is true only when at least one item will
        // really be sent.
        if (zhiliangNeedUpload) {
            if (zhiliangZhenggaiImageList.isEmpty()) {
                zhiliangNeedUpload = false
            }
        }
        if (anquanNeedUpload) {
            if (anquanZhenggaiImageList.isEmpty()) {
                anquanNeedUpload = false
            }
        }
        if (chengpinNeedUpload) {
            if (chengpinZhenggaiImageList.isEmpty()) {
                chengpinNeedUpload = false
            }
        }
        // These lists do not depend on any check result; they are uploaded whenever they hold
        // items.
        val zhuanjianJcUpload = zhuanjianJianchaImageList.isNotEmpty()
        val zhuanjianFileUpload = zhuanJianFileList.isNotEmpty()
        val zhuanjianNeedUpload = zhuanJianImageList.isNotEmpty()
        val any =
            zhiliangNeedUpload || anquanNeedUpload || chengpinNeedUpload || zhuanjianJcUpload || zhuanjianFileUpload || zhuanjianNeedUpload

        // Uploads start one per item and are not awaited here, so the next step is only reached
        // directly in the else branch.
        if (any) {
            if (zhiliangNeedUpload) {
                for (imagePojo in zhiliangZhenggaiImageList) {
                    uploadType3Image(imagePojo)
                }
            }

            if (anquanNeedUpload) {
                for (imagePojo in anquanZhenggaiImageList) {
                    uploadType3Image(imagePojo)
                }
            }

            if (chengpinNeedUpload) {
                for (imagePojo in chengpinZhenggaiImageList) {
                    uploadType3Image(imagePojo)
                }
            }

            for (imagePojo in zhuanjianJianchaImageList) {
                uploadType3Image(imagePojo)
            }
            for (imagePojo in zhuanJianImageList) {
                uploadType3Image(imagePojo)
            }
            for (attachment in zhuanJianFileList) {
                uploadType3File(attachment)
            }
        } else {
            // Cleared before continuing so the attachment step never sees entries left from an
            // earlier pass.
            submitZhiliangZhenggaiFiles.clear()
            submitAnquanZhenggaiFiles.clear()
            submitChengpinZhenggaiFiles.clear()
            submitZhuanjianJianchaFiles.clear()
            submitZhuanjianFiles.clear()
            uploadAttachmentIfNeed()
        }
    }

    private fun uploadType3Image(imagePojo: ImagePojo) {
        val path = imagePojo.localPath
        if (TextUtils.isEmpty(path)) {
            // Nothing local to upload: count it as done
            imagePojo.isUpload = true
            // Runs synchronously inside the loop, so the state check can run before later items in
            // the same pass have started uploading.
            checkType3UploadState()
        } else {
            ApiManager.getInstance().uploadImage(
                path,
                Type3ImageUploadCallback(imagePojo, this)
            )
        }
    }

    /**
     * Joins file URLs with commas and no trailing separator, e.g. urls a, b, c give "a,b,c"; an
     * empty list gives "".
     */
    private fun zipImageUrl(list: List<Attachment>): String {
        val sb = StringBuilder()
        val size = list.size
        for (i in list.indices) {
            val attachment = list[i]
            sb.append(attachment.fileurl)
            if (i != size - 1) {
                sb.append(",")
            }
        }
        return sb.toString()
    }
}
