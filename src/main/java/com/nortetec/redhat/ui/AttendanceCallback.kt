/*
 * Shows the result of an attendance query in ChuqinMoreActivity by writing straight into its
 * public binding. On success it rebuilds one row per UserGroup in chuqinList and sums planned and
 * actual counts into the summary fields. The loading indicator shown in onStart is hidden again in
 * both onSuccess and onFailed.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.common.AppUtils
import com.nortetec.redhat.R
import com.nortetec.redhat.data.UserGroup
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.util.Utils

class AttendanceCallback(private val activity: ChuqinMoreActivity, private val startDate: String, private val endDate: String) :
    ListDataCallback<UserGroup>() {

    @SuppressLint("InflateParams")
    override fun onSuccess(datas: MutableList<UserGroup>?) {
        activity.hideLoading()
        // Null and empty results are treated the same. Old rows are not removed here, but the
        // whole dataView is hidden, so they are not visible.
        if (datas.isNullOrEmpty()) {
            activity.binding.dataView.visibility = View.GONE
            activity.showToast("没有相关出勤信息")

        } else {
            activity.binding.dataView.visibility = View.VISIBLE
            // Clears rows from any earlier query so that repeated queries do not stack duplicate
            // rows.
            activity.binding.chuqinList.removeAllViews()

            // Shows the dot-separated dates the user picked, not the dash form that was sent to
            // the server.
            activity.binding.queryDate.text = "${startDate} - ${endDate}"

            // Running totals over all groups, for example plan counts 2 and 3 give 5.
            var planDay = 0.0
            var realDay = 0.0
            for (userGroup in datas) {
                planDay += userGroup.plancount
                realDay += userGroup.truecount

                // Inflated without a parent, so the root layout_* attributes of the row layout are
                // not applied. The InflateParams suppression covers this, and addView below
                // attaches the row.
                val view = LayoutInflater.from(activity.context).inflate(R.layout.item_gongren_chuqin, null)
                val groupName = view.findViewById<TextView>(R.id.item_gongzhong_name)
                val plan = view.findViewById<TextView>(R.id.item_jihua_chuqin)
                val real = view.findViewById<TextView>(R.id.item_shiji_chuqin)

                groupName.text = userGroup.name
                plan.text = "${AppUtils.formatDouble(userGroup.plancount)}工日"
                real.text = "${AppUtils.formatDouble(userGroup.truecount)}工日"
                // Passes the actual count first and the planned count second to the Utils helper
                // that styles the actual value.
                Utils.setProgressTextColor(real, userGroup.truecount, userGroup.plancount)

                activity.binding.chuqinList.addView(view)
            }

            activity.binding.chuqinPlan.text = "${AppUtils.formatDouble(planDay)}工日"
            activity.binding.chuqinReal.text = "${AppUtils.formatDouble(realDay)}工日"
        }
    }

    /**
     * On failure dataView and any earlier rows stay as they were; only the server message is
     * toasted.
     */
    override fun onFailed(message: String?) {
        activity.hideLoading()
        activity.showToast(message)
    }

    override fun onStart() {
        activity.showLoading()
    }
}
