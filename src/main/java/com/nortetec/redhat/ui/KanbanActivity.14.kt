package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.common.AppUtils
import app.binding.KanbanBinding
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.CreatorStat
import com.nortetec.redhat.data.LingxingYonggong
import com.nortetec.redhat.data.Stat
import com.nortetec.redhat.util.Utils
import t9.Subscription
import java.util.ArrayList

class KanbanActivity : BaseActivity() {

    lateinit var binding: KanbanBinding

    private lateinit var context: KanbanActivity
    private val yonggongUsers = mutableListOf<CreatorStat>()
    private val yonggongShowUsers = mutableListOf<CreatorStat>()
    // 用工显示的统计结果最大数量
    private val maxShowCount = 4

    private var projectId = 0
    private var stat: Stat? = null
    private var yonggongFilterList: ArrayList<LingxingYonggong>? = null

    private var subscription: Subscription? = null
    private var lingxingYonggongStatSubscription: Subscription? = null
    private var lingxingYonggongNoFinishSubscription: Subscription? = null
    private var keyTaskSubscription: Subscription? = null
    private var baseInfoSubscription: Subscription? = null
    private var yujingSubscription: Subscription? = null
    private var taskSubscription: Subscription? = null
    private var jinduHistoryWeekDateSubscription: Subscription? = null
    private var jinduHistoryMonthDateSubscription: Subscription? = null
    private var historyJinduSubscription: Subscription? = null
    private var todoSubscription: Subscription? = null
    private var historyTodoSubscription: Subscription? = null
    private var todoHistoryMonthDateSubscription: Subscription? = null
    private var addScoreSubscription: Subscription? = null
    private var reduceScoreSubscription: Subscription? = null
    private var lingxingYonggongHistoryDateSubscription: Subscription? = null
    private var historyLingxingYonggongSubscription: Subscription? = null
    private var lingxingYonggongCreatorStatSubscription: Subscription? = null
    private var jixieHistoryDateSubscription: Subscription? = null
    private var historyJixieSubscription: Subscription? = null
    private var lingxingJixieStatSubscription: Subscription? = null
    private var jixieNoFinishSubscription: Subscription? = null
    private var lingxingJixieCreatorStatSubscription: Subscription? = null

    private var qianzhengHistoryDateSubscription: Subscription? = null
    private var historyQianzhengSubscription: Subscription? = null
    private var qianzhengStatSubscription: Subscription? = null
    private var qianzhengNoFinishSubscription: Subscription? = null
    private var qianzhengCreatorStatSubscription: Subscription? = null

    private var cloudHistoryDateSubscription: Subscription? = null
    private var historyCloudSubscription: Subscription? = null
    private var cloudStatSubscription: Subscription? = null
    private var cloudCreatorStatSubscription: Subscription? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = KanbanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both binding and context are lateinit and must be assigned before init() runs, because
        // any read before assignment throws UninitializedPropertyAccessException.
        context = this
        init()
    }

    @SuppressLint("InflateParams")
    private fun updateYonggongUserView() {
        // The "more" indicator checks the full yonggongUsers list, not the rendered rows: with 5
        // users it is visible, with 4 or fewer it is gone.
        binding.content.yonggongMore.visibility = if (yonggongUsers.size > maxShowCount) View.VISIBLE else View.GONE
        val container = binding.content.yonggongUserList
        // Cleared first so that calling this again replaces the rows instead of appending
        // duplicates.
        container.removeAllViews()
        // Rows are built only from yonggongShowUsers. yonggongUsers affects nothing here except
        // the "more" indicator.
        yonggongShowUsers.forEach { user ->
            val v = LayoutInflater.from(this).inflate(R.layout.item_kanban_yonggong_user, null)
            val tvAvatar = v.findViewById<ImageView>(R.id.avatar)
            val tvName = v.findViewById<TextView>(R.id.name)
            val tvCount1 = v.findViewById<TextView>(R.id.count_1)
            val tvCount2 = v.findViewById<TextView>(R.id.count_2)
            val tvMoney = v.findViewById<TextView>(R.id.money)
            tvName.text = user.resusername
            tvCount1.text = user.allcount.toString()
            tvCount2.text = user.state3.toString()
            Utils.loadAvatar(v.context, tvAvatar, user.resuseravatar)
            tvMoney.text = AppUtils.formatDouble(user.allmoney)
            // Each listener captures its own row's user, so a tap opens that user's list even
            // after the lists change.
            v.setOnClickListener {
                // A user with a zero allcount gets a toast instead of an empty list.
                if (user.allcount > 0) {
                    Utils.showLingxingYonggongList(
                        this,
                        2,
                        foucusCode = user.userid,
                        foucusName = user.resusername,
                        filter = yonggongFilterList,
                        projectID = projectId
                    )
                } else {
                    showToast("暂无统计信息")
                }
            }
            container.addView(v)
        }
    }

    /**
     * Every Subscription field is released here. A new subscription field needs its own line, or
     * it stays active after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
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
        unsubscribe(lingxingYonggongHistoryDateSubscription)
        unsubscribe(historyLingxingYonggongSubscription)
        unsubscribe(lingxingYonggongStatSubscription)
        unsubscribe(lingxingYonggongNoFinishSubscription)
        unsubscribe(lingxingYonggongCreatorStatSubscription)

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

        unsubscribe(cloudHistoryDateSubscription)
        unsubscribe(historyCloudSubscription)
        unsubscribe(cloudStatSubscription)
        unsubscribe(cloudCreatorStatSubscription)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, not just in onCreate, so the status bar style is restored
        // when returning to this screen.
        Utils.setStatusBarLightFullscreen(this)
    }

}
