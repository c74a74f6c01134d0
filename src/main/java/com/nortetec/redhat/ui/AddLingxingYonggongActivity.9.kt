package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.AddLingxingYonggongBinding
import app.common.GlideUtils
import com.nortetec.redhat.R
import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Attachment
import com.nortetec.redhat.data.GongZhong
import com.nortetec.redhat.data.LingxingYonggong
import com.nortetec.redhat.data.User
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.util.Utils
import t9.Subscription

class AddLingxingYonggongActivity : BaseActivity() {

    private lateinit var binding: AddLingxingYonggongBinding
    private lateinit var context: AddLingxingYonggongActivity
    private var data: LingxingYonggong? = null
    private var user: User? = null
    private var jid: Int = 0
    private var currentGongzhongIndex: Int = 0
    private var isEditable: Boolean = false
    private var subscription: Subscription? = null
    private var fenbaofangSubscription: Subscription? = null
    private var auditTypeSubscription: Subscription? = null
    private var from: Int = 0

    private val imageList2: MutableList<ImagePojo> = ArrayList()
    private val imageList: MutableList<ImagePojo> = ArrayList()
    private val gongzhongList: MutableList<GongZhong> = ArrayList()
    private val gongzhongViewList: MutableList<View> = ArrayList()

    private fun updateEditImageView() {
        // A new record has no stored images, so the editor is shown empty and data is never read.
        if (jid == 0) {
            binding.purposeAttachmentView.visibility = View.GONE
            binding.purposeImageEditor.visibility = View.VISIBLE
            return
        }
        val data = data ?: return
        imageList2.clear()
        val images = data.purposeimages
        if (images.isNullOrEmpty()) {
            //无图
            if (isEditable) {
                binding.purposeAttachmentView.visibility = View.GONE
                binding.purposeImageEditor.visibility = View.VISIBLE
                binding.purposeImageEditor.updateImages(this, imageList2)
            } else {
                binding.purposeAttachmentView.visibility = View.GONE
                binding.purposeImageEditor.visibility = View.GONE
            }
        } else {
            if (isEditable) {
                binding.purposeAttachmentView.visibility = View.GONE
                binding.purposeImageEditor.visibility = View.VISIBLE
                // purposeimages holds comma-separated URLs. Each URL doubles as localPath and is
                // flagged compressed and uploaded, so submitting again does not re-upload it.
                val urlArray = images.split(",")
                urlArray?.forEach {
                    val pojo = ImagePojo()
                    pojo.url = it
                    pojo.localPath = it
                    pojo.isCompress = true
                    pojo.isUpload = true
                    imageList2.add(pojo)
                }
                binding.purposeImageEditor.updateImages(this, imageList2)
            } else {
                binding.purposeAttachmentView.visibility = View.VISIBLE
                binding.purposeImageEditor.visibility = View.GONE
                // Read-only mode shows the same URLs as attachments instead of in the editor.
                val array = images.split(",")
                array?.let { imgArray ->
                    val list = ArrayList<Attachment>()
                    imgArray.forEach { img ->
                        val att = Attachment()
                        att.fileurl = img
                        list.add(att)
                    }
                    binding.purposeAttachmentView.updateAttachment(list)
                }
            }
        }
    }

    private fun updateEditView() {
        if (isEditable) {//可编辑
            binding.firstEditableInput.isEnabled = true
            binding.secondEditableInput.isEnabled = true
            binding.firstEditOnlyView.visibility = View.VISIBLE
            binding.secondEditOnlyView.visibility = View.VISIBLE
            binding.thirdEditOnlyView.visibility = View.VISIBLE
            binding.fourthEditOnlyView.visibility = View.VISIBLE
            binding.fifthEditOnlyView.visibility = View.VISIBLE
        } else {//不可编辑
            binding.firstEditableInput.isEnabled = false
            binding.secondEditableInput.isEnabled = false
            binding.firstEditOnlyView.visibility = View.GONE
            binding.secondEditOnlyView.visibility = View.GONE
            binding.thirdEditOnlyView.visibility = View.GONE
            binding.fourthEditOnlyView.visibility = View.GONE
            binding.fifthEditOnlyView.visibility = View.GONE
        }

        // Role 85 unlocks its own input regardless of isEditable.
        if (user?.role == 85) {
            binding.roleEditableInput.isEnabled = true
            binding.roleOnlyView.visibility = View.VISIBLE
        } else {
            binding.roleEditableInput.isEnabled = false
            binding.roleOnlyView.visibility = View.GONE
        }
        initGongzhongListView()
        updateEditImageView()
    }

    // 更新当前那个工种的显示
    @SuppressLint("SetTextI18n")
    private fun updateGongzhongInfo(info: GongzhongInfo) {
        // gongzhongList and gongzhongViewList are parallel lists, and currentGongzhongIndex must
        // be valid in both.
        val gongzhong = gongzhongList[currentGongzhongIndex]
        val view = gongzhongViewList[currentGongzhongIndex]
        when (info) {
            GongzhongInfo.GONGZHONG -> {
                view.findViewById<TextView>(R.id.gongzhong_name).text = gongzhong.type
            }

            GongzhongInfo.GONGZHONG_RENSHU -> {
                view.findViewById<TextView>(R.id.count_name).text = "${gongzhong.count}人"
            }

            GongzhongInfo.DELETE -> {
                // ignore
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun updateJiesuanImages(images: GridLayout) {
        images.visibility = if (imageList.isEmpty()) View.GONE else View.VISIBLE
        images.removeAllViews()
        images.columnCount = 3
        // Ceiling division over three columns, for example 7 images give 3 rows and 6 give 2.
        images.rowCount = if (imageList.size % 3 == 0) imageList.size / 3 else imageList.size / 3 + 1
        imageList.forEachIndexed { index, element ->
            val view = LayoutInflater.from(this).inflate(R.layout.item_add_task_comment_image, null)
            val imageView = view.findViewById<ImageView>(R.id.image)
            val deleteView = view.findViewById<ImageView>(R.id.delete_image)
            // Only role 85 can remove settlement images, matching the role-only controls in
            // updateEditView.
            deleteView.visibility = if (user?.role == 85) View.VISIBLE else View.GONE
            GlideUtils.loadImage(this, element.localPath, imageView)
            imageView.setOnClickListener {
                val list = imageList.map { it.localPath }
                Utils.openImagePreview(this, list, index)
            }
            deleteView.setOnClickListener {
                // The grid is rebuilt after removal so every remaining view's click handlers
                // capture fresh indices.
                imageList.removeAt(index)
                updateJiesuanImages(images)
            }
            images.addView(view)
        }
    }

    @SuppressLint("InflateParams")
    private fun updateReview() {
        // The count is used only to spot the last reviewer row below.
        val len = data?.audituserlist?.size ?: 0
        data?.audituserlist!!.forEachIndexed { index, element ->
            val view = LayoutInflater.from(this).inflate(R.layout.item_apply_audit, null)
            val avatar = view.findViewById<ImageView>(R.id.avatar)
            val name = view.findViewById<TextView>(R.id.name)
            val state = view.findViewById<TextView>(R.id.state)
            val empty = view.findViewById<View>(R.id.empty)
            val content = view.findViewById<TextView>(R.id.content)
            Utils.loadAvatar(this, avatar, element.avatar)
            name.text = element.nickname
            // Any state not listed here keeps the layout's default text and colour.
            when (element.state) {
                -100 -> {
                    state.text = "等待中"
                    state.setTextColor(Color.parseColor("#8F92A1"))
                }

                -2 -> {
                    state.text = "已结束"
                    state.setTextColor(Color.parseColor("#8F92A1"))
                }

                -1 -> {
                    state.text = "驳回"
                    state.setTextColor(Color.parseColor("#E56862"))
                }

                0 -> {
                    state.text = "审核中"
                    state.setTextColor(Color.parseColor("#6286ED"))
                }

                1 -> {
                    state.text = "通过"
                    state.setTextColor(Color.parseColor("#77C285"))
                }

                2 -> {
                    state.text = "修正"
                    state.setTextColor(Color.parseColor("#77C285"))
                }
            }
            val comment = element.auditremark
            // With no remark, the content view keeps the layout's default visibility.
            if (!comment.isNullOrEmpty()) {
                content.visibility = View.VISIBLE
                content.text = comment
            }
            // The last reviewer row hides its trailing spacer.
            if (index == len - 1) {
                empty.visibility = View.GONE
            }
            binding.reviewContainer.addView(view)
        }
    }

    // 上传照片
    private fun uploadImage(image: ImagePojo) {
        ApiManager.getInstance()
                .uploadImage(image.localPath, AddLingxingYonggongImageUploadCallback(image, this))
    }

    private fun uploadImageIfNeed() {
        // Each success callback marks its image uploaded and calls back in here, so add or modify
        // runs only once no image in imageList2 still has isUpload false.
        if (imageList2.any { !it.isUpload }) {
            imageList2.forEach {
                if (!it.isUpload) {
                    uploadImage(it)
                }
            }
        } else {
            // A jid of 0 means a new record, so it is created; any other jid submits a change to
            // the existing record.
            if (jid == 0) {
                add()
            } else {
                //修改审核
                modifyShenhe(data!!)
            }
        }
    }

    // 上传结算照片
    private fun uploadJieSuanImage(image: ImagePojo) {
        ApiManager.getInstance()
                .uploadImage(image.localPath, AddLingxingYonggongSettlementUploadCallback(image, this))
    }

    private fun uploadJieSuanImageIfNeed() {
        if (imageList.any { !it.isUpload }) {
            imageList.forEach {
                if (!it.isUpload) {
                    uploadJieSuanImage(it)
                }
            }
        } else {
            modifyJiesuan()
        }
    }

    //!!!这个选择相册所有的方法，已废弃
    @Deprecated("Deprecated in Java")
    @Suppress("deprecation")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This only acts on API 30 and up, and only when all-files access has been granted. 2000
        // resumes the download and 2001 opens the gallery with multi-select.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                when (requestCode) {
                    2000 -> {
                        download()
                    }

                    2001 -> {
                        val intent = Intent(Intent.ACTION_PICK)
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "image/*")
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                        launcher.launch(intent)
                    }
                }
            }
        }
    }

    /**
     * This is registered as a property initializer, so registration happens during construction,
     * before the activity is started, as the Activity Result API requires.
     */
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        if (it.resultCode == RESULT_OK) {
            it.data?.let {
                addPhotos(it.getStringArrayListExtra(
                    BundleKeys.EXTRA_RESULT_ATTACHMENT))
            }
        }
    }

    private class AddLingxingYonggongImageUploadCallback(
            private val image: ImagePojo,
            context: AddLingxingYonggongActivity,
    ) : WeakRefCallback<AddLingxingYonggongActivity, CommonResponse>(context) {
        /**
         * The activity is held weakly. If context is null, the result is dropped and no submit
         * follows.
         */
        override fun success(dataClass: CommonResponse?) {
            context?.apply {
                //上传结束
                image.imgId = dataClass?.data?.fileid
                image.isUpload = true
                uploadImageIfNeed()
            }
        }

        override fun fail(message: String?) {
            // The image keeps isUpload false, so the next submit retries it.
            context?.toastError(0, "图片上传失败")
        }
    }

    private class AddLingxingYonggongSettlementUploadCallback(
            private val image: ImagePojo,
            context: AddLingxingYonggongActivity,
    ) : WeakRefCallback<AddLingxingYonggongActivity, CommonResponse>(context) {
        override fun success(dataClass: CommonResponse?) {
            context?.apply {
                //上传结束,返回的是url
                image.url = dataClass?.data?.url
                image.isUpload = true
                // Settlement images repeat the same loop, and modifyJiesuan runs once all of them
                // are uploaded.
                uploadJieSuanImageIfNeed()
            }
        }

        override fun fail(message: String?) {
            context?.toastError(0, "图片上传失败")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddLingxingYonggongBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Kept as a typed reference to this activity for code that needs the concrete class.
        context = this
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels pending requests so their results do not reach a destroyed activity.
        unsubscribe(subscription)
        unsubscribe(fenbaofangSubscription)
        unsubscribe(auditTypeSubscription)
    }

    override fun onResume() {
        super.onResume()

        // 沉浸式
        Utils.setStatusBarLightFullscreen(this)
    }

    enum class GongzhongInfo {
        GONGZHONG, // 工种
        GONGZHONG_RENSHU, // 人数
        DELETE// 删除
    }

    // 筛选类型
    enum class FilterType {
        GONGQI, // 工期
        CHENGBEN_FASHENG_FANG,
        JIESUAN_FANGSHI, // 结算方式
        BAOGAN_GONGRI,
        GONGZHONG, // 工种
        GONGZHONG_RENSHU, // 工种+人数
        FENBAOFANG_NAME, // 分包方
        ;
    }
}
