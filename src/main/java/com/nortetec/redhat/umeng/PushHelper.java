/*
 * Builds every notification through newBuilder on one low-importance channel and posts it under
 * one id, so the download notification changes in place from progress to finished or failed. Both
 * init and newBuilder create the channel, so a notification can be posted before init has run. The
 * install notification opens the downloaded package through a content URI from FileProvider.
 */
package com.nortetec.redhat.umeng;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import com.nortetec.redhat.R;
import com.nortetec.redhat.data.User;
import com.umeng.message.PushAgent;

import java.io.File;

/**
 * Starts the push agent for the signed-in user, and shows the notifications of a new version being
 * downloaded in the background: progress, then "tap to install", or a failure.
 */
public class PushHelper {

    private static final String CHANNEL_ID = "app_update";
    private static final String CHANNEL_NAME = "版本更新";
    /** One notification id, so each update replaces the last. */
    private static final int NOTIFICATION_ID = 1001;

    public static void init(Context context, User user) {
        // The channel is created even when no user is signed in; only starting the push agent
        // needs a user.
        createChannel(context);
        if (user != null) {
            PushAgent.getInstance(context).onAppStart();
        }
    }

    @SuppressLint("MissingPermission")
    public static void sendNewVersionNotify(Context context, int progress, String path) {
        // Progress is read as a percentage of 100. For example, 42 shows "新版本下载中 42%" with the bar
        // at 42, and ongoing stops the user from swiping the notification away during the
        // download.
        NotificationCompat.Builder builder = newBuilder(context)
                .setContentText("新版本下载中 " + progress + "%")
                .setProgress(100, progress, false)
                .setOngoing(true);
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
    }

    @SuppressLint("MissingPermission")
    public static void sendNewVersionSucceedNotify(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The read grant lets the installer open the content URI; NEW_TASK is needed because the
        // activity is started from a notification, not from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority is the package name, so a FileProvider must be declared under that
        // authority with a path that covers the file; otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName(), new File(path));
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its data
        // with this file's URI; FLAG_IMMUTABLE stops the receiver from changing the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // The notification is not ongoing and is auto-cancelled, so one tap opens the installer
        // and removes it.
        NotificationCompat.Builder builder = newBuilder(context)
                .setContentText("新版本下载完成，点击安装")
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
    }

    @SuppressLint("MissingPermission")
    public static void sendNewVersionFailNotify(Context context, String path) {
        NotificationCompat.Builder builder = newBuilder(context)
                .setContentText("新版本下载失败")
                .setAutoCancel(true);
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
    }

    private static NotificationCompat.Builder newBuilder(Context context) {
        createChannel(context);
        // setOnlyAlertOnce lets repeated posts under the same id update without alerting again, so
        // progress updates do not sound each time.
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_logo)
                .setContentTitle(context.getString(R.string.app_name))
                .setOnlyAlertOnce(true);
    }

    private static void createChannel(Context context) {
        // Channels exist only from Android O; creating a channel again with the same id and values
        // changes nothing, so this can run before every post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_LOW);
            NotificationManagerCompat.from(context).createNotificationChannel(channel);
        }
    }
}
