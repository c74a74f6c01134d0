/*
 * Binds a list of contract settlement steps to state rows, giving each position one fixed label,
 * and sends each tap either to a settlement screen or to a remote apply-detail lookup. Each row's
 * colored dot comes from the step's state, and a tap is honored only once the step before it has
 * reached state 3. For steps of type 4 or 5, loadApplyDetail sends a request through ApiManager.
 * Its ApplyDetailCallback shows and hides the activity's loading indicator, then either opens the
 * detail or shows the failure message.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.AppUtils
import com.dorvolix.rwg.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Apply
import com.nortetec.redhat.data.HetongJiesuan
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils

class ContractSettlementAdapter(private val context: Context,
                                private val items: List<HetongJiesuan>) : RecyclerView.Adapter<StateViewHolder>(){

    /**
     * Labels are looked up by row position, so the list is expected to hold no more than these
     * five steps.
     */
    private val tabTitles = arrayListOf("合同执行情况", "产值计算", "账账核对", "挂账申请", "付款申请")
    /**
     * Read once when the adapter is built, and passed along whenever an apply detail is shown.
     */
    private var user: User? = DatabaseHelper.getInstance().user

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: StateViewHolder, position: Int) {
        val settlement = items[position]
        holder.state.setColor(Color.parseColor(Utils.getStateColor(settlement.state)))
        val comment = "动态：" + Utils.formatText(settlement.dynamicstr)
        holder.comment.text = comment
        holder.name.text = tabTitles[position]
        holder.itemView.setOnClickListener {
            // A step can only be opened once the previous step has reached state 3
            if (position == 0 || items[position - 1].state == 3) {
                // Types 4 and 5 are shown from the apply record that refid points to, using the
                // project id from preferences rather than the step's own projectid.
                if (settlement.type != 4 && settlement.type != 5) {
                    Utils.openContractSettlement(context, settlement.projectid, settlement.contractsettlementid)
                } else {
                    loadApplyDetail(PreferencesHelper.getInstance().projectId, settlement.refid)
                }
            } else {
                val toast = "请先完成" + tabTitles[position - 1] + "流程"
                AppUtils.showToast(context, toast)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StateViewHolder {
        val layoutId = R.layout.item_wuzi_child_list
        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(layoutId, parent, false)
        return StateViewHolder(v)
    }

    private class ApplyDetailCallback(private val activity: BaseActivity, private val adapter: ContractSettlementAdapter) : SingleDataCallback<Apply?>() {
        override fun onStart() {
            activity.showLoading()
        }

        override fun onSuccess(t: Apply?) {
            activity.hideLoading()
            t?.let {
                Utils.showApplyDetail(adapter.context, adapter.user, t)
            }
        }

        override fun onFailed(message: String?) {
            activity.hideLoading()
            AppUtils.showToast(adapter.context, message)
        }
    }

    /**
     * The context must be a BaseActivity, since the callback drives that activity's loading
     * indicator.
     */
    fun loadApplyDetail(projectId: Int, aid: Int) {
        ApiManager.getInstance().getApplyDetail(projectId, aid,
                ApplyDetailCallback(context as BaseActivity, this))
    }
}
