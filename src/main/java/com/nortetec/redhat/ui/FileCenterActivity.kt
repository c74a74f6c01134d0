/*
 * Shows a project's root directories and its favourite directories as two lists, with dialogs to
 * create a directory and choose a sort order. onCreate registers for EventBus and then calls init,
 * which wires the listeners, starts the header animation and calls loadDir. loadDir sets the
 * permission state from whether any root directory came back, and on success also starts
 * loadFavDir. Creating a directory posts SystemEvent(46), which onEvent turns into a reload of
 * both lists. Each list keeps its pending request in its own Subscription so a newer request
 * replaces the older one, and onDestroy cancels both, stops the animation and unregisters.
 */
package com.nortetec.redhat.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.CFile
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils

import app.binding.FileCenterBinding
import app.common.AppUtils
import app.dialog.NameInputDialog
import app.dialog.SortSheet
import app.listener.CancelableCallback

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import rx.Subscription

class FileCenterActivity : BaseActivity() {
    private var user: User? = null
    private lateinit var binding: FileCenterBinding
    private var projectId: Int = 0
    /**
     * Root directories from the last successful root load, drawn by updateDir; each element's
     * isSelect flag survives redraws until a reload replaces the elements.
     */
    private val dirs: MutableList<CFile> = mutableListOf()
    /**
     * Favourite directories from the last successful favourites load, drawn by updateFavDir.
     */
    private val favDirs: MutableList<CFile> = mutableListOf()
    /**
     * Set only by loadDir, so pull-to-refresh and event reloads never change it; the search click
     * checks it.
     */
    private var hasPermission = false
    /**
     * Sort key sent to getRootDir; only "modifydate" and "name" are ever assigned, and options 3
     * and 4 leave it as it is.
     */
    private var sortName: String = "modifydate"
    private var fileSortView: SortSheet? = null
    private var editNameSheet: NameInputDialog? = null
    /**
     * Shared by loadDir and loadDirWithoutLogic, so whichever root request starts last
     * unsubscribes the one still pending.
     */
    private var subscription: Subscription? = null
    /**
     * Kept apart from subscription so a favourites request and a root request can run at the same
     * time; each cancels only its own predecessor.
     */
    private var favSubscription: Subscription? = null
    private var aiAnimatorSet: AnimatorSet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FileCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Paired with unregister in onDestroy; it comes before init so the activity can already
        // receive the event that addDir posts.
        EventBus.getDefault().register(this)
        init()
    }

    private fun init() {
        user = DatabaseHelper.getInstance().user
        projectId = PreferencesHelper.getInstance().projectId
        Utils.setStatusBarHeight(binding.statusBarHeight)
        // Built once and reused; a confirmed name goes straight to addDir.
        editNameSheet = NameInputDialog(this, "创建目录", "请输入目录名", object :
            NameInputDialog.NameInputListener {
            override fun onNameConfirmed(name: String) {
                addDir(name)
            }
        })
        fileSortView =
            SortSheet(this, object : SortSheet.SortListener {
                override fun onOption4() {
                    binding.sortName.text = "按文件大小"
                }

                override fun onOption3() {
                    binding.sortName.text = "按文件类型"
                }

                override fun onOption2() {
                    // Reloads only when the sort key actually changes, so picking the current sort
                    // again sends no request; the label is set either way, as options 3 and 4
                    // change only the label.
                    binding.sortName.text = "按文件名"
                    if (sortName != "name") {
                        sortName = "name"
                        loadDirWithoutLogic()
                    }
                }

                // Mirrors option 2 for "modifydate"; since sortName starts as "modifydate",
                // choosing this option before any other sends no request.
                override fun onOption1() {
                    binding.sortName.text = "按修改时间"
                    if (sortName != "modifydate") {
                        sortName = "modifydate"
                        loadDirWithoutLogic()
                    }
                }
            })
        binding.fileOperationView.setOnFileOperationChangedListener(object :
            CancelableCallback {
            // Clears the selection flags locally and redraws, so every select icon returns to its
            // unselected image.
            override fun onCanceled() {
                for (dir in dirs) {
                    dir.isSelect = false
                }
                updateDir()
            }

            override fun onStart() {

            }
        })
        binding.back.setOnClickListener {
            finish()
        }
        binding.toAi.setOnClickListener {
            Utils.openAiActivity(this)
        }
        binding.addFile.setOnClickListener {
            editNameSheet?.show()
        }
        binding.sortView.setOnClickListener {
            // Closes the operation panel first, then returns quietly if the sort sheet was never
            // built.
            binding.fileOperationView.hide()
            val sortSheet = fileSortView ?: return@setOnClickListener
            sortSheet.show()
        }
        binding.filter.setOnClickListener {
            Utils.openFileFilter(this)
        }
        binding.searchView.setOnClickListener {
            // Until loadDir gets a non-empty list, hasPermission stays false, so taps made before
            // the first response are ignored as well.
            if (!hasPermission) {
                return@setOnClickListener
            }
            Utils.openFileSearch(this)
        }
        // Refresh reloads both lists through the non-permission path; both callbacks call
        // stopRefresh, so the spinner stops when the first of them finishes, success or failure.
        binding.refresh.setOnRefreshListener {
            binding.fileOperationView.needRefreshDatas()
            binding.fileOperationView.hide()
            loadFavDir()
            loadDirWithoutLogic()
        }
        showAiAnimation()
        loadDir()
    }

    /**
     * The returned CFile is not used: on success SystemEvent(46) is posted, and this activity's
     * own onEvent picks it up and reloads both lists.
     */
    private fun addDir(name: String) {
        ApiManager.getInstance().addDir(
            projectId,
            name,
            0,
            object : SingleDataCallback<CFile>() {
                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }

                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(data: CFile?) {
                    hideLoading()
                    EventBus.getDefault().post(SystemEvent(46))
                }
            })
    }

    /**
     * Called only from init. On failure only a toast is shown and the permission views stay as
     * they were; stopRefresh is not called here because this path is not started by
     * pull-to-refresh.
     */
    private fun loadDir() {
        unsubscribe(subscription)
        subscription =
            ApiManager.getInstance().getRootDir(
                projectId,
                sortName,
                object : ListDataCallback<CFile>() {
                    override fun onFailed(message: String?) {
                        showToast(message)
                    }

                    override fun onSuccess(data: MutableList<CFile>?) {
                        // An empty root list is treated as having no access
                        if (data.isNullOrEmpty()) {
                            hasPermission = false
                            (binding.addFile.parent as android.view.View).visibility = android.view.View.GONE
                            binding.noPermissionView.visibility = android.view.View.VISIBLE
                            binding.yesPermissionView.visibility = android.view.View.GONE
                            binding.searchText.text = "暂无权限搜索"
                            binding.search.visibility = android.view.View.VISIBLE
                            binding.search.setImageResource(R.drawable.ic_file_search_no)
                            binding.searchView.setBackgroundResource(R.drawable.bg_file_search_no)
                        } else {
                            hasPermission = true
                            (binding.addFile.parent as android.view.View).visibility = android.view.View.VISIBLE
                            binding.noPermissionView.visibility = android.view.View.GONE
                            binding.yesPermissionView.visibility = android.view.View.VISIBLE
                            binding.searchText.text = "搜索内容"
                            binding.search.visibility = android.view.View.VISIBLE
                            binding.search.setImageResource(R.drawable.ic_file_search_yes)
                            binding.searchView.setBackgroundResource(R.drawable.bg_file_search_yes)
                            // Replaces the list contents, so selection flags from before are
                            // dropped along with the old elements.
                            dirs.clear()
                            dirs.addAll(data)
                            updateDir()
                            loadFavDir()
                        }
                    }
                }
            )
    }

    /**
     * Unlike loadDir, this reload never touches hasPermission or the permission views. On an empty
     * result dirs is cleared and the list is redrawn empty.
     */
    private fun loadDirWithoutLogic() {
        unsubscribe(subscription)
        subscription =
            ApiManager.getInstance().getRootDir(
                projectId,
                sortName,
                object : ListDataCallback<CFile>() {
                    override fun onFailed(message: String?) {
                        showToast(message)
                        stopRefresh(binding.refresh)
                    }

                    override fun onSuccess(data: MutableList<CFile>?) {
                        stopRefresh(binding.refresh)
                        dirs.clear()
                        if (!data.isNullOrEmpty()) {
                            dirs.addAll(data)
                        }
                        updateDir()
                    }
                }
            )
    }

    /**
     * On failure favDirs keeps its previous contents and the list is not redrawn.
     */
    private fun loadFavDir() {
        unsubscribe(favSubscription)
        favSubscription =
            ApiManager.getInstance().getFavDir(
                projectId,
                object : ListDataCallback<CFile>() {
                    override fun onFailed(message: String?) {
                        showToast(message)
                        stopRefresh(binding.refresh)
                    }

                    override fun onSuccess(data: MutableList<CFile>?) {
                        stopRefresh(binding.refresh)
                        favDirs.clear()
                        if (!data.isNullOrEmpty()) {
                            favDirs.addAll(data)
                        }
                        updateFavDir()
                    }
                }
            )
    }

    /**
     * Runs four animators in one set: two linear rotations of 360 degrees every 4000 ms, and two
     * scale pulses. Each pulse lasts 1000 ms and reverses, so one full in-and-out cycle takes 2000
     * ms, during which frame3 grows to 1.1 while frame2 shrinks to 0.9 at the same moment. The
     * early return stops a second start while the set is already running.
     */
    private fun showAiAnimation() {
        if (aiAnimatorSet?.isRunning == true) {
            return
        }
        val animator3 = ObjectAnimator.ofFloat(
            binding.frame3,
            "rotation",
            0f,
            360f
        )
        animator3.repeatCount = ObjectAnimator.INFINITE // 无限重复
        animator3.interpolator = LinearInterpolator() // 线性插值器，用于平滑旋转
        animator3.duration = 4000L // 动画持续时间

        // 创建第二个旋转动画
        val animator2 = ObjectAnimator.ofFloat(
            binding.frame2,
            "rotation",
            0f,
            360f
        )
        animator2.repeatCount = ObjectAnimator.INFINITE // 无限重复
        animator2.interpolator = LinearInterpolator() // 线性插值器，用于平滑旋转
        animator2.duration = 4000L // 动画持续时间

        // 创建第一个呼吸效果动画
        val animator3BreathIn = ValueAnimator.ofFloat(1f, 1.1f) // 从1.0到1.1
        animator3BreathIn.duration = 1000L // 动画持续时间
        animator3BreathIn.repeatMode = ValueAnimator.REVERSE // 动画反向执行
        animator3BreathIn.repeatCount = ValueAnimator.INFINITE // 无限重复
        // Scale is set by hand in an update listener because a ValueAnimator has no target
        // property; rotation instead goes through ObjectAnimator's "rotation" property.
        animator3BreathIn.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            binding.frame3.scaleX = value
            binding.frame3.scaleY = value
        }

        // 创建第二个呼吸效果动画
        val animator2BreathOut = ValueAnimator.ofFloat(1f, 0.9f) // 从1.0到0.9
        animator2BreathOut.duration = 1000L // 动画持续时间
        animator2BreathOut.repeatMode = ValueAnimator.REVERSE // 动画反向执行
        animator2BreathOut.repeatCount = ValueAnimator.INFINITE // 无限重复
        animator2BreathOut.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            binding.frame2.scaleX = value
            binding.frame2.scaleY = value
        }
        if (aiAnimatorSet == null) {
            aiAnimatorSet = AnimatorSet()
        }
        aiAnimatorSet!!.playTogether(animator3, animator2, animator3BreathIn, animator2BreathOut)
        aiAnimatorSet!!.start()
    }

    @SuppressLint("InflateParams")
    private fun updateDir() {
        binding.dirTreeView.visibility = android.view.View.VISIBLE
        binding.dirTreeList.removeAllViews()
        for (dir in dirs) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_file, null)
            val icon: ImageView = view.findViewById(R.id.file_icon)
            val name: TextView = view.findViewById(R.id.file_name)
            val desc: TextView = view.findViewById(R.id.file_desc)
            val select: ImageView = view.findViewById(R.id.file_select)
            icon.setImageResource(R.drawable.ic_dir)
            name.text = dir.name
            // The row subtitle is the modification date, formatted with the pattern given.
            desc.text = AppUtils.formatDateTime(dir.modifydate, "yyyy/MM/dd HH:mm")
            select.setImageResource(if (dir.isSelect) R.drawable.ic_file_select_yes else R.drawable.ic_file_select_no)
            // Toggles the flag, adds the directory to or removes it from the operation panel to
            // match, then redraws every row so the icon follows the flag.
            select.setOnClickListener {
                dir.isSelect = !dir.isSelect
                if (dir.isSelect) {
                    binding.fileOperationView.addFile(dir)
                } else {
                    binding.fileOperationView.deleteFile(dir)
                }
                updateDir()
            }
            view.setOnClickListener {
                binding.fileOperationView.hide()
                // Opens the directory by netdiskfolderid, using an empty string when name is null.
                Utils.openFileDir(this, dir.netdiskfolderid, dir.name ?: "")
            }
            binding.dirTreeList.addView(view)
        }
    }

    @SuppressLint("InflateParams")
    private fun updateFavDir() {
        binding.changYongView.visibility = android.view.View.VISIBLE
        binding.changYongList.removeAllViews()
        for (dir in favDirs) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_file, null)
            val icon: ImageView = view.findViewById(R.id.file_icon)
            val name: TextView = view.findViewById(R.id.file_name)
            val desc: TextView = view.findViewById(R.id.file_desc)
            val select: ImageView = view.findViewById(R.id.file_select)
            icon.setImageResource(R.drawable.ic_dir)
            name.text = dir.netdiskfoldername
            desc.text = AppUtils.formatDateTime(dir.createdate, "yyyy/MM/dd HH:mm")
            select.visibility = android.view.View.GONE
            view.setOnClickListener {
                binding.fileOperationView.hide()
                // Same open call as in updateDir, with an extra true argument.
                Utils.openFileDir(this, dir.netdiskfolderid, dir.netdiskfoldername ?: "", true)
            }
            binding.changYongList.addView(view)
        }
    }

    /**
     * Unsubscribing both requests keeps their callbacks from touching the binding or showing
     * toasts after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        unsubscribe(subscription)
        unsubscribe(favSubscription)
        aiAnimatorSet?.cancel()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only type 46 is acted on and every other SystemEvent is ignored; both lists reload and the
     * operation panel is told to refresh its data.
     */
    @Subscribe
    fun onEvent(event: SystemEvent) {
        if (event.type == 46) {
            loadFavDir()
            loadDirWithoutLogic()
            binding.fileOperationView.needRefreshDatas()
        }
    }

    /**
     * Reapplied on every resume, so the status bar style is restored each time the activity comes
     * back to the front.
     */
    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }
}
