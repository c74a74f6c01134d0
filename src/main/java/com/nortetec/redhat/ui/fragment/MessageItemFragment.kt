/*
 * Shows one filtered list of messages in a swipe-to-refresh RecyclerView and sends each tap to the
 * screen that matches the message's reftype. onCreateView binds the two views first.
 * onActivityCreated then registers with EventBus and calls init, which reads the type argument and
 * the stored project id, wires the adapter's listener and loads page 1. loadMessage pages results
 * from getMessageList into messageList, the single list the adapter renders, so any callback that
 * changes an entry must then call notifyDataSetChanged. EventBus events can patch entries or force
 * a reload, and onDestroyView releases both request subscriptions and the EventBus registration.
 */
package com.nortetec.redhat.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseFragment
import com.nortetec.redhat.data.Apply
import com.nortetec.redhat.data.HetongJiesuan
import com.nortetec.redhat.data.Message
import com.nortetec.redhat.data.Zhaocai
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.ui.ZhaopinMessageActivity
import com.nortetec.redhat.util.Utils
import app.adapter.MessageAdapter
import app.listener.MessageListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

class MessageItemFragment : BaseFragment() {
    /**
     * Message category passed to getMessageList and carried in the read event; it comes from the
     * "type" argument set by newInstance and defaults to 1.
     */
    private var type = 1

    /**
     * Project filter for the list, read once in init from PreferencesHelper and not updated if the
     * stored value changes later.
     */
    private var projectId = 0

    private lateinit var refresh: SwipeToLoadLayout

    private lateinit var swipeTarget: RecyclerView

    /**
     * Built in init over messageList itself, so edits to that list appear only after a notify
     * call.
     */
    lateinit var adapter: MessageAdapter

    /**
     * Backing list shared with the adapter: cleared on refresh, appended to on load-more, and its
     * size decides the next page number.
     */
    private val messageList = mutableListOf<Message>()

    /**
     * Holds the current list request so that a new load or onDestroyView can hand it to
     * unsubscribe.
     */
    private var subscription: Subscription? = null

    /**
     * Holds the latest mark-as-read request on its own, so reloading the list does not touch it.
     */
    private var readSubscription: Subscription? = null

    /**
     * Must run in onCreateView before init, because init uses both lateinit views.
     */
    private fun findView(view: View) {
        refresh = view.findViewById(R.id.refresh)
        swipeTarget = view.findViewById(R.id.swipe_target)
    }

    /**
     * Fetches the detail for the given id and opens a screen chosen by the returned type: 0 opens
     * the application detail, 2 and 3 open the detail directly, and 4 opens it with the locally
     * stored user; any other type, or a null result, opens nothing.
     */
    private fun handleZhaocai(id: Int) {
        ApiManager.getInstance().getZhaocaiDetail(id, object : SingleDataCallback<Zhaocai>() {
            override fun onSuccess(t: Zhaocai?) {
                // The loading indicator shown in onStart is hidden on both success and failure.
                hideLoading()

                t?.let {
                    when (it.type) {
                        0 -> Utils.startTenderApplicationDetail(
                            requireContext(), it.tenderapplicationid,
                            projectId = it.projectid
                        )
                        2, 3 -> Utils.startZhaocaiDetail(requireContext(), it)
                        4 -> {
                            val user = DatabaseHelper.getInstance().getUser()
                            Utils.startZhaocaiDetail(requireContext(), it, user = user)
                        }
                    }
                }
            }

            override fun onFailed(message: String?) {
                hideLoading()

                showToast(message)
            }

            override fun onStart() {
                showLoading()
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun init() {
        // Falls back to 1 both when the argument is missing and when arguments is null.
        type = arguments?.getInt("type", 1) ?: 1

        projectId = PreferencesHelper.getInstance().projectId

        adapter = MessageAdapter(requireContext(), messageList)
        // Here onMessageDeleted acts as the tap handler: it marks the message read and opens it,
        // and it never removes the message from the list.
        adapter.setOnMessageActionListener(object : MessageListener {
            override fun onMessageDeleted(message: Message) {
                // State 0 is set to 1 locally right away and the server is told afterwards, so the
                // row redraws without waiting; already-read messages skip the server call.
                if (message.state == 0) {
                    message.state = 1
                    adapter.notifyDataSetChanged()
                    setMessaggWithRead(message.msgid)
                }
                // reftype picks the destination. Types 1 and 2 use msgid, the rest use refid, and
                // values outside 1 to 16 open nothing.
                when (message.reftype) {
                    1, 2 ->
                        Utils.startMessageDetail(requireContext(), message.msgid, type)
                    3 -> {
                        val intent = Intent(requireContext(), ZhaopinMessageActivity::class.java)
                        intent.putExtra("id", message.msgid)
                        startActivity(intent)
                    }
                    4 ->
                        Utils.startContractDetail(
                            requireContext(), message.refid,
                            projectId = message.projectid
                        )
                    5 ->
                        Utils.startPaymentDetail(
                            requireContext(), message.refid,
                            projectId = message.projectid
                        )
                    // Types 6 through 9 open the same screen and differ only in the mode argument,
                    // 1 through 4 in that order.
                    6 ->
                        Utils.startQianzhengTaskDetail(
                            requireContext(), message.refid, 1,
                            message.projectid
                        )
                    7 ->
                        Utils.startQianzhengTaskDetail(
                            requireContext(), message.refid, 2,
                            message.projectid
                        )
                    8 ->
                        Utils.startQianzhengTaskDetail(
                            requireContext(), message.refid, 3,
                            message.projectid
                        )
                    9 ->
                        Utils.startQianzhengTaskDetail(
                            requireContext(), message.refid, 4,
                            message.projectid
                        )
                    10 ->
                        Utils.startProjectTaskDetail(
                            requireContext(), message.refid,
                            projectId = message.projectid
                        )
                    11 ->
                        Utils.startDaiJieJueActivity(
                            requireContext(), message.refid,
                            message.projectid
                        )
                    // Only projectid and workflowid are set on the new Apply before it is passed
                    // on.
                    12 -> {
                        val apply = Apply()
                        apply.projectid = message.projectid
                        apply.workflowid = message.refid
                        Utils.startApplyDetail(requireContext(), apply)
                    }
                    13 ->
                        Utils.openEditWuzi(
                            requireContext(), message.projectid,
                            message.refid, 0, 0
                        )
                    14 -> {
                        val hetongJiesuan = HetongJiesuan()
                        hetongJiesuan.contractsettlementid = message.refid
                        Utils.startSettlementDetail(
                            requireContext(), hetongJiesuan,
                            message.projectid
                        )
                    }
                    15 ->
                        Utils.startCheckDetail(
                            requireContext(), message.projectid,
                            message.refid
                        )
                    // Needs a network round trip first, because the target screen depends on the
                    // type of the fetched detail.
                    16 ->
                        handleZhaocai(message.refid)
                }
            }

            override fun onMessageRead(message: Message) {
                // Sends 1 for this msgid; on success the row's ischeck is set to match and
                // SystemEvent(13) is posted so other listeners can update.
                ApiManager.getInstance().checkTask(
                    message.msgid, 1,
                    object : SingleDataCallback<String>() {
                        override fun onSuccess(t: String?) {
                            hideLoading()

                            showToast("操作成功")

                            message.ischeck = 1

                            adapter.notifyDataSetChanged()

                            EventBus.getDefault().post(SystemEvent(13))
                        }

                        override fun onFailed(message: String?) {
                            hideLoading()

                            showToast(message)
                        }

                        override fun onStart() {
                            showLoading()
                        }
                    }
                )
            }

            override fun onMessageReceived(message: Message) {
                // Same flow as onMessageRead but with -1, which is also written to ischeck on
                // success.
                ApiManager.getInstance().checkTask(
                    message.msgid, -1,
                    object : SingleDataCallback<String>() {
                        override fun onSuccess(t: String?) {
                            hideLoading()

                            showToast("操作成功")

                            message.ischeck = -1

                            adapter.notifyDataSetChanged()

                            EventBus.getDefault().post(SystemEvent(13))
                        }

                        override fun onFailed(message: String?) {
                            hideLoading()

                            showToast(message)
                        }

                        override fun onStart() {
                            showLoading()
                        }
                    }
                )
            }
        })
        swipeTarget.adapter = adapter
        swipeTarget.layoutManager = LinearLayoutManager(requireContext())

        // Pull-down reloads from page 1; pull-up appends the next page.
        refresh.setOnRefreshListener { loadMessage(true) }
        refresh.setOnLoadMoreListener { loadMessage(false) }

        loadMessage(true)
    }

    private fun loadMessage(refresh: Boolean) {
        // The previous request is handed to unsubscribe before the field is replaced, so the field
        // only ever holds the newest request.
        unsubscribe(subscription)

        var p = 1

        // Pages hold 10 messages each
        if (!refresh) {
            // Example: with 20 messages loaded, p = 1 + 20 / 10 = 3.
            p += messageList.size / 10
        }

        subscription = ApiManager.getInstance().getMessageList(
            type, projectId, p,
            object : ListDataCallback<Message>() {
                override fun onSuccess(result: MutableList<Message>?) {
                    // The spinner is stopped on both paths; the qualified name is needed because
                    // the refresh parameter shadows the field.
                    stopRefresh(this@MessageItemFragment.refresh)

                    if (refresh) {
                        // The list is cleared only once new data arrives, so the old list stays
                        // visible during a pull-to-refresh.
                        messageList.clear()
                    }

                    if (!result.isNullOrEmpty()) {
                        messageList.addAll(result)

                        // A full page of 10 or more means more may exist; for example, 7 results
                        // turn load-more off.
                        this@MessageItemFragment.refresh.isLoadMoreEnabled = result.size >= 10
                    } else {
                        // An empty or null page also turns load-more off; after a refresh this
                        // leaves the list empty.
                        this@MessageItemFragment.refresh.isLoadMoreEnabled = false
                    }

                    adapter.notifyDataSetChanged()
                }

                override fun onFailed(message: String?) {
                    // On failure the list and the load-more state stay as they were.
                    stopRefresh(this@MessageItemFragment.refresh)
                }
            }
        )
    }

    private fun setMessaggWithRead(messageid: Int) {
        unsubscribe(readSubscription)

        readSubscription = ApiManager.getInstance().setMessageWithRead(
            messageid,
            object : SingleDataCallback<String>() {
                override fun onSuccess(t: String?) {
                    // Posted only on success, carrying this fragment's type.
                    EventBus.getDefault().post(SystemEvent(4, type))
                }
            }
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Registered here and unregistered in onDestroyView; these must stay paired, because
        // EventBus throws when the same subscriber is registered twice.
        EventBus.getDefault().register(this)

        // Runs after onCreateView, so the views bound by findView already exist.
        init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_message_item, container, false)

        findView(view)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Both request subscriptions are handed to unsubscribe when the views go away.
        unsubscribe(subscription)

        unsubscribe(readSubscription)

        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    @SuppressLint("NotifyDataSetChanged")
    fun onEvent(event: SystemEvent) {
        // Type 6 copies ischeck from the event's Message onto the entry with the same msgid; the
        // cast throws if data is not a Message.
        if (event.type == 6) {
            val oldData = event.data as Message

            for (m in messageList) {
                if (m.msgid == oldData.msgid) {
                    m.ischeck = oldData.ischeck

                    adapter.notifyDataSetChanged()

                    // Stops at the first matching msgid.
                    break
                }
            }
        } else if (event.type == 27) {
            // Type 27 marks every loaded message as read locally, with no server call.
            for (m in messageList) {
                m.state = 1
            }

            adapter.notifyDataSetChanged()
        } else if (event.type == 47) {
            // Type 47 reloads the list from page 1.
            loadMessage(true)
        }
    }

    companion object {
        /**
         * Use this instead of the constructor, because init reads type only from arguments.
         */
        fun newInstance(type: Int): Fragment {
            val messageItemFragment = MessageItemFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            messageItemFragment.arguments = bundle
            return messageItemFragment
        }
    }
}
