/*
 * Lets the user choose a date range and, when the user's role is above 60, a set of project
 * members, then returns both as the activity result. Picked dates first go into the panel's start
 * and end fields and only become planStartDate and planEndDate after the confirm check passes.
 * Member groups come from ApiManager and are kept in groups; their isSelect, isAllSelect and
 * isUnfold flags hold all selection and expansion state. Each toggle changes those flags and then
 * calls updateMembers, which rebuilds the whole member list from them, and selectDone reads the
 * same flags to build the id string.
 */
package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.Group
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.helper.DatabaseHelper
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.util.Utils
import com.makeramen.roundedimageview.RoundedImageView
import java.util.Calendar
import databinding.ActivityFilterRibaoBinding

class FilterRibaoActivity : BaseActivity() {

    private lateinit var binding: ActivityFilterRibaoBinding
    private var projectId = 0
    private var user: User? = null
    /**
     * After loadData this holds only groups whose memberlist is non-empty, and it is cleared on
     * every successful load.
     */
    private var groups: MutableList<Group> = mutableListOf()
    /**
     * Holds only confirmed dates; the empty-string start means the result carries empty start and
     * end extras if the user never confirms a range.
     */
    private var planStartDate: String? = ""
    private var planEndDate: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFilterRibaoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    @SuppressLint("SetTextI18n")
    private fun init() {
        user = DatabaseHelper.getInstance().findUser()
        projectId = PreferencesHelper.getInstance().projectId

        // 阻止事件穿透
        binding.datePanel.setOnClickListener { }

        // Reopening the panel reloads the last confirmed dates, so picks made before a cancel are
        // discarded.
        binding.dateSelect.setOnClickListener {
            binding.datePanel.visibility = View.VISIBLE
            binding.startDate.text = planStartDate
            binding.endDate.text = planEndDate
        }

        binding.selectStartDate.setOnClickListener {
            showSelectDateView(0)
        }

        binding.selectEndDate.setOnClickListener {
            showSelectDateView(1)
        }

        binding.dateCancel.setOnClickListener {
            binding.datePanel.visibility = View.GONE
        }

        binding.dateConfirm.setOnClickListener {
            val planStartDateText = binding.startDate.text.toString()
            val planEndDateText = binding.endDate.text.toString()

            if (planStartDateText.isEmpty()) {
                showToast("请选择开始时间")
                return@setOnClickListener
            }

            if (planEndDateText.isEmpty()) {
                showToast("请选择结束时间")
                return@setOnClickListener
            }

            // showSelectDateView always writes year.month.day with two-digit month and day, so
            // stripping the dots gives an eight-digit number whose numeric order matches calendar
            // order; a range whose start equals its end is accepted.
            val start = planStartDateText.replace(".", "").toInt()
            val end = planEndDateText.replace(".", "").toInt()
            if (start > end) {
                showToast("开始时间不能晚于结束时间")
                return@setOnClickListener
            }

            binding.datePanel.visibility = View.GONE
            planStartDate = planStartDateText
            planEndDate = planEndDateText
            binding.dateRange.text = "$planStartDate - $planEndDate"
        }

        binding.back.setOnClickListener { finish() }

        binding.done.setOnClickListener { selectDone() }

        // A null user counts as role 0, so the member panels are hidden and no member request is
        // made; selectDone then returns an empty ids string.
        if ((user?.role ?: 0) <= 60) {
            binding.memberHeader.visibility = View.INVISIBLE
            binding.memberPanel.visibility = View.INVISIBLE
        } else {
            loadData()
        }
    }

    private fun loadData() {
        ApiManager.getInstance().getAllMember(projectId, object : ListDataCallback<Group>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(list: List<Group>?) {
                hideLoading()
                // The list is cleared before the check, so a null or empty response leaves groups
                // empty, and updateMembers is not called, so the container keeps whatever views it
                // already had.
                groups.clear()
                if (!list.isNullOrEmpty()) {
                    val groups = list.filter { !it.memberlist.isNullOrEmpty() }
                    this@FilterRibaoActivity.groups.addAll(groups)
                    updateMembers()
                }
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }
        })
    }

    /**
     * Walks every group in order and collects the userid of each selected member, comma-separated;
     * for example, selected ids 5 and 9 give "5,9".
     */
    private fun selectDone() {
        val builder = StringBuilder()
        groups.forEach {
            it.memberlist?.let { members ->
                for (member in members) {
                    if (member.isSelect) {
                        builder.append(member.userid)
                        builder.append(",")
                    }
                }
            }
        }
        // Without this guard an empty selection would call deleteCharAt(-1); with it, no selection
        // yields an empty string.
        if (builder.isNotEmpty()) {
            builder.deleteCharAt(builder.length - 1)
        }

        val intent = Intent()
        intent.putExtra("start", planStartDate)
        intent.putExtra("end", planEndDate)
        intent.putExtra("ids", builder.toString())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    @SuppressLint("SetTextI18n")
    private fun showSelectDateView(type: Int) {
        val calendar = Calendar.getInstance()
        // The dialog opens on today's date, and monthOfYear is zero-based, hence the +1; month
        // index 2 and day 7 become "03" and "07".
        val datePickerDialog = DatePickerDialog(this, { _, year, monthOfYear, dayOfMonth ->
            val month = (monthOfYear + 1).toString().let {
                if (monthOfYear + 1 < 10) {
                    "0${it}"
                } else {
                    it
                }
            }

            val day = dayOfMonth.toString().let {
                if (dayOfMonth < 10) {
                    "0${it}"
                } else {
                    it
                }
            }
            val time = "$year.$month.$day"
            // This only writes the panel text; the values become the range after they pass the
            // checks in dateConfirm.
            if (type == 0) {
                binding.startDate.text = time
            } else if (type == 1) {
                binding.endDate.text = time
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        datePickerDialog.show()
    }

    /**
     * Applies the group's already-toggled isAllSelect to every member, then redraws.
     */
    private fun updateGroupSelect(group: Group) {
        group.memberlist?.forEach {
            it.isSelect = group.isAllSelect
        }
        updateMembers()
    }

    @SuppressLint("InflateParams")
    private fun updateMembers() {
        // Every call removes and re-inflates all group and member views from the flags, so no view
        // keeps state of its own between toggles.
        binding.memberContainer.removeAllViews()
        groups.forEach { group ->
            val groupView = LayoutInflater.from(this).inflate(R.layout.item_select_user_group, null)

            val arrow = groupView.findViewById<ImageView>(R.id.arrow)
            val groupSelect = groupView.findViewById<ImageView>(R.id.group_select)
            val groupAllUser = groupView.findViewById<TextView>(R.id.group_all_user)
            val groupName = groupView.findViewById<TextView>(R.id.group_name)
            val header = groupView.findViewById<LinearLayout>(R.id.header)
            val userContainer = groupView.findViewById<LinearLayout>(R.id.user_container)

            groupName.text = group.name
            // In this screen the arrow is always shown and the group's all-user label is always
            // hidden.
            arrow.visibility = View.VISIBLE
            groupAllUser.visibility = View.GONE
            if (group.isUnfold) {
                arrow.setImageResource(R.drawable.ic_contact_arrow_down)
                userContainer.visibility = View.VISIBLE
            } else {
                arrow.setImageResource(R.drawable.ic_contact_arrow_right)
                userContainer.visibility = View.GONE
            }
            if (group.isAllSelect) {
                groupSelect.setImageResource(R.drawable.ic_select_user_light)
            } else {
                groupSelect.setImageResource(R.drawable.ic_select_user)
            }

            group.memberlist?.let { users ->
                users.forEach { user ->
                    val userView = LayoutInflater.from(this).inflate(R.layout.item_select_user, null)
                    val avatar = userView.findViewById<RoundedImageView>(R.id.avatar)
                    val userSelect = userView.findViewById<ImageView>(R.id.user_select)
                    val name = userView.findViewById<TextView>(R.id.name)
                    val job = userView.findViewById<TextView>(R.id.job)
                    val phone = userView.findViewById<TextView>(R.id.phone)

                    // A missing nickname or job title is shown as placeholder text.
                    name.text = (user.nickname.isNullOrEmpty()).let { if (it) "待设定" else user.nickname }
                    job.text = (user.jobtitle.isNullOrEmpty()).let { if (it) "待设定" else user.jobtitle }
                    Utils.loadAvatar(this, avatar, user.avatar)
                    val mobile = user.phonenum
                    if (mobile.isNullOrEmpty()) {
                        phone.text = "待设定"
                        phone.setTextColor(Color.parseColor("#8F92A1"))
                    } else {
                        phone.text = mobile
                        phone.setTextColor(Color.parseColor("#6286ED"))
                    }
                    if (user.isSelect) {
                        userSelect.setImageResource(R.drawable.ic_select_user_light)
                    } else {
                        userSelect.setImageResource(R.drawable.ic_select_user)
                    }

                    // Flips this member's flag, then recomputes whether the whole group is
                    // selected, which also redraws the list.
                    userView.setOnClickListener {
                        user.isSelect = !user.isSelect
                        updateUserSelect(group)
                    }

                    userContainer.addView(userView)
                }
            }

            // The header only toggles expansion; selection is unchanged.
            header.setOnClickListener {
                group.isUnfold = !group.isUnfold
                updateMembers()
            }

            groupSelect.setOnClickListener {
                group.isAllSelect = !group.isAllSelect
                updateGroupSelect(group)
            }

            binding.memberContainer.addView(groupView)
        }
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightMode(this)
    }

    /**
     * Sets isAllSelect to true only when no member is unselected; a null or empty memberlist
     * leaves it true.
     */
    private fun updateUserSelect(group: Group) {
        var allSelected = true
        group.memberlist?.forEach {
            if (!it.isSelect) {
                allSelected = false
                return@forEach
            }
        }
        group.isAllSelect = allSelected
        updateMembers()
    }

}
