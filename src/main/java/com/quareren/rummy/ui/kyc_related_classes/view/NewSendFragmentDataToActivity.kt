package com.quareren.rummy.ui.kyc_related_classes.view

import android.graphics.Bitmap

/**
 * Implemented by the KYC upload screen (NewKycDocumentUploadActivity): the document uploader
 * fragments hand it each picked side ("front_doc" / "back_doc") and tell it when one is cleared.
 */
interface NewSendFragmentDataToActivity {
    fun exchangeData(type: String, documentPath: Bitmap)
    fun clearBitmap(isFront: Boolean)
}
