/*
 * Lets the user pick workflow applications for the current project and submit them. init() reads
 * the project id and any preselected workflowconfig ids from the intent, wires the submit button
 * and loads the available list. Loaded items are marked against the preselected ids, then rendered
 * as tappable rows whose taps flip the selected flag and rebuild the list. Submitting sends the
 * selected items' workflowconfig ids, and AddApplyCallback handles the outcome.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.AddApplyBinding
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Apply
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.util.Utils

class AddApplyActivity : BaseActivity() {
    private lateinit var binding: AddApplyBinding

    private var projectId = 0

    private var myDatas: List<Int>? = null

    private fun init() {
        projectId = PreferencesHelper.getInstance().projectId

        // Null when the intent has no "ids" extra; then nothing is preselected.
        myDatas = intent.getIntegerArrayListExtra("ids")

        binding.ok.setOnClickListener {
            val datas = mutableListOf<Apply>()
            // this.datas is the loaded field; the local datas shadowing it collects only the
            // selected items.
            for (it in this.datas) {
                if (it.selected) datas.add(it)
            }

            if (datas.isEmpty()) {
                showToast("请至少选择一个申请单")
                return@setOnClickListener
            }

            val workflowconfigIds = arrayListOf<Int>()
            for (d in datas) {
                workflowconfigIds.add(d.workflowconfigid)
            }

            ApiManager.getInstance().addMyApply(projectId, workflowconfigIds, AddApplyCallback(this))
        }

        loadData()
    }

    /**
     * Initialized at construction, before onCreate calls init(), even though it is declared below
     * it.
     */
    private val datas = mutableListOf<Apply>()

    private fun loadData() {
        ApiManager.getInstance().getApplyList(projectId, object : ListDataCallback<Apply>() {
            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

            override fun onStart() {
                showLoading()
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(list: List<Apply>?) {
                hideLoading()
                datas.clear()
                if (list != null && !list.isEmpty()) {
                    datas.addAll(list)
                }

                // For each passed id, only the first item with that workflowconfigid is marked.
                // With ids [3, 9] and items 3 and 5, item 3 is selected and 9 matches nothing.
                if (myDatas != null && !myDatas!!.isEmpty()) {
                    for (i in myDatas!!) {
                        for (d in datas) {
                            if (d.workflowconfigid == i) {
                                d.selected = true
                                break
                            }
                        }
                    }
                }
                updateDatas()
            }
        })
    }

    @SuppressLint("InflateParams")
    private fun updateDatas() {
        // Each refresh discards and re-inflates all rows, so selection state lives only in the
        // Apply objects.
        binding.container.removeAllViews()
        if (datas.isNotEmpty()) {
            for (apply in datas) {
                val view: View = LayoutInflater.from(this).inflate(R.layout.item_apply, null)
                val name = view.findViewById<TextView>(R.id.name)
                val iv = view.findViewById<ImageView>(R.id.apply_select)

                name.text = apply.name
                iv.setImageResource(if (apply.selected) R.drawable.ic_apply_select else R.drawable.ic_apply_normal)

                view.setOnClickListener {
                    // Flipping the flag on the Apply object is what the submit button later reads.
                    apply.selected = !apply.selected
                    updateDatas()
                }

                binding.container.addView(view)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddApplyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }
}
