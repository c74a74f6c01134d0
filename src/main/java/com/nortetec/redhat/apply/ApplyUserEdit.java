/*
 * A row showing an applicant's avatar, name and a title, with setters that update the views after
 * inflation. The fields are set first by the value constructors and then copied into the views by
 * initView, so setters called later write both the field and the view.
 */
package com.nortetec.redhat.apply;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortetec.redhat.R;
import com.nortetec.redhat.util.Utils;

public class ApplyUserEdit extends FrameLayout {

    /**
     * Default title; only the four-argument constructor replaces it before inflation.
     */
    private String title = "申请人";
    private String name;
    private String avatar;

    private ImageView avatarView;
    private TextView nameView;
    private TextView titleView;

    /**
     * Inflates the layout into this view and shows the current fields; name and avatar are still
     * null when a layout constructor is used.
     */
    private void initView(Context context) {
        View view = View.inflate(context, R.layout.layout_apply_user_edit, this);
        nameView = view.findViewById(R.id.name);
        titleView = view.findViewById(R.id.title);
        avatarView = view.findViewById(R.id.avatar);
        nameView.setText(name);
        titleView.setText(title);
        Utils.instance.loadAvatar(context, avatarView, avatar);
    }

    public ApplyUserEdit(Context context) {
        super(context);
        initView(context);
    }

    public ApplyUserEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ApplyUserEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ApplyUserEdit(Context context, String avatar, String name) {
        super(context);
        this.name = name;
        this.avatar = avatar;
        initView(context);
    }

    public ApplyUserEdit(Context context, String title, String avatar, String name) {
        super(context);
        this.name = name;
        this.avatar = avatar;
        this.title = title;
        initView(context);
    }

    /**
     * Uses the view's own context because the constructor context is not kept.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
        Utils.instance.loadAvatar(avatarView.getContext(), avatarView, avatar);
    }

    public void setName(String name) {
        this.name = name;
        nameView.setText(name);
    }

    public void setTitle(String title) {
        this.title = title;
        titleView.setText(title);
    }
}
