/*
 * Shows one message about a job application: it fetches the message, then the applicant list for
 * the job it refers to, and splits out the applicant the message names. The flow is a fixed chain
 * of calls: onCreate inflates the binding, init sets up the list and calls loadDetail, loadDetail
 * stores message and calls loadData, and loadData may call loadZhaopinDetail. The named applicant
 * gets a top view with call and accept/reject buttons, and the other applicants go into a
 * RecyclerView. Both paths send the chosen state through ApiManager.signYingpin and update the
 * local state only after the server reports success.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.YingpinAdapter2
import app.binding.RecruitMessageBinding
import app.listener.YingpinListener
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Job
import com.nortetec.redhat.data.Message
import com.nortetec.redhat.data.Yingpin
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import rx.Subscription

class ZhaopinMessageActivity : BaseActivity() {
    private lateinit var context: ZhaopinMessageActivity
    private lateinit var binding: RecruitMessageBinding
    /**
     * Read from the "id" intent extra; it stays 0 when the extra is absent, and that 0 is still
     * sent to getMessageDetail.
     */
    private var messageId: Int = 0
    /**
     * Holds only the job-detail request, so onDestroy and a repeated loadZhaopinDetail can cancel
     * it.
     */
    private var subscription: Subscription? = null
    /**
     * Shared by reference with adapter, so adding to this list followed by a notify call is how
     * rows appear.
     */
    private val datas = mutableListOf<Yingpin>()
    lateinit var adapter: YingpinAdapter2
    /**
     * Assigned only in loadDetail's success callback, so loadData and loadZhaopinDetail must not
     * run before that point.
     */
    private lateinit var message : Message
    /**
     * Stays null when no applicant's userid matches message.remark; code that uses !! on it runs
     * only after a match.
     */
    private var yingpin : Yingpin? = null

    /**
     * Expects binding to be set already, which is why onCreate inflates it before calling this.
     */
    private fun init() {
        messageId = intent.getIntExtra("id", 0)

        adapter = YingpinAdapter2(this, datas)
        adapter.setOnYingpinActionListener(object : YingpinListener {
            override fun onYingpinSelected(data: Yingpin, type: Int) {
                // A list row's action sends its applyjobid with the chosen type. On success that
                // row's state is set to the type, and the whole list is redrawn.
                ApiManager.getInstance().signYingpin(data.applyjobid, type, object : SingleDataCallback<String>() {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onSuccess(t: String?) {
                        hideLoading()
                        data.state = type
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
            }

        })
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // This starts the load chain, so the list stays empty until the message and applicant
        // requests finish.
        loadDetail()
    }

    private fun loadData() {
        // message.refid identifies the job here. The same refid is used again in loadZhaopinDetail
        // for the job details.
        ApiManager.getInstance().getYingpinList(message.refid, object : ListDataCallback<Yingpin>() {
            @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
            override fun onSuccess(list: MutableList<Yingpin>?) {
                hideLoading()
                if (list != null) {
                    if (list.isNotEmpty()) {
                        // The applicant this message refers to is moved out of the list into the top view
                        for (i in 0 until list.size) {
                            val item = list[i]
                            // remark is compared as text with userid turned into a string. For
                            // example, a remark of "42" matches userid 42, and a remark of "042"
                            // does not.
                            if (message.remark == "${item.userid}") {
                                // Removing the item while iterating is fine here because the loop
                                // breaks right away.
                                yingpin = list.removeAt(i)
                                break
                            }
                        }

                        if (yingpin == null) {
                            binding.topView.root.visibility = View.GONE
                            binding.title.text = "该应聘者已取消申请"
                        } else {
                            binding.topView.nameText.text = yingpin!!.nickname
                            binding.topView.countText.text = "提供${yingpin!!.workercount}个工人"
                            Utils.instance.loadAvatar(context, binding.topView.avatar, yingpin!!.avatar)
                            // State 0 shows the action buttons. States 1 and -1 hide the buttons
                            // and show the result text with its own text and colour. Any other
                            // value leaves the views as the layout set them.
                            when (yingpin!!.state) {
                                0 -> {
                                    binding.topView.actionView.visibility = View.VISIBLE
                                    binding.topView.resultText.visibility = View.GONE
                                }
                                1 -> {
                                    binding.topView.actionView.visibility = View.GONE
                                    binding.topView.resultText.visibility = View.VISIBLE
                                    binding.topView.resultText.text = "已确定"
                                    binding.topView.resultText.setTextColor(Color.parseColor("#77C285"))
                                }
                                -1 -> {
                                    binding.topView.actionView.visibility = View.GONE
                                    binding.topView.resultText.visibility = View.VISIBLE
                                    binding.topView.resultText.text = "不合适"
                                    binding.topView.resultText.setTextColor(Color.parseColor("#E56862"))
                                }
                            }
                            binding.topView.callPhone.setOnClickListener {
                                Utils.instance.dialPhone(context, yingpin!!.phonenum)
                            }
                            binding.topView.buyNo.setOnClickListener {
                                // The reject and accept buttons send -1 and 1 through
                                // updateTopviewInfo, which redraws this view only after the server
                                // succeeds.
                                updateTopviewInfo(-1)
                            }
                            binding.topView.buyYes.setOnClickListener {
                                updateTopviewInfo(1)
                            }
                            // Called only when a matching applicant exists, because the title it
                            // builds reads yingpin with !!.
                            loadZhaopinDetail()
                        }

                        // This checks the list again after the matched applicant was removed. A
                        // list that held only that applicant leaves otherView hidden.
                        if (list.isNotEmpty()) {
                            binding.otherView.visibility = View.VISIBLE
                            datas.addAll(list)
                            adapter.notifyDataSetChanged()
                        }
                    } else {
                        binding.topView.root.visibility = View.GONE
                        binding.title.text = "该应聘者已取消申请"
                    }
                }
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

        })
    }

    private fun loadDetail() {
        ApiManager.getInstance().getMessageDetail(messageId, object: SingleDataCallback<Message>(){
            override fun onSuccess(t: Message?) {
                // A null Message would throw here. Loading is not hidden on this path because
                // loadData's callbacks hide it.
                message = t!!
                loadData()
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
                // If the message cannot be loaded, the screen closes, since nothing else can be
                // shown without it.
                finish()
            }

            override fun onStart() {
                showLoading()
            }

        })
    }

    private fun loadZhaopinDetail() {
        // Any earlier job-detail request is cancelled first, so at most one callback can rewrite
        // the title.
        unsubscribe(subscription)
        subscription = ApiManager.getInstance().getZhaopinDetail(message.refid, object: SingleDataCallback<Job>(){
            @SuppressLint("SetTextI18n")
            override fun onSuccess(t: Job?) {
                // A null Job leaves the title as it was.
                if (t != null) {
                    binding.title.text = "${yingpin!!.nickname} 报名职位 “${t.station}”"
                }
            }

        })
    }

    private fun updateTopviewInfo(newState : Int) {
        // This uses the same API call as the list rows, but for the top applicant. The when block
        // below repeats the one in loadData, so a change to the state display has to be made in
        // both places.
        ApiManager.getInstance().signYingpin(yingpin!!.applyjobid, newState, object : SingleDataCallback<String>() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(t: String?) {
                hideLoading()
                // The local state changes only after the server confirms it. A failure keeps the
                // buttons visible so the user can try again.
                yingpin!!.state = newState
                when (yingpin!!.state) {
                    0 -> {
                        binding.topView.actionView.visibility = View.VISIBLE
                        binding.topView.resultText.visibility = View.GONE
                    }
                    1 -> {
                        binding.topView.actionView.visibility = View.GONE
                        binding.topView.resultText.visibility = View.VISIBLE
                        binding.topView.resultText.text = "已确定"
                        binding.topView.resultText.setTextColor(Color.parseColor("#77C285"))
                    }
                    -1 -> {
                        binding.topView.actionView.visibility = View.GONE
                        binding.topView.resultText.visibility = View.VISIBLE
                        binding.topView.resultText.text = "不合适"
                        binding.topView.resultText.setTextColor(Color.parseColor("#E56862"))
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecruitMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this
        init()
    }

    override fun onResume() {
        super.onResume()
        Utils.instance.setStatusBarLightFullscreen(this)
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so the job-detail callback cannot touch the binding of
        // a destroyed activity.
        unsubscribe(subscription)
        super.onDestroy()
    }
}
