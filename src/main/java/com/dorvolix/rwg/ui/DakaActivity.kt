/*
 * Runs a photo check-in screen. After location permission it starts one location fix, reads the
 * intent extras and loads the server time; after camera permission it binds a CameraX preview and
 * capture use case. A shutter tap saves a JPEG to MediaStore, shows it inside photoLayout with the
 * time and address overlays, renders that layout into a bitmap file and uploads it. The returned
 * URL then goes to one of four endpoints chosen by type. Each reply is handled by a callback class
 * that reads binding, dakaType, taskId and date back from this activity.
 */
package com.dorvolix.rwg.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.AnimationDrawable
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout

import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat

import com.dorvolix.rwg.base.permission.PermissionManager
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.network.UploadImageCallback
import com.dorvolix.rwg.util.Utils

import callback.PermissionCallback
import helper.DateUtils
import helper.ScreenUtil
import config.AppTitles
import databinding.DakaBinding

import rx.Subscription

import java.util.Locale

class DakaActivity : BaseActivity() {
    /**
     * Comes from the "type" extra: 0 and 2 share one time label and other values get the other,
     * and uploadImage maps 0 to 3 onto the four endpoints.
     */
    private var type: Int = 0

    /**
     * Set to this in onCreate; the permission dialogs and the callback classes use it as their
     * Context.
     */
    lateinit var context: DakaActivity
    private var dakaId = 0
    /**
     * Public because the callback classes branch on it after a successful request.
     */
    var dakaType = 0
    private var projectId = 0
    private var subscription: Subscription? = null
    var taskId = 0
    var date: String? = ""
    private lateinit var locationManager: LocationManager
    /**
     * Stays empty until a geocoded fix arrives, so a check-in sent before that carries an empty
     * address.
     */
    private var address = ""
    private var currentLocation: Location? = null
    /**
     * Kept so that onDestroy can stop updates when no fix arrived before the screen closed.
     */
    private var listener: LocationListener?=null
    private var locationProvider=""
    lateinit var binding: DakaBinding
    private var cameraProvider: ProcessCameraProvider? = null
    private var camera: Camera? = null
    /**
     * Starts on the front camera; changeCamera flips it and rebuilds every use case.
     */
    private var lensFacing  = CameraSelector.LENS_FACING_FRONT
    private lateinit var cameraSelector: CameraSelector
    /**
     * Stays null until the camera provider future completes, and paizhao does nothing while it is
     * null.
     */
    private var imageCapture: ImageCapture? = null
    private var preview: Preview? = null

    /**
     * Used for type 2; it keys the request on dakaId from the intent rather than on project and
     * task.
     */
    private fun addInImage(imageUrl: String?, loadingDrawable: AnimationDrawable) {
        ApiManager.getInstance()
            .addCheckInImage(dakaId, imageUrl, CheckInImageCallback(loadingDrawable, this))
    }

    private fun addOutImage(imageUrl: String?, loadingDrawable: AnimationDrawable) {
        ApiManager.getInstance()
            .addCheckOutImage(dakaId, imageUrl, CheckOutImageCallback(loadingDrawable, this))
    }

    /**
     * Unbinding first drops the previous preview and capture use cases so that a lens switch can
     * rebind. Binding to this lifecycle stops the camera together with the activity.
     */
    private fun bindCameraId() {
        cameraProvider?.unbindAll()
        camera=cameraProvider?.bindToLifecycle(this,cameraSelector,preview,imageCapture)
    }

    /**
     * Only the lens changes here; openCamera builds a new selector, preview and capture for it.
     */
    private fun changeCamera() {
        lensFacing=if (lensFacing== CameraSelector.LENS_FACING_BACK) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK
        openCamera()
    }

    private fun checkCanDaka() {
        paizhao()
    }

    /**
     * Check-in sends projectId, taskId and the current address. The check-out and add-image calls
     * instead key on dakaId.
     */
    private fun checkIn(imageUrl: String?, loadingDrawable: AnimationDrawable) {
        ApiManager.getInstance()
            .todayCheckinNew(
                projectId,
                taskId,
                address, imageUrl, CheckInCallback(loadingDrawable, this)
            )
    }

    private fun checkOut(imageUrl: String?, loadingDrawable: AnimationDrawable) {
        ApiManager.getInstance()
            .todayCheckout(dakaId, imageUrl, CheckOutCallback(loadingDrawable, this))
    }

    private fun findview() {
        // 上传中拦截点击
        binding.loadingLayout.setOnClickListener {  }
        binding.backButton.setOnClickListener { finish() }
        binding.takePhotoButton.setOnClickListener { checkCanDaka() }
        binding.switchCameraButton.setOnClickListener { changeCamera() }

    }

    /**
     * Uses only the first geocoder result and writes its featureName to the field and to both
     * address texts. Any exception is swallowed, so the previous address remains.
     */
    private  fun getAddress(location: Location?) {
        if (location!=null){
            try {
                val geocoder = Geocoder(this, Locale.getDefault())
                val addressList = geocoder.getFromLocation(location.latitude, location.longitude, 1)
                if (addressList != null && addressList.isNotEmpty()) {
                    val address = addressList[0]
                    this.address = address.featureName
                    binding.addressText.setText(address.featureName)
                    binding.photoAddressText.setText(address.featureName)
                    binding.addressText.visibility=View.VISIBLE
                    binding.photoAddressText.visibility=View.VISIBLE
                }
            } catch (_: Exception) {
            }
        }
    }

    private fun init() {
        // Created only when BaseActivity has not already supplied one.
        if (permissionManager == null) {
            permissionManager = PermissionManager(this)
        }
        val permissions = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // Everything else in setup, including reading the extras, the server time and the camera
        // request, runs only from onGranted through location().
        permissionManager.requestPermissions(permissions.toTypedArray(),object : PermissionCallback {
                override fun onShowRationale() {
                    Utils.showPermissionRationaleDialog(
                        context,
                        "定位权限使用说明",
                        "用于定位打卡位置",
                        permissionManager
                    )
                }

                override fun onGranted() {
                    location()
                }

                override fun onDenied() {
                    Utils.showPermissionDeniedDialog(context, "定位")
                }
            })
    }

    private fun loadServerTime() {
        // Cancels any earlier request so that only the latest reply writes the labels.
        unsubscribe(subscription)
        subscription =
            ApiManager.getInstance().getServerTime(object : SingleDataCallback<String?>() {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(t: String?) {
                    // A null reply leaves both time labels as they were.
                    if (t == null) return
                    val time = DateUtils.formatTime(t, "yyyy-MM-dd HH:mm")
                    // Both the screen label and the photo overlay get the same text, so the
                    // uploaded image shows the server time rather than the device time.
                    binding.timeText.text = "$time(${if (type == 0 || type == 2) "进场" else "离场"})"
                    binding.photoTimeText.text = "$time(${if (type == 0 || type == 2) "进场" else "离场"})"
                }
            })
    }

    @SuppressLint("MissingPermission")
    private fun location() {
        // 获取位置服务管理器
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Passing true returns only the providers that are currently enabled.
        val providers = locationManager.getProviders(true)

        // 选择提供者：优先 GPS，其次网络，都不可用时跳转到定位设置
        val providerCandidates = when {
            providers.contains(LocationManager.GPS_PROVIDER) -> LocationManager.GPS_PROVIDER
            providers.contains(LocationManager.NETWORK_PROVIDER) -> LocationManager.NETWORK_PROVIDER
            else -> {//定位关闭
                // With no enabled provider, the user is sent to the location settings and this
                // screen finishes. The empty name then skips listener registration.
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                finish()
                ""
            }
        }
        locationProvider=providerCandidates
        // 监听位置变化
        if (locationProvider.isNotEmpty()) {
        listener=object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    // Removes itself on the first fix, so only one location is ever geocoded.
                    locationManager.removeUpdates(this)
                    currentLocation = location
                    getAddress(currentLocation)
                }
            }
            // Asks for updates at least 1000 ms apart with no minimum distance, which means the
            // first fix comes as soon as the provider has one.
            locationManager.requestLocationUpdates(
                locationProvider,
                1000,
                0f,
                listener!!
            )
        }

        //获取传递参数
        date = intent.getStringExtra("date")
        type = intent.getIntExtra("type", 0) // 0 进场 1 离场
        taskId = intent.getIntExtra("id", 0)
        dakaId = intent.getIntExtra("dakaId", 0)
        dakaType = intent.getIntExtra("dakaType", 0)//1设备，2人工
        projectId = intent.getIntExtra("pid", 0)
        // Types 1 and 3 get one tip and types 2 and 4 get another; any other value keeps the tip
        // from the layout.
        if (dakaType==1||dakaType==3){
            binding.tipText .text="拍照请对准机械码表拍照打卡"
        }else if (dakaType==2||dakaType==4) {
            binding.tipText.text = "为证明出工真实性，请合照上传"
        }

        // 动态设置拍照取景框位置
        val layoutParams = binding.viewfinderLayout.layoutParams as FrameLayout.LayoutParams
        // Centres a 16:9 frame of screen width inside the screen height. For example, a 1080 by
        // 2400 screen gives (2400 - 1920) / 2 = 240 plus px(15), which is assigned as the bottom
        // margin.
        val topMargin = (ScreenUtil.getScreenHeight(context) - ScreenUtil.getScreenWidth() * 16 / 9) / 2 + px(15).toInt()
        layoutParams.bottomMargin=topMargin
        binding.viewfinderLayout.layoutParams=layoutParams
        // 设置标题
        binding.titleText.text=AppTitles.getTitle()
        binding.photoTitleText.text=AppTitles.getTitle()
        //加载服务器时间
        loadServerTime()
        //打开相机
        val permissions = listOf(
            Manifest.permission.CAMERA
        )
        // The camera permission is asked for only after the location grant, so the two dialogs
        // never overlap.
        permissionManager.requestPermissions(permissions.toTypedArray(),object : PermissionCallback {
                override fun onShowRationale() {
                    Utils.showPermissionRationaleDialog(
                        context,
                        "相机权限使用说明",
                        "用于记录打卡时的周围环境",
                        permissionManager
                    )
                }

                override fun onGranted() {
                    openCamera()
                }

                override fun onDenied() {
                    Utils.showPermissionDeniedDialog(context, "相机")
                }
            })
    }

    private fun openCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main executor, so get() returns the completed provider without
        // blocking and the views can be touched safely.
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()
            // 创建预览
            val preview = Preview.Builder().setTargetAspectRatio(1).build()
            // 绑定预览到 PreviewView
            preview.setSurfaceProvider(binding.previewView.surfaceProvider)
            // New Preview and ImageCapture objects replace the old ones on every call, and
            // bindCameraId unbinds the old ones before binding these.
            this.preview=preview
            // 配置拍照用例
            imageCapture = ImageCapture.Builder().setTargetAspectRatio(1).setCaptureMode(0).build()
            // 设置摄像头方向
            val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
            this.cameraSelector=cameraSelector
            this.bindCameraId()
        }, ContextCompat.getMainExecutor(this))
    }

    private fun paizhao() {
        val imageCapture = imageCapture ?: return
        // The current millisecond time is used as the display name, so each capture gets its own
        // MediaStore entry.
        val name = System.currentTimeMillis().toString()
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        // RELATIVE_PATH is a MediaStore column only from Android 10, so older versions use the
        // default location.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.P) {
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/CameraX-Image")
        }
        val outputOptions=ImageCapture.OutputFileOptions.Builder(this.contentResolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues).build()

        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(this),
            object :
                ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // savedUri can be null, and in that case nothing is shown or uploaded.
                    val imageUri = output.savedUri
                    if (imageUri != null) {
                        binding.loadingLayout.visibility = View.VISIBLE
                        val loadingDrawable =
                            binding.loadingImage.drawable as AnimationDrawable
                        loadingDrawable.start()
                        // The saved photo is placed under the overlays before photoLayout is
                        // drawn. The bitmap therefore holds the photo together with the title,
                        // time and address.
                        binding.photoImage.setImageURI(imageUri)
                        val bitmap = Bitmap.createBitmap(
                            binding.photoLayout.width,
                            binding.photoLayout.height,
                            Bitmap.Config.ARGB_8888
                        )
                        val canvas = Canvas(bitmap)
                        binding.photoLayout.draw(canvas)
                        if (bitmap == null) return
                        // The name depends only on type, so each capture overwrites the cached
                        // file of the previous capture of the same type.
                        val fileName =
                            DateUtils.getCachePath(context) + "daka_" + type + ".jpg"
                        val save: Boolean = DateUtils.saveBitmap(bitmap, fileName)
                        // Only a successful save leads to an upload.
                        if (save)
                            uploadImage(fileName, loadingDrawable)
                    }

                }

                // A capture error is only printed; the loading layout is shown only after a saved
                // image.
                override fun onError(exception: ImageCaptureException) {
                    exception.printStackTrace()
                }
            })
    }

    private fun uploadImage(fileName: String, loadingDrawable: AnimationDrawable) {
        ApiManager.getInstance()
            .uploadImageWithDaka(fileName, object : UploadImageCallback() {
                // An upload failure clears the loading state here, because no request callback
                // will run.
                override fun onFailed(message: String?) {
                    loadingDrawable.stop()
                    binding.loadingLayout.visibility = View.GONE
                    showToast(message)
                }

                override fun onSuccess(url: String?) {
                    // A null URL sends no request.
                    if (url == null) return
                    // The four cases map to check-in, check-out, an added check-in image and an
                    // added check-out image. Any other type sends nothing.
                    when (type) {
                        0 -> {//进场
                            checkIn(url, loadingDrawable)
                        }

                        1 -> {//离场
                            checkOut(url, loadingDrawable)
                        }

                        2 -> {//补场
                            addInImage(url, loadingDrawable)
                        }

                        3 -> {//补离
                            addOutImage(url, loadingDrawable)
                        }
                    }
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=DakaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this
        findview()
        // The base setup must come first, because init() and its callbacks use binding and
        // context.
        init()
    }

    override fun onDestroy() {
        cameraProvider?.unbindAll()
        unsubscribe(subscription)
        // The listener is set only after locationManager has been assigned, so this check also
        // keeps the lateinit field from being read before it is set.
        if (listener!=null){
            locationManager.removeUpdates(listener!!)
        }
        super.onDestroy()
    }
}
