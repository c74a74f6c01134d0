/*
 * Shows per-company statistics for LingxingYonggong records (type 0) or LingxingJixie records
 * (type 1) and opens FenbaofangListActivity for a tapped company. The intent supplies the mode,
 * project id and, optionally, a record list. When a list is passed, rows are built locally by
 * filtering and grouping it, and the grouping is kept so a tap can forward that company's records.
 * Without a list, rows come from ApiManager, and a tap forwards only the type, name and project
 * id.
 */
package com.nortetec.redhat.ui

import app.adapter.StatAdapter
import app.listener.OnItemClickListener
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.LingxingJixie
import com.nortetec.redhat.data.LingxingYonggong
import com.nortetec.redhat.data.Stat
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.util.Utils
import app.binding.SplitStatBinding

class FenbaofangStatActivity : BaseActivity() {

    /**
     * Backing list handed to StatAdapter. Both loaders change it in place, then call
     * notifyDataSetChanged so the adapter redraws.
     */
    private val datas: MutableList<Stat> = ArrayList()

    private lateinit var adapter: StatAdapter
    private lateinit var binding: SplitStatBinding

    private var projectId = 0
    private var rid = 0
    private var type = 0
    private var yonggongList: ArrayList<LingxingYonggong>? = null
    /**
     * Set only on the local path. The click handler reads it only when yonggongList is non-null,
     * and in that case this map has already been built, so its !! holds.
     */
    private var lingxingYonggongMap: Map<String, List<LingxingYonggong>>? = null
    private var jixieList: ArrayList<LingxingJixie>? = null
    private var lingxingJixieMap: Map<String, List<LingxingJixie>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SplitStatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        rid = intent.getIntExtra("rid", 0)
        // Only 0 and 1 are handled. Any other value leaves the title unset, loads nothing and adds
        // no extra records to a click.
        type = intent.getIntExtra("type", 0)
        jixieList = intent.getParcelableArrayListExtra("jlist")
        yonggongList = intent.getParcelableArrayListExtra("ylist")
        projectId = intent.getIntExtra("pid", 0)
        adapter = StatAdapter(this, datas)
        adapter.setOnItemClickedListener(OnItemClickListener { item: Stat ->
            val intent = Intent(this@FenbaofangStatActivity, FenbaofangListActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("name", item.companyname)
            intent.putExtra("pid", projectId)
            when (type) {
                0 -> {
                    if (yonggongList != null) {
                        // Each row's companyname is a key of this same map, so the lookup finds
                        // that company's records. Records with a null companyname sit under the ""
                        // key.
                        val list: List<LingxingYonggong>? = lingxingYonggongMap!![item.companyname]
                        if (list != null) {
                            intent.putParcelableArrayListExtra("data", list as ArrayList<LingxingYonggong>)
                        }
                    }
                }

                1 -> {
                    if (jixieList != null) {
                        val list: List<LingxingJixie>? = lingxingJixieMap!![item.companyname]
                        if (list != null) {
                            intent.putParcelableArrayListExtra("data", list as ArrayList<LingxingJixie>)
                        }
                    }
                }
            }
            startActivity(intent)
        })
        binding.swipeTarget.adapter = adapter
        binding.swipeTarget.layoutManager = LinearLayoutManager(this)
        loadData()
    }

    private fun loadData() {
        when (type) {
            0 -> {
                binding.titleBar.title = "零星用工统计"
                loadKanbanLingxingYonggongFenbaofangStat()
            }

            1 -> {
                binding.titleBar.title = "零星机械统计"
                loadKanbanLingxingJixieFenbaofangStat()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadKanbanLingxingJixieFenbaofangStat() {
        if (jixieList == null) {
            // The network result replaces the whole list. A null or empty reply leaves it empty
            // but still refreshes the adapter.
            ApiManager.getInstance().getKanbanLingxingJixieFenbaofangStat(projectId, object : ListDataCallback<Stat>() {
                override fun onSuccess(list: List<Stat>?) {
                    hideLoading()
                    datas.clear()
                    if (!list.isNullOrEmpty()) {
                        datas.addAll(list)
                    }
                    adapter.notifyDataSetChanged()
                }

                override fun onStart() {
                    showLoading()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            })
        } else {
            // Keeps records whose occurcompany equals this literal and whose state is at least 1.
            // For example, X (state 1, confirmmoney 100), X (state 2, 50) and Y (state 0) give one
            // row: X with allcount 2 and allconfirmmoney 150. Y is dropped.
            val dd: List<LingxingJixie> = jixieList!!.filter { p -> p.occurcompany == "分包方" && p.state >= 1 }
            // A null companyname is grouped under "", so those records form one row with an empty
            // name.
            lingxingJixieMap = dd.groupBy { c -> c.companyname ?: "" }
            lingxingJixieMap!!.forEach { (key, value) ->
                val i = Stat()
                i.companyname = key
                i.allcount = value.size
                for (j in value) {
                    i.allconfirmmoney = i.allconfirmmoney + j.confirmmoney
                }
                // This path appends without clearing datas. It relies on loadData running only
                // once, from init.
                datas.add(i)
            }
            adapter.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadKanbanLingxingYonggongFenbaofangStat() {
        if (yonggongList == null) {
            ApiManager.getInstance().getKanbanLingxingYonggongFenbaofangStat(projectId, object : ListDataCallback<Stat>() {
                override fun onSuccess(list: List<Stat>?) {
                    hideLoading()
                    datas.clear()
                    if (!list.isNullOrEmpty()) {
                        datas.addAll(list)
                    }
                    adapter.notifyDataSetChanged()
                }

                override fun onStart() {
                    showLoading()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            })
        } else {
            // Same rule as the LingxingJixie path: only records with the matching occurcompany
            // literal and a state of 1 or more are counted.
            val dd: List<LingxingYonggong> = yonggongList!!.filter { p: LingxingYonggong -> p.occurcompany == "分包方" && p.state >= 1 }
            lingxingYonggongMap = dd.groupBy { c: LingxingYonggong -> c.companyname ?: "" }
            lingxingYonggongMap!!.forEach { (key, value) ->
                val i = Stat()
                i.companyname = key
                i.allcount = value.size
                // Adds each record's confirmmoney into the company total. It gives the same result
                // as the explicit loop in the LingxingJixie path.
                value.forEach { j: LingxingYonggong -> i.allconfirmmoney += j.confirmmoney }
                datas.add(i)
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the status bar style is set again after returning from the list
        // screen.
        Utils.instance.setStatusBarLightFullscreen(this)
    }

}
