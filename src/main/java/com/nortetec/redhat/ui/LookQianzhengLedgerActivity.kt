/*
 * Screen where the user picks claim types, a huidan value and an applicant, then requests a ledger
 * export that is either saved to documents or opened. The type list is fetched once from init,
 * with a "全部" entry placed at index 0 and every entry selected at first. Each row tap flips that
 * row's flag, checkSelectAll keeps index 0 in line with the other rows, and updateTypes redraws
 * every row. The applicant arrives as an EventBus SystemEvent, so the registration in onCreate
 * pairs with the unregistration in onDestroy.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import app.binding.LookQianzhengLedgerBinding
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Filter
import com.nortetec.redhat.data.SelectUser
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import com.nortetec.redhat.base.permission.PermissionCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

class LookQianzhengLedgerActivity : BaseActivity() {
    private lateinit var binding: LookQianzhengLedgerBinding
    private var projectId = 0
    /**
     * Set to 0, 1 or 2 by the three huidan rows and passed unchanged to the export call.
     */
    private var huidan = 0
    /**
     * Stays 0 until a SystemEvent of type 30 supplies an applicant.
     */
    private var userId = 0 // 申请人

    private var subscription: Subscription? = null
    private var typeSubscription: Subscription? = null

    /**
     * Empty until loadType succeeds; after that, index 0 holds the "全部" entry and the server's
     * types follow it.
     */
    private val types = mutableListOf<Filter>()

    /**
     * action 0 downloads and 1 opens the file. Index 0 is skipped, so only real types count. If
     * the types were never loaded, the filter result is empty and the method returns at the toast
     * before types[0] is read.
     */
    private fun action(action: Int = 0) {
        // 判断
        val selectTypes = types.filterIndexed { index, filter ->
            index > 0 && filter.isSelected
        }
        if (selectTypes.isEmpty()) {
            showToast("至少需要选择一个索赔类型")
            return
        }

        // Both the flag and the explicit ids are sent. For example, with all three real types
        // selected, this sends 1 together with their three ids.
        val isSelectAll = if (types[0].isSelected) 1 else 0
        val typeIds = selectTypes.map {
            it.id
        }
        if (action == 0) { // 0.下载 1.查看
            download(isSelectAll, typeIds)
        } else {
            look(isSelectAll, typeIds)
        }
    }

    /**
     * Runs after the tapped row's flag has already been flipped, so item.isSelected holds its new
     * state.
     */
    private fun checkSelectAll(item: Filter) {
        if (item.name == "全部") {
            for (i in types) {
                i.isSelected = item.isSelected
            }
            updateTypes()
        }
        else {
            // 判断其他是否都选中了，如果都选中，全部就要选中
            val selectTypes = types.filterIndexed { index, filter ->
                index > 0 && filter.isSelected
            }
            // For example, with four real types, types.size is 5. Four selected gives 4 == 4, so
            // "全部" turns on; deselecting one gives 3, so it turns off.
            types[0].isSelected = selectTypes.size == types.size - 1
            updateTypes()
        }
    }

    private fun download(isSelectAll: Int, typeIds: List<Int>) {
        // Loading is hidden in every outcome; an empty or null URL is reported as a download
        // failure.
        ApiManager.getInstance().exportQianzhengLedger(projectId, isSelectAll, huidan, userId, typeIds, object : SingleDataCallback<String>() {
            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: String?) {
                if (t.isNullOrEmpty()) {
                    hideLoading()
                    showToast("下载失败")
                }
                else {
                    hideLoading()
                    downloadFile(t)
                }
            }

        })
    }

    private fun downloadFile(url: String) {
        // The file is saved only after permission is granted; a denial does nothing.
        Utils.requestPermission(this, permissionManager, object : PermissionCallback {
            override fun onDenied() {
            }

            override fun onGranted() {
                download(url)
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun init() {
        // The project id is read once, when the screen starts.
        projectId = PreferencesHelper.getInstance().projectId

        binding.userView.setOnClickListener {
            Utils.showSelectUserDialog(this, title = "选择申请人", label = "申请人", multiple = false)
        }

        binding.huidan0.setOnClickListener {
            // Each huidan row stores its own value and marks only its own circle as selected.
            huidan = 0
            binding.circle0.setImageResource(R.drawable.ic_select_1)
            binding.circle1.setImageResource(R.drawable.ic_select_0)
            binding.circle2.setImageResource(R.drawable.ic_select_0)
        }

        binding.huidan1.setOnClickListener {
            huidan = 1
            binding.circle0.setImageResource(R.drawable.ic_select_0)
            binding.circle1.setImageResource(R.drawable.ic_select_1)
            binding.circle2.setImageResource(R.drawable.ic_select_0)
        }

        binding.huidan2.setOnClickListener {
            huidan = 2
            binding.circle0.setImageResource(R.drawable.ic_select_0)
            binding.circle1.setImageResource(R.drawable.ic_select_0)
            binding.circle2.setImageResource(R.drawable.ic_select_1)
        }

        binding.download.setOnClickListener {
            action()
        }

        binding.look.setOnClickListener {
            action(1)
        }

        // This is the only caller of loadType, so types is filled once per activity.
        loadType()
    }

    private fun launchFile(url: String) {
        Utils.openFileByUrl(this, url)
    }

    private fun loadType() {
        // Cancels any type request still running before it starts a new one.
        unsubscribe(typeSubscription)
        typeSubscription = ApiManager.getInstance().getQianzhengTypeList(object : ListDataCallback<Filter>() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(list: List<Filter>?) {
                // With no types, no rows are drawn, and the download and look actions stop at the
                // toast.
                if (list.isNullOrEmpty()) {
                    return
                }
                // The id -1 is never sent, because action drops index 0 before it maps the ids.
                types.add(Filter("全部", -1))
                types.addAll(list)
                // 全部选中
                for (i in types) {
                    i.isSelected = true
                }
                updateTypes()
            }
        })
    }

    private fun look(isSelectAll: Int, typeIds: List<Int>) {
        // Calls the same endpoint with the same arguments as download; only the handling of the
        // returned URL differs.
        ApiManager.getInstance().exportQianzhengLedger(projectId, isSelectAll, huidan, userId, typeIds, object : SingleDataCallback<String>() {
            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: String?) {
                // Loading is hidden before the branch, so both outcomes clear it.
                hideLoading()
                if (t.isNullOrEmpty()) {
                    showToast("查看失败")
                }
                else {
                    launchFile(t)
                }
            }

        })
    }

    @SuppressLint("InflateParams")
    private fun updateTypes() {
        // The rows are rebuilt from scratch on every change, so each row's image always follows
        // its Filter's current flag.
        binding.typeListView.removeAllViews()
        for (i in types) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_qianzheng_ledger_type, null)
            val name = view.findViewById<TextView>(R.id.name)
            val circle = view.findViewById<ImageView>(R.id.circle)
            name.text = i.name
            circle.setImageResource(if (i.isSelected) R.drawable.ic_select_1 else R.drawable.ic_select_0)
            // Each listener keeps its own Filter. It flips the flag and then calls checkSelectAll,
            // which redraws every row.
            view.setOnClickListener {
                i.isSelected = !i.isSelected
                checkSelectAll(i)
            }
            binding.typeListView.addView(view)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LookQianzhengLedgerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        EventBus.getDefault().register(this)

        init()
    }

    override fun onDestroy() {
        super.onDestroy()

        unsubscribe(subscription)
        unsubscribe(typeSubscription)

        EventBus.getDefault().unregister(this)
    }

    /**
     * 选择申请人
     */
    @Subscribe
    fun onEvent(event: SystemEvent) {
        // Only type 30 is handled, and its data is treated as a SelectUser; other event types are
        // ignored.
        when (event.type) {
            30 -> {
                val data = event.data as SelectUser
                // A null userId falls back to 0.
                userId = data.userId?.toInt() ?: 0
                binding.userName.text = data.name
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }

    /**
     * The String overload saves the file at the given URL to documents. The two-argument download
     * is the one that requests the export.
     */
    private fun download(url: String) {
        Utils.downloadToDocuments(this, url)
    }

}
