/*
 * Serves as the landing screen for pushes delivered through vendor channels and opened from the
 * system tray. onCreate and onNewIntent hand the launching intent to a UmengNotifyClick, whose
 * onMessage picks a target screen from the message's key_* extras. toActivity opens that screen
 * only when key_userid matches the stored user. The activity finishes itself after each message.
 */
package com.nortetec.redhat.umeng;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.nortetec.redhat.R;
import com.nortetec.redhat.data.User;
import com.nortetec.redhat.helper.DatabaseHelper;
import com.nortetec.redhat.ui.TaskErrorActivity;
import com.nortetec.redhat.ui.ZhaopinMessageActivity;
import com.umeng.message.UmengNotifyClick;
import com.umeng.message.entity.UMessage;

import java.util.Map;

public class MfrMessageActivity extends Activity {

    private final UmengNotifyClick click = new UmengNotifyClick() {

        @Override
        public void onMessage(UMessage message) {
            Map<String, String> extraMap = message.extra;

            if (extraMap != null) {
                String key_type = extraMap.get("key_type");
                String key_userid = extraMap.get("key_userid");
                String key_reftype = extraMap.get("key_reftype");
                String key_messageid = extraMap.get("key_messageid");

                // Type "2" opens TaskErrorActivity with type 2 and needs only a message id.
                if ("2".equals(key_type)) {
                    if (!TextUtils.isEmpty(key_messageid)) {
                        toActivity(key_userid, 0, key_type, key_messageid);
                    }
                } else {
                    // Other types need both key_type and key_messageid. Reftype "3" opens
                    // ZhaopinMessageActivity. Any other reftype, including a missing one, opens
                    // TaskErrorActivity with type parsed from key_type, so key_type "1" gives type
                    // 1.
                    if (!TextUtils.isEmpty(key_type) && !TextUtils.isEmpty(key_messageid)) {
                        int messageType = 0;
                        if (key_reftype != null && "3".equals(key_reftype)) {
                            messageType = 1;
                        }
                        toActivity(key_userid, messageType, key_type, key_messageid);
                    }
                }
            }
            // Finishes after every message, whether or not a screen was started.
            finish();
        }
    };

    private void toActivity(String userId, int messageType, String key_type, String messageId) {
        // Same user match as PushMessageClickReceiver: the stored numeric id is turned into a
        // string and compared to userId exactly.
        User user = DatabaseHelper.Companion.getInstance().getUser();
        if (!TextUtils.isEmpty(userId) && user != null && userId.equals(String.valueOf(user.getUserid()))) {
            Intent i;
            if (messageType == 0) {
                i = new Intent(MfrMessageActivity.this, TaskErrorActivity.class);
                // key_type and messageId must be decimal integer strings, since both go through
                // Integer.parseInt.
                i.putExtra("type", Integer.parseInt(key_type));
            } else {
                i = new Intent(MfrMessageActivity.this, ZhaopinMessageActivity.class);
            }
            i.putExtra("id", Integer.parseInt(messageId));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            startActivity(i);

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mfr_message);
        // Passes the launch intent so the click helper can read the tapped message; onNewIntent
        // does the same when an existing instance is reused.
        click.onCreate(this, getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        click.onNewIntent(intent);
    }

}
