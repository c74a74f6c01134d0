/*
 * Shows a pop-over list of OptionData rows and hides itself when the area outside the rows is
 * tapped. Each show call copies the given options, clears the old rows and inflates one row per
 * option. Tapping a row hides the view first and then reports that option to the listener, if one
 * is set.
 */
package com.nortetec.redhat.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.nortetec.redhat.R
import com.nortetec.redhat.data.OptionData
import app.listener.OnItemClickListener

class OptionView : FrameLayout {

    private lateinit var listView: LinearLayout
    private  var listener: OnItemClickListener<OptionData>? = null
    /**
     * A private copy, so later changes to the caller's list do not affect the rows or the options
     * passed to clicks.
     */
    private val datas:ArrayList<OptionData> = ArrayList()

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun hide() {
        this.visibility = View.GONE;
    }

    private fun initView() {

        listView = LayoutInflater.from(context)
            .inflate(R.layout.layout_option_view, this).findViewById(R.id.list_view)
        // A click on the background, outside any row, dismisses the view.
        this.setOnClickListener {
            hide();
        }
    }

    fun setOnItemClickedListener(listener: OnItemClickListener<OptionData>) {
        this.listener = listener
    }

    @SuppressLint("InflateParams")
    fun show(datas: MutableList<OptionData>?) {
        // A null or empty list returns before anything changes, so the old rows and the current
        // visibility stay.
        if (datas == null || datas.isEmpty()) {
            return;
        }
        show()
        this.datas.clear()
        this.datas.addAll(datas);

        listView.removeAllViews();

        for (data in  this.datas) {
            val itemView =
                LayoutInflater.from(context).inflate(R.layout.item_option_view, null);
            val optionName = itemView.findViewById<TextView>(R.id.option_name);
            optionName.text = data.name;
            itemView.setOnClickListener {
                // The view is hidden before the listener runs, so the listener may call show again
                // without being undone.
                hide();
                listener?.onItemClick(data);
            }
            listView.addView(itemView);
        }


    }

    private fun show() {
        this.visibility = View.VISIBLE;
    }
}
