/*
 * Hosts a ViewPager of message pages tied to a TabLayout whose labels come from tabTexts. When
 * TimeUtils.isOriginalVersion() is true it uses two labels and shows cloudToolView; otherwise it
 * uses one label and shows the clearRead container. Page changes run updateToolView, and
 * TabSelectionListener restyles tabs on selection. hasNoRead is set by type 50 events and decides
 * whether clearRead calls setMessageAllRead. MarkAllReadCallback reports the result of that call.
 * init needs binding, so it runs from onActivityCreated.
 */
package com.nortetec.redhat.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.adapter.CloudMessagePagerAdapter
import app.binding.CloudAndMessageBinding
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseFragment
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.ui.SearchCloudActivity
import com.nortetec.redhat.util.Utils
import androidx.viewpager.widget.ViewPager
import com.nortetec.redhat.util.TimeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

class CloudAndMessageFragment : BaseFragment() {

    /**
     * These two labels are used when TimeUtils.isOriginalVersion() is true.
     */
    private val originalTabTexts = arrayOf("动态", "通知")

    private val reviewTabTexts = arrayOf("通知")

    /**
     * Starts as reviewTabTexts and may be swapped by init. updateTabItem loops over its size, and
     * any index past the existing tabs gets null from getTabAt and is skipped.
     */
    private var tabTexts = reviewTabTexts

    private var projectId = 0

    private lateinit var messageHeaderAdapter: CloudMessagePagerAdapter

    /**
     * Only type 50 events set this flag; while it is false, clicking clearRead sends no request.
     */
    private var hasNoRead = false

    private var subscription: Subscription? = null

    private var _binding: CloudAndMessageBinding? = null
    private val binding get() = _binding!!

    private fun init() {
        Utils.setStatusBarHeight(binding.statusBarHeight)
        projectId = PreferencesHelper.getInstance().projectId
        messageHeaderAdapter = CloudMessagePagerAdapter(childFragmentManager)
        binding.viewpager.adapter = messageHeaderAdapter
        binding.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateToolView()
            }
        })
        // setupWithViewPager creates the tabs from the pager adapter and rebuilds them whenever
        // the adapter reports a change.
        binding.tabLayout.setupWithViewPager(binding.viewpager)
        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener())
        binding.toAdd.setOnClickListener {
            Utils.startAddCloud(requireContext(), projectId = projectId)
        }
        binding.toSearch.setOnClickListener { startActivity(Intent(requireContext(), SearchCloudActivity::class.java)) }
        binding.clearRead.setOnClickListener {
            if (hasNoRead) {
                ApiManager.getInstance().setMessageAllRead(projectId, MarkAllReadCallback(this))
            }
        }
        // tabTexts must be chosen here, before updateMessageHeader at the end of init writes the
        // tab labels.
        if (TimeUtils.isOriginalVersion()) {
            tabTexts = originalTabTexts
            binding.cloudToolView.visibility = View.VISIBLE
        } else {
            (binding.clearRead.parent as View).visibility = View.VISIBLE
        }
        updateMessageHeader()
    }

    /**
     * 更新消息TAB视图
     */
    private fun updateMessageHeader() {
        // The tab rebuild set off by notifyDataSetChanged throws away custom tab views, so
        // updateTabItem has to run after it.
        messageHeaderAdapter.notifyDataSetChanged()
        updateTabItem()
    }

    /**
     * 更新通知TAB Item
     */
    private fun updateTabItem() {
        // Each tab gets a fresh custom view tagged with its index. Only the tab at the pager's
        // current item is made bold and dark here, the same style as
        // TabSelectionListener.onTabSelected, and the others keep the layout's default look.
        val tabCount = tabTexts.size
        for (i in 0 until tabCount) {
            val tab = binding.tabLayout.getTabAt(i)
            tab?.let {
                it.setCustomView(R.layout.item_message_type_tab)
                val item = it.customView
                item?.let { view ->
                    view.tag = i
                    val name = view.findViewById<TextView>(R.id.name)
                    name.text = tabTexts[i]
                    if (i == binding.viewpager.currentItem) {
                        name.typeface = Typeface.DEFAULT_BOLD
                        name.setTextColor(Color.parseColor("#1E1F20"))
                    }
                }
            }
        }
    }

    /**
     * 更新工具视图
     */
    private fun updateToolView() {
        // Does nothing unless TimeUtils.isOriginalVersion() is true. Page 0 shows cloudToolView
        // and hides the clearRead container; any other page does the reverse and posts
        // SystemEvent(49).
        if (TimeUtils.isOriginalVersion()) {
            if (binding.viewpager.currentItem == 0) {
                (binding.clearRead.parent as View).visibility = View.GONE
                binding.cloudToolView.visibility = View.VISIBLE
            } else {
                (binding.clearRead.parent as View).visibility = View.VISIBLE
                binding.cloudToolView.visibility = View.GONE
                EventBus.getDefault().post(SystemEvent(49))
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.getDefault().register(this)
        init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CloudAndMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unsubscribe(subscription)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        if (event.type == 50) {
            // Type 50 carries a Boolean in data, which sets hasNoRead and switches the clearRead
            // icon to match.
            hasNoRead = event.data as Boolean
            binding.clearRead.setImageResource(if (hasNoRead) R.drawable.ic_all_read_yes else R.drawable.ic_all_read_no)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (projectId == 0) {
                projectId = PreferencesHelper.getInstance().projectId
            }
            EventBus.getDefault().post(SystemEvent(49))
        }
    }

    companion object {

        fun newInstance(): CloudAndMessageFragment {
            return CloudAndMessageFragment()
        }
    }
}
