/*
 * Shows a project's shared cloud feed in two modes. The first is a ViewPager of type tabs backed
 * by CloudPagerAdapter; the second is a publisher-filtered list that this activity fetches page by
 * page and draws itself into binding.listView. loadData collects pages of ten into datas and
 * appends a sentinel item with clouddiskid -1 once no further page is expected; updateList then
 * rebuilds every row, with its images, attachments, comments, visa cards and task cards, from
 * datas. Row actions go through one shared PopupWindow whose target item is held in cloud, and
 * successful deletes post SystemEvent 28, which onEvent turns into a reload from page one.
 */
package com.nortetec.redhat.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.base.widget.DeleteCloudCommentDialog
import com.nortetec.redhat.base.widget.DeleteCloudDialog
import com.nortetec.redhat.data.Cloud
import com.nortetec.redhat.data.CloudFile
import com.nortetec.redhat.data.Filter
import com.nortetec.redhat.data.SearchCloudImage
import com.nortetec.redhat.data.SelectUser
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.listener.SimpleAnimatorListener
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import com.nortetec.redhat.util.VoicePlayer
import com.nortetec.redhat.widget.TaskProgressBar
import app.adapter.CloudPagerAdapter
import app.common.GlideUtils
import app.common.ScreenUtils
import app.common.formatDateTime
import app.common.formatDouble
import app.common.formatSizeMB
import com.nortetec.redhat.util.TimeUtils
import app.binding.ActivityCloudBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

class CloudActivity : BaseActivity() {

    /**
     * Assigned in onCreate before init runs, so every helper below may use it.
     */
    private lateinit var binding: ActivityCloudBinding
    /**
     * Project id read from the "pid" intent extra, 0 when absent; it is passed to list requests
     * and to the screens opened from here.
     */
    private var projectId = 0
    /**
     * True while a menu width animation runs; showMenu, hideMenu, showOrHideMenu and the two
     * report buttons all do nothing while it is set, so two animations never overlap.
     */
    private var isAnimation = false
    /**
     * Records whether btnView is currently at its expanded width; it changes only when an
     * animation ends, not when one starts.
     */
    private var isExpand = false
    private var user: User? = null

    /**
     * Which list mode is active: 0 before any choice, 1 for the type tabs, 2 for the publisher
     * list. The click handlers compare against it so that re-picking the current mode changes no
     * visibility.
     */
    private var filter = 0

    /**
     * Six tab labels used when the user's iscompanyproject is 0; updateTabItem picks between this
     * and tabTexts2.
     */
    private val tabTexts = arrayOf("全部", "文件", "图片", "普通", "索赔", "任务")
    /**
     * Five-label variant used for every other user, including when user is null.
     */
    private val tabTexts2 = arrayOf("全部", "文件", "图片", "普通", "任务")

    private lateinit var cloudHeaderAdapter: CloudPagerAdapter

    /**
     * Side length of one cell in a three-column image grid for a feed item: screen width minus
     * px(76), split three ways. For example, with a 1080 px screen and px(76) returning 228, the
     * result is (1080 - 228) / 3 = 284.
     */
    private val cw = (ScreenUtils.getScreenWidth() - px(28 * 2 + 10 * 2)) / 3
    /**
     * Cell side for images inside comments, which sit deeper in the layout: screen width minus
     * px(124), divided by 3.
     */
    private val cwSmall = (ScreenUtils.getScreenWidth() - px(42 * 2 + 10 * 2 + 40)) / 3

    /**
     * Width of the wider popup layout, layout_cloud_popup.
     */
    private val popupWidth = ScreenUtils.getScreenWidth() - px(28 * 2 + 10 + 30)
    /**
     * Width of the narrower popup layout, layout_cloud_popup_2.
     */
    private val popupWidth2 = px(180)

    /**显示更多操作的弹窗**/
    private lateinit var popupWindow: PopupWindow
    /**
     * Feed item whose more-operations popup was last opened; updateList sets it just before
     * showPopupWindown, and the popup's buttons read it when clicked.
     */
    private var cloud: Cloud? = null
    /**
     * Horizontal offset for the wide popup: its width plus px(10). showPopupWindown negates it, so
     * the popup opens to the left of the anchor with a small gap.
     */
    private val px = popupWidth + px(10)
    /**
     * Same offset for the narrow popup layout.
     */
    private val px2 = popupWidth2 + px(10)
    /**
     * Upward shift applied to the popup so it lines up with the anchor instead of dropping below
     * it.
     */
    private val py = px(29)

    /**
     * Handle of the running list request; loadData cancels it before starting another, and
     * onDestroy cancels it.
     */
    private var subscription: Subscription? = null
    /**
     * Handle of the visa type request, cancelled the same way.
     */
    private var typeSubscription: Subscription? = null
    /**
     * Collapsed width of btnView, the target of hideMenu.
     */
    private val menuFlodWidth = px(52)
    /**
     * Expanded width of btnView, the screen width minus px(56), the target of showMenu.
     */
    private val menuExpandWidth = ScreenUtils.getScreenWidth() - px(28 * 2)

    /**
     * Comma-free user id string of the chosen publisher; an empty string means no publisher
     * filter, and it is sent to the server as is.
     */
    private var publishUserIds = ""

    /**
     * Shared player passed to every voice row in updateList; stopped in onDestroy.
     */
    private lateinit var player: VoicePlayer

    /**
     * Items of the publisher list in display order, possibly ending with the clouddiskid -1
     * sentinel that updateList draws as the all-loaded footer.
     */
    private var datas = mutableListOf<Cloud>()
    /**
     * Visa types loaded once by loadQianzhengType; getType searches it by id.
     */
    private val qianzhengTypes = mutableListOf<Filter>()

    /**
     * Nested rather than inner, so it holds no reference to the activity. Selection makes the
     * tab's name text bold black, and deselection returns it to the normal gray face, which keeps
     * one highlighted tab at a time.
     */
    class TabSelectListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.customView?.let { cv ->
                cv.findViewById<TextView>(R.id.name).apply {
                    this.typeface = Typeface.DEFAULT_BOLD
                    this.setTextColor(Color.BLACK)
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.customView?.let { cv ->
                cv.findViewById<TextView>(R.id.name).apply {
                    this.typeface = Typeface.DEFAULT
                    this.setTextColor(Color.parseColor("#8F92A1"))
                }
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }
    }


    /**
     * Deletes one feed item by id. onStart shows the loading state and both outcomes hide it; on
     * success SystemEvent 28 is posted, which this activity's onEvent answers with loadData(true),
     * so the list is rebuilt from page one.
     */
    private fun deleteCloud(cid: Int) {
        ApiManager.getInstance().deleteCloud(cid, object : SingleDataCallback<String>() {
            override fun onSuccess(t: String?) {
                hideLoading()
                showToast("删除成功")
                EventBus.getDefault().post(SystemEvent(28))
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

            override fun onStart() {
                showLoading()
            }

        })
    }

    /**
     * Same flow as deleteCloud, but for a single comment id; the reload that follows SystemEvent
     * 28 redraws the item without that comment.
     */
    private fun deleteCloudComment(ccid: Int) {
        ApiManager.getInstance().deleteCloudComment(ccid, object : SingleDataCallback<String>() {
            override fun onSuccess(t: String?) {
                hideLoading()
                showToast("删除成功")
                EventBus.getDefault().post(SystemEvent(28))
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

            override fun onStart() {
                showLoading()
            }

        })
    }

    /**
     * Linear lookup of a visa type name by id. The return inside forEach leaves getType itself,
     * because forEach is inline, so the first match wins. An empty string is the result when the
     * list has not loaded yet or no id matches.
     */
    private fun getType(id: Int): String {
        if (qianzhengTypes.isNotEmpty()) {
            run {
                qianzhengTypes.forEach { type ->
                    if (type.id == id) {
                        return type.name
                    }
                }
            }
        }
        return ""
    }

    /**
     * Animates btnView from its current width down to menuFlodWidth over 300 ms. Each frame writes
     * the width back through layoutParams, which triggers a new layout. isExpand becomes false
     * only in onAnimationEnd, together with clearing the guard.
     */
    private fun hideMenu() {
        if (!isAnimation) {
            isAnimation = true
            ValueAnimator.ofInt(
                binding.btnView.width, menuFlodWidth
            ).apply {
                duration = 300
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener {
                    val w = (it.animatedValue as Int)
                    val lp = binding.btnView.layoutParams
                    lp.width = w
                    binding.btnView.layoutParams = lp
                }
                addListener(object : SimpleAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        isExpand = false
                        isAnimation = false
                    }
                })
            }.start()
        }
    }

    /**
     * Dismisses the shared popup if it is showing; each popup button calls this before opening its
     * screen.
     */
    private fun hidePopupWindown() {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    /**
     * Wires every view once per activity instance and reads the starting state. The final three
     * calls must come after the binding setup, since they use typeView, the adapter and
     * popupWindow.
     */
    private fun init() {
        projectId = intent.getIntExtra("pid", 0)
        user = DatabaseHelper.getInstance().user
        // Player created here, so onDestroy's player.stop() relies on init having run.
        player = VoicePlayer()

        // Adapter variant chosen by the user's iscompanyproject, with 0 when there is no user.
        cloudHeaderAdapter = CloudPagerAdapter(user?.iscompanyproject ?: 0, supportFragmentManager)
        binding.viewpager.apply {
            adapter = cloudHeaderAdapter
            // Allows up to six pages on each side of the current one to stay built; with five or
            // six tabs, no page is torn down while swiping.
            offscreenPageLimit = 6
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                // Bolds the newly shown tab in step with swipes, duplicating what
                // TabSelectListener does when a tab is tapped.
                override fun onPageSelected(position: Int) {
                    binding.typeView.getTabAt(position)?.customView?.let {
                        it.findViewById<TextView>(R.id.name).apply {
                            this.typeface = Typeface.DEFAULT_BOLD
                            this.setTextColor(Color.BLACK)
                        }
                    }
                }
            })
        }
        binding.typeView.apply {
            // Links the tabs to the pager so tab selection and page swipes follow each other; the
            // tabs themselves come from the adapter, and updateTabItem later gives them custom
            // views.
            setupWithViewPager(binding.viewpager)
            addOnTabSelectedListener(TabSelectListener())
        }

        // The file menu needs permissionManager from BaseActivity before any attachment row can
        // call showMenu or previewFile on it.
        binding.fileMoreMenu.init(permissionManager)

        binding.titleBar.apply {
            setTitle(TimeUtils.title())
            // The title bar action opens the search screen.
            setOnActionClickedListener {
                startActivity(Intent(this@CloudActivity, SearchCloudActivity::class.java))
            }
        }

        binding.apply {
            // jiaHao's parent is the filter chooser panel; tapping jiaHao closes it and tapping
            // filterView opens it.
            jiaHao.setOnClickListener {
                (jiaHao.parent as View).visibility = View.GONE
            }

            filterView.setOnClickListener {
                (binding.jiaHao.parent as View).visibility = View.VISIBLE
            }

            // Switches to type mode: the pager and tabs become visible while the publisher list
            // and its refresh container hide. The chooser closes in every case.
            filter2.setOnClickListener {
                if (filter != 1) {
                    filter = 1
                    filterView.text = "类型"

                    typeView.visibility = View.VISIBLE
                    viewpager.visibility = View.VISIBLE
                    publishFilterView.visibility = View.GONE
                    refresh.visibility = View.GONE
                }
                (binding.jiaHao.parent as View).visibility = View.GONE
            }

            // Switches to publisher mode, hiding the pager. The refreshing state is turned on only
            // when no items are held yet, so later switches show the list already loaded.
            filter3.setOnClickListener {
                if (filter != 2) {
                    filter = 2
                    filterView.text = "发布者"

                    publishFilterView.visibility = View.VISIBLE
                    refresh.visibility = View.VISIBLE

                    typeView.visibility = View.GONE
                    viewpager.visibility = View.GONE

                    if (datas.isEmpty()) {
                        refresh.isRefreshing = true
                    }
                }
                (binding.jiaHao.parent as View).visibility = View.GONE
            }

            // Toggles the animated bottom menu.
            menuButton.setOnClickListener {
                showOrHideMenu()
            }

            // Report buttons ignore taps while the menu width is animating.
            toRibao.setOnClickListener {
                if (!isAnimation) {
                    Utils.openAddRiBao(this@CloudActivity, 0, 0, projectId)
                }
            }

            toZhoubao.setOnClickListener {
                if (!isAnimation) {
                    Utils.openZhouBao(this@CloudActivity)
                }
            }

            // Opens the user picker for publisher filtering. "-1" is sent when no filter is set,
            // matching onEvent, which maps a returned "-1" back to the empty filter. The final
            // argument 3 comes back as SystemEvent.from, and onEvent only accepts that value.
            publishFilterView.setOnClickListener {
                Utils.openSelectUser(
                    this@CloudActivity,
                    ApiType.CloudContacts,
                    if (publishUserIds == "") "-1" else publishUserIds,
                    0,
                    null,
                    "发布者筛选",
                    null,
                    "全部(所有人员)",
                    false,
                    false,
                    false,
                    3
                )
            }

            // Requests the next page when the scrolled content is within 10 px of the bottom of
            // the child view. Nothing happens while a refresh runs or once load-more is disabled,
            // so one list end produces no repeated loads.
            swipeTarget.setOnScrollChangeListener { v, _, scrollY, _, _ ->
                if (refresh.isLoadMoreEnabled && !refresh.isRefreshing) {
                    val nestedScrollView = v as NestedScrollView
                    nestedScrollView.getChildAt(0)?.let {
                        if (scrollY + nestedScrollView.height >= it.height - 10) {
                            refresh.setLoadingMore(true)
                        }
                    }
                }
            }

            // Pull to refresh reloads from page one; load-more continues from the current size.
            refresh.setOnRefreshListener {
                loadData(true)
            }

            refresh.setOnLoadMoreListener {
                loadData(false)
            }
        }
        // The tab header is built before the popup and before the visa type request.
        updateTaskStateHeader()
        initPopupWindow()
        loadQianzhengType()
    }

    /**
     * Creates the single reusable popup; width and content are set on every showPopupWindown call.
     * Being focusable lets it take touches and the back key while it shows.
     */
    @SuppressLint("InflateParams")
    private fun initPopupWindow() {
        popupWindow = PopupWindow(this).apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = false
            isFocusable = true
        }
    }

    /**
     * Loads one page of the publisher list. Any request still running is cancelled first, so
     * responses from an older page or filter cannot land in datas.
     */
    private fun loadData(isRefresh: Boolean) {
        unsubscribe(subscription)
        // Page size is ten, so the next page follows from the count held. For example, 20 items
        // give 1 + 20 / 10 = 3. The sentinel is added only when load-more is disabled, so it never
        // shifts a later page number.
        val page = if (isRefresh) {
            1
        } else {
            1 + datas.size / 10
        }
        subscription = ApiManager.getInstance().getCloudList(
            projectId,
            3,
            publishUserIds,
            page,
            object : ListDataCallback<Cloud>() {
                // A refresh clears datas here, only once the new page has arrived, so a failed
                // refresh keeps the old rows on screen.
                override fun onSuccess(list: MutableList<Cloud>?) {
                    binding.refresh.apply {
                        stopRefresh(this)
                        if (isRefresh) {
                            datas.clear()
                        }
                        if (list != null && list.isNotEmpty()) {
                            datas.addAll(list)
                            // A full page of ten suggests more may follow; a shorter or empty page
                            // ends paging.
                            isLoadMoreEnabled = list.size >= 10
                        } else {
                            isLoadMoreEnabled = false
                        }
                        // When paging ends, a Cloud with clouddiskid -1 is appended; updateList
                        // draws every item without a positive id as the all-loaded footer.
                        if (!isLoadMoreEnabled) {
                            datas.add(Cloud().apply {
                                clouddiskid = -1
                            })
                        }
                        updateList()
                    }
                }

                // On failure only the refresh indicator stops; datas and the drawn rows stay as
                // they were.
                override fun onFailed(message: String?) {
                    binding.refresh.apply {
                        stopRefresh(this)
                    }
                }
            })
    }

    /**
     * Fetches visa type names for getType. Results are appended without clearing, and it is called
     * only from init, so the list holds one copy.
     */
    private fun loadQianzhengType() {
        unsubscribe(typeSubscription)
        typeSubscription =
            ApiManager.getInstance().getQianzhengTypeList(object : ListDataCallback<Filter>() {
                override fun onSuccess(list: MutableList<Filter>?) {
                    if (list != null && list.isNotEmpty()) {
                        qianzhengTypes.addAll(list)
                    }
                }
            })
    }

    /**
     * Mirror of hideMenu, widening btnView to menuExpandWidth and setting isExpand only when the
     * animation ends.
     */
    private fun showMenu() {
        if (!isAnimation) {
            isAnimation = true
            ValueAnimator.ofInt(
                binding.btnView.width, menuExpandWidth
            ).apply {
                duration = 300
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener {
                    val w = (it.animatedValue as Int)
                    val lp = binding.btnView.layoutParams
                    lp.width = w
                    binding.btnView.layoutParams = lp
                }
                addListener(object : SimpleAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        isExpand = true
                        isAnimation = false
                    }
                })
            }.start()
        }
    }

    /**
     * Picks the direction from isExpand; the guard is repeated in the two callees as well.
     */
    private fun showOrHideMenu() {
        if (!isAnimation) {
            if (isExpand) {
                hideMenu()
            } else {
                showMenu()
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun showPopupWindown(anchor: View) {
        if (popupWindow.isShowing) {
            popupWindow.dismiss();
            return
        }
        cloud?.let { cloud ->
            var x = px
            var popupWidth = this.popupWidth
            var popupView = LayoutInflater.from(this).inflate(R.layout.layout_cloud_popup, null)

            // A company user, or a personal user looking at a company item, gets the narrow layout
            // and its matching width and offset; all other cases, including a null user, keep the
            // wide one.
            val isCompanyUser = (user != null && user!!.iscompanyproject == 1)
            val isPersonalUser = (user != null && user!!.iscompanyproject == 0)

            if (isCompanyUser
                ||
                (isPersonalUser && cloud.iscompanyproject == 1)
            ) {
                x = px2
                popupWidth = popupWidth2
                popupView = LayoutInflater.from(this).inflate(R.layout.layout_cloud_popup_2, null)
            }

            // Only menu_qianzheng is accessed with a safe call, so a layout without that view
            // simply gets no visa action. task and comment are used directly.
            val qianzheng = popupView.findViewById<View>(R.id.menu_qianzheng)
            val task = popupView.findViewById<View>(R.id.menu_task)
            val comment = popupView.findViewById<View>(R.id.menu_comment)

            qianzheng?.setOnClickListener {
                hidePopupWindown()
                Utils.openQianZheng(
                    this,
                    0,
                    0,
                    0,
                    0,
                    false,
                    0,
                    this@CloudActivity.cloud?.clouddiskid ?: 0,
                    0,
                    this@CloudActivity.cloud?.projectid ?: 0,
                    0
                )
            }

            task.setOnClickListener {
                hidePopupWindown()
                Utils.openTaskCreate(
                    this,
                    0,
                    0,
                    0,
                    0,
                    null,
                    null,
                    this@CloudActivity.cloud?.clouddiskid ?: 0,
                    0,
                    this@CloudActivity.cloud?.projectid ?: 0,
                    0,
                    0,
                    0
                )
            }

            comment.setOnClickListener {
                hidePopupWindown()
                Utils.startCloudComment(
                    this,
                    this@CloudActivity.cloud?.clouddiskid ?: 0,
                    this@CloudActivity.cloud?.projectid ?: 0
                )
            }

            // The width must be set before showing, since it also fixes how far -x shifts the
            // popup to the left of the anchor.
            popupWindow.width = popupWidth

            popupWindow.contentView = popupView
            popupWindow.animationStyle = R.style.PopupAnimation
            popupWindow.showAsDropDown(anchor, -x, -py)
        }
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    private fun updateAttachmentView(
        files: List<CloudFile>,
        attachmentView: LinearLayout
    ) {
        // Appends one row per file to attachmentView without clearing it. Callers pass views
        // freshly inflated in updateList, so rows do not pile up. Each row has three icons:
        // download opens the file menu, the AI icon opens aiFileDialog with the URL, and preview
        // opens the file directly.
        files.forEach { file ->
            val itemView =
                LayoutInflater.from(this).inflate(R.layout.item_cloud_attachment, null)
            val name = itemView.findViewById<TextView>(R.id.attachment_name)
            val size = itemView.findViewById<TextView>(R.id.size)
            name.text = file.filename
            // The size is formatted in MB by formatSizeMB and shown inside full-width parentheses.
            size.text = "（${formatSizeMB(file.filesize)}）"
            val download = itemView.findViewById<ImageView>(R.id.download)
            download.setOnClickListener {
                binding.fileMoreMenu.showMenu(file)
            }
            val aiFile = itemView.findViewById<ImageView>(R.id.ai_file)
            aiFile.setOnClickListener {
                binding.aiFileDialog.showDialog(file.fileurl)
            }

            val previewFile = itemView.findViewById<ImageView>(R.id.preview_file)
            previewFile.setOnClickListener {
                binding.fileMoreMenu.previewFile(file.fileurl)
            }
            attachmentView.addView(itemView)
        }
    }

    @SuppressLint("InflateParams")
    private fun updateImagesView(images: String, item: View, w: Int, cid: Int) {
        val imagesList = images.split(",").toMutableList()
        // A single URL uses the large one_image view and opens the single-image gallery at index
        // 0.
        if (imagesList.size == 1) {
            val oneImage = item.findViewById<ImageView>(R.id.one_image)
            oneImage.visibility = View.VISIBLE
            GlideUtils.loadImage(
                this,
                imagesList[0],
                oneImage
            )
            oneImage.setOnClickListener {
                Utils.openImageGallery(
                    this,
                    projectId,
                    arrayListOf(SearchCloudImage().apply {
                        id = cid
                        url = imagesList[0]
                    }),
                    0
                )
            }
        } else {
            val multipleImage = item.findViewById<GridLayout>(R.id.multiple_image)
            multipleImage.visibility = View.VISIBLE
            multipleImage.columnCount = 3
            // Rows are the ceiling of count / 3. For example, 5 images give 1 + 5 / 3 = 2 rows,
            // and 6 give exactly 6 / 3 = 2.
            multipleImage.rowCount =
                if (imagesList.size % 3 == 0) imagesList.size / 3 else 1 + imagesList.size / 3

            // One shared list of every image is built first, so each cell opens the same preview
            // list at its own index.
            val previewImages = mutableListOf<SearchCloudImage>().apply {
                imagesList.forEach { url ->
                    add(SearchCloudImage().apply {
                        id = cid
                        this.url = url
                    })
                }
            }

            imagesList.forEachIndexed { index, url ->
                val view =
                    LayoutInflater.from(this).inflate(R.layout.item_cloud_image_2, null)
                val image = view.findViewById<ImageView>(R.id.image)
                val lp = image.layoutParams as FrameLayout.LayoutParams

                // Cells are square with the width passed by the caller: cw for items, cwSmall for
                // comments.
                lp.width = w
                lp.height = w
                // Every third cell sits in the last column and drops its right margin, so the row
                // does not overflow.
                if ((index + 1) % 3 == 0) {
                    lp.rightMargin = 0
                }
                GlideUtils.loadImage(
                    this,
                    url,
                    image
                )
                image.setOnClickListener {
                    Utils.openImagePreviewList(
                        this,
                        projectId,
                        previewImages as ArrayList<SearchCloudImage>,
                        index
                    )
                }
                multipleImage.addView(view)
            }
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateList() {
        binding.listView.removeAllViews()
        datas.forEach { item ->
            if (item.clouddiskid > 0) {
                val itemView = LayoutInflater.from(this).inflate(R.layout.item_cloud, null)
                val avatar = itemView.findViewById<ImageView>(R.id.avatar)
                val name = itemView.findViewById<TextView>(R.id.name)
                val date = itemView.findViewById<TextView>(R.id.date)
                val moreOperation = itemView.findViewById<ImageView>(R.id.more)
                val projectName = itemView.findViewById<TextView>(R.id.project_info)

                // Shows the nickname, followed by the job title in full-width parentheses when one
                // is present.
                name.text =
                    "${item.nickname}${if (item.jobtitle.isNullOrEmpty()) "" else "（${item.jobtitle}）"}"
                GlideUtils.loadImageWithPlaceholder(
                    this,
                    item.avatar,
                    avatar,
                    R.drawable.ic_default_avatar
                )
                // For a personal user, only company items get a label, the fixed company text. For
                // a company user or a null user, only non-company items get a label, their project
                // name, and company items stay unlabeled.
                if (user != null && user!!.iscompanyproject == 0) {
                    if (item.iscompanyproject == 0) {
                        projectName.visibility = View.GONE
                    } else {
                        projectName.visibility = View.VISIBLE
                        projectName.text = "公司"
                    }
                } else {
                    if (item.iscompanyproject == 0) {
                        projectName.visibility = View.VISIBLE
                        projectName.text = item.projectname ?: ""
                    } else {
                        projectName.visibility = View.GONE
                    }
                }
                // Title, voice, images, attachments and mentions start hidden in the row layout
                // and are shown only when their field has data.
                if (!item.content.isNullOrEmpty()) {
                    itemView.findViewById<TextView>(R.id.title).apply {
                        visibility = View.VISIBLE
                        text = item.content
                    }
                }

                if (!item.audiofile.isNullOrEmpty()) {
                    Utils.bindVoiceView(
                        this,
                        player,
                        item.audiofile!!,
                        item.audiolength,
                        itemView
                    )
                }
                if (!item.previewimages.isNullOrEmpty()) {
                    itemView.findViewById<View>(R.id.images_view).visibility = View.VISIBLE
                    // Item images use the larger cell width cw.
                    updateImagesView(item.previewimages!!, itemView, cw, item.clouddiskid)
                }
                //附件
                if (!item.clouddiskfiles.isNullOrEmpty()) {
                    val attachmentView =
                        itemView.findViewById<LinearLayout>(R.id.attachment_view)
                    attachmentView.visibility = View.VISIBLE
                    updateAttachmentView(item.clouddiskfiles!!, attachmentView)
                }
                //@人的视图
                if (!item.reminduser.isNullOrEmpty()) {
                    itemView.findViewById<TextView>(R.id.at_user)
                        .apply {
                            visibility = View.VISIBLE
                            Utils.showAtUsers(
                                this,
                                item.reminduser!!
                            )
                        }
                }

                // Item dates use a long Chinese date format; comment dates below use a shorter
                // slash format.
                date.text = formatDateTime(item.createdate, "yyyy年MM月dd日 HH:mm")

                // Stores the tapped item before opening the popup, since the popup actions read
                // cloud.
                moreOperation.setOnClickListener {
                    cloud = item
                    showPopupWindown(it)
                }

                // Draws the comments that came with the item; the full thread opens through
                // more_comment or a row tap.
                if (!item.clouddiskcomments.isNullOrEmpty()) {
                    itemView.findViewById<LinearLayout>(R.id.comment_view).visibility = View.VISIBLE
                    val commentList =
                        itemView.findViewById<LinearLayout>(R.id.comment_list_view)
                    item.clouddiskcomments!!.forEachIndexed { index, comment ->
                        val commentItem =
                            LayoutInflater.from(this).inflate(R.layout.item_cloud_comment, null)
                        val commentAvatar = commentItem.findViewById<ImageView>(R.id.avatar)
                        val commentName = commentItem.findViewById<TextView>(R.id.name)
                        val commentDate = commentItem.findViewById<TextView>(R.id.date)
                        val commentInfo = commentItem.findViewById<TextView>(R.id.title)
                        val imageAttachmentView =
                            commentItem.findViewById<View>(R.id.image_attachment_view)

                        GlideUtils.loadImageWithPlaceholder(
                            this,
                            comment.avatar,
                            commentAvatar,
                            R.drawable.ic_default_avatar
                        )

                        commentName.text =
                            "${comment.nickname}${if (comment.jobtitle.isNullOrEmpty()) "" else "（${comment.jobtitle}）"}"
                        commentDate.text =
                            formatDateTime(comment.createdate, "yyyy/MM/dd HH:mm")

                        // Comment text is the content followed by one "@nickname" per mentioned
                        // user. The text view stays hidden when both parts are empty.
                        val contentString = StringBuilder()
                        if (!comment.content.isNullOrEmpty()) {
                            contentString.append(comment.content)
                        }
                        if (!comment.reminduser.isNullOrEmpty()) {
                            comment.reminduser!!.forEach {
                                contentString.append("@${it.nickname}")
                            }
                        }
                        if (contentString.isNotEmpty()) {
                            commentInfo.visibility = View.VISIBLE
                            commentInfo.text = contentString.toString()
                        }

                        // A comment may carry a visa card and a task card; each is filled only
                        // when its object is present.
                        if (comment.visatask != null) {
                            val qianzhengView =
                                commentItem.findViewById<View>(R.id.qianzheng_view)
                            qianzhengView.visibility = View.VISIBLE
                            updateQianzhengView(qianzhengView, comment.visatask!!)
                        }

                        if (comment.task != null) {
                            val taskView =
                                commentItem.findViewById<View>(R.id.task_view)
                            taskView.visibility = View.VISIBLE
                            updateTaskView(taskView, comment.task!!)
                        }

                        // Comment images reuse updateImagesView with the smaller cwSmall cells,
                        // and reveal the shared image and attachment container.
                        if (!comment.previewimages.isNullOrEmpty()) {
                            imageAttachmentView.visibility = View.VISIBLE
                            commentItem.findViewById<View>(R.id.images_view).visibility =
                                View.VISIBLE
                            updateImagesView(
                                comment.previewimages!!,
                                commentItem,
                                cwSmall,
                                item.clouddiskid
                            )
                        }

                        if (!comment.clouddiskcommentfiles.isNullOrEmpty()) {
                            imageAttachmentView.visibility = View.VISIBLE
                            val attachmentView =
                                commentItem.findViewById<LinearLayout>(R.id.attachment_view)
                            attachmentView.visibility = View.VISIBLE
                            updateAttachmentView(comment.clouddiskcommentfiles!!, attachmentView)
                        }

                        // The last comment hides its divider with INVISIBLE rather than GONE, so
                        // the row keeps its height.
                        if (index == item.clouddiskcomments!!.size - 1) {
                            commentItem.findViewById<View>(R.id.space_line).visibility =
                                View.INVISIBLE
                        }
                        commentList.addView(commentItem)

                        // Edit and delete appear only on the current user's own plain comments,
                        // those with no visa or task attached, and only while
                        // Utils.isWithinTenMinutes accepts the comment's creation time. The check
                        // runs during the rebuild, so the buttons stay until the next updateList.
                        if (null != user && comment.userid == user!!.userid
                            && comment.visatask == null && comment.task == null
                            && Utils.isWithinTenMinutes(comment.createdate)
                        ) {
                            val commentDelete =
                                commentItem.findViewById<ImageView>(R.id.comment_delete)
                            (commentDelete.parent as View).visibility = View.VISIBLE
                            commentDelete.setOnClickListener {
                                // Deletion waits for confirmation in the dialog; the later reload
                                // comes from SystemEvent 28.
                                val dialogBuilder = DeleteCloudCommentDialog.Builder(this)
                                dialogBuilder.setConfirmListener { d, _ ->
                                    d.dismiss()
                                    deleteCloudComment(comment.clouddiskcommentid)
                                }
                                dialogBuilder.create().show()
                            }

                            val commentEdit =
                                commentItem.findViewById<ImageView>(R.id.comment_edit)
                            (commentEdit.parent as View).visibility = View.VISIBLE
                            commentEdit.setOnClickListener {
                                Utils.openCloudComment(
                                    this,
                                    item.clouddiskid,
                                    comment.clouddiskcommentid,
                                    comment.projectid
                                )
                            }
                        }
                    }
                }

                //显示更多评论按钮
                if (item.clouddiskcommentcount > 3) {
                    itemView.findViewById<TextView>(R.id.more_comment).apply {
                        visibility = View.VISIBLE
                        setOnClickListener {
                            Utils.startCloudDetail(
                                this@CloudActivity,
                                item.clouddiskid,
                                0,
                                0,
                                item.projectid
                            )
                        }
                    }
                }

                itemView.setOnClickListener {
                    Utils.startCloudDetail(
                        this@CloudActivity,
                        item.clouddiskid,
                        0,
                        0,
                        item.projectid
                    )
                }

                // The author's own items get edit and delete under the same time check as
                // comments, but without the visa and task condition.
                val isVisibility =
                    null != user && item.userid == user!!.userid
                if (isVisibility && Utils.isWithinTenMinutes(item.createdate)) {
                    itemView.findViewById<ImageView>(R.id.delete).apply {
                        (parent as View).visibility = View.VISIBLE
                        setOnClickListener {
                            val dialogBuilder = DeleteCloudDialog.Builder(this@CloudActivity)
                            dialogBuilder.setConfirmListener { d, _ ->
                                d.dismiss()
                                deleteCloud(item.clouddiskid)
                            }
                            dialogBuilder.create().show()
                        }
                    }

                    itemView.findViewById<ImageView>(R.id.edit).apply {
                        (parent as View).visibility = View.VISIBLE
                        setOnClickListener {
                            Utils.startAddCloud(
                                this@CloudActivity,
                                item.clouddiskid,
                                item.projectid
                            )
                        }
                    }
                }
                binding.listView.addView(itemView)
            } else {
                // Footer row for the sentinel item, and for any other item whose id is not
                // positive.
                binding.listView.addView(
                    LayoutInflater.from(this)
                        .inflate(R.layout.item_list_all_data_load_completed, null)
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateQianzhengView(view: View, data: Task) {
        val header = view.findViewById<View>(R.id.header)
        val qianzhengId = view.findViewById<TextView>(R.id.qianzheng_id)
        val qianzhengTime = view.findViewById<TextView>(R.id.qianzheng_time)
        val qianzhengTitle = view.findViewById<TextView>(R.id.qianzheng_title)
        val qianzhengState = view.findViewById<TextView>(R.id.qianzheng_state)
        val qianzhengType = view.findViewById<TextView>(R.id.type)
        val qianzhengName = view.findViewById<TextView>(R.id.qianzheng_name)
        val qianzhengAvatar = view.findViewById<ImageView>(R.id.qianzheng_avatar)
        val money1 = view.findViewById<TextView>(R.id.money_1)
        val money2 = view.findViewById<TextView>(R.id.money_2)

        qianzhengId.text = "#${data.taskid}"
        qianzhengTime.text = formatDateTime(data.createdate, "yyyy.MM.dd")
        qianzhengTitle.text = data.title
        // The type name comes from getType, so it is empty until loadQianzhengType has returned.
        qianzhengType.text = "类型：${getType(data.visatype)}"
        qianzhengName.text = data.resusername
        Utils.loadAvatar(this, qianzhengAvatar, data.resuseravatar)

        // An amount of zero or less is shown as the pending text rather than as a number.
        money1.text =
            "申报金额：${if (data.applymoney > 0) "${formatDouble(data.applymoney)}" else "待定"}"
        money2.text =
            "批复金额：${if (data.confirmmoney > 0) "${formatDouble(data.confirmmoney)}" else "待定"}"

        if (data.state > 0) {
            if (data.state == 1) {
                val visaofflinestate = data.visaofflinestate
                if (visaofflinestate == "被驳回") {
                    qianzhengState.text = "被驳回"
                    header.setBackgroundResource(R.drawable.bg_qian_zheng_header_red)
                } else if (visaofflinestate == "审核完成") {
                    qianzhengState.text = "审核完成"
                    header.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
                } else {
                    qianzhengState.text = "审核中"
                    header.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
                }
            } else if (data.state == 3) {
                if (data.isapplytovisa == 2) {
                    qianzhengState.text = "非索赔变更"
                    header.setBackgroundResource(R.drawable.bg_qian_zheng_header_purple)
                } else if (data.isapplytovisa == 3) {
                    qianzhengState.text = "无变更"
                    header.setBackgroundResource(R.drawable.bg_qian_zheng_header_purple)
                } else {
                    if (data.visaofflinestate == "确认单") {
                        qianzhengState.text = "确认单"
                        header.setBackgroundResource(R.drawable.bg_qian_zheng_header_red)
                    } else {
                        qianzhengState.text = "索赔成功"
                        header.setBackgroundResource(R.drawable.bg_qian_zheng_header_blue)
                    }
                }

            }
        } else {
            qianzhengState.text = "申请准备"
            header.setBackgroundResource(R.drawable.bg_qian_zheng_header_green)
        }

        // Opens the visa screen for this task, with a flag that is true only when the current user
        // is its responsible person.
        view.setOnClickListener {
            Utils.openQianZheng(
                this,
                data.taskid,
                0,
                0,
                data.state,
                (user != null) && data.respuserid == user!!.userid,
                0,
                0,
                0,
                data.projectid,
                0,
            )
        }
    }

    /**
     * Puts a custom view on each tab with its label, bolds the current page's tab, and hides the
     * divider on the last tab. The label set is six entries for a user whose iscompanyproject is 0
     * and five otherwise; getTabAt returns null past the last tab, and such indices are skipped.
     */
    private fun updateTabItem() {
        val tab = if (user != null && user!!.iscompanyproject == 0) tabTexts else tabTexts2
        tab.indices.forEach { i ->
            binding.typeView.getTabAt(i)?.let { tag ->
                tag.setCustomView(R.layout.item_cloud_type_tab)
                tag.customView?.let { tagView ->
                    tagView.findViewById<TextView>(R.id.name).apply {
                        text = tab[i]
                        if (i == binding.viewpager.currentItem) {
                            setTextColor(Color.BLACK)
                            typeface = Typeface.DEFAULT_BOLD
                        }
                    }
                    if (i == tab.size - 1) {
                        tagView.findViewById<View>(R.id.right_line).visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    /**
     * The order matters: with setupWithViewPager, an adapter change rebuilds the tabs from the
     * adapter and drops custom views, so updateTabItem has to run afterwards.
     */
    private fun updateTaskStateHeader() {
        cloudHeaderAdapter.notifyDataSetChanged()
        updateTabItem()
    }

    @SuppressLint("SetTextI18n")
    private fun updateTaskView(item: View, task: Task) {
        val title = item.findViewById<TextView>(R.id.task_title)
        val startDate = item.findViewById<TextView>(R.id.task_plan_start)
        val endDate = item.findViewById<TextView>(R.id.task_plan_end)
        val gongqi = item.findViewById<TextView>(R.id.task_gongqi)
        val renshu = item.findViewById<TextView>(R.id.task_renshu)
        val level = item.findViewById<TextView>(R.id.task_level)
        val progressBar = item.findViewById<TaskProgressBar>(R.id.task_progress_bar)
        val avatar = item.findViewById<ImageView>(R.id.task_avatar)
        val name = item.findViewById<TextView>(R.id.task_nick_name)
        val flag = item.findViewById<ImageView>(R.id.task_flag)
        val taskState = item.findViewById<View>(R.id.task_state)
        val btnView = item.findViewById<View>(R.id.btn_view)
        val chakanKaoqin = item.findViewById<TextView>(R.id.chakan_kaoqin)
        val record = item.findViewById<TextView>(R.id.task_record)
        //任务名字
        title.text = "#${task.taskid} ${task.title}"
        startDate.text = "计划开始：${formatDateTime(task.startdate, "MM/dd")}"
        endDate.text = "计划结束：${formatDateTime(task.enddate, "MM/dd")}"
        // The duration comes from Utils.getTaskDays, and the headcount from planworkercount.
        gongqi.text = "工期：${Utils.getTaskDays(task)}天"
        renshu.text = "人数：${task.planworkercount}人"
        name.text = task.resusername
        progressBar.updateProgress(task)
        Utils.setTaskStateBackgroundWithOverdue(task, taskState)
        Utils.setLevelText(task.level, level)
        Utils.loadAvatar(this, avatar, task.resuseravatar)
        Utils.setFlagIcon(task, flag)

        btnView.visibility = if (task.state > 0) View.VISIBLE else View.GONE

        Utils.bindKaoqinView(user, task, chakanKaoqin, false)

        chakanKaoqin.setOnClickListener {
            Utils.handleTaskAction(this, task, chakanKaoqin, user)
        }

        record.setOnClickListener {
            Utils.openTaskRecord(this, task.taskid, 0, task.projectid)
        }

        item.setOnClickListener {
            Utils.openTaskDetail(this, task.taskid)
        }
    }

    /**
     * The content view and the EventBus registration both come before init, so init's views exist
     * and no event is missed during setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCloudBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        init()
    }

    /**
     * Stops voice playback, cancels both pending requests so their callbacks do not touch views
     * after destruction, and unregisters from EventBus.
     */
    override fun onDestroy() {
        super.onDestroy()
        player.stop()
        unsubscribe(subscription)
        unsubscribe(typeSubscription)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(message: SystemEvent) {
        when (message.type) {
            28 -> {
                loadData(true)
            }

            30 -> {
                if (message.from == 3) {
                    val user = message.data as SelectUser
                    // "-1" means every person and clears the filter; any other id replaces the
                    // filter and its label, and both branches reload from page one.
                    if (user.userId == "-1") {
                        publishUserIds = ""
                        binding.publishFilterView.text = "全部"
                    } else {
                        publishUserIds = user.userId!!
                        binding.publishFilterView.text = user.name
                    }
                    loadData(true)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the status bar style every time the screen returns to the foreground.
        Utils.setStatusBarLightFullscreen(this)
    }
}
