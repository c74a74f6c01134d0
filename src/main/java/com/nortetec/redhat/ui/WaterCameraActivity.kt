/*
 * Runs a camera screen that shows a live preview, captures a still photo, and saves a composite
 * image stamped with time and place. On start it asks for location permission, gets one location
 * fix and turns it into a place name, fetches the server time, and only then asks for camera
 * permission and binds the CameraX preview and capture use cases. A capture is rotated upright and
 * shown in a result overlay. Saving draws the overlay's save view, including the photo and the
 * text stamped on it, into a bitmap and writes it to the gallery.
 */
package com.nortetec.redhat.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.location.Location
import android.location.Geocoder
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.nortetec.redhat.base.permission.PermissionCallback
import com.nortetec.redhat.base.permission.PermissionManager
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import app.common.AppUtils
import app.binding.WaterCameraBinding
import java.util.Locale
import rx.Subscription
import com.nortetec.redhat.util.TimeUtils

// 水印拍照界面
class WaterCameraActivity : BaseActivity() {
    private lateinit var context: WaterCameraActivity
    private lateinit var binding: WaterCameraBinding;
    private lateinit var locationManager: LocationManager
    private var cameraProvider: ProcessCameraProvider?=null
    private var preview: Preview?=null
    /**
     * Read by openCamera when it builds the camera selector and flipped by changeCamera, so it
     * holds whichever lens the next rebind will use.
     */
    private var lensFacing = CameraSelector.LENS_FACING_BACK //当前镜头
    private var camera: Camera?=null
    private var imageCapture: ImageCapture?=null
    private lateinit var cameraSelector: CameraSelector
    /**
     * Written only by getAddress, after a successful reverse geocode; it stays empty if no place
     * name is found.
     */
    private var address = "" //任务定位地址
    private var projectId = 0 //项目id
    /**
     * Holds the pending server-time request so that a later request or onDestroy can cancel it.
     */
    private var subscription: Subscription?=null
    private var locationProvider = ""
    private var currentLocation: Location? = null
    /**
     * Non-null only after location() has initialised locationManager, which makes the
     * removeUpdates call in onDestroy safe to reach.
     */
    private var listener: LocationListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WaterCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this
        findview()
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the camera use cases, the pending time request and any location updates that
        // are still active.
        cameraProvider?.unbindAll()
        unsubscribe(subscription)
        if (listener != null) {
            locationManager.removeUpdates(listener!!)
        }
    }

    private fun findview() {
        // The empty listener makes the result overlay take taps, so the preview controls
        // underneath do not react while a photo is on show.
        binding.resultView.setOnClickListener { }
        binding.saveBack.setOnClickListener {
            //返回
            binding.resultView.visibility = View.GONE
        }
        binding.savePhoto.setOnClickListener {
            //保存照片
            savePhoto()
        }
        binding.close.setOnClickListener { finish() }
        binding.takePhoto.setOnClickListener {
            //拍照
            paizhao()
        }
        binding.changeCamera.setOnClickListener {
            //前后摄像头切换
            changeCamera()
        }
    }

    /**
     * The camera permission is requested only from location(), so the camera opens only after
     * location permission has been granted.
     */
    private fun init() {
        if (permissionManager==null){
            permissionManager = PermissionManager(this)
        }
        val manyPermissionList = mutableListOf<String>()
        manyPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION)
        manyPermissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        permissionManager.requestPermissions(
            manyPermissionList.toTypedArray(), object : PermissionCallback {
            override fun onPermissionGranted() {
                location()
            }

            override fun onPermissionDenied() {
                Utils.showPermissionDialog(context, "定位")
            }

            override fun onShowRationale() {
                Utils.showPermissionRationaleDialog(
                    context, "定位权限使用说明", "用于定位水印照片位置", permissionManager
                )
            }
        }
        )
    }

    @SuppressLint("MissingPermission")
    private fun location() {
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager;
        val providers: List<String> = locationManager.getProviders(true)
        if (providers.contains(LocationManager.GPS_PROVIDER)) { //如果是GPS
            locationProvider = LocationManager.GPS_PROVIDER;
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else {
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            finish()
        }
        // Empty when no provider is enabled, in which case no location updates are requested.
        if (locationProvider.isNotEmpty()) {
            this.listener = object :LocationListener{
                override fun onLocationChanged(l: Location) {
                    // Unregisters on the first fix, so each request gives a single location rather
                    // than a stream of updates.
                    locationManager.removeUpdates(this)
                    currentLocation = l;
                    getAddress(l)
                }
            }
            // Asks for updates at most every 1000 ms with no minimum distance, so the first
            // available fix is delivered.
            locationManager.requestLocationUpdates(
                locationProvider, 1000, 0f, this.listener!!
            );
        }
        projectId = PreferencesHelper.getInstance().projectId;
        // Shows local time right away; loadServerTime later fills the separate time views with the
        // server's value.
        binding.dakaName.setText(TimeUtils.currentTime())
        binding.resultDakaName.setText(TimeUtils.currentTime())
        loadServerTime();
        val manyPermissionList = mutableListOf<String>()
        manyPermissionList.add(Manifest.permission.CAMERA)
        permissionManager.requestPermissions(
            manyPermissionList.toTypedArray(),
            object : PermissionCallback {
                override fun onPermissionGranted() {
                    openCamera()
                }

                override fun onPermissionDenied() {
                    Utils.showPermissionDialog(context, "相机")
                }

                override fun onShowRationale() {
                    Utils.showPermissionRationaleDialog(
                        context, "相机权限使用说明", "用于记录拍照时的周围环境", permissionManager
                    )
                }
            }
        )
    }

    @SuppressLint("SetTextI18n")
    private fun loadServerTime() {
        // Cancels any earlier request before a new one starts, so only one callback can write the
        // time views.
        unsubscribe(subscription);
        subscription = ApiManager.getInstance().getServerTime(object :
            SingleDataCallback<String>() {
            override fun onSuccess(t: String?) {
                t?.let {
                    // A null server response leaves the time views unchanged.
                    val weekTime = AppUtils.formatDateTime(it, "yyyy-MM-dd HH:mm")
                    binding.dakaTime.text = weekTime;
                    binding.resultDakaTime.text = weekTime;
                }
            }
        })
    }

    /**
     * 获得位置
     */
    private fun getAddress(location: Location?) {
        // Uses only the first geocoder result. Any exception, or an empty result, leaves the
        // address views in their current state.
        location?.let {
            try {
                val geocoder = Geocoder(this, Locale.getDefault())
                val addressList = geocoder.getFromLocation(
                    it.latitude, it.longitude, 1
                )
                if (addressList == null || addressList.isEmpty()) {
                    return
                } else {
                    val address = addressList[0]
                    // 保存 address == > 回显
                    this.address = address.featureName
                    binding.dakaAddress.text = address.featureName
                    binding.resultDakaAddress.text = address.featureName
                    binding.dakaAddress.visibility = View.VISIBLE
                    binding.resultDakaAddress.visibility = View.VISIBLE
                }
            } catch (e: java.lang.Exception) {
            }
        }
    }

    @SuppressLint("RestrictedApi")
    private fun openCamera() {
        // Each call builds a new preview and capture use case for the current lensFacing, then
        // rebinds them once the provider future completes on the main thread.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()
            val surfaceProvider = binding.preview.surfaceProvider
            preview = Preview.Builder().setTargetAspectRatio(1).build()
            preview?.setSurfaceProvider(surfaceProvider)
            imageCapture = ImageCapture.Builder().setTargetAspectRatio(1).setCaptureMode(0).build()
            cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
            bindCameraId()
        }, ContextCompat.getMainExecutor(this))

    }

    /**
     * 拍照
     */
    private fun paizhao() {
        // imageCapture stays null until openCamera has finished, so a tap before then does
        // nothing.
        imageCapture?.let {
            showLoading()
            it.takePicture(
                ContextCompat.getMainExecutor(this),
                @SuppressLint("RestrictedApi") object : ImageCapture.OnImageCapturedCallback() {
                    override fun onError(exception: ImageCaptureException) {
                        hideLoading()
                        showToast("拍照出错")
                    }

                    override fun onCaptureSuccess(image: ImageProxy) {
                        hideLoading()
                        val buffer = image.planes[0].buffer
                        val bytes = ByteArray(buffer.remaining())
                        // remaining() is read before the rewind, so the array is sized for the
                        // data left in the buffer before it is reset to the start.
                        buffer!!.rewind()
                        buffer.get(bytes)
                        var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                        val matrix = Matrix()
                        // Rotates by the sensor angle. For example, a 4000x3000 decode with
                        // rotationDegrees 90 becomes a 3000x4000 upright bitmap.
                        matrix.postRotate(image.imageInfo.rotationDegrees.toFloat())
                        bitmap = Bitmap.createBitmap(
                            bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
                        )
                        binding.resultImage.setImageBitmap(bitmap)
                        binding.resultView.visibility = View.VISIBLE;
                        // Closing the ImageProxy returns its buffer to CameraX. The bytes have
                        // already been copied, so the bitmap stays valid.
                        image.close() //关闭
                    }
                })
        }
    }

    /**
     * 保存照片
     */
    private fun savePhoto() {
        showLoading()
        // The bitmap takes the save view's size at the moment of the tap, so the view must already
        // be laid out. A zero width or height makes createBitmap throw.
        val w: Int = binding.saveView.width
        val h: Int = binding.saveView.height
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Rendering the view captures the photo along with the time and address text drawn over
        // it, so the saved image matches what is on screen.
        binding.saveView.draw(canvas);
        bitmap?.let {
            AppUtils.saveImageToGallery(
                this,
                it,
                System.currentTimeMillis().toString() + ".jpg"
            );
            binding.resultView.visibility = View.GONE;
            showToast("图片已保存至相册")
        }
        hideLoading();
    }

    private fun changeCamera() {
        // Toggles the lens, so a back lens switches to the front one and any other value switches
        // to the back one; openCamera then rebuilds the use cases for the new lens.
        lensFacing = if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
            CameraSelector.LENS_FACING_BACK
        } else {
            CameraSelector.LENS_FACING_FRONT
        }
        openCamera()
    }

    private fun bindCameraId() {
        // Unbinding first prevents the old use cases from staying attached when the same lifecycle
        // owner binds the new lens.
        cameraProvider?.unbindAll()
        camera =  cameraProvider?.bindToLifecycle(
            this,
            cameraSelector,
            preview,
           imageCapture
        )
    }
}
