/*
 * Asks for camera permission and, once it is granted, sets up the scanner view to read an ID card
 * or, when the "type" extra is nonzero, a business license. Each scan result is checked for a
 * marker key in its data text. A match returns the saved image path, and for the card also the
 * cardNumber, to the caller through setResult and finishes. Otherwise the preview restarts after
 * 2000 ms. A denied permission finishes the screen without setting a result.
 */
package com.nortetec.redhat.ui

import android.Manifest
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import com.nortetec.redhat.base.permission.PermissionManager
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.util.Utils
import com.nortetec.redhat.base.permission.PermissionCallback
import app.common.ScreenUtils
import app.binding.ActivityScanerBinding
import org.json.JSONObject

class ScanerActivity : BaseActivity() {

    private lateinit var binding: ActivityScanerBinding

    /**
     * 0 selects ID card mode, and any other value selects license mode.
     */
    private var type = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun init(){
        type = intent.getIntExtra("type", 0)
        // Creates a PermissionManager only when none was already assigned.
        if (permissionManager == null) {
            permissionManager = PermissionManager(this)
        }
        permissionManager.requestPermissions(listOf(Manifest.permission.CAMERA).toTypedArray(), object : PermissionCallback {
            override fun onGranted() {
                binding.scannerView.setViewFinder {
                    // The viewfinder spans the full screen width and px(400) in height, anchored
                    // at the top-left corner.
                    val width = ScreenUtils.getScreenWidth()
                    val height = px(400).toInt()
                    Rect(0, 0, width, height)
                }
                //顺便保存一张裁剪的身份证图片
                binding.scannerView.setSaveBmp(true)
                //设置是否识别身份证
                binding.scannerView.setEnableIdCard(true)
                //扫描结果回调
                binding.scannerView.setCallback { result ->
                    val data = result.data
                    if (type == 0){//识别身份证
                        // A plain substring test on the raw data; only when it matches is the data
                        // parsed as JSON.
                        if (data.contains("cardNumber")){//扫到身份证
                            val jsonObject = JSONObject(data)
                            val intent = Intent()
                            // The caller receives the card number as "id" and the cropped image
                            // path as "image".
                            intent.putExtra("id",jsonObject.getString("cardNumber"))
                            intent.putExtra("image",result.path)
                            setResult(RESULT_OK,intent)
                            finish()
                        }else{
                            // A result without the marker restarts scanning after 2000 ms rather
                            // than closing.
                            binding.scannerView.restartPreviewAfterDelay(2000)
                        }
                    }else{//工作单位营业执照
                        if (data.contains("organization")){//扫到营业执照
                            val intent = Intent()
                            // License mode returns only the image path.
                            intent.putExtra("image",result.path)
                            setResult(RESULT_OK,intent)
                            finish()
                        }else{
                            binding.scannerView.restartPreviewAfterDelay(2000)
                        }
                    }

                }
            }

            override fun onDenied() {
                // Finishing without setResult leaves the caller with RESULT_CANCELED.
                finish()
            }

        });
    }


    override fun onPause() {
        super.onPause()
        // The scanner view is paused and resumed together with the activity.
        binding.scannerView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.scannerView.onResume()
        Utils.setStatusBarLightMode(this)
    }
}
