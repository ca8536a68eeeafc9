// Stand-in for com.phonepe.intent.sdk.api.PhonePeInitException (PhonePe IntentSDK, not served by the registry).
package com.phonepe.intent.sdk.api;

public class PhonePeInitException extends Exception {
    public PhonePeInitException(String message) {
        super(message);
    }
}
