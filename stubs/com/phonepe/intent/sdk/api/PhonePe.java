// Stand-in for com.phonepe.intent.sdk.api.PhonePe (PhonePe IntentSDK, not served by the registry). It lists the UPI
// apps installed on the device (those answering upi://pay) and hands the payment request to the chosen app by an
// explicit intent; with no such app installed there is no intent, so nothing is paid.
package com.phonepe.intent.sdk.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.phonepe.intent.sdk.api.models.PhonePeEnvironment;

import java.util.ArrayList;
import java.util.List;

public final class PhonePe {
    private static Context context;
    private static PhonePeEnvironment environment;
    private static String merchantId;

    private PhonePe() {
    }

    public static boolean init(Context context, PhonePeEnvironment environment, String merchantId, String appId) {
        PhonePe.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        PhonePe.environment = environment;
        PhonePe.merchantId = merchantId;
        return true;
    }

    private static Context initialised() throws PhonePeInitException {
        if (context == null) throw new PhonePeInitException("PhonePe.init was not called");
        return context;
    }

    public static List<UPIApplicationInfo> getUpiApps() throws PhonePeInitException {
        PackageManager pm = initialised().getPackageManager();
        List<UPIApplicationInfo> apps = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), 0)) {
            apps.add(new UPIApplicationInfo(info.activityInfo.packageName, String.valueOf(info.loadLabel(pm))));
        }
        return apps;
    }

    public static Intent getImplicitIntent(Context context, B2BPGRequestBuilder.B2BPGRequest request, String packageName)
            throws PhonePeInitException {
        initialised();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) return null;
        return intent.putExtra("data", request.data).putExtra("checksum", request.checksum).putExtra("url", request.url)
                .putExtra("merchantId", merchantId).putExtra("environment", environment.name());
    }
}
