/*
 * Builds the tab bar over the pages of MessagePagerAdapter, gives each tab a custom view, and
 * fills the count badges from a single unread-list request. The counts reload on each relevant
 * SystemEvent, including the event that the mark-all-read call itself posts, so the badges refresh
 * without being set directly. The EventBus registration and the pending request last only from
 * onViewCreated to onDestroyView, the same span as the binding.
 */
package com.nortetec.redhat.ui.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.adapter.MessagePagerAdapter
import app.binding.MessageFragmentBinding
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseFragment
import com.nortetec.redhat.data.MessageList
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

/**
 * The notice page: one tab per message type with its unread count, and mark-all-read. After each
 * count load it tells the host whether anything is unread (event 50).
 */
class MessageFragment : BaseFragment() {

    // Same order as the pages of MessagePagerAdapter.
    private val tabTypes = intArrayOf(1, 4, 2, 3)
    /**
     * Index i here belongs to the same tab as index i of tabTypes.
     */
    private val tabTexts = arrayOf("提醒", "审核", "预警", "警报")

    /**
     * Read once in init, so a project change made later is not seen until the view is created
     * again.
     */
    private var projectId = 0

    /**
     * The pending unread-count request; it is cancelled before a new one starts and when the view
     * is destroyed.
     */
    private var subscription: Subscription? = null

    private var _binding: MessageFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private fun init() {
        Utils.setStatusBarHeight(binding.statusBarHeight)
        projectId = PreferencesHelper.getInstance().projectId
        binding.viewPager.adapter = MessagePagerAdapter(childFragmentManager)
        // setupWithViewPager builds the tabs from the adapter, so the adapter must be set first
        // and updateTabItem must run after this call.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener())
        updateTabItem()
        binding.allRead.setOnClickListener {
            ApiManager.getInstance().setMessageAllRead(projectId, object : SingleDataCallback<String>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(result: String?) {
                    hideLoading()
                    // Event 27 comes back to this fragment's own onEvent, which reloads the
                    // counts.
                    EventBus.getDefault().post(SystemEvent(27))
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            })
        }
        loadUnreadCount()
    }

    private fun updateTabItem() {
        for (i in tabTexts.indices) {
            // getTabAt gives null for an index past the last tab, so such a tab is skipped.
            binding.tabLayout.getTabAt(i)?.let {
                it.setCustomView(R.layout.item_message_type_tab)
                it.customView?.let { view ->
                    val name = view.findViewById<TextView>(R.id.name)
                    name.text = tabTexts[i]
                    // Later selection changes are styled by TabSelectionListener.
                    if (i == binding.viewPager.currentItem) {
                        name.typeface = Typeface.DEFAULT_BOLD
                        name.setTextColor(Color.parseColor("#1E1F20"))
                    }
                }
            }
        }
    }

    private fun loadUnreadCount() {
        // Drops the earlier request first, so only the latest answer fills the badges.
        unsubscribe(subscription)
        subscription = ApiManager.getInstance().getUnreadMessgeList(projectId, object : ListDataCallback<MessageList>() {
            override fun onSuccess(data: List<MessageList>?) {
                // The answer can arrive after onDestroyView has cleared the binding; returning
                // here keeps the code away from released views.
                if (_binding == null) return
                var total = 0
                for (i in tabTypes.indices) {
                    // A type missing from the answer, or a null list, counts as 0. For example, no
                    // entry for type 4 hides the 审核 badge.
                    val count = data?.firstOrNull { it.type == tabTypes[i] }?.noreadcount ?: 0
                    total += count
                    binding.tabLayout.getTabAt(i)?.customView?.findViewById<TextView>(R.id.count)?.let {
                        // Counts above 99 show as "99".
                        it.text = if (count > 99) "99" else count.toString()
                        it.visibility = if (count > 0) View.VISIBLE else View.GONE
                    }
                }
                // total adds the raw counts before any capping, so 150 and 3 give 153, and any
                // unread message turns the host's marker on.
                EventBus.getDefault().post(SystemEvent(50, total > 0))
            }
        })
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // 4: a message was read, 27: all were read, 49: the notice page was shown.
        when (event.type) {
            4, 27, 49 -> loadUnreadCount()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MessageFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with unregister in onDestroyView, so events reach this fragment only while its
        // view exists.
        EventBus.getDefault().register(this)
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unsubscribe(subscription)
        EventBus.getDefault().unregister(this)
        // Cleared after the request and the subscription have been stopped; an answer already on
        // its way is caught by the null check in loadUnreadCount.
        _binding = null
    }

    companion object {
        fun newInstance(): MessageFragment {
            return MessageFragment()
        }
    }
}
