/*
 * Shows a list of approval applications in a RecyclerView, choosing one of twenty-two row layouts
 * by each Apply's own type code. onCreateViewHolder inflates the layout and holder for a code.
 * onBindViewHolder casts the holder back to the class that belongs to that same code, runs three
 * shared helpers, then fills the labels specific to that type. The helpers are bindUser for name
 * and avatar, bindState for the number, status colour, status text and red dot, and
 * bindCustomFields for extra rows parsed from JSON. The signed-in user is read once, when the
 * adapter is built, and is shared by the red-dot check and the detail screen opened on tap.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nortetec.redhat.data.Apply
import com.nortetec.redhat.data.CustomApply
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.util.NumberUtils
import com.nortetec.redhat.util.Utils
import app.common.AppUtils

/**
 * The list is used as given and is never copied or changed here. getItemCount and getItemViewType
 * read it directly, so a caller that changes it must notify the adapter itself.
 */
class ApplyAdapter(
    private val context: Context,
    private val applies: List<Apply>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {



    /**
     * Read from the database helper once, when the adapter is constructed, and never reassigned in
     * this class. A user change after that is seen by neither the red-dot check nor
     * openApplyDetail. When it is null, no red dot is shown.
     */
    private var currentUser: User? = DatabaseHelper.getInstance().getUser()

    /**
     * Gson needs the full generic type List<CustomApply> at runtime. Subclassing TypeToken keeps
     * that type argument, which erasure would otherwise drop, and its type property hands it to
     * fromJson.
     */
    private class CustomApplyListType : TypeToken<List<CustomApply>>()

    /**
     * Fills the row's extra-field box from the JSON list in jsonresult and hides the box when
     * nothing qualifies. InflateParams is suppressed because each row is inflated without a
     * parent, so the root layout params of item_apply_custom are not applied before addView.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun bindCustomFields(box: LinearLayout, data: Apply) {
        // Holders are reused between positions, so rows added for a previous item must be cleared
        // first, or they would pile up under the new one.
        box.removeAllViews()
        // Null or empty JSON means there are no extra fields, so the box is hidden and no parsing
        // is attempted.
        if (data.jsonresult.isNullOrEmpty()) {
            box.visibility = View.GONE
            return
        }
        // The JSON is parsed again on every bind, so the cost repeats each time a row scrolls into
        // view. Malformed JSON makes Gson throw, and nothing here catches it.
        val items = Gson().fromJson(data.jsonresult, CustomApplyListType().type) as List<CustomApply>
        var hasVisibleItem = false
        // Only fields flagged iscanselect == 1 or iscanstat == 1 become rows. For example, a field
        // with iscanselect 0 and iscanstat 1 is shown, while one with both at 0 is skipped and
        // leaves hasVisibleItem unchanged.
        items.forEach { item ->
            if (item.iscanselect != 1 && item.iscanstat != 1) return@forEach
            hasVisibleItem = true
            val row = LayoutInflater.from(context).inflate(R.layout.item_apply_custom, null)
            val key = row.findViewById<TextView>(R.id.key)
            val value = row.findViewById<TextView>(R.id.value)
            // The label is the field name followed by a full-width colon.
            key.text = item.fieldname + "："
            // Types 2 and 5 show "0" when the stored value is null or empty and otherwise show the
            // parsed number, with type 5 adding the 元 currency suffix, so an empty amount gives
            // "0元". Type 4 is reformatted to year.month.day hour:minute. Every other type shows
            // defaultvalue as stored.
            value.text = when (item.datatype) {
                2 -> if (item.defaultvalue.isNullOrEmpty()) "0" else NumberUtils.parseDouble(item.defaultvalue).toString() // 数字
                4 -> AppUtils.formatDateTime(item.defaultvalue, "yyyy.MM.dd HH:mm") // 日期时间
                5 -> if (item.defaultvalue.isNullOrEmpty()) "0" + "元" else NumberUtils.parseDouble(item.defaultvalue).toString() + "元" // 金额
                else -> item.defaultvalue
            }
            box.addView(row)
        }
        // The box is visible only if at least one field passed the filter. A JSON list whose
        // fields are all unflagged hides it just as empty JSON does.
        box.visibility = if (hasVisibleItem) View.VISIBLE else View.GONE
    }

    /**
     * Sets the header colour and status text from data.state, and decides whether the red dot
     * marking an application that waits on the current user is shown.
     */
    @SuppressLint("SetTextI18n")
    private fun bindState(view: View, num: TextView, state: TextView, point: ImageView, data: Apply) {
        // The number is the workflow id with a # prefix, e.g. workflowid 57 gives "#57".
        num.text = "#" + data.workflowid
        // The state codes are -1 rejected (驳回), 0 not submitted (未提交), 1 awaiting approval (待审批)
        // and 2 approved (已审批). Any other value sets neither the background nor the text, so the
        // view keeps what it last held.
        when (data.state) {
            -1 -> {
                view.setBackgroundResource(R.drawable.bg_apply_state_4)
                state.text = "驳回"
            }
            0 -> {
                view.setBackgroundResource(R.drawable.bg_apply_state_1)
                state.text = "未提交"
            }
            1 -> {
                view.setBackgroundResource(R.drawable.bg_apply_state_2)
                state.text = "待审批"
            }
            2 -> {
                view.setBackgroundResource(R.drawable.bg_apply_state_3)
                // For approved items, dealstate adds a suffix: 0 gives 已审批（处理中） (being handled), 1
                // gives 已审批（已处理） (handled), and any other value leaves plain 已审批.
                val stateString = when (data.dealstate) {
                    0 -> "（处理中）"
                    1 -> "（已处理）"
                    else -> ""
                }
                state.text = "已审批$stateString"
            }
        }
        // The dot shows only for state 1, when the first id in the comma-separated hasaudituserids
        // equals the current user's id as text. With "12,34", user 12 sees it and user 34 does
        // not. A null user, or null or empty ids, hides it. The !! is reached only after the
        // isNullOrEmpty check has passed.
        point.visibility =
            if (data.state == 1 && !data.hasaudituserids.isNullOrEmpty() && data.hasaudituserids!!.split(
                    ","
                ).first() == currentUser?.userid?.toString()
            ) View.VISIBLE else View.GONE
    }

    /**
     * Sets the applicant's nickname and passes avatar loading to the shared Utils instance,
     * together with this adapter's context.
     */
    private fun bindUser(avatar: ImageView, name: TextView, data: Apply) {
        name.text = data.nickname
        Utils.instance.loadAvatar(context, avatar, data.avatar)
    }


    /**
     * There is one row per Apply, with no extra header or footer rows.
     */
    override fun getItemCount(): Int {
        return applies.size
    }

    /**
     * The view type is the Apply's own type code, used unchanged, so the same number picks the
     * layout in onCreateViewHolder and the cast branch in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return applies[position].type
    }


    /**
     * Each branch casts the holder to the class created for the same code in onCreateViewHolder.
     * The two when blocks must stay paired, or the cast throws ClassCastException. A code not
     * listed here, such as 0, gets the fallback type-100 layout from onCreateViewHolder but no
     * branch below, so only the click listener is set.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = applies[position]
        when (getItemViewType(position)) {
            // Every branch first runs the same three helpers, then fills the labels of its own
            // layout. The Apply fields behind those labels vary by type: outusername, for example,
            // is shown as a company in types 12 and 19 but as a reason in type 9.
            1 -> {
                val holder = viewHolder as ProjectViewHolder2
                bindUser(holder.avatar, holder.name, item)
                bindState(holder.header, holder.number, holder.state, holder.redPoint, item)
                bindCustomFields(holder.customList, item)

                holder.type.text = item.applytype
                // applytimeint is formatted by AppUtils.formatFloat and suffixed with 天 (days).
                // Type 2 uses the same field with 小时 (hours), and type 6 repeats the days form.
                holder.days.text = AppUtils.formatFloat(item.applytimeint) + "天"
                holder.date.text = AppUtils.formatDateTime(item.applydate, "yyyy.MM.dd HH:mm")
            }
            2 -> {
                val holder = viewHolder as RecordViewHolder2
                bindUser(holder.avatar, holder.name, item)
                bindState(holder.header, holder.number, holder.state, holder.redPoint, item)
                bindCustomFields(holder.customList, item)

                holder.hours.text = AppUtils.formatFloat(item.applytimeint) + "小时"
                holder.date.text = AppUtils.formatDateTime(item.applydate, "yyyy.MM.dd HH:mm")
            }
            3 -> {
                val holder = viewHolder as OrderViewHolder
                bindUser(holder.avatar, holder.name, item)
                bindState(holder.header, holder.number, holder.state, holder.redPoint, item)
                bindCustomFields(holder.customList, item)

                holder.type.text = item.applytype
                holder.date.text = AppUtils.formatDateTime(item.applydate, "yyyy.MM.dd HH:mm")
            }
            4 -> {
                val holder = viewHolder as PaymentViewHolder
                bindUser(holder.avatar, holder.name, item)
                bindState(holder.header, holder.number, holder.state, holder.redPoint, item)
                bindCustomFields(holder.customList, item)

                holder.obj.text = item.meetingpeople
                holder.money.text = AppUtils.formatDouble(item.applymoney) + "元"
                holder.date.text = AppUtils.formatDateTime(item.applydate, "yyyy.MM.dd HH:mm")
            }
            5 -> {
                val holder = viewHolder as CardViewHolder2
                bindUser(holder.avatarView, holder.nameView, item)
                bindState(holder.headerLayout, holder.numberView, holder.stateView, holder.redPointView, item)
                bindCustomFields(holder.customList, item)

                holder.subjectView.text = item.content
                holder.moneyView.text = AppUtils.formatDouble(item.applymoney) + "元"
                holder.dateView.text = AppUtils.formatDateTime(item.applydate, "yyyy.MM.dd HH:mm")
            }
            6 -> {
                val holder = viewHolder as ProjectHeaderHolder
                bindUser(holder.avatar, holder.name, item)
                bindState(holder.header, holder.number, holder.state, holder.redPoint, item)
                bindCustomFields(holder.customList, item)

                holder.days.text = AppUtils.formatFloat(item.applytimeint) + "天"
                holder.date.text = AppUtils.formatDateTime(item.applydate, "yyyy.MM.dd HH:mm")
            }
            7 -> {
                val holder = viewHolder as ProjectDetailHolder
                bindUser(holder.avatar, holder.name, item)
                bindState(holder.header, holder.number, holder.state, holder.redPoint, item)
                bindCustomFields(holder.customList, item)

                // Type 7 fills its three labels from stampname, outusername and needusername, so
                // outTime and inTime hold names here, not times.
                holder.name2.text = item.stampname
                holder.outTime.text = item.outusername
                holder.inTime.text = item.needusername
                holder.date.text = AppUtils.formatDateTime(item.applydate, "yyyy.MM.dd HH:mm")
            }
            8 -> {
                val holder = viewHolder as ReportViewHolder
                bindUser(holder.avatar, holder.name, item)
                bindState(holder.header, holder.number, holder.state, holder.redPoint, item)
                bindCustomFields(holder.customList, item)

                holder.insured.text = item.outusername
                holder.reason.text = item.applytype
                holder.money.text = AppUtils.formatDouble(item.applymoney) + "元"
                holder.date.text = AppUtils.formatDateTime(item.applydate, "yyyy.MM.dd HH:mm")
            }
            9 -> {
                val holder = viewHolder as ReportRowViewHolder
                bindUser(holder.avatar, holder.name, item)
                bindState(holder.header, holder.number, holder.state, holder.redPoint, item)
                bindCustomFields(holder.customList, item)

                holder.reason.text = item.outusername
                holder.money.text = AppUtils.formatDouble(item.applymoney) + "元"
                holder.date.text = AppUtils.formatDateTime(item.applydate, "yyyy.MM.dd HH:mm")
            }
            10 -> {
                val holder = viewHolder as TaskCardViewHolder
                bindUser(holder.avatarView, holder.nameText, item)
                bindState(holder.headerLayout, holder.numberText, holder.stateText, holder.redPointView, item)
                bindCustomFields(holder.customList, item)

                holder.secondNumberText.text = item.outusername
                holder.moneyText.text = AppUtils.formatDouble(item.applymoney) + "元"
                holder.dateText.text = AppUtils.formatDateTime(item.applydate, "yyyy.MM.dd HH:mm")
            }
            11 -> {
                val holder = viewHolder as ItemViewHolder
                bindUser(holder.avatar, holder.name, item)
                bindState(holder.header, holder.number, holder.state, holder.redPoint, item)
                bindCustomFields(holder.customList, item)

                holder.number2.text = item.outpasscard
                holder.obj.text = item.payusername
                holder.money.text = AppUtils.formatDouble(item.applymoney) + "元"
                holder.date.text = AppUtils.formatDateTime(item.applydate, "yyyy.MM.dd HH:mm")
            }
            12 -> {
                val holder = viewHolder as ContractHolder
                bindUser(holder.avatar, holder.name, item)
                bindState(holder.header, holder.number, holder.state, holder.redPoint, item)
                bindCustomFields(holder.customList, item)

                holder.company.text = item.outusername
                holder.category.text = item.applytype
                holder.unit.text = item.needusername
                holder.contractNumber.text = item.outpasscard
                holder.money.text = AppUtils.formatDouble(item.applymoney) + "元"
                holder.date.text = AppUtils.formatDateTime(item.applydate, "yyyy.MM.dd HH:mm")
            }
            13 -> {
                val holder = viewHolder as PurchaseViewHolder
                bindUser(holder.avatar, holder.name, item)
                bindState(holder.header, holder.number, holder.state, holder.redPoint, item)
                bindCustomFields(holder.customList, item)

                holder.company.text = item.applytype
                holder.buyer.text = item.invoicecompany
                holder.money.text = AppUtils.formatDouble(item.applymoney) + "元"
                holder.date.text = AppUtils.formatDateTime(item.applydate, "yyyy.MM.dd HH:mm")
            }
            14 -> {
                val holder = viewHolder as ProjectViewHolder
                bindUser(holder.avatar, holder.name, item)
                bindState(holder.header, holder.number, holder.state, holder.redPoint, item)
                bindCustomFields(holder.customList, item)

                // Types 14 and 15 differ only in holder class and layout. Both show outpasscard as
                // the project name, plus the date.
                holder.projectName.text = item.outpasscard
                holder.date.text = AppUtils.formatDateTime(item.applydate, "yyyy.MM.dd HH:mm")
            }
            15 -> {
                val holder = viewHolder as CardViewHolder
                bindUser(holder.avatar, holder.name, item)
                bindState(holder.header, holder.number, holder.state, holder.redPoint, item)
                bindCustomFields(holder.customList, item)

                holder.projectName.text = item.outpasscard
                holder.date.text = AppUtils.formatDateTime(item.applydate, "yyyy.MM.dd HH:mm")
            }
            16 -> {
                val holder = viewHolder as EventDetailHolder
                bindUser(holder.avatarImage, holder.nameText, item)
                bindState(holder.headerLayout, holder.numberText, holder.stateText, holder.redPointImage, item)
                bindCustomFields(holder.customListLayout, item)

                holder.projectNameText.text = item.outpasscard
                holder.leibieText.text = item.applytype
                holder.fangshiText.text = item.paytype
                holder.dateText.text = AppUtils.formatDateTime(item.applydate, "yyyy.MM.dd HH:mm")
            }
            17 -> {
                val holder = viewHolder as EventHolder
                bindUser(holder.avatarImage, holder.nameText, item)
                bindState(holder.headerLayout, holder.numberText, holder.stateText, holder.redPointImage, item)
                bindCustomFields(holder.customListLayout, item)

                holder.wayText.text = item.applytype
                holder.projectNameText.text = item.applyrefname
                holder.dateText.text = AppUtils.formatDateTime(item.applydate, "yyyy.MM.dd HH:mm")
            }
            18 -> {
                val holder = viewHolder as RecordViewHolder
                bindUser(holder.avatar, holder.name, item)
                bindState(holder.headerView, holder.number, holder.state, holder.redPoint, item)
                bindCustomFields(holder.customList, item)

                holder.type.text = item.applytype
                holder.secondNumber.text = item.outpasscard
                holder.secondName.text = item.stampname
                holder.money.text = AppUtils.formatDouble(item.applymoney) + "元"
                holder.date.text = AppUtils.formatDateTime(item.applydate, "yyyy.MM.dd HH:mm")
            }
            19 -> {
                val holder = viewHolder as ApplicantViewHolder
                bindUser(holder.avatar, holder.name, item)
                bindState(holder.header, holder.number, holder.state, holder.redPoint, item)
                bindCustomFields(holder.customList, item)

                holder.company.text = item.outusername
                holder.money.text = AppUtils.formatDouble(item.applymoney) + "元"
                holder.date.text = AppUtils.formatDateTime(item.applydate, "yyyy.MM.dd HH:mm")
            }
            20 -> {
                val holder = viewHolder as TaskCardHolder
                bindUser(holder.avatar, holder.name, item)
                bindState(holder.header, holder.number, holder.state, holder.redPoint, item)
                bindCustomFields(holder.customList, item)

                holder.projectName.text = item.applyrefname
                // Types 20 and 21 both take the project name from applyrefname and a number from
                // quotenum. Type 20 also shows outusername in obj.
                holder.number2.text = item.quotenum
                holder.obj.text = item.outusername
                holder.money.text = AppUtils.formatDouble(item.applymoney) + "元"
                holder.date.text = AppUtils.formatDateTime(item.applydate, "yyyy.MM.dd HH:mm")
            }
            21 -> {
                val holder = viewHolder as TaskListHolder
                bindUser(holder.avatar, holder.name, item)
                bindState(holder.header, holder.number, holder.state, holder.redPoint, item)
                bindCustomFields(holder.customList, item)

                holder.projectName.text = item.applyrefname
                holder.name2.text = item.quotenum
                holder.money.text = AppUtils.formatDouble(item.applymoney) + "元"
                holder.date.text = AppUtils.formatDateTime(item.applydate, "yyyy.MM.dd HH:mm")
            }
            // Type 100 shows only the shared user, state and custom-field parts plus the date. Its
            // status label is the holder's stateText field.
            100 -> { // 默认
                val holder = viewHolder as ItemHeaderViewHolder
                bindUser(holder.avatar, holder.name, item)
                bindState(holder.header, holder.number, holder.stateText, holder.redPoint, item)
                bindCustomFields(holder.customList, item)

                holder.date.text = AppUtils.formatDateTime(item.applydate, "yyyy.MM.dd HH:mm")
            }
        }
        // A new listener replaces the previous one on every bind, so a recycled row opens the item
        // it now shows. The lambda captures item, not position.
        viewHolder.itemView.setOnClickListener {
            openApplyDetail(it, item)
        }
    }

    /**
     * The tapped view is not used. The detail screen gets the context, the user captured at
     * construction (possibly null) and the Apply.
     */
    private fun openApplyDetail(view: View, data: Apply) {
        Utils.instance.showApplyDetail(context, currentUser, data);
    }

    /**
     * Inflates item_apply_type_N with the parent, so its layout params apply, but without
     * attaching it, because RecyclerView adds the view itself. The view is wrapped in the holder
     * class that onBindViewHolder casts to for the same code.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_apply_type_1, parent, false);
                ProjectViewHolder2(view);
            }
            2 -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_apply_type_2, parent, false);
                RecordViewHolder2(view);
            }
            3 -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_apply_type_3, parent, false);
                OrderViewHolder(view);
            }
            4 -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_apply_type_4, parent, false);
                PaymentViewHolder(view);
            }
            5 -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_apply_type_5, parent, false);
                CardViewHolder2(view);
            }
            6 -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_apply_type_6, parent, false);
                ProjectHeaderHolder(view);
            }
            7 -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_apply_type_7, parent, false);
                ProjectDetailHolder(view);
            }
            8 -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_apply_type_8, parent, false);
                ReportViewHolder(view);
            }
            9 -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_apply_type_9, parent, false);
                ReportRowViewHolder(view);
            }
            10 -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_apply_type_10, parent, false);
                TaskCardViewHolder(view);
            }
            11 -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_apply_type_11, parent, false);
                // This branch returns directly instead of yielding the value of the when, and the
                // result is the same ItemViewHolder either way.
                return ItemViewHolder(view);
            }
            12 -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_apply_type_12, parent, false);
                ContractHolder(view);
            }
            13 -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_apply_type_13, parent, false);
                PurchaseViewHolder(view);
            }
            14 -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_apply_type_14, parent, false);
                ProjectViewHolder(view);
            }
            15 -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_apply_type_15, parent, false);
                CardViewHolder(view);
            }
            16 -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_apply_type_16, parent, false);
                EventDetailHolder(view);
            }
            17 -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_apply_type_17, parent, false);
                EventHolder(view);
            }
            18 -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_apply_type_18, parent, false);
                RecordViewHolder(view);
            }
            19 -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_apply_type_19, parent, false);
                ApplicantViewHolder(view);
            }
            20 -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_apply_type_20, parent, false);
                TaskCardHolder(view);
            }
            21 -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_apply_type_21, parent, false);
                TaskListHolder(view);
            }
            100 -> { // 默认
                val view =
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_apply_type_100, parent, false);
                ItemHeaderViewHolder(view);
            }
            else -> { // 默认
                // Any unknown code falls back to the type-100 layout and holder, so creation never
                // fails, but onBindViewHolder has no branch for such codes.
                val view =
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_apply_type_100, parent, false);
                ItemHeaderViewHolder(view);
            }
        }
    }


}
