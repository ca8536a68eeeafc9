// Stand-in for com.pushwoosh.Pushwoosh (Pushwoosh SDK, not served by the registry). Server communication is allowed,
// as the real default; there is no Pushwoosh server in this build, so a registration or a user id is written to
// the log and goes no further.
package com.pushwoosh;

import com.pushwoosh.internal.utils.PWLog;

public class Pushwoosh {
    private static final Pushwoosh INSTANCE = new Pushwoosh();
    private String userId = "";

    public static Pushwoosh getInstance() {
        return INSTANCE;
    }

    public boolean isServerCommunicationAllowed() {
        return true;
    }

    /** Keeps the id the app's user is known by; a real SDK sends it to the Pushwoosh server when it changes. */
    public void setUserId(String userId) {
        if (userId == null || userId.isEmpty() || userId.equals(this.userId)) return;
        this.userId = userId;
        PWLog.d(null, "setUserId: " + userId);
    }

    public void registerForPushNotifications() {
        PWLog.d(null, "registerForPushNotifications: no Pushwoosh server is configured");
    }
}
