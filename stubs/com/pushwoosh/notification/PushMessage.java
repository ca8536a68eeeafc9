// Stand-in for com.pushwoosh.notification.PushMessage (Pushwoosh SDK, not served by the registry): one Pushwoosh
// message; the app reads its custom data (a JSON text with campaignType).
package com.pushwoosh.notification;

public class PushMessage {
    private final String customData;

    public PushMessage(String customData) {
        this.customData = customData;
    }

    public String getCustomData() {
        return customData;
    }
}
