package com.dorvolix.rwg.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.InputType
import android.text.TextUtils
import com.dorvolix.rwg.apply.ApplyDate2Edit
import com.dorvolix.rwg.apply.ApplyDateEdit
import com.dorvolix.rwg.apply.ApplyMultiLineEdit
import com.dorvolix.rwg.apply.ApplyNormalEdit
import com.dorvolix.rwg.apply.ApplySelectOrEdit
import com.dorvolix.rwg.base.data.ImagePojo
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.Apply
import com.dorvolix.rwg.data.Attachment
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.util.Utils
import utils.DateUtils
import databinding.CreateApplyBinding

class CreateApplyActivity : BaseActivity() {

    private lateinit var binding: CreateApplyBinding
    private lateinit var context: CreateApplyActivity
    /**
     * Must be assigned before any updateType method runs, since every row reads its initial value
     * from it; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var data: Apply

    private var permissionType = 0

    /**
     * Each row's callback writes straight into data, so data always holds the latest edits. The
     * same Apply fields (outusername, applyreason) are reused under different labels per type.
     */
    private fun updateType7() {
        binding.container.addView(ApplyNormalEdit(this, "印章名称", data.stampname, "请填写名称", 0) {
            data.stampname = it
        })
        binding.container.addView(ApplyNormalEdit(this, "借出人", data.outusername, "请填写姓名", 0) {
            data.outusername = it
        })
        binding.container.addView(ApplyNormalEdit(this, "借出人电话", data.outtel, "请填写电话", 0) {
            data.outtel = it
        })
        binding.container.addView(ApplyNormalEdit(this, "借用人/单位", data.needusername, "请填写人/单位", 0) {
            data.needusername = it
        })
        binding.container.addView(ApplyMultiLineEdit(this, "借出事由", data.applyreason, "请输入理由") {
            data.applyreason = it
        })
        binding.container.addView(
            ApplyDateEdit(
                this,
                "借出/归还时间",
                data.startdate,
                data.enddate,
                "借出时间",
                "归还时间"
            ) { a, b ->
                data.startdate = a
                data.enddate = b
            })
    }

    private fun updateType8() {
        binding.container.addView(ApplyNormalEdit(this, "报销人", data.outusername, "请填写姓名", 0) {
            data.outusername = it
        })
        binding.container.addView(ApplyMultiLineEdit(this, "报销事由", data.applyreason, "请输入理由") {
            data.applyreason = it
        })
        binding.container.addView(ApplyNormalEdit(this, "引用单号", data.quotenum, "请填写单号", 0) {
            data.quotenum = it
        })
        binding.container.addView(
            ApplySelectOrEdit(
                this,
                "报销类型",
                data.applytype,
                "请填写类型",
                2
            ) {
                data.applytype = it
            })
        binding.container.addView(
            ApplyNormalEdit(
                this,
                "报销金额（¥）",
                DateUtils.format(data.applymoney),
                "请填写金额",
                InputType.TYPE_CLASS_NUMBER
            ) {
                data.applymoney = Utils.parseDouble(it)
            })
        binding.container.addView(ApplyNormalEdit(this, "收款账户信息", data.bankname, "请填写收款账户信息", 0) {
            data.bankname = it
        })
        binding.container.addView(ApplyNormalEdit(this, "收款账户", data.banknum, "请填写收款账户", 0) {
            data.banknum = it
        })
    }

    private fun updateType9() {
        binding.container.addView(ApplyNormalEdit(this, "借款人姓名", data.outusername, "请填写姓名", 0) {
            data.outusername = it
        })
        binding.container.addView(ApplyNormalEdit(this, "身份证号码", data.outpasscard, "请填写身份证号", 0) {
            data.outpasscard = it
        })
        binding.container.addView(ApplyMultiLineEdit(this, "借款事由", data.applyreason, "请输入理由") {
            data.applyreason = it
        })
        // The amount is shown formatted and parsed back to a Double on every edit.
        binding.container.addView(
            ApplyNormalEdit(
                this,
                "借款金额（¥）",
                DateUtils.format(data.applymoney),
                "请填写金额",
                InputType.TYPE_CLASS_NUMBER
            ) {
                data.applymoney = Utils.parseDouble(it)
            })
        // Only enddate is passed in, but the callback returns two values, so startdate is
        // overwritten here too.
        binding.container.addView(ApplyDate2Edit(this, "还款日期", data.enddate) { a, b ->
            data.startdate = a
            data.enddate = b
        })
        binding.container.addView(ApplyNormalEdit(this, "收款账户信息", data.bankname, "请填写收款账户信息", 0) {
            data.bankname = it
        })
        binding.container.addView(ApplyNormalEdit(this, "收款账户", data.banknum, "请填写收款账户", 0) {
            data.banknum = it
        })
    }

    private fun uploadFile(file: Attachment) {
        val oldFile = file.localPath
        // An attachment with no local path has nothing to send, so it counts as uploaded at once
        // and the overall state is re-checked, just as after an upload callback.
        if (TextUtils.isEmpty(oldFile)) {
            file.isUpload = true
            checkUploadState()
        } else {
            ApiManager.getInstance().uploadFile(oldFile, UploadFileCallback(file, this))
        }
    }

    private fun uploadImage(file: ImagePojo) {
        val oldFile = file.localPath
        if (TextUtils.isEmpty(oldFile)) {
            file.isUpload = true
            checkUploadState()
        } else {
            ApiManager.getInstance().uploadImage(oldFile, UploadImageCallback(file, this))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // isExternalStorageManager exists only from API 30, so results from the settings screen
        // are handled only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Returning from the "all files access" settings screen
            if (requestCode == 2000) {
                // If access was still not granted, no picker is opened.
                if (!Environment.isExternalStorageManager()) {
                    return
                }
                // permissionType records which picker was requested before leaving for settings: 0
                // opens the album, any other value opens the file picker.
                if (permissionType == 0) {
                    launchAlbumActivity()
                } else {
                    launchFileActivity()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreateApplyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Set before init() so it is already assigned when init() runs.
        context = this
        init()
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightMode(this)
    }
}
