/*
 * Turns Umeng push payloads into custom notifications whose taps are routed back through
 * PushMessageClickReceiver. onMessage reads the JSON body, and only messages with display_type
 * "notification" reach handlePushMessage. That method reads the key_* extras, picks a channel id,
 * prepares one NotificationCompat.Builder per message and chooses a helper from key_type and
 * key_reftype. Every helper fills a RemoteViews through createRemoteView and posts it under an id
 * taken from elapsed realtime. All helpers except createNormalNotification also attach a broadcast
 * PendingIntent carrying the extras the receiver expects, with activityType telling it which
 * screen to open.
 */
package com.nortetec.redhat.umeng;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.common.ScreenUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.heytap.msp.push.HeytapPushManager;
import com.nortetec.redhat.R;
import com.nortetec.redhat.data.Task;
import com.nortetec.redhat.util.Utils;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONObject;

public class PushMessageService extends UmengMessageService {

    /**
     * Fallback channel used when none of the vendor checks in getChannelId match. The name and
     * description label the channel created in handlePushMessage.
     */
    private static final String CHANNEL_ID = "push_custom_channel";
    private static final String CHANNEL_NAME = "新消息通知";
    private static final String CHANNEL_NAME_DESCRIPTION = "收到新消息时使用的通知类别";

    /**
     * Vendor channel ids returned by getChannelId.
     */
    private static final String OPPO_CHANNEL_ID = "push_oplus_category_content";
    private static final String XIAOMI_CHANNEL_ID = "154111";
    private static final String VIVO_CHANNEL_ID = "push_vivo_channel";

    /**
     * Checks run in a fixed order: Xiaomi, then OPPO through Heytap, then vivo. A device on which
     * more than one SDK reports support gets the first match.
     */
    private String getChannelId() {
        if (isXiaomiDevice()) {
            return XIAOMI_CHANNEL_ID;
        } else if (isOppoDevice()) {
            return OPPO_CHANNEL_ID;
        } else if (isVivoDevice()) {
            return VIVO_CHANNEL_ID;
        } else {
            return CHANNEL_ID;
        }
    }

    /**
     * True when the Heytap push SDK reports push support on this device.
     */
    private boolean isOppoDevice() {
        return HeytapPushManager.isSupportPush(this);
    }

    /**
     * True when the vivo push client reports support on this device.
     */
    private boolean isVivoDevice() {
        PushClient pushClient = PushClient.getInstance(this);
        return pushClient.isSupport();
    }

    /**
     * True when the Xiaomi push SDK says MIUI push should be used here.
     */
    private boolean isXiaomiDevice() {
        return MiPushClient.shouldUseMIUIPush(this);
    }

    @Override
    public void onMessage(Context context, Intent intent) {
        // The "body" extra carries the Umeng message as JSON, and other display types are ignored.
        // A missing body, malformed JSON or any exception thrown later in handlePushMessage is
        // caught here and printed, and no notification is posted.
        try {
            // 友盟
            String message = intent.getStringExtra("body");
            UMessage msg = new UMessage(new JSONObject(message));
            if ("notification".equals(msg.display_type)) {
                handlePushMessage(msg);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint({"MissingPermission", "NotificationTrampoline"})
    private void handlePushMessage(UMessage msg) {
        Map<String, String> extraMap = msg.extra;
        // Payloads without extras are dropped, so a message carrying only display text never
        // produces a notification.
        if (extraMap != null && extraMap.size() > 0) {
            // Android 12 (API 31) requires every PendingIntent to declare mutability, so
            // FLAG_IMMUTABLE is added there. FLAG_CANCEL_CURRENT replaces a matching pending
            // intent so its extras are the new ones.
            int pendingStatic = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT : PendingIntent.FLAG_CANCEL_CURRENT;

            String key_type = extraMap.get("key_type");
            String key_reftype = extraMap.get("key_reftype");
            String key_refid = extraMap.get("key_refid");
            String key_taskid = extraMap.get("key_taskid");
            String key_userid = extraMap.get("key_userid");
            String key_taskname = extraMap.get("key_taskname");
            String key_detail = extraMap.get("key_detail");
            String key_messageid = extraMap.get("key_messageid");
            String key_projectid = extraMap.get("key_projectid");
            String key_msgeventreftype = extraMap.get("key_msgeventreftype");

            String channelId = getChannelId();
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
            // 适配Android8.0的推送通知样式
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.enableVibration(true);
                notificationChannel.setDescription(CHANNEL_NAME_DESCRIPTION);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManagerCompat.createNotificationChannel(notificationChannel);
            }
            // Auto-cancel removes the notification when tapped. Priority 1 is PRIORITY_HIGH, which
            // applies on devices older than 8.0 that have no channels. The ticker shows
            // key_taskname even for types without a task.
            builder.setOnlyAlertOnce(true);
            builder.setAutoCancel(true);
            builder.setTicker(key_taskname);
            builder.setSmallIcon(R.drawable.ic_notification_logo);
            builder.setCategory("msg");
            builder.setPriority(1);

            // key_type routing: "0" gives a plain notice, "1" depends on key_reftype, "2" may show
            // task progress, "3" gives a task notice, and "4" gives a task notice only with
            // reftype "2". Any other key_type posts nothing.
            if ("0".equals(key_type)) {
                String title = msg.text;
                createNormalNotification(title, builder, notificationManagerCompat);
            } else if ("1".equals(key_type)) {
                // Type "1" needs a message id. Reftype "0" gives a plain notice, "1" a task
                // notice, "3" a recruitment notice and "4" to "15" a jump notice. Any other
                // reftype posts nothing.
                if (!TextUtils.isEmpty(key_messageid)) {
                    String title = msg.text;
                    // For key_taskid "12" and key_taskname "Foundation" the content line is "#12
                    // Foundation".
                    String content = "#" + key_taskid + " " + key_taskname;
                    if ("0".equals(key_reftype)) {
                        createNormalNotification(title, builder, notificationManagerCompat);
                    } else if ("1".equals(key_reftype)) {//任务消息
                        createTaskNotification(key_messageid, key_type, key_userid, content, title, pendingStatic, builder, notificationManagerCompat);
                    } else if ("3".equals(key_reftype)) {//招聘消息
                        createZhaopinNotification(key_messageid, key_userid, key_taskname, title, pendingStatic, builder, notificationManagerCompat);
                    }
                    else if ("4".equals(key_reftype)
                            || "5".equals(key_reftype)
                            || "6".equals(key_reftype)
                            || "7".equals(key_reftype)
                            || "8".equals(key_reftype)
                            || "9".equals(key_reftype)
                            || "10".equals(key_reftype)
                            || "11".equals(key_reftype)
                            || "12".equals(key_reftype)
                            || "13".equals(key_reftype)
                            || "14".equals(key_reftype)
                            || "15".equals(key_reftype)
                    ) {
                        // The reftype number is passed on unchanged as activityType, so 4 to 15
                        // here line up with the receiver's branches. key_projectid and key_refid
                        // become its pid and id, and the app name fills the title view.
                        createJumpActivityNotification(Integer.parseInt(key_reftype), key_projectid, key_refid, key_userid, getResources().getString(R.string.app_name), title, pendingStatic, builder, notificationManagerCompat);
                    }
                }
            }
            else if ("2".equals(key_type)) {
                // Type "2" needs both the JSON detail and a message id. Only msgeventreftype "2"
                // tries the progress layout; other event types fall back to a plain task notice.
                if (!TextUtils.isEmpty(key_detail) && !TextUtils.isEmpty(key_messageid)) {
                    String title = msg.text;
                    String content = "#" + key_taskid + " " + key_taskname;
                    if ("2".equals(key_msgeventreftype)) {
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        Gson gson = gsonBuilder.create();

                        // Gson parses key_detail into a Task. A null result falls back to the
                        // plain task notice, while malformed JSON throws out to the catch in
                        // onMessage.
                        Type reType = new TypeToken<Task>(){}.getType();
                        Task task = gson.fromJson(key_detail, reType);
                        if (task != null) {
                            // 按计划进度和实际进度计算进度条的左侧偏移
                            int maxWidth =  (int)(ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(132.0F));

                            int percent = Utils.Companion.calculateTaskProgress(task);
                            // Values above 100 are capped so the marker never runs past the end of
                            // its track.
                            if ( percent > 100) {
                                percent = 100;
                            }
                            int padding3 = (int)(percent * 1.0/100 * maxWidth);

                            // The actual-progress track is 109 dp narrower than the screen and
                            // uses task.getFinishpercent(), also capped at 100. With 1080 px at
                            // density 3, maxWidth2 is 753, and 40 percent gives padding4 301.
                            int maxWidth2 =  (int)(ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(109.0F));

                            int realPercent = task.getFinishpercent();
                            if (realPercent > 100) {
                                realPercent = 100;
                            }
                            int padding4 = (int)(realPercent * 1.0/100 * maxWidth2);

                            // createRemoteView takes the title before the text, so "#id name"
                            // fills the title view and msg.text fills desc.
                            RemoteViews remoteViews = createRemoteView(R.layout.layout_notification, content, title);
                            // Planned progress of exactly 100, including values capped from above
                            // 100, switches the end image to the _2 drawable.
                            if (percent == 100) {
                                remoteViews.setImageViewResource(R.id.progress_end, R.drawable.ic_notification_progress_end_2);
                            } else {
                                remoteViews.setImageViewResource(R.id.progress_end, R.drawable.ic_notification_progress_end);
                            }
                            // Only the left padding is set, shifting each marker view right by its
                            // computed offset.
                            remoteViews.setViewPadding(R.id.plan_percent_view, padding3, 0,0,0);
                            remoteViews.setViewPadding(R.id.real_percent_view, padding4, 0,0,0);
                            createTaskPercentNotification(key_messageid, key_type, key_userid, remoteViews, pendingStatic, builder, notificationManagerCompat);
                        } else {
                            createTaskNotification(key_messageid, key_type, key_userid, content, title, pendingStatic, builder, notificationManagerCompat);
                        }
                    }
                    else {
                        createTaskNotification(key_messageid, key_type, key_userid, content, title, pendingStatic, builder, notificationManagerCompat);
                    }


                }
            }
            else if ("3".equals(key_type)) {
                if (!TextUtils.isEmpty(key_messageid)) {
                    String title = msg.text;
                    createTaskNotification(key_messageid, key_type, key_userid, "#" + key_taskid + " " + key_taskname, title, pendingStatic, builder, notificationManagerCompat);
                }
            }
            else if ("4".equals(key_type)) {
                // Type "4" posts only for reftype "2" and sends the literal "4" as messageType.
                if (!TextUtils.isEmpty(key_messageid) && "2".equals(key_reftype)) {
                    String title = msg.text;
                    createTaskNotification(key_messageid, "4", key_userid, "#" + key_taskid + " " + key_taskname, title, pendingStatic, builder, notificationManagerCompat);
                }
            }
        }
    }

    @SuppressLint({"NotificationTrampoline", "MissingPermission"})
    private void createTaskNotification(String key_messageid, String key_type, String key_userid, String content, String title, int pendingStatic, NotificationCompat.Builder builder, NotificationManagerCompat notificationManagerCompat) {
        // Casting elapsed realtime gives each notification its own id, so a new one does not
        // replace an earlier one; the same id travels as "nid".
        int notificationId = (int) SystemClock.elapsedRealtime();
        Intent pushIntent = new Intent(this, PushMessageClickReceiver.class);
        pushIntent.putExtra("nid", notificationId);
        pushIntent.putExtra("messageId", key_messageid);
        pushIntent.putExtra("userId", key_userid);
        pushIntent.putExtra("messageType", key_type);
        // activityType 0 makes the receiver open TaskErrorActivity with messageId as "id" and
        // messageType as "type".
        pushIntent.putExtra("activityType", 0);

        // The content string fills the title view and the push text fills desc.
        RemoteViews remoteViews = createRemoteView(R.layout.layout_notification_simple, content, title);

        // Pending intents match on the intent and request code, not on extras. A distinct request
        // code per notification stops FLAG_CANCEL_CURRENT from cancelling an earlier
        // notification's intent.
        PendingIntent pendingIntent  = PendingIntent.getBroadcast(this, (int) System.currentTimeMillis(), pushIntent, pendingStatic);
        builder.setCustomContentView(remoteViews);
        builder.setContentIntent(pendingIntent);
        notificationManagerCompat.notify(notificationId, builder.build());
    }

    @SuppressLint({"NotificationTrampoline", "MissingPermission"})
    private void createTaskPercentNotification(String key_messageid, String key_type, String key_userid, RemoteViews remoteViews, int pendingStatic, NotificationCompat.Builder builder, NotificationManagerCompat notificationManagerCompat) {
        int notificationId = (int) SystemClock.elapsedRealtime();
        Intent pushIntent = new Intent(this, PushMessageClickReceiver.class);
        pushIntent.putExtra("nid", notificationId);
        pushIntent.putExtra("messageId", key_messageid);
        pushIntent.putExtra("userId", key_userid);
        pushIntent.putExtra("messageType", key_type);
        pushIntent.putExtra("activityType", 0);

        PendingIntent pendingIntent  = PendingIntent.getBroadcast(this, (int) System.currentTimeMillis(), pushIntent, pendingStatic);
        builder.setCustomContentView(remoteViews);
        builder.setContentIntent(pendingIntent);
        notificationManagerCompat.notify(notificationId, builder.build());
    }

    @SuppressLint({"NotificationTrampoline", "MissingPermission"})
    private void createJumpActivityNotification(int type, String pid, String id, String key_userid, String content, String title, int pendingStatic, NotificationCompat.Builder builder, NotificationManagerCompat notificationManagerCompat) {
        int notificationId = (int) SystemClock.elapsedRealtime();
        Intent pushIntent = new Intent(this, PushMessageClickReceiver.class);
        pushIntent.putExtra("id", id);
        pushIntent.putExtra("nid", notificationId);
        pushIntent.putExtra("pid", pid);
        pushIntent.putExtra("userId", key_userid);
        pushIntent.putExtra("activityType", type);

        RemoteViews remoteViews = createRemoteView(R.layout.layout_notification_simple, content, title);

        PendingIntent pendingIntent  = PendingIntent.getBroadcast(this, (int) System.currentTimeMillis(), pushIntent, pendingStatic);
        builder.setCustomContentView(remoteViews);
        builder.setContentIntent(pendingIntent);
        notificationManagerCompat.notify(notificationId, builder.build());
    }

    @SuppressLint({"NotificationTrampoline", "MissingPermission"})
    private void createZhaopinNotification(String key_messageid, String key_userid, String content, String title, int pendingStatic, NotificationCompat.Builder builder, NotificationManagerCompat notificationManagerCompat) {
        int notificationId = (int) SystemClock.elapsedRealtime();
        Intent pushIntent = new Intent(this, PushMessageClickReceiver.class);
        pushIntent.putExtra("nid", notificationId);
        pushIntent.putExtra("messageId", key_messageid);
        pushIntent.putExtra("userId", key_userid);
        pushIntent.putExtra("activityType", 1);

        RemoteViews remoteViews = createRemoteView(R.layout.layout_notification_simple, content, title);

        PendingIntent pendingIntent  = PendingIntent.getBroadcast(this, (int) System.currentTimeMillis(), pushIntent, pendingStatic);
        builder.setCustomContentView(remoteViews);
        builder.setContentIntent(pendingIntent);
        notificationManagerCompat.notify(notificationId, builder.build());
    }

    @SuppressLint("MissingPermission")
    private void createNormalNotification(String content, NotificationCompat.Builder builder, NotificationManagerCompat notificationManagerCompat) {
        String title = getResources().getString(R.string.app_name);
        RemoteViews remoteViews = createRemoteView(R.layout.layout_notification_simple, title, content);
        builder.setCustomContentView(remoteViews);
        notificationManagerCompat.notify((int) SystemClock.elapsedRealtime(), builder.build());
    }

    /**
     * Sets the texts of R.id.title and R.id.desc, so every layout passed in must contain both ids.
     */
    private RemoteViews createRemoteView(int layoutId, String title, String text) {

        RemoteViews rv = new RemoteViews(getPackageName(), layoutId);
        rv.setTextViewText(R.id.title, title);
        rv.setTextViewText(R.id.desc, text);
        return rv;
    }
}
