/*
 * Lets the stored user edit their name and avatar, then saves both to the server and the local
 * database. A gallery pick goes through `launcher` into `imageList`, and `CompressImage`
 * compresses it. Its local path goes into `avatar`. On save, a new local path is uploaded first,
 * and the upload callback swaps `avatar` for the returned URL. `uploadAvatarSuccess` gates
 * `saveInfoIfNeed`, so `updateUserInfo` is sent only once `avatar` is settled. On success the user
 * record is rewritten, an `AccountEvent` is posted and the screen finishes.
 */
package com.nortetec.redhat.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import androidx.activity.result.contract.ActivityResultContracts
import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.base.eventbus.AccountEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.network.UploadImageCallback
import com.nortetec.redhat.util.CompressImage
import com.nortetec.redhat.util.Utils
import app.common.AppUtils
import app.common.GlideUtils
import app.binding.UserInfoBinding
import org.greenrobot.eventbus.EventBus
import com.nortetec.redhat.base.permission.PermissionCallback

class UserInfoActivity : BaseActivity() {

    private lateinit var binding: UserInfoBinding
    private lateinit var context: UserInfoActivity
    private lateinit var compresser: CompressImage
    /**
     * Becomes true once `avatar` holds its final value; while false, `saveInfoIfNeed` does
     * nothing.
     */
    private var uploadAvatarSuccess = false
    private var user: User? = null
    private val imageList = mutableListOf<ImagePojo>()
    /**
     * Empty until an image is picked, then the compressed local path, then the uploaded URL.
     */
    private var avatar: String? = ""

    /**
     * Handles the gallery pick started by `toSelectAvatar` or `onActivityResult`.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        if (it.resultCode == RESULT_OK) {
            // 获取返回的图片数据
            val uri = it.data?.data
            uri?.let {
                // The list is reset to the single new pick, so the compress listener's
                // `imageList[0]` is always this image.
                imageList.clear()
                val imagePojo = ImagePojo().apply { this.uri = uri }
                imageList.add(imagePojo)
                showLoading()
                // The loading shown just above is hidden by the compress-completed listener set up
                // in `init`.
                compresser.compressAll()
            }
        }

    }

    // 隐藏键盘
    private fun hidekeyboard() {
        AppUtils.hideKeyboard(this, binding.editName)
    }

    private fun init() {
        // When no user is stored, the fields stay blank.
        user = DatabaseHelper.getInstance().user
        user?.let {
            Utils.loadAvatar(this, binding.avatar, it.avatar)
            binding.editName.setText(it.truename)
        }

        //初始化
        compresser = CompressImage(this, imageList)

        //当压缩完成时回调
        compresser.setOnCompressCompletedListener {
            hideLoading()
            avatar = imageList[0].localPath
            GlideUtils.loadImageWithDiskCache(this, avatar, binding.avatar)
        }

        binding.avatar.setOnClickListener {
            toSelectAvatar()
        }

        binding.toSelectAvatar.setOnClickListener {
            toSelectAvatar()
        }

        binding.save.setOnClickListener {
            val username = binding.editName.text.toString().trim()

            if (username.isEmpty()) {
                showToast("请输入姓名")
                return@setOnClickListener
            }

            // Saving needs an avatar: either the stored one or a newly picked one.
            if (TextUtils.isEmpty(user!!.avatar) && TextUtils.isEmpty(avatar)) {
                showToast("请选择头像")
                return@setOnClickListener
            }

            hidekeyboard()

            showLoading()

            // With no new pick, `avatar` takes the stored value and the flag is set, so the call
            // below saves at once. With a new pick, the flag is false, so that call returns and
            // the upload callback drives the save instead.
            if (TextUtils.isEmpty(avatar)) {
                avatar = user!!.avatar
                uploadAvatarSuccess = true
            } else {
                uploadAvatarSuccess = false
                uploadImage(0, avatar!!)
            }
            saveInfoIfNeed()
        }

    }

    private fun saveInfoIfNeed() {
        if (uploadAvatarSuccess) {
            // Only a value starting with "http" is sent. A local path still present after an
            // upload failure ends here with the failure toast.
            if (!TextUtils.isEmpty(avatar) && avatar!!.startsWith("http")) {
                val truename = binding.editName.text.toString()
                ApiManager.getInstance().updateUserInfo(truename, avatar, "0", "", object : SingleDataCallback<String?>() {
                    override fun onSuccess(data: String?) {
                        hideLoading()
                        showToast("保存成功")
                        val user = this@UserInfoActivity.user!!
                        user.truename = truename
                        user.avatar = avatar
                        DatabaseHelper.getInstance().saveUser(user)
                        // Lets `EventBus` subscribers receive the updated user.
                        EventBus.getDefault().post(AccountEvent(3, user))
                        finish()
                    }

                    override fun onFailed(message: String?) {
                        hideLoading()
                        showToast(message)
                    }
                })
            } else {
                hideLoading()
                showToast("保存失败")
            }
        }
    }

    private fun toSelectAvatar() {
        hidekeyboard()
        // When permission is granted, opens the system image picker, whose result returns to
        // `launcher`.
        Utils.checkPermission(this, permissionManager, object : PermissionCallback {
            override fun onPermissionDenied() {
                Utils.showPermissionDialog(context, "访问相册或者存储", false)
            }

            override fun onPermissionGranted() {
                // 选择图片
                val intent = Intent(Intent.ACTION_PICK)
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                launcher.launch(intent)
            }

            override fun onShowRationale() {
                // Uses `context` because `this` inside the callback object is the callback.
                Utils.showConfirmDialog(context, "访问相册权限使用说明", "用于读取相册内容来设置或修改头像", permissionManager, false)
            }
        })
    }


    private fun uploadImage(type: Int, path: String) {
        ApiManager.getInstance().uploadImage(path, object : UploadImageCallback() {
            override fun onSuccess(url: String?) {
                if (url != null) {
                    avatar = url
                    uploadAvatarSuccess = true
                    saveInfoIfNeed()
                }
            }

            override fun onFailed(message: String?) {
                // The flag is still set, so `saveInfoIfNeed` runs with the unchanged local path
                // and ends the loading.
                uploadAvatarSuccess = true
                saveInfoIfNeed()
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On Android R and later, coming back from request 2000 with all-files access granted
        // opens the same picker as `toSelectAvatar`.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (requestCode == 2000 && Environment.isExternalStorageManager()) {
                // 选择图片
                val intent = Intent(Intent.ACTION_PICK)
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                launcher.launch(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Kept for dialogs shown from anonymous callbacks.
        this.context = this

        // Must follow `setContentView`, since `init` reads `binding`.
        init()
    }


    override fun onResume() {
        super.onResume()

        // Reapplied on every resume.
        Utils.setStatusBarLightFullscreen(this)
    }
}
