/*
 * Loads one project's warning and reminder settings through ApiManager and shows them in three
 * number fields, a no/yes reminder toggle and a seven-column grid of hour slots. When the user
 * saves, the same settings are sent back. onCreate inflates the binding and calls init, which
 * reads projectId, attaches the adapter to the shared times list, sets the click listeners and
 * then calls loadData. The save listener checks the fields, builds a parameter map from them,
 * alertEveryday and the selected hour slot, and sends it with SaveCallback.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Number
import com.nortetec.redhat.data.Project
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import app.adapter.NumberAdapter
import app.binding.ProjectSettingBinding
import app.common.AppUtils

class ProjectSettingActivity : BaseActivity() {

    /**
     * Shows the loading indicator when the update request starts and hides it on either outcome.
     * On success it shows a toast and finishes the activity. On failure it shows the server
     * message and leaves the screen open so the user can retry.
     */
    class SaveCallback(private val activity: ProjectSettingActivity) : SingleDataCallback<Project>() {
        override fun onSuccess(t: Project?) {
            this.activity.hideLoading()
            this.activity.showToast("保存成功")
            this.activity.finish()
        }

        override fun onFailed(message: String?) {
            this.activity.hideLoading()
            this.activity.showToast(message)
        }

        override fun onStart() {
            this.activity.showLoading()
        }
    }

    private lateinit var binding: ProjectSettingBinding
    private lateinit var adapter: NumberAdapter
    /**
     * 0 means no daily reminder and 1 means a daily reminder. It is set by the toggle listeners
     * and by loadData, and sent as isalerteveryday.
     */
    private var alertEveryday: Int = 0
    /**
     * NumberAdapter holds this same list instance, so entries must be added or changed in place
     * rather than by assigning a new list to the field.
     */
    private val times = mutableListOf<Number>()
    private var projectId = 0

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProjectSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun hidekeyboard(){
        AppUtils.hideKeyboard(this, binding.editRenshu)
    }

    private fun init(){
        // Must be read before loadData and the save listener use it.
        projectId = PreferencesHelper.getInstance().projectId

        // The adapter is created before loadData runs because onSuccess calls notifyDataSetChanged
        // on it.
        adapter = NumberAdapter(this, times)
        binding.recyclerView.adapter = adapter
        // With seven columns the 24 hour slots fill four rows, and the last row holds three.
        val layoutManager = GridLayoutManager(this, 7)
        binding.recyclerView.layoutManager = layoutManager

        // Picking "no" fills the left button, outlines the right one and hides the hour grid.
        // loadData applies the same styling when the stored value is 0.
        binding.tixingNo.setOnClickListener {
            alertEveryday = 0
            binding.tixingNo.setBackgroundResource(R.drawable.bg_left_blue_4)
            binding.tixingNo.setTextColor(Color.parseColor("#FFFFFF"))
            binding.tixingYes.setBackgroundResource(R.drawable.bg_right_border_blue_4)
            binding.tixingYes.setTextColor(Color.parseColor("#8F92A1"))
            binding.tixingView.visibility = View.GONE
        }

        binding.tixingYes.setOnClickListener {
            alertEveryday = 1
            binding.tixingNo.setBackgroundResource(R.drawable.bg_left_border_blue_4)
            binding.tixingNo.setTextColor(Color.parseColor("#8F92A1"))
            binding.tixingYes.setBackgroundResource(R.drawable.bg_right_blue_4)
            binding.tixingYes.setTextColor(Color.parseColor("#FFFFFF"))
            binding.tixingView.visibility = View.VISIBLE
        }

        binding.save.setOnClickListener {
            hidekeyboard()
            // Each of the three fields is optional: an empty field skips both the check and its
            // map entry. A non-empty value must parse as a positive Int, so "0", "-3" or "abc"
            // shows a toast and cancels the save.
            val count = binding.editRenshu.text.toString().trim()
            if(count.isNotEmpty()){
                val intValue = count.toIntOrNull()
                if(intValue == null || intValue <= 0){
                    showToast("人数偏差必须大于零")
                    return@setOnClickListener
                }
            }
            val gongshi = binding.editGongshi.text.toString().trim()
            if(gongshi.isNotEmpty()){
                val intValue = gongshi.toIntOrNull()
                if(intValue == null || intValue <= 0){
                    showToast("工日偏差百分比必须大于零")
                    return@setOnClickListener
                }
            }

            val jieshu = binding.editJieshu.text.toString().trim()
            if(jieshu.isNotEmpty()){
                val intValue = jieshu.toIntOrNull()
                if(intValue == null || intValue <= 0){
                    showToast("结束前几天提醒必须大于零")
                    return@setOnClickListener
                }
            }

            val params = HashMap<String, Any>()
            params["projectid"] = projectId
            // toInt cannot throw here, because the checks above already returned for text that
            // toIntOrNull rejected.
            if(count.isNotEmpty()){
                params["warningusercount"] = count.toInt()
            }
            if(gongshi.isNotEmpty()){
                params["warningtaskpercent"] = gongshi.toInt()
            }
            if(jieshu.isNotEmpty()){
                params["alertendday"] = jieshu.toInt()
            }
            params["isalerteveryday"] = alertEveryday
            // Only the first selected slot counts. If none is selected, time stays 0 and is sent
            // as "0:00". Slot 24 is sent as "00:00", and other hours are not padded, so 9 becomes
            // "9:00".
            if(alertEveryday == 1){
                var time = 0
                for(i in times.indices){
                    val t = times[i]
                    if(t.isSelect){
                        time = t.number
                        break
                    }
                }
                params["alerttimeeveryday"] = if(time == 24) "00:00" else "$time:00"
            }
            ApiManager.getInstance().updateProjectInfo(params, SaveCallback(this))
        }

        loadData()
    }

    private fun loadData(){
        ApiManager.getInstance().getProjectInfo(projectId, object : SingleDataCallback<Project>(){
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(t: Project?) {
                hideLoading()
                if(t != null){
                    alertEveryday = t.isalerteveryday

                    binding.editRenshu.setText("${t.warningusercount}")
                    binding.editGongshi.setText("${t.warningtaskpercent}")
                    binding.editJieshu.setText("${t.alertendday}")
                    if(t.isalerteveryday == 0){
                        binding.tixingNo.setBackgroundResource(R.drawable.bg_left_blue_4)
                        binding.tixingNo.setTextColor(Color.parseColor("#FFFFFF"))
                        binding.tixingYes.setBackgroundResource(R.drawable.bg_right_border_blue_4)
                        binding.tixingYes.setTextColor(Color.parseColor("#8F92A1"))
                        binding.tixingView.visibility = View.GONE
                    }else{
                        binding.tixingNo.setBackgroundResource(R.drawable.bg_left_border_blue_4)
                        binding.tixingNo.setTextColor(Color.parseColor("#8F92A1"))
                        binding.tixingYes.setBackgroundResource(R.drawable.bg_right_blue_4)
                        binding.tixingYes.setTextColor(Color.parseColor("#FFFFFF"))
                        binding.tixingView.visibility = View.VISIBLE
                    }

                    // Hour of the daily reminder; 9 when none is set, 0 maps to the 24th slot
                    var time = 9
                    // Takes the text before the first colon as the hour, so "14:00" gives 14 and
                    // "00:00" gives 0.
                    t.alerttimeeveryday?.let {
                        if(it.isNotEmpty()){
                            val arr = it.split(":")
                            time = arr[0].toInt()
                        }
                    }
                    // Appends slots 1 through 24 to times. At most one slot is marked selected,
                    // and none is if the parsed hour is outside 0..24.
                    for(i in 1..24){
                        val number = Number()
                        number.number = i
                        if(time == 0){
                            if(i == 24){
                                number.isSelect = true
                            }
                        }else{
                            if(i == time){
                                number.isSelect = true
                            }
                        }
                        times.add(number)
                    }
                    // A full refresh, because all 24 entries were appended in one go.
                    adapter.notifyDataSetChanged()
                }
            }

            // Hides the indicator shown in onStart and shows the failure message; the fields and
            // grid stay empty.
            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

            override fun onStart() {
                showLoading()
            }
        })
    }

}
