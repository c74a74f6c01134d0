package com.dorvolix.rwg.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dorvolix.rwg.R
import com.dorvolix.rwg.data.SearchCloudImage
import com.dorvolix.rwg.data.Task
import com.dorvolix.rwg.data.Wuzi
import com.dorvolix.rwg.data.Zhaocai
import com.dorvolix.rwg.ui.CloudImageActivity
import com.dorvolix.rwg.ui.ContactActivity
import com.dorvolix.rwg.ui.CreateApplyActivity
import com.dorvolix.rwg.ui.KaoqinTongjiActivity
import com.dorvolix.rwg.ui.LiChangActivity
import com.dorvolix.rwg.ui.LingxingJixieActivity
import com.dorvolix.rwg.ui.LingxingJixieKaoqinActivity
import com.dorvolix.rwg.ui.WuziActivity
import com.dorvolix.rwg.ui.YingpinListActivity
import com.dorvolix.rwg.ui.ZhaoCaiActivity
import com.dorvolix.rwg.ui.ZhaoCaiStep1LookActivity
import com.dorvolix.rwg.widget.RoundView
import tools.DateUtils
import tools.ImageLoader
import java.util.ArrayList

object Utils {

    /**
     * 载入考勤统计页
     */
    fun startKaoqinTongjiActivity(context: Context) {
        // None of these intents adds FLAG_ACTIVITY_NEW_TASK, so context should be an Activity.
        // Starting from an application context can throw AndroidRuntimeException.
        context.startActivity(Intent(context, KaoqinTongjiActivity::class.java))
    }

    /**
     * 载入通讯录联系人列表
     */
    fun startContactActivity(context: Context) {
        context.startActivity(Intent(context, ContactActivity::class.java))
    }

    /**
     * 启动零星机械页
     */
    fun startLingxingJixieActivity(context: Context) {
        context.startActivity(Intent(context, LingxingJixieActivity::class.java))
    }

    fun startLiChangActivity(context: Context, type: Int, projectId: Int){
        // "type" and "pid" must match the keys LiChangActivity reads.
        context.startActivity(Intent(context, LiChangActivity::class.java).apply {
            putExtra("type", type)
            putExtra("pid", projectId)
        })
    }

    /**
     * 载入新增申请页
     */
    fun startCreateApplyActivity(context: Context, projectId: Int, title:String?, type: Int, configId: Int, applyId: Int, todoId: Int){
        context.startActivity(Intent(context, CreateApplyActivity::class.java).apply {
            putExtra("type", type)
            putExtra("aid", applyId)
            putExtra("cid", configId)
            putExtra("pid", projectId)
            putExtra("title", title)
            putExtra("todoId", todoId)
        })
    }

    /**
     * 查看招采第一步
     */
    fun startZhaoCaiStep1LookActivity(context: Context, id: Int) {
        context.startActivity(Intent(context, ZhaoCaiStep1LookActivity::class.java).apply {
            putExtra("id", id)
        })
    }

    /**
     * 启动零星机械考勤页
     */
    fun startLingxingJixieKaoqinActivity(context: Context, taskId: Int, date: String?, todoId: Int) {
        context.startActivity(Intent(context, LingxingJixieKaoqinActivity::class.java).apply {
            // The task id travels under "id", not "taskId"; date may be null.
            putExtra("id", taskId)
            putExtra("date", date)
            putExtra("todoId", todoId)
        })
    }

    /**
     * 启动物资列表页
     */
    fun startWuziActivity(context: Context) {
        context.startActivity(Intent(context, WuziActivity::class.java))
    }

    //状态：-2:暂停 -1：不解决 0：待办 1：进行中 2：待验收 3：已完成
    //0准备，1验收，2内业，3完成

    @SuppressLint("SetTextI18n")
    fun bindWuziItem(view: View, wuzi: Wuzi) {
        val context = view.context

        val header = view.findViewById<View>(R.id.header)
        val idText = view.findViewById<TextView>(R.id.wuzi_id)
        val nameText = view.findViewById<TextView>(R.id.wuzi_name)
        val stateText = view.findViewById<TextView>(R.id.wuzi_state)
        val titleText = view.findViewById<TextView>(R.id.wuzi_title)
        val peiheXiehuoText = view.findViewById<TextView>(R.id.peihe_xiehuo)
        val dateText = view.findViewById<TextView>(R.id.date)
        val nick = view.findViewById<android.widget.TextView>(R.id.name)
        val avatarImage = view.findViewById<ImageView>(R.id.avatar)

        // With a null parentmaterial, nick and title are set to null and show as empty.
        nick.text = wuzi.parentmaterial?.respnickname
        idText.text = "#"+wuzi.materialid
        titleText.text = wuzi.parentmaterial?.title
        // A null parentmaterial or null isneedunload compares unequal to 1, so it reads 否.
        peiheXiehuoText.text = "是否需要配合卸货："+if(wuzi.parentmaterial?.isneedunload==1){
            "是"
        }else{
            "否"
        }
        dateText.text = "计划到场时间："+DateUtils.format(wuzi.parentmaterial?.planarrivedate,
"yyyy.MM.dd")

        loadAvatar(context, avatarImage, wuzi.parentmaterial?.respavatar)

        // A type outside 1..6 leaves nameText as it was.
        when (wuzi.type) {
            1 -> {
                nameText.text = "现场安排"
            }
            2 -> {
                nameText.text = "数量验收"
            }
            3 -> {
                nameText.text = "质量验收"
            }
            4 -> {
                nameText.text = "抽样验收/送检"
            }
            5 -> {
                nameText.text = "资料验收"
            }
            6 -> {
                nameText.text = "出门管理"
            }
        }

        // A null parentmaterial or a state outside 0..3 leaves both the state text and the header
        // background unchanged.
        when (wuzi.parentmaterial?.state) {
            0 -> {
                stateText.text = "准备中"
                header.setBackgroundResource(R.drawable.bg_qian_zheng_header_green)
            }
        1 -> {
        stateText.text = "验收中"
        header.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
    }
        2 -> {
        stateText.text = "内业核查"
        header.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
    }
        3 -> {
        stateText.text = "已完成"
        header.setBackgroundResource(R.drawable.bg_qian_zheng_header_blue)
    }
    }
    }


    /**
     * 任务状态文字
     */
    fun setStateText2(state: Int, text: TextView) {
        // A state outside -2..3 leaves the previous text in place, which shows stale text on a
        // reused view.
        when(state) {
            -1 -> {
                text.text = "不解决"
            }
        -2 -> {
        text.text = "暂停"
    }
        0 -> {
        text.text = "待办"
    }
        1 -> {
        text.text = "进行中"
    }
        2 -> {
        text.text = "待验收"
    }
        3 -> {
        text.text = "已完成"
    }
    }
    }

    /**
     * 任务状态背景
     */
    fun setTaskStateBackground(task: Task, view: View) {
        // A state outside -2..3 leaves the previous background in place.
        when(task.state) {
            -1-> {
                view.setBackgroundResource(R.drawable.bg_state_no_done)
            }
        -2 -> {
        view.setBackgroundResource(R.drawable.bg_state_pause)
    }
        0 -> {
        view.setBackgroundResource(R.drawable.bg_state_wait)
    }
        1 -> {
        view.setBackgroundResource(R.drawable.bg_state_running)
    }
        2 -> {
        view.setBackgroundResource(R.drawable.bg_state_wait_done)
    }
        3 -> {
        view.setBackgroundResource(R.drawable.bg_state_done)
    }
    }
    }

    /**
     * 任务背景，逾期优先
     */
    fun setTaskBackground(task: Task, view: View) {
        // An overdue task always gets the overdue background, whatever its state.
        if (isPastDueDay(task)) {
            view.setBackgroundResource(R.drawable.bg_state_overdue)
        } else {
            when(task.state) {
                -1 -> {
                    view.setBackgroundResource(R.drawable.bg_state_no_done)
                }
            -2 -> {
            view.setBackgroundResource(R.drawable.bg_state_pause)
        }
            0 -> {
            view.setBackgroundResource(R.drawable.bg_state_wait)
        }
            1 -> {
            view.setBackgroundResource(R.drawable.bg_state_running)
        }
            2 -> {
            view.setBackgroundResource(R.drawable.bg_state_wait_done)
        }
            3 -> {
            view.setBackgroundResource(R.drawable.bg_state_done)
        }
        }
        }
    }

    /**
     * 任务类型文字
     */
    fun setTaskLineTypeText(task: Task, text: TextView) {
        // Any positive visapreparationtype overrides linetype entirely.
        if (task.visapreparationtype > 0) {
            text.text = "索赔准备任务"
        } else {
            when(task.linetype) {
                1 -> {
                    text.text = "关键路径任务"
                }
            2 -> {
            text.text = "一般任务"
        }
            3 -> {
            text.text = "临时任务"
        }
            4 -> {
            text.text = "索赔任务"
        }
            5 -> {
            text.text = "零星用工任务"
        }
            6 -> {
            text.text = "零星机械任务"
        }
            7->{
                text.text="周期任务"
            }
        else -> {
        text.text = "临时任务"
    }
    }
    }
    }

    fun startYingpinListActivity(context: Context, jobId: Int){
        context.startActivity(Intent(context, YingpinListActivity::class.java).apply {
            putExtra("id", jobId)
        })
    }

    // Zhaocai step progress

    /**
     * 绑定招采列表项
     */
    @SuppressLint("SetTextI18n", "InflateParams")
    fun bindZhaocaiItem(item: View, it: Zhaocai, showReviewView: Boolean, showStepView: Boolean) {
        val context = item.context

        val header = item.findViewById<View>(R.id.header)
        val idText = item.findViewById<android.widget.TextView>(R.id.item_id)
        val timeText = item.findViewById<android.widget.TextView>(R.id.item_time)
        val stateText = item.findViewById<android.widget.TextView>(R.id.item_state)
        val titleText = item.findViewById<android.widget.TextView>(R.id.item_title)
        val nick = item.findViewById<android.widget.TextView>(R.id.item_name)
        val avatarImage = item.findViewById<ImageView>(R.id.item_avatar)
        val typeText = item.findViewById<TextView>(R.id.type)
        val moreInfoView = item.findViewById<View>(R.id.more_info_view)
        val reviewView = item.findViewById<View>(R.id.audit_view)
        val reviewListView=item.findViewById<LinearLayout>(R.id.audit_list_view)
        val stepView = item.findViewById<View>(R.id.step_view)

        // For type 0 these fields come from this entry itself; for any other type they come from
        // parenttenderapplication. A missing parent gives null texts and state 0.
        idText.text = "#"+if(it.type==0) it.tenderapplicationid else it.parenttenderapplication?.tenderapplicationid
        timeText.text = if(it.type==0) DateUtils.format(it.createdate, "yyyy.MM.dd") else DateUtils.format(it.parenttenderapplication?.createdate, "yyyy.MM.dd")
        bindRecruitState(header, if(it.type==0) it.state else (it.parenttenderapplication?.state?:0), stateText)
        titleText.text = if(it.type==0) it.title else it.parenttenderapplication?.title
        nick.text = if(it.type==0) it.respnickname else it.parenttenderapplication?.respnickname
        typeText.text = "采购类型："+if(it.type==0) it.tenderapplicationconfigname else it.parenttenderapplication?.tenderapplicationconfigname
        loadAvatar(context, avatarImage, if(it.type==0) it.respavatar else
it.parenttenderapplication?.respavatar)

        // This block only ever makes views visible. With both flags false, moreInfoView,
        // reviewView and stepView keep their previous visibility.
        if (showReviewView || showStepView) { // 展开评价
            moreInfoView.visibility = View.VISIBLE
            if (showReviewView) {
                reviewView.visibility = View.VISIBLE
                it.auditlist?.forEach { audit ->
                    val itemView=LayoutInflater.from(context).inflate(R.layout.item_todo_audit,null)
                    val avatar = itemView.findViewById<ImageView>(R.id.avatar)
                    val name = itemView.findViewById<TextView>(R.id.name)
                    val stateView = itemView.findViewById<TextView>(R.id.state)
                    name.text = audit.nickname;
                    ImageLoader.display(context, audit.avatar, avatar, R.drawable.ic_default_avatar);
                    bindStatusText(audit.state, stateView)
                    // Rows are appended after whatever reviewListView already contains.
                    reviewListView.addView(itemView)
                }
            }

            // 附加进度
            if (showStepView) {
                val doingView1 = item.findViewById<RoundView>(R.id.state_1)
                val descText1 = item.findViewById<TextView>(R.id.comment_1)
                val doingView2 = item.findViewById<RoundView>(R.id.state_2)
                val descText2 = item.findViewById<TextView>(R.id.comment_2)
                val doingView3 = item.findViewById<RoundView>(R.id.state_3)
                val descText3 = item.findViewById<TextView>(R.id.comment_3)
                val doingView4 = item.findViewById<RoundView>(R.id.state_4)
                val descText4 = item.findViewById<TextView>(R.id.comment_4)

                stepView.visibility = View.VISIBLE
                // Steps are coloured only when childlist holds exactly four entries. With any
                // other count, or null, the four step rows keep whatever they showed before.
                // Children are matched to rows by type 1 to 4, not by list position.
                if (it.childlist?.isNotEmpty() == true && it.childlist?.size == 4) {
                    it.childlist?.forEach { item ->
                        when (item.type) {
                            1 -> {
                                // Step 1 takes its colour from the outer Zhaocai's state, not from
                                // the child's. Here `it` is the Zhaocai and `item` is the child,
                                // which also shadows the item view. A state of 2 or more maps to
                                // colorForState(10), anything lower to colorForState(0).
                                doingView1.setColor(Color.parseColor(colorForState(if(it.state>=
2)10 else 0)))
                                descText1.text = "动态："+dynamicText(item.dynamicstr)
                            }
                        2 -> {
                            // Color.parseColor throws IllegalArgumentException on a string it
                            // cannot parse, so colorForState must return a parseable colour
                            // string.
                            doingView2.setColor(Color.parseColor(colorForState(item.state)))
                            descText2.text = "动态："+dynamicText(item.dynamicstr)
                        }
                        3 -> {
                            doingView3.setColor(Color.parseColor(colorForState(item.state)))
                            descText3.text = "动态："+dynamicText(item.dynamicstr)
                        }
                        4 -> {
                            doingView4.setColor(Color.parseColor(colorForState(item.state)))
                            descText4.text = "动态："+dynamicText(item.dynamicstr)
                        }
                    }
                    }
                }
            }
        }
    }

    /**
     * 载入招采列表
     */
    fun startZhaoCaiActivity(context: Context) {
        context.startActivity(Intent(context, ZhaoCaiActivity::class.java))
    }

    /**
     * 载入云相册
     */
    fun startCloudImageActivity(context: Context, projectId: Int, images: ArrayList<SearchCloudImage>?, position: Int) {
        context.startActivity(Intent(context, CloudImageActivity::class.java).apply {
            putExtra("position", position)
            putExtra("projectId", projectId)
            // A null images list is stored as a null extra, so the receiver's
            // getParcelableArrayListExtra returns null.
            putParcelableArrayListExtra("images", images)
        })
    }
}
