/*
 * Static helpers used across the app's screens: keyboard and toast calls, app folder setup,
 * number, size and date formatting, device and version text, bitmap saving, APK install, and
 * drawing a three-bar task progress view. Date helpers read server-style text in either an ISO
 * form with a 'T' separator or a space-separated form. The current-time helpers prefer the server
 * clock from TimeUtils and fall back to the device clock. A failed parse never escapes these
 * methods: most text helpers hand back their input unchanged, and the Date helpers return the
 * device's current time.
 */
package app.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.data.Task;
import com.nortetec.redhat.util.TimeUtils;
import com.nortetec.redhat.util.Utils;
import com.nortetec.redhat.widget.TaskProgressBarOfDaka;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {

    /**
     * Clears focus from root first, then asks the input method to hide using root's window token,
     * so root must be attached to a window for the token to name it.
     */
    public static void hideKeyboard(Context context, View root) {
        root.clearFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(root.getWindowToken(), 0);
    }

    /**
     * Focus is requested first because the input method shows the keyboard for the focused view;
     * SHOW_FORCED keeps it shown until it is hidden explicitly.
     */
    public static void showKeyboard(Context context, View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * A null context, or a null or empty message, is ignored silently; anything else shows for the
     * long duration.
     */
    public static void showToast(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Creates the picture, download and log folders under the base directory when they are absent;
     * each path is the base and the folder name joined by plain concatenation, with no separator
     * added.
     */
    public static void createAppDirs(Context appCtx) {
        String rootDirPath = StoragePaths.getBaseDir(appCtx);
        File picDir = new File(rootDirPath + StoragePaths.getPictureDirName());
        if (!picDir.exists()) {
            picDir.mkdirs();
        }

        File downloadDir = new File(rootDirPath + StoragePaths.getDownloadDirName());
        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }

        File logDir = new File(rootDirPath + StoragePaths.getLogDirName());
        if (!logDir.exists()) {
            logDir.mkdirs();
        }
    }

    /**
     * Uses the device clock, not the server clock, with a new SimpleDateFormat per call in the
     * default locale and time zone, so concurrent callers share no formatter state.
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatNow(String fmt) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(fmt);
        return dateFormat.format(new Date());
    }

    /**
     * Parses dateTime with fromFmt and writes it in toFmt; on any failure, including null or
     * unparseable input, the argument comes back as it was passed.
     */
    @SuppressLint("SimpleDateFormat")
    public static String reformatDate(String dateTime, String fromFmt, String toFmt) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(fromFmt);
            Date date = format.parse(dateTime);
            if (date != null) {
                dateTime = new SimpleDateFormat(toFmt).format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dateTime;
    }

    /**
     * Non-positive values give "0"; otherwise up to two decimals with trailing zeros dropped, e.g.
     * 3.14159 gives "3.14" and 2.50 gives "2.5". Unlike formatNumber, a negative value is never
     * shown.
     */
    public static String formatDouble(double d) {
        if (d <= 0) {
            return "0";
        } else {
            return new DecimalFormat("0.##").format(d);
        }
    }

    /**
     * A money amount for a form field or a label: same rules as formatDouble, so it parses back.
     */
    public static String formatMoney(double money) {
        return formatDouble(money);
    }

    /**
     * Same as formatMoney.
     */
    public static String formatAmount(double amount) {
        return formatDouble(amount);
    }

    /**
     * Same as formatMoney.
     */
    public static String format(double amount) {
        return formatDouble(amount);
    }

    /**
     * A day count, which may be fractional (half days): same rules as formatFloat.
     */
    public static String formatDays(float days) {
        return formatFloat(days);
    }

    /**
     * Same as formatDays.
     */
    public static String formatDayCount(float days) {
        return formatFloat(days);
    }

    /**
     * At most two decimals, trailing zeros dropped, negatives kept: 1234.5 gives "1234.5", -2.0
     * gives "-2". The text parses back as a number.
     */
    public static String formatNumber(double d) {
        return new DecimalFormat("0.##").format(d);
    }

    /**
     * Float twin of formatDouble: 1.5f gives "1.5", while 0f and -3f both give "0".
     */
    public static String formatFloat(float f) {
        if (f <= 0) {
            return "0";
        } else {
            return new DecimalFormat("0.##").format(f);
        }
    }

    /**
     * Chooses the input pattern by the presence of a 'T': ISO text goes through the pattern below,
     * anything else through formatDateTimeSimple. Null or empty input gives "". parse(String)
     * reads from the start, so trailing text after the seconds, such as a fraction or a zone, is
     * ignored and the time is read in the device's default zone. An unparseable value comes back
     * unchanged.
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatDateTime(String dateTime, String outputFormat) {
        if (TextUtils.isEmpty(dateTime)) {
            return "";
        }

        if (dateTime.contains("T")) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                Date date = format.parse(dateTime);
                if (date != null) {
                    dateTime = new SimpleDateFormat(outputFormat).format(date);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            dateTime = formatDateTimeSimple(dateTime, outputFormat);
        }
        return dateTime;
    }

    /**
     * On failure the input text is returned as given, so null input returns null.
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatDateTimeSimple(String dateTime, String outputFormat) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = format.parse(dateTime);
            if (date != null) {
                dateTime = new SimpleDateFormat(outputFormat).format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateTime;
    }

    /**
     * The "1.0.0" default is returned only when the package lookup throws; a successful lookup
     * returns whatever versionName the package declares, which can be null.
     */
    public static String getVersionName(Context ctx) {
        String versionName = "1.0.0";
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(ctx.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Reads the int versionCode field as text; an empty string means the lookup threw.
     */
    public static String getVersionCode(Context ctx) {
        String versionCode = "";
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(ctx.getPackageName(), 0);
            return String.valueOf(packageInfo.versionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Build fields are static constants, so the empty-string fallback in this and the next three
     * getters is reached only if reading them throws.
     */
    public static String getAndroidVersion() {
        try {
            return android.os.Build.VERSION.RELEASE;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getSystemVersion() {
        try {
            return android.os.Build.VERSION.INCREMENTAL;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDeviceModel() {
        try {
            return android.os.Build.MODEL;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDeviceBrand() {
        try {
            return android.os.Build.BRAND;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Formats the server time in fmt and parses it back, which drops any fields fmt lacks: with
     * "yyyy-MM-dd HH:mm" the seconds are cut off. Only a ParseException falls back to the device
     * clock.
     */
    @SuppressLint("SimpleDateFormat")
    public static Date parseDateOrNow(String fmt) {
        String nowStr = formatServerTime(fmt);

        Date ret = new Date();
        try {
            ret = new SimpleDateFormat(fmt).parse(nowStr);
        } catch (ParseException e) {
            ret = new Date();
        }
        return ret;
    }

    /**
     * Falls back to the device clock only when the server time is null or empty; a non-empty
     * server string that fails to parse is returned as it stands.
     */
    public static String formatServerTime(String fmt) {
        String time = formatDateTime(TimeUtils.getServerTime(), fmt);
        if (TextUtils.isEmpty(time)) {
            time = formatNow(fmt);
        }
        return time;
    }

    /**
     * A date or time from the server written in fmt; same rules as formatDateTime.
     */
    public static String formatServerDate(String dateTime, String fmt) {
        return formatDateTime(dateTime, fmt);
    }

    /**
     * Today, or now, on the server clock, written in fmt.
     */
    public static String getCurrentDateText(String fmt) {
        return formatServerTime(fmt);
    }

    public static String formatCurrentDate(String fmt) {
        return formatServerTime(fmt);
    }

    /**
     * Any failure, including null input or a pattern mismatch, yields the device's current time,
     * so a caller cannot tell a failed parse from now.
     */
    @SuppressLint("SimpleDateFormat")
    public static Date parseDate(String dateTime, String fmt) {
        Date date;
        try {
            date = new SimpleDateFormat(fmt).parse(dateTime);
        } catch (Exception e) {
            date = new Date();
        }
        return date;
    }

    public static String getDeviceInfo(Context ctx) {
        return buildDeviceInfo(ctx);
    }

    /**
     * Produces one comma-separated line of labelled fields, "SystemVersion:…, AndroidVersion:…,
     * AppVersion:…, PhoneModel:…, PhoneBrand:…"; a getter that failed contributes an empty value.
     */
    public static String buildDeviceInfo(Context ctx) {
        StringBuilder sb = new StringBuilder();
        sb.append("SystemVersion:").append(getSystemVersion()).append(", ")
                .append("AndroidVersion:").append(getAndroidVersion()).append(", ")
                .append("AppVersion:").append(AppUtils.getVersionName(ctx)).append(", ")
                .append("PhoneModel:").append(getDeviceModel()).append(", ")
                .append("PhoneBrand:").append(getDeviceBrand());
        return sb.toString();
    }

    /**
     * Widens to double so both overloads share the rounding below.
     */
    public static String formatSizeMB(long size) {
        return formatSizeMB((double) size);
    }

    /**
     * Treats size as bytes and divides by 1024 twice. Double.toString gives BigDecimal the short
     * decimal form, and CEILING rounds any remainder up: 1,000,000 bytes is 0.9537 MB and shows
     * "0.96MB", 10 bytes shows "0.01MB", and 0 shows "0.00MB".
     */
    public static String formatSizeMB(double size) {
        double sizeKb = size / 1024;
        double sizeMb = sizeKb / 1024;
        BigDecimal result1 = new BigDecimal(Double.toString(sizeMb));
        return result1.setScale(2, RoundingMode.CEILING).toPlainString() + "MB";
    }

    /**
     * This method and the next two join the base directory and a constant name by plain
     * concatenation, whereas createAppDirs takes its names from the getters.
     */
    public static String getPictureDirPath(Context ctx) {
        return StoragePaths.getBaseDir(ctx) + StoragePaths.PICTURE_DIR;
    }

    public static String getDownloadDirPath(Context ctx) {
        return StoragePaths.getBaseDir(ctx) + StoragePaths.DOWNLOAD_DIR;
    }

    public static String getRootDirPath(Context ctx) {
        return StoragePaths.getBaseDir(ctx) + StoragePaths.ROOT_DIR;
    }

    /**
     * Like parseDateSimple, but it also accepts ISO text containing a 'T'. After parsing, the date
     * is formatted in fmt and parsed again to drop the fields fmt lacks, so "yyyy-MM-dd" yields
     * midnight of that day. Null or empty input, or any failure, gives the device's current time.
     */
    @SuppressLint("SimpleDateFormat")
    public static Date parseDateNormalized(String dateTime, String fmt) {
        if (TextUtils.isEmpty(dateTime)) {
            return new Date();
        }

        if (dateTime.contains("T")) {
            Date date;
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                date = format.parse(dateTime);
                if (date != null) {
                    String str = new SimpleDateFormat(fmt).format(date);
                    date = new SimpleDateFormat(fmt).parse(str);
                }
            } catch (Exception e) {
                date = new Date();
            }
            return date;
        } else {
            return parseDateSimple(dateTime, fmt);
        }
    }

    /**
     * Space-separated counterpart of the ISO branch above, with the same truncation to fmt and the
     * same fallback to now on any failure.
     */
    @SuppressLint("SimpleDateFormat")
    public static Date parseDateSimple(String dateTime, String fmt) {
        Date date;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            date = format.parse(dateTime);
            if (date != null) {
                String str = new SimpleDateFormat(fmt).format(date);
                date = new SimpleDateFormat(fmt).parse(str);
            }
        } catch (Exception e) {
            date = new Date();
        }
        return date;
    }

    /**
     * Writes bm as JPEG at quality 100 to the given path, replacing any existing file; JPEG keeps
     * no alpha. Returns true once the stream is flushed and closed, and false on any exception,
     * such as a missing parent folder.
     */
    public static boolean saveBitmap(Bitmap bm, String fname) {
        try {
            File file = new File(fname);
            FileOutputStream out = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Inserts into the shared image store with folderName as the title and a fixed description;
     * the returned location is discarded and failures are only printed.
     */
    public static void saveImageToGallery(Context context, Bitmap bmp, String folderName) {
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, folderName, "保存到相册");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both times are cut to whole minutes before subtracting: dateTime goes through
     * formatDateTime, and now comes from parseDateOrNow on the server clock. The first threshold
     * the gap strictly exceeds picks the unit, and the count is floored. A 45-day gap is above
     * MONTH_MILLIS and gives 1 month, while exactly 24 hours is not above DAY_MILLIS and gives 24
     * hours. A future time or a gap of one minute or less gives the just-now text; unparseable
     * input gives "".
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatTimeAgo(String dateTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String agoStr = "";
        try {
            String timeStr = formatDateTime(dateTime, "yyyy-MM-dd HH:mm");
            Date date = dateFormat.parse(timeStr);
            if (date != null) {
                long now = parseDateOrNow("yyyy-MM-dd HH:mm").getTime();
                long t = now - date.getTime();
                if (t > YEAR_MILLIS) {
                    long year = t / YEAR_MILLIS;
                    agoStr = year + "年前";
                } else if (t > MONTH_MILLIS) {
                    long monts = t / MONTH_MILLIS;
                    agoStr = monts + "个月前";
                } else if (t > DAY_MILLIS) {
                    long days = t / DAY_MILLIS;
                    agoStr = days + "天前";
                } else if (t > HOUR_MILLIS) {
                    long hours = t / HOUR_MILLIS;
                    agoStr = hours + "小时前";
                } else if (t > MINUTE_MILLIS) {
                    long mins = t / MINUTE_MILLIS;
                    agoStr = mins + "分钟前";
                } else {
                    agoStr = "刚刚";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return agoStr;
    }

    /**
     * Fixed approximations: a month is 30 days and a year is 12 such months, 360 days. From
     * HOUR_MILLIS on, the long operand keeps the larger products, such as 2,592,000,000 for a
     * month, out of int overflow.
     */
    public static final long MINUTE_MILLIS = 60 * 1000;
    public static final long HOUR_MILLIS = 60 * MINUTE_MILLIS;
    public static final long DAY_MILLIS = 24 * HOUR_MILLIS;
    public static final long MONTH_MILLIS = 30 * DAY_MILLIS;
    public static final long YEAR_MILLIS = 12 * MONTH_MILLIS;

    /**
     * Accepts exactly eleven digits starting with 1, with nothing before or after, since matches()
     * must cover the whole string; null or empty gives false.
     */
    public static boolean isPhoneNumber(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        Pattern p = Pattern.compile("1\\d{10}");
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    /**
     * From API 26 the app needs permission to install packages. Without it, this only opens the
     * settings screen for that permission with request code 1000 and does not retry, so the caller
     * must call again once the user comes back. On that path context must be an Activity, since it
     * is cast to start the screen for a result.
     */
    public static void installApk(Context context, File file) {
        if (Build.VERSION.SDK_INT >= 26) {
            boolean b = context.getPackageManager().canRequestPackageInstalls();
            if (b) {
                launchApkInstaller(context, file);
            } else {
                //请求安装未知应用来源的权限
                Uri packageURI = Uri.parse("package:com.dorvolix.rwg");
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                ((Activity) context).startActivityForResult(intent, 1000);
            }
        } else {
            launchApkInstaller(context, file);
        }
    }

    /**
     * From API 24 a file Uri cannot be handed to another app, so the file is shared through
     * FileProvider with read access granted on the intent. The package name is the authority,
     * which must match a provider declared for the app. NEW_TASK lets a non-Activity context start
     * the installer.
     */
    public static void launchApkInstaller(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName(), file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    /**
     * Null is not alive, and an Activity counts as alive until it is finishing or destroyed. Any
     * other context, such as the application, is always treated as alive.
     */
    public static boolean isContextAlive(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity act = (Activity) context;
            return !act.isFinishing() && !act.isDestroyed();
        }
        return true;
    }

    /**
     * Adds 6 points to a positive percent unless that reaches 100, in which case the original is
     * kept: 40 gives 46, 94 gives 94 rather than 100, and 0 or a negative value passes through.
     */
    public static int adjustProgressPercent(int origin) {
        if (origin <= 0) {
            return origin;
        }
        int adjust = origin + 6;
        if (adjust >= 100) {
            adjust -= 6;
        }
        return adjust;
    }

    /**
     * Sizes, colours and labels up to three stacked bars in parent, and child i takes the i-th
     * largest of the PLAN, BAN_ZU and GONG_ZHANG percents. parent must have no more than three
     * children, since each index reads from the three-item list. Widths are the adjusted percent
     * of parentWidth: 40 becomes 46, and with parentWidth 600 that gives 276px. FrameLayout draws
     * later children on top, so sorting widest first leaves the narrower bars visible over the
     * wider ones.
     */
    public static void bindTaskProgress(Task task, FrameLayout parent, int parentWidth, TextView tvPlanPercent, TextView tvBanZuPercent, TextView gongzhangTv) {
        int jihuaPercent = Utils.instance.calculateTaskProgressRounded(task);
        // The two feedback percents are capped at 100; the plan value is used as returned.
        int banzuPercent = Math.min(task.getFinishpercent(), 100);
        int fuzePercent = Math.min(task.getGongzhangpercent(), 100);


        List<TaskProgressBarOfDaka.ProgressItem> items = new ArrayList<>();
        items.add(new TaskProgressBarOfDaka.ProgressItem(jihuaPercent, TaskProgressBarOfDaka.ProgressType.PLAN));
        items.add(new TaskProgressBarOfDaka.ProgressItem(banzuPercent, TaskProgressBarOfDaka.ProgressType.BAN_ZU));
        items.add(new TaskProgressBarOfDaka.ProgressItem(fuzePercent, TaskProgressBarOfDaka.ProgressType.GONG_ZHANG));

        // Descending by percent; Collections.sort is stable, so equal percents keep the PLAN,
        // BAN_ZU, GONG_ZHANG order.
        Collections.sort(items, (first, second) -> second.percent - first.percent);

        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            TaskProgressBarOfDaka.ProgressItem meta = items.get(i);

            int adjust = AppUtils.adjustProgressPercent(meta.percent);
            int newWidth = (int) ((1f * adjust / 100f) * parentWidth);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
            // A child without layout params keeps its width but still gets its colour and label.
            if (lp != null) {
                lp.width = newWidth;
                child.setLayoutParams(lp);
            }

            switch (meta.type) {
                case PLAN:
                    child.setBackgroundResource(R.drawable.bg_green_5);
                    // Labels show the unadjusted percent, while the bar width used the adjusted
                    // one.
                    tvPlanPercent.setText("计划：" + meta.percent + "%");
                    break;
                case BAN_ZU:
                    child.setBackgroundResource(R.drawable.bg_white_5);
                    tvBanZuPercent.setText("执行人反馈：" + meta.percent + "%");
                    break;
                case GONG_ZHANG:
                    child.setBackgroundResource(R.drawable.bg_yellow_5);
                    gongzhangTv.setText("责任人反馈：" + meta.percent + "%");
                    break;
            }
        }
    }

    /**
     * Posting defers binding to the view's message queue on the UI thread, after work already
     * queued there; the width used is the one passed in, not one measured here.
     */
    @SuppressLint("SetTextI18n")
    public static void postBindTaskProgress(Task task, FrameLayout parent, TextView tvPlanPercent, TextView tvBanZuPercent, TextView gongzhangTv, int newParentWidth) {
        parent.post(() -> bindTaskProgress(task, parent, newParentWidth, tvPlanPercent, tvBanZuPercent, gongzhangTv));
    }

    /**
     * Negative when first has the larger percent, so sorting with it puts larger percents first,
     * the same order as the lambda in bindTaskProgress.
     */
    public static int compareProgressItems(TaskProgressBarOfDaka.ProgressItem first, TaskProgressBarOfDaka.ProgressItem second) {
        return second.percent - first.percent;
    }

    // Logs a long message in chunks of 3000 characters
    public static void logLong(String tag, String msgHead, String msg) {
        // msg must not be null. The text is split by recursion, each piece logged with the same
        // head: 7000 characters give lines of 3000, 3000 and 1000. The empty-text placeholder
        // appears only when msg is empty from the start, since a recursive remainder is never
        // empty.
        final int max = 3000;
        if (msg.length() > max) {
            String tmp = msg.substring(0, max);
            android.util.Log.v(tag, msgHead + " = " + tmp);
            logLong(tag, msgHead, msg.substring(max));
        } else {
            if (!TextUtils.isEmpty(msg)) {
                android.util.Log.v(tag, msgHead + " = " + msg);
            } else {
                android.util.Log.v(tag, msgHead + " = " + "空字符串");
            }
        }
    }
}
