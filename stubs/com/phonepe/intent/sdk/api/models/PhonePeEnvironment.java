// Stand-in for com.phonepe.intent.sdk.api.models.PhonePeEnvironment (PhonePe IntentSDK, not served by the registry).
package com.phonepe.intent.sdk.api.models;

public enum PhonePeEnvironment {
    SANDBOX, RELEASE
}
