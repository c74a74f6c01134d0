/*
 * Shows per-company statistics for one of two record kinds, chosen by the integer "type" extra.
 * The statistics either come from ApiManager for the project id or are computed on the device from
 * a record list passed in the intent. onCreate inflates the layout and calls init, which reads the
 * extras, sets up the adapter and row clicks, then calls loadData. Both paths fill the shared
 * datas list and then notify the adapter. The local path also keeps a company-to-records map, so
 * tapping a row can hand that company's records to FenbaofangListActivity.
 */
package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.StatAdapter
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.LingxingJixie
import com.dorvolix.rwg.data.LingxingYonggong
import com.dorvolix.rwg.data.Stat
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.util.Utils
import databinding.FenbaofangStatBinding

class FenbaofangStatActivity : BaseActivity() {

    private lateinit var binding: FenbaofangStatBinding
    private var rid: Int = 0
    private var projectId: Int = 0
    /**
     * 0 selects the LingxingYonggong path and 1 the LingxingJixie path; any other value sets no
     * title and loads nothing.
     */
    private var type: Int = 0
    private lateinit var adapter: StatAdapter
    /**
     * The adapter is built on this same list, so it is changed in place and never replaced.
     */
    private val datas = ArrayList<Stat>()
    /**
     * Null when the caller passed no records; in that case the statistics are fetched from the
     * server instead.
     */
    private var jixieList: ArrayList<LingxingJixie>? = null
    private var yonggongList: ArrayList<LingxingYonggong>? = null
    /**
     * Assigned only by the local path; keys are company names, with a null name grouped under "".
     */
    private var lingxingJixieMap: Map<String, List<LingxingJixie>>? = null
    private var lingxingYonggongMap: Map<String, List<LingxingYonggong>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FenbaofangStatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        rid = intent.getIntExtra("rid", 0)
        type = intent.getIntExtra("type", 0)
        jixieList = intent.getParcelableArrayListExtra("jlist")
        yonggongList = intent.getParcelableArrayListExtra("ylist")
        projectId = intent.getIntExtra("pid", 0)
        adapter = StatAdapter(this, datas)
        // Rows always open the list screen, but the "data" extra is attached only when records
        // were passed in. In that case the matching map was already filled during init, before any
        // click could happen, so the map lookup finds it set.
        adapter.setOnItemClickedListener { item ->
            val intent1 = Intent(this@FenbaofangStatActivity, FenbaofangListActivity::class.java)
            intent1.putExtra("type", type)
            intent1.putExtra("name", item.companyname)
            intent1.putExtra("pid", projectId)
            if (type == 0) {
                if (yonggongList != null) {
                    val list = lingxingYonggongMap!![item.companyname]
                    if (list != null) {
                        // The cast relies on groupBy building each value as an ArrayList.
                        intent1.putParcelableArrayListExtra("data", list as ArrayList<LingxingYonggong>)
                    }
                }
            } else if (type == 1) {
                if (jixieList != null) {
                    val list = lingxingJixieMap!![item.companyname]
                    if (list != null) {
                        intent1.putParcelableArrayListExtra("data", list as ArrayList<LingxingJixie>)
                    }
                }
            }
            startActivity(intent1)
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Called last because the local path notifies the adapter right away, so the adapter and
        // layout manager must already be attached.
        loadData()
    }

    private fun loadData() {
        if (type == 0) {
            binding.toolbar.title = "零星用工统计"
            loadKanbanLingxingYonggongFenbaofangStat()
        } else if (type == 1) {
            binding.toolbar.title = "零星机械统计"
            loadKanbanLingxingJixieFenbaofangStat()
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun loadKanbanLingxingJixieFenbaofangStat() {
        if (jixieList == null) {
            ApiManager.getInstance()
                .getKanbanLingxingJixieFenbaofangStat(projectId, object : ListDataCallback<Stat>() {
                    override fun onFailed(message: String?) {
                        hideLoading()
                        showToast(message)
                    }

                    override fun onStart() {
                        showLoading()
                    }

                    // Replaces the rows with the result; a null or empty result leaves the list
                    // empty.
                    override fun onSuccess(t: List<Stat>?) {
                        hideLoading()
                        datas.clear()
                        if (t != null && !t.isEmpty()) {
                            datas.addAll(t)
                        }
                        adapter.notifyDataSetChanged()
                    }
                })
        } else {
            // Keep confirmed subcontractor records and sum them per company
            val tempList = ArrayList<LingxingJixie>()
            for (item in jixieList!!) {
                // Records from other sources and records with state below 1 are left out of every
                // count and total.
                if (item.occurcompany == "分包方" && item.state >= 1) {
                    tempList.add(item)
                }
            }
            // Example: records (A, 100), (A, 50) and (null, 30) become A with allcount 2 and
            // allconfirmmoney 150, and "" with allcount 1 and allconfirmmoney 30.
            lingxingJixieMap = tempList.groupBy({ if (it.companyname != null) it.companyname else "" })
            lingxingJixieMap?.forEach {
                val item = Stat()
                item.companyname = it.key
                // allcount is the number of kept records for the company, not a sum of their
                // values.
                item.allcount = it.value.size
                it.value.forEach { data ->
                    item.allconfirmmoney += data.confirmmoney
                }
                // The server path clears the rows first, but this path appends to them.
                datas.add(item)
            }
            adapter.notifyDataSetChanged()
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadKanbanLingxingYonggongFenbaofangStat() {
        if (yonggongList == null) {
            ApiManager.getInstance().getKanbanLingxingYonggongFenbaofangStat(
                projectId,
                object : ListDataCallback<Stat>() {
                    // Same handling as the other kind: the result replaces the rows, and the
                    // loading indicator is hidden on both success and failure.
                    override fun onSuccess(t: MutableList<Stat>?) {
                        hideLoading()
                        datas.clear()
                        if (t != null && !t.isEmpty()) {
                            datas.addAll(t)
                        }
                        adapter.notifyDataSetChanged()
                    }

                    override fun onFailed(message: String?) {
                        hideLoading()
                        showToast(message)
                    }

                    override fun onStart() {
                        showLoading()
                    }
                })
        } else {
            // Keep confirmed subcontractor records and sum them per company
            val tempList = ArrayList<LingxingYonggong>()
            for (item in yonggongList!!) {
                if (item.occurcompany == "分包方" && item.state >= 1) {
                    tempList.add(item)
                }
            }
            // Same grouping as the other record kind, so a null company name also falls under "".
            lingxingYonggongMap = tempList.groupBy({ if (it.companyname != null) it.companyname else "" })
            lingxingYonggongMap?.forEach {
                val item = Stat()
                item.companyname = it.key
                item.allcount = it.value.size
                it.value.forEach { data ->
                    item.allconfirmmoney += data.confirmmoney
                }
                datas.add(item)
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the light status bar is set again after returning from the list
        // screen.
        Utils.setStatusBarLightMode(this)
    }
}
