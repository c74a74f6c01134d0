/*
 * Shows the intent's pictures in a pager and keeps `position` in step with it, so the counter and
 * every button act on the picture on screen. `images` and `urls` are filled together in the same
 * order, so one index serves both. Saving goes through SelectDirSheet to `save`, which imports the
 * picture's URL through ApiManager. Downloading first gets storage access: all-files access from
 * Android 11, the write permission before that. `downloadFile` then fetches the picture with
 * OkDownload while the loading overlay covers the screen. The overlay's cancel stops every
 * OkDownload task, and a download that ends as CANCELED shows no message.
 */
package com.nortetec.redhat.ui

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewpager.widget.ViewPager
import app.adapter.ImagePagerAdapter
import app.binding.CloudImageActivityBinding
import app.listener.DownloadListenerAdapter
import com.bumptech.glide.Glide
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.cause.EndCause
import com.nortetec.redhat.R
import com.nortetec.redhat.base.permission.PermissionCallback
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.base.widget.CustomDialog
import com.nortetec.redhat.data.MultipleChoice
import com.nortetec.redhat.data.SearchCloudImage
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.sheet.SelectDirSheet
import com.nortetec.redhat.util.Utils
import java.io.File

/**
 * Full-screen pager over the pictures of the project's cloud posts. Extras: "images" the pictures
 * (SearchCloudImage, whose id is the cloud post), "position" the first one shown, "projectId".
 * The picture on screen can be opened in its post, downloaded to the phone, saved into a file
 * center folder or asked about with AI; multiple choice opens the picking screen.
 */
class CloudImageActivity : BaseActivity() {

    /**
     * Assigned in onCreate before init runs, since init reads its views.
     */
    lateinit var binding: CloudImageActivityBinding
    private var projectId = 0
    /**
     * Index of the picture on screen: taken from the "position" extra, then updated on each page
     * change.
     */
    private var position = 0
    /**
     * Kept the same length and order as urls, so images[position] and urls[position] describe one
     * picture.
     */
    private val images: MutableList<SearchCloudImage> = ArrayList()
    /**
     * A picture with no URL still gets an empty entry here, so indices stay aligned with images.
     */
    private val urls: MutableList<String> = ArrayList()
    /**
     * Created in init; choosing a folder calls save with that folder's id.
     */
    private lateinit var selectDirSheet: SelectDirSheet

    /**
     * Registered as a property initializer, so registration happens while the activity is
     * constructed, before it starts, as registerForActivityResult requires.
     */
    private val manageFileLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Back from the settings screen: download only if all-files access is now granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
                downloadFile()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CloudImageActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Called after setContentView because init sets up the inflated views.
        init()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so the screen is full screen again after coming back from
        // another screen.
        Utils.setFullScreen(this)
    }

    private fun init() {
        projectId = intent.getIntExtra("projectId", 0)
        position = intent.getIntExtra("position", 0)
        // A missing extra leaves both lists empty; the button handlers check isNotEmpty before
        // indexing.
        intent.getParcelableArrayListExtra<SearchCloudImage>("images")?.let { images.addAll(it) }
        images.forEach { urls.add(it.url ?: "") }

        binding.viewpager.adapter = ImagePagerAdapter(this, urls)
        // The page is set before the listener is added, so onPageSelected does not fire for it;
        // updatePage is called directly below instead.
        binding.viewpager.currentItem = position
        binding.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(i: Int) {
                position = i
                updatePage()
            }
        })
        updatePage()

        selectDirSheet = SelectDirSheet(this)
        selectDirSheet.setOnDirSelectedListener(object : SelectDirSheet.OnDirSelectedListener {
            override fun onDirSelected(id: Int, name: String) {
                // Only the folder id is used; the name is ignored.
                save(id)
            }
        })

        Glide.with(this).asGif().load(R.drawable.download_loading).into(binding.loadingView.loading)
        binding.loadingView.cancel.setOnClickListener {
            binding.loadingView.root.visibility = View.GONE
            // Cancels every task in OkDownload's dispatcher, so the running download ends in
            // taskEnd with CANCELED and shows no message.
            OkDownload.with().downloadDispatcher().cancelAll()
        }
        // Consume clicks so the loading overlay blocks the pictures below.
        binding.loadingView.root.setOnClickListener { }

        binding.toDetail.setOnClickListener {
            // The picture's id is the cloud post it belongs to, so this opens that post.
            if (images.isNotEmpty()) Utils.openCloudDetail(this, images[position].id, 0, 0, projectId)
        }
        binding.ai.setOnClickListener {
            if (urls.isNotEmpty()) binding.aiFileDialog.showDialog(urls[position])
        }
        binding.save.setOnClickListener {
            if (urls.isNotEmpty()) selectDirSheet.show()
        }
        binding.download.setOnClickListener {
            // Downloading only starts once storage access is confirmed; see accessAllFileIfNeed.
            if (urls.isNotEmpty()) accessAllFileIfNeed()
        }
        binding.mutipleChoice.setOnClickListener {
            // The picking screen is started without extras.
            startActivity(Intent(this, MultipleChoiceActivity::class.java))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updatePage() {
        // One-based: the third of five pictures shows "3/5".
        binding.page.text = "${position + 1}/${urls.size}"
    }

    /**
     * Imports the picture on screen into the chosen file center folder.
     */
    private fun save(dirId: Int) {
        // Reads the picture on screen at the moment the folder is chosen, not when the sheet was
        // opened.
        val url = urls[position]
        val item = MultipleChoice()
        item.netdiskfolderid = dirId
        item.projectid = projectId
        item.fileurl = url
        // The file name and extension are both derived from the URL by Utils.
        item.filename = Utils.getFileNameFromUrl(url)
        item.fileext = Utils.getFileExtensionFromUrl(url)
        // The server gets a one-item list describing the picture by URL; the app does not upload
        // the bytes itself.
        ApiManager.getInstance().uploadFile2(listOf(item), object : SingleDataCallback<String>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(data: String?) {
                hideLoading()
                showToast("导入成功")
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }
        })
    }

    /**
     * Has three routes: all-files access on Android 11 and later, the legacy write permission
     * before that, and a direct download when access is already held.
     */
    private fun accessAllFileIfNeed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager().not()) {
                val builder = CustomDialog.Builder(this)
                builder.setTitle("访问所有文件权限使用说明")
                builder.setMessage("将您选择的文件保存到手机存储空间")
                builder.setCancelText("取消")
                builder.setConfirmText("确认")
                builder.setPositiveListener { dialog, _ ->
                    dialog.dismiss()
                    // If the settings page for this package can't be started, the general
                    // all-files-access list is opened instead. Either way the result comes back to
                    // manageFileLauncher, which checks the permission again.
                    try {
                        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                        intent.data = Uri.parse("package:$packageName")
                        manageFileLauncher.launch(intent)
                    } catch (ignored: Exception) {
                        manageFileLauncher.launch(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION))
                    }
                }
                // The dialog can't be dismissed by back or an outside tap, so the user must pick
                // cancel or confirm.
                builder.setCancelable(false)
                builder.create().show()
            } else downloadFile()
        } else permissionManager?.requestPermissions(arrayOf(WRITE_EXTERNAL_STORAGE), object : PermissionCallback {
            override fun onGranted() {
                downloadFile()
            }

            override fun onDeniedForever() {
                Utils.showPermissionDialog(this@CloudImageActivity, "访问存储空间", false)
            }
        })
    }

    private fun downloadFile() {
        // The overlay is shown before the task starts and is hidden only in taskEnd or by its
        // cancel button.
        binding.loadingView.root.visibility = View.VISIBLE
        // Takes the picture on screen at the moment the download starts.
        val url = urls[position]
        // The file goes into the public Documents directory, named from the URL. Two pictures
        // whose URLs give the same name share one target file.
        val file = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
            Utils.getFileNameFromUrl(url)
        )
        // With setPassIfAlreadyCompleted(false), a file that already finished downloading is
        // fetched again rather than skipped. Callbacks are posted to the UI thread, so taskEnd can
        // touch views, and a single connection is used.
        val task = DownloadTask.Builder(url, file)
            .setPassIfAlreadyCompleted(false)
            .setAutoCallbackToUIThread(true)
            .setConnectionCount(1)
            .build()
        task.enqueue(object : DownloadListenerAdapter() {
            override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
                binding.loadingView.root.visibility = View.GONE
                // Any end other than completion or cancel, such as an error, shows the retry
                // message.
                when (cause) {
                    EndCause.COMPLETED -> showToast("文件已保存到 /sdcard/Documents/ 目录")
                    EndCause.CANCELED -> {}
                    else -> showToast("下载出错,请稍后重试")
                }
            }
        })
    }
}
