/*
 * Collects a job-posting form, checks it and submits it as a parameter map. Three job-type tabs
 * and two settlement tabs write jobType and jiesuanType, which the publish handler reads. The
 * settlement tab also decides which of two input layouts is shown and checked. A job-title list is
 * fetched on create into titles, which the adapter shares, and picking a title fills tvStation and
 * closes the picker. Submission goes through ApiManager with PublishCallback, which closes the
 * activity on success.
 */
package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.ShenheStateAdapter
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.util.Utils
import utils.DateUtils
import databinding.ActivityFabuZhaopinBinding
import rx.Subscription

class FabuZhaopinActivity : BaseActivity() {

    /**
     * Shows the fetched job titles over the same titles list; it must exist before
     * loadJobTitleList can notify it.
     */
    private lateinit var adapter: ShenheStateAdapter

    private lateinit var binding: ActivityFabuZhaopinBinding

    /**
     * Settlement mode: 0 shows and checks the day-work inputs, 1 the unit-work inputs; it is sent
     * as worktype.
     */
    private var jiesuanType = 0

    /**
     * Set by the job-type tabs to 0, 2 or 1 for left, middle and right; it is sent as jobtype.
     */
    private var jobType = 0

    /**
     * Kept so a repeated load or onDestroy can cancel the pending title request.
     */
    private var titleSubscription: Subscription? = null

    /**
     * Handed to the adapter by reference; the loader appends into this list instead of replacing
     * it.
     */
    private var titles: MutableList<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFabuZhaopinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
    }

    override fun onDestroy() {
        // Drops the pending title request before the activity is torn down.
        unsubscribe(titleSubscription)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightMode(this)
    }


    /**
     * Wires every listener, then starts the title fetch; the adapter is assigned first because the
     * fetch callback calls notifyDataSetChanged on it.
     */
    private fun init() {

        adapter = ShenheStateAdapter(this, titles)
        // A clicked title replaces the placeholder text in tvStation, which the publish check
        // later compares against.
        adapter.setOnItemClickedListener {
            binding.tvStation.setText(it)
            binding.layoutJobTitles.visibility = View.GONE
        }
        binding.rvJobTitles.adapter = adapter


        binding.rvJobTitles.layoutManager = LinearLayoutManager(this)
        binding.titleBar.setOnBackClickedListener {
            //返回键
            hidekeyboard()
            this.finish()
        }

        binding.btnCancel.setOnClickListener {
            //取消
            hidekeyboard()
            this.finish()
        }

        /**
         * 职位类型 0 点击
         */
        binding.tvJobTypeLeft.setOnClickListener {
            // The left tab sends 0, but the middle tab sends 2 and the right tab 1, so the value
            // does not follow tab position.
            jobType = 0

            binding.tvJobTypeLeft.setBackgroundResource(R.drawable.bg_left_blue_4)
            // A resource id of 0 clears the background, so only the selected tab stays
            // highlighted.
            binding.tvJobTypeMiddle.setBackgroundResource(0)
            binding.tvJobTypeRight.setBackgroundResource(0)

            binding.tvJobTypeLeft.setTextColor(Color.parseColor("#FFFFFF"))
            binding.tvJobTypeMiddle.setTextColor(Color.parseColor("#8F92A1"))
            binding.tvJobTypeRight.setTextColor(Color.parseColor("#8F92A1"))
        }

        /**
         * 职位类型 2 点击
         */
        binding.tvJobTypeMiddle.setOnClickListener {
            jobType = 2

            binding.tvJobTypeLeft.setBackgroundResource(0)
            // The middle tab is highlighted with a flat colour instead of a drawable resource.
            binding.tvJobTypeMiddle.setBackgroundColor(Color.parseColor("#6286ED"))
            binding.tvJobTypeRight.setBackgroundResource(0)

            binding.tvJobTypeLeft.setTextColor(Color.parseColor("#8F92A1"))
            binding.tvJobTypeMiddle.setTextColor(Color.parseColor("#FFFFFF"))
            binding.tvJobTypeRight.setTextColor(Color.parseColor("#8F92A1"))
        }

        /**
         * 职位类型 1 点击
         */
        binding.tvJobTypeRight.setOnClickListener {
            jobType = 1

            binding.tvJobTypeLeft.setBackgroundResource(0)
            binding.tvJobTypeMiddle.setBackgroundResource(0)
            binding.tvJobTypeRight.setBackgroundResource(R.drawable.bg_right_blue_4)

            binding.tvJobTypeLeft.setTextColor(Color.parseColor("#8F92A1"))
            binding.tvJobTypeMiddle.setTextColor(Color.parseColor("#8F92A1"))
            binding.tvJobTypeRight.setTextColor(Color.parseColor("#FFFFFF"))
        }

        /**
         * 包天点击
         */
        binding.tvWorkTypeLeft.setOnClickListener {
            jiesuanType = 0

            // Clears the day-work fields each time this tab is tapped, even when it is already
            // selected.
            binding.etDayMoney.setText("")
            binding.etProjectTime.setText("")

            binding.layoutDayWork.visibility = View.VISIBLE
            binding.layoutUnitWork.visibility = View.GONE

            binding.tvWorkTypeLeft.setBackgroundResource(R.drawable.bg_left_blue_4)
            binding.tvWorkTypeRight.setBackgroundResource(0)

            binding.tvWorkTypeLeft.setTextColor(Color.parseColor("#FFFFFF"))
            binding.tvWorkTypeRight.setTextColor(Color.parseColor("#8F92A1"))
        }

        /**
         * 包工点击
         */
        binding.tvWorkTypeRight.setOnClickListener {
            jiesuanType = 1

            // Same reset for the unit-work fields; the hidden day-work fields keep their text but
            // are not read while jiesuanType is 1.
            binding.etUnitMoney.setText("")
            binding.etProjectQuantity.setText("")

            binding.layoutDayWork.visibility = View.GONE
            binding.layoutUnitWork.visibility = View.VISIBLE

            binding.tvWorkTypeLeft.setBackgroundResource(0)
            binding.tvWorkTypeRight.setBackgroundResource(R.drawable.bg_right_blue_4)

            binding.tvWorkTypeLeft.setTextColor(Color.parseColor("#8F92A1"))
            binding.tvWorkTypeRight.setTextColor(Color.parseColor("#FFFFFF"))
        }

        /**
         * 打开职位选择
         */
        binding.layoutSelectStation.setOnClickListener {
            binding.layoutJobTitles.visibility = View.VISIBLE
        }

        // Tapping the picker layout itself hides it without changing the selection.
        binding.layoutJobTitles.setOnClickListener {
            it.visibility = View.GONE
        }


        /**
         * 招聘发布
         */
        binding.btnPublish.setOnClickListener {
            // Checks run in form order and stop at the first failure with a toast; params is only
            // sent if every check passes.
            val params = hashMapOf<String, Any>()
            val job = binding.tvStation.text.toString()
            // A title not yet picked is detected by this text, so tvStation must show exactly it
            // until the adapter listener replaces it.
            if (job == "请选择职位") {
                showToast("请选择职位")
                return@setOnClickListener
            }
            val countEdi = binding.etEmployCount.text.toString().trim()
            if (countEdi.isEmpty()) {
                showToast("请输入招聘人数")
                return@setOnClickListener
            }
            // Non-numeric or out-of-Int-range input becomes 0 and is rejected below; "abc" and
            // "3000000000" both give 0, and "-5" fails as well.
            val count = countEdi.toIntOrNull() ?: 0
            if (count <= 0) {
                showToast("招聘人数必须大于0")
                return@setOnClickListener
            }

            if (jiesuanType == 0) {
                //包天
                val price = binding.etDayMoney.text.toString().trim()
                if (price.isEmpty()) {
                    showToast("请输入日薪")
                    return@setOnClickListener
                }
                // Same parse-then-reject rule as the head count: "12.5" does not parse as Int,
                // becomes 0 and fails.
                val priceNum = price.toIntOrNull() ?: 0
                if (priceNum <= 0) {
                    showToast("日薪必须大于0")
                    return@setOnClickListener
                }

                val projectdays = binding.etProjectTime.text.toString().trim()
                if (projectdays.isEmpty()) {
                    showToast("请输入预计工期")
                    return@setOnClickListener
                }
                val days = projectdays.toIntOrNull() ?: 0
                if (days <= 0) {
                    showToast("预计工期必须大于0")
                    return@setOnClickListener
                }
                params["daymoneys"] = priceNum
                params["projecttime"] = days
            } else {
                //包工
                val price = binding.etUnitMoney.text.toString().trim()
                if (price.isEmpty()) {
                    showToast("请输入单价")
                    return@setOnClickListener
                }
                val priceNum = price.toIntOrNull() ?: 0
                if (priceNum <= 0) {
                    showToast("单价必须大于0")
                    return@setOnClickListener
                }

                // Unlike the other amounts, the quantity is only checked for emptiness and is sent
                // as the raw trimmed string.
                val projectgongcheng = binding.etProjectQuantity.text.toString().trim()
                if (projectgongcheng.isEmpty()) {
                    showToast("请输入预计工程量")
                    return@setOnClickListener
                }
                params["unitmoney"] = priceNum
                params["projectquantity"] = projectgongcheng
            }

            val address = binding.etAddress.text.toString().trim()
            if (address.isEmpty()) {
                showToast("请输入地址")
                return@setOnClickListener
            }

            val zhiweiMs = binding.etContent.text.toString().trim()
            if (zhiweiMs.isEmpty()) {
                showToast("请输入职位描述")
                return@setOnClickListener
            }

            // The keyboard is hidden only once all checks pass, so it stays open while the user
            // corrects a field.
            hidekeyboard()

            // The shared fields go in after the mode-specific ones; the project id comes from
            // stored preferences, not the form.
            params["projectid"] = PreferencesHelper.getInstance().projectId
            params["station"] = job
            params["address"] = address
            params["content"] = zhiweiMs
            params["employcount"] = count
            params["jobtype"] = jobType
            params["worktype"] = jiesuanType

            // PublishCallback shows loading on start and finishes this activity on success; a
            // failure leaves the form filled for another try.
            ApiManager.getInstance().addZhaopin(params, PublishCallback(this))

        }

        loadJobTitleList()

    }

    private fun hidekeyboard() {
        // etEmployCount is passed as the view whichever field has focus.
        DateUtils.hideKeyboard(this, binding.etEmployCount)
    }


    private fun loadJobTitleList() {
        // Cancels any earlier request before starting a new one.
        unsubscribe(titleSubscription)
        titleSubscription =
            ApiManager.getInstance().getJobTitleList(object : ListDataCallback<String>() {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(data: MutableList<String>?) {
                    // Results are appended to what titles already holds, and a full refresh
                    // follows since any number of rows may have been added.
                    if (data != null && data.isNotEmpty()) {
                        titles.addAll(data)
                        adapter.notifyDataSetChanged()
                    }
                }
            })
    }

}
