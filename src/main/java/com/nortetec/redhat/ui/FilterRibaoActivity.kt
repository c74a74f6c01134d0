/*
 * Lets the user pick a date range and a set of project members, then returns both to the caller as
 * a filter. onCreate inflates the binding and calls init, which wires every listener. Dates are
 * chosen in an overlay: each end is set by a DatePickerDialog and only copied into the committed
 * fields once confirmed. Members are fetched only for users whose role is above 60, and
 * updateMembers redraws the whole list from flags on the Group and User objects each time
 * something is toggled. selectDone collects the selected ids and finishes with RESULT_OK and the
 * extras "start", "end" and "ids".
 */
package com.nortetec.redhat.ui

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
import app.binding.FilterDailyReportBinding
import com.makeramen.roundedimageview.RoundedImageView
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Group
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.util.Utils
import java.util.Calendar

class FilterRibaoActivity : BaseActivity() {

    private lateinit var binding: FilterDailyReportBinding

    /**
     * Read from preferences in init and sent to getAllMember.
     */
    private var projectId = 0
    /**
     * Its role decides whether the member list is shown; a null user counts as role 0, which hides
     * it.
     */
    private var user: User? = null
    /**
     * Holds only groups with a non-empty memberlist. Their isSelect, isAllSelect and isUnfold
     * flags are the only selection state; views are rebuilt from them.
     */
    private var groups = mutableListOf<Group>()

    /**
     * The confirmed range in "yyyy.MM.dd" form, empty until the overlay is confirmed. The
     * overlay's text views hold a draft, so cancelling leaves these unchanged.
     */
    private var planStartDate = ""
    private var planEndDate = ""

    @SuppressLint("SetTextI18n")
    private fun init() {
        user = DatabaseHelper.getInstance().user
        projectId = PreferencesHelper.getInstance().projectId
        // Swallow clicks on the date overlay so they don't reach the views behind it
        binding.planSetView.setOnClickListener { }
        // Reseeds the draft from the confirmed values, dropping any picks made before an earlier
        // cancel.
        binding.selectDate.setOnClickListener {
            binding.planSetView.visibility = View.VISIBLE
            binding.planStart.text = planStartDate
            binding.planEnd.text = planEndDate
        }
        binding.planStartView.setOnClickListener { showSelectDateView(0) }
        binding.planEndView.setOnClickListener { showSelectDateView(1) }
        binding.planCancel.setOnClickListener { binding.planSetView.visibility = View.GONE }
        binding.planOk.setOnClickListener {
            val start = binding.planStart.text.toString()
            val end = binding.planEnd.text.toString()
            if (start.isEmpty()) {
                showToast("请选择开始时间")
                return@setOnClickListener
            }
            if (end.isEmpty()) {
                showToast("请选择结束时间")
                return@setOnClickListener
            }
            // Removing the dots turns a zero-padded date into a yyyyMMdd number, so numeric order
            // matches date order: "2024.03.05" becomes 20240305, below 20241101. Equal dates pass.
            val s1 = start.replace(".", "").toInt()
            val e1 = end.replace(".", "").toInt()
            if (s1 > e1) {
                showToast("开始时间不能晚于结束时间")
                return@setOnClickListener
            }
            binding.planSetView.visibility = View.GONE
            planStartDate = start
            planEndDate = end
            binding.filterDate.text = "$start - $end"
        }
        binding.filterCancel.setOnClickListener { finish() }
        binding.filterOk.setOnClickListener { selectDone() }
        // INVISIBLE keeps the layout space. No fetch happens, so groups stays empty and selectDone
        // returns an empty "ids".
        if ((user?.role ?: 0) <= 60) {
            binding.huibaoText.visibility = View.INVISIBLE
            binding.scrollView.visibility = View.INVISIBLE
        } else {
            loadData()
        }
    }

    private fun loadData() {
        // onStart shows the loading indicator, and both success and failure hide it.
        ApiManager.getInstance().getAllMember(projectId, object : ListDataCallback<Group>() {
            override fun onSuccess(list: MutableList<Group>?) {
                hideLoading()
                // Clearing first keeps repeated loads from duplicating groups. On an empty result
                // updateMembers is not called, so the container keeps whatever it already shows.
                groups.clear()
                if (!list.isNullOrEmpty()) {
                    groups.addAll(list.filter { !it.memberlist.isNullOrEmpty() })
                    updateMembers()
                }
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

            override fun onStart() {
                showLoading()
            }
        })
    }

    /**
     * Joins the ids of selected users across all groups, in group order, with commas. For example,
     * selected users 3 and 7 give "3,7", and no selection gives "". Dates are empty strings if the
     * range was never confirmed.
     */
    private fun selectDone() {
        val sb = StringBuilder()
        groups.forEach {
            it.memberlist?.forEach { user ->
                if (user.isSelect) {
                    sb.append(user.userid)
                    sb.append(",")
                }
            }
        }
        // Drops the trailing comma. The guard avoids an index error when nothing was appended.
        if (sb.isNotEmpty()) sb.deleteCharAt(sb.length - 1)
        val data = Intent()
        data.putExtra("start", planStartDate)
        data.putExtra("end", planEndDate)
        data.putExtra("ids", sb.toString())
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    @SuppressLint("SetTextI18n")
    private fun showSelectDateView(type: Int) {
        val calendar = Calendar.getInstance()
        val dialog = DatePickerDialog(
            this,
            { _, y, m, d ->
                var month = (m + 1).toString()
                if ((m + 1) < 10) month = "0$month"
                var day = d.toString()
                if (d < 10) day = "0$day"
                val date = "$y.$month.$day"
                when (type) {
                    0 -> {
                        binding.planStart.text = date
                    }
                    1 -> {
                        binding.planEnd.text = date
                    }
                }
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        dialog.show()
    }

    /**
     * Copies the group's already-toggled all-select flag onto every member, then redraws.
     */
    private fun updateGroupSelect(group: Group) {
        group.memberlist?.forEach { user ->
            user.isSelect = group.isAllSelect
        }
        updateMembers()
    }

    @SuppressLint("InflateParams")
    private fun updateMembers() {
        binding.container.removeAllViews()
        groups.forEach { group ->
            val groupView = LayoutInflater.from(this).inflate(R.layout.item_select_user_group, null)
            val groupArrow = groupView.findViewById<ImageView>(R.id.arrow)
            val groupSelect = groupView.findViewById<ImageView>(R.id.group_select)
            val groupAllUser = groupView.findViewById<TextView>(R.id.group_all_user)
            val groupName = groupView.findViewById<TextView>(R.id.group_name)
            val groupHeader = groupView.findViewById<LinearLayout>(R.id.header)
            val groupContainer = groupView.findViewById<LinearLayout>(R.id.user_container)
            groupName.text = group.name
            groupArrow.visibility = View.VISIBLE
            groupAllUser.visibility = View.GONE
            // When collapsed, member rows are still inflated and only their container is hidden.
            if (group.isUnfold) {
                groupArrow.setImageResource(R.drawable.ic_contact_arrow_down)
                groupContainer.visibility = View.VISIBLE
            } else {
                groupArrow.setImageResource(R.drawable.ic_contact_arrow_right)
                groupContainer.visibility = View.GONE
            }
            if (group.isAllSelect) {
                groupSelect.setImageResource(R.drawable.ic_select_user_light)
            } else {
                groupSelect.setImageResource(R.drawable.ic_select_user)
            }
            group.memberlist?.forEach { user ->
                    val userView = LayoutInflater.from(this).inflate(R.layout.item_select_user, null)
                    val userAvatar = userView.findViewById<RoundedImageView>(R.id.avatar)
                    val userStatus = userView.findViewById<ImageView>(R.id.user_select)
                    val userName = userView.findViewById<TextView>(R.id.name)
                    val userJob = userView.findViewById<TextView>(R.id.job)
                    val userPhone = userView.findViewById<TextView>(R.id.phone)
                    userName.text = if (user.nickname.isNullOrEmpty()) "待设定" else user.nickname
                    userJob.text = if (user.jobtitle.isNullOrEmpty()) "待设定" else user.jobtitle
                    Utils.loadAvatar(this, userAvatar, user.avatar)
                    if (user.phonenum.isNullOrEmpty()) {
                        userPhone.text = "待设定"
                        userPhone.setTextColor(Color.parseColor("#8F92A1"))
                    } else {
                        userPhone.text = user.phonenum
                        userPhone.setTextColor(Color.parseColor("#6286ED"))
                    }
                    if (user.isSelect) {
                        userStatus.setImageResource(R.drawable.ic_select_user_light)
                    } else {
                        userStatus.setImageResource(R.drawable.ic_select_user)
                    }
                    // Flipping one user recomputes the group's all-select flag before the redraw.
                    userView.setOnClickListener {
                        user.isSelect = !user.isSelect
                        updateUserSelect(group)
                    }
                    groupContainer.addView(userView)
            }
            groupHeader.setOnClickListener {
                group.isUnfold = !group.isUnfold
                updateMembers()
            }
            groupSelect.setOnClickListener {
                group.isAllSelect = !group.isAllSelect
                updateGroupSelect(group)
            }
            binding.container.addView(groupView)
        }
    }

    private fun updateUserSelect(group: Group) {
        // all() is true for an empty list, and a null memberlist also gives true. For example, 2
        // of 3 members selected gives false.
        group.isAllSelect = group.memberlist?.all { it.isSelect } ?: true
        updateMembers()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before init, because every listener it sets uses the binding.
        binding = FilterDailyReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    public override fun onResume() {
        super.onResume()
        // Reapplied on every resume, not just once in onCreate.
        Utils.setStatusBarLightFullscreen(this)
    }
}
