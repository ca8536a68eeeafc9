/*
 * Holds one licence record's eight values, set all at once by the constructor or one at a time by
 * setters. There is no validation, parsing or default, so each getter returns whatever was last
 * stored, null included.
 */
package com.zennetia.android.sdk.digius.internal.support;

import androidx.annotation.Keep;

@Keep
public final class DigiusLicenceCheck {
    private String sdkName;
    private String type;
    private String appId;
    /**
     * Kept as a plain string; nothing here parses it or compares it as a date.
     */
    private String expiryDate;
    /**
     * An int, not a boolean; this class puts no limit on its values.
     */
    private int transactional;
    private String apiBaseURL;
    private String apiKey;
    private String apiSec;

    @Override
    public String toString() {
        // Prints every field in declaration order, quoting the strings but not the int. A null
        // field prints inside its quotes, as in sdkName='null'. The prefix is SDKLicence, not the
        // class name, so searches of the logs must use that label.
        return "SDKLicence{sdkName='" + this.sdkName + "', type='" + this.type + "', appId='" + this.appId + "', expiryDate='" + this.expiryDate + "', transactional=" + this.transactional + ", apiBaseURL='" + this.apiBaseURL + "', apiKey='" + this.apiKey + "', apiSec='" + this.apiSec + "'}";
    }

    public final String getApiBaseURL() {
        return this.apiBaseURL;
    }

    public final String getApiKey() {
        return this.apiKey;
    }

    public final String getApiSec() {
        return this.apiSec;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final String getExpiryDate() {
        return this.expiryDate;
    }

    public final String getSdkName() {
        return this.sdkName;
    }

    public final int getTransactional() {
        return this.transactional;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Setters accept any value, null included, and overwrite it without a check; the class is
     * final, but its instances are mutable.
     */
    public final void setApiBaseURL(String apiBaseURL) {
        this.apiBaseURL = apiBaseURL;
    }

    public final void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public final void setApiSec(String apiSec) {
        this.apiSec = apiSec;
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public final void setSdkName(String sdkName) {
        this.sdkName = sdkName;
    }

    public final void setTransactional(int transactional) {
        this.transactional = transactional;
    }

    public final void setType(String type) {
        this.type = type;
    }


    /**
     * Arguments are stored in field order. Seven of them are Strings, so swapping two of them
     * still compiles and goes unnoticed.
     */
    public DigiusLicenceCheck(String sdkName, String type, String appId, String expiryDate, int transactional, String apiBaseURL, String apiKey, String apiSec) {
        this.sdkName = sdkName;
        this.type = type;
        this.appId = appId;
        this.expiryDate = expiryDate;
        this.transactional = transactional;
        this.apiBaseURL = apiBaseURL;
        this.apiKey = apiKey;
        this.apiSec = apiSec;
    }
}
