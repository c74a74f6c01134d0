/*
 * Shows the detail records for the id passed in the launching intent. getZhaocaiStep1LookDetail
 * fills datas, and on success updateDetail inflates one card per record into binding.listView.
 * Records whose state is 10 show a remark, their attachments and nested quote rows, and each quote
 * row has attachments of its own. Records with any other state only reveal the state label. Every
 * attachment tap goes to fileMoreMenu, and a failed request shows a toast and then closes the
 * activity.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.ZhaoCaiStep1LookBinding
import com.nortetec.redhat.R
import com.nortetec.redhat.apply.ApplyAttachmentShow
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Attachment
import com.nortetec.redhat.data.Zhaocai
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.util.Utils

class ZhaoCaiStep1LookActivity : BaseActivity() {
    private var zid = 0
    private lateinit var binding: ZhaoCaiStep1LookBinding
    /**
     * Written only by loadDetail's success callback and read only by updateDetail.
     */
    private val datas: MutableList<Zhaocai> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ZhaoCaiStep1LookBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
    }

    private fun init() {
        zid = intent.getIntExtra("id", 0)

        // The menu gets the permission manager here, before any attachment listener that calls
        // showMenu is set up.
        binding.fileMoreMenu.init(permissionManager)
        loadDetail()
    }

    private fun loadDetail() {
        ApiManager.getInstance().getZhaocaiStep1LookDetail(zid, object : ListDataCallback<Zhaocai>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(list: MutableList<Zhaocai>?) {
                hideLoading()
                // A null or empty result leaves the screen with no cards. Unlike the failure path,
                // the activity stays open.
                if (list != null && list.isNotEmpty()){
                    datas.addAll(list)
                    updateDetail()
                }
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
                // The activity closes after the toast, so a failed load never leaves an empty
                // detail screen on display.
                finish()
            }
        })
    }

    @SuppressLint("InflateParams")
    private fun updateDetail() {
        for (data in datas) {
            // Inflated with a null parent, so the layout params on the item layout's root are not
            // applied. The card is attached later by addView.
            val view = LayoutInflater.from(this).inflate(R.layout.item_zhao_cai_step_1_look, null)
            val name = view.findViewById<TextView>(R.id.name)
            val avatar = view.findViewById<ImageView>(R.id.avatar)
            val state = view.findViewById<TextView>(R.id.state)
            val xunJiaView = view.findViewById<View>(R.id.xun_jia_view)
            val listView = view.findViewById<LinearLayout>(R.id.shangjia_list_view)
            val remarkView = view.findViewById<TextView>(R.id.remark)
            val attachmentShow = view.findViewById<ApplyAttachmentShow>(R.id.attachment_show)

            name.text = data.respnickname
            Utils.instance.loadAvatar(this, avatar, data.respavatar)
            // Only state 10 shows the quote section. For example, a state-10 record with two
            // xunjiainfo entries adds two rows to that card's shangjia list, while a record in any
            // other state adds none.
            if (data.state == 10) {
                xunJiaView.visibility = View.VISIBLE
                remarkView.text = data.remark
                attachmentShow.updateAttachment(data.tenderapplicationdocumentlist)
                attachmentShow.setOnItemClickedListener { attachmentToShow: Attachment ->
                    binding.fileMoreMenu.showMenu(
                        attachmentToShow
                    )
                }
                // When xunjiainfo is null, no quote rows are added, but the remark and attachments
                // above are still shown.
                data.xunjiainfo?.let {
                    for (xunjia in it) {
                        val item = LayoutInflater.from(this)
                            .inflate(R.layout.item_zhao_cai_step_1_shangjia, null)
                        val companyName = item.findViewById<TextView>(R.id.company_name)
                        val companyPrice = item.findViewById<TextView>(R.id.company_price_info)
                        val priceAttachmentShow = item.findViewById<ApplyAttachmentShow>(R.id.price_attachment_show)
                        companyName.text = xunjia.shangjiamingcheng
                        companyPrice.text = xunjia.shangjiabaojiaxinxi
                        priceAttachmentShow.updateAttachment(xunjia.shangjiabaojiadoclist)
                        priceAttachmentShow.setOnItemClickedListener { attachmentToShow: Attachment ->
                            binding.fileMoreMenu.showMenu(
                                attachmentToShow
                            )
                        }

                        // Each row is added to the current card's own list view, not to the
                        // activity's list.
                        listView.addView(item)
                    }
                }

            } else {
                state.visibility = View.VISIBLE
            }

            // Cards are appended in the order of datas.
            binding.listView.addView(view)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied each time the activity returns to the foreground.
        Utils.instance.setStatusBarLightFullscreen(this)
    }
}
