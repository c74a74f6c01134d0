/*
 * A file action sheet laid over a screen. show stores the chosen file's url, name, size and
 * extension in fields, and each entry's listener hides the sheet and then acts on those fields.
 * Those actions open the file, save it to the file center, download it to Documents, or download
 * it and pass the local copy to WeChat. init supplies the permission manager and the WeChat API.
 * Without init, share only shows the install toast, and download below Android 11 does nothing.
 * The fields keep the last shown file until showMenu runs again.
 */
package com.nortetec.redhat.widget

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.FileMoreActionBinding
import com.nortetec.redhat.BuildConfig
import com.nortetec.redhat.R
import com.nortetec.redhat.base.permission.PermissionCallback
import com.nortetec.redhat.base.permission.PermissionManager
import com.nortetec.redhat.data.Attachment
import com.nortetec.redhat.data.CloudFile
import com.nortetec.redhat.util.Utils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXFileObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.File

/**
 * The "more" menu of one file: download to the phone, share to WeChat, preview, and save into the
 * file center. It stays hidden until showMenu; any choice or a tap on the background hides it.
 * The hasPreview and hasSaveToFileCenter attributes (both on by default) hide those two entries.
 */
class FileMoreMenuView : FrameLayout {

    /**
     * As a property initializer, this inflates into the view after the super constructor and
     * before any constructor body, so initView can use it.
     */
    private val binding: FileMoreActionBinding =
        FileMoreActionBinding.inflate(LayoutInflater.from(context), this, true)
    private var permissionManager: PermissionManager? = null
    private var api: IWXAPI? = null // 微信分享
    private var url: String? = null
    private var name: String? = null
    private var size: Long = 0
    private var ext: String? = null

    /**
     * This constructor has no attributes to read, so both optional entries stay visible.
     */
    constructor(context: Context) : super(context) {
        initView(true, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FileMoreMenuComponent)
        val hasPreview = typedArray.getBoolean(R.styleable.FileMoreMenuComponent_hasPreview, true)
        val hasSaveToFileCenter = typedArray.getBoolean(R.styleable.FileMoreMenuComponent_hasSaveToFileCenter, true)
        typedArray.recycle()
        initView(hasPreview, hasSaveToFileCenter)
    }

    private fun initView(hasPreview: Boolean, hasSaveToFileCenter: Boolean) {
        // Starts hidden; only show makes it visible.
        visibility = GONE
        binding.preview.visibility = if (hasPreview) VISIBLE else GONE
        canSaveToFileCenter(hasSaveToFileCenter)
        binding.background.setOnClickListener { hide() }
        binding.download.setOnClickListener {
            hide()
            download()
        }
        binding.share.setOnClickListener {
            hide()
            share()
        }
        binding.preview.setOnClickListener {
            hide()
            // An empty or missing url makes the preview entry just close the sheet.
            if (!url.isNullOrEmpty()) Utils.openFile(context, url, ext)
        }
        binding.saveToFileCenter.setOnClickListener {
            hide()
            Utils.openSaveToFileCenter(context, url, name, size)
        }
    }

    /**
     * Must run before download and share; the permission manager asks for storage access.
     */
    fun init(permissionManager: PermissionManager?) {
        this.permissionManager = permissionManager
        api = WXAPIFactory.createWXAPI(context, BuildConfig.WeiXinAppId, true)
        api?.registerApp(BuildConfig.WeiXinAppId)
    }

    /**
     * Public so a screen can also switch the entry after inflation, overriding the attribute.
     */
    fun canSaveToFileCenter(can: Boolean) {
        binding.saveToFileCenter.visibility = if (can) VISIBLE else GONE
    }

    fun showMenu(file: CloudFile) {
        show(file.fileurl, file.filename, file.filesize, file.fileext)
    }

    fun showMenu(file: Attachment) {
        show(file.fileurl, file.filename, file.filesize, file.fileext)
    }

    /**
     * Opens the file in an app that can show it; the extension is taken from the url.
     */
    fun previewFile(url: String?) {
        if (url.isNullOrEmpty()) return
        // The extension is the text after the last dot, e.g. pdf for …/report.pdf.
        Utils.openFile(context, url, url.substringAfterLast('.', ""))
    }

    private fun show(url: String?, name: String?, size: Long, ext: String?) {
        this.url = url
        this.name = name
        this.size = size
        this.ext = ext
        // The fields are set before the sheet appears, so any entry tapped acts on this file.
        visibility = VISIBLE
    }

    private fun hide() {
        visibility = GONE
    }

    private fun download() {
        // The local copy lets the null check smart-cast, and it fixes the url for the permission
        // callback even if showMenu replaces the field before the grant.
        val url = url
        if (url.isNullOrEmpty()) return
        // Below Android 11 saving into the public Documents folder needs the write permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // The callback handles only a grant; on denial nothing is downloaded.
            permissionManager?.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), object : PermissionCallback {
                override fun onGranted() {
                    Utils.downloadToDocuments(context, url)
                }
            })
        } else {
            Utils.downloadToDocuments(context, url)
        }
    }

    private fun share() {
        val url = url
        if (url.isNullOrEmpty()) return
        // The install check uses the API created in init, so share before init always ends at this
        // toast.
        if (api == null || !api!!.isWXAppInstalled) {
            Utils.showToast(context, "请先安装微信后再尝试转发")
            return
        }
        // 100 MiB and above cannot be sent.
        if (size / 1024 / 1024 >= 100) {
            Utils.showToast(context, "无法转发超过100M的文件")
            return
        }
        // The file is first fetched to local storage; WeChat gets the local path, not the url.
        Utils.downloadFile(context, url, { path -> sendToWeChat(File(path)) }, null)
    }

    private fun sendToWeChat(file: File) {
        val message = WXMediaMessage()
        // Uses the stored display name, falling back to the downloaded file's own name.
        message.title = name ?: file.name
        message.description = name ?: file.name
        message.mediaObject = WXFileObject(file.absolutePath)
        val req = SendMessageToWX.Req()
        // The current time in milliseconds serves as the request's transaction id.
        req.transaction = System.currentTimeMillis().toString()
        req.message = message
        api?.sendReq(req)
    }
}
