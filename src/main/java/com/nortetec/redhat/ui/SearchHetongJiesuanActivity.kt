/*
 * Runs a keyword search over HetongJiesuan records for the project id stored in preferences, and
 * pages the results into a RecyclerView through SettlementAdapter. Search, the keyboard search
 * action, pull-to-refresh and a SystemEvent of type 38 each reload from page 1 through
 * loadData(true). Load-more appends the following page through loadData(false). The adapter and
 * loadData share taskList: its size chooses the page to request, and every change to it ends with
 * notifyDataSetChanged.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.SettlementAdapter
import app.listener.OnItemClickListener
import app.binding.SearchSettlementBinding
import app.common.AppUtils
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.HetongJiesuan
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.util.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

/**
 * 搜索合同结算
 */
class SearchHetongJiesuanActivity : BaseActivity() {
    private lateinit var binding:SearchSettlementBinding
    private var projectId:Int = 0
    private lateinit var adapter: SettlementAdapter
    /**
     * The adapter holds this list by reference, so the list must only be changed together with a
     * notify call.
     */
    private val taskList = ArrayList<HetongJiesuan>()
    private var taskSubscription: Subscription?=null
    private var keyword:String = ""
    private fun hideKeyboard(){
        AppUtils.hideKeyboard(this,binding.editKeyword)
    }
    private fun init(){
        projectId = PreferencesHelper.getInstance().projectId
        adapter = SettlementAdapter(this,taskList)
        adapter.setOnItemClickedListener(object : OnItemClickListener<HetongJiesuan>{
            override fun onItemClick(data: HetongJiesuan) {
                // A row tap passes the row's projectid and three zeros to the settlement editor
                // through Utils.
                Utils.openContractSettlementEdit(this@SearchHetongJiesuanActivity,data.projectid, 0, 0, 0)
            }
        })
        binding.swipeTarget.adapter = adapter
        binding.swipeTarget.layoutManager = LinearLayoutManager(this)
        binding.search.setOnClickListener {
            loadData(true)
        }
        binding.editKeyword.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                loadData(true)
            }
            // Returning true for every action means any editor action is treated as handled.
            true
        }
        binding.refresh.setOnRefreshListener {
            loadData(true)
        }
        binding.refresh.setOnLoadMoreListener {
            loadData(false)
        }

    }
    private fun loadData(refresh:Boolean){
        // A load-more continues the submitted search; only a refresh takes the edited text.
        if (refresh) keyword = binding.editKeyword.text.toString().trim()
        // With no keyword, no request is sent, and the refresh or load-more indicator is stopped.
        if (keyword.isEmpty()) {
            showToast("请输入搜索内容")
            stopRefresh(binding.refresh)
            return
        }
        hideKeyboard()
        // The earlier subscription is released before a new request, so a slower older response
        // does not feed the list.
        unsubscribe(taskSubscription)
        // Page size is 10, so 30 loaded rows give page 1 + 30/10 = 4. With 25 rows, integer
        // division also gives 1 + 2 = 3.
        val page:Int =if(refresh)1 else 1+(taskList.size/10)
        taskSubscription = ApiManager.getInstance().SearchHetongJiesuan(projectId,page,keyword,object : ListDataCallback<HetongJiesuan>(){
            override fun onFailed(message: String?) {
                stopRefresh(binding.refresh)
                showToast(message)
            }
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(list: List<HetongJiesuan>?) {
                stopRefresh(binding.refresh)
                if(refresh){
                    // Clearing waits until the refresh succeeds, so a failed refresh keeps the
                    // rows already shown.
                    taskList.clear()
                }
                if(list!=null&& list.isNotEmpty()){
                    taskList.addAll(list)
                    // Only a full page of 10 or more rows keeps load-more on. A shorter or empty
                    // page turns it off.
                    binding.refresh.setLoadMoreEnabled(list.size>=10)
                }else{
                    binding.refresh.setLoadMoreEnabled(false)
                }
                adapter.notifyDataSetChanged()
            }
        })
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchSettlementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registration here matches the unregister in onDestroy, so events only reach a live
        // activity.
        EventBus.getDefault().register(this)
        init()

    }

    override fun onDestroy() {
        super.onDestroy()
        unsubscribe(taskSubscription)
        EventBus.getDefault().unregister(this)
    }
    @Subscribe
    fun onEvent(event:SystemEvent){
        // Type 38 reruns the search from page 1 with the current field text.
        if(event.type== 38){
            loadData(true)
        }
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }
}
