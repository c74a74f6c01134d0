/*
 * Shows the records of one subcontractor company within a project, as either a list of
 * LingxingYonggong or a list of LingxingJixie, chosen by the intent's "type" extra (0 or 1). The
 * records come from the intent's "data" extra when it is non-empty, and pull-to-refresh is then
 * turned off. Otherwise they are fetched from ApiManager in pages of 10. Each page is added to an
 * in-memory list, and the matching update method then re-inflates every row into one LinearLayout.
 * A row's state decides whether it shows its auditors or a list of progress steps.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.FenbaofangListBinding
import app.common.AppUtils
import app.common.GlideUtils
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.LingxingJixie
import com.nortetec.redhat.data.LingxingYonggong
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.util.Utils
import rx.Subscription

class FenbaofangListActivity: BaseActivity() {

    private lateinit var binding: FenbaofangListBinding
    /**
     * Holds the same object as this and is assigned in onCreate before init runs, because
     * updateJixieListView uses it as the context for inflating and for loading avatars.
     */
    private lateinit var context: FenbaofangListActivity

    /**
     * There is one subscription per list kind, and each load replaces it. Both are handed to
     * unsubscribe in onDestroy.
     */
    private var lingxingJixieSubscription: Subscription? = null
    private var lingxingYonggongSubscription: Subscription? = null

    /**
     * projectId, type and name are read from the intent in init; the two Ints default to 0. name
     * can be null if the extra is missing, and it serves as both the title and the companyname
     * request filter.
     */
    private var projectId = 0
    private var type = 0
    private var name: String? = ""

    /**
     * Rows are kept across pages, and the size of this list decides which page
     * loadLingxingJixieData asks for next.
     */
    private val lingxingJixieDatas = mutableListOf<LingxingJixie>()

    private val lingxingYonggongDatas = mutableListOf<LingxingYonggong>()

    @SuppressLint("InflateParams")
    private fun addZuixinDongtai(layout: LinearLayout, isDone: Boolean, doneText: String = "", notDoneText: String = "") {
        val dongtaiView = LayoutInflater.from(this).inflate(R.layout.item_zuixin_dongtai, null)
        val tvDongtai = dongtaiView.findViewById<TextView>(R.id.content)
        if (isDone) {
            tvDongtai.text = doneText
            tvDongtai.setTextColor(Color.parseColor("#77C285"))

            // 在文字右侧显示通过图标
            tvDongtai.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tongguo, 0)   // 右侧
        } else {
            tvDongtai.text = notDoneText
            tvDongtai.setTextColor(Color.parseColor("#6286ED"))
        }
        layout.addView(dongtaiView)
    }

    /**
     * Must run after binding is set, since it sets up the title and listeners and may render or
     * request data straight away.
     */
    private fun init() {
        name = intent.getStringExtra("name")
        type = intent.getIntExtra("type", 0)
        projectId = intent.getIntExtra("pid", 0)
        binding.titleBar.title = name
        // Pulling down reloads page 1 of whichever list type selects. A type other than 0 or 1
        // starts no request.
        binding.refresh.setOnRefreshListener {
            when (type) {
                0 -> {
                    loadLingxingYonggongData(true)
                }

                1 -> {
                    loadLingxingJixieData(true)
                }
            }
        }
        // Load-more asks for the page after the rows already held, for the same list kind.
        binding.refresh.setOnLoadMoreListener {
            when (type) {
                0 -> {
                    loadLingxingYonggongData(false)
                }

                1 -> {
                    loadLingxingJixieData(false)
                }
            }
        }
        when (type) {
            0 -> {
                val data = intent.getParcelableArrayListExtra<LingxingYonggong>("data")
                if (!data.isNullOrEmpty()) {
                    // Records handed over in the intent are shown as given, with no request made.
                    // Only pull-to-refresh is disabled here.
                    binding.refresh.setRefreshEnabled(false)
                    lingxingYonggongDatas.addAll(data)
                    updateListView(lingxingYonggongDatas)
                } else {
                    // A missing or empty "data" extra falls back to fetching page 1.
                    loadLingxingYonggongData(true)
                }
            }

            1 -> {
                val data = intent.getParcelableArrayListExtra<LingxingJixie>("data")
                if (!data.isNullOrEmpty()) {
                    binding.refresh.setRefreshEnabled(false)
                    lingxingJixieDatas.addAll(data)
                    updateJixieListView(lingxingJixieDatas)
                } else {
                    loadLingxingJixieData(true)
                }
            }
        }
    }

    /**
     * Fetches one page of machinery records filtered by project, company and the fixed "分包方"
     * value. It then updates the load-more state and redraws the whole list.
     */
    private fun loadLingxingJixieData(isRefresh: Boolean) {
        // Releases any earlier request for this list so that only one is live; the field is then
        // replaced below.
        unsubscribe(lingxingJixieSubscription)

        // The page number uses integer division. For example, holding 20 rows gives 1 + 20 / 10 =
        // 3, and holding 0 rows gives page 1.
        val page = if (isRefresh) 1 else 1 + lingxingJixieDatas.size / 10
        val params: HashMap<String, Any> = HashMap()
        params["projectid"] = projectId
        params["pageindex"] = page
        params["pagesize"] = 10
        params["occurcompany"] = "分包方"
        params["companyname"] = name ?: ""
        lingxingJixieSubscription = ApiManager.getInstance().getKanbanLingxingJixieByFashengfang(params, object :
            ListDataCallback<LingxingJixie>() {
            override fun onSuccess(datas: List<LingxingJixie>?) {
                // The refresh or load-more indicator is stopped before the list changes.
                stopRefresh(binding.refresh)
                // Old rows are cleared only once the response arrives, so they stay visible during
                // a refresh.
                if (isRefresh) {
                    lingxingJixieDatas.clear()
                }
                if (!datas.isNullOrEmpty()) {
                    lingxingJixieDatas.addAll(datas)
                    // A full page of 10 keeps load-more on, on the assumption that more may
                    // follow. For example, 7 rows turn it off, and an empty or null page turns it
                    // off as well.
                    binding.refresh.setLoadMoreEnabled(datas.size >= 10)
                } else {
                    binding.refresh.setLoadMoreEnabled(false)
                }
                // Always redraws all held rows, not just the new page.
                updateJixieListView(lingxingJixieDatas)
            }
        })
    }

    /**
     * Works like loadLingxingJixieData, with the same paging and filters, but for LingxingYonggong
     * records and their own subscription and list.
     */
    private fun loadLingxingYonggongData(isRefresh: Boolean) {
        unsubscribe(lingxingYonggongSubscription)

        val page = if (isRefresh) 1 else 1 + lingxingYonggongDatas.size / 10
        val params: HashMap<String, Any> = HashMap()
        params["projectid"] = projectId
        params["pageindex"] = page
        params["pagesize"] = 10
        params["occurcompany"] = "分包方"
        params["companyname"] = name ?: ""
        lingxingYonggongSubscription = ApiManager.getInstance().getKanbanLingxingYonggongByFashengfang(params, object :
            ListDataCallback<LingxingYonggong>() {
            override fun onSuccess(datas: List<LingxingYonggong>?) {
                stopRefresh(binding.refresh)
                if (isRefresh) {
                    lingxingYonggongDatas.clear()
                }
                if (!datas.isNullOrEmpty()) {
                    lingxingYonggongDatas.addAll(datas)
                    binding.refresh.setLoadMoreEnabled(datas.size >= 10)
                } else {
                    binding.refresh.setLoadMoreEnabled(false)
                }
                updateListView(lingxingYonggongDatas)
            }
        })
    }

    /**
     * Maps a record state to a label and a header background. States 2 and 3 share a background
     * but not a label, and any state outside -1..3 leaves the inflated defaults.
     */
    private fun updateHeader(header: View, state: Int, stateView: TextView) {
        when (state) {
            -1 -> {
                stateView.text = "驳回"
                header.setBackgroundResource(R.drawable.bg_qian_zheng_header_red)
            }

            0 -> {
                stateView.text = "审核中"
                header.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
            }

            1 -> {
                stateView.text = "通过"
                header.setBackgroundResource(R.drawable.bg_qian_zheng_header_green)
            }

            2 -> {
                stateView.text = "待结算"
                header.setBackgroundResource(R.drawable.bg_qian_zheng_header_blue)
            }

            3 -> {
                stateView.text = "已结算"
                header.setBackgroundResource(R.drawable.bg_qian_zheng_header_blue)
            }
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateJixieListView(datas: List<LingxingJixie>) {
        // Clearing first is needed because every call re-inflates all rows; without it, rows would
        // repeat after each page.
        binding.list.removeAllViews()
        datas.forEach {
            val itemView = LayoutInflater.from(context).inflate(
                R.layout.item_zhoubao_lingxing_jixie,
                null
            )
            val header = itemView.findViewById<View>(R.id.header)
            val id = itemView.findViewById<TextView>(R.id.item_id)
            val time = itemView.findViewById<TextView>(R.id.item_time)
            val state = itemView.findViewById<TextView>(R.id.item_state)
            val title = itemView.findViewById<TextView>(R.id.item_title)
            val jiXieList = itemView.findViewById<LinearLayout>(R.id.jixie_list)
            val sqrName = itemView.findViewById<TextView>(R.id.item_name)
            val sqrAvatar = itemView.findViewById<ImageView>(R.id.item_avatar)
            val occurcompany = itemView.findViewById<TextView>(R.id.fasheng_fang)
            val jiesuanType = itemView.findViewById<TextView>(R.id.jiesuan_fangshi)
            val shenheView = itemView.findViewById<View>(R.id.shen_he_view)
            id.text = "#" + it.oddmachineid
            time.text = AppUtils.formatDateTime(it.createdate, "yyyy.MM.dd")
            updateHeader(header, it.state, state)
            title.text = it.title
            sqrName.text = it.nickname
            Utils.instance.loadAvatar(context, sqrAvatar, it.avatar)
            // A balancetype of 0 shows the timed label. Any other value shows the lump-sum label
            // with balanceworkercount passed through formatDouble and a machine-shift unit.
            jiesuanType.text = "结算方式：" + if (it.balancetype == 0) {
                "计时"
            } else {
                "包干(" + AppUtils.formatDouble(it.balanceworkercount) + "台班)"
            }
            // For "分包方", the company name is added in brackets when it is present and non-empty.
            // Any other value is shown as is, and a null one is shown as the text "null" by the
            // string template.
            occurcompany.text = "成本发生责任方：" + if (it.occurcompany == "分包方") {
                val companyName = it.companyname
                if (companyName != null && companyName.isNotEmpty()) {
                    "分包方（" + it.companyname + "）"
                } else {
                    "分包方"
                }
            } else {
                "${it.occurcompany}"
            }

            val jixies = it.detaillist
            // The machine section is made visible only when detaillist has entries; otherwise it
            // keeps its visibility from the layout.
            if (!jixies.isNullOrEmpty()) {
                jiXieList.visibility = View.VISIBLE
                jixies.forEachIndexed { index, jiXie ->
                    val jixieItem = LayoutInflater.from(context)
                        .inflate(R.layout.item_lingxing_jixie_item_jixie, null)
                    val itemTitle = jixieItem.findViewById<TextView>(R.id.title)
                    val tvHetong = jixieItem.findViewById<TextView>(R.id.hetong)
                    val jiXieType = jixieItem.findViewById<TextView>(R.id.type)
                    val jiXieCount = jixieItem.findViewById<TextView>(R.id.count)
                    val jixieTotalCount = jixieItem.findViewById<TextView>(R.id.total_count)
                    // Sub-rows are numbered from 1 by their index, so the first machine gets the
                    // title suffix 1.
                    itemTitle.text = "机械${index + 1}"
                    jiXieType.text = "机械型号：" + jiXie.machinetype
                    jiXieCount.text = "机械数量：" + jiXie.machinenum + "台"
                    // An iscontract of 0 picks the "外" label; any other value picks "内".
                    tvHetong.text = "（合同" + (if (jiXie.iscontract == 0) "外" else "内") + "）"
                    jixieTotalCount.text = "预计使用总时长：" + jiXie.machinetime + jiXie.machinetimeunit
                    jiXieList.addView(jixieItem)
                }
            }

            val auditusers = it.audituserlist
            // The auditor list is shown only for states 0 and -1, and only when auditors exist. A
            // state-0 record with no auditors gets neither section.
            if ((it.state == 0 || it.state == -1) && !auditusers.isNullOrEmpty()) {
                shenheView.visibility = View.VISIBLE
                val auditListView = itemView.findViewById<LinearLayout>(R.id.audit_list_view)
                // Inside this loop the name shenheView means the newly inflated auditor row, which
                // hides the outer section view of the same name.
                auditusers.forEach { user ->
                    val shenheView = LayoutInflater.from(this).inflate(R.layout.item_audit, null)
                    val shenheAvatar = shenheView.findViewById<ImageView>(R.id.avatar)
                    val shenheNikeName = shenheView.findViewById<TextView>(R.id.name)
                    val shenheState = shenheView.findViewById<TextView>(R.id.state)
                    shenheNikeName.text = user.nickname
                    GlideUtils.loadImageWithPlaceholder(this, user.avatar, shenheAvatar, R.drawable.ic_default_avatar)
                    updateShenheState(user.state, shenheState)
                    auditListView.addView(shenheView)
                }
            } else if (it.state == 1 || it.state == 2 || it.state == 3) {
                val dongtaiView = itemView.findViewById<View>(R.id.dongtai_view)
                val dongtaiList = itemView.findViewById<LinearLayout>(R.id.dongtai_list)
                dongtaiView.visibility = View.VISIBLE
                if (it.task == null) {
                    addZuixinDongtai(dongtaiList, false, notDoneText = "等待申请人创建任务")
                } else {
                    addZuixinDongtai(dongtaiList, true, "申请人创建任务")
                }

                // The second step depends on occurcompany. A value other than "分包方" or "建设单位" adds
                // no second step.
                if (it.occurcompany == "分包方") {
                    if (it.isnotice == 0) {
                        addZuixinDongtai(dongtaiList, false, notDoneText = "等待申请人通知分包方")
                    } else {
                        addZuixinDongtai(dongtaiList, true, "申请人通知分包方")
                    }
                } else if (it.occurcompany == "建设单位") {
                    if (it.isapplyvisa == 0) {
                        addZuixinDongtai(dongtaiList, false, notDoneText = "等待商务经理申请索赔")
                    } else {
                        addZuixinDongtai(dongtaiList, true, "商务经理申请索赔")
                    }
                }

                // State 1 adds no settlement step. State 2 adds a pending step, and state 3 adds a
                // done step with confirmmoney formatted. For example, state 3 with a task set and
                // isnotice not 0 gives three done lines.
                if (it.state == 2) {
                    addZuixinDongtai(dongtaiList, false, notDoneText = "等待商务经理结算")
                } else if (it.state == 3) {
                    addZuixinDongtai(
                        dongtaiList,
                        true,
                        "商务经理已结算（金额：" + AppUtils.formatDouble(it.confirmmoney) + "元）"
                    )
                }
            }

            // Each card is appended in the order the records are held.
            binding.list.addView(itemView)
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateListView(datas: List<LingxingYonggong>) {
        binding.list.removeAllViews()
        datas.forEach {
            val itemView = LayoutInflater.from(this).inflate(
                R.layout.item_zhoubao_lingxing_yonggong,
                null
            )
            val header = itemView.findViewById<View>(R.id.header)
            val id = itemView.findViewById<TextView>(R.id.item_id)
            val time = itemView.findViewById<TextView>(R.id.item_time)
            val state = itemView.findViewById<TextView>(R.id.item_state)
            val title = itemView.findViewById<TextView>(R.id.item_title)
            val gongqi = itemView.findViewById<TextView>(R.id.item_gongqi)
            val sqrName = itemView.findViewById<TextView>(R.id.item_name)
            val sqrAvatar = itemView.findViewById<ImageView>(R.id.item_avatar)
            val occurcompany = itemView.findViewById<TextView>(R.id.fasheng_fang)
            val jiesuanType = itemView.findViewById<TextView>(R.id.item_jiesuan_fangshi)
            val gongzhongList = itemView.findViewById<LinearLayout>(R.id.gongzhong_list)
            val shenheView = itemView.findViewById<View>(R.id.shen_he_view)
            id.text = "#" + it.oddemployid
            time.text = AppUtils.formatDateTime(it.createdate, "yyyy.MM.dd")
            updateHeader(header, it.state, state)
            title.text = it.title
            // workdaynum is shown in days.
            gongqi.text = "工期：" + it.workdaynum + "天"
            sqrName.text = it.nickname
            Utils.instance.loadAvatar(this, sqrAvatar, it.avatar)
            jiesuanType.text = "结算方式：" + if (it.balancetype == 0) {
                "计时"
            } else {
                "包干(" + AppUtils.formatDouble(it.balanceworkercount) + "工日)"
            }
            occurcompany.text = "成本发生责任方：" + if (it.occurcompany == "分包方") {
                val companyName = it.companyname
                if (companyName != null && companyName.isNotEmpty()) {
                    "分包方（" + it.companyname + "）"
                } else {
                    "分包方"
                }
            } else {
                "${it.occurcompany}"
            }

            val gongzhongs = it.detaillist
            if (!gongzhongs.isNullOrEmpty()) {
                gongzhongList.visibility = View.VISIBLE
                gongzhongs.forEachIndexed { index, gongZhong ->
                    val gongzhongItem = LayoutInflater.from(this)
                        .inflate(R.layout.item_lingxing_yonggong_item_yonggong, null)
                    val itemTitle = gongzhongItem.findViewById<TextView>(R.id.title)
                    val jiXieType = gongzhongItem.findViewById<TextView>(R.id.type)
                    val jiXieCount = gongzhongItem.findViewById<TextView>(R.id.count)
                    itemTitle.text = "工种${index + 1}"
                    jiXieType.text = "工种：" + gongZhong.workertype
                    jiXieCount.text = "用工人数：" + gongZhong.workernum + "人"
                    gongzhongList.addView(gongzhongItem)
                }
            } else {
                // Unlike the machine list, this sub-list is hidden explicitly when there are no
                // entries.
                gongzhongList.visibility = View.GONE
            }

            val auditusers = it.audituserlist
            // Uses the same audit and progress rules as the machinery rows.
            if ((it.state == 0 || it.state == -1) && !auditusers.isNullOrEmpty()) {
                shenheView.visibility = View.VISIBLE
                val auditListView = itemView.findViewById<LinearLayout>(R.id.audit_list_view)
                auditusers.forEach { user ->
                    val shenheView = LayoutInflater.from(this).inflate(R.layout.item_audit, null)
                    val shenheAvatar = shenheView.findViewById<ImageView>(R.id.avatar)
                    val shenheNikeName = shenheView.findViewById<TextView>(R.id.name)
                    val shenheState = shenheView.findViewById<TextView>(R.id.state)
                    shenheNikeName.text = user.nickname
                    GlideUtils.loadImageWithPlaceholder(this, user.avatar, shenheAvatar, R.drawable.ic_default_avatar)
                    updateShenheState(user.state, shenheState)
                    auditListView.addView(shenheView)
                }
            } else if (it.state == 1 || it.state == 2 || it.state == 3) {
                val dongtaiView = itemView.findViewById<View>(R.id.dongtai_view)
                val dongtaiList = itemView.findViewById<LinearLayout>(R.id.dongtai_list)
                dongtaiView.visibility = View.VISIBLE
                if (it.task == null) {
                    addZuixinDongtai(dongtaiList, false, notDoneText = "等待申请人创建任务")
                } else {
                    addZuixinDongtai(dongtaiList, true, "申请人创建任务")
                }

                if (it.occurcompany == "分包方") {
                    if (it.isnotice == 0) {
                        addZuixinDongtai(dongtaiList, false, notDoneText = "等待申请人通知分包方")
                    } else {
                        addZuixinDongtai(dongtaiList, true, "申请人通知分包方")
                    }
                } else if (it.occurcompany == "建设单位") {
                    if (it.isapplyvisa == 0) {
                        addZuixinDongtai(dongtaiList, false, notDoneText = "等待商务经理申请索赔")
                    } else {
                        addZuixinDongtai(dongtaiList, true, "商务经理申请索赔")
                    }
                }

                if (it.state == 2) {
                    addZuixinDongtai(dongtaiList, false, notDoneText = "等待商务经理结算")
                } else if (it.state == 3) {
                    addZuixinDongtai(
                        dongtaiList,
                        true,
                        "商务经理已结算（金额：" + AppUtils.formatDouble(it.confirmmoney) + "元）"
                    )
                }
            }

            binding.list.addView(itemView)
        }
    }

    /**
     * Sets an auditor's label and text color. Only states -1, 1 and 2 add a right-side icon, and
     * any state not listed leaves the text as inflated.
     */
    private fun updateShenheState(state: Int, stateView: TextView) {
        when (state) {
            -100 -> {
                stateView.text = "等待中"
                stateView.setTextColor(Color.parseColor("#8F92A1"))
            }

            -2 -> {
                stateView.text = "已结束"
                stateView.setTextColor(Color.parseColor("#8F92A1"))
            }

            -1 -> {
                stateView.text = "驳回"
                stateView.setTextColor(Color.parseColor("#E56862"))
                stateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_bohui, 0)
            }

            0 -> {
                stateView.text = "审核中"
                stateView.setTextColor(Color.parseColor("#6286ED"))
            }

            1 -> {
                stateView.text = "通过"
                stateView.setTextColor(Color.parseColor("#77C285"))
                stateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tongguo, 0)
            }

            2 -> {
                stateView.text = "修正"
                stateView.setTextColor(Color.parseColor("#77C285"))
                stateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tongguo, 0)
            }
        }
    }

    /**
     * binding and context must both be set before init, because init reads the binding and may
     * render the rows during this call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FenbaofangListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this
        init()
    }

    /**
     * Both subscriptions are released whichever list kind was used, because unused fields are
     * simply still null.
     */
    override fun onDestroy() {
        super.onDestroy()
        unsubscribe(lingxingJixieSubscription)
        unsubscribe(lingxingYonggongSubscription)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, not only at creation.
        Utils.instance.setStatusBarLightFullscreen(this)
    }
}
