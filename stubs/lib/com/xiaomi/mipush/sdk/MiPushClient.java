// Stand-in for Xiaomi's push SDK MiPushClient (a vendor push SDK that Maven Central does not serve).
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.os.Build;

public class MiPushClient {
    /** Xiaomi's own push channel is there only on Xiaomi devices. */
    public static boolean shouldUseMIUIPush(Context context) {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
