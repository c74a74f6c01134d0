/*
 * A read-only avatar-and-name row; values come only through the constructor and are shown once
 * during inflation.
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

public class ApplyUserShow extends FrameLayout {

    private String name;
    private String avatar;

    /**
     * Inflates into this view and shows the fields; layout constructors leave name and avatar
     * null.
     */
    private void initView(Context context) {
        View view = View.inflate(context, R.layout.layout_apply_user_show, this);
        TextView nameView = view.findViewById(R.id.name);
        ImageView avatarView = view.findViewById(R.id.avatar);
        nameView.setText(name);
        Utils.instance.loadAvatar(context, avatarView, avatar);
    }

    public ApplyUserShow(Context context) {
        super(context);
        initView(context);
    }

    public ApplyUserShow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ApplyUserShow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ApplyUserShow(Context context, String avatar, String name) {
        super(context);
        this.name = name;
        this.avatar = avatar;
        initView(context);
    }
}
