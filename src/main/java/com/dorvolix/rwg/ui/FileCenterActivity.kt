/*
 * Shows a project's root directories and favourite directories as two lists of inflated rows, and
 * keeps both in step with the server. onCreate registers with EventBus, and init wires up the
 * sheets and buttons, starts the icon animation and calls loadDir. Only that first load sets
 * hasPermission and the empty-state views. Later reloads (sort change, pull-to-refresh, event 46)
 * go through loadDirWithoutLogic and loadFavDir instead. Each network callback replaces dirs or
 * favDirs and then rebuilds that list's container from it. Creating a directory posts event 46
 * rather than reloading, and this activity's own onEvent does the reload.
 */
package com.dorvolix.rwg.ui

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
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.CFile
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.helper.DatabaseHelper
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.util.Utils
import com.dorvolix.rwg.widget.EditNameSheet
import com.dorvolix.rwg.widget.FileSortView
import datetime.DateUtils
import databinding.ActivityFileCenterBinding
import fileoperation.FileOperationListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

class FileCenterActivity : BaseActivity() {

    private lateinit var binding: ActivityFileCenterBinding
    private var user: User? = null
    private var projectId = 0
    private var editNameSheet: EditNameSheet? = null
    private var fileSortView: FileSortView? = null
    /**
     * Passed to getRootDir as the sort key. The sort sheet only ever sets "name" or "modifydate".
     */
    private var sortName = "modifydate"
    /**
     * Set only in loadDir's success callback. It stays false until the first root load returns at
     * least one directory, so tapping the search layout does nothing before then.
     */
    private var hasPermission = false

    /**
     * Shared by loadDir and loadDirWithoutLogic. Each of them unsubscribes the previous request
     * first, so only the latest root request's callback replaces dirs.
     */
    private var subscription: Subscription? = null
    private var favSubscription: Subscription? = null
    /**
     * CFile.isSelect on these objects holds the row selection across rebuilds, because updateDir
     * reads it each time it redraws.
     */
    private val dirs = mutableListOf<CFile>()
    private val favDirs = mutableListOf<CFile>()

    /**
     * Kept in a field so showAiAnimation can skip a restart while it runs, and so onDestroy can
     * cancel the infinite animators.
     */
    private var aiAnimatorSet: android.animation.AnimatorSet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFileCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Paired with unregister in onDestroy. Without this, onEvent never runs and a newly
        // created directory would not appear.
        EventBus.getDefault().register(this)
        init()
    }

    private fun init() {
        user = DatabaseHelper.getInstance().findUser()
        projectId = PreferencesHelper.getInstance().projectId
        Utils.applyFixedHeight(binding.statusBarHeight)

        // The confirm callback hands the entered name straight to addDir.
        editNameSheet = EditNameSheet(this, "创建目录", "请输入目录名", object : EditNameSheet.NameCallback {
            override fun onConfirm(name: String) {
                addDir(name)
            }
        })

        fileSortView = FileSortView(this, object : FileSortView.SortListener {
            override fun onSortByName() {
                // The guard skips a network reload when the chosen order is already active; the
                // label is set either way, as size and type change only the label.
                binding.sortText.text = "按文件名"
                if (sortName != "name") {
                    sortName = "name"
                    loadDirWithoutLogic()
                }
            }

            override fun onSortByDate() {
                binding.sortText.text = "按修改时间"
                if (sortName != "modifydate") {
                    sortName = "modifydate"
                    loadDirWithoutLogic()
                }
            }

            override fun onSortBySize() {
                binding.sortText.text = "按文件大小"
            }

            override fun onSortByType() {
                binding.sortText.text = "按文件类型"
            }
        })

        binding.operationView.setOnFileOperationChangedListener(object : FileOperationListener {
            override fun onOperationChanged() {

            }

            // Clears the selection flag on every loaded directory and rebuilds the rows, so all
            // select icons go back to the unselected image.
            override fun onCanceled() {
                dirs.forEach {
                    it.isSelect = false
                }
                updateDir()
            }
        })

        binding.backButton.setOnClickListener { finish() }
        binding.aiButton.setOnClickListener {
            Utils.openAi(this)
        }
        binding.createDirButton.setOnClickListener {
            editNameSheet?.show()
        }
        binding.sortButton.setOnClickListener {
            binding.operationView.hide()
            fileSortView?.show()
        }
        binding.filterButton.setOnClickListener {
            Utils.openFileFilter(this)
        }
        // Search opens only once the first loadDir has returned at least one directory.
        binding.searchLayout.setOnClickListener {
            if (hasPermission) {
                Utils.openNewFile(this)
            }
        }
        // Refresh reloads both lists but never calls loadDir, so the permission state from the
        // first load stays. Both callbacks call stopRefresh, so the spinner stops at whichever
        // response arrives first.
        binding.refreshLayout.setOnRefreshListener {
            binding.operationView.needRefreshDatas()
            binding.operationView.hide()
            loadFavDir()
            loadDirWithoutLogic()
        }
        showAiAnimation()
        loadDir()
    }

    /**
     * An empty or null response counts as no permission: the create button is hidden and the empty
     * layout is shown. A non-empty response fills dirs and renders it, and only then fetches
     * favourites, so favourites are not loaded here when the root list is empty. This method is
     * called only from init, before any pull-to-refresh, so it has no stopRefresh call.
     */
    private fun loadDir() {
        unsubscribe(subscription)
        subscription = ApiManager.getInstance().getRootDir(projectId, sortName, object : ListDataCallback<CFile>() {
            override fun onSuccess(t: MutableList<CFile>?) {
                if (t.isNullOrEmpty()) {
                    hasPermission = false
                    binding.createDirButton.visibility = View.GONE
                    binding.emptyLayout.visibility = View.VISIBLE
                    binding.searchResultLayout.visibility = View.GONE
                    binding.emptyText.setText("暂无权限搜索")
                    binding.emptyImage.visibility = View.VISIBLE
                    binding.emptyImage.setImageResource(R.drawable.ic_file_search_no)
                    binding.searchLayout.setBackgroundResource(R.drawable.bg_file_search_no)
                } else {
                    hasPermission = true
                    binding.createDirButton.visibility = View.VISIBLE
                    binding.emptyLayout.visibility = View.GONE
                    binding.searchResultLayout.visibility = View.VISIBLE
                    binding.emptyText.setText("搜索内容")
                    binding.emptyImage.visibility = View.VISIBLE
                    binding.emptyImage.setImageResource(R.drawable.ic_file_search_yes)
                    binding.searchLayout.setBackgroundResource(R.drawable.bg_file_search_yes)
                    dirs.clear()
                    dirs.addAll(t)
                    updateDir()
                    loadFavDir()
                }
            }

            // On failure only a toast is shown; hasPermission stays false and no views change.
            override fun onFailed(error: String?) {
                showToast(error)
            }
        })
    }

    /**
     * Unlike loadDir, this never changes hasPermission or the empty-state views. It only replaces
     * the contents of dirs, and it rebuilds the rows.
     */
    private fun loadDirWithoutLogic() {
        unsubscribe(subscription)
        subscription = ApiManager.getInstance().getRootDir(projectId, sortName, object : ListDataCallback<CFile>() {
            override fun onSuccess(t: MutableList<CFile>?) {
                stopRefresh(binding.refreshLayout)
                // dirs is cleared before the null check, so a null or empty response empties the
                // rows instead of leaving the old ones in place.
                dirs.clear()
                if (!t.isNullOrEmpty()) {
                    dirs.addAll(t)
                }
                updateDir()
            }

            override fun onFailed(error: String?) {
                showToast(error)
                stopRefresh(binding.refreshLayout)
            }
        })
    }

    private fun loadFavDir() {
        // This uses its own subscription, so a favourites request and a root request never cancel
        // each other.
        unsubscribe(favSubscription)
        favSubscription = ApiManager.getInstance().getFavDir(projectId, object : ListDataCallback<CFile>() {
            override fun onSuccess(t: MutableList<CFile>?) {
                stopRefresh(binding.refreshLayout)
                favDirs.clear()
                if (!t.isNullOrEmpty()) {
                    favDirs.addAll(t)
                }
                updateFavDir()
            }

            override fun onFailed(error: String?) {
                showToast(error)
                stopRefresh(binding.refreshLayout)
            }
        })
    }

    private fun addDir(name: String) {
        // onStart shows the loading state, and both outcomes hide it. The returned CFile is not
        // read. Success posts SystemEvent(46), and onEvent then reloads both lists.
        ApiManager.getInstance().addDir(projectId, name, 0, object : SingleDataCallback<CFile>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: CFile?) {
                hideLoading()
                EventBus.getDefault().post(SystemEvent(46))
            }

            override fun onFailed(error: String?) {
                hideLoading()
                showToast(error)
            }
        })
    }

    private fun showAiAnimation() {
        // A call made while the set is running returns at once; otherwise four new animators are
        // built.
        if (aiAnimatorSet?.isRunning == true) {
            return
        }
        // Each icon turns 360 degrees every 4000 ms. The linear interpolator keeps the speed
        // constant, at 90 degrees per second.
        val animator1 = ObjectAnimator.ofFloat(binding.aiIconLeft, "rotation", 0f, 360f)
        animator1.repeatCount = ObjectAnimator.INFINITE
        animator1.interpolator = LinearInterpolator()
        animator1.duration = 4000L

        val animator2 = ObjectAnimator.ofFloat(binding.aiIconRight, "rotation", 0f, 360f)
        animator2.repeatCount = ObjectAnimator.INFINITE
        animator2.interpolator = LinearInterpolator()
        animator2.duration = 4000L

        // With REVERSE and 1000 ms per pass, the left icon grows from 1 to 1.1 and back every 2000
        // ms. Over the same time the right icon shrinks to 0.9 and back, so the two pulse in
        // opposite directions.
        val scaleAnimator1 = android.animation.ValueAnimator.ofFloat(1f, 1.1f)
        scaleAnimator1.duration = 1000L
        scaleAnimator1.repeatMode = android.animation.ValueAnimator.REVERSE
        scaleAnimator1.repeatCount = android.animation.ValueAnimator.INFINITE
        scaleAnimator1.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            binding.aiIconLeft.scaleX = value
            binding.aiIconLeft.scaleY = value
        }

        val scaleAnimator2 = android.animation.ValueAnimator.ofFloat(1f, 0.9f)
        scaleAnimator2.duration = 1000L
        scaleAnimator2.repeatMode = android.animation.ValueAnimator.REVERSE
        scaleAnimator2.repeatCount = android.animation.ValueAnimator.INFINITE
        scaleAnimator2.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            binding.aiIconRight.scaleX = value
            binding.aiIconRight.scaleY = value
        }

        // The stored set is reused, or created and stored on the first call. playTogether then
        // makes all four animators start at the same moment.
        aiAnimatorSet = aiAnimatorSet ?: android.animation.AnimatorSet().also { aiAnimatorSet = it }
        aiAnimatorSet?.playTogether(animator1, animator2, scaleAnimator1, scaleAnimator2)
        aiAnimatorSet?.start()
    }

    @SuppressLint("InflateParams")
    private fun updateDir() {
        binding.dirSection.visibility = View.VISIBLE
        binding.dirContainer.removeAllViews()
        dirs.forEach {
            val view = LayoutInflater.from(this).inflate(R.layout.item_file, null)
            val icon = view.findViewById<ImageView>(R.id.file_icon)
            val name = view.findViewById<TextView>(R.id.file_name)
            val desc = view.findViewById<TextView>(R.id.file_desc)
            val select = view.findViewById<ImageView>(R.id.file_select)
            icon.setImageResource(R.drawable.ic_dir)
            name.text = it.name
            desc.text = DateUtils.format(it.modifydate, "yyyy/MM/dd HH:mm")
            select.setImageResource(if (it.isSelect) R.drawable.ic_file_select_yes else R.drawable.ic_file_select_no)
            // The click parameter is named _, so it inside this lambda is still the CFile from the
            // outer forEach.
            select.setOnClickListener { _ ->
                it.isSelect = !it.isSelect
                if (it.isSelect) {
                    binding.operationView.addFile(it)
                } else {
                    binding.operationView.deleteFile(it)
                }
                updateDir()
            }
            // Tapping a row hides the operation view and opens the folder by netdiskfolderid; a
            // null name is passed as an empty string.
            view.setOnClickListener { _ ->
                binding.operationView.hide()
                Utils.openFolder(this, it.netdiskfolderid, it.name ?: "")
            }
            binding.dirContainer.addView(view)
        }
    }

    @SuppressLint("InflateParams")
    private fun updateFavDir() {
        binding.favSection.visibility = View.VISIBLE
        binding.favContainer.removeAllViews()
        favDirs.forEach {
            val view = LayoutInflater.from(this).inflate(R.layout.item_file, null)
            val icon = view.findViewById<ImageView>(R.id.file_icon)
            val name = view.findViewById<TextView>(R.id.file_name)
            val desc = view.findViewById<TextView>(R.id.file_desc)
            val select = view.findViewById<ImageView>(R.id.file_select)
            icon.setImageResource(R.drawable.ic_dir)
            name.text = it.netdiskfoldername
            desc.text = DateUtils.format(it.createdate, "yyyy/MM/dd HH:mm")
            select.visibility = View.GONE
            view.setOnClickListener { _ ->
                binding.operationView.hide()
                Utils.openFolder(this, it.netdiskfolderid, it.netdiskfoldername ?: "", true)
            }
            binding.favContainer.addView(view)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both pending requests are cancelled, so a late response cannot touch binding after the
        // activity is destroyed.
        unsubscribe(subscription)
        unsubscribe(favSubscription)
        aiAnimatorSet?.cancel()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // 46 is also posted by addDir once a directory has been created
        if (event.type == 46) {
            // Reloads favourites and the root list at the same time; neither call changes
            // hasPermission.
            loadFavDir()
            loadDirWithoutLogic()
            binding.operationView.needRefreshDatas()
        }
    }

    override fun onResume() {
        super.onResume()
        // Light status bar mode is applied again on every resume, not only on creation.
        Utils.setStatusBarLightMode(this)
    }

}
