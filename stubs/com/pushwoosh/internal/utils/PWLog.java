// Stand-in for com.pushwoosh.internal.utils.PWLog (Pushwoosh SDK, not served by the registry): writes to the log.
package com.pushwoosh.internal.utils;

import android.util.Log;

public final class PWLog {
    private PWLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag == null ? "Pushwoosh" : "Pushwoosh/" + tag, message);
    }
}
