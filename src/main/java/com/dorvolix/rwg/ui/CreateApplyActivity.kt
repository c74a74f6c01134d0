package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import bindings.CreateApplyBinding
import callback.PermissionCallback
import com.dorvolix.rwg.apply.ApplyAttachmentEdit
import com.dorvolix.rwg.apply.ApplyMultiItemEdit
import com.dorvolix.rwg.apply.ApplyNormalEdit
import com.dorvolix.rwg.base.data.ImagePojo
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.base.widget.DeleteConfirmDialog
import com.dorvolix.rwg.data.Apply
import com.dorvolix.rwg.data.Attachment
import com.dorvolix.rwg.data.CustomApply
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.helper.DatabaseHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.util.CompressImage
import com.dorvolix.rwg.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import contract.ResultContracts
import utils.FilePathUtils
import utils.NumberUtils

/**
 * Creates a new apply or edits an existing one. A positive aid means edit mode, and the existing
 * apply is loaded from the server.
 */
class CreateApplyActivity : BaseActivity() {

    private lateinit var context: CreateApplyActivity
    private lateinit var binding: CreateApplyBinding

    private var type = 0
    private var aid = 0
    private var cid = 0
    private var projectId = 0

    private var saveType = 0
    private var userIds = ""
    private var userNames = ""

    private lateinit var data: Apply
    private var apply: Apply? = null
    private var todoId = 0
    private var permissionType = 0
    private var customs = mutableListOf<CustomApply>()
    private var title: String? = ""


    private lateinit var compresser: CompressImage
    private var fileList = mutableListOf<Attachment>()
    private var imageList = mutableListOf<ImagePojo>()
    private var submitFiles = mutableListOf<Attachment>()

    private var multiItemEdit: ApplyMultiItemEdit? = null
    private var lastMoney: ApplyNormalEdit? = null
    private var payMoney: ApplyNormalEdit? = null
    private var currentMoney: ApplyNormalEdit? = null
    private var currentPercent: ApplyNormalEdit? = null
    private var money: ApplyNormalEdit? = null
    private var attachmentView: ApplyAttachmentEdit? = null

    private var user: User? = null

    /**
     * The album picker and the file picker share this launcher. permissionType tells the two
     * results apart, so it must not change between launch and result.
     */
    @SuppressLint("Range")
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ResultContracts.StartForResult()) {res->
            if (res.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            val data = res.data ?: return@registerForActivityResult
            if (permissionType == 0) {
                //处理图片选择结果
                val clipData = data.clipData
                if (clipData != null) {
                    var count = clipData.itemCount
                    if (count <= 0) {
                        return@registerForActivityResult
                    } else {
                        // Keeps the total at 9 images. For example, with 7 already in the list and
                        // 4 picked, count becomes 2 and only the first two picks are kept.
                        if (imageList.size + count > 9) {
                            count = 9 - imageList.size
                        }
                        if (count <= 0) {
                            return@registerForActivityResult
                        }
                        for (i in 0 until count) {
                            imageList.add(ImagePojo().apply { uri =  clipData.getItemAt(i).uri })
                        }
                        // compresser was built over this same imageList, so it sees the images
                        // just added.
                        compresser.compress()
                    }
                } else {
                    //只选择了一张图片
                    if (data.data != null) {
                        //添加
                        imageList.add(imageList.size - 1, ImagePojo().apply {uri = data.data})
                        compresser.compress()
                    }
                }
            } else {
                val uri = data.data ?: return@registerForActivityResult
                val attachment = Attachment()
                // If any step fails, the attachment is still added with whatever fields were
                // filled before the failure.
                try {
                    // Type 1 marks a file. Images become type 0 in checkUploadState.
                    attachment.type = 1
                    val cursor = contentResolver.query(uri, null, null, null, null)
                    if (cursor != null && cursor.moveToFirst()) {
                        val name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        val size = cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE))
                        attachment.filesize = size
                        attachment.filename = name
                    }
                    cursor?.close()
                    attachment.localPath = FilePathUtils.getPath(context, uri)
                    val localPath = attachment.localPath
                    if (localPath != null) {
                        // For example, "/x/report.pdf" gives "pdf". A path with no dot gives the
                        // whole path.
                        val ext = localPath.substring(localPath.lastIndexOf(".") + 1)
                        attachment.fileext = ext
                    }
                } catch (ignored: Exception) {
                }
                fileList.add(attachment)
                updateFiles()
            }
        }


    /**
     * Current total = old total + this application. For example, 3000 + 2000 = 5000, and with a
     * contract of 20000 the pay rate is 5000 / 20000 * 100 = 25.
     */
    fun autoCalcMoney() {
        data.currentallmoney = data.oldallmoney + data.applymoney
        currentMoney?.setContent(data.currentallmoney.toString())
        // Skips the rate when the contract amount is 0, which avoids dividing by zero.
        if (data.contractmoney > 0.0) {
            //付款比例（百分比）
            data.payrate = NumberUtils.formatDouble(data.currentallmoney / data.contractmoney * 100)
            currentPercent?.setContent(data.payrate)
        }
    }

    /**
     * Saves only after every image and every attachment reports isUpload. With both lists empty,
     * it saves straight away with no files.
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
            // Rebuilt from scratch on each call, so repeated calls do not add the same files
            // twice.
            submitFiles.clear()
            if (!fileList.isNullOrEmpty()) {
                for (attachment in fileList) {
                    // Only items that received a URL are submitted.
                    if (!attachment.fileurl.isNullOrEmpty()) {
                        submitFiles.add(attachment)
                    }
                }
            }
            if (!imageList.isNullOrEmpty()) {
                for (image in imageList) {
                    if (!image.url.isNullOrEmpty()) {
                        val attachment = Attachment()
                        attachment.type = 0
                        attachment.fileurl = image.url
                        submitFiles.add(attachment)
                    }
                }
            }
            saveApply()
        }
    }

    private fun deleteApplyIfNeed() {
        val builder: DeleteConfirmDialog.Builder = DeleteConfirmDialog.Builder(this)
        builder.setMessage("确定要删除该申请单吗？")
        builder.setPositiveButton { dialog, _ ->
            dialog.dismiss()
            // Uses the project id from the loaded detail, not the "pid" extra.
            ApiManager.getInstance().deleteApply(data.projectid, aid, DeleteApplyCallback(this))
        }
        builder.create().show()
    }

    private fun hideKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val currentFocus = currentFocus
        if (inputMethodManager.isActive && currentFocus != null) {
            if (currentFocus.windowToken != null) {
                inputMethodManager.hideSoftInputFromWindow(
                    currentFocus.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

    private fun init() {
        title = intent.getStringExtra("title")
        aid = intent.getIntExtra("aid", 0)
        cid = intent.getIntExtra("cid", 0)
        type = intent.getIntExtra("type", 0)
        todoId = intent.getIntExtra("todoId", 0)
        projectId = intent.getIntExtra("pid", 0)

        user = DatabaseHelper.getInstance().findUser()

        compresser = CompressImage(this, imageList)
        compresser.setOnCompressCompletedListener(object : CompressImage.OnCompressCompletedListener {
            override fun onStart() {
                showLoading()
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onCompleted() {
                hideLoading()
                updateImages()
            }
        })
        binding.submitButton.setOnClickListener {
            // saveType records which button started the save: 1 for submit, 0 for save.
            saveType = 1
            saveApplyIfNeed()
        }

        binding.saveButton.setOnClickListener {
            saveType = 0
            saveApplyIfNeed()
        }

        //删除申请按钮单击事件
        binding.deleteButton.setOnClickListener {
            deleteApplyIfNeed()
        }

        //是否编辑己有申请
        if (aid > 0) {
            binding.deleteButton.visibility = View.VISIBLE
            loadDetail()
        } else {
            data = Apply()
            loadCustomApply()
        }
    }

    private fun launchAlbumActivity() {
        val innerIntent = Intent(Intent.ACTION_PICK)
        innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        // With multiple selection, the picks arrive in clipData. A single pick arrives in
        // data.data.
        innerIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        launcher.launch(innerIntent)
    }

    private fun launchFileActivity() {
        val innerIntent = Intent(Intent.ACTION_GET_CONTENT)
        innerIntent.type = "*/*"
        innerIntent.addCategory(Intent.CATEGORY_OPENABLE)
        launcher.launch(innerIntent)
    }

    private fun loadCustomApply() {
        ApiManager.getInstance()
            .getCustomApply(projectId, cid, object : ListDataCallback<CustomApply>() {
                override fun onStart() {
                    showLoading()
                }
                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                    // Without the custom field list the form cannot be built, so the screen
                    // closes.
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

    private fun loadDetail() {
        ApiManager.getInstance().getApplyDetail(
            projectId, aid,
            object : SingleDataCallback<Apply>() {
                override fun onStart() {
                    showLoading()
                }
                override fun onSuccess(t: Apply?) {
                    hideLoading()
                    if (t == null) return
                    data = t
                    // Server values replace the type and cid passed in the intent.
                    type = t.type
                    cid = t.workflowconfigid
                    if (!t.canviewlist.isNullOrEmpty()) {
                        //如果申请单属性控制可查看人员列表
                        val builder = StringBuilder()
                        val builder2 = StringBuilder()
                        // Ids are joined with an ASCII comma and names with a full-width comma.
                        // For example, ids 3 and 7 give "3,7".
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
                    // A saved apply carries its custom field values in jsonresult, so no separate
                    // custom field request is made in edit mode.
                    if (!t.jsonresult.isNullOrEmpty()) {
                        //如果存在自定义数据，先反序列化
                        val gson = Gson()
                        val list = gson.fromJson<MutableList<CustomApply>>(t.jsonresult!!, object : TypeToken<MutableList<CustomApply>>() {}.type)
                        customs.addAll(list)
                    }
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

    private fun requestPermissionIfNeed() {
        Utils.requestPermission(this, permissionManager, object : PermissionCallback {
            override fun onGranted() {
                // The same permissionType value is read again in the launcher result.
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
}
