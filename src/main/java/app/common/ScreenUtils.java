package app.common;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;

/**
 * Reads screen size and density from the system-wide display metrics, or from an Activity's
 * display when one is given.
 */
public final class ScreenUtils {


    /**
     * 获取屏幕宽度(px)
     */
    public static int getScreenWidth() {
        Resources resources = Resources.getSystem();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 获取屏幕高度(px)
     */
    public static int getScreenHeight() {
        DisplayMetrics displayMetrics;
        displayMetrics = Resources.getSystem().getDisplayMetrics();
        return displayMetrics.heightPixels;
    }

    /**
     * 获取屏幕高度(px)
     */
    public static int getRealScreenHeight(Activity act) {
        if (act == null) {
            return getScreenHeight();
        }

        Display display = act.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getRealMetrics reports the full display without subtracting system decorations such as
        // the navigation bar, so this can exceed getScreenHeight(); a null Activity falls back to
        // that value.
        display.getRealMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    public static float dpToPx(float dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // densityDpi / DENSITY_DEFAULT (160) is the scale factor, so 10dp at 480dpi gives 30px.
        return dp * (displayMetrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }
}
