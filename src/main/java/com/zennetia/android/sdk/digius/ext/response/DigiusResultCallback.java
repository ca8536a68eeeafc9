/*
 * The outcome contract: onSuccess receives a DigiusResult, onFailure a numeric code and a message.
 * Implementations must be Serializable.
 */
package com.zennetia.android.sdk.digius.ext.response;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public interface DigiusResultCallback extends Serializable {
    @Keep
    void onSuccess(DigiusResult result);

    @Keep
    void onFailure(int responseCode, String errorMessage);
}
