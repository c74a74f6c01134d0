// Stand-in for HeyTap's (OPPO) push SDK HeytapPushManager (a vendor push SDK that Maven Central does not serve).
package com.heytap.msp.push;

import android.content.Context;
import android.os.Build;

public class HeytapPushManager {
    /** HeyTap's push channel is there only on OPPO, OnePlus and realme devices. */
    public static boolean isSupportPush(Context context) {
        String maker = Build.MANUFACTURER;
        return "OPPO".equalsIgnoreCase(maker) || "OnePlus".equalsIgnoreCase(maker) || "realme".equalsIgnoreCase(maker);
    }
}
