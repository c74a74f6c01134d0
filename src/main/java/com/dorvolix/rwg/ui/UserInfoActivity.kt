/*
 * Lets the stored user edit their real name, ID card number, avatar and two card images, uploads
 * the images, sends everything to the server and then saves it locally. init loads the User, fills
 * the form and wires the clicks. A picked avatar goes through the gallery launcher and
 * CompressImage, while card images come back from ScanerActivity through launcherScanner. The save
 * button validates the input, resets four flags and starts up to three uploads; each
 * ImageUploadCallback sets a flag and calls saveInfoIfNeed. Only when all three flags are true
 * does saveInfoIfNeed call updateUserInfo, then store the User, post an AccountEvent and finish.
 */
package com.dorvolix.rwg.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import callback.PermissionCallback
import com.dorvolix.rwg.base.data.ImagePojo
import com.dorvolix.rwg.base.eventbus.AccountEvent
import com.dorvolix.rwg.base.permission.PermissionManager
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.helper.DatabaseHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.network.UploadImageCallback
import com.dorvolix.rwg.util.CompressImage
import com.dorvolix.rwg.util.Utils
import databinding.ActivityUserInfoBinding
import org.greenrobot.eventbus.EventBus
import utils.DateUtils
import utils.ImageLoader

class UserInfoActivity : BaseActivity() {

    /**
     * Set in onCreate before init runs; the permission callbacks use it because inside them this
     * refers to the callback object.
     */
    private lateinit var context: UserInfoActivity
    private lateinit var binding: ActivityUserInfoBinding
    /**
     * Shared with CompressImage and holds at most one entry: launcher clears it and adds the
     * picked image, and the compression listener reads index 0.
     */
    private val imageList = ArrayList<ImagePojo>()
    private lateinit var compresser: CompressImage
    private var user: User? = null

    /**
     * Existing card image URLs from user.files, index 0 and 1; on save they stand in for any side
     * that was not rescanned.
     */
    private val cardImages: ArrayList<String> = ArrayList()

    /**
     * Card side the scanner was opened for, 0 or 1; written in toSelectCard on grant and read when
     * launcherScanner returns.
     */
    private var type = 0

    /**
     * Each Success flag means that slot is finished, whether uploaded, failed or skipped;
     * uploadCardFailed records whether a card upload failed.
     */
    internal var uploadAvatarSuccess = false
    internal var uploadCardZhengSuccess = false
    internal var uploadCardFanSuccess = false
    internal var uploadCardFailed = false

    /**
     * Empty until an avatar is picked, then a local compressed path, then the uploaded URL;
     * saveInfoIfNeed requires it to start with http.
     */
    internal var avatar: String? = ""
    internal var cardFan: String? = ""
    internal var cardZheng: String? = ""
    private var cardId: String? = ""

    /**
     * On RESULT_OK with a uri, replaces imageList with that single image and starts compression;
     * the listener set in init hides the loading dialog again.
     */
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val uri = result.data?.data
            if (uri != null) {
                imageList.clear()
                val model = ImagePojo()
                model.uri = uri
                imageList.add(model)
                showLoading()
                compresser.compress()
            }
        }
    }

    /**
     * Reads the extras "id" and "image". Type 0 fills the ID number field and the cardZheng image;
     * any other type only sets cardFan. The paths are local and are uploaded on save.
     */
    private val launcherScanner: ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                if (type == 0) {
                    cardId = data.getStringExtra("id")
                    binding.idCardInput.setText(cardId)
                    val image = data.getStringExtra("image")
                    cardZheng = image
                    if (image != null) {
                        ImageLoader.loadPath(this, image,
                                binding.cardZhengImage)
                    }
                } else {
                    val image = data.getStringExtra("image")
                    cardFan = image
                    if (image != null) {
                        ImageLoader.loadPath(this, image,
                                binding.cardFanImage)
                    }
                }
            }
        }
    }

    private fun hidekeyboard() {
        DateUtils.hideKeyboard(this, binding.nameInput)
    }

    private fun init() {
        // When no user is stored, the form stays blank.
        user = DatabaseHelper.getInstance().findUser()
        if (user != null) {
            Utils.loadAvatar(this, binding.avatar, user!!.avatar)
            binding.nameInput.setText(user!!.truename)
            binding.idCardInput.setText(user!!.identitycardnum)
            val files = user!!.files
            if (files != null) {
                // files is comma separated: one entry loads only the cardZheng image, and two
                // entries load both. For example "u1,u2" puts u1 and u2 into cardImages; more than
                // two entries load nothing.
                val images = files.split(",")
                if (images.isNotEmpty()) {
                    if (images.size == 1) {
                        cardImages.add(images[0])
                        ImageLoader.loadUrl(this,
                                images[0], binding.cardZhengImage)
                    } else if (images.size == 2) {
                        cardImages.add(images[0])
                        cardImages.add(images[1])
                        ImageLoader.loadUrl(this,
                                images[0], binding.cardZhengImage)
                        ImageLoader.loadUrl(this,
                                images[1], binding.cardFanImage)
                    }
                }
            }
        }


        // 初始化图片压缩器
        compresser = CompressImage(this, imageList)
        // 图片压缩完成回调
        compresser.setOnCompressCompletedListener { // 隐藏加载框
            hideLoading()
            // A new pick replaces any earlier one; the file is uploaded only when save is pressed.
            avatar = imageList[0].localPath
            ImageLoader.loadPath(this, avatar, binding.avatar)
        }

        // 选择头像图片
        binding.avatar.setOnClickListener { toSelectAvatar() }
        binding.avatarLayout.setOnClickListener { toSelectAvatar() }

        // 选择身份证反面图片
        binding.cardFanImage.setOnClickListener { toSelectCard(1) }
        // 选择身份证正面图片
        binding.cardZhengImage.setOnClickListener { toSelectCard(0) }

        // Checks run in order: name, then an avatar (stored or newly picked), then a non-empty ID
        // number, then Utils.isValidIdCard. The first failure shows a toast and stops.
        binding.saveButton.setOnClickListener {
            val trueName = binding.nameInput.text.toString().trim()
            val identitycardnum = binding.idCardInput.text.toString().trim()
            if (trueName.isEmpty()) {
                showToast("请输入姓名")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(user!!.avatar) && TextUtils.isEmpty(
                            avatar)) {
                showToast("请选择头像")
                return@setOnClickListener
            }
            if (identitycardnum.isEmpty()) {
                showToast("请完善身份证信息")
                return@setOnClickListener
            }
            if (!Utils.isValidIdCard(
                            identitycardnum)) {
                showToast("请输入正确的身份证号")
                return@setOnClickListener
            }
            hidekeyboard()
            showLoading()
            // Cleared so flags from an earlier save attempt cannot count toward this one.
            uploadAvatarSuccess = false
            uploadCardZhengSuccess = false
            uploadCardFanSuccess = false
            uploadCardFailed = false
            // 上传图片
            if (TextUtils.isEmpty(avatar)) {
                // No new avatar, so the stored value is reused and its slot is marked done without
                // an upload.
                avatar = user!!.avatar
                uploadAvatarSuccess = true
            } else {
                uploadImage(0, avatar!!)
            }
            // A non-empty cardZheng is a scanned local path to upload; otherwise the stored URL is
            // kept. With files "u1,u2" and only the back rescanned, only type 2 is uploaded and u1
            // stays as cardZheng.
            if (!TextUtils.isEmpty(cardZheng)) {
                uploadImage(1, cardZheng!!)
            } else {
                if (cardImages.size > 0) {
                    cardZheng = cardImages[0]
                }
                uploadCardZhengSuccess = true
            }
            // Same rule for cardFan. If no upload was started, the trailing saveInfoIfNeed call
            // finds all flags true and saves at once; otherwise it does nothing and the last
            // callback to finish performs the save.
            if (!TextUtils.isEmpty(cardFan)) {
                uploadImage(2, cardFan!!)
            } else {
                if (cardImages.size > 1) {
                    cardFan = cardImages[1]
                }
                uploadCardFanSuccess = true
            }
            // 尝试保存信息
            saveInfoIfNeed()
        }
    }

    /**
     * 尝试保存用户信息
     */
    internal fun saveInfoIfNeed() {
        // 判断是否所有图片上传完成
        if (uploadAvatarSuccess && uploadCardZhengSuccess && uploadCardFanSuccess) {
            // 判断图片是否都上传成功
            if (uploadCardFailed || TextUtils.isEmpty(avatar) || !avatar!!.startsWith("http")) {
                // Reached only after all three slots finish. A failed card upload, or an avatar
                // that is still a local path after a failed avatar upload, ends the save here.
                hideLoading()
                showToast("保存失败")
                return
            }
            // The field is read untrimmed here; cardId from the scanner is used only when the
            // field is empty.
            var identitycardnum = binding.idCardInput.text.toString()
            if (identitycardnum.isEmpty()) {
                identitycardnum = cardId!!
            }
            // cardZheng "u1" and cardFan "u2" give "u1,u2", the format init parses. A cardFan
            // without a cardZheng is dropped and gives "".
            var files = ""
            if (!cardZheng.isNullOrEmpty()) {
                files += cardZheng
                if (!cardFan.isNullOrEmpty()) {
                    files += "," + cardFan
                }
            }
            val trueName = binding.nameInput.text.toString()
            val cardNumber = identitycardnum
            val result = files
            // trueName, cardNumber and result are captured so that onSuccess stores exactly what
            // was sent.
            ApiManager.getInstance()
                    .updateUserInfo(trueName, avatar, cardNumber, result,
                            object : SingleDataCallback<String?>() {
                                override fun onFailed(message: String?) {
                                    hideLoading()
                                    showToast(message)
                                }

                                override fun onSuccess(data: String?) {
                                    hideLoading()
                                    showToast("保存成功")
                                    // The local User changes only after the server accepts the
                                    // update; it is then saved, posted as AccountEvent with code
                                    // 3, and the screen closes.
                                    user!!.truename = trueName
                                    user!!.identitycardnum = cardNumber
                                    user!!.avatar = avatar
                                    user!!.files = result
                                    DatabaseHelper.getInstance().saveUser(user!!)
                                    EventBus.getDefault().post(
                                            AccountEvent(3, user!!))
                                    finish()
                                }
                            })
        }
    }

    private fun toSelectAvatar() {
        hidekeyboard()
        // Utils.requestPermission chooses what to ask for. On grant the gallery picker opens
        // through launcher; on rationale an explanation dialog is shown that is tied to
        // permissionManager.
        Utils.requestPermission(this, permissionManager, object : PermissionCallback() {
            override fun onDenied() {
                Utils.showPermissionDialog(context, "访问相册或者存储", false)
            }

            override fun onGranted() {
                // 已获得权限
                val intent = Intent(Intent.ACTION_PICK)
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                launcher.launch(intent)
            }

            override fun onRationale() {
                Utils.showConfirmDialog(context, "访问相册权限使用说明",
                        "用于读取相册内容来设置或修改头像", permissionManager, false)
            }
        })
    }

    private fun toSelectCard(type: Int) {
        hidekeyboard()
        // Creates a PermissionManager if none is set yet, then asks only for CAMERA.
        if (permissionManager == null) {
            permissionManager = PermissionManager(this)
        }
        val permissions: MutableList<String> = mutableListOf(Manifest.permission.CAMERA)
        permissionManager.requestPermissions(permissions.toTypedArray(), object : PermissionCallback() {
            override fun onDenied() {
                Utils.showPermissionDialog(context, "相机", false)
            }

            override fun onGranted() {
                // The activity's type is set only on grant, so launcherScanner can tell which side
                // its result belongs to; the same value goes to ScanerActivity as the "type"
                // extra.
                this@UserInfoActivity.type = type
                val intent = Intent(context, ScanerActivity::class.java)
                intent.putExtra("type", this@UserInfoActivity.type)
                launcherScanner.launch(intent)
            }

            override fun onRationale() {
                Utils.showConfirmDialog(context, "相机权限使用说明",
                        "用于识别身份证号码并上传身份证信息", permissionManager, false)
            }
        })
    }

    private fun uploadImage(type: Int, path: String) {
        // Each upload gets its own callback tagged with its slot: 0 for avatar, 1 for cardZheng, 2
        // for cardFan.
        ApiManager.getInstance().uploadImage(path, ImageUploadCallback(type, this))
    }

    /**
     * Works on the activity through an explicit reference, since it is a nested class rather than
     * an inner one; every finished upload marks its slot and rechecks the save.
     */
    private class ImageUploadCallback internal constructor(private val type: Int,
                                                           private val activity: UserInfoActivity) : UploadImageCallback() {
        /**
         * A failed avatar upload only marks its slot done; avatar keeps its local path, so the
         * http check in saveInfoIfNeed rejects it. Card failures also set uploadCardFailed.
         */
        override fun onFailed(message: String?) {
            when (type) {
                0 -> {
                    // 头像上传失败
                    activity.uploadAvatarSuccess = true
                }
                1 -> {
                    // 身份证正面上传失败
                    activity.uploadCardFailed = true
                    activity.uploadCardZhengSuccess = true
                }
                2 -> {
                    // 身份证反面上传失败
                    activity.uploadCardFailed = true
                    activity.uploadCardFanSuccess = true
                }
            }
            activity.saveInfoIfNeed()
        }

        /**
         * Replaces the local path with the returned URL so the update sends URLs. A null url sets
         * no flag and does not call saveInfoIfNeed.
         */
        override fun onSuccess(url: String?) {
            if (url != null) {
                when (type) {
                    0 -> {
                        // 头像上传成功
                        activity.avatar = url
                        activity.uploadAvatarSuccess = true
                    }
                    1 -> {
                        // 身份证正面上传成功
                        activity.cardZheng = url
                        activity.uploadCardZhengSuccess = true
                    }
                    2 -> {
                        // 身份证反面上传成功
                        activity.cardFan = url
                        activity.uploadCardFanSuccess = true
                    }
                }
                activity.saveInfoIfNeed()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // On Android 11 and later, request code 2000 opens the same gallery picker as
        // toSelectAvatar, but only if all-files access is now granted.
        super.onActivityResult(requestCode, resultCode, data)
        // 已获得所有文件访问权限时打开相册
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (requestCode == 2000) {
                if (Environment.isExternalStorageManager()) {
                    val albumIntent = Intent(Intent.ACTION_PICK)
                    albumIntent.setDataAndType(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                    launcher.launch(albumIntent)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding and context must be set before init, which reads the views and registers
        // callbacks that use context.
        binding = ActivityUserInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this
        init()
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, not only at creation.
        Utils.setStatusBarLightMode(this)
    }
}
