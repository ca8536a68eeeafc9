/*
 * Declares the one method through which Hilt_KycActivity has its component inject a KycActivity.
 */
package com.quareren.rummy.profile.ui;

public interface KycActivity_GeneratedInjector {
    void injectKycActivity(KycActivity kycActivity);
}
