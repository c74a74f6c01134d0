/*
 * Shows a project's root directories and its favourite directories, both fetched through
 * ApiManager, and lets the user sort, create, search and select directories. The lifecycle order
 * matters: onCreateView creates the binding, then onActivityCreated registers with EventBus and
 * runs init. init wires the listeners and calls loadDir, which decides the permission layout and
 * then triggers the favourites load. Later reloads come from the sort sheet, pull-to-refresh, or a
 * SystemEvent of type 46. Creating a directory posts that event, and this fragment's own onEvent
 * picks it up. Row selection is kept on the CFile objects in dirs and mirrored into the activity's
 * FileOperationView.
 */
package com.nortetec.redhat.ui.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import app.binding.FileCenterBinding2
import app.common.AppUtils
import com.nortetec.redhat.util.TimeUtils
import app.dialog.NameInputDialog
import app.dialog.SortSheet
import app.listener.CancelableCallback
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseFragment
import com.nortetec.redhat.data.CFile
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import com.nortetec.redhat.widget.FileOperationView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

class FileCenterFragment : BaseFragment() {

    companion object {
        /**
         * Takes no arguments; the project comes from PreferencesHelper when init runs, not from
         * the fragment's arguments.
         */
        fun newInstance(): FileCenterFragment {
            return FileCenterFragment()
        }
    }

    /**
     * Assigned in onCreateView. Every access goes through the binding getter, which throws if this
     * is still null.
     */
    private var _binding: FileCenterBinding2? = null
    private var user: User? = null
    /**
     * Shared by loadDir and loadDirWithoutLogic. Each of them unsubscribes it before starting a
     * new request, so only the latest root-directory request delivers results.
     */
    private var subscription: Subscription? = null
    /**
     * Kept apart from subscription so a favourites load and a root load can run at the same time
     * without cancelling each other.
     */
    private var favSubscription: Subscription? = null
    private var projectId: Int = 0
    /**
     * Written only by loadDir, from whether the root list came back non-empty. The search click
     * checks it.
     */
    private var hasPermission = false

    /**
     * Passed to getRootDir as the order key; the sort sheet only ever sets "modifydate" or "name".
     */
    private var sortName: String = "modifydate"
    /**
     * Each element carries its own isSelect flag, which updateDir reads when drawing. A reload
     * replaces the elements, so flags set on the old objects stop being shown.
     */
    private val dirs: MutableList<CFile> = arrayListOf()
    private val favDirs: MutableList<CFile> = arrayListOf()

    private var aiAnimatorSet: AnimatorSet? = null

    private var editNameSheet: NameInputDialog? = null
    private var fileSortView: SortSheet? = null

    /**
     * Found in the host activity's view tree rather than in this fragment's layout, so it can be
     * null. Every use goes through ?. calls.
     */
    private var fileOperationView: FileOperationView? = null


    /**
     * Creates the directory under parent 0 with the given name. On success it does not reload
     * directly; it posts SystemEvent(46), and onEvent performs the reloads. The loading indicator
     * shows in onStart and is hidden on both success and failure.
     */
    private fun addDir(name: String) {
        ApiManager.getInstance().addDir(projectId, name, 0, object : SingleDataCallback<CFile>() {
            override fun onSuccess(data: CFile?) {
                hideLoading()
                EventBus.getDefault().post(SystemEvent(46))
            }

            override fun onFailed(errMsg: String?) {
                hideLoading()
                showToast(errMsg)
            }

            override fun onStart() {
                showLoading()
            }
        })
    }

    private fun init() {
        user = DatabaseHelper.getInstance().getUser()
        projectId = PreferencesHelper.getInstance().projectId
        Utils.setStatusBarHeight(binding.statusBarHeight)
        // Confirming a name in the dialog goes straight to addDir.
        editNameSheet = NameInputDialog(requireContext(), "创建目录", "请输入目录名", object : NameInputDialog.NameInputListener {
            override fun onNameConfirmed(name: String) {
                addDir(name)
            }
        })
        fileSortView = SortSheet(requireContext(), object : SortSheet.SortListener {
            override fun onOption1() {
                // Reloads only when the order actually changes, so picking the current option
                // sends no request; the label is set either way, as options 3 and 4 change only
                // the label.
                binding.sortName.text = "按修改时间"
                if (sortName != "modifydate") {
                    sortName = "modifydate"
                    loadDirWithoutLogic()
                }
            }

            override fun onOption2() {
                binding.sortName.text = "按文件名"
                if (sortName != "name") {
                    sortName = "name"
                    loadDirWithoutLogic()
                }
            }

            override fun onOption3() {
                binding.sortName.text = "按文件类型"
            }

            override fun onOption4() {
                binding.sortName.text = "按文件大小"
            }
        })
        fileOperationView = activity?.findViewById(R.id.file_operation_view)
        fileOperationView?.setOnFileOperationChangedListener(object : CancelableCallback {
            override fun onStart() {}

            // Cancelling operations clears the selection flag on every root directory and redraws
            // the list, so no checked icons remain.
            override fun onCanceled() {
                dirs.forEach {
                    it.isSelect = false
                }
                updateDir()
            }
        })
        binding.toAi.setOnClickListener {
            Utils.openAiActivity(requireContext())
        }
        binding.addFile.setOnClickListener {
            editNameSheet?.show()
        }
        // Hides the operation view first so it and the sort sheet are not shown together.
        binding.sortView.setOnClickListener {
            fileOperationView?.hide()
            fileSortView?.show()
        }
        binding.filter.setOnClickListener {
            Utils.openFileFilter(requireContext())
        }
        // Search opens only after loadDir has found at least one root directory; otherwise the
        // click does nothing.
        binding.searchView.setOnClickListener {
            if (hasPermission) {
                Utils.openFileSearch(requireContext())
            }
        }
        // Pull-to-refresh starts both loads. Each callback calls stopRefresh, so whichever request
        // finishes first ends the spinner.
        binding.refresh.setOnRefreshListener {
            fileOperationView?.needRefreshDatas()
            fileOperationView?.hide()
            loadFavDir()
            loadDirWithoutLogic()
        }

        if (TimeUtils.isAiEnabled()) {
            binding.toAi.visibility = View.VISIBLE
            showAiAnimation()
        }

        // The first load uses loadDir rather than loadDirWithoutLogic because only loadDir sets
        // the permission layout.
        loadDir()
    }

    /**
     * A null or empty result counts as no permission. It hides the add button's parent, shows
     * noPermissionView and switches the search box to its disabled look. That branch leaves dirs
     * untouched and does not load favourites. A failure only shows a toast, so the layout stays as
     * inflated.
     */
    private fun loadDir() {
        unsubscribe(subscription)
        subscription = ApiManager.getInstance().getRootDir(projectId, sortName,  object : ListDataCallback<CFile>() {
            override fun onFailed(errMsg: String?) {
                showToast(errMsg)
            }

            override fun onSuccess(data: MutableList<CFile>?) {
                if (data.isNullOrEmpty()) {
                    hasPermission = false
                    (binding.addFile.parent as View).visibility = View.GONE
                    binding.noPermissionView.visibility = View.VISIBLE
                    binding.yesPermissionView.visibility = View.GONE
                    binding.searchText.text = "暂无权限搜索"
                    binding.search.visibility = View.VISIBLE
                    binding.search.setImageResource(R.drawable.ic_file_search_no)
                    binding.searchView.setBackgroundResource(R.drawable.bg_file_search_no)
                } else {
                    hasPermission = true
                    (binding.addFile.parent as View).visibility = View.VISIBLE
                    binding.noPermissionView.visibility = View.GONE
                    binding.yesPermissionView.visibility = View.VISIBLE
                    binding.searchText.text = "搜索内容"
                    binding.search.visibility = View.VISIBLE
                    binding.search.setImageResource(R.drawable.ic_file_search_yes)
                    binding.searchView.setBackgroundResource(R.drawable.bg_file_search_yes)
                    dirs.clear()
                    dirs.addAll(data)
                    updateDir()
                    // Favourites are requested only after a non-empty root list, so the
                    // no-permission case never asks for them.
                    loadFavDir()
                }
            }
        })
    }

    /**
     * Issues the same root request as loadDir but leaves hasPermission and the permission views
     * unchanged. An empty or null result just clears the list, for example after a refresh.
     */
    private fun loadDirWithoutLogic() {
        unsubscribe(subscription)
        subscription = ApiManager.getInstance().getRootDir(projectId, sortName, object : ListDataCallback<CFile>() {
            override fun onFailed(errMsg: String?) {
                showToast(errMsg)
                stopRefresh(binding.refresh)
            }

            override fun onSuccess(data: MutableList<CFile>?) {
                stopRefresh(binding.refresh)
                dirs.clear()
                if (data.isNullOrEmpty().not()) {
                    // The !! holds because this branch is entered only when data is neither null
                    // nor empty.
                    dirs.addAll(data!!)
                }
                updateDir()
            }
        })
    }

    /**
     * Replaces favDirs wholesale with the result, or with nothing when the result is empty, then
     * redraws the favourites section.
     */
    private fun loadFavDir() {
        unsubscribe(favSubscription)
        favSubscription = ApiManager.getInstance().getFavDir(projectId, object : ListDataCallback<CFile>() {
            override fun onFailed(errMsg: String?) {
                showToast(errMsg)
                stopRefresh(binding.refresh)
            }

            override fun onSuccess(data: MutableList<CFile>?) {
                stopRefresh(binding.refresh)
                favDirs.clear()
                if (data.isNullOrEmpty().not()) {
                    favDirs.addAll(data!!)
                }
                updateFavDir()
            }
        })
    }

    /**
     * The early return keeps repeated calls from restarting a running set. Both frames turn a full
     * 360 degrees every 4000 ms. frame3 pulses between 1.0 and 1.1 and frame2 between 1.0 and 0.9,
     * each taking 1000 ms each way, so one pulse cycle lasts 2000 ms. All four animators repeat
     * forever, so the set runs until onDestroyView cancels it.
     */
    private fun showAiAnimation() {
        if (aiAnimatorSet != null && aiAnimatorSet!!.isRunning) {
            return
        }
        val anim3 = ObjectAnimator.ofFloat(binding.frame3, "rotation", 0f, 360f).apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 4000
        }
        val anim2 = ObjectAnimator.ofFloat(binding.frame2, "rotation", 0f, 360f).apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 4000
        }
        val scaleAnim3 = ValueAnimator.ofFloat(1.0f, 1.1f).apply {
            duration = 1000 // Pulse duration
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { animation ->
                val scale = animation.animatedValue as Float
                binding.frame3.scaleX = scale
                binding.frame3.scaleY = scale
            }
        }
        val scaleAnim2 = ValueAnimator.ofFloat(1.0f, 0.9f).apply {
            duration = 1000 // Pulse duration
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { animation ->
                val scale = animation.animatedValue as Float
                binding.frame2.scaleX = scale
                binding.frame2.scaleY = scale
            }
        }

        // The set is kept and reused across calls; the new animators are handed to it with
        // playTogether before starting.
        if (aiAnimatorSet == null) {
            aiAnimatorSet = AnimatorSet()
        }
        aiAnimatorSet!!.playTogether(anim3, anim2, scaleAnim3, scaleAnim2)
        aiAnimatorSet!!.start()
    }

    @SuppressLint("InflateParams")
    private fun updateDir() {
        binding.dirTreeView.visibility = View.VISIBLE
        binding.dirTreeList.removeAllViews()
        dirs.forEach {
            val dirView = LayoutInflater.from(requireContext()).inflate(R.layout.item_file, null)
            val icon = dirView.findViewById<ImageView>(R.id.file_icon)
            val title = dirView.findViewById<TextView>(R.id.file_name)
            val desc = dirView.findViewById<TextView>(R.id.file_desc)
            val select = dirView.findViewById<ImageView>(R.id.file_select)
            icon.setImageResource(R.drawable.ic_dir)
            title.text = it.name
            desc.text = AppUtils.formatDateTime(it.modifydate, "yyyy/MM/dd HH:mm")
            select.setImageResource(if (it.isSelect) R.drawable.ic_file_select_yes else R.drawable.ic_file_select_no)
            select.setOnClickListener { _ ->
                it.isSelect = !it.isSelect
                if (it.isSelect) {
                    fileOperationView?.addFile(it)
                } else {
                    fileOperationView?.deleteFile(it)
                }
                updateDir()
            }
            dirView.setOnClickListener { _ ->
                fileOperationView?.hide()
                // An unnamed directory is opened with an empty string as its name.
                Utils.openFileDir(requireContext(), it.netdiskfolderid, it.name ?: "")
            }
            binding.dirTreeList.addView(dirView)
        }
    }

    @SuppressLint("InflateParams")
    private fun updateFavDir() {
        binding.changYongView.visibility = View.VISIBLE
        binding.changYongList.removeAllViews()
        favDirs.forEach {
            val dirView = LayoutInflater.from(requireContext()).inflate(R.layout.item_file, null)
            val icon = dirView.findViewById<ImageView>(R.id.file_icon)
            val title = dirView.findViewById<TextView>(R.id.file_name)
            val desc = dirView.findViewById<TextView>(R.id.file_desc)
            val select = dirView.findViewById<ImageView>(R.id.file_select)
            icon.setImageResource(R.drawable.ic_dir)
            title.text = it.netdiskfoldername
            desc.text = AppUtils.formatDateTime(it.createdate, "yyyy/MM/dd HH:mm")
            select.visibility = View.GONE
            dirView.setOnClickListener { _ ->
                fileOperationView?.hide()
                Utils.openFileDir(requireContext(), it.netdiskfolderid, it.netdiskfoldername ?: "", true)
            }
            binding.changYongList.addView(dirView)
        }
    }

    private val binding get() = _binding!!

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.getDefault().register(this)
        init()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        _binding = FileCenterBinding2.inflate(inflater, container, false)
        return binding.getRoot()
    }

    /**
     * Cancels the endless animation and both pending requests, then unregisters, so no callback or
     * event touches the binding after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        aiAnimatorSet?.cancel()
        aiAnimatorSet = null
        unsubscribe(subscription)
        unsubscribe(favSubscription)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        if (event.type == 46) {
            loadFavDir()
            loadDirWithoutLogic()
            fileOperationView?.needRefreshDatas()
        }
    }
}
