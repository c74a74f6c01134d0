/*
 * Reacts app-wide to AccountEvent and SystemEvent posts on the default EventBus, and tracks
 * created activities so they can all be closed at once. The constructor registers for both the
 * events and the activity lifecycle callbacks, and those callbacks keep the tracked list current.
 * Both navigate methods finish each tracked activity, empty the list and start a new screen from
 * the stored context.
 */
package com.nortetec.redhat.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;


import com.nortetec.redhat.base.eventbus.AccountEvent;
import com.nortetec.redhat.base.eventbus.SystemEvent;
import com.nortetec.redhat.data.User;
import com.nortetec.redhat.listener.SimpleActivityLifecycleCallbacks;
import com.nortetec.redhat.ui.LoginActivity;
import com.nortetec.redhat.ui.MainActivity;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.Subscribe;

import com.nortetec.redhat.util.TimeUtils;

/**
 * 全局事件帮助类
 */
public class GlobalEventHelper {
    public final Context context;
    /**
     * Holds each activity from its creation until it is destroyed or a navigate method empties the
     * list.
     */
    public final List<Activity> activities = Collections.synchronizedList(new LinkedList<>());
    @SuppressLint("StaticFieldLeak")
    public static GlobalEventHelper instance;

    /**
     * The context must be the Application itself because it is cast to Application; any other
     * context throws ClassCastException.
     */
    public GlobalEventHelper(Context context) {
        this.context = context;
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        registerActivityCallbacks((Application) context);
    }

    /**
     * Only the first call creates the instance; later calls keep the first context and register
     * nothing again.
     */
    public static void initialize(Context context) {
        if (instance == null) {
            instance = new GlobalEventHelper(context);
        }
    }

    @Subscribe
    public void onEvent(AccountEvent event) {
        // Types 0 and 1 store an attached user, types 2 and 4 clear local data and return to
        // login, and other types are ignored.
        switch (event.type) {
            case 0:
            case 1:
                // 保存用户信息
                User user = event.user;
                if (user != null)
                    DatabaseHelper.Companion.getInstance().saveUser(user);
                break;
            case 2:
            case 4:
                // 清除用户数据并返回登录页
                clearUserData();
                navigateToLogin();
                break;
        }
    }

    @Subscribe
    public void onEvent(SystemEvent event) {
        switch (event.type) {
            case 7:
                navigateToMain();
                break;
        }
    }

    /**
     * Removes the stored user, empties the token and reminder date, sets the cloud guide flag to
     * true and resets TimeUtils with a zero offset.
     */
    public final void clearUserData() {
        // 清除本地用户数据
        DatabaseHelper.Companion.getInstance().deleteUser();
        PreferencesHelper.Companion.getInstance().setToken("");
        PreferencesHelper.Companion.getInstance().setNeedShowCloudGuide(true);
        PreferencesHelper.Companion.getInstance().setFreeDaysReminderDate("");
        TimeUtils.clear();
        TimeUtils.setTimeOffset(0);
    }

    public final void registerActivityCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                if (!activities.isEmpty()) {
                    activities.remove(activity);
                }
            }
        });
    }

    public final void navigateToLogin() {
        for (Activity activity : activities) {
            activity.finish();
        }
        // Cleared at once so the finished activities leave the list before their destroy callbacks
        // arrive; the new activity is then added by onActivityCreated.
        activities.clear();
        Intent loginIntent = new Intent(context, LoginActivity.class);
        // Needed because the context is the Application, not an activity.
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(loginIntent);
    }

    public final void navigateToMain() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
        Intent startIntent = new Intent(context, MainActivity.class);
        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(startIntent);
    }
}
