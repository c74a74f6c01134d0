// Stand-in for vivo's push SDK PushClient (a vendor push SDK that Maven Central does not serve).
package com.vivo.push;

import android.content.Context;
import android.os.Build;

public class PushClient {
    private static PushClient instance;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    /** vivo's push channel is there only on vivo devices. */
    public boolean isSupport() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
