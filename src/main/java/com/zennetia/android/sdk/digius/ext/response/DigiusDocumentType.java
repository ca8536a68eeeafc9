/*
 * Lists two identity document kinds: Aadhaar and PAN card.
 */
package com.zennetia.android.sdk.digius.ext.response;

import androidx.annotation.Keep;

@Keep
public enum DigiusDocumentType {
    AADHAAR,
    PAN_CARD
}
