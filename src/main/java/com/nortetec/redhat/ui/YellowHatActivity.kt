/*
 * Hosts a two-tab pager whose tabs use a custom layout labelled from tabTexts. onCreate inflates
 * the binding, then findView makes the title-bar action open FabuZhaopinActivity. init loads the
 * stored user, attaches HomePagerAdapter and TabStyleListener, and builds the tab views. The add
 * icon is shown only for users whose role is above 60.
 */
package com.nortetec.redhat.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import app.adapter.HomePagerAdapter
import app.binding.ActivityYellowHatBinding
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.util.Utils
import android.os.Bundle

class YellowHatActivity : BaseActivity() {
    private var user: User? = null
    private lateinit var headerAdapter: HomePagerAdapter
    private lateinit var binding: ActivityYellowHatBinding
    /**
     * Labels by tab position; their count sets how many tabs get custom views.
     */
    private val tabTexts = arrayOf("招聘", "租赁")

    private fun findView() {
        binding.titleBar.setOnActionClickedListener {
            startActivity(Intent(this, FabuZhaopinActivity::class.java))
        }
    }

    private fun init() {
        user = DatabaseHelper.getInstance().user
        if (user != null && user!!.role > 60) {
            binding.titleBar.setAction(R.drawable.ic_user_info_add)
        }
        headerAdapter = HomePagerAdapter(supportFragmentManager)
        binding.viewpager.adapter = headerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewpager)
        binding.tabLayout.addOnTabSelectedListener(TabStyleListener())
        updateTaskStateHeader()
    }

    private fun updateTabItem() {
        for (i in tabTexts.indices) {
            val tab = binding.tabLayout.getTabAt(i)
            // getTabAt returns null when the adapter has fewer pages than labels, and those
            // positions are skipped.
            tab?.setCustomView(R.layout.item_my_task_status_tab)
            val view = tab?.customView
            if (view != null) {
                val tv = view.findViewById<TextView>(R.id.name)
                tv.text = tabTexts[i]
                // The listener only styles later selection changes, so the tab that is already
                // current gets its bold style here.
                if (i == binding.viewpager.currentItem) {
                    tv.typeface = Typeface.DEFAULT_BOLD
                    tv.setTextColor(Color.parseColor("#1E1F20"))
                }
            }
        }
    }

    private fun updateTaskStateHeader() {
        // notifyDataSetChanged makes the linked TabLayout rebuild its tabs from the adapter and
        // drop their custom views, so updateTabItem must run after it.
        headerAdapter.notifyDataSetChanged()
        updateTabItem()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityYellowHatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        findView()
        init()
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }
}
