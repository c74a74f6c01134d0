package com.nortetec.redhat.network;

/**
 * 接口状态码
 */
public final class Code {
    /**
     * 登录过期状态码
     */
    public static final int LOGIN_EXPIRED_CODE = 110;
    // 任务完成要求上一个任务完成
    public static final int PRE_TASK_NOT_DONE_CODE = 8080301;
}
