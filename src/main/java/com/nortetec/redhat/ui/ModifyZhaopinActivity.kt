/*
 * Lets the user edit an existing posting identified by the intent's "id" extra. onCreate inflates
 * the binding and calls init, which wires the tab, title picker and save listeners, then starts
 * two requests. loadDetail fills the form and sets jobType and jiesuanType from the fetched Job.
 * loadJobTitleList appends fetched strings to the titles list shown in dataList. The save handler
 * reads jobType and jiesuanType to choose which fields to validate and send, then passes a HashMap
 * to modifyZhaopin with an EditJobCallback bound to this activity.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Job
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import app.adapter.StringAdapter
import app.common.AppUtils
import app.binding.ModifyZhaopinBinding
import rx.Subscription

class ModifyZhaopinActivity : BaseActivity() {
    private var subscription: Subscription? = null
    private var titleSubscription: Subscription? = null
    /**
     * Read from the intent's "id" extra in init and stays 0 when the extra is absent. That 0 is
     * then used both to load details and as "jobid" on save.
     */
    private var jobId:Int = 0
    /**
     * Sent as "jobtype". The tabs do not map in order: type0 sets 0, type1 sets 2 and type2 sets
     * 1, and loadDetail uses the same mapping when it restores the selection.
     */
    private var jobType:Int = 0
    /**
     * Sent as "worktype". 0 shows jigongView and makes save require editPrice and editGongqi; 1
     * shows jijianView and requires editDanjia and editGongchengliang.
     */
    private var jiesuanType:Int = 0
    /**
     * The same list instance is handed to the StringAdapter, so loadJobTitleList can append to it
     * and then only needs to notify the adapter.
     */
    private var titles:MutableList<String> = ArrayList()
    private lateinit var adapter:StringAdapter
    private lateinit var binding: ModifyZhaopinBinding

    private fun hidekeyboard() {
        // editRenshu is the view passed to hideKeyboard; this runs both before leaving via back
        // and before submitting.
        AppUtils.hideKeyboard(this,binding.editRenshu)
    }

    private fun init() {
        jobId = intent.getIntExtra("id",0)
        adapter = StringAdapter(this, titles)
        // Picking a title writes it into jobTitleText, which save later reads as the station, and
        // closes the picker overlay.
        adapter.setOnItemClickedListener { string ->
            binding.jobTitleText.text = string
            binding.dataListView.visibility = View.GONE
        }
        binding.dataList.adapter = adapter
        binding.dataList.layoutManager = LinearLayoutManager(this)
        binding.titleBar.setOnBackClickedListener {
            hidekeyboard()
            finish()
        }
        // Each tab handler sets the stored value first and then restyles all three tabs so that
        // one looks selected. Changing the styling here means changing the matching branch in
        // loadDetail too.
        binding.type0.setOnClickListener {
            jobType=0
            binding.type0.setBackgroundResource(R.drawable.bg_left_blue_4)
            binding.type1.setBackgroundResource(0)
            binding.type2.setBackgroundResource(0)
            binding.type0.setTextColor(Color.parseColor("#FFFFFF"))
            binding.type1.setTextColor(Color.parseColor("#8F92A1"))
            binding.type2.setTextColor(Color.parseColor("#8F92A1"))
        }
        binding.type1.setOnClickListener {
            jobType=2
            binding.type0.setBackgroundResource(0)
            binding.type1.setBackgroundColor(Color.parseColor("#6286ED"))
            binding.type2.setBackgroundResource(0)
            binding.type0.setTextColor(Color.parseColor("#8F92A1"))
            binding.type1.setTextColor(Color.parseColor("#FFFFFF"))
            binding.type2.setTextColor(Color.parseColor("#8F92A1"))
        }
        binding.type2.setOnClickListener {
            jobType=1
            binding.type0.setBackgroundResource(0)
            binding.type1.setBackgroundResource(0)
            binding.type2.setBackgroundResource(R.drawable.bg_right_blue_4)
            binding.type0.setTextColor(Color.parseColor("#8F92A1"))
            binding.type1.setTextColor(Color.parseColor("#8F92A1"))
            binding.type2.setTextColor(Color.parseColor("#FFFFFF"))
        }
        // Switching settlement type only toggles which input group is visible. Text already typed
        // in the hidden group stays but is not read by save.
        binding.jiesuanJigong.setOnClickListener {
            jiesuanType = 0
            binding.jigongView.visibility = View.VISIBLE
            binding.jijianView.visibility = View.GONE
            binding.jiesuanJigong.setBackgroundResource(R.drawable.bg_left_blue_4)
            binding.jiesuanJijian.setBackgroundResource(0)
            binding.jiesuanJigong.setTextColor(Color.parseColor("#FFFFFF"))
            binding.jiesuanJijian.setTextColor(Color.parseColor("#8F92A1"))
        }
        binding.jiesuanJijian.setOnClickListener {
            jiesuanType = 1
            binding.jigongView.visibility = View.GONE
            binding.jijianView.visibility = View.VISIBLE
            binding.jiesuanJigong.setBackgroundResource(0)
            binding.jiesuanJijian.setBackgroundResource(R.drawable.bg_right_blue_4)
            binding.jiesuanJigong.setTextColor(Color.parseColor("#8F92A1"))
            binding.jiesuanJijian.setTextColor(Color.parseColor("#FFFFFF"))
        }
        // jobTitle opens the overlay. Tapping the overlay itself closes it without changing the
        // title.
        binding.jobTitle.setOnClickListener {
            binding.dataListView.visibility = View.VISIBLE
        }
        binding.dataListView.setOnClickListener {
            it.visibility = View.GONE
        }
        binding.save.setOnClickListener {
            // Checks run top to bottom, and the first failure shows its toast and returns, so
            // nothing is sent until every check passes.
            val map = HashMap<String, Any>()
            val jobName = binding.jobTitleText.text.toString()
            // The title counts as not chosen only while jobTitleText holds exactly this string.
            // Any other text, including an empty one, passes.
            if (jobName == "请选择职位") {
                showToast("请选择职位")
                return@setOnClickListener
            }
            val renshu = binding.editRenshu.text.toString().trim()
            if (renshu.isEmpty()) {
                showToast("请输入招聘人数")
                return@setOnClickListener
            }
            // toIntOrNull rejects non-numeric text: "12a" gives null, and "-3" or "0" fail the
            // sign check. "5" passes and is sent as employcount.
            val rsVal = renshu.toIntOrNull()
            if (rsVal == null || rsVal <= 0) {
                showToast("招聘人数必须大于0")
                return@setOnClickListener
            }
            if (jiesuanType == 0) {
                val price = binding.editPrice.text.toString().trim()
                if (price.isEmpty()) {
                    showToast("请输入日薪")
                    return@setOnClickListener
                }
                // Unparseable text falls back to 0.0, so it is caught by the same check as zero:
                // "abc" becomes 0.0 and is rejected, while "150.5" passes.
                val priceVal = price.toDoubleOrNull() ?: 0.0
                if (priceVal <= 0) {
                    showToast("日薪必须大于0")
                    return@setOnClickListener
                }
                val gongqi = binding.editGongqi.text.toString().trim()
                if (gongqi.isEmpty()) {
                    showToast("请输入预计工期")
                    return@setOnClickListener
                }
                val gqVal = gongqi.toIntOrNull()
                if (gqVal == null || gqVal <= 0) {
                    showToast("预计工期必须大于0")
                    return@setOnClickListener
                }
                // Only the keys of the chosen settlement type go into the map; the other type's
                // keys are left out.
                map["daymoneys"] = priceVal
                map["projecttime"] = gqVal
            } else {
                val danjia = binding.editDanjia.text.toString().trim()
                if (danjia.isEmpty()) {
                    showToast("请输入单价")
                    return@setOnClickListener
                }
                val dj = danjia.toDoubleOrNull() ?: 0.0
                if (dj <= 0) {
                    showToast("单价必须大于0")
                    return@setOnClickListener
                }
                // Unlike the other numeric fields, this one is only checked for being non-empty
                // and is sent as the trimmed text.
                val gcl = binding.editGongchengliang.text.toString().trim()
                if (gcl.isEmpty()) {
                    showToast("请输入预计工程量")
                    return@setOnClickListener
                }
                map["unitmoney"] = dj
                map["projectquantity"] = gcl
            }
            val dizhi = binding.editAddress.text.toString().trim()
            if (dizhi.isEmpty()) {
                showToast("请输入地址")
                return@setOnClickListener
            }
            val desc = binding.editDesc.text.toString().trim()
            if (desc.isEmpty()) {
                showToast("请输入职位描述")
                return@setOnClickListener
            }
            // From here on all input has passed its checks, and the keyboard is hidden before the
            // request starts.
            hidekeyboard()
            map["jobid"] = jobId
            // projectid comes from stored preferences, not from the loaded Job.
            map["projectid"] = PreferencesHelper.getInstance().projectId
            map["station"] = jobName
            map["address"] = dizhi
            map["content"] = desc
            map["employcount"] = rsVal
            map["jobtype"] = jobType
            map["worktype"] = jiesuanType
            // EditJobCallback shows and hides loading and shows the toast; on success it also
            // finishes this activity.
            ApiManager.getInstance().modifyZhaopin(map, EditJobCallback(this))
        }
        // Both requests start only after all listeners are set. Only loadDetail's callback calls
        // showLoading here.
        loadDetail()
        loadJobTitleList()
    }

    private fun loadDetail() {
        // A null Job leaves the form untouched. Otherwise every field and both selections are
        // overwritten with the server values.
        ApiManager.getInstance().getZhaopinDetail(jobId, object : SingleDataCallback<Job>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(data: Job?) {
                hideLoading()
                if(data != null) {
                    // jobType is stored even when it is not 0, 1 or 2. In that case no branch
                    // below runs, and the tabs keep their current look.
                    jobType = data.jobtype
                    when (data.jobtype) {
                        0 -> {
                            binding.type0.setBackgroundResource(R.drawable.bg_left_blue_4)
                            binding.type1.setBackgroundResource(0)
                            binding.type2.setBackgroundResource(0)
                            binding.type0.setTextColor(Color.parseColor("#FFFFFF"))
                            binding.type1.setTextColor(Color.parseColor("#8F92A1"))
                            binding.type2.setTextColor(Color.parseColor("#8F92A1"))
                        }
                        2 -> {
                            binding.type0.setBackgroundResource(0)
                            binding.type1.setBackgroundColor(Color.parseColor("#6286ED"))
                            binding.type2.setBackgroundResource(0)
                            binding.type0.setTextColor(Color.parseColor("#8F92A1"))
                            binding.type1.setTextColor(Color.parseColor("#FFFFFF"))
                            binding.type2.setTextColor(Color.parseColor("#8F92A1"))
                        }
                        1 -> {
                            binding.type0.setBackgroundResource(0)
                            binding.type1.setBackgroundResource(0)
                            binding.type2.setBackgroundResource(R.drawable.bg_right_blue_4)
                            binding.type0.setTextColor(Color.parseColor("#8F92A1"))
                            binding.type1.setTextColor(Color.parseColor("#8F92A1"))
                            binding.type2.setTextColor(Color.parseColor("#FFFFFF"))
                        }
                    }

                    // Any worktype other than 0 is treated as settlement type 1.
                    if(data.worktype == 0) {
                        jiesuanType = 0
                        // Only the fields of the matching settlement type are filled; the other
                        // group's inputs stay as they were.
                        binding.editPrice.setText(AppUtils.formatDouble(data.daymoneys))
                        binding.editGongqi.setText(data.projecttime.toString())
                        binding.jigongView.visibility = View.VISIBLE
                        binding.jijianView.visibility = View.GONE
                        binding.jiesuanJigong.setBackgroundResource(R.drawable.bg_left_blue_4)
                        binding.jiesuanJijian.setBackgroundResource(0)
                        binding.jiesuanJigong.setTextColor(Color.parseColor("#FFFFFF"))
                        binding.jiesuanJijian.setTextColor(Color.parseColor("#8F92A1"))
                    } else {
                        jiesuanType = 1
                        binding.editDanjia.setText(AppUtils.formatDouble(data.unitmoney))
                        binding.editGongchengliang.setText(data.projectquantity)
                        binding.jigongView.visibility = View.GONE
                        binding.jijianView.visibility = View.VISIBLE
                        binding.jiesuanJigong.setBackgroundResource(0)
                        binding.jiesuanJijian.setBackgroundResource(R.drawable.bg_right_blue_4)
                        binding.jiesuanJigong.setTextColor(Color.parseColor("#8F92A1"))
                        binding.jiesuanJijian.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                    binding.jobTitleText.text = data.station
                    binding.editRenshu.setText(data.employcount.toString())
                    binding.editAddress.setText(data.address)
                    binding.editDesc.setText(data.content)
                }
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }
        })
    }

    private fun loadJobTitleList() {
        // Any earlier title request is released before a new one starts, since each success
        // appends to titles rather than replacing them.
        unsubscribe(titleSubscription)
        titleSubscription = ApiManager.getInstance().getJobTitleList(object : ListDataCallback<String>() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(data: List<String>?) {
                // A null or empty result leaves titles and the adapter unchanged.
                data?.let {
                    if(it.isNotEmpty()) {
                        titles.addAll(it)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be inflated before init, which reads it throughout.
        binding = ModifyZhaopinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onDestroy() {
        unsubscribe(subscription)
        unsubscribe(titleSubscription)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, not only once in onCreate.
        Utils.instance.setStatusBarLightFullscreen(this)
    }
}
