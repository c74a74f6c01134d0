/*
 * Fills CreateApplyActivity from a loaded Apply. It stores the Apply, copies its oldallmoney into
 * the activity's data, shows that amount in the lastMoney field when one exists, then runs
 * autoCalcMoney.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.apply.ApplyNormalEdit
import com.nortetec.redhat.data.Apply
import com.nortetec.redhat.network.SingleDataCallback

class LoadApplyCallback(private val activity: CreateApplyActivity): SingleDataCallback<Apply>() {

    override fun onSuccess(value: Apply?) {
        activity.hideLoading()
        // A null value only hides the loading indicator and leaves the activity's data unchanged.
        if (value != null) {
            activity.apply = value
            activity.data.oldallmoney = value.oldallmoney
            val edit: ApplyNormalEdit? = activity.lastMoney
            edit?.setContent(activity.data.oldallmoney.toString())
            activity.autoCalcMoney()
        }
    }

    override fun onFailed(message: String?) {
        activity.hideLoading()
        activity.showToast(message)
    }

    override fun onStart() {
        activity.showLoading()
    }

}
