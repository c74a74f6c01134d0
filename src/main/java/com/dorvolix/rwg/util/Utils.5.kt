package com.dorvolix.rwg.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.ui.WebActivity
import com.dorvolix.rwg.data.LingxingYonggong
import com.dorvolix.rwg.data.Message
import com.dorvolix.rwg.data.Stat
import com.dorvolix.rwg.data.Task
import com.dorvolix.rwg.ui.CloudActivity
import com.dorvolix.rwg.ui.CloudCommentActivity
import com.dorvolix.rwg.ui.KanbanSomebodyTaskActivity
import com.dorvolix.rwg.ui.KanbanTaskActivity
import com.dorvolix.rwg.ui.UserCenterActivity
import com.dorvolix.rwg.ui.WaterCameraActivity
import common.DateUtils
import common.ImageLoader

object Utils {

    @SuppressLint("SetTextI18n", "InflateParams")
    fun bindWorkOrderItem(item: View, it: LingxingYonggong) {
        val ctx = item.context
        val header = item.findViewById<View>(R.id.header)
        val itemId = item.findViewById<TextView>(R.id.item_id)
        val itemTime = item.findViewById<TextView>(R.id.item_time)
        val itemState = item.findViewById<TextView>(R.id.item_state)
        val itemTitle = item.findViewById<TextView>(R.id.item_title)
        val itemGongLi = item.findViewById<TextView>(R.id.item_gongqi)
        val itemPayType = item.findViewById<TextView>(R.id.item_jiesuan_fangshi)
        val applicantName = item.findViewById<TextView>(R.id.item_name)
        val applicantAvatar = item.findViewById<ImageView>(R.id.item_avatar)
        val applicantType = item.findViewById<TextView>(R.id.fasheng_fang)
        val gongZhongList = item.findViewById<LinearLayout>(R.id.gongzhong_list)
        val linearCheckView = item.findViewById<View>(R.id.shen_he_view)
        val linearOtherView = item.findViewById<LinearLayout>(R.id.audit_list_view)
        itemId.text = "#" + it.oddemployid
        itemTime.text = DateUtils.formatDate(it.createdate,"yyyy.MM.dd")
        val isTrue = it.state
        bindCertificateState(header, isTrue, itemState)
        itemTitle.text = it.title
        itemGongLi.text = "工期：" + it.workdaynum + "天"
        applicantName.text = it.nickname
        loadAvatar(ctx,applicantAvatar,it.avatar)
        // Only balancetype 0 means time-based; every other value is shown as a lump sum with its
        // worker-day count.
        itemPayType.text = "结算方式：${if (it.balancetype == 0  )"计时" else "包干("+ DateUtils.formatNumber(it.balanceworkercount) + "工日)"}"
        // A subcontractor gets its company name in full-width brackets when there is one, e.g.
        // "分包方（X公司）"; otherwise just "分包方". Other parties are shown as stored.
        applicantType.text = StringBuilder("成本发生责任方：").append(if (it.occurcompany=="分包方")
            "分包方${if (it.companyname.isNullOrEmpty())"" else "（"+it.companyname+"）"}"
        else it.occurcompany).toString()
        if (it.detaillist.isNullOrEmpty()) {
            gongZhongList.visibility = View.GONE
        } else {
            gongZhongList.visibility = View.VISIBLE
            // Trade rows are numbered from 1, so the first entry is titled "工种1".
            it.detaillist!!.forEachIndexed{ index, child ->
                val str = (index+1).toString()
                // With a null parent, the root's layout_* attributes are dropped, so the row takes
                // the container's default layout params. This is why InflateParams is suppressed.
                val view = LayoutInflater.from(ctx).inflate(R.layout.item_todo_gongzhong, null)
                view.findViewById<TextView>(R.id.title).text = "工种$str"
                view.findViewById<TextView>(R.id.type).text = "工种：${child.workertype}"
                view.findViewById<TextView>(R.id.count).text = "用工人数：${child.workernum}人"
                gongZhongList.addView(view)
            }
        }
        // Work orders in state 0 or -1 show the auditor list; states 1, 2 and 3 show the progress
        // timeline; any other state shows neither.
        if ((it.state == 0 || it.state == -1)) {
            //审核状态
            if (!it.audituserlist.isNullOrEmpty()) {
                // The audit section becomes visible only when there is at least one auditor to
                // list.
                linearCheckView.visibility = View.VISIBLE
                it.audituserlist!!.forEach{ child ->
                    val view = LayoutInflater.from(ctx).inflate(R.layout.item_todo_audit, null)
                    val avatar = view.findViewById<ImageView>(R.id.avatar)
                    val name = view.findViewById<TextView>(R.id.name)
                    val state = view.findViewById<TextView>(R.id.state)
                    name.text = child.nickname
                    ImageLoader.loadImage(ctx,child.avatar,avatar,R.drawable.ic_default_avatar)
                    bindStatusText(child.state,state)
                    linearOtherView.addView(view)
                }
            }
        }else if(it.state == 1 || it.state == 2 || it.state == 3){
            // Timeline rows are added in a fixed order: task creation, then the step for the
            // responsible party, then settlement. Each row is either done or waiting.
            val linearDeclarationView = item.findViewById<View>(R.id.dongtai_view)
            val linearDeclarationList = item.findViewById<LinearLayout>(R.id.dongtai_list)
            linearDeclarationView.visibility = View.VISIBLE
            if (it.task == null) {
                addStatusItem(linearDeclarationList,false,notDoneText = "等待申请人创建任务")
            }else{
                addStatusItem(linearDeclarationList,true,"申请人创建任务")
            }
            // Only "分包方" and "建设单位" add a middle row; any other party goes straight from task
            // creation to settlement.
            when (it.occurcompany) {
                "分包方" -> {
                    if (it.isnotice == 0) {
                        addStatusItem(linearDeclarationList,false,notDoneText = "等待申请人通知分包方")
                    }else{
                        addStatusItem(linearDeclarationList,true,"申请人通知分包方")
                    }
                }
                "建设单位" -> {
                    if (it.isapplyvisa == 0) {
                        addStatusItem(linearDeclarationList,false,notDoneText = "等待商务经理申请索赔")
                    }else{
                        addStatusItem(linearDeclarationList,true,"商务经理申请索赔")
                    }
                }
            }
            // State 1 adds no settlement row, state 2 adds it as pending and state 3 adds it as
            // done with the confirmed amount.
            when (it.state) {
                2 -> {
                    addStatusItem(linearDeclarationList,false,notDoneText = "等待商务经理结算")
                }
                3 -> {
                    addStatusItem(linearDeclarationList,true,"商务经理已结算（金额：${DateUtils.formatNumber(it.confirmmoney)}元）")
                }
            }
        }
    }

    fun setTaskFlag2(task: Task, flag: ImageView) {
        // Checks run in priority order, starting soon, then due soon, then overdue. Only the first
        // match sets the icon, and with no match the flag is hidden.
        if (isStartingSoon(task)) {
            flag.visibility = View.VISIBLE
            flag.setImageResource(R.drawable.ic_task_linjin)
        } else if (isDueSoon(task)) {
            flag.visibility = View.VISIBLE
            flag.setImageResource(R.drawable.ic_task_linqi)
        } else if (isPastDueDay(task)) {
            flag.visibility = View.VISIBLE
            flag.setImageResource(R.drawable.ic_task_overdue)
        } else {
            flag.visibility = View.GONE
        }
    }

    fun openFile(context: Context , url: String? , ext: String?){
        // Any failure, such as a bad URL or no app that can open the file, is swallowed, so the
        // call just does nothing.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // NEW_TASK lets this start from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val mimiType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
            intent.setDataAndType(Uri.parse(url),mimiType)
            context.startActivity(Intent.createChooser(intent, "请选择要使用的应用"))
        }catch (_:Exception){
        }
    }

    fun openSomebodyTaskKanban(context: Context, type: Int, name: String?, data1: ArrayList<Task>?, data2: ArrayList<Task>?) {
        // These extra keys must match the ones KanbanSomebodyTaskActivity reads.
        val intent = Intent(context, KanbanSomebodyTaskActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("name", name)
        intent.putParcelableArrayListExtra("data1", data1)
        intent.putParcelableArrayListExtra("data2", data2)
        context.startActivity(intent)
    }

    fun openUserCenter(context: Context) {
        context.startActivity(Intent(context, UserCenterActivity::class.java))
    }

    fun setTaskFlagAlt2(task: Task, flag: ImageView) {
        // Same order and hiding rule as setTaskFlag2, but with the "_2" icon set.
        if (isStartingSoon(task)) {
            flag.visibility = View.VISIBLE
            flag.setImageResource(R.drawable.ic_task_linjin_2)
        } else if (isDueSoon(task)) {
            flag.visibility = View.VISIBLE
            flag.setImageResource(R.drawable.ic_task_linqi_2)
        } else if (isPastDueDay(task)) {
            flag.visibility = View.VISIBLE
            flag.setImageResource(R.drawable.ic_task_overdue_2)
        } else {
            flag.visibility = View.GONE
        }
    }

    fun openCloud(context: Context, projectId: Int) {
        val intent = Intent(context, CloudActivity::class.java)
        intent.putExtra("pid", projectId)
        context.startActivity(intent)
    }

    fun openWaterCamera(context: Context) {
        context.startActivity(Intent(context, WaterCameraActivity::class.java))
    }

    @SuppressLint("SetTextI18n")
    fun bindMessageItem(view: View, data: Message) {
        val title: TextView = view.findViewById(R.id.title)
        val desc: TextView = view.findViewById(R.id.desc)
        val avatar: ImageView = view.findViewById(R.id.avatar)
        val name: TextView = view.findViewById(R.id.name)
        val time: TextView = view.findViewById(R.id.time)
        val attachment: View = view.findViewById(R.id.attachment)
        val resultView: View = view.findViewById(R.id.result_view)
        val result: TextView = view.findViewById(R.id.result)
        title.text = data.title
        desc.text = "#${data.taskid} ${data.taskname}"
        name.text = data.taskrespnickname
        time.text = DateUtils.formatDate(data.createdate, "yyyy.MM.dd")
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout stays the same with
        // or without attachments.
        attachment.visibility = if (data.taskfilescount > 0) View.VISIBLE else View.INVISIBLE
        val ctx = view.context
        loadAvatar(ctx, avatar, data.taskrespavatar)
        // 0 hides the result, 1 shows approval and -1 shows rejection. Any other value leaves the
        // result view as it was.
        when (data.ischeck) {
            0 -> {
                resultView.visibility = View.GONE
            }

            1 -> {
                resultView.visibility = View.VISIBLE
                result.text = "同意"
                result.setTextColor(Color.parseColor("#77C285"))
            }

            -1 -> {
                resultView.visibility = View.VISIBLE
                result.text = "否决"
                result.setTextColor(Color.parseColor("#E56862"))
            }

        }

    }

    fun setLevelText(level: Int, text: TextView) {
        // Levels outside 0 to 3 leave the text unchanged.
        when (level) {
            0 -> {
                text.text = "一般"
            }

            1 -> {
                text.text = "重要"
            }

            2 -> {
                text.text = "紧急"
            }

            3 -> {
                text.text = "重要且紧急"
            }
        }
    }

    fun openCloudComment(context: Context, cid: Int, projectId: Int) {
        val intent = Intent(context, CloudCommentActivity::class.java)
        intent.putExtra("cid", cid)
        intent.putExtra("pid", projectId)
        context.startActivity(intent)
    }

    fun openKanbanTask(
        context: Context, type: Int, stat: Stat?,
        data0: ArrayList<Stat>?, data1: ArrayList<Stat>?,
        data11: ArrayList<Task>?, data2: ArrayList<Stat>?,
        data22: ArrayList<Task>?, projectId: Int
    ) {
        // These extra keys must match the ones KanbanTaskActivity reads. "pid" is the same key
        // that openCloud uses.
        val intent = Intent(context, KanbanTaskActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("stat", stat)
        intent.putExtra("pid", projectId)
        intent.putParcelableArrayListExtra("data0", data0)
        intent.putParcelableArrayListExtra("data1", data1)
        intent.putParcelableArrayListExtra("data11", data11)
        intent.putParcelableArrayListExtra("data2", data2)
        intent.putParcelableArrayListExtra("data22", data22)
        context.startActivity(intent)
    }

    fun openWebPage(context: Context, url: String?, title: String?) {
        val intent = Intent(context, WebActivity::class.java)
        // NEW_TASK lets this start from a non-Activity context, such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        context.startActivity(intent)
    }
}
