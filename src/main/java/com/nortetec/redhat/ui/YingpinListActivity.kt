/*
 * Shows the Yingpin entries for the job id passed in the launching intent. It loads them once
 * through ApiManager into a list that it shares with YingpinAdapter2. When the adapter reports a
 * selection with a new state, that state goes to signYingpin. Only after that call succeeds is the
 * state written into the same Yingpin object and the list redrawn, so a failed call leaves the row
 * unchanged.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.YingpinAdapter2
import app.binding.YingpinListBinding
import app.listener.YingpinListener
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Yingpin
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils

@SuppressLint("NotifyDataSetChanged")
class YingpinListActivity : BaseActivity() {
    /**
     * Read from the "id" extra and stays 0 when the extra is absent. It is passed unchanged to
     * getYingpinList.
     */
    private var jobId = 0
    lateinit var adapter: YingpinAdapter2
    private lateinit var binding: YingpinListBinding
    /**
     * The same list instance is handed to the adapter, so adding to it and then calling
     * notifyDataSetChanged is how rows appear.
     */
    private val datas: MutableList<Yingpin> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = YingpinListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
    }

    private fun init() {
        jobId = intent.getIntExtra("id", 0)

        // The adapter is assigned before loadData runs, so the lateinit field is set by the time
        // either callback calls notifyDataSetChanged.
        adapter = YingpinAdapter2(this, datas)
        adapter.setOnYingpinActionListener(object : YingpinListener {
            override fun onYingpinSelected(data: Yingpin, state: Int) {
                ApiManager.getInstance().signYingpin(data.applyjobid, state, object : SingleDataCallback<String>() {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(result: String?) {
                        hideLoading()
                        // This object is the one held in datas, so setting its state here is what
                        // the redraw shows.
                        data.state = state
                        adapter.notifyDataSetChanged()
                    }

                    override fun onFailed(message: String?) {
                        hideLoading()
                        showToast(message)
                    }
                })
            }
        })

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        loadData()
    }

    private fun loadData() {
        ApiManager.getInstance().getYingpinList(jobId, object : ListDataCallback<Yingpin>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(list: MutableList<Yingpin>?) {
                hideLoading()
                // A null or empty result leaves both the list and the count label as they were.
                if (list != null && list.isNotEmpty()){
                    datas.addAll(list)
                    adapter.notifyDataSetChanged()
                    binding.count.text = "应聘者（${list.size}）"
                }
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reapplied each time the activity returns to the foreground.
        Utils.instance.setStatusBarLightFullscreen(this)
    }
}
