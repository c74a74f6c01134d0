/*
 * Draws the attendance of each UserGroup for the queried range into ChuqinMoreActivity. Each group
 * gets its own inflated row showing name, plancount and truecount, coloured by
 * Utils.colorByProgress. The loop also sums both counts for the totals written after it. A null or
 * empty list hides e and shows a toast.
 */
package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.dorvolix.rwg.R
import com.dorvolix.rwg.data.UserGroup
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.util.Utils
import formatter.DateUtils

class UserGroupCallback(private val activity: ChuqinMoreActivity, private val startDate: String, private val endDate: String) : ListDataCallback<UserGroup>() {
    override fun onStart() {
        activity.showLoading()
    }

    override fun onFailed(message: String?) {
        activity.hideLoading()
        activity.showToast(message)
    }

    @SuppressLint("InflateParams")
    override fun onSuccess(t: List<UserGroup>?) {
        activity.hideLoading()
        activity.binding.apply {
            if (t == null || t.isEmpty()){
                e.visibility = View.GONE
                activity.showToast("没有相关出勤信息")
            }else{
                e.visibility = View.VISIBLE
                // Old rows are removed first, so a repeated query replaces the rows instead of
                // adding to them.
                b.removeAllViews()
                h.text = "$startDate - $endDate"
                // Both counts are summed across groups, e.g. plancount values 3 and 4 give plan 7.
                // That sum is formatted once, after the loop.
                var plan = 0.0
                var total = 0.0
                for (user in t){
                    plan += user.plancount
                    total += user.truecount
                    // The row is inflated with no parent, so layout attributes on its root are not
                    // applied. It is attached by addView below.
                    val v = LayoutInflater.from(activity.context).inflate(R.layout.item_gongren_chuqin, null)
                    val name = v.findViewById<TextView>(R.id.item_gongzhong_name)
                    val planCount = v.findViewById<TextView>(R.id.item_jihua_chuqin)
                    val trueCount = v.findViewById<TextView>(R.id.item_shiji_chuqin)
                    name.text = user.name
                    planCount.text = DateUtils.formatDays(user.plancount) + "工日"
                    trueCount.text = DateUtils.formatDays(user.truecount) + "工日"
                    Utils.colorByProgress(trueCount, user.truecount, user.plancount)
                    b.addView(v)
                }
                c.text = DateUtils.formatDays(plan) + "工日"
                d.text = DateUtils.formatDays(total) + "工日"
            }
        }
    }
}
