/*
 * Handles taps on notifications posted by PushMessageService and opens the matching screen.
 * onReceive first requires the "userId" extra to equal the id of the user stored in
 * DatabaseHelper. If there is no stored user or the ids differ, the tap does nothing. It then maps
 * the integer activityType extra to one target activity and converts the string extras id, pid and
 * messageId to ints under the key each screen reads. The target is started with
 * FLAG_ACTIVITY_NEW_TASK because a receiver's context has no activity task of its own.
 */
package com.nortetec.redhat.umeng;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.nortetec.redhat.data.User;
import com.nortetec.redhat.helper.DatabaseHelper;
import com.nortetec.redhat.ui.AddLingxingJixieActivity;
import com.nortetec.redhat.ui.AddLingxingYonggongActivity;
import com.nortetec.redhat.ui.ApplyDetailActivity;
import com.nortetec.redhat.ui.CloudDetailActivity;
import com.nortetec.redhat.ui.DaiJieJueActivity;
import com.nortetec.redhat.ui.EditGongxuYanshouActivity;
import com.nortetec.redhat.ui.EditHetongJiesuanActivity;
import com.nortetec.redhat.ui.EditWuziActivity;
import com.nortetec.redhat.ui.QianzhengTaskDetailActivity;
import com.nortetec.redhat.ui.TaskErrorActivity;
import com.nortetec.redhat.ui.ZhaopinMessageActivity;

public class PushMessageClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        User user = DatabaseHelper.Companion.getInstance().getUser();
        String userId = intent.getStringExtra("userId");
        // The comparison is on text: the stored numeric id goes through String.valueOf, so "42"
        // matches user 42 but " 42" or "042" does not.
        if (!TextUtils.isEmpty(userId) && user != null && userId.equals(String.valueOf(user.getUserid()))) {
            String id = intent.getStringExtra("id");
            String pid = intent.getStringExtra("pid");
            String messageId = intent.getStringExtra("messageId");
            // activityType is 0 when the extra is absent. Values with no branch below, such as 2,
            // 3 or 16, leave i null, so nothing starts.
            int activityType = intent.getIntExtra("activityType", 0);
            Intent i = null;
            if (activityType == 0) {
                // Type 0 needs messageId and messageType as decimal strings, both parsed with
                // Integer.parseInt. For example, messageType "2" opens the screen with type 2.
                i = new Intent(context, TaskErrorActivity.class);
                i.putExtra("id", Integer.parseInt(messageId));
                String messageType = intent.getStringExtra("messageType");
                i.putExtra("type", Integer.parseInt(messageType));
            }
            else if (activityType == 1) {
                // Type 1 reads only messageId; no type extra is passed on.
                i = new Intent(context, ZhaopinMessageActivity.class);
                i.putExtra("id", Integer.parseInt(messageId));
            }
            else if (activityType == 4) {
                // Types 4 and 5 pass the record id and project id under the plain keys "id" and
                // "pid".
                i = new Intent(context, AddLingxingYonggongActivity.class);
                i.putExtra("id", Integer.parseInt(id));
                i.putExtra("pid", Integer.parseInt(pid));
            }
            else if (activityType == 5) {
                i = new Intent(context, AddLingxingJixieActivity.class);
                i.putExtra("id", Integer.parseInt(id));
                i.putExtra("pid", Integer.parseInt(pid));
            }
            else if (activityType == 6) {
                // Types 6 to 9 all open QianzhengTaskDetailActivity and differ only in the "type"
                // extra, which equals activityType minus 5 (6 gives 1, 9 gives 4).
                i = new Intent(context, QianzhengTaskDetailActivity.class);
                i.putExtra("id", Integer.parseInt(id));
                i.putExtra("type", 1);
                i.putExtra("pid", Integer.parseInt(pid));
            }
            else if (activityType == 7) {
                i = new Intent(context, QianzhengTaskDetailActivity.class);
                i.putExtra("id", Integer.parseInt(id));
                i.putExtra("type", 2);
                i.putExtra("pid", Integer.parseInt(pid));
            }
            else if (activityType == 8) {
                i = new Intent(context, QianzhengTaskDetailActivity.class);
                i.putExtra("id", Integer.parseInt(id));
                i.putExtra("type", 3);
                i.putExtra("pid", Integer.parseInt(pid));
            }
            else if (activityType == 9) {
                i = new Intent(context, QianzhengTaskDetailActivity.class);
                i.putExtra("id", Integer.parseInt(id));
                i.putExtra("type", 4);
                i.putExtra("pid", Integer.parseInt(pid));
            }
            else if (activityType == 10) {
                // Types 10, 12, 13, 14 and 15 put the record id under a screen-specific key (cid,
                // aid, wid, hid, gid), while type 11 uses "id".
                i = new Intent(context, CloudDetailActivity.class);
                i.putExtra("cid", Integer.parseInt(id));
                i.putExtra("pid", Integer.parseInt(pid));
            }
            else if (activityType == 11) {
                i = new Intent(context, DaiJieJueActivity.class);
                i.putExtra("id", Integer.parseInt(id));
                i.putExtra("pid", Integer.parseInt(pid));
            }
            else if (activityType == 12) {
                i = new Intent(context, ApplyDetailActivity.class);
                i.putExtra("aid", Integer.parseInt(id));
                i.putExtra("pid", Integer.parseInt(pid));
            }
            else if (activityType == 13) {
                i = new Intent(context, EditWuziActivity.class);
                i.putExtra("wid", Integer.parseInt(id));
                i.putExtra("pid", Integer.parseInt(pid));
            }
            else if (activityType == 14) {
                i = new Intent(context, EditHetongJiesuanActivity.class);
                i.putExtra("hid", Integer.parseInt(id));
                i.putExtra("pid", Integer.parseInt(pid));
            }
            else if (activityType == 15) {
                i = new Intent(context, EditGongxuYanshouActivity.class);
                i.putExtra("gid", Integer.parseInt(id));
                i.putExtra("pid", Integer.parseInt(pid));
            }

            // i is null only when activityType matched no branch.
            if (i != null) {
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        }
    }
}
