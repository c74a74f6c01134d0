/*
 * Shows the users of one project who either left (type 0) or joined (any other type), reading the
 * type and project id from the launching intent. init picks the type and project, and loadData
 * calls one of two list endpoints chosen by type. The shared callback shows a spinner on start,
 * hides it on success or failure, and passes a non-empty result to updateListView. updateListView
 * sets the title with the count and inflates one row per user into binding.listView. onCreate must
 * assign binding before init, because the callbacks write to the views.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import app.binding.LiChangBinding
import app.common.AppUtils
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.User
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.util.Utils

class LiChangActivity : BaseActivity() {
    private lateinit var binding: LiChangBinding
    /**
     * Both fields fall back to 0 when the extra is absent, so a missing "type" means the
     * leaving-users list.
     */
    private var projectId = 0
    private var type = 0

    private fun init() {
        type = intent.getIntExtra("type", 0)
        projectId = intent.getIntExtra("pid", 0)
        loadData()
    }

    private fun loadData() {
        // Only 0 selects the leaving list; any other value, such as 1 or 2, selects the joining
        // list.
        if (type == 0) {
            ApiManager.getInstance().getOutProjectUserList(
                projectId,
                object : ListDataCallback<User>() {
                    override fun onFailed(message: String?) {
                        hideLoading()
                        showToast(message)
                    }

                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(list: List<User>?) {
                        hideLoading()
                        // A null or empty result returns early, so no rows are added and the title
                        // keeps its layout value; a count of 0 is never shown.
                        if(list.isNullOrEmpty())
                            return
                        updateListView(list)
                    }
                })
        } else {
            ApiManager.getInstance().getInProjectUserList(
                projectId,
                object : ListDataCallback<User>() {
                    override fun onFailed(message: String?) {
                        hideLoading()
                        showToast(message)
                    }

                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(list: List<User>?) {
                        hideLoading()
                        if(list.isNullOrEmpty())
                            return
                        updateListView(list)
                    }
                })
        }
    }

    @SuppressLint("InflateParams")
    private fun updateListView(list: List<User>) {
        val count = list.size
        // The count is the list size, e.g. 3 users with type 0 gives "本月离场(3)".
        binding.titleBar.setTitle(if(type==0)"本月离场(${count})" else "本月进场(${count})")
        for(item in list){
            // Inflating with a null parent discards the row root's layout_ attributes, so addView
            // gives the row the container's default layout params.
            val view = LayoutInflater.from(this).inflate(R.layout.item_li_chang, null)
            val name = view.findViewById<TextView>(R.id.name)
            val job = view.findViewById<TextView>(R.id.job)
            val phone = view.findViewById<TextView>(R.id.phone)
            val datTitle = view.findViewById<TextView>(R.id.li_chang_text)
            val date = view.findViewById<TextView>(R.id.li_chang_date)
            val avatar = view.findViewById<ImageView>(R.id.avatar)
            name.text = item.nickname
            job.text = item.projectusergroupname
            phone.text = item.phonenum
            Utils.instance.loadAvatar(this, avatar, item.avatar)
            // The label colour and date field follow type: type 0 shows deletedate, other types
            // show createdate, both formatted with a year-month-day pattern.
            if(type==0){
                datTitle.text = "离场时间："
                datTitle.setTextColor(Color.parseColor("#77C285"))
                date.text = AppUtils.formatDateTime(item.deletedate, "yyyy年MM月dd日")
            } else {
                datTitle.text = "进场时间："
                datTitle.setTextColor(Color.parseColor("#6286ED"))
                date.text = AppUtils.formatDateTime(item.createdate, "yyyy年MM月dd日")
            }
            // Rows are only appended, never cleared; this relies on loadData running once, from
            // init.
            binding.listView.addView(view)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LiChangBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onResume() {
        super.onResume()
        // The status bar style is reapplied on every resume, not only on creation.
        Utils.instance.setStatusBarLightFullscreen(this)
    }

}
