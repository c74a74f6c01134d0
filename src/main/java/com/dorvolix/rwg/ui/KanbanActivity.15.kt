package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.CreatorStat
import com.dorvolix.rwg.data.LingxingYonggong
import com.dorvolix.rwg.data.Stat
import com.dorvolix.rwg.util.Utils

import helper.DateUtils
import databinding.KanbanBinding

import t9.Subscription

class KanbanActivity : BaseActivity() {
    private lateinit var binding: KanbanBinding
    private lateinit var context: KanbanActivity
    private var projectId = 0
    private var stat: Stat? = null

    //看板
    private var subscription: Subscription? = null
    private var keyTaskSubscription: Subscription? = null                   //关键任务
    private var baseInfoSubscription: Subscription? = null
    private var yujingSubscription: Subscription? = null                    //预警
    private var taskSubscription: Subscription? = null                      //任务统计
    private var jinduHistoryWeekDateSubscription: Subscription? = null      //进度历史周日期
    private var jinduHistoryMonthDateSubscription: Subscription? = null     //进度历史月日期
    private var historyJinduSubscription: Subscription? = null              //进度历史
    private var todoSubscription: Subscription? = null                      //工作待办
    private var historyTodoSubscription: Subscription? = null               //工作待办历史
    private var todoHistoryMonthDateSubscription: Subscription? = null      //工作待办月日期
    private var addScoreSubscription: Subscription? = null                  //增加绩效
    private var reduceScoreSubscription: Subscription? = null               //扣减绩效

    //领星用工
    private var lingxingYonggongHistoryDateSubscription: Subscription? = null //历史日期
    private var historyLingxingYonggongSubscription: Subscription? = null     //历史统计
    private var lingxingYonggongStatSubscription: Subscription? = null        //实时统计当前
    private var lingxingYonggongNoFinishSubscription: Subscription? = null    //未完成
    private var lingxingYonggongCreatorStatSubscription: Subscription? = null //发起人统计

    //领星机械
    private var jixieHistoryDateSubscription: Subscription? = null            //机械历史日期
    private var historyJixieSubscription: Subscription? = null                //机械历史统计
    private var lingxingJixieStatSubscription: Subscription? = null           //机械统计
    private var jixieNoFinishSubscription: Subscription? = null               //机械未完成
    private var lingxingJixieCreatorStatSubscription: Subscription? = null    //机械发起人

    private var qianzhengHistoryDateSubscription: Subscription? = null       //历史日期
    private var historyQianzhengSubscription: Subscription? = null           //历史统计
    private var qianzhengStatSubscription: Subscription? = null              //当前实时统计
    private var qianzhengNoFinishSubscription: Subscription? = null          //未完成
    private var qianzhengCreatorStatSubscription: Subscription? = null       //发起人

    //云统计
    private var cloudHistoryDateSubscription: Subscription? = null            //云历史日期
    private var historyCloudSubscription: Subscription? = null                //云历史统计
    private var cloudStatSubscription: Subscription? = null                   //云统计
    private var cloudCreatorStatSubscription: Subscription? = null            //云发起人统计


    private val yonggongUsers: List<CreatorStat> = emptyList()                //领星用工成员
    private val yonggongShowUsers = emptyList<CreatorStat>()                   //领星用工成员显示
    private val maxShowCount = 0
    private var yonggongFilterList: ArrayList<LingxingYonggong>? = null

    /**
     * Rebuilds the member strip in the yonggong panel from yonggongShowUsers. The container is
     * emptied first, so calling this again replaces the rows instead of adding a second set.
     */
    @SuppressLint("InflateParams")
    private fun updateYonggongUserView() {
        // The "more" button appears only when the member list has more entries than maxShowCount.
        // It is GONE rather than INVISIBLE, so it takes no space when hidden.
        if (yonggongUsers.size > maxShowCount) {
            binding.yonggongPanel.moreButton.visibility = View.VISIBLE
        } else {
            binding.yonggongPanel.moreButton.visibility = View.GONE
        }

        //显示成员
        binding.yonggongPanel.userContainer.removeAllViews()
        // Each loop variable is a fresh val, so every click listener below keeps its own member's
        // stat.
        for (stat in yonggongShowUsers) {
            // The row is inflated with a null parent, so layout params on its root are ignored and
            // the container applies its own. The @SuppressLint above covers this.
            val itemView = LayoutInflater.from(this).inflate(
                    R.layout.item_kanban_yonggong_user, null)
            val avatar = itemView.findViewById<ImageView>(R.id.avatar)
            val name = itemView.findViewById<TextView>(R.id.name)
            val count1 = itemView.findViewById<TextView>(R.id.count_1)
            val count2 = itemView.findViewById<TextView>(R.id.count_2)
            val money = itemView.findViewById<TextView>(R.id.money)
            name.text = stat.resusername
            count1.text = stat.allcount.toString()
            count2.text = stat.state3.toString()
            Utils.loadAvatar(itemView.context, avatar, stat.resuseravatar)
            // The amount goes through DateUtils.format, not toString(), so money text differs from
            // the plain counts above it.
            money.text = DateUtils.format(stat.allmoney)
            itemView.setOnClickListener {
                // The list is opened only when the member has at least one record. A zero count
                // shows a toast instead of an empty screen.
                if (stat.allcount > 0) {
                    Utils.openYonggongList(this, 2,
                            userId = stat.userid, userName = stat.resusername,
                            filterList = yonggongFilterList, projectId = projectId)
                } else {
                    showToast("暂无统计信息")
                }
            }
            binding.yonggongPanel.userContainer.addView(itemView)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before any panel is touched. Every view
        // access goes through it.
        binding = KanbanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Assigned before init() so the field is ready by the time init() runs.
        context = this
        init()
    }

    /**
     * Releases every subscription field. A new subscription field needs a matching line here, or
     * it outlives the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        //看板
        unsubscribe(subscription)
        unsubscribe(keyTaskSubscription)
        unsubscribe(baseInfoSubscription)
        unsubscribe(yujingSubscription)
        unsubscribe(taskSubscription)
        unsubscribe(jinduHistoryWeekDateSubscription)
        unsubscribe(jinduHistoryMonthDateSubscription)
        unsubscribe(historyJinduSubscription)
        unsubscribe(todoSubscription)
        unsubscribe(historyTodoSubscription)
        unsubscribe(todoHistoryMonthDateSubscription)
        unsubscribe(addScoreSubscription)
        unsubscribe(reduceScoreSubscription)

        //领星用工
        unsubscribe(lingxingYonggongHistoryDateSubscription)
        unsubscribe(historyLingxingYonggongSubscription)
        unsubscribe(lingxingYonggongStatSubscription)
        unsubscribe(lingxingYonggongNoFinishSubscription)
        unsubscribe(lingxingYonggongCreatorStatSubscription)

        //领星机械
        unsubscribe(jixieHistoryDateSubscription)
        unsubscribe(historyJixieSubscription)
        unsubscribe(lingxingJixieStatSubscription)
        unsubscribe(jixieNoFinishSubscription)
        unsubscribe(lingxingJixieCreatorStatSubscription)

        unsubscribe(qianzhengHistoryDateSubscription)
        unsubscribe(historyQianzhengSubscription)
        unsubscribe(qianzhengStatSubscription)
        unsubscribe(qianzhengNoFinishSubscription)
        unsubscribe(qianzhengCreatorStatSubscription)

        //云统计
        unsubscribe(cloudHistoryDateSubscription)
        unsubscribe(historyCloudSubscription)
        unsubscribe(cloudStatSubscription)
        unsubscribe(cloudCreatorStatSubscription)
    }

    /**
     * Runs on every return to the foreground, not just the first, so the light status-bar mode is
     * set again each time.
     */
    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightMode(this)
    }
}
