/*
 * Lets the user fill in and publish a job posting for the current project. On creation it inflates
 * the binding, wires every click handler in init and requests the job titles that fill a pop-up
 * list. Two segmented selectors keep jobType and jiesuanType in fields, and the settlement
 * selector switches between a day-wage form and a piece-rate form. Save checks the inputs in order
 * and stops with a toast at the first failure. It then builds a key/value map and sends it through
 * ApiManager with PublishJobCallback, which drives the loading state and closes the screen on
 * success.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.StringAdapter
import app.binding.PublishJobBinding
import app.common.AppUtils
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Job
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import org.greenrobot.eventbus.EventBus
import rx.Subscription

class FabuZhaopinActivity: BaseActivity() {
    /**
     * Reports the publish request back to the activity: onStart shows loading and both outcomes
     * hide it; success also posts SystemEvent(16) on the default EventBus before finishing the
     * screen.
     */
    class PublishJobCallback(private val activity: FabuZhaopinActivity): SingleDataCallback<Job>() {
        override fun onSuccess(t: Job?) {
            activity.hideLoading()
            activity.showToast("发布成功")
            EventBus.getDefault().post(SystemEvent(16))
            activity.finish()
        }

        override fun onFailed(message: String?) {
            activity.hideLoading()
            activity.showToast(message)
        }

        override fun onStart() {
            activity.showLoading()
        }
    }
    /**
     * Job title choices for the pop-up list; the adapter is built over this same list, so
     * loadJobTitleList appends to it and then notifies the adapter.
     */
    private val titles = mutableListOf<String>()
    private lateinit var binding: PublishJobBinding
    private lateinit var adapter: StringAdapter

    /**
     * Value sent as jobtype: the first button sets 0, the second sets 2 and the third sets 1.
     */
    private var jobType = 0
    /**
     * 0 selects the day-wage form (daymoneys, projecttime) and 1 the piece-rate form (unitmoney,
     * projectquantity); the value is also sent as worktype.
     */
    private var jiesuanType = 0
    /**
     * Title-list request, kept so it can be released on reload and in onDestroy.
     */
    private var titleSubscription: Subscription? = null

    /**
     * Passes editRenshu as the view to AppUtils.hideKeyboard; called before leaving or submitting.
     */
    private fun hidekeyboard() {
        AppUtils.hideKeyboard(this, binding.editRenshu)
    }

    private fun init() {
        // Picking a title copies it into jobTitleText, which save later compares against the
        // placeholder, and hides the list.
        adapter = StringAdapter(this, titles).apply {
            setOnItemClickedListener {
                binding.jobTitleText.text = it
                binding.dataListView.visibility = View.GONE
            }
        }
        binding.dataList.adapter = adapter
        binding.dataList.layoutManager = LinearLayoutManager(this)
        binding.titleBar.setOnBackClickedListener {
            hidekeyboard()
            finish()
        }
        binding.cancel.setOnClickListener {
            hidekeyboard()
            finish()
        }
        // Each of the three buttons sets its own value and restyles all three, so only the tapped
        // one shows the selected colours.
        binding.type0.setOnClickListener {
            jobType = 0
            binding.type0.setBackgroundResource(R.drawable.bg_left_blue_4)
            binding.type1.setBackgroundResource(0)
            binding.type2.setBackgroundResource(0)
            binding.type0.setTextColor(Color.parseColor("#FFFFFF"))
            binding.type1.setTextColor(Color.parseColor("#8F92A1"))
            binding.type2.setTextColor(Color.parseColor("#8F92A1"))
        }
        binding.type1.setOnClickListener {
            jobType = 2
            binding.type0.setBackgroundResource(0)
            binding.type1.setBackgroundColor(Color.parseColor("#6286ED"))
            binding.type2.setBackgroundResource(0)
            binding.type0.setTextColor(Color.parseColor("#8F92A1"))
            binding.type1.setTextColor(Color.parseColor("#FFFFFF"))
            binding.type2.setTextColor(Color.parseColor("#8F92A1"))
        }
        binding.type2.setOnClickListener {
            jobType = 1
            binding.type0.setBackgroundResource(0)
            binding.type1.setBackgroundResource(0)
            binding.type2.setBackgroundResource(R.drawable.bg_right_blue_4)
            binding.type0.setTextColor(Color.parseColor("#8F92A1"))
            binding.type1.setTextColor(Color.parseColor("#8F92A1"))
            binding.type2.setTextColor(Color.parseColor("#FFFFFF"))
        }
        // Switching to mode 0 empties the two fields read in mode 0 and shows jigongView in place
        // of jijianView; the mode 1 handler below mirrors this.
        binding.jiesuanJigong.setOnClickListener {
            jiesuanType = 0
            binding.editPrice.setText("")
            binding.editGongqi.setText("")
            binding.jigongView.visibility = View.VISIBLE
            binding.jijianView.visibility = View.GONE
            binding.jiesuanJigong.setBackgroundResource(R.drawable.bg_left_blue_4)
            binding.jiesuanJijian.setBackgroundResource(0)
            binding.jiesuanJigong.setTextColor(Color.parseColor("#FFFFFF"))
            binding.jiesuanJijian.setTextColor(Color.parseColor("#8F92A1"))
        }
        binding.jiesuanJijian.setOnClickListener {
            jiesuanType = 1
            binding.editDanjia.setText("")
            binding.editGongchengliang.setText("")
            binding.jigongView.visibility = View.GONE
            binding.jijianView.visibility = View.VISIBLE
            binding.jiesuanJigong.setBackgroundResource(0)
            binding.jiesuanJijian.setBackgroundResource(R.drawable.bg_right_blue_4)
            binding.jiesuanJigong.setTextColor(Color.parseColor("#8F92A1"))
            binding.jiesuanJijian.setTextColor(Color.parseColor("#FFFFFF"))
        }
        binding.jobTitle.setOnClickListener {
            binding.dataListView.visibility = View.VISIBLE
        }
        // Tapping dataListView itself hides it again without changing the chosen title.
        binding.dataListView.setOnClickListener {
            it.visibility = View.GONE
        }
        // Checks run top to bottom, and the first failing one shows its toast and returns, so
        // nothing is sent until every field passes.
        binding.save.setOnClickListener {
            val map = hashMapOf<String, Any?>()
            // 职位
            val text = binding.jobTitleText.text.toString()
            // The text still equals the placeholder until a title is picked from the list.
            if (text == "请选择职位") {
                showToast("请选择职位")
                return@setOnClickListener
            }
            // 招聘人数
            val countValue = binding.editRenshu.text.toString().trim()
            if (countValue.isEmpty()) {
                showToast("请输入招聘人数")
                return@setOnClickListener
            }
            // toIntOrNull rejects non-numeric or out-of-range text: "12" gives 12, while "abc"
            // (null) and "0" both reach the error toast.
            val employCount = countValue.toIntOrNull()
            if (employCount == null || employCount <= 0) {
                showToast("招聘人数必须大于0")
                return@setOnClickListener
            }
            // 日薪
            if (jiesuanType == 0) {
                val priceValue = binding.editPrice.text.toString().trim()
                if (priceValue.isEmpty()) {
                    showToast("请输入日薪")
                    return@setOnClickListener
                }
                val price = priceValue.toIntOrNull()
                if (price == null || price <= 0) {
                    showToast("日薪必须大于0")
                    return@setOnClickListener
                }
                // 预计工期
                val projecttimeValue = binding.editGongqi.text.toString().trim()
                if (projecttimeValue.isEmpty()) {
                    showToast("请输入预计工期")
                    return@setOnClickListener
                }
                val projecttime = projecttimeValue.toIntOrNull()
                if (projecttime == null || projecttime <= 0) {
                    showToast("预计工期必须大于0")
                    return@setOnClickListener
                }
                // Only the keys of the active mode go into the map; the other mode's keys stay
                // absent.
                map["daymoneys"] = price
                map["projecttime"] = projecttime
            } else {
                val priceValue = binding.editDanjia.text.toString().trim()
                if (priceValue.isEmpty()) {
                    showToast("请输入单价")
                    return@setOnClickListener
                }
                val price = priceValue.toIntOrNull()
                if (price == null || price <= 0) {
                    showToast("单价必须大于0")
                    return@setOnClickListener
                }
                // 预计工程量
                val quantity = binding.editGongchengliang.text.toString().trim()
                if (quantity.isEmpty()) {
                    showToast("请输入预计工程量")
                    return@setOnClickListener
                }
                map["unitmoney"] = price
                map["projectquantity"] = quantity
            }
            // 地址
            val address = binding.editAddress.text.toString().trim()
            if (address.isEmpty()) {
                showToast("请输入地址")
                return@setOnClickListener
            }
            // 描述
            val desc = binding.editDesc.text.toString().trim()
            if (desc.isEmpty()) {
                showToast("请输入职位描述")
                return@setOnClickListener
            }
            hidekeyboard()
            // The project id comes from stored preferences, not from this screen.
            map["projectid"] = PreferencesHelper.getInstance().projectId
            map["station"] = text
            map["address"] = address
            map["content"] = desc
            map["employcount"] = employCount
            map["jobtype"] = jobType
            map["worktype"] = jiesuanType
            // Result handling, including closing the screen, happens in PublishJobCallback.
            ApiManager.getInstance().addZhaopin(map, PublishJobCallback(this))
        }
        // Titles are fetched once, after the adapter is attached, so the list fills in when the
        // response arrives.
        loadJobTitleList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before init, which reads it in every handler.
        binding = PublishJobBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadJobTitleList() {
        // Releases any earlier request before starting a new one, so only the latest stays tracked
        // in titleSubscription.
        unsubscribe(titleSubscription)
        titleSubscription = ApiManager.getInstance().getJobTitleList(object : ListDataCallback<String>() {
            override fun onSuccess(data: MutableList<String>?) {
                // Null or empty responses leave the list unchanged; results are appended to
                // existing items, not swapped in.
                if (data != null && data.isNotEmpty()) {
                    titles.addAll(data)
                    adapter.notifyDataSetChanged()
                }
            }

        })
    }

    override fun onDestroy() {
        // Releases the pending title request before the activity is torn down.
        unsubscribe(titleSubscription)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume through Utils so the status bar style holds after returning to
        // this screen.
        Utils.instance.setStatusBarLightFullscreen(this)
    }
}
