/*
 * A copy-recipient field that shows the chosen names and keeps the matching ids. Tapping the field
 * opens the user-selection screen. The result does not come back to this call; it arrives later as
 * an EventBus SystemEvent of type 30, which updates the ids, the names and the listener. The view
 * is subscribed only while it is attached to a window, so a result posted while it is detached is
 * not seen.
 */
package com.nortetec.redhat.apply;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nortetec.redhat.R;
import com.nortetec.redhat.base.eventbus.SystemEvent;
import com.nortetec.redhat.data.SelectUser;
import com.nortetec.redhat.ui.ApiType;
import com.nortetec.redhat.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 抄送领域的view
 */
public class ApplyCopyEdit extends FrameLayout {

    private String ids = "";
    private String names = "";

    private TextView nameView;
    private OnTextSelectedListener listener;

    private void initView(Context context) {
        View view = inflate(context, R.layout.layout_apply_copy_edit, this);
        nameView = view.findViewById(R.id.names);
        nameView.setText(names);

        // Starts the selection activity, passing the current ids string along with fixed
        // arguments.
        view.findViewById(R.id.container).setOnClickListener(v -> Utils.instance.startSelectUserActivity(context, ApiType.CloudContacts, ids, 0, null, "抄送", "", "", true, false, false, 0));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration here is paired with unregistration on detach, so the subscriber is
        // registered at most once per attachment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(SystemEvent event) {
        // Every attached instance receives each type-30 event and takes the same selection. For
        // this type, event.data must be a SelectUser, or the cast fails.
        if (event.type == 30) {
            SelectUser result = (SelectUser) event.data;
            ids = result.getUserId();
            names = result.getName();
            // A user id of "-1" clears both the ids and the names, and the listener then receives
            // an empty string.
            if ("-1".equals(result.getUserId())) {
                ids = "";
                names = "";
            }

            nameView.setText(names);
            if (listener != null) {
                listener.onTextSelected(ids);
            }
        }
    }

    public ApplyCopyEdit(Context context, String ids, String names, OnTextSelectedListener listener) {
        super(context);
        this.ids = ids;
        this.names = names;
        this.listener = listener;

        initView(context);
    }

    public ApplyCopyEdit(Context context) {
        super(context);

        initView(context);
    }

    public ApplyCopyEdit(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public ApplyCopyEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }
}
