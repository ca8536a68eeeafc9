// Stand-in for com.phonepe.intent.sdk.api.UPIApplicationInfo (PhonePe IntentSDK, not served by the registry).
package com.phonepe.intent.sdk.api;

public class UPIApplicationInfo {
    private final String packageName;
    private final String applicationName;

    public UPIApplicationInfo(String packageName, String applicationName) {
        this.packageName = packageName;
        this.applicationName = applicationName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getApplicationName() {
        return applicationName;
    }
}
