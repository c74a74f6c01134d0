/*
 * Runs a photo clock-in screen. It asks for location permission and, once that is granted, starts
 * a one-shot location request and asks for camera permission to bind a CameraX preview and
 * capture. Tapping the shutter saves a photo to MediaStore and shows it inside an overlay view
 * along with the server time and the geocoded address. That whole view is then rendered to a JPEG
 * and uploaded. The returned URL goes to one of four endpoints chosen by the intent's type extra,
 * and the screen then finishes. Intent values read in location() are shared by every later
 * callback, and the loading overlay stays up from capture until an upload or endpoint callback
 * hides it.
 */
package com.nortetec.redhat.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.AnimationDrawable
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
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
import app.binding.ActivityDakaBinding
import app.common.AppUtils
import app.common.ScreenUtils
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.permission.PermissionManager
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.network.UploadImageCallback
import com.nortetec.redhat.util.Utils
import com.nortetec.redhat.base.permission.PermissionCallback
import com.nortetec.redhat.util.TimeUtils
import org.greenrobot.eventbus.EventBus
import java.util.Locale
import rx.Subscription

/**
 * Holds the camera use cases, the lens choice and the location listener as fields, so lens
 * switching and onDestroy can reach them.
 */
class DakaActivity : BaseActivity() {
    lateinit var binding: ActivityDakaBinding
    lateinit var context: DakaActivity

    private var cameraProvider: ProcessCameraProvider? = null
    private var imageCapture: ImageCapture? = null
    private var camera: Camera? = null
    private var preview: Preview? = null
    private lateinit var cameraSelector: CameraSelector
    /**
     * Starts on the front camera; changeCamera flips it and rebuilds the use cases.
     */
    private var lensFacing: Int = CameraSelector.LENS_FACING_FRONT
    private var listener: LocationListener? = null
    private var currentLocation: Location? = null
    private lateinit var locationManager: LocationManager

    private var subscription: Subscription? = null
    /**
     * Passed on to the task record screen; it is null if the intent lacks the extra.
     */
    var date: String? = ""
    /**
     * Chosen from the intent and used to route the upload. 0 and 1 go to check-in and check-out,
     * while 2 and 3 add an image to an existing record. 0 and 2 also label the time as entry, and
     * any other value labels it as exit.
     */
    private var type: Int = 0
    @JvmField var taskId: Int = 0
    /**
     * Identifies an existing record for check-out and image additions, as distinct from taskId.
     */
    private var dakaId:Int=0
    /**
     * Picks the instruction text, and decides whether success opens the task record (value 1) or
     * only shows a toast.
     */
    var dakaType: Int = 0
    private var projectId: Int = 0
    /**
     * Stays empty until geocoding succeeds, so a check-in sent before then carries an empty
     * address.
     */
    private var address:String=""
    /**
     * Empty means no provider was chosen; location() tests this before registering a listener.
     */
    private var locationProvider: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDakaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Kept so that anonymous callbacks can pass the activity wherever a Context is needed.
        context = this
        // Click handlers are set before init(), which may start permission dialogs.
        findview()
        init()
    }

    override fun onDestroy() {
        // Releases the camera use cases, cancels any pending server-time request and drops the
        // location listener if no fix has arrived yet.
        cameraProvider?.unbindAll()
        unsubscribe(subscription)
        // locationManager is lateinit and is assigned just before listener in location(), so a
        // non-null listener means the manager is initialised.
        listener?.let { locationManager.removeUpdates(it) }
        super.onDestroy()
    }

    private fun findview() {
        binding.loadingView.setOnClickListener {
            // swallows clicks while the upload is running
        }
        binding.close.setOnClickListener {
            finish()
        }
        binding.takePhoto.setOnClickListener {
            checkCanDaka()
        }
        binding.changeCamera.setOnClickListener {
            changeCamera()
        }
    }

    private fun init() {
        // The inherited permissionManager is created here only if it is still null.
        if (permissionManager == null) {
            permissionManager = PermissionManager(this)
        }
        // The camera request lives inside location(), so the camera is opened only after location
        // access is granted.
        permissionManager.requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            object : PermissionCallback {
                override fun onGranted() {
                    location()
                }

                override fun onDenied() {
                    Utils.showPermissionDialog(context, "定位")
                }

                override fun onRationale() {
                    Utils.showPermissionRationale(
                        context,
                        "定位权限使用说明", "用于定位打卡位置", permissionManager
                    )
                }
            }
        )
    }

    @SuppressLint("MissingPermission")
    private fun location() {
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // getProviders(true) lists only enabled providers, and GPS is preferred over network.
        val mProviders = locationManager.getProviders(true)
        if (mProviders.contains(LocationManager.GPS_PROVIDER)) {
            locationProvider = LocationManager.GPS_PROVIDER
        } else if (mProviders.contains(LocationManager.NETWORK_PROVIDER)) {
            locationProvider = LocationManager.NETWORK_PROVIDER
        } else {
            // With no enabled provider, the user is sent to location settings and the screen
            // finishes. The method still runs on below with an empty provider, so no listener is
            // registered.
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivity(intent)
            finish()
        }

        if (locationProvider.isNotEmpty()) {
            listener = object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    // Unregistering on the first callback makes this a one-shot fix, so getAddress
                    // runs at most once per screen.
                    locationManager.removeUpdates(this)
                    currentLocation = location
                    getAddress(location)
                }
            }
            // Asks for updates at most every 1000 ms with no minimum distance; only the first
            // update is used.
            locationManager.requestLocationUpdates(
                locationProvider,
                1000,
                0f,
                listener!!
            )
        }
        // Extras are read here rather than in onCreate, so they stay at their defaults if location
        // permission is denied.
        date = intent.getStringExtra("date")
        type = intent.getIntExtra("type", 0)
        taskId = intent.getIntExtra("id", 0)
        dakaId = intent.getIntExtra("dakaId", 0)
        dakaType = intent.getIntExtra("dakaType", 0)
        projectId=intent.getIntExtra("pid",0)
        // dakaType 1 and 3 share one instruction, and 2 and 4 share another; any other value keeps
        // the layout's text.
        if (dakaType == 1) {
            binding.dakaShuoming.text = "拍照请对准机械码表拍照打卡"
        } else if (dakaType == 2) {
            binding.dakaShuoming.text = "为证明出工真实性，请合照上传"
        } else if (dakaType == 3) {
            binding.dakaShuoming.text = "拍照请对准机械码表拍照打卡"
        } else if (dakaType == 4) {
            binding.dakaShuoming.text = "为证明出工真实性，请合照上传"
        }

        // Places the info block above the band below a 16:9 preview. The bottom margin is half of
        // (screen height minus width*16/9), plus px(15). For a 1080 by 2400 screen: 1080*16/9 =
        // 1920, (2400-1920)/2 = 240, and px(15) is then added.
        val params = binding.resultOtherInfo.layoutParams as FrameLayout.LayoutParams
        params.bottomMargin =
            (ScreenUtils.getRealScreenHeight(context) - ScreenUtils.getScreenWidth() * 16 / 9) / 2 + px(15).toInt()
        binding.resultOtherInfo.layoutParams = params

        binding.dakaName.text = TimeUtils.getDakaName()
        binding.resultDakaName.text = TimeUtils.getDakaName()

        // The time comes from the server rather than the device clock.
        loadServerTime()

        permissionManager.requestPermissions(
            arrayOf(Manifest.permission.CAMERA),
            object : PermissionCallback {
                override fun onGranted() {
                    openCamera()
                }

                override fun onDenied() {
                    Utils.showPermissionDialog(context, "相机")
                }

                override fun onRationale() {
                    Utils.showPermissionRationale(
                        context,
                        "相机权限使用说明", "用于记录打卡时的周围环境", permissionManager
                    )
                }
            }
        )
    }

    @SuppressLint("SetTextI18n")
    private fun loadServerTime() {
        // Cancelling the previous subscription keeps at most one request tracked, so onDestroy can
        // cancel the latest one.
        unsubscribe(subscription)
        subscription = ApiManager.getInstance()
            .getServerTime(object : SingleDataCallback<String>() {
                override fun onSuccess(t: String?) {
                    // A null response leaves both time views unchanged.
                    if (t != null) {
                        val time = AppUtils.formatDateTime(t, "yyyy-MM-dd HH:mm")
                        // The result overlay gets the same text as the live view, so the rendered
                        // photo carries the server time.
                        binding.dakaTime.text =
                            "${time}(${if (type == 0 || type == 2) "进场" else "离场"})"
                        binding.resultDakaTime.text =
                            "${time}(${if (type == 0 || type == 2) "进场" else "离场"})"
                    }
                }
            })
    }

    private fun openCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener(
            {
                cameraProvider = cameraProviderFuture.get()
                // New Preview and ImageCapture objects are built on every call, including after a
                // lens switch, so imageCapture always belongs to the current binding.
                preview = Preview.Builder()
                    .setTargetAspectRatio(1)
                    .build()
                preview?.setSurfaceProvider(binding.preview.surfaceProvider)

                imageCapture = ImageCapture.Builder()
                    .setTargetAspectRatio(1)
                    .setCaptureMode(0)
                    .build()

                cameraSelector = CameraSelector.Builder()
                    .requireLensFacing(lensFacing)
                    .build()

                bindCameraId()
            },
            ContextCompat.getMainExecutor(this)
        )
    }

    private fun bindCameraId() {
        // Unbinding clears the previous use cases, so only the freshly built pair stays attached
        // to this activity's lifecycle.
        cameraProvider?.unbindAll()
        camera = cameraProvider?.bindToLifecycle(
            this,
            cameraSelector,
            preview,
            imageCapture
        )
    }

    private fun changeCamera() {
        // Toggles between the two lenses; any value other than back becomes back.
        lensFacing = if (lensFacing == CameraSelector.LENS_FACING_BACK) {
            CameraSelector.LENS_FACING_FRONT
        } else {
            CameraSelector.LENS_FACING_BACK
        }
        openCamera()
    }


    private fun checkCanDaka() {
        paizhao()
    }

    private fun paizhao() {
        // Does nothing until openCamera has built the capture use case.
        imageCapture?.let {
            // The current millisecond timestamp serves as the MediaStore display name.
            val name = System.currentTimeMillis().toString()
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                // RELATIVE_PATH exists as a MediaStore column only from Android 10, hence the
                // check for versions above P.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/CameraX-Image")
                }
            }
            val outputOptions = ImageCapture.OutputFileOptions.Builder(
                contentResolver,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            ).build()
            it.takePicture(
                outputOptions,
                ContextCompat.getMainExecutor(this),
                object : ImageCapture.OnImageSavedCallback {

                    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                        val savedUri = output.savedUri
                        // A null savedUri ends the flow without showing the overlay.
                        if (savedUri != null) {
                            binding.loadingView.visibility=View.VISIBLE
                            val anim = binding.loadingImage.drawable as AnimationDrawable
                            anim.start()
                            binding.resultImage.setImageURI(savedUri)
                            // renders the result view (photo plus overlay info) into the bitmap to upload
                            val width = binding.resultView.width
                            // The bitmap takes resultView's current laid-out width and height, so
                            // the upload matches what the overlay shows on screen.
                            val mBitmap = Bitmap.createBitmap(
                                width,
                                binding.resultView.height,
                                Bitmap.Config.ARGB_8888
                            )
                            val canvas = Canvas(mBitmap)
                            // Drawing into the canvas captures the photo together with the name,
                            // time and address overlay laid out in resultView.
                            binding.resultView.draw(canvas)
                            mBitmap?.let {
                                // The file name depends only on type, so each new capture of the
                                // same type overwrites the previous file.
                                val path = AppUtils.getPictureDirPath(context) + "daka_" + type + ".jpg"
                                if (AppUtils.saveBitmap(mBitmap, path)) {
                                    uploadImage(path,anim)
                                }
                            }
                        }
                    }

                    override fun onError(exception: ImageCaptureException) {
                        exception.printStackTrace()
                    }
                }
            )
        }
    }

    /**
     * The uploaded image URL is routed by type: 0 to check-in, 1 to check-out, 2 to an extra entry
     * image and 3 to an extra exit image. The animation is passed along so that whichever endpoint
     * finishes can stop it.
     */
    private fun uploadImage(path: String,loadingDrawable:AnimationDrawable) {
        ApiManager.getInstance()
            .uploadImageWithDaka(path, object : UploadImageCallback() {
                override fun onSuccess(url: String?) {
                    if (url != null) {
                        when (type) {
                            0 -> {
                               checkIn(url,loadingDrawable)
                            }
                            1 -> checkOut(url,loadingDrawable)
                            2 -> addInImage(url,loadingDrawable)
                            3 -> addOutImage(url,loadingDrawable)
                        }

                    }
                }

                override fun onFailed(message: String?) {
                   // On upload failure the overlay is hidden, so the user can take the photo
                   // again.
                   loadingDrawable.stop()
                    binding.loadingView.visibility=View.GONE
                   showToast(message)
                }
            })
    }

    /**
     * Check-in is the only call that sends projectId and the geocoded address along with taskId
     * and the image URL.
     */
    private fun checkIn(url: String,loadingDrawable: AnimationDrawable) {
        ApiManager.getInstance()
            .todayCheckinNew(
                projectId,
                taskId,
                address ,
                url,
                object : SingleDataCallback<Int>() {
                    override fun onSuccess(id: Int?) {
                       loadingDrawable.stop()
                        binding.loadingView.visibility=View.GONE
                        // SystemEvent(9) is posted only after check-in or check-out, not after
                        // image additions.
                        EventBus.getDefault().post(SystemEvent(9))
                        // finish() runs before the task record is opened, so the record screen
                        // takes this one's place. For other dakaType values, only a toast follows.
                        finish()
                        if (dakaType == 1) {
                            Utils.openTaskRecord(context, taskId, date)
                        } else {
                            showToast("打卡成功")
                        }

                    }

                    override fun onFailed(message: String?) {
                        loadingDrawable.stop()
                        binding.loadingView.visibility=View.GONE
                        showToast(message)                    }
                })
    }

    /**
     * Check-out identifies the record by dakaId and sends only that and the image URL.
     */
    private fun checkOut(url: String,loadingDrawable: AnimationDrawable) {
        ApiManager.getInstance().todayCheckout(
            dakaId,              ///此id非任务id，
            url ,
            object :SingleDataCallback<String>(){
                override fun onSuccess(t: String?) {
                    loadingDrawable.stop()
                    binding.loadingView.visibility=View.GONE
                    EventBus.getDefault().post(SystemEvent(9))
                    finish()
                    if (dakaType == 1) {
                        Utils.openTaskRecord(context, taskId, date)
                    } else {
                        showToast("打卡成功")
                    }
                }

                override fun onFailed(message: String?) {
                    loadingDrawable.stop()
                    binding.loadingView.visibility=View.GONE
                    showToast(message) }
            }
        )
    }

    /**
     * Attaches another image to the record given by dakaId. Unlike check-in and check-out, success
     * posts no event.
     */
    private fun addInImage(url: String,loadingDrawable: AnimationDrawable) {
        ApiManager.getInstance().addCheckInImage(dakaId, url ,
            object : SingleDataCallback<String>() {
                override fun onSuccess(t: String?) {
                    loadingDrawable.stop()
                    binding.loadingView.visibility=View.GONE
                    finish()
                    if (dakaType == 1) {
                        Utils.openTaskRecord(context, taskId, date)
                    } else {
                        showToast("上传成功")
                    }
                }

                override fun onFailed(message: String?) {
                    loadingDrawable.stop()
                    binding.loadingView.visibility=View.GONE
                    showToast(message)
                }
            })

    }

    /**
     * Follows the same flow as addInImage for the exit side; onFailed is declared first, but both
     * callbacks behave as in the other endpoints.
     */
    private fun addOutImage(url: String,loadingDrawable: AnimationDrawable) {
        ApiManager.getInstance().addCheckOutImage(dakaId,url,
            object : SingleDataCallback<String>(){
                override fun onFailed(message: String?) {
                    loadingDrawable.stop()
                    binding.loadingView.visibility=View.GONE
                    showToast(message)
                }

                override fun onSuccess(t: String?) {
                    loadingDrawable.stop()
                    binding.loadingView.visibility=View.GONE
                    finish()
                    if (dakaType==1){
                        Utils.openTaskRecord(context,taskId,date)
                    }else{
                        showToast("上传成功")
                    }
                }

            }
        )
    }

    /**
     * Called once, from the one-shot location listener.
     */
    private fun getAddress(location: Location?) {
        if (location != null) {
            try {
                val addresses: List<Address>?
                val geocoder = Geocoder(this, Locale.getDefault())
                // getFromLocation blocks until the lookup ends and runs synchronously inside the
                // location callback, asking for at most one result.
                addresses = geocoder.getFromLocation(
                    location.latitude,
                    location.longitude,
                    1
                )
                if (addresses != null && addresses.isNotEmpty()) {
                    // Only the first result's featureName is used, both for the stored address and
                    // for the two labels, which become visible only here.
                    val address = addresses[0].featureName
                    this.address = address
                    binding.dakaAddress.text = addresses[0].featureName
                    binding.resultDakaAddress.text = addresses[0].featureName
                    binding.dakaAddress.visibility=View.VISIBLE
                    binding.resultDakaAddress.visibility=View.VISIBLE
                }

            } catch (e: Exception) {
                // the address stays empty when geocoding fails
            }
        }
    }
}
