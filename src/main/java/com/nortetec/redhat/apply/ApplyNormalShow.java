/*
 * Shows a read-only row with a title and a content text, with the title's top margin given in dp.
 * Each constructor stores its values and then calls initView, which inflates the layout and writes
 * them once; no setter or getter exists to change or read them later.
 */
package com.nortetec.redhat.apply;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortetec.redhat.R;
import com.nortetec.redhat.util.Utils;

import app.common.ScreenUtils;

/**
 * 注意：无法获取用户输入内容
 */
public class ApplyNormalShow extends FrameLayout {

    //标题
    private String title;
    //内容
    private String content;
    // topMargin
    private int top = 15;

    /**
     * 只是单纯查看的，不是编辑
     */
    public ApplyNormalShow(Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
        initView(context);
    }

    public ApplyNormalShow(Context context, String title, String content,int top) {
        super(context);
        // top is in dp and is converted to pixels only when initView applies it as the title's top
        // margin.
        this.top = top;
        this.title = title;
        this.content = content;
        initView(context);
    }

    public ApplyNormalShow(Context context) {
        super(context);
        initView(context);
    }

    /**
     * The attribute set is not read, so title and content stay null and the margin keeps its
     * default of 15.
     */
    public ApplyNormalShow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ApplyNormalShow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        final View rootView = inflate(context, R.layout.layout_apply_normal_show, this);
        TextView titleView = (TextView)rootView.findViewById(R.id.title);
        TextView contentView = (TextView)rootView.findViewById(R.id.content);
        titleView.setText(title);
        // Content goes through Utils.orDefault with "无" as the fallback.
        contentView.setText(Utils.Companion.orDefault(content, "无"));
        // The cast assumes the title's parent is a LinearLayout, and the null check skips the
        // margin when the title has no layout params.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)titleView.getLayoutParams();
        if (null != params) {
            params.topMargin = (int)ScreenUtils.dpToPx(top);
            titleView.setLayoutParams(params);
        }
    }

}
