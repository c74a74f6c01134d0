/*
 * Runs a keyword search over GongxuYanshou records for the project id stored in preferences, and
 * shows the results in a paged RecyclerView through InspectionAdapter. The search button, the
 * keyboard search action, pull-to-refresh and a SystemEvent of type 40 each call loadData(true),
 * which starts again at page 1. Load-more calls loadData(false) to fetch the next page. Results
 * collect in taskList, which the adapter also holds, so every change to it ends with
 * notifyDataSetChanged.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.InspectionAdapter
import app.listener.OnItemClickListener
import app.binding.SearchGongxuYanshouBinding
import app.common.AppUtils
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.GongxuYanshou
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.util.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

/**
 * 搜索验收
 */
class SearchGongxuYanshouActivity : BaseActivity() {
    private lateinit var binding:SearchGongxuYanshouBinding
    private var projectId:Int = 0
    private var user: User?=null
    private lateinit var adapter: InspectionAdapter
    /**
     * The adapter holds this list by reference, and loadData works out the next page number from
     * its size.
     */
    private val taskList = ArrayList<GongxuYanshou>()
    private var taskSubscription: Subscription?=null
    private var keyword:String = ""
    private fun hidekeyboard(){
        AppUtils.hideKeyboard(this,binding.editKeyword)
    }
    private fun init(){
        projectId = PreferencesHelper.getInstance().projectId
        user = DatabaseHelper.getInstance().user
        adapter = InspectionAdapter(this,taskList)
        adapter.setOnItemClickedListener(object : OnItemClickListener<GongxuYanshou>{
            override fun onItemClick(data: GongxuYanshou) {
                // A row tap opens the editor through Utils with the row's projectid and zeros for
                // the other three arguments.
                Utils.openContractSettlementEdit(this@SearchGongxuYanshouActivity,data.projectid, 0, 0, 0)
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
            // Returns true for every editor action, so each action counts as handled, not only a
            // search.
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
        // A refresh takes the trimmed text now in the field. A load-more keeps the last submitted
        // keyword, so paging stays on the same query even after the field is edited.
        keyword = if (refresh) binding.editKeyword.text.toString().trim() else keyword
        // An empty keyword stops before any request, and the refresh indicator is stopped so a
        // pull gesture does not keep spinning.
        if (keyword.isEmpty()) {
            showToast("请输入搜索内容")
            stopRefresh(binding.refresh)
            return
        }
        hidekeyboard()
        // Drops the earlier request's subscription so that only the newest search feeds the list.
        unsubscribe(taskSubscription)
        // Pages hold 10 items, so with 20 rows loaded, load-more asks for page 1 + 20/10 = 3.
        val page:Int =if(refresh)1 else 1+(taskList.size/10)
        taskSubscription = ApiManager.getInstance().searchGongxuYanshou(projectId,page,keyword,object : ListDataCallback<GongxuYanshou>(){
            override fun onFailed(message: String?) {
                stopRefresh(binding.refresh)
                showToast(message)
            }
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(list: List<GongxuYanshou>?) {
                stopRefresh(binding.refresh)
                if(refresh){
                    // The list is cleared only on success, so a failed refresh leaves the old
                    // results on screen.
                    taskList.clear()
                }
                if(list!=null&& list.isNotEmpty()){
                    taskList.addAll(list)
                    // A page shorter than 10 means there are no more pages, so load-more is turned
                    // off.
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
        binding = SearchGongxuYanshouBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        // init reads binding, so it must run after inflation and setContentView.
        init()

    }

    override fun onDestroy() {
        super.onDestroy()
        unsubscribe(taskSubscription)
        EventBus.getDefault().unregister(this)
    }
    @Subscribe
    fun onEvent(event:SystemEvent){
        // Type 40 starts a fresh search with whatever text is in the field at that moment.
        if(event.type== 40){
            loadData(true)
        }
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }
}
