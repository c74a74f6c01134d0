package com.dorvolix.rwg.ui

import com.dorvolix.rwg.apply.ApplyDateEdit
import com.dorvolix.rwg.apply.ApplyMultiLineEdit
import com.dorvolix.rwg.apply.ApplyNormalEdit
import com.dorvolix.rwg.apply.ApplyTextChangeListener
import com.dorvolix.rwg.apply.OnDateRangeChangeListener
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.Apply
import com.dorvolix.rwg.util.Utils
import databinding.CreateApplyBinding
import formatting.DateUtils

// Builds the edit rows for each apply type and writes the entered values back into data.
class CreateApplyActivity : BaseActivity() {

    private lateinit var binding: CreateApplyBinding
    /**
     * Must be set before any updateType call; every row reads its initial value from it and its
     * listener writes straight back into it.
     */
    private lateinit var data:Apply

    // Write-back handlers for the rows added by updateType3.
    private fun setType3ApplyType(s: String) {
        data.applytype = s
    }

    private fun setType3ApplyReason(s: String) {
        data.applyreason = s
    }

    private fun setType3FileName(s: String) {
        data.filename = s
    }

    private fun setType3FileCount(s: String) {
        // File count is stored as an int, so the text is parsed here rather than kept as typed.
        data.filecount = Utils.parseIntOrDefault(s)
    }

    /**
     * Each call only appends rows and never clears the container, so a second call shows every row
     * twice. Rows appear in the order they are added.
     */
    private fun updateType4() {
        binding.container.addView(
            ApplyNormalEdit(this, "招待对象", data.meetingpeople, "请填写对象",
                0,ApplyTextChangeListener { s -> data.meetingpeople = s })
        )
        binding.container.addView(
            ApplyMultiLineEdit(this, "招待事由", data.applyreason, "请输入理由",

                ApplyTextChangeListener { s -> data.applyreason = s })
        )
        binding.container.addView(
            ApplyNormalEdit(this, "招待人数", data.meetingcount, "请填写人数",
                1,ApplyTextChangeListener { s -> data.meetingcount = s })
        )
        // Start and end always arrive together from one callback, so both fields are replaced at
        // once.
        binding.container.addView(
            ApplyDateEdit(this,"招待时间",data.startdate,data.enddate,OnDateRangeChangeListener { startTime, endTime ->
                data.startdate=startTime
                data.enddate=endTime
            })
        )
        binding.container.addView(
            ApplyMultiLineEdit(this, "接待地点", data.meetingaddress, "请输入地点",
                ApplyTextChangeListener { s -> data.meetingaddress = s })
        )
        binding.container.addView(
            ApplyNormalEdit(this, "陪同人数", data.meetingaccompanycount, "请填写人数",
                1,ApplyTextChangeListener { s ->
                    data.meetingaccompanycount = s
                })
        )
        // The amount is shown through DateUtils.formatAmount and every edit is parsed back with
        // Utils.parseDouble, so data.applymoney stays numeric.
        binding.container.addView(
            ApplyNormalEdit(
                this, "预算金额（¥）", DateUtils.formatAmount(data.applymoney), "请填写金额",
                2,
                ApplyTextChangeListener { s ->
                    data.applymoney = Utils.parseDouble(s)
                }
            )
        )
    }

    /**
     * Purpose goes into applyreason and the location into meetingaddress, the same fields type 4
     * uses for its reason and location.
     */
    private fun updateType5() {
        binding.container.addView(
            ApplyMultiLineEdit(
                this, "会议目的", data.applyreason, "请输入目的",
                ApplyTextChangeListener { s -> data.applyreason = s }
            )
        )
        binding.container.addView(
            ApplyMultiLineEdit(
                this, "会议主题", data.content, "请输入主题",
                ApplyTextChangeListener { s -> data.content = s }
            )
        )
        // Meeting size is kept as the typed string, unlike the parsed money field.
        binding.container.addView(
            ApplyNormalEdit(
                this, "会议规模", data.meetingcount, "请填写人数",
                1,
                ApplyTextChangeListener { s -> data.meetingcount = s }
            )
        )
        binding.container.addView(
            ApplyDateEdit(
                this, "会议时间", data.startdate, data.enddate,
                OnDateRangeChangeListener { startTime, endTime ->
                    data.startdate = startTime
                    data.enddate = endTime
                }
            )
        )
        binding.container.addView(
            ApplyMultiLineEdit(
                this, "会议地点", data.meetingaddress, "请输入地点",
                ApplyTextChangeListener { s -> data.meetingaddress = s }
            )
        )
        binding.container.addView(
            ApplyNormalEdit(
                this, "预算总费用（¥）", DateUtils.formatAmount(data.applymoney), "请填写金额",
                2,
                ApplyTextChangeListener { s ->
                    data.applymoney = Utils.parseDouble(s)
                }
            )
        )
    }

    private fun updateType6() {
        binding.container.addView(
            ApplyMultiLineEdit(
                this, "差旅事由", data.applyreason, "请输入理由",
                ApplyTextChangeListener { s -> data.applyreason = s }
            )
        )
        binding.container.addView(
            ApplyDateEdit(
                this, "差旅时间", data.startdate, data.enddate,
                OnDateRangeChangeListener { startTime, endTime ->
                    data.startdate = startTime
                    data.enddate = endTime
                }
            )
        )
        // The day count is stored as a number in applytimeint and shown through
        // DateUtils.formatDayCount. It is edited separately from the date range above and is not
        // computed from it.
        binding.container.addView(
            ApplyNormalEdit(
                this, "差旅天数", DateUtils.formatDayCount(data.applytimeint), "请输入天数", 2,
                ApplyTextChangeListener { s ->
                    data.applytimeint = Utils.parseFloatOrZero(s)
                }
            )
        )
        binding.container.addView(
            ApplyMultiLineEdit(
                this, "差旅地点", data.meetingaddress, "请输入地点",
                ApplyTextChangeListener { s -> data.meetingaddress = s }
            )
        )
        // The outbound and return transport rows each write their own field.
        binding.container.addView(
            ApplyNormalEdit(
                this, "交通工具（往）", data.gotransport, "请填写交通工具",
                0,
                ApplyTextChangeListener { s -> data.gotransport = s }
            )
        )
        binding.container.addView(
            ApplyNormalEdit(
                this, "交通工具（返）", data.backtransport, "请填写交通工具",
                0,
                ApplyTextChangeListener { s -> data.backtransport = s }
            )
        )
    }
}
